/*
 * Posts a password-reset request and hands the parsed reply, or the error's message, to the
 * caller's callback. The activity from the constructor is both the request tag and the context for
 * the dialog callback.
 */
package com.hzy.baoxin.changepasswd;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.base.requestcallback.DialogCallback;
import com.hzy.baoxin.info.ChangeoasswdInfo;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ChangePasswdModel implements ChangePasswdContract.ChangePasswdModelImpl {

    private Activity mActivity;

    public ChangePasswdModel(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void changePasswdByModel(Map<String, String> map, final BaseCallBack<ChangeoasswdInfo> callBack) {
        // Each map entry is sent as a request parameter, and the body is parsed into
        // ChangeoasswdInfo.
        OkHttpUtils.post("https://www.shop-api.example/api/member/yz_reset_password.do").tag(mActivity).params(map).execute(new DialogCallback<ChangeoasswdInfo>(mActivity, ChangeoasswdInfo.class) {
            @Override
            public void onSuccess(ChangeoasswdInfo bean, Call call, Response response) {
                callBack.onSucceed(bean);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The base callback's own error handling runs before the caller is told.
                super.onError(call, response, e);
                // The message may be null; it is passed on unchanged.
                callBack.onError(e.getMessage());
            }
        });
    }
}
