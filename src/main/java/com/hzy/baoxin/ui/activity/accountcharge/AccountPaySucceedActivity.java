/*
 * Shows a payment-success page with order, price and kind text views plus three clickable items,
 * and sets the toolbar title. init() fills nothing, so the views keep whatever text the layout
 * holds. Clicks on the detail text, the go-buy button and the reason text are all routed to
 * onClick(View), which switches on the view id.
 */
package com.hzy.baoxin.ui.activity.accountcharge;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;

/**
 * 支付成功
 */
public class AccountPaySucceedActivity extends BaseActivity {

    @BindView(R.id.tv_pay_succeed_order)
    TextView mTvPaySucceedOrder;
    @BindView(R.id.tv_pay_succeed_price)
    TextView mTvPaySucceedPrice;
    @BindView(R.id.tv_pay_succeed_kind)
    TextView mTvPaySucceedKind;
    @BindView(R.id.tv_pay_succeed_detail)
    TextView mTvPaySucceedDetail;
    @BindView(R.id.btn_pay_succeed_go_buy)
    Button mBtnPaySucceedGoBuy;
    @BindView(R.id.tv_pay_succeed_reason)
    TextView mTvPaySucceedReason;

    @Override
    public int setLayout() {
        return R.layout.activity_account_pay_succeed;
    }

    @Override
    public void init() {
    }

    @Override
    public void initToolbar() {
        setToolbar("支付成功");
    }

    /**
     * One handler serves three views, so any behaviour for a single view has to be chosen inside
     * the switch by its id.
     */
    @OnClick({R.id.tv_pay_succeed_detail, R.id.btn_pay_succeed_go_buy, R.id.tv_pay_succeed_reason})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }
}
