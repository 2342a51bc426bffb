/*
 * Declares the three contracts of the order screen's view, presenter and model split. The
 * presenter contract takes the screen's requests, and the model contract carries out each one with
 * a BaseCallBack that receives the result later. The view contract then receives each outcome
 * through a matching pair of success and error methods.
 */
package com.hzy.baoxin.mineorder;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.baoxin.info.AlipayInfo;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.WechatInfo;

public class MineOrderContract {


    /**
     * onSucceed and onError for String payloads come from BaseView and serve the first order-list
     * request. Every other request has its own success and error pair here.
     */
    public interface MineOrderView extends BaseView<String>{

        void onSucceedSecondRequest(String responseData);
        void onErrorSecondRequest(String errorInfo);

        /**
         * The position given with a cancel or receive request comes back unchanged on success, so
         * the view can find the list row to update. The error methods carry no position.
         */
        void onSuccedCancleOrder(BaseInfo info,int position);
        void onErrorCancleOrder(String errorInfo);

        void onSucceedWarmSent(BaseInfo info);
        void onErrorWarmSent(String errorInfo);

        void onSucceedReceive(BaseInfo info,int position);
        void onErrorReceive(String errorInfo);

        void onSucceedGetAlipayInfo(AlipayInfo info);
        void onErrorGetAlipayInfo(String errorInfo);

        void onSucceedGetWechatInfo(WechatInfo info);
        void onErrorGetWechatInfo(String errorInfo);

    }

    interface MineOrderPresenterIml{
        void getContentByPresenter(String status,int page);
        void getSecondContentByPresenter(String status,int page);
        void onReceiveByPresenter(String order_id,int position);
        void cancelOrderByPresenter(String order_id,int position);
        void warmSentByPresenter(String order_id);
        void selectAlipayByPresenter(String sn,int pay_type);
        void selectWechatByPresenter(String sn,int pay_type);
    }


    /**
     * Model methods take no list position. The presenter keeps the position itself and adds it
     * back when it forwards a result.
     */
    interface MineOrderModelImpl{
        void getContentByModel(String status, int page, BaseCallBack<String> baseCallBack);
        void getSecondContentByModel(String status, int page, BaseCallBack<String> baseCallBack);
        void onReceiveByModel(String order_id, BaseCallBack<BaseInfo> baseCallBack);
        void cancelOrderByModel(String order_id, BaseCallBack<BaseInfo> baseCallBack);
        void warmSentByModel(String order_id, BaseCallBack<BaseInfo> baseCallBack);
        void selectAlipayByModel(String sn,int pay_type, BaseCallBack<AlipayInfo> baseCallBack);
        void selectWechatByModel(String sn,int pay_type, BaseCallBack<WechatInfo> baseCallBack);

    }



}
