/*
 * Displays the account balance passed in as Contest.PRICE and offers two paths: the income and
 * expense list, and the charge flow. The charge flow is started for a result with Contest.CARD.
 * When a matching result with data comes back, its Contest.PRICE amount is added to the shown
 * balance and a LoginEvent(1) is posted on the default EventBus. The running balance lives in
 * mMoney and is updated only here, never re-read from the intent.
 */
package com.hzy.baoxin.ui.activity.accountcharge;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.event.LoginEvent;
import com.hzy.baoxin.ui.activity.accountcharge.income.IncomeActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的账户
 */
public class MineMoneyActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_right_text2)
    TextView mTvToolbarRightText2;
    @BindView(R.id.tv_mine_money_price)
    TextView mTvMineMoneyPrice;
    @BindView(R.id.btn_mine_money_add)
    Button mBtnMineMoneyAdd;

    /**
     * Starts at the intent value, or 0 when that extra is absent, and grows by each charge amount
     * that is returned.
     */
    private double mMoney;

    @Override
    public int setLayout() {
        return R.layout.activity_mine_money;
    }

    @Override
    public void init() {
        mMoney = getIntent().getDoubleExtra(Contest.PRICE, 0);
        mTvMineMoneyPrice.setText("￥" + mMoney);
    }

    @Override
    public void initToolbar() {
        setToolbar("我的账户");
        mTvToolbarRightText2.setVisibility(View.VISIBLE);
        mTvToolbarRightText2.setText("收支明细");
    }

    @OnClick({R.id.tv_toolbar_right_text2, R.id.btn_mine_money_add})
    @Override
    public void onClick(View view) {
        // BaseActivity's own click handling runs first, and only then are the ids below matched.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_toolbar_right_text2:
                // 跳转收支明细界面
                Intent intent = new Intent(mContext, IncomeActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_mine_money_add:
                // 跳转账户充值界面
                Intent charge = new Intent(mContext, AccountChargeActivity.class);
                startActivityForResult(charge, Contest.CARD);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == Contest.CARD && resultCode == Contest.CARD) {
            // 充值成功，并且能获取到费用
            double price = data.getDoubleExtra(Contest.PRICE, 0);
            // For example, a balance of 100.0 plus a returned 50.0 gives 150.0, shown as "￥150.0".
            // A result without Contest.PRICE adds 0.
            mMoney += price;
            mTvMineMoneyPrice.setText("￥" + mMoney);
            EventBus.getDefault().post(new LoginEvent(1));
        }
    }
}
