/*
 * Runs a wallet withdrawal. It loads the withdrawable balance and the payout bank account, and
 * checks the typed amount against that balance. It then asks the server through TixianByPresenter
 * whether a withdrawal is possible, and on success opens PayPasswdActivity with the amount. The
 * activity gets no direct result from that screen. mWaitingPasswd records that the screen was
 * opened, and onRestart uses the flag to clear the input, refetch the balance and post
 * Mypursechizhibus. WithdrawView receives all presenter callbacks and writes into mBalance and the
 * two text views.
 */
package com.hzy.baoxin.minepurse;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.event.Mypursechizhibus;
import com.hzy.baoxin.info.MyPurseInfo;
import com.hzy.baoxin.info.TixianInfo;
import com.hzy.baoxin.info.WallectappInfo;
import com.hzy.baoxin.mineorder.enterorder.PayPasswdActivity;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;

/**
 * 提现：显示可提现金额和到账账户，输入金额后输入支付密码提交提现
 */
public class WithdrawdepositActivity extends BaseActivity {

    @BindView(R.id.tv_withdraw_balance)
    TextView mTvWithdrawBalance;
    @BindView(R.id.tv_withdraw_account)
    TextView mTvWithdrawAccount;
    @BindView(R.id.edt_withdraw_money)
    EditText mEdtWithdrawMoney;
    @BindView(R.id.tv_withdraw_all)
    TextView mTvWithdrawAll;
    @BindView(R.id.btn_withdraw)
    Button mBtnWithdraw;

    private final DecimalFormat mMoneyFormat = new DecimalFormat("0.00");
    private MinepursePresenter mPresenter;
    /** 可提现金额，未取到时为 -1 */
    private double mBalance = -1;
    /** 已进入输入支付密码页，回来后刷新余额 */
    private boolean mWaitingPasswd;
    /** 要提现的金额 */
    private String mAmount;

    @Override
    public int setLayout() {
        return R.layout.ac_withdrawdeposit;
    }

    @Override
    public void initToolbar() {
        setToolbar("提现");
    }

    @Override
    public void init() {
        mTvWithdrawAll.setOnClickListener(this);
        mBtnWithdraw.setOnClickListener(this);
        mPresenter = new MinepursePresenter(new WithdrawView(), this);
        // Balance and account are two independent requests, and either reply may arrive first.
        mPresenter.MinepurseByPresenter();
        mPresenter.WallectappByPresenter();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart also runs after leaving the app or any other screen, so the flag limits the
        // refresh to a return from the password screen. It is cleared first so the refresh runs
        // only once.
        if (mWaitingPasswd) {
            mWaitingPasswd = false;
            mEdtWithdrawMoney.setText("");
            mPresenter.MinepurseByPresenter();
            EventBus.getDefault().post(new Mypursechizhibus());
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_withdraw_all:
                // Nothing is filled while the balance is still -1 or is 0.
                if (mBalance > 0) {
                    // For example, a balance of 35.5 fills "35.50", and the cursor is then moved
                    // to the end of the text.
                    mEdtWithdrawMoney.setText(mMoneyFormat.format(mBalance));
                    mEdtWithdrawMoney.setSelection(mEdtWithdrawMoney.getText().length());
                }
                break;
            case R.id.btn_withdraw:
                withdraw();
                break;
            default:
                break;
        }
    }

    private void withdraw() {
        String money = mEdtWithdrawMoney.getText().toString().trim();
        BigDecimal amount;
        try {
            amount = new BigDecimal(money);
        } catch (NumberFormatException e) {
            showToast("请输入提现金额");
            return;
        }
        if (amount.signum() <= 0) {
            showToast("提现金额必须大于0");
            return;
        }
        if (amount.scale() > 2) {
            showToast("提现金额最多两位小数");
            return;
        }
        // Until the balance reply arrives, mBalance is -1, and comparing against it below would
        // reject every amount with a misleading message.
        if (mBalance < 0) {
            showToast("正在获取可提现金额，请稍后");
            return;
        }
        // BigDecimal.valueOf uses the double's shortest decimal string, so a balance of 35.5
        // compares as 35.5. An amount equal to the balance is allowed.
        if (amount.compareTo(BigDecimal.valueOf(mBalance)) > 0) {
            showToast("提现金额不能大于可提现金额");
            return;
        }
        // The amount is kept in a field because TixianByPresenter takes no arguments. enterPasswd
        // reads it later, when the server reply arrives.
        mAmount = amount.toPlainString();
        // 先问服务端能否提现（支付密码、提现信息），可以再输入支付密码
        mPresenter.TixianByPresenter();
    }

    private void enterPasswd() {
        Intent intent = new Intent(this, PayPasswdActivity.class);
        intent.putExtra("ispsswod", 2);
        intent.putExtra("money", mAmount);
        // 不指定提示金额，按输入的金额提现
        intent.putExtra("hintmoney", String.valueOf(0.0));
        // The flag is set before startActivity so that onRestart, on return, knows to refresh.
        mWaitingPasswd = true;
        startActivity(intent);
    }

    /**
     * Returns at most the last four characters. "6222021234" gives "1234", "123" stays "123", and
     * null gives "".
     */
    private static String tail(String number) {
        if (number == null) {
            return "";
        }
        return number.length() <= 4 ? number : number.substring(number.length() - 4);
    }

    class WithdrawView extends MinepurseView {

        @Override
        public void onSucceed(MyPurseInfo info) {
            // A null reply leaves mBalance unchanged, so withdraw keeps refusing while it is still
            // -1.
            if (info != null && info.getResult() != null) {
                mBalance = info.getResult().getYprice();
                mTvWithdrawBalance.setText("可提现金额 ¥" + mMoneyFormat.format(mBalance));
            }
        }

        @Override
        public void onError(String errorInfo) {
            showToast(errorInfo);
        }

        @Override
        public void onSucceedWallectapp(WallectappInfo data) {
            WallectappInfo.ResultBean result = data == null ? null : data.getResult();
            // An empty bank number counts as no account. A missing bank name falls back to a
            // generic label, so bank_no "6222021234" with an empty name shows the generic label
            // with tail "1234".
            if (result == null || TextUtils.isEmpty(result.getBank_no())) {
                mTvWithdrawAccount.setText("未填写提现账户");
                return;
            }
            String bankName = TextUtils.isEmpty(result.getBank_name()) ? "银行卡" : result.getBank_name();
            mTvWithdrawAccount.setText("提现到 " + bankName + "（尾号" + tail(result.getBank_no()) + "）");
        }

        @Override
        public void onSucceedtixian(TixianInfo data) {
            // The TixianInfo content is not inspected, so any success reply leads straight to the
            // password screen.
            enterPasswd();
        }

        @Override
        public void onErrordtixian(String data) {
            showToast(data);
        }

        /**
         * This String overload ignores its argument and shows a fixed fetch-failed message in the
         * account line.
         */
        @Override
        public void onSucceedWallectapp(String data) {
            mTvWithdrawAccount.setText("提现账户获取失败");
        }
    }
}
