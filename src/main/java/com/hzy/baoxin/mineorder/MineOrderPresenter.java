/*
 * Sits between the order screen and MineOrderModel. Each presenter method passes its arguments to
 * the matching model call and wraps the result in an anonymous BaseCallBack that calls the view's
 * matching success or error method. The model is built in the constructor from the activity, so
 * every request made through this presenter is tagged with that activity. For cancel and
 * confirm-receipt the list position never reaches the model; the callback captures it and returns
 * it with the result.
 */
package com.hzy.baoxin.mineorder;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.info.AlipayInfo;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.WechatInfo;

/**
 *
 * Presenter 中介层为 activity 、Fragment 提供接口
 */
public class MineOrderPresenter implements MineOrderContract.MineOrderPresenterIml {

    /**
     * Set once by the constructor; every callback below reports to this view.
     */
    private MineOrderContract.MineOrderView mOrderView;
    private MineOrderModel mOrderModel;

    public MineOrderPresenter(MineOrderContract.MineOrderView view, Activity activity){
        this.mOrderView = view;
        mOrderModel = new MineOrderModel(activity);
    }


    // 我的订单Fragment的内容请求
    @Override
    public void getContentByPresenter(String status, int page) {

        // The first list request reports through the general BaseView onSucceed and onError rather
        // than through a method of its own.
        mOrderModel.getContentByModel(status, page, new BaseCallBack<String>() {
            @Override
            public void onSucceed(String info) {
                mOrderView.onSucceed(info);
            }

            @Override
            public void onError(String errorInfo) {
                mOrderView.onError(errorInfo);
            }
        });

    }

    @Override
    public void getSecondContentByPresenter(String status, int page) {
        // Makes the same kind of request as getContentByPresenter but routes results to the
        // second-request methods, so the view can tell which request answered.
        mOrderModel.getSecondContentByModel(status, page, new BaseCallBack<String>() {
            @Override
            public void onSucceed(String info) {
                mOrderView.onSucceedSecondRequest(info);
            }

            @Override
            public void onError(String errorInfo) {
                mOrderView.onErrorSecondRequest(errorInfo);
            }
        });
    }

    // 确认收货
    @Override
    public void onReceiveByPresenter(String order_id, final int position) {

        // position is final so the anonymous callback can capture it. For example, confirming row
        // 4 passes 4 here, and onSucceedReceive later receives 4 with the server reply.
        mOrderModel.onReceiveByModel(order_id, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo info) {
                mOrderView.onSucceedReceive(info,position);
            }

            @Override
            public void onError(String errorInfo) {
                mOrderView.onErrorReceive(errorInfo);
            }
        });
    }

    // 取消订单
    @Override
    public void cancelOrderByPresenter(String order_id, final int position) {
        mOrderModel.cancelOrderByModel(order_id, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo info) {
                mOrderView.onSuccedCancleOrder(info,position);
            }

            @Override
            public void onError(String errorInfo) {
                mOrderView.onErrorCancleOrder(errorInfo);
            }
        });
    }

    // 加快发货
    @Override
    public void warmSentByPresenter(String order_id) {
        // No position is kept here, so the view's success method cannot tell which row made the
        // request.
        mOrderModel.warmSentByModel(order_id, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo info) {
                mOrderView.onSucceedWarmSent(info);
            }

            @Override
            public void onError(String errorInfo) {
                mOrderView.onErrorWarmSent(errorInfo);
            }
        });
    }

    @Override
    public void selectAlipayByPresenter(String sn, int pay_type) {

        // pay_type is passed through unchanged; the model chooses the sek value from it.
        mOrderModel.selectAlipayByModel(sn, pay_type, new BaseCallBack<AlipayInfo>() {
            @Override
            public void onSucceed(AlipayInfo info) {
                mOrderView.onSucceedGetAlipayInfo(info);
            }

            @Override
            public void onError(String errorInfo) {
                mOrderView.onErrorGetAlipayInfo(errorInfo);
            }
        });

    }

    @Override
    public void selectWechatByPresenter(String sn, int pay_type) {

        mOrderModel.selectWechatByModel(sn, pay_type, new BaseCallBack<WechatInfo>() {
            @Override
            public void onSucceed(WechatInfo info) {
                mOrderView.onSucceedGetWechatInfo(info);
            }

            @Override
            public void onError(String errorInfo) {
                mOrderView.onErrorGetWechatInfo(errorInfo);
            }
        });

    }


}
