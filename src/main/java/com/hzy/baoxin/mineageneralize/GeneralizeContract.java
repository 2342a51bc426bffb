/*
 * Groups the three interfaces of the promotion module's view, presenter and model layers. Each
 * presenter method starts one request. The model methods carry it out and report through a
 * BaseCallBack typed to that response. GeneralizeView receives the outcome through a success and
 * an error method per request, and the promotion summary type is given as BaseView's type argument
 * instead.
 */
package com.hzy.baoxin.mineageneralize;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.baoxin.info.ApplicationrecordInfo;
import com.hzy.baoxin.info.MyGeneralizeInfo;
import com.hzy.baoxin.info.MyPromotionInfo;
import com.hzy.baoxin.info.Qrcodeinfo;
import com.hzy.baoxin.info.StatisticsInfo;

import java.util.Map;

public class GeneralizeContract {
    interface GeneralizeView extends BaseView<MyPromotionInfo> {
        void onSucceeStatistics(StatisticsInfo info);

        void onErrorStatistics(String error);

        void onSucceeApplicationrecord(ApplicationrecordInfo info);

        void onErrorApplicationrecord(String error);

        void onpromoterQRCode(Qrcodeinfo info);

        /**
         * Overload of the QR code success callback: the String form carries the error message.
         */
        void onpromoterQRCode(String error);

        void onSucceeMyGeneralize(MyGeneralizeInfo info);

        void onErrorMyGeneralize(String error);

    }

    interface GeneralizePresenterImpl {
        void getGeneralizePresenter();

        void getStatisticsPresenter(int Page, Map<String, String> parame);

        void getApplicationrecordInfoPresenter(int Page);

        void getpromoterQRCodePresenter();

        void getMyGeneralizePresenter(int type);
    }

    interface GeneralizeModelImpl {
        void getGeneralizeModel(BaseCallBack<MyPromotionInfo> callBack);

        void StatisticsModel(int pager, Map<String, String> parame, BaseCallBack<StatisticsInfo> callBack);

        void ApplicationrecordModel(int pager, BaseCallBack<ApplicationrecordInfo> callBack);

        void getpromoterQRCodeModel(BaseCallBack<Qrcodeinfo> callBack);

        void getMyGeneralizeModel(int type, BaseCallBack<MyGeneralizeInfo> callBack);

    }
}
