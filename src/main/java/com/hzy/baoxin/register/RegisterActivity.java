/*
 * Creates a phone account and then signs it in. Once the form is filled, register() sends the
 * sign-up through RegisterPresenter. On onSucceedRegister, Login() reuses the phone and password
 * saved in mPhone and mPasswd and calls the member login endpoint through OkHttpUtils. A
 * successful login stores the token and profile with SPUtil, resumes JPush, posts events on
 * EventBus and passes the member id to mHandler, which sets the JPush alias and retries through
 * mAliasCallback on timeout. The country-code label opens SelectCountryActivity, and the chosen
 * code is shown on return.
 */
package com.hzy.baoxin.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.base.requestcallback.JsonCallback;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.event.LoginEvent;
import com.hzy.baoxin.event.Publicshpostbus;
import com.hzy.baoxin.event.RegisterLoginbus;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.BaseInfotwo;
import com.hzy.baoxin.info.LoginBindInfo;
import com.hzy.baoxin.info.LoginInfo;
import com.hzy.baoxin.login.RegistrationprotocolActivity;
import com.hzy.baoxin.ui.activity.selectcountry.SelectCountryActivity;
import com.hzy.baoxin.util.CountDownTimerUtils;
import com.hzy.baoxin.util.RegularUtil;
import com.hzy.baoxin.util.SPUtil;
import com.lzy.okhttputils.OkHttpUtils;
import com.umeng.socialize.utils.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseActivity implements RegisterContract.RegisterView {



    @BindView(R.id.edt_register_account)
    EditText mEdtRegisterAccount;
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
    @BindView(R.id.tv_crete_account)
    TextView tvCreteAccount;
    @BindView(R.id.tv_create_account_country_number)
    TextView mTvCreateAccountCountryNumber;
    @BindView(R.id.radio_register)
    RadioButton mRadioRegister;

    /**
     * Created in init(). Both the code request and the sign-up go through it.
     */
    private RegisterPresenter mRegisterPersent;

    /**
     * The current international area and its code, replaced by onActivityResult. The label shows
     * the code with a leading "+".
     */
    private String area = "中国";
    private String area_code = "86";
    /**
     * register() fills these even when validation fails, and Login() reads them after the server
     * confirms the sign-up. Login therefore uses the values that were sent, not what the fields
     * hold later.
     */
    private String mPhone;
    private String mPasswd;



    @Override
    public int setLayout() {
        return R.layout.activity_create_account;
    }

    @Override
    public void initToolbar() {
        setToolbar(getString(R.string.create));
    }



    @Override
    public void init() {
        mRegisterPersent = new RegisterPresenter(this, this);
        // tv_create_account_country_number is missing from the @OnClick list, so this explicit
        // listener is what sends its clicks to onClick.
        mTvCreateAccountCountryNumber.setOnClickListener(this);
        changeRegisterTextColor();
    }
    /**
     * Same colouring as the bind screen: from index 6 to the end of the agreement text, which must
     * have at least 6 characters.
     */
    private void changeRegisterTextColor() {

        String text = getString(R.string.agreement);
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.homelebed)), 6, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCreteAccount.setText(spannableString);
    }
    /**
     * Validates in a fixed order and stops at the first failure with a toast. The agreement radio
     * button must be checked before the phone is tested with isMobileSimple, and a phone that
     * fails that test sends nothing and shows no toast. Only the repeated password is trimmed, so
     * a first password with trailing spaces never matches.
     */
    private void register() {
        mPhone = mEdtRegisterAccount.getText().toString();
        String code = mEdtRegisterCode.getText().toString();
        mPasswd = mEdtLoginPassword.getText().toString();
        String twice_passwd = mEdtLoginPasswordTwice.getText().toString().trim();
        if (TextUtils.isEmpty(mPhone)) {
            showToast("手机号为空");
        } else if (TextUtils.isEmpty(code)) {
            showToast("验证码为空");
        } else if (TextUtils.isEmpty(mPasswd)) {
            showToast("密码为空");
        } else if (TextUtils.isEmpty(twice_passwd)) {
            showToast("第二次密码为空");
        } else if (!twice_passwd.equals(mPasswd)) {
            showToast("两次密码不相同");
        }else if (!mRadioRegister.isChecked()){
            showToast("注册协议您还没勾选");
        } else if (RegularUtil.isMobileSimple(mPhone)) {
            Map<String, String> requestMap = new HashMap<>();
            requestMap.put(Contest.UNAME, mPhone);
            requestMap.put(Contest.AUTH_CODE, code);
            requestMap.put(Contest.PASSWORD, mPasswd);
            requestMap.put(Contest.LICENSE, "1");
            // The answer arrives in onSucceedRegister or onErrorRegister.
            mRegisterPersent.registerByPresenter(requestMap);//注册请求
        }
    }

    /**
     * Asks for an SMS code only when the phone is non-empty and passes isMobileSimple. The
     * presenter replies through onSucceed or onError.
     */
    private void getCode() {
        String phone = mEdtRegisterAccount.getText().toString();// 手机号
        if (!TextUtils.isEmpty(phone)) {
            if (RegularUtil.isMobileSimple(phone)) {
                Map<String, String> map = new HashMap<>();
                map.put("mobile", phone);
                map.put("type", "1");
                map.put("template", "1");
                mRegisterPersent.getCodeByPresenter(map);
            }
        }

    }

    @Override
    public void onSucceedRegister(BaseInfotwo info) {
        // A successful sign-up is followed at once by a login with the same credentials.
        showToast("注册成功");
        Login();
    }
    /**
     * Logs in with the credentials kept by register(). The request is tagged with this activity,
     * so OkHttpUtils can cancel it by that tag.
     */
    private void Login() {
        Map<String,String> loginMap=new HashMap<>();
        loginMap.put(Contest.USER_NAME,mPhone);
        loginMap.put(Contest.PASSWORD,mPasswd);
        OkHttpUtils.get("http://www.shop.example/api/member/login.do")
                .params(loginMap)
                .tag(this)
                .execute(new JsonCallback<LoginInfo>(LoginInfo.class) {
                    @Override
                    public void onSuccess(LoginInfo info, Call call, Response response) {
                        // The token, email and user name come from the login result and are
                        // written before any event is posted.
                        SPUtil.put(RegisterActivity.this,"token", info.getResult().getToken());
                        SPUtil.put(RegisterActivity.this,"email",info.getResult().getEmail());
                        SPUtil.put(RegisterActivity.this,"uname",info.getResult().getUname());
                        showToast(info.getMsg());
                        // Resumes JPush delivery for the user who is now signed in.
                        JPushInterface.resumePush(RegisterActivity.this);
                        EventBus.getDefault().post(new LoginEvent(1));
                        EventBus.getDefault().post(new Publicshpostbus());
                        SPUtil.put(RegisterActivity.this,Contest.EMAIL,info.getResult().getEmail());
                        SPUtil.put(RegisterActivity.this,Contest.NAME,info.getResult().getNickname());
                        SPUtil.put(RegisterActivity.this,"face",info.getResult().getFace());
                        // The member id reaches mHandler as a String, so 1024 becomes "1024",
                        // because handleMessage casts msg.obj to String.
                        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, info.getResult().getMemberid()+""));//设置极光的别名
                        // Schedules a finish on the current looper 800 ms from now.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                RegisterActivity.this.finish();
                            }
                        }, 800);
                        EventBus.getDefault().post(new RegisterLoginbus());
                        finish();
                    }


                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }


                });
    }


    @Override
    public void onErrorRegister(String errorInfo) {
       showToast(errorInfo.toString());
    }

    /**
     * The bind callbacks belong to RegisterContract but are unused on this screen.
     */
    @Override
    public void onSucceedBind(LoginBindInfo info) {

    }

    @Override
    public void onErrorBind(String error) {

    }

    @Override
    public void onSucceed(BaseInfo info) {
        showToast(info.getMsg());
        // Started only after the server has accepted the code request, with the apply-code button,
        // 60000 and 1000.
        CountDownTimerUtils timerUtils = new CountDownTimerUtils(mBtnRegisterApplyCode, 60000, 1000, mContext);
        timerUtils.start();
    }

    @Override
    public void onError(String errorInfo) {
        showToast(errorInfo);
    }

    @OnClick({R.id.btn_register_applyCode, R.id.btn_register, R.id.tv_crete_account})
    @Override
    public void onClick(View view) {
        // BaseActivity.onClick runs first for every click. The country-code case is reached
        // through the listener set in init.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_register_applyCode:
                getCode();//获取验证码
                break;
            case R.id.tv_crete_account:
                startActivity(new Intent(this, RegistrationprotocolActivity.class));
                break;
            case R.id.tv_create_account_country_number:
                // Contest.AREA is the request code; the chosen country comes back in
                // onActivityResult.
                startActivityForResult(new Intent(this, SelectCountryActivity.class), Contest.AREA);
                break;
            case R.id.btn_register:
                register();//注册
                break;

        }

    }


    /**
     * The only message id mHandler acts on; any other id is just logged.
     */
    private static final int MSG_SET_ALIAS = 1001;

    /**
     * 极光推送取别名的回调
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            // Code 0 means the alias was set. Code 6002 is a timeout, and the same alias is sent
            // to mHandler again after 1000 * 60 = 60000 ms, so repeated timeouts retry every
            // minute. Any other code is only logged.
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i("11111111", logs);
                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i("22222222", logs);
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e("333333333", logs);
            }

        }
    };
    /**
     * Built on the thread that creates the activity, so every message, including the delayed
     * retries, runs on that thread's looper.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d("", "Set alias in handler.");
                    Log.e("asdas","as"+msg.obj);
                    // Sets the alias from the message's String. JPush reports the outcome to
                    // mAliasCallback, which may send this message again.
                    JPushInterface.setAlias(getApplicationContext(), (String) msg.obj, mAliasCallback);
                    break;
                default:
                    Log.i("", "Unhandled msg - " + msg.what);
            }
        }
    };
    /**
     * 获取国际区号的回调
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        返回的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null result intent changes anything. Both extras replace the current values,
        // so a returned code "44" shows as "+44".
        if (data != null) {
            if (requestCode == requestCode) {
                area = data.getStringExtra(Contest.INTL_AREA);
                area_code = data.getStringExtra(Contest.INTL_CODE);
                mTvCreateAccountCountryNumber.setText("+" + area_code);

            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind fills the @BindView fields and attaches the @OnClick listeners for this
        // activity.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
