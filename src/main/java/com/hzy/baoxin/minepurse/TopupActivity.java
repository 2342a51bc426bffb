/*
 * Lets the user top up the wallet and decides success by whether the server-side balance grows,
 * not by the reply to the submit call. init selects Alipay by default and fetches the balance
 * once, and the reply is stored in mBalance. topup validates the typed amount and sends it with
 * the chosen pay type through MinepursePresenter. onSucceedpaly then sets mChecking and fetches
 * the balance again, so the next onSucceed compares the new balance with the stored one. TopupView
 * receives every presenter callback and shares mBalance, mChecking and mTopupMsg with the
 * activity.
 */
package com.hzy.baoxin.minepurse;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.event.Mypursechizhibus;
import com.hzy.baoxin.event.Topupbus;
import com.hzy.baoxin.info.ChongzhiInfo;
import com.hzy.baoxin.info.MyPurseInfo;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 钱包充值：输入金额，选择支付宝或微信
 * 提交后以服务端的钱包余额为准，余额增加才算充值成功
 */
public class TopupActivity extends BaseActivity {

    @BindView(R.id.tv_topup_balance)
    TextView mTvTopupBalance;
    @BindView(R.id.edt_topup_money)
    EditText mEdtTopupMoney;
    @BindView(R.id.rg_topup_method)
    RadioGroup mRgTopupMethod;
    @BindView(R.id.rb_topup_alipay)
    RadioButton mRbTopupAlipay;
    @BindView(R.id.rb_topup_wechat)
    RadioButton mRbTopupWechat;
    @BindView(R.id.btn_topup)
    Button mBtnTopup;

    /** 支付方式：1 支付宝，2 微信 */
    private static final String PAY_TYPE_ALIPAY = "1";
    private static final String PAY_TYPE_WECHAT = "2";

    /**
     * The pattern "0.00" always shows two decimals: 12.5 is shown as "12.50" and 3 as "3.00".
     */
    private final DecimalFormat mMoneyFormat = new DecimalFormat("0.00");
    private MinepursePresenter mPresenter;
    /** 当前零钱余额，未取到时为 -1 */
    private double mBalance = -1;
    /** 充值提交后，正在向服务端核对余额 */
    private boolean mChecking;
    private String mTopupMsg;

    @Override
    public int setLayout() {
        return R.layout.ac_topup;
    }

    @Override
    public void initToolbar() {
        setToolbar("充值");
    }

    @Override
    public void init() {
        mRbTopupAlipay.setChecked(true);
        mBtnTopup.setOnClickListener(this);
        mPresenter = new MinepursePresenter(new TopupView(), this);
        mPresenter.MinepurseByPresenter();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.btn_topup) {
            topup();
        }
    }

    private void topup() {
        String money = mEdtTopupMoney.getText().toString().trim();
        BigDecimal amount;
        try {
            // BigDecimal throws NumberFormatException on empty or non-numeric text, so a blank
            // field ends up in the catch below.
            amount = new BigDecimal(money);
        } catch (NumberFormatException e) {
            showToast("请输入充值金额");
            return;
        }
        if (amount.signum() <= 0) {
            showToast("充值金额必须大于0");
            return;
        }
        // Scale counts the digits after the point, and trailing zeros count too. "10.5" (scale 1)
        // and "10.50" (scale 2) pass, but "10.505" and "10.500" (scale 3) are rejected.
        if (amount.scale() > 2) {
            showToast("充值金额最多两位小数");
            return;
        }
        Map<String, String> params = new HashMap<>();
        // toPlainString never uses exponent notation, so an input of "1E+3" is sent as "1000".
        params.put("money", amount.toPlainString());
        // Only a checked WeChat button sends "2". Any other state, including neither button
        // checked, sends "1".
        params.put("pay_type", mRbTopupWechat.isChecked() ? PAY_TYPE_WECHAT : PAY_TYPE_ALIPAY);
        mPresenter.ChongzhiPalyPresenter(params);
    }

    private void showBalance(double balance) {
        mTvTopupBalance.setText("当前零钱 ¥" + mMoneyFormat.format(balance));
    }

    class TopupView extends MinepurseView {

        @Override
        public void onSucceed(MyPurseInfo info) {
            // A null reply or result leaves mChecking set, so the next balance reply that arrives
            // is still treated as the top-up check.
            if (info == null || info.getResult() == null) {
                return;
            }
            double balance = info.getResult().getYprice();
            showBalance(balance);
            // This is false for the fetch started in init, so that reply only records mBalance. It
            // is true only for the fetch started by onSucceedpaly.
            if (mChecking) {
                mChecking = false;
                EventBus.getDefault().post(new Mypursechizhibus());
                // Success needs a balance known from before (not -1) that is now strictly larger.
                // For example, 20.00 before and 70.00 after means success, while 20.00 both times
                // shows the server message or the default text.
                if (mBalance >= 0 && balance > mBalance) {
                    showToast("充值成功");
                    EventBus.getDefault().post(new Topupbus());
                    finish();
                    return;
                }
                showToast(TextUtils.isEmpty(mTopupMsg) ? "支付未完成，余额未变动" : mTopupMsg);
            }
            // The balance is stored only after the comparison, so the check above sees the balance
            // from before the top-up. The success branch returns before reaching this point.
            mBalance = balance;
        }

        @Override
        public void onError(String errorInfo) {
            // Clearing the flag on error stops a later, unrelated balance fetch from being judged
            // as a top-up result.
            mChecking = false;
            showToast(errorInfo);
        }

        @Override
        public void onSucceedpaly(ChongzhiInfo data) {
            // 充值单已提交，余额以服务端为准
            mTopupMsg = data == null ? null : data.getMsg();
            // The flag must be set before the fetch starts so that its reply goes down the
            // checking branch of onSucceed.
            mChecking = true;
            mPresenter.MinepurseByPresenter();
        }

        @Override
        public void onErrordpaly(String data) {
            // A null or empty server message falls back to a fixed failure text.
            showToast(TextUtils.isEmpty(data) ? "充值失败" : data);
        }
    }
}
