/*
 * Sits between the review screen and ProductEvaluateModel: each request is forwarded with the
 * caller's map, and the result or error message is passed unchanged to the view.
 */
package com.hzy.baoxin.productdetail;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.info.ProductEvaluateInfo;

import java.util.Map;

public class ProductEvaluatePresenter implements ProductEvaluateContract.ProductEvaluatePreseneterImpl {

    private ProductEvaluateContract.ProductEvaluateView mEvaluateView;
    private ProductEvaluateModel mEvaluateModel;

    public ProductEvaluatePresenter(ProductEvaluateContract.ProductEvaluateView evaluateView,Activity activity) {
        mEvaluateView = evaluateView;
        // One model per presenter, tied to the activity used as its request tag.
        mEvaluateModel = new ProductEvaluateModel(activity);
    }

    @Override
    public void getContentByPresenter(Map<String,String> map) {
        // A new callback per request, so overlapping requests each report to the view on their
        // own.
        mEvaluateModel.getContentByModel(map, new BaseCallBack<ProductEvaluateInfo>() {
            @Override
            public void onSucceed(ProductEvaluateInfo data) {
                mEvaluateView.onSucceed(data);
            }

            @Override
            public void onError(String value) {
                mEvaluateView.onError(value);
            }
        });
    }
}
