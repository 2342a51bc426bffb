/*
 * Shows the result of a finished payment: the amount, the payment way, and buttons to open the
 * order detail or return home. init reads the order id, way label and price from extras, then
 * posts PayState and Topupbus on the default event bus for subscribed pages; the payment page
 * closes itself on PayState. Each button leaves this page after starting its target screen.
 */
package com.hzy.baoxin.mineorder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.event.PayState;
import com.hzy.baoxin.event.Topupbus;
import com.hzy.baoxin.main.MainActivity;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付成功：显示支付方式和金额，可查看订单或回到首页
 */
public class PaymentsuccessActivity extends BaseActivity {

    @BindView(R.id.tv_paymentsuccess_price)
    TextView mTvPaymentsuccessPrice;
    @BindView(R.id.tv_paymentsuccess_way)
    TextView mTvPaymentsuccessWay;
    @BindView(R.id.btn_paymentsuccess_order)
    Button mBtnPaymentsuccessOrder;
    @BindView(R.id.btn_paymentsuccess_home)
    Button mBtnPaymentsuccessHome;

    private int mOrderId;

    @Override
    public int setLayout() {
        return R.layout.activity_paymentsuccess;
    }

    @Override
    public void initToolbar() {
        setToolbar("支付成功");
    }

    @Override
    public void init() {
        mOrderId = getIntent().getIntExtra("orderid", 0);
        String way = getIntent().getStringExtra("zhif");
        double price = getIntent().getDoubleExtra("Price", 0);
        mTvPaymentsuccessPrice.setText("¥" + new DecimalFormat("0.00").format(price));
        // With no way label, for example when the extra is absent, a generic online-payment text
        // is shown.
        mTvPaymentsuccessWay.setText("支付方式：" + (TextUtils.isEmpty(way) ? "在线支付" : way));
        // An id of 0 hides the order button, since there is no order to open.
        mBtnPaymentsuccessOrder.setVisibility(mOrderId == 0 ? View.GONE : View.VISIBLE);
        mBtnPaymentsuccessOrder.setOnClickListener(this);
        mBtnPaymentsuccessHome.setOnClickListener(this);
        // 通知支付页关闭，订单列表和个人中心刷新
        EventBus.getDefault().post(new PayState());
        EventBus.getDefault().post(new Topupbus());
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_paymentsuccess_order:
                Intent detail = new Intent(this, OrderDetailActivity.class);
                detail.putExtra(Contest.ORDER_ID, mOrderId);
                startActivity(detail);
                finish();
                break;
            case R.id.btn_paymentsuccess_home:
                Intent home = new Intent(this, MainActivity.class);
                // Clearing the top brings back an existing main screen and removes the screens
                // above it instead of stacking a new one.
                home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(home);
                finish();
                break;
            default:
                break;
        }
    }
}
