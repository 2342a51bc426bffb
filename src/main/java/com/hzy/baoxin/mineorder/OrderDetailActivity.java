/*
 * Shows one order's details, fetched from the server by the order id passed in the launching
 * intent, and turns the order's status into a label, a set of visible action buttons and, for
 * unpaid orders, a 30-minute payment countdown. The server response flows through setInfo, which
 * fills the views and then calls checkState. checkState decides which buttons appear and sets
 * isPayState. onClick then reads mState to decide what the shared blue button does. Results go
 * back to the caller through setResult with the list position, and finish() may replace that
 * result with Contest.PAY.
 */
package com.hzy.baoxin.mineorder;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.base.requestcallback.DialogCallback;
import com.hzy.baoxin.catlogistics.CatLogisticsActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.event.AffirmOrderbus;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.OrderDetailInfo;
import com.hzy.baoxin.productdetail.ProductDetailActivity;
import com.hzy.baoxin.publishevaluate.EvaluateListActivity;
import com.hzy.baoxin.rechange.AfterapplicationActivity;
import com.hzy.baoxin.rechange.RchangeAgreeActivity;
import com.hzy.baoxin.rechange.RechangeApplyActivity;
import com.hzy.baoxin.ui.activity.BxSevesActivity;
import com.hzy.baoxin.util.TimeUtil;
import com.hzy.baoxin.view.ListView4ScrollView;
import com.hzy.baoxin.view.UIAlertView;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单详情界面
 */

public class OrderDetailActivity extends BaseActivity implements OrderDetailAdapter.RechangeClickListener {
    /**
     * Set to 0 when this screen initialises and back to 1 in finish(), so it reads 0 only while a
     * detail screen is open.
     */
    public static int isOpenState = 1;
    @BindView(R.id.gdv_order_detail_list)
    ListView4ScrollView mGdvOrderDetailList;
    @BindView(R.id.tv_order_detail_state)
    TextView mTvOrderDetailState;
    @BindView(R.id.tv_order_detail_number)
    TextView mTvOrderDetailNumber;
    @BindView(R.id.tv_order_detail_time)
    TextView mTvOrderDetailTime;
    @BindView(R.id.tv_order_detail_sum_price)
    TextView mTvOrderDetailSumPrice;
    @BindView(R.id.tv_order_detail_reduce_price)
    TextView mTvOrderDetailReducePrice;
    @BindView(R.id.tv_order_detail_trans)
    TextView mTvOrderDetailTrans;
    @BindView(R.id.tv_order_detail_state_next)
    TextView mTvOrderDetailStateNext;

    @BindView(R.id.tv_order_detail_name)
    TextView mTvOrderDetailName;
    @BindView(R.id.tv_order_detail_phone)
    TextView mTvOrderDetailPhone;
    @BindView(R.id.tv_order_detail_address_detail)
    TextView mTvOrderDetailAddressDetail;
    @BindView(R.id.btn_order_button_trans_blue)
    Button mBtnOrderButtonTransBlue;
    @BindView(R.id.btn_order_button_cancel_white)
    Button mBtnOrderButtonCancelWhite;
    @BindView(R.id.btn_order_button_evaluate_blue)
    Button mBtnOrderButtonEvaluateBlue;
    @BindView(R.id.btn_order_button_send_green)
    Button mBtnOrderButtonSendGreen;
    @BindView(R.id.tv_order_detail_company)
    TextView mTvOrderDetailCompany;
    @BindView(R.id.lin_order_detail_company)
    LinearLayout linOrderDetailCompany;
    @BindView(R.id.tv_order_detail_trans_price)
    TextView mTvOrderDetailTransPrice;
    @BindView(R.id.lin_order_detail_service)
    LinearLayout mLinOrderDetailService;
    @BindView(R.id.tv_order_detail_price)
    TextView mTvOrderDetailPrice;
    @BindView(R.id.lin_order_detail_reduce_price)
    LinearLayout linOrderDetailReducePrice;
    @BindView(R.id.cv_countdownView)
    CountdownView mCvCountdownView;
    @BindView(R.id.ll_count_time)
    LinearLayout mLlCountTime;
    @BindView(R.id.ll_all_order_bottom)
    LinearLayout mLlAllOrderBottom;
    @BindView(R.id.btn_order_button_evaluate_green)
    Button btnOrderButtonEvaluateGreen;
    @BindView(R.id.lin_koc_order)
    LinearLayout linKocOrder;
    @BindView(R.id.lin_order_detail)
    LinearLayout linOrderDetail;
    @BindView(R.id.tv_ship_name)
    TextView tvShipName;
    @BindView(R.id.tv_ship_day)
    TextView tvShipDay;
    @BindView(R.id.tv_ship_mobile)
    TextView tvShipMobile;
    @BindView(R.id.tv_shipping_type)
    TextView tvShippingType;
    /**
     * Created with the activity, so it posts to the thread the activity was built on; the
     * countdown timer thread relies on it to reach the views.
     */
    private Handler mHandler = new Handler();
    private Runnable mRefreshTimeRunnable;
    private int mOrder_id;
    private int mState;
    /**
     * Holds the "koc" extra, 0 when absent; a positive value hides the after-sale and evaluate
     * buttons and sends "i" as 0 to the product page.
     */
    private Long log;
    private String ifs;
    /**
     * Set true for states 2, 3, 5 and 8 and after a successful payment; finish() then reports
     * Contest.PAY to the caller.
     */
    private boolean isPayState = false;
    private MineOrderPresenter mOrderPersent;
    private WaitReceiveView mWaitReceiveView;
    private List<OrderDetailInfo.ResultBean.OrderDetailBean> orderItem = new ArrayList<>();
    private OrderDetailInfo.ResultBean.OrderDetailBean mOrderDetail;
    private Timer mTimer;
    /**
     * Payment window in milliseconds: 1,800,000 ms is 30 minutes after the order's creation time.
     */
    private final long timeFinal = 1800000;
    /**
     * True when no countdown timer is running; startRefreshTime checks it so only one timer is
     * started.
     */
    private boolean isCancel = true;
    /**
     * Absolute deadline in epoch milliseconds: creation time plus timeFinal.
     */
    private long endTime;
    /**
     * Row index in the caller's list, sent back with every result and event so the caller can
     * update that row.
     */
    private int position;

    @Override
    public int setLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void init() {
        isOpenState = 0;
        // Falls back to 0 when the extra is missing, and that id is then sent to the server as is.
        mOrder_id = getIntent().getIntExtra(Contest.ORDER_ID, 0);
        log = getIntent().getLongExtra("koc", 0);
        ifs = getIntent().getStringExtra("ifs");

        position = getIntent().getIntExtra(Contest.POSITION, 0);
        mWaitReceiveView = new WaitReceiveView();
        // The presenter reports the confirm-receipt outcome to WaitReceiveView, which posts an
        // event and closes this screen.
        mOrderPersent = new MineOrderPresenter(mWaitReceiveView, this);
        getDetailInfo(mOrder_id);
    }

    /**
     * Posts the order id and hands the parsed OrderDetailInfo to setInfo; it is called again from
     * onActivityResult to reload after payment or an after-sale request.
     */
    private void getDetailInfo(int order_id) {
        PostRequest orderdetail = OkHttpUtils.post("http://www.shop.example/api/order/yz_order_detail.do")
                .tag(mContext)
                .params(Contest.ORDER_ID, order_id);
        orderdetail.execute(new DialogCallback<OrderDetailInfo>(this, OrderDetailInfo.class) {
            @Override
            public void onSuccess(OrderDetailInfo orderDetailInfo, Call call, Response response) {
                setInfo(orderDetailInfo);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                showErrorDialog("服务器数据错误");
            }
        });
    }

    @Override
    protected void diaDoRight() {
        super.diaDoRight();
        finish();
    }

    /**
     * Fills every view from the response. The status must be stored in mState before checkState
     * runs, because the label and button visibility both depend on it.
     */
    private void setInfo(OrderDetailInfo orderDetailInfo) {
        mOrderDetail = orderDetailInfo.getResult().getOrder_detail();
        mTvOrderDetailName.setText(mOrderDetail.getShip_name());
        mTvOrderDetailPhone.setText(mOrderDetail.getShip_mobile());
        mTvOrderDetailTransPrice.setText(mOrderDetail.getShipping_amount() + "");
        // A null or empty invoice title means no invoice was requested.
        if (orderDetailInfo.getResult().getTitle() == null || orderDetailInfo.getResult().getTitle().equals(""))
            mTvOrderDetailCompany.setText("不开发票");
        else
            mTvOrderDetailCompany.setText(orderDetailInfo.getResult().getTitle() + "");
        orderItem.add(orderDetailInfo.getResult().getOrder_detail());
        // Shadows the field of the same name; the adapter and the item-click handler both use this
        // list of order items.
        final List<OrderDetailInfo.ResultBean.ItemListBean> orderItem = orderDetailInfo.getResult().getItemList();
        mTvOrderDetailNumber.setText("订单编号:" + mOrderDetail.getSn());
        mTvOrderDetailTime.setText("订单日期:" + mOrderDetail.getCreate_time());
        // A non-null store id marks a store pickup order: the pickup block is shown with the
        // pickup day and store, and the delivery address block is hidden.
        if (mOrderDetail.getStore_id() != null) {
            linKocOrder.setVisibility(View.VISIBLE);
            mTvOrderDetailAddressDetail.setVisibility(View.GONE);
            linOrderDetail.setVisibility(View.GONE);
            tvShipName.setText(mOrderDetail.getShip_name());
            tvShipDay.setText("自提时间 :" + mOrderDetail.getShip_day());
            tvShippingType.setText("提货店铺 :" + mOrderDetail.getShipping_type());
            tvShipMobile.setText(mOrderDetail.getShip_mobile());
        } else {
            mTvOrderDetailAddressDetail.setVisibility(View.VISIBLE);
            linOrderDetail.setVisibility(View.VISIBLE);
            mTvOrderDetailAddressDetail.setText(mOrderDetail.getShipping_area() + mOrderDetail.getShip_addr());
        }
        mState = mOrderDetail.getStatus();
        mTvOrderDetailState.setText(checkState());
        mTvOrderDetailSumPrice.setText(mOrderDetail.getNeed_pay_money() + "");
        mTvOrderDetailReducePrice.setText(mOrderDetail.getDiscount() + "");
        mTvOrderDetailTrans.setText(mOrderDetail.getShipping_type());
        final OrderDetailAdapter adapter = new OrderDetailAdapter(mContext, orderItem, R.layout.item_order_list, mState);
        mGdvOrderDetailList.setAdapter(adapter);
        mGdvOrderDetailList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mContext, ProductDetailActivity.class);
                // The click position indexes straight into the item list, so item i in the list
                // view is goods entry i.
                int goods_id = orderItem.get(i).getGoods_id();
                System.out.println("goods_id=" + goods_id);
                intent.putExtra(Contest.GOODS_ID, goods_id);
                if (log > 0){
                    intent.putExtra("i",0);
                }else
                    intent.putExtra("i",1);
                mContext.startActivity(intent);
            }
        });
        adapter.setRechangeClickListener(this);

        // A positive koc value is a points order: discount and invoice rows are hidden and the
        // price is shown as points.
        if (mOrderDetail.getKoc() > 0) {
            linOrderDetailReducePrice.setVisibility(View.GONE);
            linOrderDetailCompany.setVisibility(View.GONE);
            mTvOrderDetailPrice.setText(mOrderDetail.getKoc() + "积分");
        } else {
            mTvOrderDetailPrice.setText("￥" + mOrderDetail.getGoods_amount());
        }

        // The converted timestamp is in seconds, so it is multiplied by 1000 to compare with
        // System.currentTimeMillis.
        long create_time = Long.parseLong(TimeUtil.date2TimeStamp(mOrderDetail.getCreate_time(), "yyyy-MM-dd HH:mm:ss")) * 1000;
        long currentTime = System.currentTimeMillis();
        // The countdown runs only for unpaid orders (state 1) still inside the window. Example:
        // created at 12:00:00 and opened at 12:10:00, endTime is 12:30:00, so 20 minutes are
        // shown; if opened at 12:31:00, the countdown is hidden.
        if (mState != 1 || create_time + timeFinal < currentTime){
            mLlCountTime.setVisibility(View.INVISIBLE);
        }else {
            endTime = create_time + timeFinal;
            startRefreshTime();
        }
    }

    @Override
    public void initToolbar() {
        setToolbar("订单详情");
    }

    /**
     * Maps the status code to its label and shows the matching buttons. It only makes buttons
     * visible or gone, so it relies on the layout's defaults for any button a state does not
     * mention. An unlisted code returns an empty label.
     */
    public String checkState() {
        String stateStr = "";
        switch (mState) {
            case 1:
                stateStr = "待付款";
                mBtnOrderButtonEvaluateBlue.setVisibility(View.VISIBLE);
                mBtnOrderButtonEvaluateBlue.setText("去付款");
                mBtnOrderButtonCancelWhite.setVisibility(View.VISIBLE);
                mBtnOrderButtonCancelWhite.setText("取消订单");
                break;
            case 2:
                // For a points order, state 2 hides both buttons first, but the reminder button is
                // made visible again a few lines below.
                if (mOrderDetail.getKoc() > 0) {
                    mBtnOrderButtonSendGreen.setVisibility(View.GONE);
                    mBtnOrderButtonEvaluateBlue.setVisibility(View.GONE);
                } else
                    mBtnOrderButtonEvaluateBlue.setVisibility(View.VISIBLE);
                isPayState = true;
                stateStr = "待发货";
                mBtnOrderButtonSendGreen.setText("提醒发货");
                mBtnOrderButtonSendGreen.setVisibility(View.VISIBLE);
                mBtnOrderButtonEvaluateBlue.setText("申请售后");
                mBtnOrderButtonEvaluateBlue.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.select_normal_blue_press_radiustwo));
                mBtnOrderButtonSendGreen.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.select_normal_blue_press_radiustwo));
                break;
            case 3:
                isPayState = true;
                stateStr = "待收货";
                mBtnOrderButtonTransBlue.setVisibility(View.VISIBLE);
                mBtnOrderButtonEvaluateBlue.setVisibility(View.VISIBLE);
                mBtnOrderButtonEvaluateBlue.setText("确认收货");
                break;
            case 5:
                if (log > 0){
                    mBtnOrderButtonEvaluateBlue.setVisibility(View.GONE);
                    btnOrderButtonEvaluateGreen.setVisibility(View.GONE);
                }else {
                    mBtnOrderButtonEvaluateBlue.setVisibility(View.VISIBLE);
                    btnOrderButtonEvaluateGreen.setVisibility(View.VISIBLE);
                }
                stateStr = "交易完成";
                isPayState = true;
                mBtnOrderButtonTransBlue.setVisibility(View.VISIBLE);
                mCvCountdownView.setVisibility(View.GONE);
                mBtnOrderButtonEvaluateBlue.setText("申请售后");
                mBtnOrderButtonEvaluateBlue.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.select_normal_blue_press_radiustwo));
                break;
            case 6:
                stateStr = "订单取消";
                break;
            case 7:
                stateStr = "申请售后";
                break;
            case 8:
                if (log > 0)
                    btnOrderButtonEvaluateGreen.setVisibility(View.GONE);
                else
                    btnOrderButtonEvaluateGreen.setVisibility(View.VISIBLE);
                stateStr = "已完成";
                isPayState = true;
                mBtnOrderButtonTransBlue.setVisibility(View.VISIBLE);
                break;
        }
        return stateStr;
    }

    /**
     * Every result intent carries the list position, so the caller knows which row changed.
     */
    @Override
    @OnClick({R.id.lin_order_detail_service, R.id.btn_order_button_cancel_white, R.id.btn_order_button_trans_blue, R.id.btn_order_button_evaluate_blue, R.id.btn_order_button_send_green, R.id.btn_order_button_evaluate_green})
    public void onClick(View view) {
        super.onClick(view);
        mOrderDetail.getStatus();
        Intent intent = new Intent();
        intent.putExtra(Contest.POSITION,position);
        switch (view.getId()) {
            case R.id.lin_order_detail_service:
                startActivity(new Intent(this, BxSevesActivity.class));
                break;
            case R.id.btn_order_button_cancel_white:
                // The caller receives Contest.CANCEL with the position. If isPayState is already
                // true, finish() then replaces it with Contest.PAY, since the last setResult wins.
                setResult(Contest.CANCEL, intent);
                finish();
                break;
            case R.id.btn_order_button_trans_blue:
                Intent logister = new Intent(this, CatLogisticsActivity.class);
                logister.putExtra(Contest.ORDER_ID, mOrderDetail.getOrder_id() + "");
                startActivity(logister);
                break;
            // This one button has a different action for each status: pay for 0 and 1, confirm
            // receipt for 3, and after-sale for 2 and 5, each through a different screen.
            case R.id.btn_order_button_evaluate_blue:
                if (mState == 1) {//去付款
                    String orderId = mOrderDetail.getOrder_id() + "";
                    double order_amount = mOrderDetail.getOrder_amount();
                    Intent payIntent = new Intent(mContext, PayOrderActivity.class);
                    payIntent.putExtra("sn", mOrderDetail.getSn());
                    // When "ifs" was passed, the order id goes out as the int from the intent;
                    // otherwise it goes out as a String from the fetched detail, so
                    // PayOrderActivity receives the extra in either type.
                    if (!TextUtils.isEmpty(ifs))
                        payIntent.putExtra(Contest.ORDER_ID, mOrder_id);
                    else payIntent.putExtra(Contest.ORDER_ID, orderId);
                    payIntent.putExtra(Contest.PRICE, order_amount);
                    // The payment screen's answer arrives in onActivityResult under Contest.ALL.
                    startActivityForResult(payIntent, Contest.ALL);
                }else if (mState == 5) {//申请售后
                    Intent blueintent = new Intent(this, RechangeApplyActivity.class);
                    Bundle mBundle = new Bundle();
                    blueintent.putExtra("order_id", mOrderDetail.getOrder_id() + "");
                    blueintent.putExtras(mBundle);
                    startActivity(blueintent);
                }else if (mState == 0) {//去付款
                    String orderId = mOrderDetail.getOrder_id() + "";
                    double order_amount = mOrderDetail.getOrder_amount();
                    Intent payIntent = new Intent(mContext, PayOrderActivity.class);
                    payIntent.putExtra("sn", mOrderDetail.getSn());
                    payIntent.putExtra(Contest.ORDER_ID, orderId);
                    payIntent.putExtra(Contest.PRICE, order_amount);
                    startActivityForResult(payIntent, Contest.ALL);
                }else if (mState == 3) {//确认收货
                    askEnterDeleteDialog(mOrderDetail.getOrder_id() + "", position);
                }else if (mState == 2) {//申请售后
                    Intent blueintent = new Intent(this, AfterapplicationActivity.class);
                    Bundle mBundle = new Bundle();
                    blueintent.putExtra("order_id", mOrderDetail.getOrder_id() + "");
                    blueintent.putExtras(mBundle);
                    startActivity(blueintent);
                }
                break;
            case R.id.btn_order_button_send_green:
                // Only shows a toast after 800 ms; no request is sent.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showToast("提醒成功");
                    }
                }, 800);
                break;
            case R.id.btn_order_button_evaluate_green:
                Intent evaluateIntent = new Intent(this, EvaluateListActivity.class);
                // Passed as an int here, unlike the String order id given to the after-sale
                // screens.
                evaluateIntent.putExtra("order_id", mOrderDetail.getOrder_id());
                startActivity(evaluateIntent);
                break;
        }
    }

    /**
     * Confirms receipt only after the user taps the right-hand button; the presenter then calls
     * back into WaitReceiveView with the same position.
     */
    private void askEnterDeleteDialog(final String order_id, final int i) {
        final UIAlertView delDialog = new UIAlertView(this, "温馨提示", "请您确定已经收到货物再执行此操作!", "取消", "确定");
        delDialog.show();

        delDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
            @Override
            public void doLeft() {
                delDialog.dismiss();
            }

            @Override
            public void doRight() {
                delDialog.dismiss();

                mOrderPersent.onReceiveByPresenter(order_id,i);
            }
        });
    }

    /**
     * Starts a Timer that fires every 10 ms on a background thread. Each tick posts
     * mRefreshTimeRunnable to mHandler so the countdown view is updated on the handler's thread.
     * Any older timer is cancelled before a new one is created.
     */
    public void startRefreshTime() {
        if (isCancel) {
            if (mTimer != null) {
                mTimer.cancel();
            }
            isCancel = false;
            mTimer = new Timer();
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mHandler.post(mRefreshTimeRunnable);
                }
            }, 0, 10);
        }
    }

    /**
     * Stops the timer and also removes runnables already queued on the handler, so no tick can
     * finish the screen after cancellation.
     */
    public void cancelRefreshTime() {
        isCancel = true;
        if (mTimer != null)
            mTimer.cancel();
        mHandler.removeCallbacks(mRefreshTimeRunnable);
    }

    {
        // Each tick checks the deadline. Once it is passed, the order is reported to the caller as
        // cancelled with its position and the screen closes; otherwise the remaining time is
        // shown.
        mRefreshTimeRunnable = new Runnable() {
            @Override
            public void run() {
                long currentTime = System.currentTimeMillis();
                if (currentTime >= endTime) {
                    Intent intent = new Intent();
                    intent.putExtra(Contest.POSITION, position);
                    setResult(Contest.CANCEL, intent);
                    finish();
                } else refreshTime(endTime);
            }
        };
    }

    /**
     * The remaining time is clamped at 0 so the countdown view never receives a negative value.
     */
    private void refreshTime(long endTime) {
        long currentTime = System.currentTimeMillis();
        long time = endTime - currentTime;
        Log.e("debug", time + "");
        if (time < 0)
            time = 0;
        mCvCountdownView.updateShow(time);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Contest.ALL covers both the payment screen and the after-sale agreement screen. RECHANGE
        // reloads using the fetched order id, while PAY marks the order as paid and reloads using
        // the id from the launching intent.
        if (requestCode==Contest.ALL){
            if (resultCode==Contest.RECHANGE){
                int order_id = mOrderDetail.getOrder_id();
                getDetailInfo(order_id);
            }else if (resultCode==Contest.PAY){
                isPayState = true;
                getDetailInfo(mOrder_id);
            }
        }
    }

    /**
     * Called by the adapter when an item's after-sale action is chosen; it opens the agreement
     * screen for that item, and its result returns through onActivityResult.
     */
    @Override
    public void rechange(int goods_id, double price, int num) {
        Intent intent = new Intent(mContext, RchangeAgreeActivity.class);
        intent.putExtra(Contest.GOODS_ID, goods_id);
        intent.putExtra(Contest.PRICE, price);
        intent.putExtra(Contest.NUMBER, num);
        intent.putExtra(Contest.ORDER_ID, mOrderDetail.getOrder_id());
        startActivityForResult(intent, Contest.ALL);
    }

    /**
     * Receives the presenter's confirm-receipt callbacks. On success it broadcasts the order id
     * and position on EventBus so other screens can update, then closes; on failure it only shows
     * the message.
     */
    class WaitReceiveView extends MineOrderSimpleView {
        @Override
        public void onSucceedReceive(BaseInfo info, int position) {
            EventBus.getDefault().post(new AffirmOrderbus(mOrder_id, position));
            showToast(info.getMsg());
            finish();
        }

        @Override
        public void onErrorReceive(String errorInfo) {
            showToast(errorInfo);
        }
    }

    /**
     * Also runs on countdown expiry and on the cancel button. It resets isOpenState and stops the
     * timer, and sets Contest.PAY whenever isPayState is true.
     */
    @Override
    public void finish() {
        isOpenState = 1;
        if (mTimer != null)
            cancelRefreshTime();
        if (isPayState) {
            Intent intent = new Intent();
            setResult(Contest.PAY, intent);
            super.finish();
        } else
            super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and click handlers to this activity; setInfo and
        // checkState write to those fields, so binding has to happen before they run.
        ButterKnife.bind(this);
    }
}
