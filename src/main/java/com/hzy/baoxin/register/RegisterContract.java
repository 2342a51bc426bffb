/*
 * Declares the view, model and presenter roles of the registration screen. The presenter takes
 * request parameters as string maps and hands them to the model. The model reports back through a
 * BaseCallBack, which the presenter routes to the matching view method.
 */
package com.hzy.baoxin.register;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.BaseInfotwo;
import com.hzy.baoxin.info.LoginBindInfo;

import java.util.Map;

public class RegisterContract {
    /**
     * Results of the code request arrive through the inherited BaseView methods, while register
     * and bind each have their own success and error pair.
     */
    interface RegisterView extends BaseView<BaseInfo> {
        void onSucceedRegister(BaseInfotwo baseInfo);

        void onErrorRegister(String errorInfo);


        void onSucceedBind(LoginBindInfo bindInfo);

        void onErrorBind(String errorInfo);
    }

    interface RegisterModelImpl {
//        获取验证码
        void getCodeByModel(Map<String, String> map, BaseCallBack<BaseInfo> baseInfoCallBack);

//        注册账号
        void registerByModel(Map<String, String> requestMap, BaseCallBack<BaseInfotwo> baseInfoCallBack);

//        绑定身份
        void bindAccountByModel(Map<String, String> data,int type, BaseCallBack<LoginBindInfo> registerCallBack);
    }

    interface RegisterPresenterImpl {
//        通过modle层获取手机验证码
        void getCodeByPresenter(Map<String, String> map);

//        注册账号
        void registerByPresenter(Map<String, String> requestMap);


//      绑定身份
        void bindAccountByPresenter(Map<String, String> data,int type);

    }
}
