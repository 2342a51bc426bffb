/*
 * Lists a user's sellback history with pull-to-refresh and paging. initData sets up the recycler
 * view, adapter and spring header, then asks a RechangePresenter for page mCurrentPager of the
 * history; the replies go to the inner RechangeHistoryView. The page counter and the isInited flag
 * are inherited and shared by the request methods and the reply handler. A refresh resets to page
 * 1 and sets isInited, so the next reply replaces the list, while load-more advances the page, so
 * its reply is appended. Tapping a row opens RechangeDetailsActivity with that row's order number
 * and id.
 */
package com.hzy.baoxin.rechange;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hzy.baoxin.R;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.SellbackKondInfo;
import com.hzy.baoxin.ui.fragment.LazyFragment;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

public  class RechangeHistoryListFragment extends LazyFragment implements StateLayout.OnErrorClickListener, SpringView.OnFreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycler_order_content)
    RecyclerView mRecyclerOrderContent;
    @BindView(R.id.state_order_layout)
    StateLayout mStateOrderLayout;
    @BindView(R.id.sping_view)
    SpringView mSpingView;
    private RechangeHistorySellbackindAdapter mAdapter;
    private RechangePresenter mPersent;
    /**
     * Starts empty and is passed to the adapter as its initial data.
     */
    private List<SellbackKondInfo.ResultBean.SellbacklistBean> orderList = new ArrayList<>();

    @Override
    public int setLazyLayout() {
        return R.layout.fragment_rechange;
    }

    @Override
    public void initData() {
        initRecycle();
        mStateOrderLayout.setErrorAction(this);
        // Replies go to the inner view object, which reaches this fragment's adapter, views and
        // paging state.
        RechangeHistoryListFragment.RechangeHistoryView rechangeHistoryView = new RechangeHistoryListFragment.RechangeHistoryView();
        mPersent = new RechangePresenter(rechangeHistoryView, mActivity);
        // The reply handler's isInited check decides whether this page replaces the list or
        // extends it.
        mPersent.sellbackkindByPresenter(mCurrentPager, "http://api.shop.example/api/sellback/yz_get_sellback_history.do");
    }
    /**
     * The tab position is stored under Contest.POSITION in the arguments, so it survives when the
     * fragment manager re-creates the fragment.
     */
    public static RechangeHistoryListFragment newInstant(int position) {
        RechangeHistoryListFragment fragment = new RechangeHistoryListFragment();
        Bundle args = new Bundle();
        args.putInt(Contest.POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }
    private void initRecycle() {
        mRecyclerOrderContent.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        // Row taps are caught by item touch listeners on the recycler view; their positions index
        // mAdapter's current data.
        mRecyclerOrderContent.addOnItemTouchListener(new RechangeHistoryListFragment.OnRecyclerViewItemClick());
        mRecyclerOrderContent.addOnItemTouchListener(new RechangeHistoryListFragment.OnRecyclerViewItemChildClick());
        mAdapter = new RechangeHistorySellbackindAdapter(R.layout.item_rechangeappiylist, orderList);
        mRecyclerOrderContent.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this);
        // Load-more is switched on with the shared page size; reaching the end of the list then
        // calls onLoadMoreRequested.
        mAdapter.openLoadMore(Contest.PAGESIZE_NUMBER);
        // Only the top edge can be pulled, which drives onRefresh under an AliHeader.
        mSpingView.setGive(SpringView.Give.TOP);
        mSpingView.setType(SpringView.Type.FOLLOW);
        mSpingView.setListener(this);
        mSpingView.setHeader(new AliHeader(mActivity, true));
    }
    @Override
    public void againLoadingData() {
        mPersent.sellbackkindByPresenter(mCurrentPager, "http://api.shop.example/api/sellback/yz_get_sellback_history.do");
    }
    class OnRecyclerViewItemClick extends OnItemClickListener {
        @Override
        public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            Intent intent = new Intent(getActivity(), RechangeDetailsActivity.class);
            // Position i refers to the adapter's data, which holds only the filtered rows on
            // screen.
            intent.putExtra("sn",  mAdapter.getData().get(i).getOrdersn());
            intent.putExtra("id",  mAdapter.getData().get(i).getId());
            startActivity(intent);
        }
    }

    class OnRecyclerViewItemChildClick extends OnItemChildClickListener {
        @Override
        public void SimpleOnItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        }
    }
    private void showEmpty() {
        // Sets an empty-state view reading "no sellback request history" on the adapter, then
        // removes child 0 of the spring view.
        mAdapter.setEmptyView(getEmptyView(mRecyclerOrderContent, "无退货申请历史订单"));
        mSpingView.removeViewAt(0);
    }
    @Override
    public void onRefresh() {
        // Goes back to page 1 with isInited set, so the reply replaces the list instead of
        // appending to it.
        mCurrentPager = 1;
        isInited = true;
        mPersent.sellbackkindByPresenter(mCurrentPager, "http://api.shop.example/api/sellback/yz_get_sellback_history.do");
    }

    @Override
    public void onLoadmore() {

    }

    @Override
    public void onLoadMoreRequested() {
        // The page number moves on before the request; for example, after page 1 this asks for
        // page 2, and its rows are appended.
        mCurrentPager++;
        mPersent.sellbackkindByPresenter(mCurrentPager, "http://api.shop.example/api/sellback/yz_get_sellback_history.do");
    }

    class RechangeHistoryView  extends SimpleRechangeView {
        @Override
        public void getSucceedSellbackKind(SellbackKondInfo sellbackKondInfo) {
            // A reply that arrives when isAddTo is false is dropped before any view is touched.
            if (!isAddTo()) {
                return;
            }
            // Ends the refresh or load animation and shows the content state before the data is
            // applied.
            mSpingView.onFinishFreshAndLoad();
            mStateOrderLayout.showContentView();
            List<SellbackKondInfo.ResultBean.SellbacklistBean> result = sellbackKondInfo.getResult().getSellbacklist();
            // A null or empty list on any page switches to the empty state.
            if (result == null || result.size() == 0){
                showEmpty();
            }else{
                List<SellbackKondInfo.ResultBean.SellbacklistBean> list = new ArrayList<>();
                for (int i = 0; i < result.size(); i++) {
                    // Only rows whose order_status is 1 or more are kept; for example, statuses 0,
                    // 1 and 3 keep the last two.
                    if (result.get(i).getOrder_status() >=1){
                        list.add(result.get(i));
                    }
                }

                // isInited marks a first load or a refresh: the data is replaced and the flag
                // cleared, so later pages append.
                if (isInited) {
                    mAdapter.setNewData(list);
                    isInited = false;
                } else {
                    mAdapter.addData(list);
                }
                // Paging stops once the page number reaches totalCount; for example, page 3 with a
                // totalCount of 3 ends load-more.
                if (mCurrentPager >= sellbackKondInfo.getResult().getTotalCount()) {
                    mAdapter.loadComplete();
                }
            }
        }

        @Override
        public void getErrorSellbackKind(String error) {
            if (!isAddTo()) {
                return;
            }
            // The error view appears only on a first load or a refresh; a failed later page leaves
            // the shown list as it is.
            if (isInited) {
                mStateOrderLayout.showErrorView();

            }
        }
    }

}
