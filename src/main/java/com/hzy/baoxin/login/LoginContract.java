/*
 * Defines the model, presenter and view interfaces of the login flow: requests go from the view to
 * the presenter to the model, and results come back the same way.
 */
package com.hzy.baoxin.login;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.baoxin.info.LoginInfo;
import com.hzy.baoxin.info.WechatOrQQLoginInfo;

import java.util.Map;

public class LoginContract {


    /**
     * Package-private, like the other two interfaces, so only classes in this package can
     * implement them.
     */
    interface LoginModelImpl {
        void loginByModel(Map<String, String> loginMap, BaseCallBack<LoginInfo> model);

        void wechatOrQQLoginByModel(Map<String, String> data, BaseCallBack<WechatOrQQLoginInfo> baseCallBack);
    }

    interface LoginPresenterImpl {
        void loginByPersenter(Map<String, String> loginMap);

        void wechatOrQQLoginByPresenter(Map<String, String> data);
    }

    /**
     * Adds callbacks for the third-party login to the onSucceed/onError pair inherited from
     * BaseView.
     */
    interface LoginView extends BaseView<LoginInfo> {
        void wechatOrQQLoginSucceed(WechatOrQQLoginInfo data);

        void wechatOrQQLoginError(String errorInfo);
    }

}
