/*
 * Implements every callback of the wallet view contract with an empty body, so an instance
 * receives results from a presenter and discards them.
 */
package com.hzy.baoxin.minepurse;

import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.ChongzhiInfo;
import com.hzy.baoxin.info.MyPurseInfo;
import com.hzy.baoxin.info.TixianInfo;
import com.hzy.baoxin.info.WallectappInfo;

public class MinepurseView implements MinepurseContract.MinepurseView {


    @Override
    public void onSucceedWallectapp(WallectappInfo data) {

    }

    @Override
    public void onSucceedWallectapp(String data) {

    }

    @Override
    public void onSucceedtixian(TixianInfo data) {

    }

    @Override
    public void onErrordtixian(String data) {

    }

    @Override
    public void onSucceedtjtixian(BaseInfo data) {

    }

    @Override
    public void onErrordtjtixian(String data) {

    }

    @Override
    public void onSucceedpaly(ChongzhiInfo data) {

    }

    @Override
    public void onErrordpaly(String data) {

    }

    /**
     * onSucceed and onError come from BaseView and receive the wallet summary result or its error.
     */
    @Override
    public void onSucceed(MyPurseInfo data) {

    }

    @Override
    public void onError(String errorInfo) {

    }

}
