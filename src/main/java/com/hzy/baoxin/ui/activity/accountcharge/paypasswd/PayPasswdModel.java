/*
 * Sends the three payment-password requests as POST calls through OkHttpUtils, each bound to the
 * owning activity. Each method puts the caller's parameters into a request and runs it through a
 * DialogCallback that parses the reply into BaseInfo. The result, or the exception message, then
 * goes to the caller's BaseCallBack. Only the email-code request adds a field of its own.
 */
package com.hzy.baoxin.ui.activity.accountcharge.paypasswd;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.base.requestcallback.DialogCallback;
import com.hzy.baoxin.info.BaseInfo;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class PayPasswdModel implements PayPasswdContract.PayPasswdModelImpl {

    /**
     * Used both as the request tag and as the context for every DialogCallback, so one model
     * instance serves a single activity.
     */
    private Activity mActivity;

    public PayPasswdModel(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void getCodeByModel(Map<String, String> params, final BaseCallBack<BaseInfo> callBack) {
        // Tagging with the activity groups this call with the screen's other requests, so they can
        // be looked up or cancelled together by that tag.
        PostRequest request = OkHttpUtils
                .post("https://www.api-server.example/api/member/send_validcode.do")
                .params(params)
                .tag(mActivity);

        request.execute(new DialogCallback<BaseInfo>(mActivity, BaseInfo.class) {
            @Override
            public void onSuccess(BaseInfo baseInfo, Call call, Response response) {
                callBack.onSucceed(baseInfo);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The base callback's own error handling runs first, then the exception message is
                // forwarded; that message is null when the exception carries none.
                super.onError(call, response, e);
                callBack.onError(e.getMessage());
            }
        });
    }

    @Override
    public void uploadPasswdByModel(Map<String, String> params, boolean isSetting, final BaseCallBack<BaseInfo> callBack) {
        PostRequest request = OkHttpUtils
                .post("https://www.api-server.example/api/member/yz_setpaypw_mobile.do")
                .tag(mActivity)
                .params(params);

        request.execute(new DialogCallback<BaseInfo>(mActivity, BaseInfo.class) {
            @Override
            public void onSuccess(BaseInfo baseInfo, Call call, Response response) {
                callBack.onSucceed(baseInfo);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                callBack.onError(e.getMessage());
            }
        });
    }

    @Override
    public void getEmailCodeByModel(Map<String, String> params, final BaseCallBack<BaseInfo> callBack) {
        // Adds a fixed "type" value of 2 to whatever the caller passed; the activity supplies only
        // the token for this request.
        PostRequest request = OkHttpUtils
                .post("https://www.api-server.example/api/member/yz_send_email.do")
                .params(params)
                .params("type", 2)
                .tag(mActivity);

        request.execute(new DialogCallback<BaseInfo>(mActivity, BaseInfo.class) {
            @Override
            public void onSuccess(BaseInfo baseInfo, Call call, Response response) {
                callBack.onSucceed(baseInfo);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                callBack.onError(e.getMessage());
            }
        });
    }
}
