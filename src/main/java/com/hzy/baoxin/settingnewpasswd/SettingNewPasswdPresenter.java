/*
 * Passes the field map from the view to a SettingNewPasswdModel built with the given activity. The
 * model's success or error is relayed straight back to the view, unchanged.
 */
package com.hzy.baoxin.settingnewpasswd;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.info.BaseInfo;

import java.util.Map;

public class SettingNewPasswdPresenter implements SettingNewPasswdContract.SettingNewPasswdPresenterImpl {
    private SettingNewPasswdContract.SettingNewPasswdView mSettingNewPasswdView;
    private SettingNewPasswdModel mSettingNewPasswdModel;

    public SettingNewPasswdPresenter(SettingNewPasswdContract.SettingNewPasswdView settingView, Activity activity) {
        mSettingNewPasswdView = settingView;
        mSettingNewPasswdModel = new SettingNewPasswdModel(activity);
    }

    //设置新密码
    @Override
    public void settingPasswdByPresenter(Map<String, String> settingMap) {
        // Nothing is checked or altered here: the activity validates before calling, and each
        // callback maps one-to-one to the view method of the same name.
        mSettingNewPasswdModel.settingPasswdByModel(settingMap, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo baseInfo) {
                mSettingNewPasswdView.onSucceed(baseInfo);
            }

            @Override
            public void onError(String error) {
                mSettingNewPasswdView.onError(error);
            }
        });
    }
}
