/*
 * Groups the three interfaces of the submit flow: the view the activity implements, the presenter
 * entry point that takes the request map, and the model call that sends the map and reports
 * through a BaseCallBack of BaseInfo.
 */
package com.hzy.baoxin.perfectinformation;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.baoxin.info.BaseInfo;

import java.util.Map;

/**
 * 注册的接口
 */

public class PerfectInformationContract {
    /**
     * Adds nothing to BaseView; the onSucceed and onError that the activity overrides come from
     * there.
     */
    interface PerfectInformationview<T> extends BaseView<T> {
    }

    /*P层接口*/
    interface RegisterPresenterImpl {
        void PerfectInformationPresenter(Map<String, String> requestMap);
    }

    /*M层获取P层请求的数据*/
    interface PerfectInformationModelImpl {
        void getPerfectInformation(Map<String, String> requestMap, BaseCallBack<BaseInfo> call);
    }
}
