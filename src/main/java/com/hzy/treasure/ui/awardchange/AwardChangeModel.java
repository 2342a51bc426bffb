/*
 * Sends the two award exchange requests as form POSTs tagged with the activity. One loads the
 * exchange center's content with no parameters. The other submits an exchange code under the
 * "yazm" key. Each request passes its result to the caller's BaseCallBack: onSucceed with the
 * typed object, or onError with the exception message.
 */
package com.hzy.treasure.ui.awardchange;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.base.requestcallback.JsonCallback;
import com.hzy.treasure.base.BaseModel;
import com.hzy.treasure.info.AwardChangeInfo;
import com.hzy.treasure.info.AwardChangeListInfo;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

public class AwardChangeModel extends BaseModel implements AwardChangeContract.AwardChangeModelImpl {

    public AwardChangeModel(Activity activity) {
        super(activity);
    }

    /**
     * 兑奖中心的内容
     */
    @Override
    public void getInfoByModel(final BaseCallBack<AwardChangeListInfo> callBack) {
        // Posts no parameters; the reply is delivered as an AwardChangeListInfo.
        OkHttpUtils.post("http://www.shop.example/api/getbaoapp/exchangeindex.do")
                .tag(mActivity)
                .execute(new JsonCallback<AwardChangeListInfo>(AwardChangeListInfo.class) {
                    @Override
                    public void onSuccess(AwardChangeListInfo info, Call call, Response response) {
                        callBack.onSucceed(info);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The shared JsonCallback error handling runs before the caller gets the
                        // message, which may be null.
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });
    }

    /**
     * 用兑换码兑奖
     */
    @Override
    public void changeAwardByModel(String text, final BaseCallBack<AwardChangeInfo> callBack) {
        // The code text is sent as given; this method does not check it for empty or null.
        OkHttpUtils.post("http://www.shop.example/api/getbaoapp/exchange.do")
                .tag(mActivity)
                .params("yazm", text)
                .execute(new JsonCallback<AwardChangeInfo>(AwardChangeInfo.class) {
                    @Override
                    public void onSuccess(AwardChangeInfo info, Call call, Response response) {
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
