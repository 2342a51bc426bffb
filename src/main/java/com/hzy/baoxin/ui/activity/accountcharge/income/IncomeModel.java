/*
 * Fetches one page of income and payment records with a form POST. It passes the parsed
 * IncomeInfo, or the error message, to the callback. The form parameters are the type filter, the
 * page number and Contest's fixed page size.
 */
package com.hzy.baoxin.ui.activity.accountcharge.income;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.base.requestcallback.JsonCallback;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.IncomeInfo;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

public class IncomeModel implements IncomeContract.IncomeModelImpl {
    private Activity mActivity;

    public IncomeModel(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void getContentByModel(String type, int i, final BaseCallBack<IncomeInfo> callBack) {
        // It uses a JsonCallback that is not bound to the activity, but the tag still ties the
        // request to the activity for cancelling.
        OkHttpUtils.post("http://www.shop.example/app/shop/recharge!recharge_log_list.do")
                .tag(mActivity)
                .params("type", type)
                .params(Contest.PAGE, i + "")
                .params(Contest.PAGESIZE, Contest.PAGESIZE_NUMBER)
                .execute(new JsonCallback<IncomeInfo>(IncomeInfo.class) {
                    @Override
                    public void onSuccess(IncomeInfo incomeInfo, Call call, Response response) {
                        callBack.onSucceed(incomeInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });
    }
}
