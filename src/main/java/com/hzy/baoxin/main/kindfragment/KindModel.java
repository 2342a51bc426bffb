/*
 * Fetches the category tree with a POST request and reports it through a BaseCallBack.
 * JsonCallback parses the response body into KindInfo. A success hands that object on unchanged,
 * and a failure passes on the exception's message.
 */
package com.hzy.baoxin.main.kindfragment;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.base.requestcallback.JsonCallback;
import com.hzy.baoxin.info.KindInfo;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

public class KindModel implements KindContract.KindModelImpl {
    private Activity mActivity;

    public KindModel(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void getKindListByModel(final BaseCallBack<KindInfo> baseCallBack) {
        PostRequest kindInfoPostRequest = (PostRequest) OkHttpUtils.post("http://www.shop-api.example/api/cats/get_cat_list.do")
                .tag(mActivity);
        kindInfoPostRequest.execute(new JsonCallback<KindInfo>(KindInfo.class) {
            @Override
            public void onSuccess(KindInfo kindInfo, Call call, Response response) {
                baseCallBack.onSucceed(kindInfo);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Runs the base JsonCallback error handling before forwarding; the message passed
                // on may be null.
                super.onError(call, response, e);
                baseCallBack.onError(e.getMessage());
            }
        });
    }
}
