/*
 * Implements every RechangeContract.RechangeView callback with an empty body, so a subclass can
 * override just the callbacks its screen uses and ignore the rest.
 */
package com.hzy.baoxin.rechange;

import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.RechangeHistoryInfo;
import com.hzy.baoxin.info.RechangedetailsInfo;
import com.hzy.baoxin.info.ReturngoodslistInfo;
import com.hzy.baoxin.info.SellbackKondInfo;

/**
 * Inside RechangeApplyListFragment an inner class of the same name shadows this one, so that
 * fragment does not use these empty methods.
 */
public class RechangeApplyView implements RechangeContract.RechangeView {


    @Override
    public void onSucceed(RechangeHistoryInfo info) {

    }

    @Override
    public void onError(String errorInfo) {

    }

    @Override
    public void onSucceedRechangedetails(RechangedetailsInfo info) {

    }

    @Override
    public void onErrorRechangedetails(String error) {

    }
    /**
     * Despite its name, this is a result callback, so leaving it empty simply discards the chosen
     * kind id.
     */
    @Override
    public void getRechangeMoneyKind(int kindID) {

    }

    @Override
    public void getSucceedSellbackKind(SellbackKondInfo info) {

    }

    @Override
    public void getErrorSellbackKind(String error) {

    }

    @Override
    public void onSucceedEnterRequest(BaseInfo info) {


    }

    @Override
    public void onErrorEnterRequest(String error) {

    }

    @Override
    public void onSucceedReturngoodslist(ReturngoodslistInfo info) {

    }

    @Override
    public void onErrorReturngoodslist(String error) {

    }
}
