/*
 * Groups the view, presenter and model interfaces of the logistics screen. Each model method takes
 * a BaseCallBack, and the presenter passes its outcome on to a matching view method. There are two
 * request pairs: an int id returning LogisticsInfo, and a string order id returning
 * Logistics1Info.
 */
package com.hzy.baoxin.catlogistics;

import base.callback.BaseCallBack;

import com.hzy.baoxin.info.Logistics1Info;
import com.hzy.baoxin.info.LogisticsInfo;

public class CatLogisticsContract {
    interface LogisticsView {
        void onEmpty();

        void onError(String errorInfo);

        void onContent(LogisticsInfo logisticsInfo);

        void onSucceedLogistics(Logistics1Info info);

        void onErrorLogistics(String errorInfo);
    }

    interface LogisticsPresenterImpl {
        void getLogistics(int order_id);

        void getLogisticsPresenter(String order_id);
    }

    interface LogisticsModelImpl {
        void getLogistics(int order_id, BaseCallBack<LogisticsInfo> callBack);

        void getLogisticsModel(String order_id, BaseCallBack<Logistics1Info> callBack);
    }
}
