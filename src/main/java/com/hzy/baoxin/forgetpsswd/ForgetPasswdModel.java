/*
 * Sends the forgot-password HTTP requests through OkHttpUtils and forwards each outcome to the
 * caller's BaseCallBack. Each request is tagged with the activity and runs through a
 * DialogCallback built on it. That callback reads the response as a BaseInfo. On success the
 * parsed BaseInfo is forwarded. On error the base handling runs first and then the exception
 * message is forwarded. checkCodeByModel picks its endpoint from the size of the parameter map.
 */
package com.hzy.baoxin.forgetpsswd;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.base.requestcallback.DialogCallback;
import com.hzy.baoxin.info.BaseInfo;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.GetRequest;
import com.lzy.okhttputils.request.PostRequest;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ForgetPasswdModel implements ForgetPasswdContract.ForgetPasswdModelImpl{

    /**
     * Serves two purposes: it is the request tag, and it is the context given to DialogCallback.
     */
    private Activity mActivity;
    public ForgetPasswdModel(Activity activity) {
        mActivity = activity;
    }


    //获取验证码
    @Override
    public void getCodeByModel(Map<String, String> codeMap, final BaseCallBack<BaseInfo> codeCallBack) {
        // The code request is a GET with codeMap as query parameters. The check and email requests
        // are POSTs.
        GetRequest request = OkHttpUtils.get("http://www.store.example/api/member/send_validcode.do")
                .tag(mActivity)
                .params(codeMap);
        request.execute(new DialogCallback<BaseInfo>(mActivity, BaseInfo.class) {
            @Override
            public void onSuccess(BaseInfo baseInfo, Call call, Response response) {
                codeCallBack.onSucceed(baseInfo);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Only the exception's message reaches the caller, so the cause and the HTTP
                // response are not passed on.
                super.onError(call, response, e);
                codeCallBack.onError(e.getMessage());
            }
        });
    }

    //判断验证码，确认新密码
    @Override
    public void checkCodeByModel(Map<String, String> checkMap, final BaseCallBack<BaseInfo> checkCodeCallBack) {
        // The number of entries in the map decides the request. More than three goes to
        // find_password; three or fewer goes to yz_setpaypw_mobile. For example, a map with 4
        // entries resets the login password, and a map with 3 sets the pay password. Adding a key
        // to either caller's map can therefore switch its endpoint.
        if (checkMap.size()>3) {
            //找回密码
            PostRequest request = OkHttpUtils.post("http://www.store.example/api/member/find_password.do")
                    .params(checkMap)
                    .tag(mActivity);
            request.execute(new DialogCallback<BaseInfo>(mActivity, BaseInfo.class) {
                @Override
                public void onSuccess(BaseInfo baseInfo, Call call, Response response) {
                    checkCodeCallBack.onSucceed(baseInfo);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    checkCodeCallBack.onError(e.getMessage());
                }
            });
        } else {
            //修改支付密码
            PostRequest request = OkHttpUtils.post("http://www.store.example/api/member/yz_setpaypw_mobile.do")
                    .params(checkMap)
                    .tag(mActivity);
            request.execute(new DialogCallback<BaseInfo>(mActivity, BaseInfo.class) {
                @Override
                public void onSuccess(BaseInfo baseInfo, Call call, Response response) {
                    checkCodeCallBack.onSucceed(baseInfo);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    checkCodeCallBack.onError(e.getMessage());
                }
            });
        }
    }

    //发送找回密码邮件
    @Override
    public void getEmailforgetModel(Map<String, String> checkMap, final BaseCallBack<BaseInfo> checkCodeCallBack) {
        // Sends checkMap as POST parameters to request the recovery email. The outcome goes to the
        // same kind of callback the code check uses.
        PostRequest request = OkHttpUtils.post("http://www.store.example/api/member/send_email.do")
                .params(checkMap)
                .tag(mActivity);
        request.execute(new DialogCallback<BaseInfo>(mActivity, BaseInfo.class) {
            @Override
            public void onSuccess(BaseInfo baseInfo, Call call, Response response) {
                checkCodeCallBack.onSucceed(baseInfo);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                checkCodeCallBack.onError(e.getMessage());
            }
        });
    }
}
