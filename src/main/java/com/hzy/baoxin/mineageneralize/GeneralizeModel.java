/*
 * Wraps five asynchronous POST requests for the distributor promotion screens. Each request is
 * tagged with the hosting Activity and parsed by a DialogCallback into a typed info object. On
 * success the parsed object goes to the caller's BaseCallBack.onSucceed. On failure
 * DialogCallback's own error handling runs first, then the exception message goes to onError.
 * GeneralizePresrnter builds one model per activity and forwards these results to its view, so
 * callers only ever see results through the callbacks.
 */
package com.hzy.baoxin.mineageneralize;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.base.requestcallback.DialogCallback;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.ApplicationrecordInfo;
import com.hzy.baoxin.info.MyGeneralizeInfo;
import com.hzy.baoxin.info.MyPromotionInfo;
import com.hzy.baoxin.info.Qrcodeinfo;
import com.hzy.baoxin.info.StatisticsInfo;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class GeneralizeModel implements GeneralizeContract.GeneralizeModelImpl{

    /**
     * Serves as the request tag and as the context each DialogCallback is built with; held for the
     * model's whole lifetime.
     */
    private Activity mActivity;

    public GeneralizeModel(Activity activity){

        this.mActivity = activity;
    }

    @Override
    public void getGeneralizeModel(final BaseCallBack<MyPromotionInfo> callBack) {
        // Tagging with the Activity lets OkHttpUtils find or cancel every request belonging to
        // that screen by one tag.
        OkHttpUtils.post("https://www.shop.example/api/distributor/yz_myPromotion.do").tag(mActivity).
                execute(new DialogCallback<MyPromotionInfo>(mActivity, MyPromotionInfo.class) {
                    @Override
                    public void onSuccess(MyPromotionInfo mineAddressInfo, Call call, Response response) {
                        callBack.onSucceed(mineAddressInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // super.onError keeps DialogCallback's default failure handling before the
                        // message is forwarded. An exception without a message passes null to the
                        // callback.
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });
    }

    @Override
    public void getMyGeneralizeModel(int tpl_id, final BaseCallBack<MyGeneralizeInfo> callBack) {
        // tpl_id goes out as a form parameter, so each call can fetch the member list for one
        // promotion template. PerformanceActivity reads both the template list and the distributor
        // list from the reply.
        OkHttpUtils.post("https://www.shop.example/api/distributor/yz_moreDistributor.do").tag(mActivity).params("tpl_id", tpl_id).
                execute(new DialogCallback<MyGeneralizeInfo>(mActivity, MyGeneralizeInfo.class) {
                    @Override
                    public void onSuccess(MyGeneralizeInfo mineAddressInfo, Call call, Response response) {

                        callBack.onSucceed(mineAddressInfo);

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });

    }

    @Override
    public void getpromoterQRCodeModel(final BaseCallBack<Qrcodeinfo> callBack) {

        // Sends no parameters; the reply carries the QR link, avatar and nickname that
        // QrcodeurlActivity shows.
        OkHttpUtils.post("https://www.shop.example/api/distributor/yz_promoterQRCode.do").tag(mActivity).
                execute(new DialogCallback<Qrcodeinfo>(mActivity, Qrcodeinfo.class) {
                    @Override
                    public void onSuccess(Qrcodeinfo mineAddressInfo, Call call, Response response) {
                        callBack.onSucceed(mineAddressInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });
    }

    @Override
    public void ApplicationrecordModel(int page, final BaseCallBack<ApplicationrecordInfo> callBack) {
        // Sends no form parameters; the reply is parsed into ApplicationrecordInfo and handed to
        // the callback as is.
        OkHttpUtils.post("https://www.shop.example/api/distributor/yz_applyRecord.do").tag(mActivity).
                execute(new DialogCallback<ApplicationrecordInfo>(mActivity, ApplicationrecordInfo.class) {
                    @Override
                    public void onSuccess(ApplicationrecordInfo mineAddressInfo, Call call, Response response) {
                        callBack.onSucceed(mineAddressInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });
    }

    @Override
    public void StatisticsModel(int page, Map<String, String> map, final BaseCallBack<StatisticsInfo> callBack) {
        // The caller's filter entries are sent together with the page number and the fixed page
        // size from Contest, so each call returns one page of statistics.
        OkHttpUtils.post("https://www.shop.example/api/distributor/yz_performanceStatistics.do").tag(mActivity).params(map).
                params(Contest.PAGE, page).params(Contest.PAGESIZE, Contest.PAGESIZE_NUMBER).
                execute(new DialogCallback<StatisticsInfo>(mActivity, StatisticsInfo.class) {
                    @Override
                    public void onSuccess(StatisticsInfo mineAddressInfo, Call call, Response response) {
                        callBack.onSucceed(mineAddressInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });



    }
}
