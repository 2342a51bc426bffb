/*
 * Shows the user's orders as five swipeable tabs: all, awaiting payment, awaiting shipment,
 * awaiting receipt and completed. Each tab holds its own fragment. The starting tab comes from the
 * launching intent, and isInitMap records which tabs have already been shown. Revisiting a tab
 * asks its fragment to reload data. A Topupbus event closes the screen.
 */
package com.hzy.baoxin.mineorder;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.event.Topupbus;
import com.hzy.baoxin.ui.fragment.LazyFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Description:我的订单界面
 */

public class MineOrderActivity extends BaseActivity {
    @BindView(R.id.tabStrip)
    SlidingTabLayout mTabStrip;
    @BindView(R.id.vp_order_content)
    ViewPager mVpOrderContent;
    private Adapter mAdapter;
    private int mPosition;
    /**
     * Tab titles, in the same order as the fragments added in initList; the adapter's page count
     * comes from this array's length.
     */
    private String[] title = {"全部","待付款","待发货","待收货","已完成"};
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Maps each tab index 0 to 4 to whether that tab has been shown at least once; init fills all
     * five entries.
     */
    private Map<Integer,Boolean> isInitMap = new HashMap<>();
    @Override
    public int setLayout() {
        return R.layout.activity_mine_order;
    }

    @Override
    public void initToolbar() {
        setToolbar(getString(R.string.mine_order));
    }


    @Override
    public void init() {
        initList();
        // The starting tab comes from the POSITION extra and defaults to 0, the all-orders tab.
        mPosition = getIntent().getIntExtra(Contest.POSITION, 0);
        // Marks only the starting tab as already shown. For example, position 2 gives {0:false,
        // 1:false, 2:true, 3:false, 4:false}.
        for (int i = 0; i <5; i++) {
            if (mPosition ==i){
                isInitMap.put(mPosition,true);
            }else {
                isInitMap.put(i,false);
            }
        }
        mAdapter = new Adapter(getSupportFragmentManager());
        mVpOrderContent.setAdapter(mAdapter);
        mTabStrip.setViewPager(mVpOrderContent);
        mVpOrderContent.setCurrentItem(mPosition);
        mCurrentPager = mPosition;
        // Listens for tab changes so that a tab can be refreshed each time it is revisited.
        mVpOrderContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // On a tab's first selection the flag is only set. On later selections the tab's
                // fragment reloads its data through LazyFragment.loadData. The starting tab counts
                // as visited from the start, so going back to it reloads at once.
                Boolean isinited = isInitMap.get(position);
                if (isinited){
                    LazyFragment fragment = (LazyFragment) mFragmentList.get(position);
                    fragment.loadData();
                }else {
                    isInitMap.put(position,true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
    /**
     * Closes this screen when a Topupbus event is received through EventBus.
     */
    @Subscribe
    public void onEventMainThread(Topupbus event) {
        finish();
    }

    /**
     * Index order must match the title array and the 0 to 4 keys of isInitMap, because pages,
     * titles and load flags are all looked up by the same position.
     */
    private void initList(){
        mFragmentList.add(AllOrderFragment.newInstant(0));
        mFragmentList.add(WaitPayFragment.newInstant(1));
        mFragmentList.add(WaitSentFragment.newInstant(2));
        mFragmentList.add(WaitReceiveFragment.newInstant(3));
        mFragmentList.add(WaitEvaluateFragment.newInstant(4));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Pager adapter that serves the fragments built in initList rather than creating new ones.
     */
    public class Adapter extends FragmentPagerAdapter {
        private FragmentManager fm;
        private boolean update = true;
        public Adapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from the title array, so it must not exceed mFragmentList's size or
            // getItem throws IndexOutOfBoundsException.
            return title.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }

        /**
         * Left empty, so a page scrolled out of range is not detached by FragmentPagerAdapter and
         * keeps its fragment attached.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }



    }

}
