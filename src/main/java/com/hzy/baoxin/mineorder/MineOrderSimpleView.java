/*
 * Implements every MineOrderView method with an empty body, so a subclass can override only the
 * callbacks it needs. Any callback left alone quietly drops its result, error messages included.
 */
package com.hzy.baoxin.mineorder;

import com.hzy.baoxin.info.AlipayInfo;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.WechatInfo;

/**
 * 不用将回调全部实现
 * 减少耦合度
 */
public class MineOrderSimpleView implements MineOrderContract.MineOrderView {
    @Override
    public void onSucceedSecondRequest(String responseData) {

    }

    @Override
    public void onErrorSecondRequest(String errorInfo) {

    }

    @Override
    public void onSuccedCancleOrder(BaseInfo info,int position) {

    }

    @Override
    public void onErrorCancleOrder(String errorInfo) {

    }

    @Override
    public void onSucceedWarmSent(BaseInfo info) {

    }

    @Override
    public void onErrorWarmSent(String errorInfo) {

    }

    @Override
    public void onSucceedReceive(BaseInfo info,int position) {

    }

    @Override
    public void onErrorReceive(String errorInfo) {

    }

    @Override
    public void onSucceedGetAlipayInfo(AlipayInfo info) {

    }

    @Override
    public void onErrorGetAlipayInfo(String errorInfo) {

    }

    @Override
    public void onSucceedGetWechatInfo(WechatInfo info) {

    }

    @Override
    public void onErrorGetWechatInfo(String errorInfo) {

    }

    /**
     * The two BaseView methods, which carry the first order-list request's result, are empty as
     * well.
     */
    @Override
    public void onSucceed(String info) {

    }

    @Override
    public void onError(String errorInfo) {

    }

}
