/*
 * Connects the screen to PayPasswdModel by wrapping each view request in a BaseCallBack that
 * relays the outcome to the view. Phone-code and email-code requests share one result path,
 * getCodeOnSucceed and getCodeOnError. The password upload reports through the general onSucceed
 * and onError.
 */
package com.hzy.baoxin.ui.activity.accountcharge.paypasswd;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.info.BaseInfo;

import java.util.Map;

public class PayPasswdPresenter implements PayPasswdContract.PayPasswdPresenterImpl {

    private PayPasswdModel mPasswdModel;

    private PayPasswdContract.PayPasswdView mPasswdView;

    public PayPasswdPresenter(PayPasswdContract.PayPasswdView passwdView, Activity activity) {
        this.mPasswdView = passwdView;
        // The presenter builds its own model from the activity, so the activity passed here
        // becomes the request tag and the dialog context.
        mPasswdModel = new PayPasswdModel(activity);
    }

    @Override
    public void getCodeByPresenter(Map<String, String> params) {
        mPasswdModel.getCodeByModel(params, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo baseInfo) {
                mPasswdView.getCodeOnSucceed(baseInfo);
            }

            @Override
            public void onError(String errorInfo) {
                mPasswdView.getCodeOnError(errorInfo);
            }
        });
    }

    @Override
    public void uploadPasswdByPresenter(Map<String, String> params, boolean isSetting) {
        mPasswdModel.uploadPasswdByModel(params, isSetting, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo baseInfo) {
                // Upload success and failure use the BaseView methods, which the activity maps to
                // closing the screen or showing a toast.
                mPasswdView.onSucceed(baseInfo);
            }

            @Override
            public void onError(String errorInfo) {
                mPasswdView.onError(errorInfo);
            }
        });

    }

    @Override
    public void getEmailCodeByPresenter(Map<String, String> params) {
        // Email-code results reuse the phone-code callbacks, so the view reacts in the same way,
        // including starting the countdown on success.
        mPasswdModel.getEmailCodeByModel(params, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo baseInfo) {
                mPasswdView.getCodeOnSucceed(baseInfo);
            }

            @Override
            public void onError(String errorInfo) {
                mPasswdView.getCodeOnError(errorInfo);
            }
        });
    }

}
