/*
 * Sends the four delivery-order requests as HTTP POSTs through OkHttpUtils and passes each
 * response to the caller's BaseCallBack. Every request is tagged with the activity given at
 * construction. Each one runs through a DialogCallback built with that activity and the expected
 * response class. On success the object from the DialogCallback goes straight to onSucceed. On
 * failure the DialogCallback's own onError runs first, and then the exception's message is passed
 * on. The methods return at once, and results arrive later in the callbacks.
 */
package com.hzy.baoxin.mineorder.distribution;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.base.requestcallback.DialogCallback;
import com.hzy.baoxin.info.CasejsInfo;
import com.hzy.baoxin.info.DistributionListInfo;
import com.hzy.baoxin.info.OrderConfrimInfo;
import com.hzy.baoxin.info.StoreListInfo;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class DistrbutionModel  implements DistrbutionContract.DistrbutionModelImpl {

    /**
     * Held for the model's whole life, both as the request tag and as the context for every
     * DialogCallback.
     */
    private Activity mActivity;

    public DistrbutionModel(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void getDistrbutionModel(String region_id, final BaseCallBack<OrderConfrimInfo> callBack) {
        final String distrbutionOrderUrl = "http://www.shop-server.example/api/orderConfrim/yz_distributionList.do";
        // the region is always sent as "2", whatever region_id is
        OkHttpUtils.post(distrbutionOrderUrl)
                   .tag(mActivity)
                   .params("region_id", "2")
                   .execute(new DialogCallback<OrderConfrimInfo>(mActivity,OrderConfrimInfo.class) {
                       @Override
                       public void onSuccess(OrderConfrimInfo enterOrderInfo, Call call, Response response) {
                           callBack.onSucceed(enterOrderInfo);
                       }

                       @Override
                       public void onError(Call call, Response response, Exception e) {
                           // Calling super first keeps the DialogCallback's own error handling.
                           // The caller then gets only e.getMessage(), which can be null for an
                           // exception built without a message.
                           super.onError(call, response, e);
                           callBack.onError(e.getMessage());
                       }
                   });
    }

    @Override
    public void getStoreListModel(final BaseCallBack<StoreListInfo> callBack) {
        String storeListUrl = "http://www.shop-server.example/api/orderConfrim/yz_storeList.do";
        // The store list request sends no form fields.
        OkHttpUtils.post(storeListUrl)
                   .tag(mActivity)
                   .execute(new DialogCallback<StoreListInfo>(mActivity,StoreListInfo.class) {
                       @Override
                       public void onSuccess(StoreListInfo enterOrderInfo, Call call, Response response) {
                           // The parameter is named enterOrderInfo but holds the parsed
                           // StoreListInfo; it is passed on unchanged.
                           callBack.onSucceed(enterOrderInfo);
                       }

                       @Override
                       public void onError(Call call, Response response, Exception e) {
                           super.onError(call, response, e);
                           callBack.onError(e.getMessage());
                       }
                   });
    }

    @Override
    public void getCountCostDetailModel(Map<String, String> params, final BaseCallBack<DistributionListInfo> callBack) {
        String distrbutionUrl = "http://www.shop-server.example/api/orderConfrim/yz_countCostDetail.do";
        // The caller's map is sent unchanged as the form fields, so its keys must match what
        // yz_countCostDetail.do expects.
        OkHttpUtils.post(distrbutionUrl)
                   .tag(mActivity)
                   .params(params)
                   .execute(new DialogCallback<DistributionListInfo>(mActivity,DistributionListInfo.class) {
                       @Override
                       public void onSuccess(DistributionListInfo enterOrderInfo, Call call, Response response) {
                           callBack.onSucceed(enterOrderInfo);
                       }

                       @Override
                       public void onError(Call call, Response response, Exception e) {
                           super.onError(call, response, e);
                           // Failures reach the caller only as a message string, not as the
                           // response or exception.
                           callBack.onError(e.getMessage());
                       }
                   });
    }

    @Override
    public void getCasejsModel(Map<String, String> params, final BaseCallBack<CasejsInfo> callBack) {
        String casejsUrl = "http://www.shop-server.example/api/orderConfrim/case_js.do";
        // The case_js request also sends the caller's map unchanged, and its reply is returned as
        // CasejsInfo.
        OkHttpUtils.post(casejsUrl)
                   .tag(mActivity)
                   .params(params)
                   .execute(new DialogCallback<CasejsInfo>(mActivity,CasejsInfo.class) {
                       @Override
                       public void onSuccess(CasejsInfo enterOrderInfo, Call call, Response response) {
                           callBack.onSucceed(enterOrderInfo);
                       }

                       @Override
                       public void onError(Call call, Response response, Exception e) {
                           super.onError(call, response, e);
                           callBack.onError(e.getMessage());
                       }
                   });

    }
}
