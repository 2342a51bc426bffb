/*
 * Shows a paged, pull-to-refresh list of refund orders and opens the refund or after-sales screen
 * for an order. initData sets up the RecyclerView, the adapter and the SpringView, then asks
 * RechangePresenter for page mCurrentPager. The presenter answers through the inner
 * RechangeApplyView, whose onSucceed either replaces or appends the adapter data. The inherited
 * fields mCurrentPager and isInited are the shared state: onRefresh resets them to page 1 and a
 * fresh load, onLoadMoreRequested advances the page, and onSucceed clears isInited once a page is
 * shown.
 */
package com.hzy.baoxin.rechange;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hzy.baoxin.R;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.RechangeHistoryInfo;
import com.hzy.baoxin.publishevaluate.EvaluateListActivity;
import com.hzy.baoxin.ui.fragment.LazyFragment;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the error view's retry action, SpringView's refresh listener and the adapter's
 * load-more listener.
 */
public class RechangeApplyListFragment extends LazyFragment implements StateLayout.OnErrorClickListener,SpringView.OnFreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.state_order_layout)
    StateLayout mStateOrderLayout;
    @BindView(R.id.sping_view)
    SpringView mSpingView;
    @BindView(R.id.recycler_order_content)
    RecyclerView mRecyclerOrderContent;
    private RechangeapplistAdapter mAdapter;
    private RechangePresenter mPersent;
    private RechangeApplyView mSimpleRechangeView;
    /**
     * Handed to the adapter as its initial data list; later pages reach the adapter through
     * setNewData and addData.
     */
    private List<RechangeHistoryInfo.ResultBean.OrderListBean> orderList = new ArrayList<>();
    private List<RechangeHistoryInfo.ResultBean.OrderListBean> getOrderList = new ArrayList<>();
    private int RECHANGE_STATE=0;

    @Override
    public int setLazyLayout() {
        return R.layout.fragment_rechange;
    }

    @Override
    public void initData() {
        // initRecycle must run before the first request, because the success callback uses
        // mAdapter and mSpingView.
        initRecycle();
        mStateOrderLayout.setErrorAction(this);
        // Resolves to the inner class RechangeApplyView below, which shadows the package-level
        // class of the same name, so the inner overrides receive the results.
        mSimpleRechangeView = new RechangeApplyView();
        mPersent = new RechangePresenter(mSimpleRechangeView, mActivity);
        mPersent.getContentByPresenter(mCurrentPager, "http://www.shop.example/api/sellback/yz_get_sellback_order.do");
    }

    /**
     * Stores position in the arguments under Contest.POSITION; nothing in this class reads it
     * back.
     */
    public static RechangeApplyListFragment newInstant(int position) {
        RechangeApplyListFragment fragment = new RechangeApplyListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(Contest.POSITION, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initRecycle() {
        mRecyclerOrderContent.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        // Both listeners are attached as touch listeners on the RecyclerView; only the child-click
        // one does any work.
        mRecyclerOrderContent.addOnItemTouchListener(new OnRecyclerViewItemClick());
        mRecyclerOrderContent.addOnItemTouchListener(new OnRecyclerViewItemChildClick());
        mAdapter = new RechangeapplistAdapter(R.layout.item_rechangeappiylist, orderList);
        mRecyclerOrderContent.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this);
        // Turns on the adapter's load-more with Contest.PAGESIZE_NUMBER as the page size, which is
        // what triggers onLoadMoreRequested.
        mAdapter.openLoadMore(Contest.PAGESIZE_NUMBER);
        mSpingView.setGive(SpringView.Give.TOP);
        mSpingView.setType(SpringView.Type.FOLLOW);
        mSpingView.setListener(this);
        mSpingView.setHeader(new AliHeader(mActivity, true));

    }

    /**
     * Besides setting the empty message, this removes SpringView's first child and sets Give.NONE,
     * so pull-to-refresh stays off from then on.
     */
    private void showEmpty() {
        mAdapter.setEmptyView(getEmptyView(mRecyclerOrderContent, "无24小时订单内退款记录"));
        mSpingView.removeViewAt(0);
        mSpingView.setGive(SpringView.Give.NONE);
    }

    class RechangeApplyView extends SimpleRechangeView {
        @Override
        public void onSucceed(RechangeHistoryInfo info) {
            if (isAddTo()) {
                // Finishing the refresh and load animation comes first, so the spinner stops
                // whether or not the page is empty.
                mSpingView.onFinishFreshAndLoad();
                mStateOrderLayout.showContentView();
                List<RechangeHistoryInfo.ResultBean.OrderListBean> result = info.getResult().getOrder_list();

                // A null or empty page shows the empty view. Data already in the adapter is not
                // cleared, and loadComplete is not called on this path.
                if (result == null || result.size() == 0) {
                    showEmpty();
                } else {
                    List<RechangeHistoryInfo.ResultBean.OrderListBean> list=new ArrayList<>();

                    // Keeps only orders with status 1 or above. Statuses 0, 1 and 5 leave the last
                    // two, so a page can show fewer rows than the page size.
                    for (int i=0;i<result.size();i++){
                        if(result.get(i).getStatus()>=1){
                            list.add(result.get(i));
                        }
                    }
                    // isInited is true for the first load and after a refresh, so those pages
                    // replace the data; every later page is appended.
                    if (isInited) {
                        mAdapter.setNewData(list);
                        isInited = false;
                    } else {
                        mAdapter.addData(list);
                    }
                    // Stops load-more once the page number reaches getTotalCount. With a total
                    // count of 3, page 3 calls loadComplete and page 4 is never requested.
                    if (mCurrentPager >= info.getResult().getTotalCount()) {
                        mAdapter.loadComplete();
                    }
                }

            }
        }

        /**
         * The error view replaces only a first or refreshed load; a failed later page leaves the
         * current list on screen.
         */
        @Override
        public void onError(String errorInfo) {
            if (isAddTo()) {
                if (isInited) {
                    mStateOrderLayout.showErrorView();
                }
            }
        }
    }

    /**
     * Retry from the error view re-requests the current page. isInited is still true after a
     * failed first load, so a success replaces the data.
     */
    @Override
    public void againLoadingData() {
        mPersent.getContentByPresenter(mCurrentPager, "http://www.shop.example/api/sellback/yz_get_sellback_order.do");
    }

    /**
     * Starting again at page 1 with isInited set makes the next success replace the whole list
     * instead of appending to it.
     */
    @Override
    public void onRefresh() {
        mCurrentPager = 1;
        isInited = true;
        mPersent.getContentByPresenter(mCurrentPager, "http://www.shop.example/api/sellback/yz_get_sellback_order.do");
    }

    /**
     * Left empty because paging comes through onLoadMoreRequested, and the SpringView is set to
     * give only at the top.
     */
    @Override
    public void onLoadmore() {

    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, so the success callback's loadComplete check
        // sees the new page number.
        mCurrentPager ++;
        mPersent.getContentByPresenter(mCurrentPager, "http://www.shop.example/api/sellback/yz_get_sellback_order.do");
    }

    class OnRecyclerViewItemClick extends OnItemClickListener {
        @Override
        public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {




        }
    }
    class OnRecyclerViewItemChildClick extends OnItemChildClickListener {
        @Override
        public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Routes by the id of the clicked child view inside the row.
            switch (view.getId()) {
                //申请  退款
                case R.id.btn_order_button_evaluate_blue:
                    // Status 5 opens RechangeApplyActivity and any other status opens
                    // AfterapplicationActivity; both receive order_id as a String.
                    if (mAdapter.getData().get(position).getStatus()==5){
                        Intent RechangeApplyintent= new Intent(mActivity, RechangeApplyActivity.class);
                        Bundle mBundle = new Bundle();
                        RechangeApplyintent.putExtra("order_id", mAdapter.getData().get(position).getOrder_id() + "");
                        RechangeApplyintent.putExtras(mBundle);
                        startActivity(RechangeApplyintent);
                    }else {
                        Intent RechangeApplyintent= new Intent(mActivity, AfterapplicationActivity.class);

                        RechangeApplyintent.putExtra("order_id", mAdapter.getData().get(position).getOrder_id() + "");
                        startActivity(RechangeApplyintent);
                    }
                    break;
                //提醒发货
                case R.id.btn_order_button_evaluate_orange:
                    // No request is made here: the confirmation toast is only posted on a new
                    // Handler one second later.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            showToast("提醒发货成功");
                        }
                    }, 1000);
                    break;
                //评论
                case R.id.btn_order_button_comment_orange:
                    Intent intent = new Intent(mActivity, EvaluateListActivity.class);
                    // Here order_id is put without the String conversion used above, so
                    // EvaluateListActivity receives whatever type getOrder_id returns.
                    intent.putExtra("order_id", mAdapter.getData().get(position).getOrder_id());
                    startActivity(intent);
                    break;
            }
        }
    }
}
