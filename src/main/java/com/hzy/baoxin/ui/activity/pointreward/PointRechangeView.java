/*
 * Implements every PoiontshopView callback as a no-op, so an instance can be passed wherever that
 * view is needed and any result or error it receives is ignored.
 */
package com.hzy.baoxin.ui.activity.pointreward;

import com.hzy.baoxin.info.MyintegralInfo;
import com.hzy.baoxin.info.PoiontsShopInfo;
import com.hzy.baoxin.info.RecordofconversionInfo;

public class PointRechangeView implements PoiontshopContract.PoiontshopView {
    @Override
    public void onSucceemyintegral(MyintegralInfo info) {

    }

    @Override
    public void onErrormyintegral(String error) {

    }

    @Override
    public void onSucceehistory(RecordofconversionInfo info) {

    }

    @Override
    public void onErrorhistory(String error) {

    }

    @Override
    public void onSucceed(PoiontsShopInfo info) {

    }

    @Override
    public void onError(String errorInfo) {

    }
}
