/*
 * Shows a charge receipt built from a ChargeInfo.DetailEntity passed in the starting intent, then
 * returns the charged amount to its caller. The result uses result code Contest.CARD and carries
 * Contest.PRICE set to the card money and Contest.CHARGE_CARD set to true. This is the code that
 * AccountChargeActivity and MineMoneyActivity check before they act.
 */
package com.hzy.baoxin.ui.activity.accountcharge;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.ChargeInfo;

/**
 * 充值凭证
 */
public class ChargeSucceedActivity extends BaseActivity {

    @BindView(R.id.tv_charge_succeed_price)
    TextView mTvChargeSucceedPrice;
    @BindView(R.id.tv_charge_succeed_number)
    TextView mTvChargeSucceedNumber;
    @BindView(R.id.tv_charge_succeed_account)
    TextView mTvChargeSucceedAccount;
    @BindView(R.id.tv_charge_succeed_time)
    TextView mTvChargeSucceedTime;
    @BindView(R.id.btn_charge_succeed_ok)
    Button mBtnChargeSucceedOk;
    @BindView(R.id.tv_charge_succeed_sn)
    TextView mTvChargeSucceedSn;
    private ChargeInfo.DetailEntity mContent;

    @Override
    public int setLayout() {
        return R.layout.activity_charge_succeed;
    }

    @Override
    public void init() {
        // The entity must arrive as a Serializable inside a bundle extra, with both the extra and
        // the entry keyed Contest.CONTENT. If that bundle is missing, bundle is null and init
        // fails.
        Bundle bundle = getIntent().getBundleExtra(Contest.CONTENT);
        mContent = (ChargeInfo.DetailEntity) bundle.getSerializable(Contest.CONTENT);
        double card_money = mContent.getCard_money();
        // The double is concatenated as it is, so an amount of 50 shows as "￥50.0".
        mTvChargeSucceedPrice.setText("￥" + card_money);
        mTvChargeSucceedNumber.setText(mContent.getUname());
        mTvChargeSucceedSn.setText(mContent.getSn());
        mTvChargeSucceedTime.setText(mContent.getCreate_time());
    }

    @Override
    public void initToolbar() {
        setToolbar("充值凭证");
    }

    @OnClick(R.id.btn_charge_succeed_ok)
    public void onClick() {
        setResult(Contest.CARD, setResultInfo());
        finish();
    }

    /**
     * Because finish is overridden, the amount is returned on any close that goes through
     * finish(), not only through the OK button. It relies on mContent having been set in init.
     */
    @Override
    public void finish() {
        setResult(Contest.CARD, setResultInfo());
        super.finish();
    }

    private Intent setResultInfo() {
        Intent intent = new Intent();
        intent.putExtra(Contest.PRICE, mContent.getCard_money());
        intent.putExtra(Contest.CHARGE_CARD, true);
        return intent;
    }
}
