/*
 * Declares the three MVP roles for placing a delivery order. The presenter asks for data, the
 * model makes the calls and reports through BaseCallBack, and the view receives the results. The
 * distribution request answers through the view's inherited BaseView methods typed to
 * OrderConfrimInfo. The store list, cost detail and case_js requests each have their own success
 * and error methods.
 */
package com.hzy.baoxin.mineorder.distribution;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.baoxin.info.CasejsInfo;
import com.hzy.baoxin.info.DistributionListInfo;
import com.hzy.baoxin.info.OrderConfrimInfo;
import com.hzy.baoxin.info.StoreListInfo;

import java.util.Map;

/**
 * Function: 配送下单
 */

public class DistrbutionContract {
    /**
     * Implemented by the screen that shows the results. Each method pair receives one request's
     * parsed object or an error message string.
     */
    interface DistrbutionView extends BaseView<OrderConfrimInfo> {
        void onSucceedstoreList(StoreListInfo info);
        void onErrorstoreList(String errormessage);

        void onSucceedCountCostDetail(DistributionListInfo info);
        void onErrordCountCostDetail(String errormessage);

        void onSucceeCasejsList(CasejsInfo info);
        void onErrorCasejsList(String errormessage);
    }

    interface DistrbutionPresenterIml {
        //获取配送信息
        void getDistrbutionPresenter(String region_id);
        //获取门店列表
        void getStoreListPresenter();
        //获取配送门店的配送费信息
        void getCountCostDetailPresenter(Map<String, String> params);
        //获取订单总计和配送费的信息
        void getcasejsPresenter(Map<String, String> params);
    }

    /**
     * Every method returns nothing and delivers its result later through the supplied callback, so
     * callers must not expect data on return.
     */
    interface DistrbutionModelImpl {
        void getDistrbutionModel(String region_id, BaseCallBack<OrderConfrimInfo> callBack);
        void getStoreListModel(BaseCallBack<StoreListInfo> callBack);
        void getCountCostDetailModel(Map<String, String> params, BaseCallBack<DistributionListInfo> callBack);
        void getCasejsModel(Map<String, String> params, BaseCallBack<CasejsInfo> callBack);
    }

}
