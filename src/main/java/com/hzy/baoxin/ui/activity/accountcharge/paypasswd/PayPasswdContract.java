/*
 * Declares the three roles of the payment-password screen: a model that issues the network calls
 * and reports through a BaseCallBack, a presenter that the activity calls with request parameters,
 * and a view that receives the results.
 */
package com.hzy.baoxin.ui.activity.accountcharge.paypasswd;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.baoxin.info.BaseInfo;

import java.util.Map;

public class PayPasswdContract {
    /**
     * Each method posts the given parameters and reports either the parsed BaseInfo or an error
     * message to the callback.
     */
    interface PayPasswdModelImpl {
        void getCodeByModel(Map<String, String> params, BaseCallBack<BaseInfo> callBack);

        void uploadPasswdByModel(Map<String, String> params, boolean isSetting, BaseCallBack<BaseInfo> callBack);

        void getEmailCodeByModel(Map<String, String> params, BaseCallBack<BaseInfo> callBack);
    }

    interface PayPasswdPresenterImpl {
        void getCodeByPresenter(Map<String, String> params);

        void uploadPasswdByPresenter(Map<String, String> params, boolean isSetting);

        void getEmailCodeByPresenter(Map<String, String> params);
    }

    interface PayPasswdView extends BaseView<BaseInfo> {
        void getCodeOnSucceed(BaseInfo baseInfo);

        void getCodeOnError(String errorInfo);
    }
}
