/*
 * Connects the recharge screen to a ChargeModel that it builds from the given activity. Each
 * presenter method passes the map through unchanged and maps the model's callback to its own view
 * methods. Lookup results go to onSucceed and onError, and charge results go to onSucceddCharge
 * and onErrorChagre, so the view can tell which request failed.
 */
package com.hzy.baoxin.ui.activity.accountcharge.charge;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.info.ChargeCardInfo;
import com.hzy.baoxin.info.ChargeInfo;

import java.util.Map;

public class ChargePrestener implements ChargeContract.ChargePresenterImpl {
    private ChargeContract.ChargeView mChargeView;
    private ChargeModel mChargeModel;

    public ChargePrestener(ChargeContract.ChargeView chargeView, Activity activity) {
        mChargeView = chargeView;
        mChargeModel  = new ChargeModel(activity);
    }

    @Override
    public void getCradInfoByPresenter(Map<String, String> map) {
        mChargeModel.getCardInfoByModel(map, new BaseCallBack<ChargeCardInfo>() {
            @Override
            public void onSucceed(ChargeCardInfo info) {
                mChargeView.onSucceed(info);
            }

            @Override
            public void onError(String errorInfo) {
                mChargeView.onError(errorInfo);
            }
        });
    }

    @Override
    public void chargeByPresenter(Map<String, String> map) {
        mChargeModel.chargeByModel(map, new BaseCallBack<ChargeInfo>() {
            @Override
            public void onSucceed(ChargeInfo info) {
                mChargeView.onSucceddCharge(info);
            }

            @Override
            public void onError(String errorInfo) {
                // This is kept apart from onError because the view closes the screen when a lookup
                // fails but only shows a toast when a charge fails.
                mChargeView.onErrorChagre(errorInfo);
            }
        });
    }
}
