/*
 * Connects EnterOrderView to EnterOrderModel: each presenter method starts one model request and
 * passes its outcome to a specific view callback. The presenter builds its own model from the
 * activity it is given and keeps no other state. It adds no checks, so arguments reach the model
 * unchanged and results reach the view unchanged.
 */
package com.hzy.baoxin.mineorder.enterorder;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.info.AgencyOrderInfo;
import com.hzy.baoxin.info.CaseCreateOrderInfo;
import com.hzy.baoxin.info.EnterOrderConfrimInfo;
import com.hzy.baoxin.info.EnterOrderInfo;
import com.hzy.baoxin.info.UploadOrderInfo;

import java.util.Map;

public class EnterOrderPresenter  implements EnterOrderContract.EnterOrderPresenterImpl{
    /**
     * Receives every result; the presenter holds this strong reference for its whole life.
     */
    private EnterOrderContract.EnterOrderView mOrderView;
    private EnterOrderModel mEnterOrderModel;
    public EnterOrderPresenter(EnterOrderContract.EnterOrderView orderView, Activity activity){
        mOrderView = orderView;
        mEnterOrderModel = new EnterOrderModel(activity);
    }
    @Override
    public void getOrderInfoByPresenter(String cartiIds) {
        mEnterOrderModel.getOrderInfoByModel(cartiIds, new BaseCallBack<EnterOrderInfo>() {
            @Override
            public void onSucceed(EnterOrderInfo enterOrderInfo) {
                mOrderView.onSucceed(enterOrderInfo);
            }

            @Override
            public void onError(String errorInfo) {
                mOrderView.onError(errorInfo);
            }
        });
    }
    @Override
    public void getOrderConfrimByPresenter(String cartiIds) {
        mEnterOrderModel.getOrderConfrimByModel(cartiIds, new BaseCallBack<EnterOrderConfrimInfo>() {
            @Override
            public void onSucceed(EnterOrderConfrimInfo enterOrderInfo) {
                mOrderView.uplOrderConfrimSucceed(enterOrderInfo);
            }

            @Override
            public void onError(String errorInfo) {
                mOrderView.uploadOrderError(errorInfo);
            }
        });
    }

    @Override
    public void uoloadOrderByModel(Map<String, String> map) {
        mEnterOrderModel.uploadOrderByModel(map, new BaseCallBack<UploadOrderInfo>() {
            @Override
            public void onSucceed(UploadOrderInfo uploadOrderInfo) {
                mOrderView.uploadOrderSucceed(uploadOrderInfo);
            }

            @Override
            public void onError(String errorInfo) {
                mOrderView.uploadOrderError(errorInfo);
            }
        });
    }
    @Override
    public void AgencyOrderByModel(Map<String, String> map) {
        mEnterOrderModel.getAgencyOrderByModel(map, new BaseCallBack<AgencyOrderInfo>() {
            @Override
            public void onSucceed(AgencyOrderInfo agencyOrderInfo) {
                mOrderView.AgencyOrderConfrimSucceed(agencyOrderInfo);            }

            @Override
            public void onError(String errorInfo) {
                mOrderView.AgencyOrderConfrimError(errorInfo);
            }
        });
    }

    @Override
    public void caseCreateOrderByModel(Map<String, String> map) {
        mEnterOrderModel.caseCreateOrderByModel(map, new BaseCallBack<CaseCreateOrderInfo>() {
            @Override
            public void onSucceed(CaseCreateOrderInfo caseCreateOrderInfo) {
                mOrderView.caseCreateOrderSucceed(caseCreateOrderInfo);
            }

            @Override
            public void onError(String errorInfo) {
                mOrderView.caseCreateOrderError(errorInfo);
            }
        });
    }
}
