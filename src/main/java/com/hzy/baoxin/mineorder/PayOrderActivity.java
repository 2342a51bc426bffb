/*
 * Lets the user pay one order by wallet balance, Alipay or WeChat, showing the amount, the order
 * number and the available balance. init reads the order from the intent extras and either shows a
 * balance passed in or requests it. The confirm button goes through pay, which sends balance
 * payments to the password page and online payments to the presenter. The presenter's callbacks on
 * PayView then call checkPaid, which asks the server for the order status and opens the success
 * page only when that status counts as paid. A PayState event makes this page return a paid result
 * and close.
 */
package com.hzy.baoxin.mineorder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import base.callback.BaseCallBack;
import butterknife.BindView;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.base.requestcallback.DialogCallback;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.event.PayState;
import com.hzy.baoxin.info.AlipayInfo;
import com.hzy.baoxin.info.MyPurseInfo;
import com.hzy.baoxin.info.OrderDetailInfo;
import com.hzy.baoxin.info.WechatInfo;
import com.hzy.baoxin.mineorder.enterorder.PayPasswdActivity;
import com.hzy.baoxin.minepurse.MinepurseModel;
import com.lzy.okhttputils.OkHttpUtils;

import java.text.DecimalFormat;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;

/**
 * 订单支付：显示应付金额，选择零钱、支付宝或微信支付
 * 零钱支付进入输入支付密码页；支付宝 / 微信向服务端取支付信息后，以服务端的订单状态为准，
 * 服务端确认已付款才进入支付成功页，否则订单仍为待付款
 */
public class PayOrderActivity extends BaseActivity {

    @BindView(R.id.tv_pay_order_price)
    TextView mTvPayOrderPrice;
    @BindView(R.id.tv_pay_order_sn)
    TextView mTvPayOrderSn;
    @BindView(R.id.rg_pay_order_method)
    RadioGroup mRgPayOrderMethod;
    @BindView(R.id.rb_pay_order_balance)
    RadioButton mRbPayOrderBalance;
    @BindView(R.id.rb_pay_order_alipay)
    RadioButton mRbPayOrderAlipay;
    @BindView(R.id.rb_pay_order_wechat)
    RadioButton mRbPayOrderWechat;
    @BindView(R.id.tv_pay_order_balance)
    TextView mTvPayOrderBalance;
    @BindView(R.id.btn_pay_order_confirm)
    Button mBtnPayOrderConfirm;

    /**
     * Two fixed decimals for every amount shown, e.g. 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    private final DecimalFormat mMoneyFormat = new DecimalFormat("0.00");
    private String mSn;
    private double mPrice;
    /**
     * Zero means no usable order id arrived; balance payment then needs mY to be 3, and the paid
     * check is skipped.
     */
    private int mOrderId;
    /** 订单类型：3 为套餐（代理合作）订单，按订单编号支付 */
    private int mY;
    /** 零钱余额，未取到时为 -1 */
    private double mBalance = -1;
    private MineOrderPresenter mPresenter;

    @Override
    public int setLayout() {
        return R.layout.activity_pay_order;
    }

    @Override
    public void initToolbar() {
        setToolbar("订单支付");
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        mSn = intent.getStringExtra("sn");
        mPrice = intent.getDoubleExtra(Contest.PRICE, 0);
        mY = intent.getIntExtra("mY", 0);
        // The id may arrive as a number or as text, so it is read through readOrderId; getIntExtra
        // would return 0 for a String value.
        mOrderId = readOrderId(intent.getExtras());

        mTvPayOrderPrice.setText("¥" + mMoneyFormat.format(mPrice));
        mTvPayOrderSn.setText("订单编号：" + (mSn == null ? "" : mSn));
        // Balance starts selected, so the method check in pay normally finds a checked button.
        mRbPayOrderBalance.setChecked(true);
        mBtnPayOrderConfirm.setOnClickListener(this);
        // The presenter reports to PayView, which is how online payment results come back into
        // this activity.
        mPresenter = new MineOrderPresenter(new PayView(), this);

        // A balance passed in by the caller skips the network request; text that is not a number
        // falls back to loading it.
        String yprice = intent.getStringExtra("yprice");
        if (!TextUtils.isEmpty(yprice)) {
            try {
                showBalance(Double.parseDouble(yprice));
            } catch (NumberFormatException e) {
                loadBalance();
            }
        } else {
            loadBalance();
        }
    }

    /** 订单 id 有的页面按 int 传，有的按 String 传 */
    private static int readOrderId(Bundle extras) {
        // No extras, or an id that is missing, of another type or not a whole number, all give 0;
        // for example " 42 " gives 42 after trimming, while "42a" gives 0.
        if (extras == null) {
            return 0;
        }
        Object value = extras.get(Contest.ORDER_ID);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    /** 取零钱余额 */
    private void loadBalance() {
        new MinepurseModel(this).MinepurseByModel(new BaseCallBack<MyPurseInfo>() {
            @Override
            public void onSucceed(MyPurseInfo info) {
                // A reply without a result leaves the balance at -1, which makes payByBalance skip
                // its balance check.
                if (info != null && info.getResult() != null) {
                    showBalance(info.getResult().getYprice());
                }
            }

            @Override
            public void onError(String errorInfo) {
                mTvPayOrderBalance.setText("零钱余额获取失败");
            }
        });
    }

    private void showBalance(double balance) {
        mBalance = balance;
        mTvPayOrderBalance.setText("可用零钱 ¥" + mMoneyFormat.format(balance));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.btn_pay_order_confirm) {
            pay();
        }
    }

    private void pay() {
        // Every payment way needs the order number, so a missing one stops here before any method
        // is tried.
        if (TextUtils.isEmpty(mSn)) {
            showToast("订单信息有误");
            return;
        }
        int checkedId = mRgPayOrderMethod.getCheckedRadioButtonId();
        if (checkedId == R.id.rb_pay_order_balance) {
            payByBalance();
        } else if (checkedId == R.id.rb_pay_order_alipay) {
            mPresenter.selectAlipayByPresenter(mSn, mY);
        } else if (checkedId == R.id.rb_pay_order_wechat) {
            mPresenter.selectWechatByPresenter(mSn, mY);
        } else {
            showToast("请选择支付方式");
        }
    }

    /** 零钱支付：余额足够时进入输入支付密码页 */
    private void payByBalance() {
        // The check runs only when the balance is known; with -1 the password page opens anyway.
        // Example: balance 10.00 and price 12.50 stops here, while 12.50 and 12.50 goes on.
        if (mBalance >= 0 && mBalance < mPrice) {
            showToast("零钱余额不足，请选择其他支付方式");
            return;
        }
        // Type 3 orders are paid by order number, so only other types need a nonzero order id.
        if (mY != 3 && mOrderId == 0) {
            showToast("订单信息有误");
            return;
        }
        Intent intent = new Intent(this, PayPasswdActivity.class);
        // The password page reads these extras, so the key names and the value 3 must match what
        // that page expects.
        intent.putExtra("ispsswod", 3);
        intent.putExtra("orderId", mOrderId);
        intent.putExtra("sn", mSn);
        intent.putExtra("Price", mPrice);
        intent.putExtra("mY", mY);
        startActivity(intent);
    }

    /**
     * 支付宝 / 微信支付信息取到后，向服务端查询订单是否已付款
     */
    private void checkPaid(final String payWay) {
        // Without an order id the status cannot be asked, so the user gets the unpaid notice.
        if (mOrderId == 0) {
            showPayUnfinished();
            return;
        }
        OkHttpUtils.post("http://www.shop.example/api/order/yz_order_detail.do")
                .tag(this)
                .params(Contest.ORDER_ID, mOrderId)
                .execute(new DialogCallback<OrderDetailInfo>(this, OrderDetailInfo.class) {
                    @Override
                    public void onSuccess(OrderDetailInfo info, Call call, Response response) {
                        OrderDetailInfo.ResultBean result = info.getResult();
                        // A missing result or order detail counts as unpaid, the same as an unpaid
                        // status.
                        if (result != null && result.getOrder_detail() != null
                                && isPaid(result.getOrder_detail().getStatus())) {
                            Intent intent = new Intent(PayOrderActivity.this, PaymentsuccessActivity.class);
                            intent.putExtra("orderid", mOrderId);
                            intent.putExtra("zhif", payWay);
                            intent.putExtra("Price", mPrice);
                            startActivity(intent);
                        } else {
                            showPayUnfinished();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The base callback's error handling runs first, then the user gets the
                        // same unpaid notice as for an unpaid status.
                        super.onError(call, response, e);
                        showPayUnfinished();
                    }
                });
    }

    /** 0、1 待付款，6 已取消，其余状态都已付款 */
    private static boolean isPaid(int status) {
        // Example: status 2 gives true; 0, 1 and 6 give false; any other number counts as paid.
        return status != 0 && status != 1 && status != 6;
    }

    private void showPayUnfinished() {
        showToast("支付未完成，订单仍为待付款，可在我的订单中继续支付");
    }

    /** 支付成功页打开后，关闭本页并告诉上一页已付款 */
    @Subscribe
    public void onEventMainThread(PayState event) {
        // The caller receives result code Contest.PAY with state true, then this page closes.
        Intent data = new Intent();
        data.putExtra("state", true);
        setResult(Contest.PAY, data);
        finish();
    }

    /**
     * Receives the presenter's results for the two online methods; callbacks not overridden keep
     * MineOrderSimpleView's behaviour.
     */
    class PayView extends MineOrderSimpleView {

        @Override
        public void onSucceedGetAlipayInfo(AlipayInfo info) {
            // The label passed here is what the success page shows as the payment way.
            checkPaid("支付宝支付");
        }

        @Override
        public void onErrorGetAlipayInfo(String errorInfo) {
            // The server's message is shown when present; otherwise a generic failure text is
            // shown.
            showToast(TextUtils.isEmpty(errorInfo) ? "支付宝支付失败" : errorInfo);
        }

        @Override
        public void onSucceedGetWechatInfo(WechatInfo info) {
            checkPaid("微信支付");
        }

        @Override
        public void onErrorGetWechatInfo(String errorInfo) {
            showToast(TextUtils.isEmpty(errorInfo) ? "微信支付失败" : errorInfo);
        }
    }
}
