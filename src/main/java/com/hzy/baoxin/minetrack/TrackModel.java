/*
 * Fetches one page of browsing history over HTTP and reports it through a BaseCallBack. Success
 * passes the parsed TrackInfo on; failure passes the exception's message.
 */
package com.hzy.baoxin.minetrack;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.base.requestcallback.JsonCallback;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.TrackInfo;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

public class TrackModel implements TrackContrect.TrackModelImpl {


    private Activity mActivity;

    public TrackModel(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void getTrackModel(int page, final BaseCallBack<TrackInfo> callBack) {
        // The request is tagged with the activity and carries the page number as a string plus the
        // fixed page size.
        OkHttpUtils
                .post("http://www.shop.example/api/member/yz_browserecord.do")
                .tag(mActivity)
                .params(Contest.PAGE,""+page)
                .params(Contest.PAGESIZE, Contest.PAGESIZE_NUMBER)
                .execute(new JsonCallback<TrackInfo>(TrackInfo.class) {
                    @Override
                    public void onSuccess(TrackInfo callBackInfo, Call call, Response response) {
                        callBack.onSucceed(callBackInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The base JsonCallback error handling runs before the caller is told; the
                        // message passed on may be null if the exception has none.
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });


    }
}
