/*
 * Fetches hot-sale goods for the presenter by posting the given params to one of two shop
 * endpoints, chosen by mIsHotSale. The JSON reply becomes a HotSaleInfo, and the outcome goes back
 * through the caller's BaseCallBack: onSucceed with the parsed object, or onError with the
 * exception message. Each request is tagged with the activity held by CommonModel.
 */
package com.hzy.baoxin.ui.activity.hotsale;

import android.app.Activity;
import android.util.Log;

import base.callback.BaseCallBack;

import com.hzy.baoxin.base.requestcallback.JsonCallback;
import com.hzy.baoxin.impl.CommonModel;
import com.hzy.baoxin.info.HotSaleInfo;
import com.hzy.baoxin.info.PointHotsaleInfo;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class HotSaleModel extends CommonModel implements HotSaleContract.HotSaleModelImpl {

    /**
     * The activity goes to CommonModel and comes back as the inherited mActivity, which tags every
     * request made here.
     */
    public HotSaleModel(Activity mAcitivity) {
        super(mAcitivity);
    }

    @Override
    public void getContentByModel(int mIsHotSale, Map<String, String> params, final BaseCallBack<HotSaleInfo> callBack) {

        // Only 0 selects the exchange category search. Any other value, negatives included,
        // selects the general goods search; for example, 1 posts to serch_goods.do.
        if (mIsHotSale == 0) {
            Log.e("0000000", "wo shi 0000");
            // Tagging with the activity groups this call under that activity, so OkHttpUtils can
            // cancel it by tag.
            OkHttpUtils.post("http://www.shop.example/api/exchange/serch_ex_cat_goods.do").tag(mActivity)
                    .params(params)
                    .execute(new JsonCallback<HotSaleInfo>(HotSaleInfo.class) {
                        @Override
                        public void onSuccess(HotSaleInfo hotSaleInfo, Call call, Response response) {
                            callBack.onSucceed(hotSaleInfo);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // The base handling runs first, and then only the message text is
                            // forwarded. If the exception has no message, the caller receives
                            // null.
                            super.onError(call, response, e);
                            callBack.onError(e.getMessage());
                        }
                    });

        } else {
            Log.e("0000000", "wo shi 11111");
            OkHttpUtils.post("http://www.shop.example/api/goods/serch_goods.do")
                    .tag(mActivity)
                    .params(params)
                    .execute(new JsonCallback<HotSaleInfo>(HotSaleInfo.class) {
                        @Override
                        public void onSuccess(HotSaleInfo hotSaleInfo, Call call, Response response) {
                            callBack.onSucceed(hotSaleInfo);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            callBack.onError(e.getMessage());
                        }
                    });

        }
    }

    @Override
    public void getPointByModel(int mIsHotSale, Map<String, String> params, BaseCallBack<PointHotsaleInfo> callBack) {
    }

}
