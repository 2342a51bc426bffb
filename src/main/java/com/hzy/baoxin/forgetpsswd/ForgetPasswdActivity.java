/*
 * Phone screen for resetting a forgotten password in two steps. getCheckCode asks the presenter
 * for a code for a valid mobile number. checkCode then sends the number, the code and both new
 * password entries with type "1". Unlike the email screen, the countdown on the code button starts
 * in onSucceedGetCode, and onSucceed closes the screen before posting forpasswdbus. The number is
 * read fresh from the phone box at each step rather than kept in a field, so editing it between
 * the steps changes what checkCode sends.
 */
package com.hzy.baoxin.forgetpsswd;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.event.forpasswdbus;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.util.CountDownTimerUtils;
import com.hzy.baoxin.util.InputUtils;
import com.hzy.baoxin.util.RegularUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ForgetPasswdActivity extends BaseActivity implements ForgetPasswdContract.ForgetPasswdView {

    @BindView(R.id.edit_forget_passwd_phone)
    EditText mEditForgetPasswdPhone;
    @BindView(R.id.edt_pay_passwd_email)
    EditText mEdtPayPasswdEmail;
    @BindView(R.id.lin_pay_passwd_phone)
    LinearLayout mLinPayPasswdPhone;
    @BindView(R.id.edt_forget_passwd_code)
    EditText mEdtForgetPasswdCode;
    @BindView(R.id.btn_forget_passwd_getCode)
    Button mBtnForgetPasswdGetCode;
    @BindView(R.id.edt_forget_passwd_new_passwd)
    EditText mEdtForgetPasswdNewPasswd;
    @BindView(R.id.edt_forget_passwd_twice_passwd)
    EditText mEdtForgetPasswdTwicePasswd;
    @BindView(R.id.btn_forget_next)
    Button mBtnForgetNext;
    private ForgetPasswdPresenter mForgetPasswdPersent;
    private String mType;

    @Override
    public int setLayout() {
        return R.layout.activity_forget_passwd;
    }

    @Override
    public void init() {
        mType = getIntent().getStringExtra("type");
        mForgetPasswdPersent = new ForgetPasswdPresenter(ForgetPasswdActivity.this, this);
    }

    @OnClick({R.id.btn_forget_passwd_getCode, R.id.btn_forget_next})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_forget_passwd_getCode:
                getCheckCode();
                break;
            case R.id.btn_forget_next:
                checkCode();
                break;
        }
    }

    /**
     * Returns silently unless the phone and code boxes are both non-empty. The passwords go out
     * exactly as typed.
     */
    private void checkCode() {
        String phone = mEditForgetPasswdPhone.getText().toString();
        String newpassword = mEdtForgetPasswdNewPasswd.getText().toString();
        String re_password = mEdtForgetPasswdTwicePasswd.getText().toString();
        String code = mEdtForgetPasswdCode.getText().toString();
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
            Map<String, String> map = new HashMap<>();
            // Contest.PHONE holds "username", so the phone number is sent under the username key.
            map.put(Contest.PHONE, phone);
            map.put(Contest.AUTH_CODE, code);
            map.put("newpassword", newpassword);
            map.put("re_password", re_password);
            // Type "1" here, while the email screen's checkCode sends "2".
            map.put("type", "1");
            map.put("typ9e", "1");
            mForgetPasswdPersent.checkCodeByPresenter(map);
        }
    }

    /**
     * 获取验证码
     */

    private void getCheckCode() {
        String phone = mEditForgetPasswdPhone.getText().toString();
        if (!TextUtils.isEmpty(phone)) {
            // A non-empty number that fails isMobileSimple is dropped with no message, unlike the
            // empty case, which shows a toast.
            if (RegularUtil.isMobileSimple(phone)) {
                Map<String, String> map = new HashMap<>();
                // This code request sends type "2" and the key "mobile". The reset request in
                // checkCode uses type "1" and the key "username".
                map.put("type", "2");
                map.put("mobile", phone);
                mForgetPasswdPersent.getCodeByPresenter(map);
            }

        } else {
            showToast("手机号不能为空");
            InputUtils.openInput(mEditForgetPasswdPhone, mContext);
        }
    }

    /**
     * The title is fixed here, while the email screen chooses its title from an intent extra.
     */
    @Override
    public void initToolbar() {
        setToolbar(getString(R.string.forget_password));
    }

    @Override
    public void onSucceedGetCode(BaseInfo baseInfo) {
        showToast(baseInfo.getMsg());
        // A 60000 ms total in 1000 ms ticks gives a 60-step countdown on the code button.
        CountDownTimerUtils timerUtils = new CountDownTimerUtils(mBtnForgetPasswdGetCode, 60000, 1000, mContext);
        timerUtils.start();
    }

    @Override
    public void onErrorGetCode(String errorInfo) {
        showToast(errorInfo);
    }

    @Override
    public void onSucceed(BaseInfo baseInfo) {
        showToast(baseInfo.getMsg());
        // The post still runs after finish, because finish only schedules the close and does not
        // stop this method.
        finish();
        EventBus.getDefault().post(new forpasswdbus());
    }

    @Override
    public void onError(String errorInfo) {
        showToast(errorInfo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onClick to both buttons, using the content view as
        // it stands after super.onCreate.
        ButterKnife.bind(this);
    }

}
