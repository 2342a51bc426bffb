/*
 * Fetches the international area list over HTTP. It posts to the area-list endpoint, parses the
 * JSON reply into SelectCountryInfo through JsonCallback, and forwards success or the exception
 * message to the BaseCallBack it was given.
 */
package com.hzy.baoxin.ui.activity.selectcountry;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.base.requestcallback.JsonCallback;
import com.hzy.baoxin.info.SelectCountryInfo;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

public class SelectCountryModel implements SelectCountryContract.SelectCountryModelImpl {
    /**
     * Used only as the request tag, so every request is tied to the activity that created this
     * model.
     */
    private Activity mActivity;

    public SelectCountryModel(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public void getCountryListByModel(final BaseCallBack<SelectCountryInfo> callBack) {
        // Each call sends a new POST with no body parameters. Nothing is cached, so each load goes
        // to the server.
        OkHttpUtils.post("http://shop.example/app/shop/base!intl_area_list.do")//
                .tag(mActivity)//
                .execute(new JsonCallback<SelectCountryInfo>(SelectCountryInfo.class) {

                    @Override
                    public void onSuccess(SelectCountryInfo info, Call call, Response response) {
                        callBack.onSucceed(info);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The base JsonCallback handling runs first, then only the exception's
                        // message is passed on. The caller never sees the Call or the Response.
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });

    }
}
