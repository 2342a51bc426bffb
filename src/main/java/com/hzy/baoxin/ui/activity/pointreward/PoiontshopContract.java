/*
 * Declares the contract for the points shop between view, presenter and model. Presenter calls
 * start the shop, points and history loads. The model methods perform them and report through a
 * BaseCallBack. The view receives each result or error message through one success and one error
 * method per load.
 */
package com.hzy.baoxin.ui.activity.pointreward;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.baoxin.info.MyintegralInfo;
import com.hzy.baoxin.info.PoiontsShopInfo;
import com.hzy.baoxin.info.RecordofconversionInfo;

/**
* Description:积分兑换中心的契约类
*/
public  class PoiontshopContract {
    interface PoiontshopView extends BaseView<PoiontsShopInfo> {
        public void onSucceemyintegral(MyintegralInfo myintegralInfo);

        public void onErrormyintegral(String error);

        public void onSucceehistory(RecordofconversionInfo recordofconversionInfo);

        public void onErrorhistory(String error);

    }


    interface PoiontshopModelImpl {

        public void getPoiontshopByModel(BaseCallBack<PoiontsShopInfo> poiontsShopInfoBaseCallBack);

        /**
         * log_id is passed from the matching presenter method to the model unchanged, for the
         * points and history loads.
         */
        public void myintegralshopByModel(int log_id, BaseCallBack<MyintegralInfo> myintegralInfoBaseCallBack);

        public void getHistoryByModel(int log_id, BaseCallBack<RecordofconversionInfo> recordofconversionInfoBaseCallBack);
    }

    interface PoiontshopPresenterImpl {
        public void getPoiontshopByPresenter();

        public void MyintegralByPresenter(int log_id);

        public void getHistoryByPresenter(int log_id);


    }
}
