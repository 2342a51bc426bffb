/*
 * Runs the login screen, with a username and password form and three third-party sign-in buttons
 * handled through Umeng (SHARE_MEDIA.QQ, WEIXIN and SINA). Both kinds of login go to
 * LoginPresenter, which calls LoginModel for the request and reports back through
 * onSucceed/onError or wechatOrQQLoginSucceed. For a third-party sign-in, a click sets loginKind
 * and asks Umeng for the user profile. The profile comes back to umAuthListener, and
 * getWechatOrQQInfo pulls out the id, name and avatar and sends the id with loginKind to the
 * server. On success the screen saves user details with SPUtil, posts LoginEvent on EventBus and
 * closes after 800 ms; a password login also registers the member id as a JPush alias through
 * mHandler.
 */
package com.hzy.baoxin.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.hzy.baoxin.R;
import com.hzy.baoxin.base.BaseActivity;
import com.hzy.baoxin.base.requestcallback.JsonCallback;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.event.LoginEvent;
import com.hzy.baoxin.event.Publicshpostbus;
import com.hzy.baoxin.event.RegisterLoginbus;
import com.hzy.baoxin.info.LoginInfo;
import com.hzy.baoxin.info.WechatOrQQLoginInfo;
import com.hzy.baoxin.register.RegisterActivity;
import com.hzy.baoxin.register.SelectLoginActivity;
import com.hzy.baoxin.settingnewpasswd.SelectSettingpaypasswdActivity;
import com.hzy.baoxin.util.SPUtil;
import com.hzy.baoxin.view.ClearEditText;
import com.lzy.okhttputils.OkHttpUtils;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as both the LoginView that LoginPresenter reports to and the click listener for its own
 * widgets, since init registers this for every button.
 */
public class LoginActivity extends BaseActivity implements LoginContract.LoginView {
    @BindView(R.id.toolbar_common)
    RelativeLayout mToolbarCommon;
    @BindView(R.id.iv_toolbar_common_back)
    ImageView mIvToolbarCommonBack;
    @BindView(R.id.tv_toolbar_common_title)
    TextView mTvToolbarCommonTitle;
    @BindView(R.id.tv_toolbar_right_text)
    TextView mTvToolbarCommonText;
    @BindView(R.id.iv_toolbar_common_delete)
    ImageView mIvToolbarCommonDelete;
    @BindView(R.id.iv_toolbar_common_menu)
    ImageView mIvToolbarCommonMenu;
    @BindView(R.id.edt_login_account)
    ClearEditText mEdtLoginAccount;
    @BindView(R.id.edt_login_password)
    ClearEditText mEdtLoginPassword;
    @BindView(R.id.tv_login_forget)
    TextView mTvLoginForget;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.ll_login_wechat_login)
    LinearLayout mLlLoginWechatLogin;
    @BindView(R.id.ll_login_qq_login)
    LinearLayout mLlLoginQqLogin;
    private UMShareAPI mUmShareAPI;
    private LoginPresenter mLoginPersent;
    /**
     * Selects the third-party platform for the current sign-in: 1 for QQ, 2 for WEIXIN, 3 for
     * SINA, and 0 until one is clicked. It must be set before wechatOrQQLogin runs, because
     * getWechatOrQQInfo reads it when the profile arrives to pick the id key and the "type" value.
     */
    private int loginKind = 0;
    @BindView(R.id.tv_login_xinl_login)
    TextView mTvLoginXinlLogin;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    /**
     * Set by getWechatOrQQInfo and passed on to SelectLoginActivity when the server has no member
     * for this id. The name and avatar keep their earlier value, empty at first, when a profile
     * lacks every matching key.
     */
    private String mOpenid = "";
    private String qqOrWechatLoginHead = "";
    private String qqOrWechatLoginName = "";

    @Override
    public int setLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initToolbar() {
        setToolbar(getString(R.string.login));
    }

    /**
     * Creates mUmShareAPI and mLoginPersent, which every click path below uses, so this must run
     * before any click can arrive.
     */
    @Override
    public void init() {
        mUmShareAPI = UMShareAPI.get(mContext);
        mTvToolbarCommonText.setVisibility(View.VISIBLE);
        mTvToolbarCommonText.setText("注册");
        mBtnLogin.setOnClickListener(this);
        mTvLoginForget.setOnClickListener(this);
        mLlLoginQqLogin.setOnClickListener(this);
        mLlLoginWechatLogin.setOnClickListener(this);
        mTvToolbarCommonText.setOnClickListener(this);
        mTvLoginXinlLogin.setOnClickListener(this);
        // The activity is passed twice: once as the LoginView for callbacks, and once as the
        // Activity that LoginModel uses for SPUtil and as the request tag.
        mLoginPersent = new LoginPresenter(this, this);
        // Starts an asynchronous logo download; the form works while it is pending.
        getLogo();

    }

    @Override
    public void onClick(View view) {
        // BaseActivity sees the click first; ids not listed below fall to default and do nothing
        // more here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_toolbar_right_text:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_login_forget:
                Intent intent = new Intent(mContext, SelectSettingpaypasswdActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("find", "3");
                intent.putExtra("ss", 9);
                startActivity(intent);
                break;
            case R.id.ll_login_wechat_login:
                loginKind = 2;
                // Drops any stored WEIXIN authorization, so the platform asks the user to
                // authorize again.
                mUmShareAPI.deleteOauth(this, SHARE_MEDIA.WEIXIN, null);
                mUmShareAPI.doOauthVerify(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {

                    }
                });
                wechatOrQQLogin(SHARE_MEDIA.WEIXIN);

                break;
            case R.id.ll_login_qq_login:
                // loginKind is assigned before the request so that the asynchronous profile
                // callback reads the platform that was clicked.
                loginKind = 1;
                wechatOrQQLogin(SHARE_MEDIA.QQ);
                break;
            case R.id.tv_login_xinl_login:
                loginKind = 3;
                wechatOrQQLogin(SHARE_MEDIA.SINA);
                break;
            default:
                break;
        }
    }

    /**
     * 第三方登陆
     */
    private void wechatOrQQLogin(SHARE_MEDIA weixin) {
        // Configures Umeng to require authorization when fetching user info, then requests the
        // profile. The result arrives later in umAuthListener, not as a return value.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        config.setSinaAuthType(1);
        UMShareAPI.get(this).setShareConfig(config);
        mUmShareAPI.getPlatformInfo(this, weixin, umAuthListener);

    }

    /**
     * 第三方登陆监听
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> data) {
            getWechatOrQQInfo(data);

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Toast.makeText(getApplicationContext(), "登录失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(getApplicationContext(), "登录取消", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 第三方登陆  获取信息
     */
    private void getWechatOrQQInfo(Map<String, String> data) {
        // Walks every key of the profile map. The name comes from "screen_name" or "name" and the
        // avatar from "profile_image_url" or "iconurl"; when both keys are present, the one
        // iterated later wins. The id key depends on loginKind. Example: loginKind 1 with {openid:
        // "u1", name: "n"} sends {open_id: "u1", type: "1"} and keeps "n" for SelectLoginActivity.
        Map<String, String> map = new HashMap<>();
        Set<String> keys = data.keySet();
        for (String key : keys) {
            if (key.equals("profile_image_url")) {
                qqOrWechatLoginHead = data.get(key);
            }
            if (key.equals("screen_name")) {
                qqOrWechatLoginName = data.get(key);
            }
            if (key.equals("name")) {
                qqOrWechatLoginName = data.get(key);
            }
            if (key.equals("iconurl")) {
                qqOrWechatLoginHead = data.get(key);
            }
            if (loginKind == 2) {
                if (key.equals("unionid")) {
                    String unionid = data.get("unionid");
                    mOpenid = unionid;
                }
            } else if (loginKind == 1) {
                if (key.equals("openid")) {
                    String openId = data.get("openid");
                    mOpenid = openId;
                }
            } else if (loginKind == 3) {
                String openId = data.get("id");
                mOpenid = openId;
            }
        }
        // Only the id and the platform number go to the server; the name and avatar stay in fields
        // for the new-member path.
        map.put("open_id", mOpenid);
        map.put("type", loginKind + "");
        mLoginPersent.wechatOrQQLoginByPresenter(map);
    }

    /**
     * Fetches the logo URL, tagging the request with this activity. When the logo is null or the
     * request fails, the bundled R.mipmap.logoss is shown. The .error() call also covers an image
     * URL that fails to load.
     */
    private void getLogo() {
        OkHttpUtils
                .get("http://www.shop.example/api/getlogo.do")
                .tag(this)
                .execute(new JsonCallback<getLogoInfo>(getLogoInfo.class) {
                    @Override
                    public void onSuccess(getLogoInfo loginInfo, Call call, Response response) {
                        if (loginInfo.result.logo != null) {
                            Picasso
                                    .with(LoginActivity.this)
                                    .load(loginInfo.result.logo)
                                    .error(R.mipmap.logoss)
                                    .into(mIvLogo);
                        } else {
                            Picasso
                                    .with(LoginActivity.this)
                                    .load(R.mipmap.logoss)
                                    .into(mIvLogo);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Picasso.with(LoginActivity.this).load(R.mipmap.logoss).into(mIvLogo);
                    }
                });
    }


    /**
     * Checks the account first, then the password, and shows one toast for the first empty field.
     * Only when both are filled does it show the progress dialog; onSucceed and onError dismiss
     * it.
     */
    private void login() {
        String name = mEdtLoginAccount.getText().toString();
        String passwd = mEdtLoginPassword.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入账号");
        } else if (TextUtils.isEmpty(passwd)) {
            showToast("请输入密码");
        } else if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(passwd)) {
            Map<String, String> loginMap = new HashMap<>();
            loginMap.put(Contest.USER_NAME, name);
            loginMap.put(Contest.PASSWORD, passwd);
            showProgressDialog("正在登录");
            mLoginPersent.loginByPersenter(loginMap);
        }
    }

    /**
     * Closes this screen whenever a RegisterLoginbus event is delivered.
     */
    @Subscribe
    public void onEventMainThread(RegisterLoginbus event) {
        finish();
    }

    /**
     * 登陆成功
     *
     * @param info 登录信息
     */
    @Override
    public void onSucceed(LoginInfo info) {
        // LoginModel has already stored the token, email and uname before this runs. Here the
        // nickname, face and email are added under the keys other screens read, and LoginEvent and
        // Publicshpostbus are posted so listeners can refresh.
        showToast(info.getMsg());
        JPushInterface.resumePush(this);
        EventBus.getDefault().post(new LoginEvent(1));
        EventBus.getDefault().post(new Publicshpostbus());
        SPUtil.put(this, Contest.EMAIL, info.getResult().getEmail());
        SPUtil.put(this, Contest.NAME, info.getResult().getNickname());
        SPUtil.put(this, "face", info.getResult().getFace());
        // The member id is turned into a String because mHandler casts msg.obj to String before
        // calling JPushInterface.setAlias.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, "" + info.getResult().getMemberid()));
        // Waits 800 ms so the toast is visible before the dialog is dismissed and the screen
        // closes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                disMissDialog();
                finish();
            }
        }, 800);

    }

    /**
     * 登陆失败
     *
     * @param errorInfo string
     */
    @Override
    public void onError(String errorInfo) {
        // The screen stays open so the user can retry; the dialog is dismissed after the same 800
        // ms delay used on success.
        showToast(errorInfo);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                disMissDialog();
            }
        }, 800);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng must receive the activity result so the platform SDK can finish authorization and
        // call umAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (loginKind == 1) {


        }
        if (mUmShareAPI != null) {
            mUmShareAPI.onActivityResult(requestCode, resultCode, data);
        }
        // SelectLoginActivity is started with request code Contest.ALL. When it returns that same
        // constant as its result code, the user counts as logged in.
        if (requestCode == Contest.ALL && resultCode == Contest.ALL) {
            EventBus.getDefault().post(new LoginEvent(1));
            finish();
        }

    }


    @Override
    public void wechatOrQQLoginSucceed(WechatOrQQLoginInfo data) {
        // When getUnmember() is 1, the profile name, avatar, id and loginKind go to
        // SelectLoginActivity, and the outcome comes back through onActivityResult. Otherwise the
        // user is logged in here. LoginModel has already stored the Set-Cookie header under
        // Contest.COOKIE, and the put below replaces it with the result's token.
        if (data.getResult().getUnmember() == 1) {
            Intent intent = new Intent(mContext, SelectLoginActivity.class);
            intent.putExtra(Contest.NAME, qqOrWechatLoginName);
            intent.putExtra("photo", qqOrWechatLoginHead);
            intent.putExtra("openid", mOpenid);
            intent.putExtra("type", loginKind);
            startActivityForResult(intent, Contest.ALL);
        } else {
            JPushInterface.resumePush(this);
            SPUtil.put(this, Contest.COOKIE, data.getResult().getToken());
            SPUtil.put(this, Contest.EMAIL, data.getResult().getEmail());
            SPUtil.put(this, Contest.NAME, data.getResult().getNickname());
            SPUtil.put(this, "face", data.getResult().getFace());
            EventBus.getDefault().post(new LoginEvent(1));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 800);

        }
    }

    @Override
    public void wechatOrQQLoginError(String errorInfo) {

    }

    /**
     * 极穿透set tag  alias  回调
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    String logs = "Set tag and alias success";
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
     * Message what-value shared by onSucceed and the 6002 retry; handleMessage matches on it.
     */
    private static final int MSG_SET_ALIAS = 1001;
    /**
     * Created while the activity is constructed, so it is bound to that thread's looper, and
     * setAlias calls and delayed retries run there.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:

                    Log.d("", "Set alias in handler.");

                    Log.e("asdas", "as" + msg.obj);


                    JPushInterface.setAlias(getApplicationContext(), (String) msg.obj, mAliasCallback);
                    break;
                default:
                    Log.i("", "Unhandled msg - " + msg.what);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife looks the ids up in the activity's window, so the content view must already
        // be set when bind runs after super.onCreate.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
