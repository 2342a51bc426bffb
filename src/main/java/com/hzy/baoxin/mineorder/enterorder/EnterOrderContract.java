/*
 * Groups the three interfaces that split the order-confirmation screen into model, presenter and
 * view. The model methods start requests and report through a BaseCallBack. The presenter methods
 * take the same arguments without a callback and forward each outcome to a view method.
 * EnterOrderView inherits onSucceed and onError for EnterOrderInfo from BaseView and adds success
 * and error callbacks for the other requests.
 */
package com.hzy.baoxin.mineorder.enterorder;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.baoxin.info.AgencyOrderInfo;
import com.hzy.baoxin.info.CaseCreateOrderInfo;
import com.hzy.baoxin.info.EnterOrderConfrimInfo;
import com.hzy.baoxin.info.EnterOrderInfo;
import com.hzy.baoxin.info.UploadOrderInfo;

import java.util.Map;

public class EnterOrderContract {
    interface EnterOrderModelImpl{
        /**
         * cartiIds is a single string sent as the request's only parameter; the model neither
         * splits nor checks it.
         */
        void getOrderInfoByModel(String cartiIds, BaseCallBack<EnterOrderInfo> baseCallBack);
        void getOrderConfrimByModel(String cartiIds, BaseCallBack<EnterOrderConfrimInfo> baseCallBack);
        /**
         * Map-based methods send every entry of the map as a form parameter, so the caller builds
         * the whole request body.
         */
        void getAgencyOrderByModel(Map<String, String> map, BaseCallBack<AgencyOrderInfo> baseCallBack);
        void caseCreateOrderByModel(Map<String, String> map, BaseCallBack<CaseCreateOrderInfo> baseCallBack);
        void uploadOrderByModel(Map<String, String> map, BaseCallBack<UploadOrderInfo> baseCallBack);
    }
    interface EnterOrderPresenterImpl{
        void getOrderInfoByPresenter(String cartiIds);
        void getOrderConfrimByPresenter(String cartiIds);
        void AgencyOrderByModel(Map<String, String> map);
        void caseCreateOrderByModel(Map<String, String> map);
        void uoloadOrderByModel(Map<String, String> map);
    }
    interface EnterOrderView extends BaseView<EnterOrderInfo> {
        void uplOrderConfrimSucceed(EnterOrderConfrimInfo enterOrderInfo);
        void AgencyOrderConfrimSucceed(AgencyOrderInfo agencyOrderInfo);
        void AgencyOrderConfrimError(String errorInfo);
        void uploadOrderConfrimError(String errorInfo);
        void uploadOrderError(String errorInfo);
        void uploadOrderSucceed(UploadOrderInfo uploadOrderInfo);
        void caseCreateOrderError(String s);
        void caseCreateOrderSucceed(CaseCreateOrderInfo caseCreateOrderInfo);
    }
}
