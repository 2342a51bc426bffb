/*
 * Sends the form map as POST parameters with OkHttpUtils, parses the response into a BaseInfo, and
 * forwards success or the error message to the callback it was given.
 */
package com.hzy.baoxin.perfectinformation;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.base.requestcallback.DialogCallback;
import com.hzy.baoxin.info.BaseInfo;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class PerfectInformationModel implements PerfectInformationContract.PerfectInformationModelImpl {
    /**
     * Used both as the request tag and as the context for DialogCallback.
     */
    private Activity mActivity;

    public PerfectInformationModel(Activity activity) {
        this.mActivity = activity;

    }

    /**
     * Each entry of requestMap becomes one form parameter; the map is sent as it was passed in.
     */
    @Override
    public void getPerfectInformation(Map<String, String> requestMap, final BaseCallBack<BaseInfo> callBack) {
//        注册
        ((PostRequest) ((PostRequest) OkHttpUtils.post("https://www.app.example/api/member/yz_edit_info.do").tag(mActivity))
                .params(requestMap))
                .execute(new DialogCallback<BaseInfo>(mActivity, BaseInfo.class) {
                    @Override
                    public void onSuccess(BaseInfo data, Call call, Response response) {
                        callBack.onSucceed(data);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The base callback's error handling runs first; after that, only the
                        // exception's message string reaches the presenter.
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });

    }
}
