/*
 * Declares the view, presenter and model roles for the email-binding screens. Each model method
 * takes the form fields as a map plus a callback, while the presenter methods take the map alone.
 * The view has one success and error pair per request: the inherited pair for sending a code,
 * CheckCode for binding, and CheckvalidCode for checking a code.
 */
package com.hzy.baoxin.checkemail;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.baoxin.info.BaseInfo;

import java.util.Map;

public class BindEmailContract {
    interface BindEmailView extends BaseView<BaseInfo> {
        void onSucceedCheckCode(BaseInfo info);

        void onErrorCheckCode(String errorInfo);

        void onSucceedCheckvalidCode(BaseInfo info);

        void onErrorCheckvalidCode(String errorInfo);
    }

    interface BindEmailPresenterImpl {
        void getEmailCodeByPresenter(Map<String, String> email);

        void checkEmailCodeByPresenter(Map<String, String> mapconfirm);

        void checkEmailvalidCodeByModel(Map<String, String> mapconfirm);
    }

    interface BindEmailModelImpl {
        void getEmailCodeByModel(Map<String, String> email, BaseCallBack<BaseInfo> callBack);

        void checkEmailCodeByModel(Map<String, String> mapconfirm, BaseCallBack<BaseInfo> callBack);

        void checkEmailvalidCodeByModel(Map<String, String> mapconfirm, BaseCallBack<BaseInfo> callBack);
    }
}
