/*
 * Performs the network requests behind order confirmation and creation, each as a form POST
 * through OkHttpUtils. Every method tags its request with the activity given to the constructor
 * and handles the reply with a DialogCallback bound to that activity. On success the parsed
 * response object goes to the caller's BaseCallBack; on failure only the exception message does.
 * The Call and Response never cross back to the caller.
 */
package com.hzy.baoxin.mineorder.enterorder;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.base.requestcallback.DialogCallback;
import com.hzy.baoxin.info.AgencyOrderInfo;
import com.hzy.baoxin.info.CaseCreateOrderInfo;
import com.hzy.baoxin.info.EnterOrderConfrimInfo;
import com.hzy.baoxin.info.EnterOrderInfo;
import com.hzy.baoxin.info.UploadOrderInfo;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class EnterOrderModel implements EnterOrderContract.EnterOrderModelImpl{
    /**
     * Serves both as the request tag and as the host for each DialogCallback; the model holds it
     * for its whole lifetime.
     */
    private Activity mActivity;
    public EnterOrderModel(Activity activity){
        mActivity = activity;
    }
    @Override
    public void getOrderInfoByModel(String cartiIds, final BaseCallBack<EnterOrderInfo> baseCallBack) {
        // Tagging with the activity lets all of its requests be cancelled together by that tag
        // through OkHttpUtils.
        OkHttpUtils.post("http://www.shop.example/api/orderConfrim/yz_confirmOrder.do")
                .tag(mActivity)
                .params("cartids",cartiIds)
                .execute(new DialogCallback<EnterOrderInfo>(mActivity, EnterOrderInfo.class) {
                    @Override
                    public void onSuccess(EnterOrderInfo enterOrderInfo, Call call, Response response) {
                        baseCallBack.onSucceed(enterOrderInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // super.onError runs first, so DialogCallback's own error handling happens
                        // before the caller is told; only e.getMessage() is passed on, which can
                        // be null for an exception without a message.
                        super.onError(call, response, e);
                        baseCallBack.onError(e.getMessage());
                    }
                });
    }

    @Override
    public void getOrderConfrimByModel(String cartiIds, final BaseCallBack<EnterOrderConfrimInfo> baseCallBack) {
        // Same flow as getOrderInfoByModel, but the argument is sent under the key combo_id and
        // the reply is parsed as EnterOrderConfrimInfo.
        OkHttpUtils.post("http://www.shop.example/api/orderConfrim/yz_caseconfirm.do")
                .tag(mActivity)
                .params("combo_id",cartiIds)
                .execute(new DialogCallback<EnterOrderConfrimInfo>(mActivity, EnterOrderConfrimInfo.class) {
                    @Override
                    public void onSuccess(EnterOrderConfrimInfo enterOrderInfo, Call call, Response response) {
                        baseCallBack.onSucceed(enterOrderInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        baseCallBack.onError(e.getMessage());
                    }
                });
    }
    @Override
    public void uploadOrderByModel(Map<String, String> map, final BaseCallBack<UploadOrderInfo> baseCallBack) {
        // The map's entries become the form fields. Unlike the two lookups above, this call passes
        // an extra message string to DialogCallback.
        OkHttpUtils.post("http://www.shop.example/api/orderConfrim/yz_OdrderCreate.do")
        .tag(mActivity)
        .params(map)
        .execute(new DialogCallback<UploadOrderInfo>(mActivity, UploadOrderInfo.class,"正在提交") {
            @Override
            public void onSuccess(UploadOrderInfo uploadOrderInfo, Call call, Response response) {
                baseCallBack.onSucceed(uploadOrderInfo);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                baseCallBack.onError(e.getMessage());
            }
        });

    }
    @Override
    public void getAgencyOrderByModel(Map<String, String> map, final BaseCallBack<AgencyOrderInfo> baseCallBack) {
        // Posts to a different endpoint from uploadOrderByModel and caseCreateOrderByModel, and
        // parses the reply as AgencyOrderInfo.
        OkHttpUtils.post("http://www.shop.example/api/orderConfrim/yz_caseCreate.do")
                .tag(mActivity)
                .params(map)
                .execute(new DialogCallback<AgencyOrderInfo>(mActivity, AgencyOrderInfo.class,"正在提交") {
                    @Override
                    public void onSuccess(AgencyOrderInfo agencyOrderInfo, Call call, Response response) {
                        baseCallBack.onSucceed(agencyOrderInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        baseCallBack.onError(e.getMessage());
                    }
                });
    }

    @Override
    public void caseCreateOrderByModel(Map<String, String> map, final BaseCallBack<CaseCreateOrderInfo> baseCallBack) {
        // Posts to the same endpoint as uploadOrderByModel; only the response class differs, so
        // here the body is parsed as CaseCreateOrderInfo.
        OkHttpUtils.post("http://www.shop.example/api/orderConfrim/yz_OdrderCreate.do")
        .tag(mActivity)
        .params(map)
        .execute(new DialogCallback<CaseCreateOrderInfo>(mActivity, CaseCreateOrderInfo.class,"正在提交") {
            @Override
            public void onSuccess(CaseCreateOrderInfo caseCreateOrderInfo, Call call, Response response) {
                baseCallBack.onSucceed(caseCreateOrderInfo);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                baseCallBack.onError(e.getMessage());
            }
        });
    }
}
