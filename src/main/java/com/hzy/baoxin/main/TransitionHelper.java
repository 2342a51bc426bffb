/*
 * Switches one container between five tab fragments by hiding the previously shown fragment and
 * showing the chosen one. Each fragment is created on its first use. frArray caches fragments by
 * index 0–4 and frTemp holds the one on screen. Both persist between calls, so each switch hides
 * exactly the last fragment shown. Every fragment is added under a fixed tag, which lets
 * onReCreate recover them from the FragmentManager after the activity is recreated.
 */
package com.hzy.baoxin.main;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.util.SparseArray;
import android.widget.RadioButton;

import com.hzy.baoxin.R;
import com.hzy.baoxin.main.community.CommunityFragment;
import com.hzy.baoxin.main.homefragment.HomeFragment1;
import com.hzy.baoxin.main.kindfragment.KindFragment;
import com.hzy.baoxin.main.member.MemberFragment;
import com.hzy.baoxin.main.shopcarfragment.ShopCarFragment;

public class TransitionHelper {
	public static final String SAVE_PAGE_KEY = "save_page_key";
	private final String TAG = TransitionHelper.class.getSimpleName();
	private final String MAIN_TAB_1 = "main_tab_1";
	private final String MAIN_TAB_2 = "main_tab_2";
	private final String MAIN_TAB_3 = "main_tab_3";
	private final String MAIN_TAB_4 = "main_tab_4";
	private final String MAIN_TAB_5 = "main_tab_5";
	private SparseArray<Fragment> frArray = new SparseArray<Fragment>();
	private FragmentManager manager;
	private Fragment frTemp;
	private Context mContext;

	public TransitionHelper(FragmentManager manager, Context context) {
		this.manager = manager;
		mContext = context;
	}

	/**
	 * This must run before setCurrentPager after recreation. Otherwise every slot is empty, and
	 * new instances would be added next to the restored ones. Tabs never opened yield null, which
	 * setCurrentPager treats as not yet created.
	 */
	public void onReCreate(int pos) {
		frArray.put(0, manager.findFragmentByTag(MAIN_TAB_1));
		frArray.put(1, manager.findFragmentByTag(MAIN_TAB_2));
		frArray.put(2, manager.findFragmentByTag(MAIN_TAB_3));
		frArray.put(3, manager.findFragmentByTag(MAIN_TAB_4));
		frArray.put(4, manager.findFragmentByTag(MAIN_TAB_5));
		frTemp = frArray.get(pos);
	}

	public void setCurrentPager(int pos,RadioButton radioButton) {
		if (manager == null) {
			Log.e(TAG, "FragmentManager can not be null");
			return;
		}
		FragmentTransaction transaction = manager.beginTransaction();
		// frTemp is null on the very first switch, so there is nothing to hide.
		if (frTemp != null) {
			transaction.hide(frTemp);
		}

		Fragment frCurrent = frArray.get(pos);
		if (frCurrent == null) {
			switch (pos) {
			
			case 0:
				frCurrent = new HomeFragment1();
				transaction.add(R.id.frame_main_container, frCurrent,
						MAIN_TAB_1).show(frCurrent);
				break;

			case 1:
				frCurrent = new CommunityFragment();
				transaction.add(R.id.frame_main_container, frCurrent,
						MAIN_TAB_2).show(frCurrent);
				break;

			case 2:
				frCurrent = new KindFragment();
				transaction.add(R.id.frame_main_container, frCurrent,
						MAIN_TAB_3).show(frCurrent);
				break;
			case 3:
				frCurrent = new ShopCarFragment();

				transaction.add(R.id.frame_main_container, frCurrent,
						MAIN_TAB_4).show(frCurrent);
				break;
			case 4:
				frCurrent = new MemberFragment();
				transaction.add(R.id.frame_main_container, frCurrent,
						MAIN_TAB_5).show(frCurrent);
				break;

			// For an index outside 0–4, null is cached and becomes frTemp. The old page is then
			// hidden and nothing is shown.
			default:
				break;
			}
			frArray.put(pos, frCurrent);

		} else {
			// Only a reused cart fragment is refreshed before being shown again; a newly created
			// one skips updateInfo. For example, going 0→3 for the first time hides home and adds
			// the cart. Going 3→0 then 0→3 calls updateInfo on the cached cart.
			if (pos==3){
				ShopCarFragment shopCarFragment= (ShopCarFragment) frCurrent;
				shopCarFragment.updateInfo();

			}
			transaction.show(frCurrent);
		}
		// This commit does not throw when it runs after the activity's state has been saved, but
		// such a change may be lost on restore.
		transaction.commitAllowingStateLoss();
		frTemp = frCurrent;
	}

}
