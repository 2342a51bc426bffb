/*
 * Collects a payment password from an on-screen number grid and, when the PayEditText reports the
 * input finished, sends it to one of four server requests chosen by intent extras: a post reward,
 * a withdrawal, or a wallet payment keyed by order id or by order sn. The same grid instead edits
 * a separate verification-code field whenever the check-code row is visible. Each request runs
 * through a DialogCallback and shows the server message as a toast. On success the screen
 * finishes, and the two payment paths first open a follow-up screen.
 */
package com.hzy.baoxin.mineorder.enterorder;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseTranslucentActivity;
import com.hzy.baoxin.base.requestcallback.DialogCallback;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.LqzhifuInfo;
import com.hzy.baoxin.main.MainActivity;
import com.hzy.baoxin.mineorder.PaymentsuccessActivity;
import com.hzy.baoxin.settingnewpasswd.SelectSettingpaypasswdActivity;
import com.hzy.baoxin.view.PayEditText;
import com.hzy.baoxin.view.UserGridView;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class PayPasswdActivity extends BaseTranslucentActivity implements AdapterView.OnItemClickListener, PayEditText.OnInputFinishedListener {


    @BindView(R.id.tv_pay_passwd_phone)
    TextView mTvPayPasswdPhone;
    @BindView(R.id.btn_pay_passwd_get_code)
    Button mBtnPayPasswdGetCode;
    @BindView(R.id.edt_pay_passwd_code)
    EditText mEdtPayPasswdCode;
    @BindView(R.id.ll_pay_passwd_check_code)
    LinearLayout mLlPayPasswdCheckCode;
    @BindView(R.id.btn_pay_passwd_enter_order)
    Button mBtnPayPasswdEnterOrder;
    @BindView(R.id.iv_pay_pass_exit)
    ImageView mIvPayPassExit;
    @BindView(R.id.tv_pay_passwd_next)
    TextView mTvPayPasswdNext;
    @BindView(R.id.PayEditText_pay)
    PayEditText mPayEditTextPay;
    @BindView(R.id.tv_pay_passwd_forget_passwd)
    TextView mTvPayPasswdForgetPasswd;
    @BindView(R.id.ll_remaining_passwd)
    LinearLayout mLlRemainingPasswd;
    @BindView(R.id.grd_passwd_number)
    UserGridView mGrdPasswdNumber;
    @BindView(R.id.rl_pay_passwd_check)
    RelativeLayout mRlPayPasswdCheck;
    /**
     * Keys by grid position: positions 0–8 type 1–9 and position 10 types "0". Position 9 is
     * ignored in onItemClick, and position 11 acts as delete, so its text is never entered.
     */
    private String[] texts = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "0", "0"};
    /**
     * Picks the request in onInputFinished: 1 reward, 2 withdrawal, 3 wallet payment. Any other
     * value, including the default 0, sends nothing.
     */
    private int mIspsswod;
    /**
     * Withdrawal amount that replaces mMoney unless it is exactly the string "0.0".
     */
    private String mHintmoney;
    private int mPost_id;
    private String mMoney;
    private int mOrder_id;
    /**
     * When 3, the wallet payment is sent by order sn instead of by order id.
     */
    private int mY;
    private String sn;
    private double price;

    @OnClick(R.id.iv_pay_pass_exit)
    public void onClick() {
        finish();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_pay_passwd;
    }

    @Override
    public void init() {
        // Every extra is read once here. Missing int extras become 0, the missing Price becomes
        // 0.0, and missing string extras stay null.
        mIspsswod = getIntent().getIntExtra("ispsswod", 0);
        mPost_id = getIntent().getIntExtra("post_id", 0);
        mY = getIntent().getIntExtra("mY", 0);
        mMoney = getIntent().getStringExtra("money");
        sn = getIntent().getStringExtra("sn");
        price = getIntent().getDoubleExtra("Price", 0);
        mHintmoney = getIntent().getStringExtra("hintmoney");
        mOrder_id = getIntent().getIntExtra("orderId", 0);
        PayPasswdAdapter payPasswdAdapter = new PayPasswdAdapter(mContext, false);
        mGrdPasswdNumber.setAdapter(payPasswdAdapter);
        mGrdPasswdNumber.setOnItemClickListener(this);
        mPayEditTextPay.setOnInputFinishedListener(this);
        // TYPE_NULL keeps the soft keyboard from editing the code field, so its digits come only
        // from the grid.
        mEdtPayPasswdCode.setInputType(InputType.TYPE_NULL);
    }

    @OnClick({R.id.btn_pay_passwd_get_code, R.id.btn_pay_passwd_enter_order, R.id.tv_pay_passwd_forget_passwd})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the pay-password setup screen with type "2" and find "1". These are the same
            // extras used when a reward is refused for lack of a password.
            case R.id.tv_pay_passwd_forget_passwd:
                Intent paycode = new Intent(mContext, SelectSettingpaypasswdActivity.class);
                paycode.putExtra("type", "2");
                paycode.putExtra("find", "1");
                startActivity(paycode);
                break;
            case R.id.btn_pay_passwd_enter_order:
                String checkCodeStr = mEdtPayPasswdCode.getText().toString();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Position 9 is the blank key and does nothing in either input mode.
        if (position == 9) {
            return;
        }

        // The check-code row's visibility picks the target. When it is hidden, digits go to the
        // PayEditText; when it is visible, they edit the code field's text.
        if (mLlPayPasswdCheckCode.getVisibility() != View.VISIBLE) {

            if (position == 11) {
                mPayEditTextPay.remove();
            } else {
                mPayEditTextPay.add(texts[position]);
            }
        } else {
            String str = mEdtPayPasswdCode.getText().toString();
            if (position == 11) {
                // Delete on an empty code returns early, so substring is never called with an end
                // of -1. For example, "12" becomes "1".
                if (str.length() == 0) return;
                str = str.substring(0, str.length() - 1);
            } else {
                str += texts[position];
            }
            mEdtPayPasswdCode.setText(str);
        }
    }

    /**
     * 密码输入完成后按类型发起对应请求
     */
    @Override
    public void onInputFinished(String nowPassWord) {
        // Only the withdrawal case fills this map; the other cases pass the password directly.
        Map<String, String> params = new HashMap<>();
        switch (mIspsswod) {
            case 1://打赏
                uploadPlaytour(nowPassWord);
                break;
            case 2://提现
                // The check is a string comparison. A hintmoney of "0.0" sends mMoney as money,
                // while "50" sends "50". Values such as "0" or "0.00" do not match, so they are
                // sent as given.
                if (mHintmoney.equals("0.0")) {
                    params.put("money", mMoney);
                    params.put("pay_password", nowPassWord);
                    Withdrawdepot(params);
                } else {
                    params.put("money", mHintmoney);
                    params.put("pay_password", nowPassWord);
                    Withdrawdepot(params);
                }
                break;
            case 3:
                if (mY == 3) {
                    caselingqzhif(nowPassWord, sn);
                } else {
                    uploadlingqzhif(nowPassWord);//零钱支付
                }
                break;
        }
    }

    //零钱支付请求
    private void uploadlingqzhif(String pay_password) {
        // Pays by order id. On success, the order id, the payment method label and the price from
        // the intent are passed to PaymentsuccessActivity. Calling finish afterwards removes the
        // keypad from the back stack.
        OkHttpUtils.get("http://www.shop.example/api/orderConfrim/yz_lingqzhif.do")//
                .tag(mContext)//
                .params("orderId", mOrder_id + "")
                .params("pay_password", pay_password)
                .execute(new DialogCallback<LqzhifuInfo>(PayPasswdActivity.this, LqzhifuInfo.class) {
                    @Override
                    public void onSuccess(LqzhifuInfo walletRecordInfo, Call call, Response response) {
                        showToast(walletRecordInfo.getMsg());
                        Intent intent = new Intent(PayPasswdActivity.this, PaymentsuccessActivity.class);
                        intent.putExtra("orderid", mOrder_id);
                        intent.putExtra("zhif", "零钱支付");
                        intent.putExtra("Price", price);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The base callback's error handling runs first, then the exception
                        // message is shown. The screen stays open so the password can be entered
                        // again.
                        super.onError(call, response, e);
                        showToast(e.getMessage());
                    }
                });

    }

    // 按订单编号的零钱支付请求
    private void caselingqzhif(String pay_password, String sn) {
        // Pays by order sn. On success it goes to MainActivity instead of the success screen, and
        // mOrder_id is 0 there if no orderId extra was given.
        OkHttpUtils.get("http://www.shop.example/api/orderConfrim/yz_caselingqzhif.do")//
                .tag(mContext)//
                .params("sn", sn + "")
                .params("pay_password", pay_password)
                .execute(new DialogCallback<LqzhifuInfo>(PayPasswdActivity.this, LqzhifuInfo.class) {
                    @Override
                    public void onSuccess(LqzhifuInfo walletRecordInfo, Call call, Response response) {
                        showToast(walletRecordInfo.getMsg());
                        Intent intent = new Intent(PayPasswdActivity.this, MainActivity.class);
                        intent.putExtra("orderid", mOrder_id);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast(e.getMessage());
                    }
                });

    }

    /**
     * 打赏支付密码
     */
    private void uploadPlaytour(String nowPassWord) {
        // Sends the reward amount, the post id and the password. This endpoint takes the password
        // under pay_pwd, not pay_password.
        OkHttpUtils.get("http://www.shop.example/api/shequ/post-reward.do")//
                .tag(mContext)//
                .params("money", mMoney)
                .params("post_id", mPost_id)
                .params("pay_pwd", nowPassWord)
                .execute(new DialogCallback<BaseInfo>(PayPasswdActivity.this, BaseInfo.class) {
                    @Override
                    public void onSuccess(BaseInfo walletRecordInfo, Call call, Response response) {
                        showToast(walletRecordInfo.getMsg());
                        // The missing-password case is detected only by this exact message text.
                        // It opens the setup screen, and finish still runs in every success case,
                        // closing the keypad.
                        if ("您尚未设置支付密码，请先设置支付密码后再打赏！".equals(walletRecordInfo.getMsg())) {
                            Intent paycode = new Intent(mContext, SelectSettingpaypasswdActivity.class);
                            paycode.putExtra("type", "2");
                            paycode.putExtra("find", "1");
                            startActivity(paycode);
                        }
                        finish();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast(e.getMessage());
                    }
                });
    }

    /**
     * 提现密码
     */
    private void Withdrawdepot(Map<String, String> params) {
        // Sends the prepared money and pay_password pair. Any successful response closes the
        // screen after showing its message.
        OkHttpUtils.get("http://www.shop.example/api/wallectApp/yz_tj_tixian.do")//
                .tag(mContext)//
                .params(params)
                .execute(new DialogCallback<BaseInfo>(PayPasswdActivity.this, BaseInfo.class) {
                    @Override
                    public void onSuccess(BaseInfo walletRecordInfo, Call call, Response response) {
                        showToast(walletRecordInfo.getMsg());
                        finish();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast(e.getMessage());
                    }
                });
    }
}
