/*
 * Same paged order list as the receive tab, for its own status: MineOrderPresenter fetches with
 * status and mCurrentPager, and the inner WaitSentView rebuilds the adapter for page 1 and appends
 * later pages. Pull-to-refresh and the error view's retry both reload. Tapping a row opens order
 * detail for a result. The row buttons show toasts or open the after-sale screen. Results returned
 * with Contest.ALL rewrite a row's status or cancel the order.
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
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.AllOrderInfotwo;
import com.hzy.baoxin.rechange.AfterapplicationActivity;
import com.hzy.baoxin.ui.fragment.LazyFragment;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * @用途 待发货
 */


public class WaitSentFragment extends LazyFragment implements StateLayout.OnErrorClickListener, SpringView.OnFreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycler_order_content)
    RecyclerView mRecyclerOrderContent;
    private MineOrderPresenter mOrderPersent;
    private AllOrderAdapter mAdapter;
    @BindView(R.id.state_order_layout)
    StateLayout mStateOrderLayout;
    @BindView(R.id.sping_view)
    SpringView mSpingView;

    /**
     * List given to the first adapter only; showEmptyView keeps checking it after onSucceed swaps
     * in an adapter built on the response list.
     */
    private List<AllOrderInfotwo.ResultBean.OrdersListBean> orderList = new ArrayList<>();
    private WaitSentView mWaitSentView;
    /**
     * Status value sent with every list request from this fragment.
     */
    private String status = "2";

    @Override
    public int setLazyLayout() {
        return R.layout.fragment_all_order;
    }

    @Override
    public void initData() {
        // Clears the inherited firstLoad flag before the list is built and the first page
        // requested.
        firstLoad = false;
        initRecycle();
        mWaitSentView = new WaitSentView();
        mOrderPersent = new MineOrderPresenter(mWaitSentView, mActivity);
        mOrderPersent.getContentByPresenter(status, mCurrentPager);
        mStateOrderLayout.setErrorAction(this);

    }

    private void initRecycle() {
        mAdapter = new AllOrderAdapter(R.layout.item_all_order, orderList, mActivity);
        mRecyclerOrderContent.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mRecyclerOrderContent.addOnItemTouchListener(new OnRecyclerViewItemClick());
        mRecyclerOrderContent.addOnItemTouchListener(new OnRecyclerViewItemChildClick());
        mRecyclerOrderContent.setAdapter(mAdapter);
        mAdapter.openLoadMore(Contest.PAGESIZE_NUMBER);
        mSpingView.setGive(SpringView.Give.TOP);
        mSpingView.setType(SpringView.Type.FOLLOW);
        mSpingView.setListener(this);
        mAdapter.setOnLoadMoreListener(this);
        mSpingView.setHeader(new AliHeader(mActivity, true));
    }

    /**
     * Retry from the error view; it keeps the current page rather than resetting to 1.
     */
    @Override
    public void againLoadingData() {
        mOrderPersent.getContentByPresenter("" + status, mCurrentPager);
    }

    /**
     * Resets to page 1, shows the progress view and fetches after 800 ms. isInited stays true
     * until onSucceed clears it.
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


    @Override
    public void onRefresh() {
        mCurrentPager = 1;
        mOrderPersent.getContentByPresenter(status, mCurrentPager);
    }

    /**
     * Left empty because Give.TOP offers no bottom pull; paging goes through onLoadMoreRequested.
     */
    @Override
    public void onLoadmore() {
    }

    /**
     * Advances the page before requesting it, e.g. from 2 to 3. If the request fails while the
     * fragment is still added, onErrorSecondRequest steps it back.
     */
    @Override
    public void onLoadMoreRequested() {
        mCurrentPager++;
        mOrderPersent.getSecondContentByPresenter(status, mCurrentPager);
    }

    /**
     * Handles the return from order detail, which the row click starts with Contest.ALL. The
     * position is read from the returned data, defaulting to 0. A RECHANGE result only redraws the
     * rows. PAY and RECEIVE rewrite that row's status. CANCEL asks the presenter to cancel that
     * order.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == Contest.ALL) {
            int position = data.getIntExtra(Contest.POSITION, 0);
            if (resultCode != Contest.RECHANGE) {
                if (resultCode == Contest.PAY) {// 请求支付成功
                    mAdapter.getData().get(position).setStatus(Contest.PAY);
                } else if (resultCode == Contest.RECEIVE) {// 请求收货成功
                    mAdapter.getData().get(position).setStatus(Contest.RECEIVE);
                } else if (resultCode == Contest.CANCEL){
                    mOrderPersent.cancelOrderByPresenter(""+mAdapter.getData().get(position).getOrder_id(),position);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Receives presenter results. Most callbacks that touch the list check isAddTo() first and
     * ignore answers that arrive after the fragment is detached.
     */
    class WaitSentView extends MineOrderSimpleView {

        @Override
        public void onSucceed(String info) {
            if (isAddTo()) {
                isInited = false;
                mSpingView.onFinishFreshAndLoad();
                mStateOrderLayout.showContentView();
                AllOrderInfotwo orderInfo = new Gson().fromJson(info, AllOrderInfotwo.class);
                // An absent result or an empty list clears the rows, shows the empty view and
                // redraws.
                if (orderInfo.getResult() == null || orderInfo.getResult().getOrdersList().size() == 0) {
                    mAdapter.getData().clear();
                    showEmptyView();
                    mAdapter.notifyDataSetChanged();
                } else {
                    // A non-empty first page gets a new adapter, so load-more and its listener are
                    // set again. For example, page 1 of totalPage 1 ends paging at once.
                    mAdapter = new AllOrderAdapter(R.layout.item_all_order, orderInfo.getResult().getOrdersList(), mActivity);
                    mRecyclerOrderContent.setAdapter(mAdapter);
                    mAdapter.openLoadMore(Contest.PAGESIZE_NUMBER);
                    mAdapter.setOnLoadMoreListener(WaitSentFragment.this);
                    if (mCurrentPager >= orderInfo.getResult().getTotalPage()) {
                        mAdapter.loadComplete();
                    }
                }
            }

        }

        @Override
        public void onError(String errorInfo) {
            mStateOrderLayout.showErrorView();
        }


        /**
         * Unlike the receive tab, the page is stepped back only while the fragment is added.
         */
        @Override
        public void onErrorSecondRequest(String errorInfo) {
            if (isAddTo()) {
                mCurrentPager--;
                mAdapter.showLoadMoreFailedView();
            }
        }

        /**
         * Appends a later page. An absent result ends paging, as does reaching totalPage, e.g.
         * page 2 of 2.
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
     * Picks the action from the clicked button's id, with the order id taken from the current
     * adapter at that position.
     */
    class OnRecyclerViewItemChildClick extends OnItemChildClickListener {
        @Override
        public void SimpleOnItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            String order_id = "" + mAdapter.getData().get(position).getOrder_id();
            switch (view.getId()) {
                case R.id.btn_order_button_cancel_white://退货
                    // Only shows a toast; no activity or request is started.
                    showToast("我要退货去了");
                    break;
                case R.id.btn_order_button_evaluate_blue://申请退款
                    // Started without a result, so nothing returns to onActivityResult from here.
                    Intent intent = new Intent(mActivity, AfterapplicationActivity.class);
                    intent.putExtra("order_id", order_id);
                    startActivity(intent);
                    break;
                case R.id.btn_order_button_send_green://提醒发货
                    // Shows the toast after 800 ms; no presenter call is made.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showToast("提醒发货成功");
                        }
                    }, 800);


                    break;
            }
        }

    }

    /**
     * Opens order detail with the order id, row position and koc value, for a result under
     * Contest.ALL, so its outcome reaches onActivityResult.
     */
    class OnRecyclerViewItemClick extends OnItemClickListener {
        @Override
        public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            AllOrderInfotwo.ResultBean.OrdersListBean resultEntity = mAdapter.getData().get(position);
            Intent intent = new Intent(mActivity, OrderDetailActivity.class);
            intent.putExtra(Contest.ORDER_ID, resultEntity.getOrder_id());
            intent.putExtra(Contest.POSITION, position);
            intent.putExtra("koc", resultEntity.getKoc());
            startActivityForResult(intent, Contest.ALL);
        }
    }

    /**
     * Stores the position under Contest.POSITION in the arguments; this class never reads it back.
     */
    public static WaitSentFragment newInstant(int position) {
        WaitSentFragment cardExperienceFragment = new WaitSentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(Contest.POSITION, position);
        cardExperienceFragment.setArguments(bundle);
        return cardExperienceFragment;
    }

    /**
     * Shows the empty view and disables pulling only when orderList is empty and the fragment is
     * added. It tests orderList, not the adapter's current data.
     */
    private void showEmptyView() {
        if (orderList.size() == 0 && isAddTo()) {
            mAdapter.setEmptyView(getEmptyView(mRecyclerOrderContent, getString(R.string.mine_order_empty)));
            mSpingView.setGive(SpringView.Give.NONE);
            mSpingView.setType(SpringView.Type.FOLLOW);
        }
    }
}
