/*
 * Declares the view, model and presenter interfaces shared by both phone-change screens. The model
 * and the presenter each have two operations, one for requesting a code and one for submitting.
 * Beside the success and error pair it inherits from BaseView, the view adds a second pair for the
 * submit result, and BaseInfo is the only result type used.
 */
package com.hzy.baoxin.changephone;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.baoxin.info.BaseInfo;

import java.util.Map;

public class ChangePhoneContract {
    interface ChangePhoneView extends BaseView<BaseInfo> {
        /**
         * Second success callback, separate from BaseView's onSucceed, so a screen can treat the
         * submit reply differently from the code-request reply.
         */
        void onSucceedChangePhone(BaseInfo info);
        void onErrorChangePhone(String errorInfo);
    }

    interface ChangePhoneModelImpl {
        void getFristCodeByModel(Map<String, String> map,
                                 BaseCallBack<BaseInfo> callBack);
        /**
         * Takes the endpoint as a parameter, so one call serves both the code check and the final
         * number change.
         */
        void enterChangePhoneByModel(String url, Map<String, String> map,
                                     BaseCallBack<BaseInfo> callBack);
    }
    interface ChangePhonePresenterImpl {
        void getFristCodeByPresenter(Map<String, String> map);
        void enterChangePhoneByPresenter(String url,Map<String, String> map);
    }
}
