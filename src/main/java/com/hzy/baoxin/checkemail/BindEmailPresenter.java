/*
 * Turns each of the three presenter calls into one BindEmailModel request and maps the outcome
 * onto the matching view callback pair. Sending a code reports through onSucceed and onError,
 * binding through onSucceedCheckCode and onErrorCheckCode, and checking a code through
 * onSucceedCheckvalidCode and onErrorCheckvalidCode. Only the view and the model are kept between
 * calls, and each map is passed on to the model as given.
 */
package com.hzy.baoxin.checkemail;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.info.BaseInfo;

import java.util.Map;

public class BindEmailPresenter implements BindEmailContract.BindEmailPresenterImpl {

    private BindEmailContract.BindEmailView mBindEmailView;
    private BindEmailModel mBindEmailModel;

    public BindEmailPresenter(BindEmailContract.BindEmailView bindEmailView, Activity activity) {
        mBindEmailView = bindEmailView;
        // Each presenter builds its own model around the given Activity, so the two email screens
        // never share one.
        mBindEmailModel = new BindEmailModel(activity);
    }

    @Override
    public void getEmailCodeByPresenter(Map<String, String> email) {
        mBindEmailModel.getEmailCodeByModel(email, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo baseInfo) {
                mBindEmailView.onSucceed(baseInfo);
            }

            @Override
            public void onError(String info) {
                mBindEmailView.onError(info);
            }
        });
    }

    @Override
    public void checkEmailCodeByPresenter(Map<String, String> mapconfirm) {
        mBindEmailModel.checkEmailCodeByModel(mapconfirm, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo baseInfo) {
                mBindEmailView.onSucceedCheckCode(baseInfo);
            }

            @Override
            public void onError(String info) {
                mBindEmailView.onErrorCheckCode(info);

            }
        });
    }

    @Override
    public void checkEmailvalidCodeByModel(Map<String, String> mapconfirm) {
        // This call has the same shape as the other two; only the model request and the view
        // callbacks differ.
        mBindEmailModel.checkEmailvalidCodeByModel(mapconfirm, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo baseInfo) {
                mBindEmailView.onSucceedCheckvalidCode(baseInfo);
            }

            @Override
            public void onError(String info) {
                mBindEmailView.onErrorCheckvalidCode(info);
            }
        });
    }
}
