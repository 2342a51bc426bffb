/*
 * Hosts the coupon tabs "unused", "used" and "expired" in a ViewPager linked to a
 * SlidingTabLayout. init builds the fragment list, installs the adapter, links the tab strip and
 * then selects the tab given by the Contest.POSITION extra. Each page is a MineCardFragment
 * created with its tab index.
 */
package com.hzy.baoxin.minecard;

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

import java.util.ArrayList;
import java.util.List;

public class MineCardActivity extends BaseActivity {


    /**
     * The length of this array sets how many pages the adapter reports, and its entries are the
     * tab labels.
     */
    private String[] title = new String[]{"未使用", "已使用", "已过期"};
    private List<MineCardFragment> mFragmentList = new ArrayList<>();
    private Adapter mAdapter;
    private int mPosition;
    @BindView(R.id.tabStrip)
    SlidingTabLayout mTabStrip;
    @BindView(R.id.vp_order_content)
    ViewPager mVpOrderContent;

    @Override
    public int setLayout() {
        return R.layout.activity_mine_card;
    }

    @Override
    public void init() {
        // Defaults to 0, the first tab, when the caller passes no position.
        mPosition = getIntent().getIntExtra(Contest.POSITION, 0);
        initFragmentList();
        mAdapter = new Adapter(getSupportFragmentManager());
        mVpOrderContent.setAdapter(mAdapter);
        mTabStrip.setViewPager(mVpOrderContent);
        // The tab is selected only after the adapter and the tab strip are set, so the strip shows
        // the same page.
        mVpOrderContent.setCurrentItem(mPosition);
    }

    @Override
    public void initToolbar() {
        setToolbar(getString(R.string.member_mine_card));
    }

    private void initFragmentList() {
        // The fragment at index i receives argument i, which MineCardFragment maps to status i +
        // 1.
        for (int i = 0; i < 4; i++) {
            mFragmentList.add(MineCardFragment.newInstant(i));
        }
    }

    public class Adapter extends FragmentPagerAdapter {


        public Adapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // Only positions below title.length are requested, so getItem reads just the first
            // three list entries.
            return title.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return title[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }
    }


}
