/*
 * Email screen for setting or resetting a password in two steps. getCheckCode checks the typed
 * email and asks the presenter for a code; checkCode then sends that email, the code and both
 * password entries with type "2". The presenter answers through the ForgetPasswdView callbacks.
 * onSucceed starts a 60-second countdown on the code button. onSucceedGetCode shows the message,
 * posts forpasswdbus and closes the screen. The mEmail field is assigned only in getCheckCode, so
 * the address sent by checkCode is the one typed at the latest code request, not whatever the box
 * holds now.
 */
package com.hzy.baoxin.forgetpsswd;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.event.forpasswdbus;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.util.CountDownTimerUtils;
import com.hzy.baoxin.util.RegularUtil;
import com.hzy.baoxin.util.SPUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置支付密码 && 忘记密码
 */
public class EmailForgetpasswdActivity extends BaseActivity implements ForgetPasswdContract.ForgetPasswdView {
    @BindView(R.id.edt_pay_passwd_email)
    EditText mEdtPayPasswdEmail;
    @BindView(R.id.edt_setting_code)
    EditText mEdtSettingCode;
    @BindView(R.id.btn_pay_passwd_getCode)
    Button mBtnPayPasswdGetCode;
    @BindView(R.id.edt_pay_passwd_new_passwd)
    EditText mEdtPayPasswdNewPasswd;
    @BindView(R.id.edt_pay_passwd_twice_passwd)
    EditText mEdtPayPasswdTwicePasswd;
    @BindView(R.id.btn_setting_pay_confirm)
    Button mBtnSettingPayConfirm;
    @BindView(R.id.activity_setting_pay_passwd)
    LinearLayout mActivitySettingPayPasswd;
    private ForgetPasswdPresenter mForgetPasswdPersent;
    private String mEmail;
    private int mSs;

    @Override
    public int setLayout() {
        return R.layout.ac_emailforgetpasswd;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // The "ss" extra picks the title: 9 gives the forgot-password title, and any other value,
        // including the default 0 when the extra is missing, gives the pay-password title.
        mSs = getIntent().getIntExtra("ss", 0);
        if (mSs == 9) {
            setToolbar("忘记密码");
        } else {
            setToolbar(getString(R.string.personal_account_setting_pay_passwd));
        }
    }

    @Override
    public void init() {
        // Prefills the email box from the value stored under "email".
        String mEmail = (String) SPUtil.get(this, "email", "");
        mForgetPasswdPersent = new ForgetPasswdPresenter(this, this);
        mEdtPayPasswdEmail.setText(mEmail);
    }

    @OnClick({R.id.btn_pay_passwd_getCode, R.id.btn_setting_pay_confirm})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_pay_passwd_getCode:
                getCheckCode();
                break;
            case R.id.btn_setting_pay_confirm:
                checkCode();
                break;
        }
    }

    /**
     * Returns silently unless mEmail, set by getCheckCode, and the code box are both non-empty.
     * The two password entries are sent as typed.
     */
    private void checkCode() {
        String newpassword = mEdtPayPasswdNewPasswd.getText().toString();
        String re_password = mEdtPayPasswdTwicePasswd.getText().toString();
        String code = mEdtSettingCode.getText().toString();
        if (!TextUtils.isEmpty(mEmail) && !TextUtils.isEmpty(code)) {
            Map<String, String> map = new HashMap<>();
            map.put(Contest.AUTH_CODE, code);
            map.put("username", mEmail);
            map.put("newpassword", newpassword);
            map.put("re_password", re_password);
            // Email requests send type "2", while the phone screen's checkCode sends "1".
            map.put("type", "2");
            mForgetPasswdPersent.checkCodeByPresenter(map);
        }
    }

    /**
     * 获取验证码
     */

    private void getCheckCode() {
        // Stores the typed address in the field, so a later checkCode sends this exact email even
        // if the box is edited afterwards.
        mEmail = mEdtPayPasswdEmail.getText().toString();
        // Empty and malformed input get separate toasts; only an address accepted by
        // RegularUtil.isEmail reaches the presenter.
        if (TextUtils.isEmpty(mEmail)) {
            showToast("请输入邮箱号");
        } else if (!RegularUtil.isEmail(mEmail)) {
            showToast("请输入正确的邮箱");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("username", mEmail);
            mForgetPasswdPersent.getEmailforgetPresenter(map);
        }
    }

    @Override
    public void onSucceedGetCode(BaseInfo baseInfo) {
        // Shows the server message, then posts forpasswdbus so subscribers learn of the change
        // before this screen closes.
        showToast(baseInfo.getMsg());
        EventBus.getDefault().post(new forpasswdbus());
        finish();
    }

    @Override
    public void onErrorGetCode(String errorInfo) {
        showToast(errorInfo);
    }

    @Override
    public void onSucceed(BaseInfo baseInfo) {
        // Runs the countdown on the code button for 60000 ms in 1000 ms steps, which gives 60
        // ticks.
        CountDownTimerUtils timerUtils = new CountDownTimerUtils(mBtnPayPasswdGetCode, 60000, 1000, mContext);
        timerUtils.start();

        showToast(baseInfo.getMsg());
    }

    @Override
    public void onError(String errorInfo) {
        showToast(errorInfo);
    }
}
