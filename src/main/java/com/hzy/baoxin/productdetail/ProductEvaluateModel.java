/*
 * Fetches one page of a product's reviews by POSTing the parameter map to the comments endpoint,
 * then hands the parsed ProductEvaluateInfo or the failure message to the given callback.
 */
package com.hzy.baoxin.productdetail;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.base.requestcallback.JsonCallback;
import com.hzy.baoxin.info.ProductEvaluateInfo;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ProductEvaluateModel implements ProductEvaluateContract.ProductEvaluateModelImpl {

    private Activity mActivity;

    public ProductEvaluateModel(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void getContentByModel(Map<String, String> map, final BaseCallBack<ProductEvaluateInfo> baseCallBack) {
        // Tagged with the activity, so OkHttpUtils can cancel it by that tag; JsonCallback parses
        // the body into ProductEvaluateInfo.
        OkHttpUtils.post("http://www.shop.example/api/goods/goods_all_comments.do").tag(mActivity).params(map).execute(new JsonCallback<ProductEvaluateInfo>(ProductEvaluateInfo.class) {
            @Override
            public void onSuccess(ProductEvaluateInfo productEvaluateInfo, Call call, Response response) {
                baseCallBack.onSucceed(productEvaluateInfo);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // super runs JsonCallback's own error handling before the message is passed on.
                super.onError(call, response, e);
                baseCallBack.onError(e.getMessage());
            }
        });
    }
}
