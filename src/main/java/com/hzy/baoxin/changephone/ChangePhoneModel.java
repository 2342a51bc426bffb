/*
 * Sends the two phone-change requests as HTTP POSTs with form parameters and hands each result
 * back through a BaseCallBack. Both requests are tagged with the stored Activity and use a
 * DialogCallback built from it, so the model needs a live Activity from construction on. On
 * success the parsed BaseInfo goes to onSucceed. On failure the base onError runs first, and then
 * only the exception message is passed on.
 */
package com.hzy.baoxin.changephone;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.base.requestcallback.DialogCallback;
import com.hzy.baoxin.info.BaseInfo;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ChangePhoneModel implements ChangePhoneContract.ChangePhoneModelImpl {
    /**
     * Used as the request tag and as the context for every DialogCallback this model creates.
     */
    private Activity mActivity;

    public ChangePhoneModel(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void getFristCodeByModel(Map<String, String> map, final BaseCallBack<BaseInfo> callBack) {
        // The endpoint is fixed here, and the caller's map supplies every form field.
        PostRequest request = OkHttpUtils.post("http://www.shop-api.example/api/member/send_validcode.do")
                .tag(mActivity);
        request.params(map)
                .execute(new DialogCallback<BaseInfo>(mActivity, BaseInfo.class) {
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
    public void enterChangePhoneByModel(String url, Map<String, String> enterMap, final BaseCallBack<BaseInfo> callBack) {
        // Unlike the code request, the target URL comes from the caller, so this one method can
        // serve any endpoint that answers with a BaseInfo.
        OkHttpUtils.post(url)
                .params(enterMap)
                .tag(mActivity)
                .execute(new DialogCallback<BaseInfo>(mActivity, BaseInfo.class) {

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
