/*
 * Sends the two logistics requests as okhttputils POSTs. DialogCallback parses each response into
 * the named bean class. Each result goes to the caller's BaseCallBack: success hands over the
 * model, failure hands over the exception message.
 */
package com.hzy.baoxin.catlogistics;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.base.requestcallback.DialogCallback;
import com.hzy.baoxin.info.Logistics1Info;
import com.hzy.baoxin.info.LogisticsInfo;
import com.hzy.treasure.base.BaseModel;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

public class CatLogisticsModel extends BaseModel implements CatLogisticsContract.LogisticsModelImpl {
    public CatLogisticsModel(Activity context) {
        super(context);
    }


    @Override
    public void getLogistics(int id, final BaseCallBack<LogisticsInfo> callBack) {
        // Posts the int id as "id" and parses the reply as LogisticsInfo.
        String url = "http://api.example/api/member-address/yz_add.do";
        OkHttpUtils.post(url)
                .tag(mActivity)
                .params("id", id)
                .execute(new DialogCallback<LogisticsInfo>(mActivity, LogisticsInfo.class) {
                    @Override
                    public void onSuccess(LogisticsInfo model, Call call, Response response) {
                        callBack.onSucceed(model);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // super.onError runs first, so DialogCallback's own error handling happens
                        // before the message is passed on.
                        super.onError(call,response,e);
                        callBack.onError(e.getMessage());
                    }
                });

    }

    @Override
    public void getLogisticsModel(String order_id, final BaseCallBack<Logistics1Info> callBack) {
        // Posts the order id as "order_id"; this is the request the logistics screen actually
        // makes.
        String url = "http://api.example/api/order/yz_express_info.do";
        OkHttpUtils.post(url)
                .tag(mActivity)
                .params("order_id",order_id)
                .execute(new DialogCallback<Logistics1Info>(mActivity, Logistics1Info.class) {
                    @Override
                    public void onSuccess(Logistics1Info model, Call call, Response response) {
                        callBack.onSucceed(model);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }

                });
    }
}
