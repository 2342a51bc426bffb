/*
 * Issues the five wallet POST requests through OkHttpUtils and turns each response into a
 * BaseCallBack call. Every request is tagged with the activity and uses a DialogCallback that
 * parses the body into the given info class, so a screen only supplies a callback. On failure the
 * DialogCallback's own onError runs first, then the exception message goes to callBack.onError.
 * Two requests carry a caller's parameter map; the other three send no parameters.
 */
package com.hzy.baoxin.minepurse;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.base.requestcallback.DialogCallback;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.ChongzhiInfo;
import com.hzy.baoxin.info.MyPurseInfo;
import com.hzy.baoxin.info.TixianInfo;
import com.hzy.baoxin.info.WallectappInfo;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class MinepurseModel implements MinepurseContract.MinepurseModelImpl {
    /**
     * Used both as the tag on every request and as the activity given to each DialogCallback.
     */
    private Activity mActivity;

    public MinepurseModel(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void MinepurseByModel(final BaseCallBack<MyPurseInfo> callBack) {
        // Wallet summary request with no parameters; the parsed MyPurseInfo goes to the callback's
        // onSucceed.
        OkHttpUtils.post("https://www.purse.example/api/wallectApp/yz_mywallet.do")
                .tag(mActivity)
                .execute(new DialogCallback<MyPurseInfo>(mActivity, MyPurseInfo.class) {
                    @Override
                    public void onSuccess(MyPurseInfo data, Call call, Response response) {
                        callBack.onSucceed(data);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Exception.getMessage() may return null, so callBack.onError can receive
                        // null.
                        callBack.onError(e.getMessage());
                    }
                });
    }

    @Override
    public void WallectappByModel(final BaseCallBack<WallectappInfo> callBack) {
        // Fetches the stored account details that AddBankCardActivity uses to pre-fill its form.
        OkHttpUtils.post("https://www.purse.example/api/wallectApp/yz_gt_safe.do")
                .tag(mActivity)
                .execute(new DialogCallback<WallectappInfo>(mActivity, WallectappInfo.class) {
                    @Override
                    public void onSuccess(WallectappInfo data, Call call, Response response) {
                        callBack.onSucceed(data);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });
    }

    @Override
    public void TixianModel(final BaseCallBack<TixianInfo> callBack) {
        // Same shape as the two requests above: no parameters, one parsed result or one error
        // string.
        OkHttpUtils.post("https://www.purse.example/api/wallectApp/yz_gt_tixian.do")
                .tag(mActivity)
                .execute(new DialogCallback<TixianInfo>(mActivity, TixianInfo.class) {
                    @Override
                    public void onSuccess(TixianInfo data, Call call, Response response) {
                        callBack.onSucceed(data);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });
    }

    @Override
    public void TjtixianModel(Map<String, String> map, final BaseCallBack<BaseInfo> callBack) {
        // The map is sent as form parameters as given, so the caller builds every key.
        OkHttpUtils.post("https://www.purse.example/api/wallectApp/yz_tj_tixian.do")
                .tag(mActivity)
                .params(map)
                .execute(new DialogCallback<BaseInfo>(mActivity, BaseInfo.class) {
                    @Override
                    public void onSuccess(BaseInfo data, Call call, Response response) {
                        callBack.onSucceed(data);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });
    }

    @Override
    public void ChongzhiPalyModel(Map<String, String> map, final BaseCallBack<ChongzhiInfo> callBack) {
        // A fixed sek parameter with value c is added after the caller's map on every recharge
        // request.
        OkHttpUtils.post("https://www.purse.example/api/wallectApp/yz_chongzhi.do")
                .tag(mActivity)
                .params(map)
                .params("sek","c")
                .execute(new DialogCallback<ChongzhiInfo>(mActivity, ChongzhiInfo.class) {
                    @Override
                    public void onSuccess(ChongzhiInfo data, Call call, Response response) {
                        callBack.onSucceed(data);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });
    }
}
