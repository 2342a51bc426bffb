/*
 * Sits between a PoiontshopView and a PoiontshopModel: each presenter method starts the matching
 * model request and relays its result to the view. The model is built here from the activity, so
 * the presenter owns it, while the view is only referenced. Each of the three requests reports
 * through its own success and error pair on the view. That lets one view start several requests
 * and still tell the replies apart.
 */
package com.hzy.baoxin.ui.activity.pointreward;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.info.MyintegralInfo;
import com.hzy.baoxin.info.PoiontsShopInfo;
import com.hzy.baoxin.info.RecordofconversionInfo;

public class PoiontshopPersent implements PoiontshopContract.PoiontshopPresenterImpl {
    private PoiontshopModel mPoiontshopModel;
    private PoiontshopContract.PoiontshopView poiontshopView;

    public PoiontshopPersent(PoiontshopContract.PoiontshopView poiontshopView, Activity activity) {
        this.poiontshopView = poiontshopView;
        mPoiontshopModel = new PoiontshopModel(activity);
    }

    @Override
    public void getPoiontshopByPresenter() {
        mPoiontshopModel.getPoiontshopByModel(new BaseCallBack<PoiontsShopInfo>() {
            @Override
            public void onSucceed(PoiontsShopInfo poiontsShopInfo) {
                poiontshopView.onSucceed(poiontsShopInfo);
            }

            @Override
            public void onError(String errorInfo) {
                poiontshopView.onError(errorInfo);
            }
        });
    }

    @Override
    public void getHistoryByPresenter(int page) {
        // The page is forwarded unchanged. The caller tracks which page it asked for and decides
        // whether to replace or append the rows.
        mPoiontshopModel.getHistoryByModel(page, new BaseCallBack<RecordofconversionInfo>() {
            @Override
            public void onSucceed(RecordofconversionInfo recordofconversionInfo) {
                poiontshopView.onSucceehistory(recordofconversionInfo);
            }

            @Override
            public void onError(String errorInfo) {
                poiontshopView.onErrorhistory(errorInfo);
            }
        });
    }

    @Override
    public void MyintegralByPresenter(int page) {
        mPoiontshopModel.myintegralshopByModel(page, new BaseCallBack<MyintegralInfo>() {
            @Override
            public void onSucceed(MyintegralInfo recordofconversionInfo) {
                poiontshopView.onSucceemyintegral(recordofconversionInfo);
            }

            @Override
            public void onError(String errorInfo) {
                poiontshopView.onErrormyintegral(errorInfo);
            }
        });
    }
}
