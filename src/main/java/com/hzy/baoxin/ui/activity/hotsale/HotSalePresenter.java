/*
 * Relays the hot-sale view's requests to a HotSaleModel it builds itself and routes each outcome
 * back to the matching pair of view methods. Content results go to onSucceed/onError, point
 * results to onSucceedPoint/onErrorPoint, and cart additions to onSucceedAddInCar/onErrorAddInCar.
 * The only state is these two references, set once in the constructor.
 */
package com.hzy.baoxin.ui.activity.hotsale;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.HotSaleInfo;
import com.hzy.baoxin.info.PointHotsaleInfo;

import java.util.Map;

public class HotSalePresenter implements HotSaleContract.HotSalePresenterImpl {

    private HotSaleContract.HotSaleView mHotSaleView;
    private HotSaleModel mHotSaleModel;


    /**
     * The model is created from the same activity, so its requests are tagged with the screen that
     * owns this presenter.
     */
    public HotSalePresenter(HotSaleContract.HotSaleView mHotSaleView, Activity mAcitivity) {
        this.mHotSaleView = mHotSaleView;
        mHotSaleModel = new HotSaleModel(mAcitivity);
    }

    @Override
    public void getContentByPresenter(int mIsHotSale, Map<String, String> params) {
        // The view is called on every outcome, so it must stay usable until the request completes.
        mHotSaleModel.getContentByModel(mIsHotSale, params, new BaseCallBack<HotSaleInfo>() {
            @Override
            public void onSucceed(HotSaleInfo hotSaleInfo) {
                mHotSaleView.onSucceed(hotSaleInfo);
            }

            @Override
            public void onError(String errorInfo) {
                mHotSaleView.onError(errorInfo);
            }
        });
    }

    @Override
    public void getPointContentByPresenter(int mIsHotSale, Map<String, String> params) {
        // Point results use their own view callbacks, so they never overwrite the main content
        // results.
        mHotSaleModel.getPointByModel(mIsHotSale, params, new BaseCallBack<PointHotsaleInfo>() {
            @Override
            public void onSucceed(PointHotsaleInfo pointHotsaleInfo) {
                mHotSaleView.onSucceedPoint(pointHotsaleInfo);
            }

            @Override
            public void onError(String errorInfo) {
                mHotSaleView.onErrorPoint(errorInfo);
            }
        });
    }

    @Override
    public void addInCarByPresenter(Map<String, String> params, boolean isShowDialogState) {
        // isShowDialogState passes to the model unchanged. Cart results reach only the
        // cart-specific view methods.
        mHotSaleModel.addInCarByModel(params, isShowDialogState, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo infoBase) {
                mHotSaleView.onSucceedAddInCar(infoBase);
            }

            @Override
            public void onError(String errorInfo) {
                mHotSaleView.onErrorAddInCar(errorInfo);
            }
        });
    }
}
