/*
 * Hosts two tabs, refund requests and request history, in a ViewPager linked to a
 * SlidingTabLayout. init gives the pager its adapter and then links the tab strip to the pager.
 * The adapter builds each page's fragment by position, takes the page count and titles from the
 * title array, and keeps pages alive by ignoring destroyItem.
 */
package com.hzy.baoxin.rechange;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class RechangeListActivity extends BaseActivity {

    @BindView(R.id.tabStrip)
    SlidingTabLayout mTabStrip;
    @BindView(R.id.vp_order_content)
    ViewPager mVpOrderContent;

    /**
     * Its length sets the page count and each entry is a tab title, so it must stay in step with
     * the cases in getItem.
     */
    private String[] title = new String[]{"退款申请","申请历史"};
    private List<Fragment> mFragmentList = new ArrayList<>();
    private Adapter mAdapter;


    @Override
    public int setLayout() {
        return R.layout.activity_re_change;
    }

    @Override
    public void init() {
        mAdapter = new Adapter(getSupportFragmentManager());
        mVpOrderContent.setAdapter(mAdapter);
        mTabStrip.setViewPager(mVpOrderContent);
    }

    @Override
    public void initToolbar() {
        setToolbar(getString(R.string.rechange_apply));
    }

    public class Adapter extends FragmentPagerAdapter {

        public Adapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 builds the apply-list fragment and position 1 the history fragment; any
            // other position returns null.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = RechangeApplyListFragment.newInstant(position);
                    break;
                case 1:
                    fragment = RechangeHistoryListFragment.newInstant(position);
                    break;
            }
            return fragment;
        }
        @Override
        public int getCount() {
            return title.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        // Pages are kept alive instead of being destroyed
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

    }

}
