/*
 * Connects the password view to ChangePasswdModel: it builds the model from the given activity,
 * forwards the parameter map unchanged, and relays the model's success or error straight to the
 * view.
 */
package com.hzy.baoxin.changepasswd;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.info.ChangeoasswdInfo;

import java.util.Map;

public class ChangePasswdPresenter implements ChangePasswdContract.ChangePasswdPresenterImpl {
    private ChangePasswdContract.ChangePasswdView mChangePasswdView;
    private ChangePasswdModel mChangePasswdModel;

    public ChangePasswdPresenter(ChangePasswdContract.ChangePasswdView changePasswdView, Activity activity) {
        mChangePasswdView = changePasswdView;
        mChangePasswdModel = new ChangePasswdModel(activity);
    }

    @Override
    public void changePasswdByPresenter(Map<String, String> map) {
        // The anonymous callback keeps the view passed to the constructor and reports to it
        // directly. Nothing here checks whether that screen is still showing when the reply
        // arrives.
        mChangePasswdModel.changePasswdByModel(map, new BaseCallBack<ChangeoasswdInfo>() {
            @Override
            public void onSucceed(ChangeoasswdInfo bean) {
                mChangePasswdView.onSucceed(bean);
            }

            @Override
            public void onError(String errorInfo) {
                mChangePasswdView.onError(errorInfo);
            }
        });
    }
}
