/*
 * Passes shop car requests from the view to ShopCarModel and sends each result back to a matching
 * view method. Each presenter method calls one model method with a callback that forwards success
 * to a view method for that operation. Failures in loading and check-all share the view's general
 * onError, while count and delete failures have their own handlers. The model is built here from
 * the given activity, so each presenter owns its model.
 */
package com.hzy.baoxin.main.shopcarfragment;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.ShopCarInfo;

public class ShopCarPresenter implements ShopCarContract.ShopCarPresenterImpl {
    private ShopCarContract.ShopCarView mShopCarView;
    private ShopCarModel mShopCarModel;

    public ShopCarPresenter(ShopCarContract.ShopCarView shopCarView, Activity activity) {
        this.mShopCarView = shopCarView;
        mShopCarModel = new ShopCarModel(activity);
    }

    @Override
    public void getShopCarListByPresenter(boolean state) {
        // state is passed through unchanged; the view hears back only through onSucceed or
        // onError.
        mShopCarModel.getShopCarListByModel(state, new BaseCallBack<ShopCarInfo>() {
            @Override
            public void onSucceed(ShopCarInfo info) {
                mShopCarView.onSucceed(info);
            }

            @Override
            public void onError(String errorInfo) {
                mShopCarView.onError(errorInfo);

            }
        });
    }

    @Override
    public void getAllByModelByPresenter(int state) {
        mShopCarModel.getCheckAllByModel(state,new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo info) {
                mShopCarView.onSucceedCheckAll(info);
            }

            @Override
            public void onError(String errorInfo) {
                // A check-all failure reaches the same onError as a failed load, so the view
                // cannot tell the two apart.
                mShopCarView.onError(errorInfo);

            }
        });
    }

    /**
     * position is never sent to the server; it and num are captured by the callback so the view
     * can update that row to the new count without reloading.
     */
    @Override
    public void changeCountByPresenter(int cart_id, final int num, final int position, int
            product_id) {
        mShopCarModel.changeCountByModel(cart_id, num, product_id,new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo info) {
                mShopCarView.onSucceedChangeCount(info,num,position);
            }

            @Override
            public void onError(String errorInfo) {
                mShopCarView.onErrorChangeCount(errorInfo);
            }
        });
    }

    @Override
    public void deleteCheckByPresenter(String car_id) {
        mShopCarModel.deleteCheckByModel(car_id,new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo info) {
                mShopCarView.onSucceedDelete(info);
            }

            @Override
            public void onError(String errorInfo) {
                // Delete failures go to their own handler rather than the general onError.
                mShopCarView.onErrorDelete(errorInfo);
            }
        });
    }
}
