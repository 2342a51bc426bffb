/*
 * Sends the shop car requests to the server: loading the car, checking or unchecking all items,
 * changing an item's quantity and deleting items. Each method posts form parameters to its own
 * endpoint with OkHttpUtils and tags the request with the activity. The JSON reply is parsed into
 * ShopCarInfo or BaseInfo, and the caller's BaseCallBack gets either the parsed object or the
 * exception message. Loading uses a plain JsonCallback, while the three changing calls use
 * DialogCallback, which is also given the activity.
 */
package com.hzy.baoxin.main.shopcarfragment;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.base.requestcallback.DialogCallback;
import com.hzy.baoxin.base.requestcallback.JsonCallback;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.ShopCarInfo;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

public class ShopCarModel implements ShopCarContract.ShopCarModelImpl {
    /**
     * Used both as the tag that groups every request from this model and as the context handed to
     * each DialogCallback.
     */
    private Activity mActivity;

    public ShopCarModel(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void getShopCarListByModel(boolean state, final BaseCallBack<ShopCarInfo> callBack) {
        String url = "http://shop.example/api/cart/yz_get_cart_data.do";
        OkHttpUtils.post(url)
                .tag(mActivity)
                .execute(new JsonCallback<ShopCarInfo>(ShopCarInfo.class) {
                    @Override
                    public void onSuccess(ShopCarInfo shopCarInfo, Call call, Response response) {
                        callBack.onSucceed(shopCarInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The base callback handles the error first, then the caller gets just the
                        // exception's message, which may be null.
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });
    }

    @Override
    public void getCheckAllByModel(int status, final BaseCallBack<BaseInfo> callBack) {
        String url = "http://shop.example/api/cart/yz_check_all.do";
        OkHttpUtils.post(url)
                .params("status",status)
                .tag(mActivity).execute(new DialogCallback<BaseInfo>(mActivity,BaseInfo.class) {
            @Override
            public void onSuccess(BaseInfo shopCarInfo, Call call, Response response) {
                callBack.onSucceed(shopCarInfo);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                callBack.onError(e.getMessage());
            }
        });
    }

    @Override
    public void changeCountByModel(int cart_id, int num,int product_id, final BaseCallBack<BaseInfo>
            callBack) {
        String url = "http://shop.example/api/cart/yz_update_num.do";
        OkHttpUtils.post(url)
                .tag(mActivity)
                .params("cart_id",cart_id)
                .params("num",num)
                .params("product_id",product_id)
                .execute(new DialogCallback<BaseInfo>(mActivity,BaseInfo.class,"正在修改") {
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

    @Override
    public void deleteCheckByModel(String car_id, final BaseCallBack<BaseInfo> callBack) {
        String url = "http://shop.example/api/cart/yz_delete.do";
        OkHttpUtils.post(url)
                .tag(mActivity)
                .params("cartids",car_id)
                .execute(new DialogCallback<BaseInfo>(mActivity,BaseInfo.class) {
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
