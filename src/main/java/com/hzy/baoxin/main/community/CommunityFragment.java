/*
 * Community screen. init sets up the toolbar title and icons, then fills a ViewPager with three
 * child fragments and links it to a SlidingTabLayout whose tab labels come from the title array.
 * The search icon opens SearchPostActivity.
 */
package com.hzy.baoxin.main.community;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseFragment;
import com.hzy.baoxin.search.SearchPostActivity;

import java.util.ArrayList;
import java.util.List;

public class CommunityFragment extends BaseFragment {

    @BindView(R.id.tv_toolbar_common_title)
    TextView mTvToolbarCommonTitle;
    @BindView(R.id.iv_toolbar_common_delete)
    ImageView mIvToolbarCommonDelete;
    @BindView(R.id.iv_toolbar_common_back)
    ImageView mIvToolbarCommonBack;
    @BindView(R.id.page_community)
    ViewPager mPageCommunity;
    @BindView(R.id.tab_community)
    SlidingTabLayout mTabCommunity;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;

    /**
     * Page titles, matched by index to FragmentList. getCount uses this array's length, so
     * FragmentList must hold at least as many entries, or getItem throws
     * IndexOutOfBoundsException.
     */
    private String[] title = new String[]{"俱乐部", "DIY", "我"};
    /**
     * Filled by initList. Each call appends three more fragments, while the page count stays at
     * the title array's length.
     */
    private List<Fragment> FragmentList = new ArrayList<>();

    @Override
    public int setLayout() {
        return R.layout.ac_community;
    }

    @Override
    public void init() {
        initToolbar();
        initpage();
        inittab();
    }

    private void inittab() {
    }

    private void initpage() {
        // The list must be filled before the adapter is set, because the adapter reads it as soon
        // as it is attached.
        initList();
        // The child fragment manager is used because these pages live inside this fragment.
        Adapter mAdapter = new Adapter(getChildFragmentManager());
        mPageCommunity.setAdapter(mAdapter);
        //绑定
        mTabCommunity.setViewPager(mPageCommunity);
    }

    private void initToolbar() {
        mTvToolbarCommonTitle.setText(getString(R.string.community_title));
        mIvToolbarCommonDelete.setVisibility(View.VISIBLE);
        mIvToolbarCommonBack.setVisibility(View.GONE);
    }

    private void initList() {
        FragmentList.add(new PostFragment());
        FragmentList.add(new FindFragment());
        FragmentList.add(new MineFragment());
    }

    @OnClick(R.id.iv_search)
    public void onClick(View view) {
        // Only iv_search is routed to this method, so it is the only case handled.
        switch (view.getId()) {
            case R.id.iv_search:
                Intent intent = new Intent(getActivity(), SearchPostActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Inner class, so it reads the outer fragment's title array and FragmentList directly.
     */
    public class Adapter extends FragmentPagerAdapter {
        private boolean update = true;
        private FragmentManager fm;

        public Adapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance itself, so each position always maps to the same
            // fragment object.
            return FragmentList.get(position);
        }

        @Override
        public int getCount() {
            return title.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }

        // Pages are never destroyed so each fragment keeps its state
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter looks up a fragment already added for this position and calls
            // getItem only when none is found.
            return super.instantiateItem(container, position);
        }

    }


}
