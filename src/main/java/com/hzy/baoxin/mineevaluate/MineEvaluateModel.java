/*
 * Fetches the two evaluation lists over HTTP: each method posts the page as pageNo with the shared
 * page size, has JsonCallback parse the reply into its info class, and hands the object or the
 * exception message to the caller's BaseCallBack. Both requests are tagged with the activity given
 * to the constructor.
 */
package com.hzy.baoxin.mineevaluate;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.base.requestcallback.JsonCallback;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.HaveevaluationInfo;
import com.hzy.baoxin.info.NoevaluationInfo;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

public class MineEvaluateModel implements MineEvaluateContract.MineEvaluateModelImpl {
    private Activity mActivity;

    public MineEvaluateModel(Activity activity) {
        // The activity is kept just as the request tag for both calls.
        mActivity=activity;
    }



    @Override
    public void getContentByModel(int page, final BaseCallBack<HaveevaluationInfo> callBack) {
        // The already-evaluated list is requested with type set to 1 alongside the paging fields.
        OkHttpUtils
                .post("http://www.mall.example/api/comment/yz_comment.do")
                .tag(mActivity)
                .params("type",1)
                .params("pageNo",page)
                .params(Contest.PAGESIZE, Contest.PAGESIZE_NUMBER)
                .execute(new JsonCallback<HaveevaluationInfo>(HaveevaluationInfo.class) {
                    @Override
                    public void onSuccess(HaveevaluationInfo mineEvaluateInfo, Call call, Response response) {
                        callBack.onSucceed(mineEvaluateInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The base error handling runs before the message is forwarded; the
                        // presenter gets only the message text.
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });

    }

    @Override
    public void getEvaluateModel(int page,final BaseCallBack<NoevaluationInfo> callBack) {
        // The pending list uses a different address and sends no type field, just the paging
        // fields.
        OkHttpUtils
                .post("http://www.mall.example/api/comment/yz_uncomment.do")
                .tag(mActivity)
                .params("pageNo",page)
                .params(Contest.PAGESIZE, Contest.PAGESIZE_NUMBER)
                .execute(new JsonCallback<NoevaluationInfo>(NoevaluationInfo.class) {
                    @Override
                    public void onSuccess(NoevaluationInfo mineEvaluateInfo, Call call, Response response) {
                        callBack.onSucceed(mineEvaluateInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });
    }
}
