/*
 * Fetches the three point-shop data sets over HTTP POST and hands each parsed result or error
 * message to a BaseCallBack supplied by the caller. All three methods follow one pattern: build
 * the request, tag it with the activity held by CommonModel, let JsonCallback parse the body into
 * the given info class, then forward the result. The two paged calls send the page number and a
 * fixed page size as form parameters, while the shop index call sends none. Results arrive
 * asynchronously, so callers must not expect data when a method returns.
 */
package com.hzy.baoxin.ui.activity.pointreward;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.base.requestcallback.JsonCallback;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.impl.CommonModel;
import com.hzy.baoxin.info.MyintegralInfo;
import com.hzy.baoxin.info.PoiontsShopInfo;
import com.hzy.baoxin.info.RecordofconversionInfo;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

public class PoiontshopModel extends CommonModel implements PoiontshopContract.PoiontshopModelImpl {

    public PoiontshopModel(Activity activity) {
        super(activity);
    }

    @Override
    public void getPoiontshopByModel(final BaseCallBack<PoiontsShopInfo> callBack) {
        // Tagging with the activity lets OkHttpUtils cancel requests by that tag.
        OkHttpUtils.post("https://www.pointshop.example/api/exchange/exchange_index.do")
                .tag(mActivity)
                .execute(new JsonCallback<PoiontsShopInfo>(PoiontsShopInfo.class) {
                    @Override
                    public void onSuccess(PoiontsShopInfo poiontsShopInfo, Call call, Response response) {
                        callBack.onSucceed(poiontsShopInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The superclass handler runs first, and only the exception message
                        // reaches the caller. Exception.getMessage can return null, so receivers
                        // should not assume they get text.
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });
    }

    @Override
    public void getHistoryByModel(int page, final BaseCallBack<RecordofconversionInfo> callBack) {
        // Requests one page of the exchange history. The page comes from the caller, but the size
        // is always Contest.PAGESIZE_NUMBER, which the list screen also uses to detect the last
        // page.
        OkHttpUtils.post("https://www.pointshop.example/api/exchange/yz_exchange_history.do")
                .tag(mActivity)
                .params(Contest.PAGE, page)
                .params(Contest.PAGESIZE, Contest.PAGESIZE_NUMBER)
                .execute(new JsonCallback<RecordofconversionInfo>(RecordofconversionInfo.class) {
                    @Override
                    public void onSuccess(RecordofconversionInfo poiontsShopInfo, Call call, Response response) {
                        callBack.onSucceed(poiontsShopInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });

    }
    @Override
    public void myintegralshopByModel(int page, final BaseCallBack<MyintegralInfo> callBack) {
        // Uses the same paged pattern as the history call but parses into MyintegralInfo. The page
        // is not checked here, so any value the caller passes is sent unchanged.
        OkHttpUtils.post("https://www.pointshop.example/api/point/yz_my_point.do")
                .tag(mActivity)
                .params(Contest.PAGE, page)
                .params(Contest.PAGESIZE, Contest.PAGESIZE_NUMBER)
                .execute(new JsonCallback<MyintegralInfo>(MyintegralInfo.class) {
                    @Override
                    public void onSuccess(MyintegralInfo poiontsShopInfo, Call call, Response response) {
                        callBack.onSucceed(poiontsShopInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });
    }

}
