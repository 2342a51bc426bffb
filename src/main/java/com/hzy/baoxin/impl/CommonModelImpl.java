/*
 * Declares the shared request operations that CommonModel performs. Every operation is
 * asynchronous and reports through the BaseCallBack passed as its last argument. The typed info
 * class in that callback is the type the response is parsed into.
 */
package com.hzy.baoxin.impl;

import base.callback.BaseCallBack;

import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.EvaluatelistInfo;
import com.hzy.baoxin.info.OrdeitemInfo;

import java.util.List;
import java.util.Map;

/**
 * The upload and return methods take local image paths plus a string map of extra parameters. The
 * return method also takes parallel lists that must line up by index.
 */
public interface CommonModelImpl {
    /** 添加到购物车 */
    void addInCarByModel(Map<String, String> map, boolean is_Exchange, final BaseCallBack<BaseInfo> callBack);

    /** 添加商品到购物车 */
    void addGdsModel(Map<String, String> map, boolean is_Exchange, final BaseCallBack<BaseInfo> callBack);

    /** 上传图片 */
    void upLoadInfo(String upLoadUrl, List<String> imgs, Map<String, String> map, final BaseCallBack<BaseInfo> callBack);

    /** 退货上传结果 */
    void upyzreturngoodsInfo(List<Integer> goodsIdList, List<Integer> productIdList, List<Integer> payNumList, List<Integer> goodsNumList, List<Integer> item_idList, List<Double> priceList, String url, List<String> imgs, Map<String, String> map, final BaseCallBack<BaseInfo> callBack);

    /** 退货图片 */
    void upLoadsellbackInfo(String upLoadUrl, List<String> imgs, Map<String, String> map, final BaseCallBack<BaseInfo> callBack);

    /** 评价详情 */
    void EvaluateListModel(int item_id, final BaseCallBack<EvaluatelistInfo> callBack);

    /** 订单详情 */
    void OrdeitemModel(int item_id, final BaseCallBack<OrdeitemInfo> callBack);


}
