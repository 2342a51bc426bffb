/*
 * Binds a QQ or WeChat sign-in, given by the "openid" and "type" extras of the launching intent,
 * to a phone account. The screen shows the nickname and avatar passed in, lets the user ask
 * RegisterPresenter for an SMS code, and then sends the phone, code and password together with the
 * openid as a bind request. The presenter answers through the RegisterContract.RegisterView
 * callbacks: onSucceed and onError for the code request, and onSucceedBind and onErrorBind for the
 * bind. On a successful bind the returned token is stored, a LoginEvent is posted and the activity
 * closes.
 */
package com.hzy.baoxin.register;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.event.LoginEvent;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.BaseInfotwo;
import com.hzy.baoxin.info.LoginBindInfo;
import com.hzy.baoxin.login.RegistrationprotocolActivity;
import com.hzy.baoxin.util.CountDownTimerUtils;
import com.hzy.baoxin.util.InputUtils;
import com.hzy.baoxin.util.RegularUtil;
import com.hzy.baoxin.util.SPUtil;
import com.hzy.baoxin.view.ClearEditText;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class QQOrWechatLogin extends BaseActivity implements RegisterContract.RegisterView {


    @BindView(R.id.simple_member_head)
    SimpleDraweeView mSimpleMemberHead;
    @BindView(R.id.tv_login_name)
    TextView mTvLoginName;
    @BindView(R.id.edt_register_account)
    ClearEditText mEdtRegisterAccount;
    @BindView(R.id.edt_register_code)
    EditText mEdtRegisterCode;
    @BindView(R.id.btn_register_applyCode)
    Button mBtnRegisterApplyCode;
    @BindView(R.id.edt_login_password)
    EditText mEdtLoginPassword;
    @BindView(R.id.edt_login_password_twice)
    EditText mEdtLoginPasswordTwice;
    @BindView(R.id.btn_register)
    Button mBtnRegister;
    @BindView(R.id.content_qqlogin)
    LinearLayout mContentQqlogin;

    /**
     * Created in init(). Both the code request and the bind request go through it, so it must
     * exist before either button is clicked.
     */
    private RegisterPresenter mRegisterPersent;

    /**
     * Holds the third-party account id from the "openid" extra and is sent as open_id in the bind
     * request. It is null when the extra is absent.
     */
    private String mOpenid;

    /**
     * Holds the "type" extra, which is 0 when absent. It is sent as its decimal string, so 2
     * becomes "2".
     */
    private int mLoginType;
    @BindView(R.id.tv_agree)
    TextView mTvAgree;

    @Override
    public int setLayout() {
        return R.layout.activity_wechat_login;
    }

    @Override
    public void init() {
        setLoginInfo();
        String loginName = getIntent().getStringExtra(Contest.NAME);
        String headPhoto = getIntent().getStringExtra("photo");
        if (!TextUtils.isEmpty(loginName) && !TextUtils.isEmpty(headPhoto)) {
            mSimpleMemberHead.setImageURI(Uri.parse(headPhoto));
            mTvLoginName.setText(loginName);
        }
        mRegisterPersent = new RegisterPresenter(this, this);
        // Opens the soft keyboard on the phone field so the user can start typing at once.
        InputUtils.openInput(mEdtRegisterAccount, mContext);
        mOpenid = getIntent().getStringExtra("openid");
        mLoginType = getIntent().getIntExtra("type", 0);
        changeRegisterTextColor();
    }
    /**
     * Colours the agreement text with R.color.homelebed from index 6 to the end. The string must
     * have at least 6 characters or setSpan throws; for a 10-character string, indexes 6 to 9 are
     * coloured.
     */
    private void changeRegisterTextColor() {

        String text = getString(R.string.agreement);
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.homelebed)), 6, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvAgree.setText(spannableString);
    }

    /**
     * 获取登录信息
     */
    private void setLoginInfo() {
        String name = getIntent().getStringExtra(Contest.NAME);
        String photo = getIntent().getStringExtra("photo");
        // Both extras must be non-empty. With only one of them present, the two views keep what
        // the layout gave them.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(photo)) {
            mSimpleMemberHead.setImageURI(Uri.parse(photo));
            mTvLoginName.setText(name);
        }
    }

    @Override
    public void initToolbar() {
        setToolbar("绑定账号");
    }

    /**
     * The ButterKnife binding routes clicks on the three listed views here. BaseActivity.onClick
     * runs first for every click.
     */
    @OnClick({R.id.btn_register_applyCode, R.id.btn_register, R.id.tv_agree})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_register_applyCode:
                getCode();//获取验证码
                break;
            case R.id.btn_register:
                register();//注册
                break;
            case R.id.tv_agree:
                startActivity(new Intent(this, RegistrationprotocolActivity.class));
                break;

        }

    }

    /**
     * Checks the fields in a fixed order and stops at the first problem with a toast; for an empty
     * field it also reopens the keyboard on that field. Only the repeated password is trimmed, so
     * a first password with trailing spaces never matches it. When every field is filled but the
     * phone fails RegularUtil.isMobileSimple, nothing is sent and no toast is shown.
     */
    private void register() {
        String phone = mEdtRegisterAccount.getText().toString();
        String code = mEdtRegisterCode.getText().toString();
        String passwd = mEdtLoginPassword.getText().toString();
        String twice_passwd = mEdtLoginPasswordTwice.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号为空");
            InputUtils.openInput(mEdtRegisterAccount,mContext);
        } else if (TextUtils.isEmpty(code)) {
            InputUtils.openInput(mEdtRegisterCode,mContext);
            showToast("验证码为空");
        } else if (TextUtils.isEmpty(passwd)) {
            InputUtils.openInput(mEdtLoginPassword,mContext);
            showToast("密码为空");
        } else if (TextUtils.isEmpty(twice_passwd)) {
            InputUtils.openInput(mEdtLoginPasswordTwice,mContext);
            showToast("第二次密码为空");
        } else if (!twice_passwd.equals(passwd)) {
            showToast("两次密码不相同");
        } else if (RegularUtil.isMobileSimple(phone)) {
            Map<String, String> requestMap = new HashMap<>();
            requestMap.put("open_id", mOpenid);
            requestMap.put("type", mLoginType+"");
            requestMap.put(Contest.UNAME, phone);
            requestMap.put("validcode", code);
            requestMap.put("password", passwd);
            requestMap.put("license", "1");
            // The 0 is passed through to the presenter. Success arrives in onSucceedBind and
            // failure in onErrorBind.
            mRegisterPersent.bindAccountByPresenter(requestMap, 0);//注册请求
        }
    }

    /**
     * Asks for an SMS code only when the phone is non-empty and passes isMobileSimple; otherwise
     * it returns without a message. The reply comes back through onSucceed or onError.
     */
    private void getCode() {
        String phone = mEdtRegisterAccount.getText().toString();// 手机号
        if (!TextUtils.isEmpty(phone)) {
            if (RegularUtil.isMobileSimple(phone)) {
                Map<String, String> map = new HashMap<>();
                map.put("mobile", phone);
                map.put("template", "1");
                map.put("type", "1");
                mRegisterPersent.getCodeByPresenter(map);
            }
        }

    }

    /**
     * This screen only binds, so the register callbacks that RegisterContract requires do nothing
     * here.
     */
    @Override
    public void onSucceedRegister(BaseInfotwo info) {
    }

    @Override
    public void onErrorRegister(String errorInfo) {
    }

    /**
     * Stores the trimmed phone under Contest.PHONE and the returned token under Contest.COOKIE,
     * and writes both before LoginEvent(1) is posted. It then hands Contest.ALL back to the
     * calling activity and closes.
     */
    @Override
    public void onSucceedBind(LoginBindInfo info) {
        showToast("注册成功");
        String account = mEdtRegisterAccount.getText().toString().trim();
        SPUtil.put(mContext, Contest.PHONE, account);
        SPUtil.put(mContext, Contest.COOKIE, info.getResult().getToken());
        EventBus.getDefault().post(new LoginEvent(1));
        setResult(Contest.ALL, new Intent());
        finish();
    }

    @Override
    public void onErrorBind(String error) {
        showToast(error);
    }

    @Override
    public void onSucceed(BaseInfo info) {
        // Runs only after the server has accepted the code request. The apply-code button is
        // handed to a CountDownTimerUtils with 60000 and 1000 and the timer is started; then the
        // keyboard moves to the code field.
        showToast(info.getMsg());
        CountDownTimerUtils timerUtils = new CountDownTimerUtils(mBtnRegisterApplyCode, 60000, 1000, mContext);
        timerUtils.start();
        InputUtils.openInput(mEdtRegisterCode, mContext);
    }

    @Override
    public void onError(String errorInfo) {
        showToast(errorInfo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind fills the @BindView fields and attaches the click listeners through
        // QQOrWechatLogin_ViewBinding. Until this call, every @BindView field is null.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
