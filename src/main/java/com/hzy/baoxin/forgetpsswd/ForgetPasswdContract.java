/*
 * Declares the three roles of the forgot-password screen. The presenter takes request parameters
 * as a string map from the view and passes them to the model with a BaseCallBack. It then reports
 * results back to the view. The get-code result has its own pair of view callbacks.
 */
package com.hzy.baoxin.forgetpsswd;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.baoxin.info.BaseInfo;

import java.util.Map;

public class ForgetPasswdContract {

    //ForgetPasswd界面方法接口
    interface ForgetPasswdView extends BaseView<BaseInfo> {
        //请求验证码成功/失败
        void onSucceedGetCode(BaseInfo info);
        /**
         * Results of the code check and the recovery email are delivered through the onSucceed and
         * onError that the view inherits from BaseView. Only get-code results use this dedicated
         * pair.
         */
        void onErrorGetCode(String info);
    }

    //Presenter接口，定义ForgetPasswdPresenter需要实现的方法
    interface ForgetPasswdPresenterImpl {
        //获取验证码
        void getCodeByPresenter(Map<String, String> codeMap);
        //验证验证码，确认新密码
        void checkCodeByPresenter(Map<String, String> checkMap);
        //发送找回密码邮件
        void getEmailforgetPresenter(Map<String, String> checkMap);
    }

    //Model接口，定义ForgetPasswdModel需要实现的方法
    interface ForgetPasswdModelImpl {
        //获取验证码
        void getCodeByModel(Map<String, String> codeMap, BaseCallBack<BaseInfo> codeCallBack);
        //判断验证码，确认新密码
        void checkCodeByModel(Map<String, String> checkMap, BaseCallBack<BaseInfo> checkCodeCallBack);
        //发送找回密码邮件
        void getEmailforgetModel(Map<String, String> checkMap, BaseCallBack<BaseInfo> checkCodeCallBack);
    }
}
