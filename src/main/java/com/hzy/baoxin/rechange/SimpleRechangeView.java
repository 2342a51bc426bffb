/*
 * Implements every RechangeView callback with an empty body, so a screen can extend it and
 * override only the results it uses; any callback it leaves alone is ignored.
 */
package com.hzy.baoxin.rechange;

import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.RechangeHistoryInfo;
import com.hzy.baoxin.info.RechangedetailsInfo;
import com.hzy.baoxin.info.ReturngoodslistInfo;
import com.hzy.baoxin.info.SellbackKondInfo;

public class SimpleRechangeView implements RechangeContract.RechangeView {

    @Override
    public void onSucceed(RechangeHistoryInfo rechangeHistoryInfo) {

    }

    @Override
    public void onError(String errorInfo) {

    }

    @Override
    public void getSucceedSellbackKind(SellbackKondInfo sellbackKondInfo) {

    }

    @Override
    public void getErrorSellbackKind(String errorInfo) {

    }

    /**
     * num is the refund-type code from the model's action sheet: 1, 2 or 3.
     */
    @Override
    public void getRechangeMoneyKind(int num) {

    }

    @Override
    public void onSucceedReturngoodslist(ReturngoodslistInfo returngoodslistInfo) {

    }

    @Override
    public void onErrorReturngoodslist(String errorInfo) {

    }

    /**
     * Called after any of the presenter's three uploads succeeds.
     */
    @Override
    public void  onSucceedEnterRequest(BaseInfo baseInfo) {

    }

    @Override
    public void onErrorEnterRequest(String errorInfo) {

    }

    @Override
    public void onSucceedRechangedetails(RechangedetailsInfo rechangedetailsInfo) {

    }

    @Override
    public void onErrorRechangedetails(String errorinfo) {

    }
}
