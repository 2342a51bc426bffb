/*
 * Lets the user set a payment password after entering a code sent to the phone number or email
 * stored for the account. init reads the stored phone, email and token, and the "type" extra
 * decides whether the phone row or the email field is shown. The get-code button asks the
 * presenter for a code by SMS or by email. The confirm button checks the inputs and uploads them.
 * A sent code starts a countdown on the get-code button, and a successful upload closes the
 * screen.
 */
package com.hzy.baoxin.ui.activity.accountcharge.paypasswd;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.util.CountDownTimerUtils;
import com.hzy.baoxin.util.InputUtils;
import com.hzy.baoxin.util.SPUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置支付密码
 */

public class SettingPayPasswdActivity extends BaseActivity implements PayPasswdContract.PayPasswdView {

    @BindView(R.id.edt_setting_code)
    EditText mEdtSettingCode;
    @BindView(R.id.edt_pay_passwd_new_passwd)
    EditText mEdtPayPasswdNewPasswd;
    @BindView(R.id.edt_pay_passwd_twice_passwd)
    EditText mEdtPayPasswdTwicePasswd;
    @BindView(R.id.tv_pay_passwd_phone)
    TextView mTvPayPasswdPhone;
    @BindView(R.id.btn_setting_pay_confirm)
    Button mBtnSettingPayConfirm;
    @BindView(R.id.edt_pay_passwd_email)
    EditText mTvPayPasswdEmail;
    @BindView(R.id.lin_pay_passwd_phone)
    LinearLayout mLinPayPasswdPhone;
    @BindView(R.id.btn_pay_passwd_getCode)
    Button mBtnPayPasswdGetCode;
    @BindView(R.id.tv_toolbar_right_text)
    TextView mTvToolbarRightText;


    private PayPasswdPresenter mPasswdPresenter;
    private String mUname;
    private String mToken;
    /**
     * Holds "1" for the phone path; any other value selects the email path. It must be non-null,
     * since init, getCode and uploadPasswd all call equals on it.
     */
    private String mType;
    private String mEmail;
    private String mFind;

    @Override
    public int setLayout() {
        return R.layout.activity_setting_pay_passwd;
    }

    @Override
    public void init() {
        mUname = (String) SPUtil.get(this, Contest.PHONE, "");
        mToken = (String) SPUtil.get(this, "token", "");
        mEmail = (String) SPUtil.get(this, "email", "");
        // The intent must carry a "type" extra; without it mType is null and the equals call below
        // throws.
        mType = getIntent().getStringExtra("type");
        if (mType.equals("1")) {
            mLinPayPasswdPhone.setVisibility(View.VISIBLE);
            mTvPayPasswdPhone.setText(mUname);
        } else {
            mTvPayPasswdEmail.setVisibility(View.VISIBLE);
            mTvPayPasswdEmail.setText(mEmail);
        }
        mPasswdPresenter = new PayPasswdPresenter(this, this);
    }

    @Override
    public void initToolbar() {
        setToolbar("设置支付密码");
    }

    @Override
    @OnClick({R.id.btn_setting_pay_confirm, R.id.btn_pay_passwd_getCode})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_setting_pay_confirm:
                uploadPasswd();
                break;
            case R.id.btn_pay_passwd_getCode:
                getCode();
                break;
        }
    }

    private void getCode() {
        Map<String, String> params = new HashMap<>();
        params.put("token", mToken);
        // Only the phone path adds a template value; the email path sends the token alone, and the
        // model adds its own type field.
        if (mType.equals("1")) {
            params.put("template", "4");
            mPasswdPresenter.getCodeByPresenter(params);
        } else {
            mPasswdPresenter.getEmailCodeByPresenter(params);
        }
    }

    private void uploadPasswd() {
        String code = mEdtSettingCode.getText().toString();
        String passwd = mEdtPayPasswdNewPasswd.getText().toString();
        String twicePasswd = mEdtPayPasswdTwicePasswd.getText().toString();
        // Checks run in order and stop at the first failure: empty code, then empty password, then
        // empty confirmation, then a mismatch. The first three also pass the field at fault to
        // InputUtils.openInput.
        if (TextUtils.isEmpty(code)) {
            InputUtils.openInput(mEdtSettingCode, mContext);
            showToast("验证码不能为空");
        } else if (TextUtils.isEmpty(passwd)) {
            showToast("支付密码不能为空");
            InputUtils.openInput(mEdtPayPasswdNewPasswd, mContext);
        } else if (TextUtils.isEmpty(twicePasswd)) {
            InputUtils.openInput(mEdtPayPasswdTwicePasswd, mContext);
            showToast("支付密码不能为空");
        } else if (!passwd.equals(twicePasswd)) {
            showToast("两次密码不相同");
        } else {
            // A type other than "1" or "2" passes validation but sends nothing and shows no
            // message.
            if (mType.equals("1") || mType.equals("2")) {
                Map<String, String> params = new HashMap<>();
                params.put(Contest.AUTH_CODE, code);
                params.put("password", passwd);
                params.put("re_password", twicePasswd);
                params.put("token", mToken);
                // The screen's type is forwarded unchanged along with the code, both password
                // entries and the token.
                params.put("type", mType);
                mPasswdPresenter.uploadPasswdByPresenter(params, true);
            }
        }
    }

    @Override
    public void getCodeOnSucceed(BaseInfo baseInfo) {
        showToast(baseInfo.getMsg());
        // A new timer is built for every successful send and tied to the get-code button, with a
        // 60000 ms span and 1000 ms steps.
        CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(mBtnPayPasswdGetCode, 60000, 1000, mContext);
        mCountDownTimerUtils.start();
    }

    @Override
    public void getCodeOnError(String errorInfo) {
        showToast(errorInfo);
    }

    @Override
    public void onSucceed(BaseInfo baseInfo) {
        showToast(baseInfo.getMsg());
        finish();
    }

    @Override
    public void onError(String errorInfo) {
        showToast(errorInfo);
    }

}
