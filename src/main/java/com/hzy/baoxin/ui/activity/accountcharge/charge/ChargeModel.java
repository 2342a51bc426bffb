/*
 * Sends the two recharge requests as form POSTs and hands each outcome to a BaseCallBack.
 * getCardInfoByModel fetches a card's details and chargeByModel redeems the card. Both send the
 * caller's map as form parameters and tag the request with the activity. Each uses a
 * DialogCallback bound to that activity and to the class that the response is turned into.
 */
package com.hzy.baoxin.ui.activity.accountcharge.charge;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.base.requestcallback.DialogCallback;
import com.hzy.baoxin.info.ChargeCardInfo;
import com.hzy.baoxin.info.ChargeInfo;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ChargeModel implements ChargeContract.ChargeModelImpl {
    private Activity mActivity;

    public ChargeModel(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void getCardInfoByModel(Map<String, String> map, final BaseCallBack<ChargeCardInfo> callBack) {
        // Tagging with the activity lets all of its pending requests be cancelled together through
        // OkHttpUtils by that tag.
        PostRequest postRequest = OkHttpUtils.post("http://www.shop.example/app/shop/recharge!card_detail.do").tag(mActivity).params(map);
        postRequest.execute(new DialogCallback<ChargeCardInfo>(mActivity, ChargeCardInfo.class) {
            @Override
            public void onSuccess(ChargeCardInfo chargeCardInfo, Call call, Response response) {
                callBack.onSucceed(chargeCardInfo);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The parent handler runs first, then only the exception's message reaches the
                // caller, so the view gets a string and never the exception.
                super.onError(call, response, e);
                callBack.onError(e.getMessage());
            }
        });

    }

    @Override
    public void chargeByModel(Map<String, String> map, final BaseCallBack<ChargeInfo> callBack) {
        OkHttpUtils.post("http://www.shop.example/app/shop/recharge!recharge.do")
                .params(map)
                .tag(mActivity)
                .execute(new DialogCallback<ChargeInfo>(mActivity,ChargeInfo.class) {

                    @Override
                    public void onSuccess(ChargeInfo chargeInfo, Call call, Response response) {
                        callBack.onSucceed(chargeInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });

    }
}
