/*
 * Sends the login requests with OkHttpUtils. Parts of each reply are stored in SharedPreferences
 * through SPUtil before the reply goes to the caller's BaseCallBack. Password login is a GET with
 * the map as query parameters, while third-party login is a POST through DialogCallback. Both
 * requests are tagged with the activity.
 */
package com.hzy.baoxin.login;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.base.requestcallback.DialogCallback;
import com.hzy.baoxin.base.requestcallback.JsonCallback;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.LoginInfo;
import com.hzy.baoxin.info.WechatOrQQLoginInfo;
import com.hzy.baoxin.util.SPUtil;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class LoginModel implements LoginContract.LoginModelImpl {
    /**
     * Used as the context for SPUtil writes and as the OkHttpUtils tag for both requests.
     */
    private Activity mActivity;

    public LoginModel(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void loginByModel(Map<String, String> loginMap, final BaseCallBack<LoginInfo> callBack) {
        OkHttpUtils
                .get("http://www.shop.example/api/member/login.do")
                .params(loginMap)
                .tag(mActivity)
                .execute(new JsonCallback<LoginInfo>(LoginInfo.class) {

                    @Override
                    public void onSuccess(LoginInfo loginInfo, Call call, Response response) {
                        // Stored before callBack.onSucceed, so the view already finds the token,
                        // email and uname when it reacts to the success.
                        SPUtil.put(mActivity, "token", loginInfo.getResult().getToken());
                        SPUtil.put(mActivity, "email", loginInfo.getResult().getEmail());
                        SPUtil.put(mActivity, "uname", loginInfo.getResult().getUname());
                        callBack.onSucceed(loginInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // JsonCallback handles the error first. The view then gets e.getMessage(),
                        // which can be null for exceptions without a message.
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });
    }


    @Override
    public void wechatOrQQLoginByModel(Map<String, String> data, final BaseCallBack<WechatOrQQLoginInfo> baseCallBack) {

        OkHttpUtils
                .post("http://www.shop.example/api/member/third_login.do")
                .tag(mActivity)
                .params(data)
                .execute(new DialogCallback<WechatOrQQLoginInfo>(mActivity, WechatOrQQLoginInfo.class) {
                    @Override
                    public void onSuccess(WechatOrQQLoginInfo data, Call call, Response response) {
                        // OkHttp's header returns the last Set-Cookie value, or null when there is
                        // none. Either way it is stored before baseCallBack.onSucceed, and
                        // LoginActivity may then overwrite that key with the token.
                        String cookie = response.header("Set-Cookie");
                        SPUtil.put(mActivity, Contest.COOKIE, cookie);
                        baseCallBack.onSucceed(data);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        baseCallBack.onError(e.getMessage());
                    }
                });
    }
}
