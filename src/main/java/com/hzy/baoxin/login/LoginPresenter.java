package com.hzy.baoxin.login;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.info.LoginInfo;
import com.hzy.baoxin.info.WechatOrQQLoginInfo;

import java.util.Map;

/**
 * Relays login requests from the view to a LoginModel it owns, and passes each result back
 * unchanged. Password login ends in onSucceed/onError, and third-party login ends in
 * wechatOrQQLoginSucceed/wechatOrQQLoginError.
 */
public class LoginPresenter implements LoginContract.LoginPresenterImpl {
    private LoginContract.LoginView mLoginView;
    private LoginModel mLoginModel;

    /**
     * The activity is used only to build the model; the view gets every callback.
     */
    public LoginPresenter(LoginContract.LoginView loginView, Activity activity) {
        mLoginView = loginView;
        mLoginModel = new LoginModel(activity);
    }

    @Override
    public void loginByPersenter(Map<String, String> loginMap) {
        // The request map goes to the model as received; the view is expected to have checked for
        // empty fields.
        mLoginModel.loginByModel(loginMap, new BaseCallBack<LoginInfo>() {
            @Override
            public void onSucceed(LoginInfo info) {
                mLoginView.onSucceed(info);
            }

            @Override
            public void onError(String errorInfo) {
                mLoginView.onError(errorInfo);
            }
        });

    }


    @Override
    public void wechatOrQQLoginByPresenter(Map<String, String> data) {
        mLoginModel.wechatOrQQLoginByModel(data, new BaseCallBack<WechatOrQQLoginInfo>() {
            @Override
            public void onSucceed(WechatOrQQLoginInfo info) {
                mLoginView.wechatOrQQLoginSucceed(info);
            }

            @Override
            public void onError(String errorInfo) {
                mLoginView.wechatOrQQLoginError(errorInfo);
            }
        });
    }
}
