/*
 * Issues the three email requests as HTTP POSTs to fixed endpoints, each with the caller's map as
 * form parameters: sending a code, binding the address and checking a code. Every request is
 * tagged with the Activity and handled by a DialogCallback built from it. Success passes the
 * parsed BaseInfo to the given callback. Failure runs the base onError and then passes on only the
 * exception message. The caller decides which keys the map holds, such as token, new_email and
 * validcode.
 */
package com.hzy.baoxin.checkemail;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.base.requestcallback.DialogCallback;
import com.hzy.baoxin.info.BaseInfo;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class BindEmailModel implements BindEmailContract.BindEmailModelImpl {
    private Activity mActivity;
    private String emailAddress;

    public BindEmailModel(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void getEmailCodeByModel(Map<String, String> email, final BaseCallBack<BaseInfo> callBack) {
        // This is the code-sending endpoint, and the map may or may not hold new_email depending
        // on which activity built it.
        PostRequest request = OkHttpUtils.post("http://www.shop-api.example/api/member/yz_send_email.do")
                .params(email)
                .tag(mActivity);
        request.execute(new DialogCallback<BaseInfo>(mActivity, BaseInfo.class) {
            @Override
            public void onSuccess(BaseInfo baseInfo, Call call, Response response) {
                callBack.onSucceed(baseInfo);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Only the message text crosses to the presenter; the Call and Response are not
                // passed on.
                callBack.onError(e.getMessage());
            }
        });
    }

    @Override
    public void checkEmailCodeByModel(Map<String, String> mapconfirm, final BaseCallBack<BaseInfo> callBack) {
        // This is the bind endpoint, and BindEmailActivity sends token, validcode and new_email to
        // it.
        PostRequest request = OkHttpUtils.post("http://www.shop-api.example/api/member/yz_bingding_email.do")
                .params(mapconfirm)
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

    @Override
    public void checkEmailvalidCodeByModel(Map<String, String> mapconfirm, final BaseCallBack<BaseInfo> callBack) {
        // This is the code-check endpoint, and BindEmail2Activity sends only token and validcode
        // to it.
        PostRequest request = OkHttpUtils.post("http://www.shop-api.example/api/member/yz_valid_email_code.do")
                .params(mapconfirm)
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
