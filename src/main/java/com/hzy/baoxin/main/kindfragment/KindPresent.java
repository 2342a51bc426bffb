/*
 * Links the view to the model: each getKindListByPresenter call makes one request, and its result
 * or error goes unchanged to KindView. The presenter keeps the view it was given and creates its
 * own KindModel from the activity.
 */
package com.hzy.baoxin.main.kindfragment;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.info.KindInfo;

public class KindPresent implements KindContract.KindPresenterImpl {

    private KindContract.KindView mKindView;
    private KindModel mKindModel;

    public KindPresent(KindContract.KindView kindView, Activity activity) {
        this.mKindView = kindView;
        mKindModel = new KindModel(activity);
    }

    @Override
    public void getKindListByPresenter() {
        mKindModel.getKindListByModel(new BaseCallBack<KindInfo>() {
            @Override
            public void onSucceed(KindInfo info) {
                mKindView.onSucceed(info);
            }

            @Override
            public void onError(String errorInfo) {
                mKindView.onError(errorInfo);
            }
        });
    }
}
