/*
 * One tab of the menu screen. It is a vertical list that requests page 1 of the menu list for its
 * tab position when the lazy fragment initializes its data. It acts as its own presenter view, and
 * either list callback switches its StateLayout to content. It also gives the header layout its
 * RecyclerView as the scroll target, and any item tap opens DeliciousMenuContentActivity.
 */
package com.hzy.baoxin.ui.activity.deliciousmenu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hzy.baoxin.R;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.DeliciousMenuInfo;
import com.hzy.baoxin.info.DeliciousMenuListInfo;
import com.hzy.baoxin.ui.fragment.LazyFragment;
import com.hzy.stateLayout.StateLayout;
import com.lzy.widget.HeaderScrollHelper;

import java.util.ArrayList;
import java.util.List;

public class DeliciousMenuFragment extends LazyFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        HeaderScrollHelper.ScrollableContainer, DeliciousMenuContract.DeliciousMenuView {

    @BindView(R.id.recycler_delicious_menu)
    RecyclerView mRecyclerDeliciousMenu;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    private DeliciousMenuPersent mMenuPersent;
    private DeliciousMenuAdapter mAdapter;
    /**
     * Rows shown by the adapter. initData fills it with ten entries, "0" to "9", before the
     * adapter is built on this same list.
     */
    private List<String> menuList=new ArrayList<>();

    @Override
    public int setLazyLayout() {
        return R.layout.fragment_deliciousmenu;
    }

    @Override
    public void initData() {
        for (int i = 0; i <10 ; i++) {
            menuList.add(""+i);
        }
        // Relies on the arguments set by newInstant. The position also serves as the id of the
        // list to request.
        int position = getArguments().getInt(Contest.POSITION);
        initRecycle();
        mMenuPersent = new DeliciousMenuPersent(this, mActivity);
        // List paging starts at page 1.
        mMenuPersent.DeliciousMenuListByPersent(1,position);
    }

    /**
     * Stores the tab position in the arguments, which the fragment manager keeps when it recreates
     * the fragment.
     */
    public static DeliciousMenuFragment newInstant(int position) {
        DeliciousMenuFragment fragment = new DeliciousMenuFragment();
        Bundle bundle=new Bundle();
        bundle.putInt(Contest.POSITION,position);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initRecycle() {
        mRecyclerDeliciousMenu.setLayoutManager(new LinearLayoutManager
                (mActivity, LinearLayoutManager.VERTICAL, false));
        mRecyclerDeliciousMenu.addOnItemTouchListener(new OnRecyclerViewItemClick());
        mAdapter = new DeliciousMenuAdapter(R.layout.item_delicious_menu,menuList);
        mRecyclerDeliciousMenu.setAdapter(mAdapter);
        // Enables load-more with the same page size the list request sends, so the adapter can
        // call onLoadMoreRequested for further pages.
        mAdapter.openLoadMore(Contest.PAGESIZE_NUMBER);
        mAdapter.setOnLoadMoreListener(this);
    }

    @Override
    public void onLoadMoreRequested() {

    }

    /**
     * Every tap opens the same content screen; the tapped position i is not passed on.
     */
    class OnRecyclerViewItemClick extends OnItemClickListener {
        @Override
        public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            Intent intent=new Intent(mActivity,DeliciousMenuContentActivity.class);
            startActivity(intent);
        }
    }

    /**
     * The activity hands this view to the HeaderViewPager when the page is selected, so header
     * scrolling follows this list.
     */
    @Override
    public View getScrollableView() {
        return mRecyclerDeliciousMenu;
    }

    @Override
    public void onSucceed(DeliciousMenuInfo info) {

    }

    @Override
    public void onSucceedGetMenuList(DeliciousMenuListInfo info) {
        mStateLayout.showContentView();
    }

    @Override
    public void onError(String errorInfo) {

    }

    @Override
    public void onErrorGetMenuList(String errorInfo) {
        mStateLayout.showContentView();
    }

}
