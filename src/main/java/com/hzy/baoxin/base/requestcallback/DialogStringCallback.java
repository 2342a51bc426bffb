/*
 * EncryptCallback that hands back the response body as a raw string, showing a RequestDialog from
 * onBefore until onAfter.
 */
package com.hzy.baoxin.base.requestcallback;

import android.app.Activity;
import android.text.TextUtils;

import base.callback.EncryptCallback;

import com.lzy.okhttputils.request.BaseRequest;

import okhttp3.Response;

/*
 * 请求时显示加载对话框、把服务器返回的原始字符串交给调用者的回调
 * new DialogStringCallback(activity, 是否显示对话框)
 */
public abstract class DialogStringCallback extends EncryptCallback<String> {
    private final RequestDialog mDialog;

    public DialogStringCallback(Activity activity, boolean isShowDialog) {
        mDialog = new RequestDialog(activity, isShowDialog, RequestDialog.DEFAULT_MESSAGE);
    }

    @Override
    public String parseNetworkResponse(Response response) throws Exception {
        // string() reads the whole body, and an OkHttp body can be consumed only once, so the body
        // must not be read again elsewhere.
        String responseData = response.body().string();
        if (TextUtils.isEmpty(responseData)) {
            // A null or empty body is thrown as an exception rather than returned, so it never
            // reaches the caller as a successful result.
            throw new IllegalStateException("服务器正忙");
        }
        return responseData;
    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
        mDialog.show();
    }

    @Override
    public void onAfter(String s, Exception e) {
        super.onAfter(s, e);
        mDialog.dismiss();
    }
}
