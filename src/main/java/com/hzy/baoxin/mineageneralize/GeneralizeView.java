/*
 * Gives every GeneralizeContract.GeneralizeView callback an empty body, so a screen can subclass
 * it and override only the results it cares about. Any callback left alone drops its result
 * silently. PerformanceActivity overrides only onSucceeMyGeneralize, and QrcodeurlActivity
 * overrides only the QR success.
 */
package com.hzy.baoxin.mineageneralize;

import com.hzy.baoxin.info.ApplicationrecordInfo;
import com.hzy.baoxin.info.MyGeneralizeInfo;
import com.hzy.baoxin.info.MyPromotionInfo;
import com.hzy.baoxin.info.Qrcodeinfo;
import com.hzy.baoxin.info.StatisticsInfo;

public class  GeneralizeView  implements GeneralizeContract.GeneralizeView{


    @Override
    public void onSucceed(MyPromotionInfo info) {

    }

    @Override
    public void onError(String errorInfo) {

    }

    @Override
    public void onpromoterQRCode(Qrcodeinfo info) {

    }

    /**
     * Receives the error message from getpromoterQRCodePresenter; it shares its name with the
     * success overload above.
     */
    @Override
    public void onpromoterQRCode(String error) {

    }

    @Override
    public void onSucceeMyGeneralize(MyGeneralizeInfo info) {

    }

    @Override
    public void onErrorMyGeneralize(String error) {

    }

    @Override
    public void onSucceeApplicationrecord(ApplicationrecordInfo info) {

    }

    @Override
    public void onErrorApplicationrecord(String error) {

    }

    @Override
    public void onSucceeStatistics(StatisticsInfo info) {

    }

    @Override
    public void onErrorStatistics(String error) {

    }
}
