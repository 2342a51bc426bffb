/*
 * Bridges a phone-change view and its model: each presenter call starts one model request and
 * routes the outcome to a matching pair of view callbacks. The code request reports through the
 * view's inherited onSucceed and onError. The change request reports through onSucceedChangePhone
 * and onErrorChangePhone, so a view can tell the two results apart.
 */
package com.hzy.baoxin.changephone;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.info.BaseInfo;

import java.util.Map;

public class ChangePhonePresenter implements ChangePhoneContract.ChangePhonePresenterImpl {
    private ChangePhoneContract.ChangePhoneView mChangePhoneView;
    private ChangePhoneModel mChangePhoneModel;

    public ChangePhonePresenter(ChangePhoneContract.ChangePhoneView changePhoneView, Activity activity) {
        mChangePhoneView = changePhoneView;
        // The model is built here from the given Activity and lives as long as the presenter does.
        mChangePhoneModel = new ChangePhoneModel(activity);
    }

    @Override
    public void getFristCodeByPresenter(Map<String, String> map) {
        mChangePhoneModel.getFristCodeByModel(map, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo baseInfo) {
                mChangePhoneView.onSucceed(baseInfo);
            }

            @Override
            public void onError(String info) {
                mChangePhoneView.onError(info);
            }
        });
    }

    @Override
    public void enterChangePhoneByPresenter(String url, Map<String, String> enterMap) {
        mChangePhoneModel.enterChangePhoneByModel(url, enterMap, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo baseInfo) {
                mChangePhoneView.onSucceedChangePhone(baseInfo);
            }

            @Override
            public void onError(String info) {
                mChangePhoneView.onErrorChangePhone(info);
            }
        });
    }
}
