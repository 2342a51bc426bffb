/*
 * Groups the three interfaces of the hot-sale screen: the view callbacks HotSaleActivity
 * implements, the model's fetch calls that report back through BaseCallBack, and the presenter
 * entry points the activity calls.
 */
package com.hzy.baoxin.ui.activity.hotsale;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.HotSaleInfo;
import com.hzy.baoxin.info.PointHotsaleInfo;

import java.util.Map;

public class HotSaleContract {
    /**
     * Content results use onSucceed and onError from BaseView<HotSaleInfo>; the methods here add
     * the add-to-car and point results.
     */
    interface HotSaleView extends BaseView<HotSaleInfo> {
        void onErrorAddInCar(String content);

        void onSucceedAddInCar(BaseInfo info);

        void onErrorPoint(String content);

        void onSucceedPoint(PointHotsaleInfo info);
    }

    interface HotSaleModelImpl{
        void getPointByModel(int isHotSale,Map<String,String> params,BaseCallBack<PointHotsaleInfo> callBack);

        void getContentByModel(int isHotSale,Map<String,String> params,BaseCallBack<HotSaleInfo> callBack);
    }
/**
 * isHotSale is the screen's intent flag, passed through unchanged, and params is the request map
 * built by the activity.
 */
interface HotSalePresenterImpl{
        void getPointContentByPresenter(int isHotSale,Map<String,String> params);

        void getContentByPresenter(int isHotSale,Map<String,String> params);

        void addInCarByPresenter(Map<String,String> params,boolean showLoading);
}
}
