/*
 * Connects the area view to SelectCountryModel. It forwards a load request to the model and relays
 * the model's success or error callback unchanged to the view, doing no transformation of its own.
 */
package com.hzy.baoxin.ui.activity.selectcountry;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.info.SelectCountryInfo;

public class SelectCountryPresenter implements SelectCountryContract.SelectCountryPresenterImpl{
    private SelectCountryContract.SelectCountryView   mSelectCountryView;
    private SelectCountryModel mSelectCountryModel;

    /**
     * The model is created here and kept for the presenter's lifetime. Each call to
     * getCountryListByPresenter reuses it for a new request.
     */
    public SelectCountryPresenter(SelectCountryContract.SelectCountryView selectCountryView, Activity activity) {
        mSelectCountryView = selectCountryView;
        mSelectCountryModel = new SelectCountryModel(activity);
    }

    @Override
    public void getCountryListByPresenter() {
           // An anonymous callback per call passes the SelectCountryInfo or error string straight
           // through to the view.
           mSelectCountryModel.getCountryListByModel(new BaseCallBack<SelectCountryInfo>() {
               @Override
               public void onSucceed(SelectCountryInfo info) {
                   mSelectCountryView.onSucceed(info);
               }

               @Override
               public void onError(String errorInfo) {
mSelectCountryView.onError(errorInfo);
               }
           });
    }
}
