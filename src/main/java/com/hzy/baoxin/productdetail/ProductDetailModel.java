/*
 * Fetches product detail data and adds or removes a product from favourites by posting a goods id
 * to the shop server, then hands the parsed reply back through a BaseCallBack. Each method builds
 * one OkHttpUtils POST and tags it with the Activity held through CommonModel, so requests can be
 * found by that tag. JsonCallback parses the JSON body into ProdectDetailInfo1 or BaseInfo. On
 * success the parsed object is passed on; on failure the caller gets only the exception message.
 * Nothing is cached between calls.
 */
package com.hzy.baoxin.productdetail;

import android.app.Activity;
import android.util.Log;

import base.callback.BaseCallBack;

import com.hzy.baoxin.base.requestcallback.JsonCallback;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.impl.CommonModel;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.ProdectDetailInfo1;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

public class ProductDetailModel extends CommonModel implements ProductDetailContract.ProductDetailModelImpl {

    /**
     * The Activity goes to CommonModel, and every request below uses it as its tag.
     */
    public ProductDetailModel(Activity mActivity) {
        super(mActivity);
    }

    //通过model层来请求活动详情数据
    @Override
    public void getContentByProductModel(int type, int goods_id ,final BaseCallBack<ProdectDetailInfo1> callBack) {
        // A type of 1 reads the regular goods detail endpoint. Any other value, including 0 or
        // negative ones, reads the exchange goods detail endpoint. Both branches parse into the
        // same ProdectDetailInfo1 and report to the same callback, so the caller cannot tell which
        // endpoint answered.
        if (type == 1) {
            PostRequest productDetailInfoPostRequest = OkHttpUtils
                    .post("http://www.shop.example/api/goods/goods_detail.do")//
                    .tag(mActivity)//
                    .params(Contest.GOODS_ID, goods_id);
            productDetailInfoPostRequest.execute(new JsonCallback<ProdectDetailInfo1>(ProdectDetailInfo1.class) {
                @Override
                public void onSuccess(ProdectDetailInfo1 productDetailInfo, Call call, Response response) {
                    callBack.onSucceed(productDetailInfo);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // The base JsonCallback error handling runs first. After that, only the
                    // exception's message text reaches the caller.
                    super.onError(call, response, e);
                    callBack.onError(e.getMessage());
                }
            });
        }else {
            PostRequest productDetailInfoPostRequest = OkHttpUtils
                    .post("http://www.shop.example/api/exchange/exgoods_detail.do")//
                    .tag(mActivity)//
                    .params(Contest.GOODS_ID, goods_id);
            productDetailInfoPostRequest.execute(new JsonCallback<ProdectDetailInfo1>(ProdectDetailInfo1.class) {
                @Override
                public void onSuccess(ProdectDetailInfo1 productDetailInfo, Call call, Response response) {
                    callBack.onSucceed(productDetailInfo);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    callBack.onError(e.getMessage());
                    // Only this exchange branch also writes the failure message to the Android
                    // log.
                    Log.e("getMessagegetMessage", "getMessage" + e.getMessage());
                }
            });
        }

    }

    /**
     * Sends the same request as getContentByModel and as type 1 of getContentByProductModel. Only
     * the presenter method that calls it decides which view callback receives the result.
     */
    @Override

    public void getIntegralByProductModel(int goods_id, final BaseCallBack<ProdectDetailInfo1> callBack) {

        PostRequest productDetailInfoPostRequest = OkHttpUtils
                .post("http://www.shop.example/api/goods/goods_detail.do")//
                .tag(mActivity)//
                .params(Contest.GOODS_ID, goods_id);
        productDetailInfoPostRequest.execute(new JsonCallback<ProdectDetailInfo1>(ProdectDetailInfo1.class) {
            @Override
            public void onSuccess(ProdectDetailInfo1 productDetailInfo, Call call, Response response) {
                callBack.onSucceed(productDetailInfo);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                callBack.onError(e.getMessage());
            }
        });
    }

    //通过model层来请求活动详情数据
    @Override
    public void getContentByModel(int goods_id , final BaseCallBack<ProdectDetailInfo1> callBack) {
        PostRequest productDetailInfoPostRequest = OkHttpUtils
                .post("http://www.shop.example/api/goods/goods_detail.do")//
                .tag(mActivity)//
                .params(Contest.GOODS_ID, goods_id);
        productDetailInfoPostRequest.execute(new JsonCallback<ProdectDetailInfo1>(ProdectDetailInfo1.class) {
            @Override
            public void onSuccess(ProdectDetailInfo1 productDetailInfo, Call call, Response response) {
                callBack.onSucceed(productDetailInfo);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                callBack.onError(e.getMessage());
            }
        });
    }

    /**
     * Adds the goods to favourites. The reply is only a BaseInfo, so the caller learns whether the
     * call succeeded, not the resulting favourite state.
     */
    @Override
    public void collectByModel(int goods_id, final BaseCallBack<BaseInfo> callBack) {
        PostRequest infoPostRequest = OkHttpUtils
                .post("http://www.shop.example/app/shop/collect!collect_add.do")//
                .tag(mActivity)//
                .params(Contest.GOODS_ID, goods_id);
        infoPostRequest.execute(new JsonCallback<BaseInfo>(BaseInfo.class) {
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

    /**
     * Unlike collectByModel, the id is sent under the literal key goods_ids rather than
     * Contest.GOODS_ID, with a single id as its value.
     */
    @Override
    public void cancelCollectByModel(int goods_id, final BaseCallBack<BaseInfo> callBack) {
        PostRequest infoPostRequest = OkHttpUtils
                .post("http://www.shop.example/app/shop/collect!collect_del.do")//
                .tag(mActivity)//
                .params("goods_ids", goods_id);
        infoPostRequest.execute(new JsonCallback<BaseInfo>(BaseInfo.class) {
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
