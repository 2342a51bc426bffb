/*
 * Sends the three agency requests through OkHttpUtils as POST calls and passes each parsed JSON
 * body or error message to the caller's BaseCallBack. Every request is tagged with the Activity
 * given to the constructor, so the requests are grouped under that screen. Only the combo list
 * uses DialogCallback, which also takes that Activity. Results arrive asynchronously, so no data
 * is ready when a method returns.
 */
package com.hzy.baoxin.theagentcooperation;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.base.requestcallback.DialogCallback;
import com.hzy.baoxin.base.requestcallback.JsonCallback;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.AgencyProductdetailInfo;
import com.hzy.baoxin.info.AgencyRecycleInfo;
import com.hzy.baoxin.info.ComBoInfo;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

public class AgencyModel implements AgencyContract.AgencyModelImpl{
    /**
     * Used as the request tag for all three calls and, for the combo list, passed to
     * DialogCallback.
     */
    private Activity mActivity;
    public AgencyModel(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void AgencyPerfectInformation(final BaseCallBack<AgencyRecycleInfo> baseCallBack) {
        OkHttpUtils.post("http://www.shop.example/api/combo/commissiontpl_list.do")
                .tag(mActivity)
                .execute(new JsonCallback<AgencyRecycleInfo>(AgencyRecycleInfo.class) {
                    @Override
                    public void onSuccess(AgencyRecycleInfo baseInfo, Call call, Response response) {
                        baseCallBack.onSucceed(baseInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Runs the base callback's own error handling before forwarding. The
                        // forwarded text is e.getMessage(), which can be null when the exception
                        // carries no message.
                        super.onError(call, response, e);
                        baseCallBack.onError(e.getMessage());
                    }
                });
    }

    @Override
    public void AgencyProductdetailModel(int combo_id, final BaseCallBack<AgencyProductdetailInfo> baseCallBack) {
        OkHttpUtils.post("http://www.shop.example/api/combo/combo_detail.do")
                .tag(mActivity)
                .params("combo_id",combo_id)
                .execute(new JsonCallback<AgencyProductdetailInfo>(AgencyProductdetailInfo.class) {
                    @Override
                    public void onSuccess(AgencyProductdetailInfo baseInfo, Call call, Response response) {
                        baseCallBack.onSucceed(baseInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        baseCallBack.onError(e.getMessage());
                    }
                });
    }

    @Override
    public void AgencyComboPerfectInformation(int tpl_id, int page, final BaseCallBack<ComBoInfo> baseCallBack) {
        OkHttpUtils.post("http://www.shop.example/api/combo/combo_list.do")
                .tag(mActivity)
                .params("tpl_id",tpl_id)
                .params(Contest.PAGE,""+page)
                .params(Contest.PAGESIZE, Contest.PAGESIZE_NUMBER)
                .execute(new DialogCallback<ComBoInfo>(mActivity,ComBoInfo.class) {
                    @Override
                    public void onSuccess(ComBoInfo baseInfo, Call call, Response response) {
                        baseCallBack.onSucceed(baseInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        baseCallBack.onError(e.getMessage());
                    }
                });
    }
}
