/*
 * Declares the three roles of the refund screens as package-private interfaces: RechangeView
 * receives results, RechangeModelImpl fetches data, and RechangePresenterImpl holds the entry
 * points a screen calls. Model methods hand their results to a BaseCallBack instead of returning
 * them. The view callbacks mostly come in success and error pairs, one pair per kind of request.
 */
package com.hzy.baoxin.rechange;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.RechangeHistoryInfo;
import com.hzy.baoxin.info.RechangedetailsInfo;
import com.hzy.baoxin.info.ReturngoodslistInfo;
import com.hzy.baoxin.info.SellbackKondInfo;

import java.util.List;
import java.util.Map;

public class RechangeContract {

    /**
     * Extending BaseView with RechangeHistoryInfo supplies the onSucceed and onError pair that the
     * order-list screens override.
     */
    interface RechangeView extends BaseView<RechangeHistoryInfo>{
        /**
         * Success half of the after-sales details pair; onErrorRechangedetails is its error half.
         */
        void onSucceedRechangedetails(RechangedetailsInfo info);

        void onErrorRechangedetails(String error);

        //选择退款类型返回数据
        void getRechangeMoneyKind(int kindID);

        //获取退款原因结果回调
        void getSucceedSellbackKind (SellbackKondInfo info);

        //获取退款原因结果或错误回调
        void getErrorSellbackKind (String error);

        //获取退款信息结果回调
        void onSucceedEnterRequest(BaseInfo info);

        /**
         * Error half of the enter-request pair, whose success callback receives a plain BaseInfo.
         */
        void onErrorEnterRequest (String error);

        //获取宝贝信息
        void onSucceedReturngoodslist (ReturngoodslistInfo info);

        void onErrorReturngoodslist (String error);
    }

    /**
     * Every model call takes a BaseCallBack typed to its result, and the outcome comes back
     * through that callback.
     */
    interface RechangeModelImpl {
        //获取订单列表mode
        void getContenByModel(int currentPager, String url, BaseCallBack<RechangeHistoryInfo> baseCallBack);

        //获取售后详情mode
        void RechangedetailsModel(Map<String, String> map, BaseCallBack<RechangedetailsInfo> baseCallBack);

        //获取宝贝详情Model
        void ReturngoodslistByModel(String order_id, BaseCallBack<ReturngoodslistInfo> baseCallBack);

        //选择退款类型model
        void showRechangMoneyKindByModel(BaseCallBack<Integer> baseCallBack);

        //获取退款原因Model
        void sellbackkindByModel(int parentID,String url ,BaseCallBack<SellbackKondInfo> baseCallBack);

    }

    /**
     * Presenter methods return void, so their results can reach a screen only through the
     * RechangeView callbacks.
     */
    interface RechangePresenterImpl {
        /**
         * The list fragment passes the page it keeps, which restarts at 1 on refresh, together
         * with the endpoint url to query.
         */
        void getContentByPresenter(int currentPager, String url);

        void RechangedetailsPresenter(Map<String, String> map);

        void ReturngoodslistPresenter(String order_id);

        void showRechangMoneyKindByPresenter();

        /**
         * Takes the same url, string list and map parameters as sellbackByPresenter below.
         */
        void enterRequestByPresenter(String url, List<String> list, Map<String, String> map);

        void sellbackByPresenter(String url, List<String> list, Map<String, String> map);

        void sellbackkindByPresenter(int parent_id,String url);
        void yzreturngoodsPresenter( List<Integer> order_item_ids, List<Integer> return_count, List<Integer> sellback_types,List<Integer> cause_ids,List<Integer> receive_status,List<Double> prices, String shop_id, List<String> images, Map<String, String> json);
    }
}
