/*
 * Mediates between the forgot-password view and a ForgetPasswdModel that it creates. Each
 * presenter method passes the caller's map to the matching model method, with an anonymous
 * callback that reports back to the view. Get-code results go to onSucceedGetCode or
 * onErrorGetCode. Results of the code check and the email request both go to the generic onSucceed
 * or onError.
 */
package com.hzy.baoxin.forgetpsswd;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.info.BaseInfo;

import java.util.Map;

public class ForgetPasswdPresenter implements ForgetPasswdContract.ForgetPasswdPresenterImpl{
    /**
     * The view is held for as long as the presenter lives, and callbacks call it whenever the
     * request completes.
     */
    private ForgetPasswdContract.ForgetPasswdView mForgetPasswdView;
    private final ForgetPasswdModel mForgetPasswdModel;

    public ForgetPasswdPresenter(ForgetPasswdContract.ForgetPasswdView forgetPasswdView, Activity activity) {
        mForgetPasswdView = forgetPasswdView;
        // The model gets the same activity, so requests started from here are tagged with it and
        // show their dialog on it.
        mForgetPasswdModel = new ForgetPasswdModel(activity);
    }

    //获取验证码
    @Override
    public void getCodeByPresenter(Map<String, String> codeMap) {
        mForgetPasswdModel.getCodeByModel(codeMap, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo info) {
                mForgetPasswdView.onSucceedGetCode(info);
            }

            @Override
            public void onError(String info) {
                mForgetPasswdView.onErrorGetCode(info);
            }
        });
    }

    //验证验证码，确认新密码
    @Override
    public void checkCodeByPresenter(Map<String, String> checkMap) {
        mForgetPasswdModel.checkCodeByModel(checkMap, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo info) {
                // This success shares the generic onSucceed with the email request. The view
                // cannot tell from this call which of the two requests finished.
                mForgetPasswdView.onSucceed(info);
            }

            @Override
            public void onError(String info) {
                mForgetPasswdView.onError(info);
            }
        });
    }

    //发送找回密码邮件
    @Override
    public void getEmailforgetPresenter(Map<String, String> checkMap) {
        mForgetPasswdModel.getEmailforgetModel(checkMap, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo info) {
                mForgetPasswdView.onSucceed(info);
            }

            @Override
            public void onError(String info) {
                mForgetPasswdView.onError(info);
            }
        });
    }

}
