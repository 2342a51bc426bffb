/*
 * Shows one page of the user's coupons for a single status, as a lazily loaded tab inside
 * MineCardActivity. newInstant stores the tab index; initData reads it, builds the presenter and
 * the list, and requests the first page with status index + 1. Pull-to-refresh and load-more send
 * the same query with the current page number, and onSucceed replaces the list contents, shows the
 * empty view, or marks loading complete on the last page. The three coupon-use callbacks required
 * by the view contract do nothing here.
 */
package com.hzy.baoxin.minecard;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hzy.baoxin.R;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.MineCardInfo;
import com.hzy.baoxin.info.YouhuiqInfo;
import com.hzy.baoxin.main.shopcarfragment.YouhuijsyInfo;
import com.hzy.baoxin.ui.fragment.LazyFragment;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineCardFragment extends LazyFragment implements MineCardContract.MineCardView, StateLayout.OnErrorClickListener, BaseQuickAdapter.RequestLoadMoreListener, SpringView.OnFreshListener {

    /**
     * Tab index from the arguments: 0, 1 or 2; the server status and the adapter state are both
     * this + 1.
     */
    private int mState;
    @BindView(R.id.recycler_card_content)
    RecyclerView mRecyclerCardContent;
    @BindView(R.id.state_card_layout)
    StateLayout mStateCardLayout;
    @BindView(R.id.sping_view)
    SpringView mSpingView;
    private MineCardPresenter mMineCardPersent;
    private MineCardAdapter mAdapter;

    @Override
    public int setLazyLayout() {
        return R.layout.fragment_mine_card;
    }

    @Override
    public void initData() {
        // Arguments are present only when the fragment was made through newInstant.
        mState = getArguments().getInt(Contest.POSITION);
        mMineCardPersent = new MineCardPresenter(this, mActivity);
        mStateCardLayout.setErrorAction(this);
        initRecycle();
        getContent();
    }

    private void initRecycle() {
        // The adapter shares cardList, so clearing or filling that list changes what is shown.
        mAdapter = new MineCardAdapter(cardList, mState + 1);
        mRecyclerCardContent.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mRecyclerCardContent.addOnItemTouchListener(new OnRecyclerViewItemClick());
        mRecyclerCardContent.setAdapter(mAdapter);
        // Load-more is enabled with the library page size and reports back to onLoadMoreRequested.
        mAdapter.openLoadMore(Contest.PAGESIZE_NUMBER);
        mAdapter.setOnLoadMoreListener(this);
        mSpingView.setGive(SpringView.Give.TOP);
        mSpingView.setType(SpringView.Type.FOLLOW);
        mSpingView.setListener(this);
        mSpingView.setHeader(new AliHeader(mActivity));
    }


    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onRefresh() {

        Map<String, String> map = new HashMap<>();
        // Refresh resends the current page number; it does not reset it.
        map.put("pageNo", mCurrentPager + "");
        map.put("pageSize", "10");
        map.put("status", (mState + 1) + "");
        mMineCardPersent.getContentByPresenter(map);
    }

    @Override
    public void onLoadmore() {

        // The page counter is advanced before the request, so the request asks for the next page.
        mCurrentPager++;
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", mCurrentPager + "");
        map.put("pageSize", "10");
        map.put("status", (mState + 1) + "");
        mMineCardPersent.getContentByPresenter(map);
    }

    @Override
    public void onSucceedYouhuiq(YouhuiqInfo info) {

    }

    @Override
    public void onErrorYouhuiq(String errorInfo) {

    }

    @Override
    public void onSucceedYzuseone(YouhuijsyInfo info) {

    }

    @Override
    public void onErrorYzuseone(String errorInfo) {

    }

    class OnRecyclerViewItemClick extends OnItemClickListener {

        @Override
        public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        }

    }

    private void getContent() {
        Map<String, String> map = new HashMap<>();
        // Each case sends the same map with status index + 1, for example case 1 sends pageNo,
        // pageSize "10" and status "2"; any index outside 0 to 2 sends no request.
        switch (mState) {
            case 0: //未使用
                map.put("pageNo", mCurrentPager + "");
                map.put("pageSize", "10");
                map.put("status", "1");
                mMineCardPersent.getContentByPresenter(map);
                break;
            case 1: //已使用
                map.put("pageNo", mCurrentPager + "");
                map.put("pageSize", "10");
                map.put("status", "2");
                mMineCardPersent.getContentByPresenter(map);
                break;
            case 2: //已过期
                map.put("pageNo", mCurrentPager + "");
                map.put("pageSize", "10");
                map.put("status", "3");
                mMineCardPersent.getContentByPresenter(map);
                break;
        }
    }

    /**
     * Field initializers run before initData, so this list exists when initRecycle hands it to the
     * adapter.
     */
    private List<MineCardInfo.ResultBean.BonuslistBean> cardList = new ArrayList<>();


    public static MineCardFragment newInstant(int position) {
        MineCardFragment fragment = new MineCardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(Contest.POSITION, position);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onSucceed(MineCardInfo info) {
        // Each reply replaces the list rather than appending to it.
        if (cardList != null) {
            cardList.clear();
        }
        mStateCardLayout.showContentView();
        mSpingView.onFinishFreshAndLoad();
        // Load-more is enabled again on every reply, before loadComplete may close it for the last
        // page.
        mAdapter.openLoadMore(Contest.PAGESIZE_NUMBER);
        mAdapter.setOnLoadMoreListener(this);
        if (info.getResult() != null) {
            // Rows are added only when a result object came back.
            cardList.addAll(info.getResult().getBonuslist());
        }

        // The || stops at a null result, so getBonuslist is called only when getResult is
        // non-null.
        if (info.getResult() == null ||
                info.getResult().getBonuslist().size() == 0) {
            setEmptyView();
        } else {

            // Example: with totalPageCount 3, a reply for page 3 calls loadComplete and no further
            // page is requested.
            if (mCurrentPager == info.getResult().getTotalPageCount()) {
                mAdapter.loadComplete();
            }
        }
    }

    @Override
    public void onError(String errorInfo) {
        // The error view is shown only when isInited is true.
        if (isInited) {
            mStateCardLayout.showErrorView();
        }
    }

    private void setEmptyView() {
        // The empty view is set only when isAddTo() returns true; it also turns pulling off with
        // Give.NONE.
        if (isAddTo()) {
            mAdapter.setEmptyView(getEmptyView(mRecyclerCardContent, getString(R.string.mine_card_empty)));
            mSpingView.setGive(SpringView.Give.NONE);
            mSpingView.setType(SpringView.Type.FOLLOW);
        }
    }

    @Override
    public void againLoadingData() {
        // Retrying from the state layout reloads with the current page counter.
        getContent();
    }
}
