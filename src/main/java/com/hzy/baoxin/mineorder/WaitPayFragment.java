/*
 * Shows the orders with status "1" (waiting for payment) in a paged RecyclerView with
 * pull-to-refresh, cancel and pay actions. MineOrderPresenter fetches the pages and reports back
 * through the inner WaitPayView. WaitPayView rebuilds the adapter on a first-page load, appends
 * rows for later pages and removes a row after a cancel. The page counter mCurrentPager is shared
 * by the refresh, lazy-load, retry and load-more paths. Screens opened from a row report back
 * through onActivityResult under request code Contest.ALL, where the row's status is updated or a
 * cancel is sent.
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
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.ui.fragment.LazyFragment;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：待付款
 */

public class WaitPayFragment extends LazyFragment implements StateLayout.OnErrorClickListener, SpringView.OnFreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        AllOrderAdapter.OnCancelOderListener{


    @BindView(R.id.recycler_order_content)
    RecyclerView mRecyclerOrderContent;
    @BindView(R.id.state_order_layout)
    StateLayout mStateOrderLayout;

    @BindView(R.id.sping_view)
    SpringView mSpingView;
    /**
     * Backing list for the first adapter only; once a non-empty first page arrives, the adapter is
     * replaced by one built on the response's own list.
     */
    private List<AllOrderInfotwo.ResultBean.OrdersListBean> orderList = new ArrayList<>();
    /**
     * Replaced on each non-empty first-page response, so anything set on it must be set again on
     * the new instance.
     */
    private AllOrderAdapter mAdapter;

    private WaitPayView mWaitPayView;


    private MineOrderPresenter mOrderPersent;
    /**
     * 订单状态，1表示待付款
     */
    private String status = "1";

    @Override
    public int setLazyLayout() {
        return R.layout.fragment_all_order;
    }


    @Override
    public void initData() {

        // The adapter has to exist before the first request, because the response callbacks read
        // and change mAdapter.
        initRecycle();

        //获取请求列表
        mWaitPayView = new WaitPayView();
                // The presenter reports every result to WaitPayView, never to the fragment
                // directly.
                mOrderPersent = new MineOrderPresenter(mWaitPayView, mActivity);
        mOrderPersent.getContentByPresenter(status + "", mCurrentPager);
        // Tapping the error state calls againLoadingData, which repeats the request for the
        // current page.
        mStateOrderLayout.setErrorAction(this);

    }

    private void initRecycle() {

        // Starts on the empty orderList, so the list is blank until the first response.
        mAdapter = new AllOrderAdapter(R.layout.item_all_order, orderList,mActivity);

        mRecyclerOrderContent.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        // 条目的点击事件
        mRecyclerOrderContent.addOnItemTouchListener(new WaitPayFragment.OnRecyclerViewItemClick());
        //条目内控件的点击事件
        mRecyclerOrderContent.addOnItemTouchListener(new WaitPayFragment.OnRecyclerViewItemChildClick());
        // The touch listeners above belong to the RecyclerView, not the adapter, so they keep
        // working after onSucceed swaps in a new adapter.
        mRecyclerOrderContent.setAdapter(mAdapter);
        // Enables the adapter's bottom load-more with Contest.PAGESIZE_NUMBER as page size;
        // reaching the end calls onLoadMoreRequested.
        mAdapter.openLoadMore(Contest.PAGESIZE_NUMBER);
        // Pulling is given to the top only; bottom paging comes from the adapter, which is why
        // onLoadmore does nothing.
        mSpingView.setGive(SpringView.Give.TOP);
        mSpingView.setType(SpringView.Type.FOLLOW);
        mSpingView.setListener(this);
        mAdapter.setOnLoadMoreListener(this);
        mAdapter.setCancelOderListener(this);
        mSpingView.setHeader(new AliHeader(mActivity, true));

    }


    //生成fragment
    public static WaitPayFragment newInstant(int position) {

        WaitPayFragment fragment = new WaitPayFragment();
        // Arguments survive fragment re-creation, so the position goes into a Bundle rather than a
        // field.
        Bundle bundle = new Bundle();
        bundle.putInt(Contest.POSITION, position);
        fragment.setArguments(bundle);
        return fragment;
    }




    @Override
    public void againLoadingData() {
        // Does not reset mCurrentPager, so it asks again for the page currently recorded.
        mOrderPersent.getContentByPresenter(status + "", mCurrentPager);
    }


    public void onRefresh() {
        // Starts over at page 1; the response replaces the adapter instead of appending.
        mCurrentPager = 1;
        mOrderPersent.getContentByPresenter(status + "", mCurrentPager);
    }

    @Override
    public void onLoadmore() {
    }

    @Override
    protected void requestData() {
        super.requestData();
        mCurrentPager = 1;
        // Set while the first load is pending and cleared in WaitPayView.onSucceed.
        isInited=true;
        mStateOrderLayout.showProgressView();
        // The progress view is shown at once and the request is posted 800 ms later through a
        // Handler on the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mOrderPersent.getContentByPresenter(status, mCurrentPager);
            }
        },800);

    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request; if page 2 fails, onErrorSecondRequest steps
        // back to 1 and the next load-more asks for 2 again.
        mCurrentPager++;
        mOrderPersent.getSecondContentByPresenter(status, mCurrentPager);    }


    //订单状态回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results without an Intent change nothing.
        if (null != data) {

            if (requestCode == Contest.ALL) {
                // Row index sent with the detail request; it falls back to 0 when the result has
                // no Contest.POSITION extra.
                int position = data.getIntExtra(Contest.POSITION, 0);
                // Contest.RECHANGE skips every status change but still reaches the notify below.
                if (resultCode != Contest.RECHANGE) {

                    //从支付返回情况
                    if (resultCode == Contest.PAY) {
                        boolean state = data.getBooleanExtra("state", false);
                        // The row's status changes only when the payment screen returns state
                        // true.
                        if (state) {
                            mAdapter.getData().get(position).setStatus(Contest.PAY);
                            mAdapter.notifyDataSetChanged();
                            if (mAdapter.getData().size() == 0){
                                showEmptyView();
                            }
                        }

                    } else if (resultCode == Contest.RECEIVE) {
                        mAdapter.getData().get(position).setStatus(Contest.RECEIVE);

                    } else if (resultCode == Contest.CANCEL) {
                        // The cancel goes through the presenter; the row is removed later in
                        // onSuccedCancleOrder.
                        mOrderPersent.cancelOrderByPresenter(mAdapter.getData().get(position).getOrder_id() + "", position);
                    }
                }

                // Redraws the rows for every result code, including RECEIVE and RECHANGE, which do
                // not notify on their own.
                mAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != mAdapter) {
            // The adapter's refresh timer runs only while the fragment is resumed; onPause and
            // onDestroy cancel it.
            mAdapter.startRefreshTime();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mAdapter) {
            mAdapter.cancelRefreshTime();
        }
    }
    private void showEmptyView() {
        // Along with the empty view, pulling is turned off (Give.NONE), so no refresh can be
        // started from the empty state.
        if (orderList.size() == 0 && isAddTo()) {
            mAdapter.setEmptyView(getEmptyView(mRecyclerOrderContent, getString(R.string.mine_order_empty)));
            mSpingView.setGive(SpringView.Give.NONE);
            mSpingView.setType(SpringView.Type.FOLLOW);
        }
    }

    /**
     * 取消订单回调
     *
     * @param order
     */
    @Override
    public void cancelOrder(String order, int position) {
        // Called by the adapter; it takes the same presenter path as the cancel button, and the
        // row is removed on success.
        mOrderPersent.cancelOrderByPresenter(order, position);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mAdapter) {
            mAdapter.cancelRefreshTime();
        }

    }

    class OnRecyclerViewItemChildClick extends OnItemChildClickListener {

        @Override
        public void SimpleOnItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            // i is the adapter position; it is used to read the order here and, for a cancel, to
            // remove that row later.
            int orderStatus = mAdapter.getData().get(i).getStatus();
            String order = mAdapter.getData().get(i).getOrder_id() + "";


            switch (view.getId()) {

                case R.id.btn_order_button_cancel_white:
                    mOrderPersent.cancelOrderByPresenter(order, i);
                    break;

                // Opens the payment screen with the order's sn, amount due and id; the result
                // returns to onActivityResult under Contest.ALL.
                case R.id.btn_order_button_evaluate_blue://进入支付页面
                    String sn = mAdapter.getData().get(i).getSn();
                    double order_amount= mAdapter.getData().get(i).getNeed_pay_money();

                    Intent intent1 = new Intent(mActivity, PayOrderActivity.class);
                    intent1.putExtra("sn", sn);
                    intent1.putExtra(Contest.PRICE, order_amount);
                    intent1.putExtra(Contest.ORDER_ID, mAdapter.getData().get(i).getOrder_id());
                    startActivityForResult(intent1, Contest.ALL);
                    break;
            }
        }
    }

    class OnRecyclerViewItemClick extends OnItemClickListener {
        @Override
        public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            AllOrderInfotwo.ResultBean.OrdersListBean resultEntity = mAdapter.getData().get(i);

            Intent intent = new Intent(mActivity, OrderDetailActivity.class);
            intent.putExtra(Contest.ORDER_ID, resultEntity.getOrder_id());
            // The detail screen can hand this index back in Contest.POSITION, which
            // onActivityResult uses to find the row.
            intent.putExtra(Contest.POSITION, i);
            intent.putExtra("koc", resultEntity.getKoc());
            startActivityForResult(intent, Contest.ALL);


        }
    }


    /**
     * Turns presenter results for first pages, later pages and cancels into view updates.
     */
    class WaitPayView extends MineOrderSimpleView {
        @Override
        public void onSucceed(String info) {
            super.onSucceed(info);
            // The response is dropped unless isAddTo() returns true.
            if (isAddTo()) {
                isInited = false;
                // Stops the refresh and load indicators before the content view is shown.
                mSpingView.onFinishFreshAndLoad();
                mStateOrderLayout.showContentView();
                AllOrderInfotwo orderInfo = new Gson().fromJson(info, AllOrderInfotwo.class);
                // A null result or an empty order list counts as no orders: the rows are cleared
                // and the empty view is tried.
                if (null == orderInfo.getResult() || orderInfo.getResult().getOrdersList().size() == 0) {
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                    showEmptyView();
                } else {
                    if (null != mAdapter) {
                        // Stops the outgoing adapter's refresh timer so it does not keep running
                        // once replaced.
                        mAdapter.cancelRefreshTime();
                    }
                    mAdapter = new AllOrderAdapter(R.layout.item_all_order, orderInfo.getResult().getOrdersList(), mActivity);
                    // The new adapter has no listeners or load-more set, so the lines below repeat
                    // initRecycle's adapter setup.
                    mAdapter.setCancelOderListener(WaitPayFragment.this);
                    mRecyclerOrderContent.setAdapter(mAdapter);
                    mAdapter.openLoadMore(Contest.PAGESIZE_NUMBER);
                    mAdapter.setOnLoadMoreListener(WaitPayFragment.this);
                    // With totalPage 3, load-more stays on at page 1; once mCurrentPager reaches
                    // 3, loadComplete stops further requests.
                    if (mCurrentPager >= orderInfo.getResult().getTotalPage())
                        mAdapter.loadComplete();
                }

            }
        }

        @Override
        public void onError(String errorInfo) {
            super.onError(errorInfo);
            mStateOrderLayout.showErrorView();
        }

        @Override
        public void onErrorSecondRequest(String errorInfo) {
            super.onErrorSecondRequest(errorInfo);
            // Undoes onLoadMoreRequested's increment so the failed page is fetched again.
            mCurrentPager--;
            if (isAddTo()) {
                mAdapter.showLoadMoreFailedView();
            }
        }

        @Override
        public void onSucceedSecondRequest(String responseData) {
            super.onSucceedSecondRequest(responseData);
            if (isAddTo()) {
                AllOrderInfotwo orderInfo = new Gson().fromJson(responseData, AllOrderInfotwo.class);
                // A null result ends paging instead of appending.
                if (orderInfo.getResult() == null) {
                    mAdapter.loadComplete();
                    return;
                }
                // Later pages are appended to the current adapter, not swapped in.
                mAdapter.addData(orderInfo.getResult().getOrdersList());
                if (mCurrentPager >= orderInfo.getResult().getTotalPage())
                    mAdapter.loadComplete();
            }
        }

        @Override
        public void onSuccedCancleOrder(BaseInfo info, int position) {
            super.onSuccedCancleOrder(info, position);
            showToast(info.getMsg());
            // position is the index given when the cancel was sent; once no rows remain, the empty
            // view is tried.
            mAdapter.remove(position);
            int size = mAdapter.getData().size();
            if (size == 0){
                showEmptyView();
            }
        }

        @Override
        public void onErrorCancleOrder(String errorInfo) {
            super.onErrorCancleOrder(errorInfo);
            // A failed cancel leaves the list unchanged and only shows the message.
            showToast(errorInfo);
        }
    }

}
