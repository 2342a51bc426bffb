/*
 * Performs the cart, feedback, return and order requests shared across screens, as POSTs through
 * OkHttpUtils. Each request is tagged with the stored activity and executed with a DialogCallback.
 * That callback parses the response into the expected info class. Outcomes are forwarded to a
 * BaseCallBack: success passes the parsed object, and failure runs the base error handling and
 * then passes the exception message. The upload methods attach local image files under one "file"
 * key. The return method flattens several parallel lists into comma-separated parameters.
 */
package com.hzy.baoxin.impl;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.base.requestcallback.DialogCallback;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.EvaluatelistInfo;
import com.hzy.baoxin.info.OrdeitemInfo;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class CommonModel implements CommonModelImpl {
    /**
     * The activity serves as both request tag and dialog context. The field is protected, so
     * subclasses can use it.
     */
    protected Activity mActivity;


    public CommonModel(Activity activity) {
        // The field has no initializer, so this test is true during construction and the given
        // activity is stored.
        if (mActivity == null) {
            mActivity = activity;
        }
    }

    /** 添加到进货单 */
    @Override
    public void addInCarByModel(Map<String, String> map, boolean is_Exchange, final BaseCallBack<BaseInfo> callBack){
        // is_Exchange is sent as the "exchange" parameter and is also passed to the three-argument
        // DialogCallback constructor. addGdsModel sends the parameter but uses the two-argument
        // constructor.
        PostRequest postRequest = OkHttpUtils.post("http://www.store.example/api/cart/yz_add_product.do")
                .tag(mActivity)
                .params(map)
                .params("exchange", is_Exchange);
        postRequest.execute(new DialogCallback<BaseInfo>(mActivity, BaseInfo.class, is_Exchange) {
            @Override
            public void onSuccess(BaseInfo info, Call call, Response response) {
                callBack.onSucceed(info);
            }

            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                callBack.onError(e.getMessage());
            }
        });
    }
    //反馈页面的提交
    @Override
    public void upLoadInfo(String upLoadUrl, List<String> imgs, Map<String, String> map, final BaseCallBack<BaseInfo> callBack) {
        PostRequest postRequest = OkHttpUtils.post(upLoadUrl)
                .tag(mActivity);
        StringBuilder stringBuilder = new StringBuilder();
        List<File> imgsList = new ArrayList<>();
        // Each string is treated as a file path. An empty list still reaches addFileParams, just
        // with no files.
        if (imgs.size()!=0){
            for (int x = 0; x < imgs.size(); x++) {
                imgsList.add(new File(imgs.get(x)));
            }
        }
        // All images share the single key "file", followed by the caller's map as ordinary
        // parameters.
        postRequest.addFileParams("file", imgsList);
        postRequest.params(map);
        postRequest.execute(new DialogCallback<BaseInfo>(mActivity, BaseInfo.class) {
            @Override
            public void onSuccess(BaseInfo baseInfo, Call call, Response response) {
                callBack.onSucceed(baseInfo);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                callBack.onError(e.getMessage());
            }
        });

    }

    //提交退货页面相关信息
    @Override
    public void upLoadsellbackInfo(String url, List<String> imgs, Map<String, String> map, final BaseCallBack<BaseInfo> callBack) {
        // Builds the same file-plus-map request as upLoadInfo, but posts it to the caller's URL
        // for returned goods.
        PostRequest postRequest = OkHttpUtils.post(url)
                .tag(mActivity);
        StringBuilder stringBuilder = new StringBuilder();
        List<File> imgsList = new ArrayList<>();
        if (imgs.size()!=0){
            for (int x = 0; x < imgs.size(); x++) {
                imgsList.add(new File(imgs.get(x)));
            }
        }
        postRequest.addFileParams("file", imgsList);
        postRequest.params(map);
        postRequest.execute(new DialogCallback<BaseInfo>(mActivity, BaseInfo.class) {
            @Override
            public void onSuccess(BaseInfo baseInfo, Call call, Response response) {
                callBack.onSucceed(baseInfo);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                callBack.onError(e.getMessage());
            }
        });
    }

    //提交退货数据返回服务器
    @Override
    public void upyzreturngoodsInfo(List<Integer> goodsIdList, List<Integer> productIdList, List<Integer> payNumList, List<Integer> goodsNumList, List<Integer> item_idList, List<Double> priceList, String url, List<String> imgs, Map<String, String> map, final BaseCallBack<BaseInfo> callBack) {
        // Every join loop runs goodsIdList.size() times, so each parallel list must have at least
        // that many elements, or get() throws. An empty goodsIdList makes each buffer empty, and
        // substring(0, -1) then throws StringIndexOutOfBoundsException before any request is sent.
        PostRequest postRequest = OkHttpUtils.post(url)
                .tag(mActivity);
        StringBuilder stringBuilder = new StringBuilder();
        StringBuffer stringBuffer1 = new StringBuffer();
        StringBuffer stringBuffer2 = new StringBuffer();
        StringBuffer stringBuffer3 = new StringBuffer();
        StringBuffer stringBuffer4 = new StringBuffer();
        StringBuffer stringBuffer5 = new StringBuffer();
        StringBuffer stringBuffer6 = new StringBuffer();

        List<File> imgsList = new ArrayList<>();
        if (imgs.size()!=0){
            for (int x = 0; x < imgs.size(); x++) {
                imgsList.add(new File(imgs.get(x)));
            }
        }
        postRequest.addFileParams("file", imgsList);
        for (int i = 0; i < goodsIdList.size(); i++) {
            stringBuffer2.append(productIdList.get(i)).append(",");
        }
        // The trailing comma is cut off. For example, productIdList [11, 12] becomes "11,12".
        String productId = stringBuffer2.substring(0, stringBuffer2.length() - 1);
        postRequest.params("productId",productId);
        for (int i = 0; i < goodsIdList.size(); i++) {
            stringBuffer1.append(goodsIdList.get(i)).append(",");
        }
        String goodsId = stringBuffer1.substring(0, stringBuffer1.length() - 1);
        postRequest.params("goodsId",goodsId);
        for (int i = 0; i < goodsIdList.size(); i++) {
            stringBuffer3.append(goodsNumList.get(i)).append(",");
        }
        String payNum = stringBuffer3.substring(0, stringBuffer3.length() - 1);
        // goodsNumList is sent under "goodsNum" and payNumList under "payNum", even though the
        // local variables holding them have each other's names.
        postRequest.params("goodsNum",payNum);

        for (int i = 0; i < goodsIdList.size(); i++) {
            stringBuffer4.append(payNumList.get(i)).append(",");
        }
        String goodsNum = stringBuffer4.substring(0, stringBuffer4.length() - 1);
        postRequest.params("payNum",goodsNum);
        for (int i = 0; i < goodsIdList.size(); i++) {
            stringBuffer5.append(item_idList.get(i)).append(",");
        }
        String item_id = stringBuffer5.substring(0, stringBuffer5.length() - 1);
        postRequest.params("item_id",item_id);
        for (int i = 0; i < goodsIdList.size(); i++) {
            // Doubles are appended in Java's default format. For example, [12.5, 3.0] becomes
            // "12.5,3.0".
            stringBuffer6.append(priceList.get(i)).append(",");
        }
        String price = stringBuffer6.substring(0, stringBuffer6.length()-1);
        postRequest.params("price",price);
        // The caller's map is added after all the joined list parameters.
        postRequest.params(map);
        postRequest.execute(new DialogCallback<BaseInfo>(mActivity, BaseInfo.class) {
            @Override
            public void onSuccess(BaseInfo baseInfo, Call call, Response response) {
                callBack.onSucceed(baseInfo);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                callBack.onError(e.getMessage());
            }
        });

    }

    /** 添加商品到购物车 */
    @Override
    public void addGdsModel(Map<String, String> map, boolean is_Exchange, final BaseCallBack<BaseInfo> callBack){
        // Posts to yz_add_goods rather than the yz_add_product endpoint that addInCarByModel uses.
        // The exchange flag is sent here only as a parameter.
        PostRequest postRequest = OkHttpUtils.post("http://www.store.example/api/cart/yz_add_goods.do")
                .tag(mActivity)
                .params(map)
                .params("exchange", is_Exchange);
        postRequest.execute(new DialogCallback<BaseInfo>(mActivity, BaseInfo.class) {
            @Override
            public void onSuccess(BaseInfo info, Call call, Response response) {
                callBack.onSucceed(info);
            }

            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                callBack.onError(e.getMessage());
            }
        });
    }

    /** 评价详情 */
    @Override
    public void EvaluateListModel(int item_id, final BaseCallBack<EvaluatelistInfo> callBack){
        // The int argument is sent under the key "order_id" and the response is parsed as
        // EvaluatelistInfo.
        PostRequest request = OkHttpUtils.post("http://www.store.example/api/order/yz_order_comments.do")
                .tag(mActivity)
                .params("order_id",item_id);
        request.execute(new DialogCallback<EvaluatelistInfo>(mActivity, EvaluatelistInfo.class) {
            @Override
            public void onSuccess(EvaluatelistInfo info, Call call, Response response) {
                callBack.onSucceed(info);
            }

            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                callBack.onError(e.getMessage());
            }
        });
    }

    /** 订单详情 */
    @Override
    public void OrdeitemModel(int item_id, final BaseCallBack<OrdeitemInfo> callBack){
        // Sends the int under "item_id" and parses the response as OrdeitemInfo.
        PostRequest request = OkHttpUtils.post("http://www.store.example/api/order/yz_order_item.do")
                .tag(mActivity)
                .params("item_id",item_id);
        request.execute(new DialogCallback<OrdeitemInfo>(mActivity, OrdeitemInfo.class) {
            @Override
            public void onSuccess(OrdeitemInfo info, Call call, Response response) {
                callBack.onSucceed(info);
            }

            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                callBack.onError(e.getMessage());
            }
        });
    }

}
