/*
 * Passes the map from the activity to PerfectInformationModel and hands the model's result
 * straight back to the view, without changing the data or the error text.
 */
package com.hzy.baoxin.perfectinformation;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.info.BaseInfo;

import java.util.Map;

public class PerfectInformationPresenter implements PerfectInformationContract.RegisterPresenterImpl {
    PerfectInformationContract.PerfectInformationview mPerfectInformationView;
    PerfectInformationModel mPerfectInformationModel;

    /**
     * Each presenter builds its own model from the given Activity, so the view and the model are
     * tied to the same screen.
     */
    public PerfectInformationPresenter(PerfectInformationContract.PerfectInformationview PerfectInformationView, Activity mActivity){
        this.mPerfectInformationView=PerfectInformationView;
        mPerfectInformationModel=new PerfectInformationModel(mActivity);
    }

    @Override
    public void PerfectInformationPresenter(Map<String, String> requestMap) {
        // An adapter callback that maps the model's BaseCallBack onto the view's methods one to
        // one.
        mPerfectInformationModel.getPerfectInformation(requestMap, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo data) {
                mPerfectInformationView.onSucceed(data);
            }

            @Override
            public void onError(String errorInfo) {
                mPerfectInformationView.onError(errorInfo);
            }
        });
    }
}
