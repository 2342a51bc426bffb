/*
 * Shows the user's orders as a paged list with pull-to-refresh, load-more and per-order action
 * buttons. The fragment asks MineOrderPresenter for pages and actions. The presenter answers
 * through the inner AllOrderSimpleView, which parses the JSON with Gson into AllOrderInfotwo and
 * updates the adapter. The inherited mCurrentPager and isInited fields are shared across these
 * calls: they decide which page is asked for, whether a reply replaces or appends rows, and
 * whether a failure shows the error view. Screens opened with request code Contest.ALL report back
 * through onActivityResult, which patches the matching row's status.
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
import com.hzy.baoxin.publishevaluate.EvaluateListActivity;
import com.hzy.baoxin.rechange.AfterapplicationActivity;
import com.hzy.baoxin.rechange.RchangeAgreeActivity;
import com.hzy.baoxin.rechange.RechangeApplyActivity;
import com.hzy.baoxin.ui.fragment.LazyFragment;
import com.hzy.baoxin.view.UIAlertView;
import com.hzy.stateLayout.StateLayout;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
 * description:我的订单中的全部订单
 * */
public class AllOrderFragment extends LazyFragment implements StateLayout.OnErrorClickListener, SpringView.OnFreshListener, BaseQuickAdapter.RequestLoadMoreListener, AllOrderAdapter.OnCancelOderListener {


    /**
     * These three views are assigned by AllOrderFragment_ViewBinding from the inflated layout, so
     * they are null until binding and again after unbind.
     */
    @BindView(R.id.recycler_order_content)
    RecyclerView mRecyclerOrderContent;             //订单的content
    @BindView(R.id.state_order_layout)
    StateLayout mStateOrderLayout;                  //状态布局的
    @BindView(R.id.sping_view)
    SpringView mSpingView;                         //下拉刷新的控件

    /**
     * Set only in initRecycle, which is why onResume, onPause and onDestroy check it for null.
     */
    private AllOrderAdapter mAdapter;
    /**
     * Given to the adapter as its starting list; later pages reach the adapter through setNewData
     * and addData.
     */
    private List<AllOrderInfotwo.ResultBean.OrdersListBean.ItemListBean> orderList = new ArrayList<>();
    private MineOrderPresenter mOrderPersent;
    /**
     * Sent unchanged with every presenter request and never reassigned here.
     */
    private String status = "";                   //订单状态的


    /* ================================= 创建布局成功 =====================================*/
    @Override
    public int setLazyLayout() {
        // LazyFragment inflates this layout, and the bound views come from it.
        return R.layout.fragment_all_order;
    }

    /* ================================= 创建界面成功 ===================================== */
    @Override
    public void initData() {
        // 初始化Recycle
        initRecycle();
        // 初始化网络
        AllOrderSimpleView orderSimpleView = new AllOrderSimpleView();
        // Every result of this presenter arrives in orderSimpleView, so the view callbacks below
        // are the only place rows change after a request.
        mOrderPersent = new MineOrderPresenter(orderSimpleView, mActivity);
        // Asks for the page held in mCurrentPager; the reply goes to onSucceed or onError.
        mOrderPersent.getContentByPresenter(status, mCurrentPager);
        // 状态布局的加载事件
        mStateOrderLayout.setErrorAction(this);
    }

    /* -------------------------- 初始化Recycle -----------------------*/
    private void initRecycle() {
        // recycle的设置
        mRecyclerOrderContent.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        // Whole-row taps open the order detail screen.
        mRecyclerOrderContent.addOnItemTouchListener(new OnRecyclerViewItemClick());
        // Taps on buttons inside a row are sent through the status switch in
        // OnRecyclerViewItemChildClick.
        mRecyclerOrderContent.addOnItemTouchListener(new OnRecyclerViewItemChildClick());
        // adapter的设置
        mAdapter = new AllOrderAdapter(R.layout.item_all_order, orderList,mActivity);
        mRecyclerOrderContent.setAdapter(mAdapter);
        // Once the list end is reached, the adapter calls onLoadMoreRequested until loadComplete
        // is called.
        mAdapter.openLoadMore(Contest.PAGESIZE_NUMBER);
        mAdapter.setOnLoadMoreListener(this);
        // 下拉刷新相关的
        mSpingView.setGive(SpringView.Give.TOP);
        mSpingView.setType(SpringView.Type.FOLLOW);
        mSpingView.setListener(this);
        mSpingView.setHeader(new AliHeader(mActivity, true));
        // The adapter calls back into cancelOrder.
        mAdapter.setCancelOderListener(this);
    }

/* =========================== 定义要的实例，并且要对应的参数传递过来 ======================*/
    public static AllOrderFragment newInstant(int position) {
        // The list position is stored in the arguments under Contest.POSITION.
        AllOrderFragment fragment = new AllOrderFragment();
        // 传入需要的参数
        Bundle args = new Bundle();
        args.putInt(Contest.POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

/* ------------------ 页面开始加载的时候请求数据 ----*/
    @Override
    protected void requestData() {
        // Each entry starts again from page 1 and sets isInited, so a failure here shows the error
        // view instead of being ignored.
        super.requestData();
        // 每次从头进入的时候设置
        mCurrentPager = 1;
        isInited = true;
        mStateOrderLayout.showProgressView();
        // The request runs 800 ms later on the thread that built the Handler, while the progress
        // view is showing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mOrderPersent.getContentByPresenter(status, mCurrentPager);
            }
        }, 800);

    }

/* ------------------ 状态布局的停电联网失败将要进行的操作 ------------------*/
    @Override
    public void againLoadingData() {
        // Retries the page currently held in mCurrentPager, so a failed first load asks for the
        // same page again.
        mOrderPersent.getContentByPresenter(status, mCurrentPager);
    }

/* ---------------------- 下拉刷新的相关的动作---------------------------*/
    @Override
    public void onRefresh() {
        // Setting page 1 makes onSucceed replace the rows instead of appending them; isInited lets
        // a failed refresh show the error view.
        isInited = true;
        mCurrentPager = 1;
        mOrderPersent.getContentByPresenter(status, mCurrentPager);
    }

    @Override
    public void onLoadmore() {
    }

/* --------------------- 加载更多的接口---------------------------------*/
    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request; onErrorSecondRequest lowers it again. For
        // example, if page 2 fails the counter goes back to 1, and the next load-more asks for
        // page 2 again.
        mCurrentPager++;
        mOrderPersent.getSecondContentByPresenter(status, mCurrentPager);
    }

/*========== 取消订单的回调 ========================== */
    @Override
    public void cancelOrder(String order, int position) {
        // Used both by the adapter and by the white button on unpaid orders; the presenter passes
        // the same position to onSuccedCancleOrder.
        mOrderPersent.cancelOrderByPresenter(order, position);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdapter != null) {
            // The adapter's refresh timer runs only while the fragment is resumed; onPause and
            // onDestroy stop it.
            mAdapter.startRefreshTime();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAdapter != null) {
            mAdapter.cancelRefreshTime();
        }
    }

//弹出输入对话框确认收货的
    private void askEnterDeleteDialog(final String order_id, final int position) {
        // Asks the user to confirm that the goods have arrived; only the right-hand button sends
        // the receipt request.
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
                // On success, onSucceedReceive marks the row at this position with status 7.
                mOrderPersent.onReceiveByPresenter(order_id,position);
            }
        });
    }

/*  ------------------------- 从支付成功的界面数据返回回来进行支付成功状态改变 ------------------ */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //判断返回的回来的数据
        if (data != null && requestCode==  Contest.ALL) {
            // The row index comes back from the opened screen; it defaults to 0 when the extra is
            // missing.
            int position= data.getIntExtra(Contest.POSITION,0);
            // A Contest.RECHANGE result changes no status and only redraws the list.
            if (resultCode !=Contest.RECHANGE) {
                if (resultCode == Contest.PAY) {
                    // A payment result changes the row only when the screen reports state true.
                    boolean state=data.getBooleanExtra("state",false);
                    if(state) {
                        mAdapter.getData().get(position).setStatus(Contest.PAY);
                        mAdapter.notifyDataSetChanged();
                    }
                } else if (resultCode == Contest.RECEIVE) {
                    mAdapter.getData().get(position).setStatus(Contest.RECEIVE);
                } else if (resultCode == Contest.CANCEL) {
                    // A cancel result from the detail screen sends a cancel request for that row;
                    // the row is removed in onSuccedCancleOrder.
                    mOrderPersent.cancelOrderByPresenter(mAdapter.getData().get(position).getOrder_id()+"",position);
                }
            }
        // Runs for every handled Contest.ALL result so that any status change is drawn.
        mAdapter.notifyDataSetChanged();
       }
    }
/*----------------------展示空状态布局------------------------*/
    private void showEmptyView() {
        // Does nothing unless isAddTo() holds; while the empty view is shown, Give.NONE turns off
        // pulling.
        if (isAddTo()) {
            mAdapter.setEmptyView(getEmptyView(mRecyclerOrderContent, getString(R.string.mine_order_empty)));
            mSpingView.setGive(SpringView.Give.NONE);
            mSpingView.setType(SpringView.Type.FOLLOW);
        }
    }

/*------------------------------取消计时器倒计时------------------------*/
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            mAdapter.cancelRefreshTime();
        }
    }

/* --------------------展示监听事件开始进行相关的操作 ------------------------------*/
    class OnRecyclerViewItemClick extends OnItemClickListener {
        //recyclerview 本身的item的点击监听事件
        @Override
        public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            //跳转到相应的订单界面
            AllOrderInfotwo.ResultBean.OrdersListBean resultEntity = mAdapter.getData().get(i);
            // Passes the row index and koc so the detail screen can send the index back to
            // onActivityResult.
            Intent intent = new Intent(mActivity, OrderDetailActivity.class);
            intent.putExtra(Contest.ORDER_ID, resultEntity.getOrder_id());
            intent.putExtra(Contest.POSITION, i);
            intent.putExtra("koc",resultEntity.getKoc());
            startActivityForResult(intent, Contest.ALL);
        }
    }
/*---------------------recyclerview 的item 里面的各种按钮的点击事件的监听 --------------- */
    class OnRecyclerViewItemChildClick extends OnItemChildClickListener {
        @Override
        public void SimpleOnItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            // Each button's action depends on the row's numeric status; the same button does
            // different things for statuses 1, 2, 3, 5, 7 and 8.
            int status = mAdapter.getData().get(i).getStatus();
            String order_id = mAdapter.getData().get(i).getOrder_id() + "";
            switch (view.getId()) {
                case R.id.btn_order_button_cancel_white:
                    // Unpaid orders (status 1) are cancelled at once, with no confirmation dialog.
                    if (status ==1) {
                        cancelOrder(order_id, i);
                    }else if (status ==2){
                        showToast("退货退款");

                    }else if(status == 3||status ==5||status==7||status ==8){
                        Intent logister = new Intent(mActivity,CatLogisticsActivity.class);
                        logister.putExtra(Contest.ORDER_ID,order_id);
                        startActivity(logister);
                    }



                    break;
                case R.id.btn_order_button_trans_blue:


                    // Opened with Contest.ALL and no extras.
                    Intent intent = new Intent(mActivity, RchangeAgreeActivity.class);
                    startActivityForResult(intent,Contest.ALL);
                    break;
                case R.id.btn_order_button_evaluate_blue://点击评价
                        // Status 1 opens payment; the result returns as Contest.PAY with a state
                        // flag.
                        if (status ==1) {//去付款
                            String sn = mAdapter.getData().get(i).getSn();
                            final Long koc = mAdapter.getData().get(i).getKoc();
                            double order_amount = mAdapter.getData().get(i).getNeed_pay_money();
                            Intent payIntent = new Intent(mActivity, PayOrderActivity.class);
                            payIntent.putExtra("sn", sn);
                            payIntent.putExtra(Contest.PRICE, order_amount);
                            payIntent.putExtra("order_id",mAdapter.getData().get(i).getOrder_id());
                            // mY is 0 when koc is positive and 1 otherwise; for example, koc 5
                            // sends 0 and koc 0 sends 1.
                            if (koc>0) {
                                payIntent.putExtra("mY", 0);
                            }else {
                                payIntent.putExtra("mY", 1);
                            }
                            startActivityForResult(payIntent,Contest.ALL);
                        }else if(status ==3){
                            // Status 3 asks for a receipt confirmation before calling the
                            // presenter.
                            askEnterDeleteDialog(order_id,i);
                        }else if(status ==5) {
                            // Statuses 5 and 7 open RechangeApplyActivity, and status 2 opens
                            // AfterapplicationActivity. Each gets the order id and the row's item
                            // list as a Serializable under "list", and onActivityResult does not
                            // act on its Contest.ADDLBEL result.
                            Intent blueintent = new Intent(getActivity(), RechangeApplyActivity.class);
                            Bundle mBundle=new Bundle();
                            blueintent.putExtra("order_id",order_id+"");
                            mBundle.putSerializable("list", (Serializable) mAdapter.getData().get(i).getItemList());

                            blueintent.putExtras(mBundle);
                            startActivityForResult(blueintent,Contest.ADDLBEL);
                        } else if(status == 2) {
                            Intent blueintent = new Intent(getActivity(), AfterapplicationActivity.class);
                            Bundle mBundle=new Bundle();
                            blueintent.putExtra("order_id",order_id+"");
                            mBundle.putSerializable("list", (Serializable) mAdapter.getData().get(i).getItemList());
                            blueintent.putExtras(mBundle);
                            startActivityForResult(blueintent,Contest.ADDLBEL);
                        } else if(status ==7) {
                            Intent blueintent = new Intent(getActivity(), RechangeApplyActivity.class);
                            Bundle mBundle=new Bundle();
                            blueintent.putExtra("order_id",order_id+"");
                            mBundle.putSerializable("list", (Serializable) mAdapter.getData().get(i).getItemList());

                            blueintent.putExtras(mBundle);
                            startActivityForResult(blueintent,Contest.ADDLBEL);

                        }
                        break;
                case R.id.btn_order_button_send_green://点击提交
                    if (status ==2){//提醒发货
                        // For status 2 only a toast is shown, 800 ms later; no presenter call is
                        // made.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showToast("提醒发货");

                            }
                        }, 800);
                    }else if(status ==5){
                        mAdapter.getData().get(i).getOrder_id();
                        // Statuses 5 and 8 open the evaluation list for this order.
                        Intent intent1 = new Intent(mActivity,EvaluateListActivity.class);
                        intent1.putExtra("order_id",mAdapter.getData().get(i).getOrder_id());
                        startActivity(intent1);
                    }else if(status ==8) {
                        mAdapter.getData().get(i).getOrder_id();
                        Intent intent1 = new Intent(mActivity,EvaluateListActivity.class);
                        intent1.putExtra("order_id",mAdapter.getData().get(i).getOrder_id());
                        startActivity(intent1);
                    }

                    break;

                case R.id.lin_all_order1://相应布局的布局点击事期

                    // Opens the detail screen like a whole-row tap, but without the koc extra.
                    AllOrderInfotwo.ResultBean.OrdersListBean resultEntity = mAdapter.getData().get(i);
                    Intent intent1 = new Intent(mActivity, OrderDetailActivity.class);
                    intent1.putExtra(Contest.ORDER_ID, resultEntity.getOrder_id());
                    intent1.putExtra(Contest.POSITION, i);
                    startActivityForResult(intent1, Contest.ALL);
                    break;
            }
        }

    }

    /* -------------------- Presenter调用View 回调函数 --------------------*/
    class AllOrderSimpleView extends MineOrderSimpleView {
        // 数据请求成功
        @Override
        public void onSucceed(String info) {
            // Callbacks that arrive after isAddTo() turns false are dropped, so no views are
            // touched.
            if (isAddTo()) {
                // Clearing isInited means later first-load failures, such as a retry from the
                // error view, do not show the error view again.
                isInited = false;
                mSpingView.onFinishFreshAndLoad();
                mStateOrderLayout.showContentView();
                AllOrderInfotwo orderInfo = new Gson().fromJson(info, AllOrderInfotwo.class);

                // A null result or an empty order list shows the empty view and leaves the
                // existing rows as they are.
                if (orderInfo.getResult() == null || orderInfo.getResult().getOrdersList().size() == 0) {
                    showEmptyView();
                } else {
                    // Page 1 replaces the rows, and any later page is appended.
                    if (mCurrentPager == 1) {
                        mAdapter.setNewData(orderInfo.getResult().getOrdersList());
                    } else {
                        mAdapter.addData(orderInfo.getResult().getOrdersList());
                    }
                    // Stops load-more once the current page reaches the server's total; for
                    // example, with totalPage 3, loading page 3 ends it.
                    if (mCurrentPager >= orderInfo.getResult().getTotalPage()) {
                        mAdapter.loadComplete();
                    }
                }

            }
        }

        // 数据请求失败
        @Override
        public void onError(String errorInfo) {
            // Errors are shown only while a first load or a refresh is pending; otherwise they are
            // ignored.
            if (isInited) {
                mStateOrderLayout.showErrorView();
            }

        }

        // 刷新成功,更多成功的
        @Override
        public void onSucceedSecondRequest(String responseData) {
            if (isAddTo()) {
                AllOrderInfotwo orderInfo = new Gson().fromJson(responseData, AllOrderInfotwo.class);
                // A missing result ends load-more without adding rows.
                if (orderInfo.getResult() == null) {
                    mAdapter.loadComplete();
                    return;
                }
               // Load-more replies always append, since they follow a page greater than 1.
               mAdapter.addData(orderInfo.getResult().getOrdersList());
               if(mCurrentPager>=orderInfo.getResult().getTotalPage()){
                   mAdapter.loadComplete();
               }
            }
        }

        // 刷新失败,更多失败的
        @Override
        public void onErrorSecondRequest(String errorInfo) {
            // Undoes the increment from onLoadMoreRequested, so the failed page is asked for again
            // on retry.
            mCurrentPager--;
            if (isAddTo()){
                mAdapter.showLoadMoreFailedView();
            }
        }

        //确认收货的时候必须要有回调过来
        @Override
        public void onSucceedReceive(BaseInfo info,int position) {
            showToast(info.getMsg());
            //通知订单已确认收货
            EventBus.getDefault().post(new AffirmOrderbus(1,position));
            // After the receipt is confirmed, the row shows status 7.
            mAdapter.getData().get(position).setStatus(7);
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onErrorReceive(String errorInfo) {
            showToast(errorInfo);
        }

        //取消订单成功了的
        @Override
        public void onSuccedCancleOrder(BaseInfo info,int position) {
            showToast(info.getMsg());
            // Removes the row at the position given by the cancel request; when the last row goes,
            // the empty view is shown.
            mAdapter.remove(position);
            if(mAdapter.getData().size()==0) {
                showEmptyView();
            }
        }

        @Override
        public void onErrorCancleOrder(String errorInfo) {
            showToast(errorInfo);
        }

        @Override
        public void onSucceedWarmSent(BaseInfo info) {
        }

        @Override
        public void onErrorWarmSent(String errorInfo) {
        }
    }
}
