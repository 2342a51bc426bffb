/*
 * Links the logistics view to a CatLogisticsModel built from the same activity in the constructor.
 * Each presenter method calls the model and passes success or the error message to the view method
 * paired with that request.
 */
package com.hzy.baoxin.catlogistics;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.info.Logistics1Info;
import com.hzy.baoxin.info.LogisticsInfo;

public class CatLogisticsPresenter implements CatLogisticsContract.LogisticsPresenterImpl {
    private CatLogisticsContract.LogisticsView mView;
    private CatLogisticsModel mModel;

    public CatLogisticsPresenter(CatLogisticsContract.LogisticsView view, Activity context) {
        this.mView = view;
        mModel = new CatLogisticsModel(context);
    }

    @Override
    public void getLogistics(int order_id) {
        // The int-id request reports through onContent and onError.
        mModel.getLogistics(order_id, new BaseCallBack<LogisticsInfo>() {
            @Override
            public void onSucceed(LogisticsInfo model) {
                mView.onContent(model);
            }

            @Override
            public void onError(String errorInfo) {
                mView.onError(errorInfo);
            }
        });

    }

    @Override
    public void getLogisticsPresenter(String order_id) {
        // The order-id request reports through onSucceedLogistics and onErrorLogistics, which
        // rebuild the list in the activity.
        mModel.getLogisticsModel(order_id, new BaseCallBack<Logistics1Info>() {
            @Override
            public void onSucceed(Logistics1Info model) {
                mView.onSucceedLogistics(model);
            }

            @Override
            public void onError(String errorInfo) {
                mView.onErrorLogistics(errorInfo);
            }
        });
    }
}
