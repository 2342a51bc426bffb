/*
 * Shows the user's orders for one status as a paged, pull-to-refresh list and handles the
 * per-order actions. Requests go through MineOrderPresenter with the fixed status string and the
 * page counter mCurrentPager. Answers come back into the inner WaitReceiveView, which rebuilds the
 * adapter for page 1 and appends rows for later pages. Row buttons open logistics tracking or the
 * return/exchange screen, or confirm receipt after a prompt. Results from the return/exchange
 * screen and AffirmOrderbus events update or reload the list.
 */
package com.hzy.baoxin.mineorder;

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
import com.google.gson.Gson;
import com.hzy.baoxin.R;
import com.hzy.baoxin.catlogistics.CatLogisticsActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.event.AffirmOrderbus;
import com.hzy.baoxin.info.AllOrderInfotwo;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.rechange.RechangeApplyActivity;
import com.hzy.baoxin.ui.fragment.LazyFragment;
import com.hzy.baoxin.view.UIAlertView;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * @用途 待收货
 */


public class WaitReceiveFragment extends LazyFragment implements StateLayout.OnErrorClickListener, SpringView.OnFreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycler_order_content)
    RecyclerView mRecyclerOrderContent;
    private MineOrderPresenter mOrderPersent;
    private AllOrderAdapter mAdapter;
    @BindView(R.id.state_order_layout)
    StateLayout mStateOrderLayout;
    @BindView(R.id.sping_view)
    SpringView mSpingView;

    /**
     * List given to the first adapter only. After the first non-empty load the adapter is replaced
     * by one holding the response list, yet showEmptyView still checks this list.
     */
    private List<AllOrderInfotwo.ResultBean.OrdersListBean> orderList = new ArrayList<>();
    private WaitReceiveView mWaitReceiveView;
    /**
     * Status value sent with every list request from this fragment.
     */
    private String status = "3";

    @Override
    public int setLazyLayout() {
        return R.layout.fragment_all_order;
    }

    /**
     * Builds the list and its listeners, then creates the presenter and loads the current page at
     * once. The refresh, retry and load-more callbacks all use mOrderPersent, so it must exist
     * before they can fire.
     */
    @Override
    public void initData() {
        initRecycle();
        mWaitReceiveView = new WaitReceiveView();
        mOrderPersent = new MineOrderPresenter(mWaitReceiveView, mActivity);
        mOrderPersent.getContentByPresenter(status, mCurrentPager);
        mStateOrderLayout.setErrorAction(this);
    }

    private void initRecycle() {
        mAdapter = new AllOrderAdapter(R.layout.item_all_order, orderList, mActivity);
        mRecyclerOrderContent.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mRecyclerOrderContent.addOnItemTouchListener(new OnRecyclerViewItemClick());
        mRecyclerOrderContent.addOnItemTouchListener(new OnRecyclerViewItemChildClick());
        mRecyclerOrderContent.setAdapter(mAdapter);
        // Enables the adapter's load-more with the page size; onLoadMoreRequested becomes its
        // listener a few lines below.
        mAdapter.openLoadMore(Contest.PAGESIZE_NUMBER);
        // Only the top pull is allowed. showEmptyView later switches this to NONE, so an empty
        // list cannot be pulled.
        mSpingView.setGive(SpringView.Give.TOP);
        mSpingView.setType(SpringView.Type.FOLLOW);
        mSpingView.setListener(this);
        mAdapter.setOnLoadMoreListener(this);
        mSpingView.setHeader(new AliHeader(mActivity, true));
    }

    /**
     * Resets to page 1, shows the progress view and fetches after 800 ms on a Handler bound to the
     * calling thread's looper. isInited stays true until onSucceed clears it.
     */
    @Override
    protected void requestData() {
        super.requestData ();
        mCurrentPager = 1;
        isInited = true;
        mStateOrderLayout.showProgressView();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mOrderPersent.getContentByPresenter(status, mCurrentPager);
            }
        }, 800);
    }


    /**
     * Retry from the error view; it reuses the current page rather than resetting to 1.
     */
    @Override
    public void againLoadingData() {
        mOrderPersent.getContentByPresenter("" + status, mCurrentPager);
    }

    /**
     * Pull-to-refresh restarts at page 1; onSucceed then replaces the whole adapter.
     */
    @Override
    public void onRefresh() {
        mCurrentPager = 1;
        mOrderPersent.getContentByPresenter("" + status, mCurrentPager);
    }

    /**
     * Left empty because Give.TOP offers no bottom pull; paging goes through onLoadMoreRequested.
     */
    @Override
    public void onLoadmore() {
    }

    /**
     * Advances the page before requesting it, e.g. from 1 to 2. If that request fails,
     * onErrorSecondRequest steps it back to 1, so the next load-more asks for page 2 again.
     */
    @Override
    public void onLoadMoreRequested() {
        mCurrentPager++;
        mOrderPersent.getSecondContentByPresenter("" + status, mCurrentPager);
    }

    @Subscribe
    public void onEventMainThread(AffirmOrderbus affirmOrderbus) {// 确认订单刷新
        mCurrentPager = 1;
        mOrderPersent.getContentByPresenter(status, mCurrentPager);
    }


    /**
     * Handles the return from screens started with Contest.ALL; here only the return/exchange
     * button starts one. The position comes from the returned data and defaults to 0. A RECHANGE
     * result skips the status branches but still redraws the rows. PAY and RECEIVE rewrite that
     * row's status in place. CANCEL asks the presenter to cancel the order at that position.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == Contest.ALL) {
            int position = data.getIntExtra(Contest.POSITION, 0);
            if (resultCode != Contest.RECHANGE) {
                if (resultCode == Contest.PAY) {// 请求支付成功
                    mAdapter.getData().get(position).setStatus(Contest.PAY);
                } else if (resultCode == Contest.RECEIVE) {// 请求我要收货成功
                    mAdapter.getData().get(position).setStatus(Contest.RECEIVE);
                    mAdapter.notifyDataSetChanged();
                    int size = mAdapter.getData().size();
                    if (size == 0) {
                        showEmptyView();
                    }
                } else if (resultCode == Contest.CANCEL){
                    mOrderPersent.cancelOrderByPresenter(""+mAdapter.getData().get(position).getOrder_id(),position);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Receives presenter results. Most callbacks that touch the list first check isAddTo(), so a
     * late answer after the fragment is detached is ignored.
     */
    class WaitReceiveView extends MineOrderSimpleView {


        @Override
        public void onSucceed(String info) {
            if (isAddTo()) {
                isInited = false;
                mSpingView.onFinishFreshAndLoad();
                mStateOrderLayout.showContentView();
                // An absent result or an empty order list clears the rows and shows the empty
                // view.
                AllOrderInfotwo orderInfo = new Gson().fromJson(info, AllOrderInfotwo.class);
                if (orderInfo.getResult() == null || orderInfo.getResult().getOrdersList().size() == 0) {
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                    showEmptyView();
                } else {
                    // A non-empty first page gets a fresh adapter, so load-more and its listener
                    // must be set again. With mCurrentPager 1 and totalPage 1, paging ends at
                    // once; with totalPage 3, load-more stays open.
                    mAdapter = new AllOrderAdapter(R.layout.item_all_order, orderInfo.getResult().getOrdersList(), mActivity);
                    mRecyclerOrderContent.setAdapter(mAdapter);
                    mAdapter.openLoadMore(Contest.PAGESIZE_NUMBER);
                    mAdapter.setOnLoadMoreListener(WaitReceiveFragment.this);
                    if (mCurrentPager >= orderInfo.getResult().getTotalPage()) {
                        mAdapter.loadComplete();
                    }
                }
            }

        }

        /**
         * Shows the error view, whose retry action calls againLoadingData.
         */
        @Override
        public void onError(String errorInfo) {
            mStateOrderLayout.showErrorView();
        }

        /**
         * Answer to a confirm-receipt request: removes the row at the given position and shows the
         * empty view once none remain.
         */
        @Override
        public void onSucceedReceive(BaseInfo info, int position) {
            showToast(info.getMsg());
            mAdapter.remove(position);
            int size = mAdapter.getData().size();
            if (size == 0) {
                showEmptyView();
            }
        }

        @Override
        public void onErrorReceive(String errorInfo) {
            showToast(errorInfo);
        }

        /**
         * Rolls the page back before the isAddTo check, so the counter is restored whether or not
         * the fragment is still added.
         */
        @Override
        public void onErrorSecondRequest(String errorInfo) {
            mCurrentPager--;
            if (isAddTo()) {
                mAdapter.showLoadMoreFailedView();
            }
        }

        /**
         * Appends a later page. An absent result ends paging, and paging also ends once
         * mCurrentPager reaches totalPage, e.g. page 3 of 3.
         */
        @Override
        public void onSucceedSecondRequest(String responseData) {
            if (isAddTo()) {
                AllOrderInfotwo orderInfo = new Gson().fromJson(responseData, AllOrderInfotwo.class);
                if (orderInfo.getResult() == null) {
                    mAdapter.loadComplete();
                    return;
                }
                mAdapter.addData(orderInfo.getResult().getOrdersList());
                if (mCurrentPager >= orderInfo.getResult().getTotalPage()) {
                    mAdapter.loadComplete();
                }
            }
        }
    }

    /**
     * Picks the action from the clicked button's id. The order id is read from the current
     * adapter's data at the clicked position.
     */
    class OnRecyclerViewItemChildClick extends OnItemChildClickListener {
        @Override
        public void SimpleOnItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            String order_id = "" + mAdapter.getData().get(position).getOrder_id();
            switch (view.getId()) {
                case R.id.btn_order_button_cancel_white://物流跟踪
                    Intent logister = new Intent(mActivity, CatLogisticsActivity.class);
                    logister.putExtra(Contest.ORDER_ID,order_id);
                    startActivity(logister);
                    break;
                case R.id.btn_order_button_trans_blue://申请换退
                    Intent intent = new Intent(mActivity, RechangeApplyActivity.class);
                    intent.putExtra("order_id", order_id);
                    // Started for a result with Contest.ALL, so its outcome reaches
                    // onActivityResult.
                    startActivityForResult(intent, Contest.ALL);
                    break;
                case R.id.btn_order_button_evaluate_blue://我要收货
                    askEnterDeleteDialog(order_id,position);
                    break;
            }
        }
    }

    /**
     * Confirm-receipt prompt. The left button only dismisses it. The right one dismisses it and
     * passes the order id and row position to the presenter; onSucceedReceive takes such a
     * position and removes that row.
     */
    private void askEnterDeleteDialog(final String order_id, final int position) {
        final UIAlertView delDialog = new UIAlertView(mActivity, "温馨提示", "请您确定已经收到货物再执行此操作!", "取消", "确定");
        delDialog.show();
        delDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                                       @Override
                                       public void doLeft() {
                                           delDialog.dismiss();
                                       }

                                       @Override
                                       public void doRight() {
                                           delDialog.dismiss();
                                           mOrderPersent.onReceiveByPresenter(order_id, position);
                                       }
                                   }
        );
    }

    // 点击进入详情
    class OnRecyclerViewItemClick extends OnItemClickListener {
        /**
         * Opens order detail with the order id, row position, koc value and an extra "i" of 1. It
         * is started without a result, so nothing returns to onActivityResult from here.
         */
        @Override
        public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            AllOrderInfotwo.ResultBean.OrdersListBean resultEntity = mAdapter.getData().get(position);
            Intent intent = new Intent(mActivity, OrderDetailActivity.class);
            intent.putExtra(Contest.ORDER_ID, resultEntity.getOrder_id());
            intent.putExtra(Contest.POSITION, position);
            intent.putExtra("koc", resultEntity.getKoc());
            intent.putExtra("i", 1);
            startActivity(intent);
        }
    }

    /**
     * Stores the position under Contest.POSITION in the arguments; this class never reads it back.
     */
    public static WaitReceiveFragment newInstant(int position) {
        WaitReceiveFragment cardExperienceFragment = new WaitReceiveFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(Contest.POSITION, position);
        cardExperienceFragment.setArguments(bundle);
        return cardExperienceFragment;
    }

    /**
     * Shows the empty view and disables pulling only when orderList is empty and the fragment is
     * added. It tests orderList, not the current adapter's data.
     */
    private void showEmptyView() {
        if (orderList.size() == 0 && isAddTo()) {
            mAdapter.setEmptyView(getEmptyView(mRecyclerOrderContent, getString(R.string.mine_order_empty)));
            mSpingView.setGive(SpringView.Give.NONE);
            mSpingView.setType(SpringView.Type.FOLLOW);
        }
    }
}
