/*
 * Sends the add, list and delete requests as HTTP POSTs through OkHttpUtils, and JsonCallback
 * parses each JSON reply into BaseInfo or RechangeBankCardListInfo. Each reply goes to the
 * caller's BaseCallBack: the parsed object on success, the exception message on failure. Every
 * request is tagged with the activity given to the constructor.
 */
package com.hzy.baoxin.rechange.addcard;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.base.requestcallback.JsonCallback;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.RechangeBankCardListInfo;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class AddCardModel implements AddCardContract.AddCardModelImpl {

    /**
     * Used only as the request tag, so requests started from one screen can be cancelled together
     * by that tag.
     */
    private Activity mActivity;

    public AddCardModel(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void addCardByModel(Map<String, String> map, final BaseCallBack<BaseInfo> callBack) {
        OkHttpUtils.post("http://www.shop.example/app/shop/order!add_card_no.do")
                .tag(mActivity)
                .params(map)
                .execute(new JsonCallback<BaseInfo>(BaseInfo.class) {
                    @Override
                    public void onSuccess(BaseInfo baseInfo, Call call, Response response) {
                        callBack.onSucceed(baseInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The base handler runs first, and then only the exception message is
                        // passed on; a null message reaches the view as null.
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });
    }

    @Override
    public void getListByModel(final BaseCallBack<RechangeBankCardListInfo> callBack) {
        OkHttpUtils.post("http://www.shop.example/app/shop/order!card_no_list.do")
                .tag(mActivity)
                .execute(new JsonCallback<RechangeBankCardListInfo>(RechangeBankCardListInfo.class) {
                    @Override
                    public void onSuccess(RechangeBankCardListInfo info, Call call, Response response) {
                        callBack.onSucceed(info);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });
    }

    @Override
    public void deleteItemByModel(Map<String, String> map, final BaseCallBack<BaseInfo> callBack) {
        OkHttpUtils.post("http://www.shop.example/app/shop/order!card_no_delete.do")
                .tag(mActivity)
                .params(map)
                .execute(new JsonCallback<BaseInfo>(BaseInfo.class) {
                    @Override
                    public void onSuccess(BaseInfo info, Call call, Response response) {
                        callBack.onSucceed(info);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });
    }
}
