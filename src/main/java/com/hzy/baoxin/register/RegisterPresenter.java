/*
 * Connects the registration view to RegisterModel. Each presenter method passes its map straight
 * to the matching model method and adapts the callback: code results go to the view's generic
 * onSucceed and onError, registration to onSucceedRegister and onErrorRegister, and binding to
 * onSucceedBind and onErrorBind. No state is kept besides the view and the model.
 */
package com.hzy.baoxin.register;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.BaseInfotwo;
import com.hzy.baoxin.info.LoginBindInfo;

import java.util.Map;

public class RegisterPresenter implements RegisterContract.RegisterPresenterImpl {

    private RegisterContract.RegisterView mRegisterView;
    private RegisterModel mRegisterModel;

    public RegisterPresenter(RegisterContract.RegisterView registerView, Activity activity) {
        mRegisterView = registerView;
        // One model is created per presenter and tied to the given activity, which it uses for
        // request tags, dialogs and stored login data.
        mRegisterModel = new RegisterModel(activity);
    }


    @Override
    public void getCodeByPresenter(Map<String, String> map) {//获取验证码
        // The code request has no dedicated view pair, so it reuses the view's inherited BaseView
        // callbacks.
        mRegisterModel.getCodeByModel(map, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo info) {
                mRegisterView.onSucceed(info);
            }

            @Override
            public void onError(String errorInfo) {
                mRegisterView.onError(errorInfo);
            }
        });
    }

    @Override
    public void registerByPresenter(Map<String, String> requestMap) {
        mRegisterModel.registerByModel(requestMap,new BaseCallBack<BaseInfotwo>() {
            @Override
            public void onSucceed(BaseInfotwo info) {
                mRegisterView.onSucceedRegister(info);
            }

            @Override
            public void onError(String errorInfo) {
                mRegisterView.onErrorRegister(errorInfo);
            }
        });
    }

    @Override
    public void bindAccountByPresenter(Map<String, String> data, int type) {
        // type is passed through unchanged, and the model decides from it which bind request to
        // send.
        mRegisterModel.bindAccountByModel(data,type, new BaseCallBack<LoginBindInfo>() {
            @Override
            public void onSucceed(LoginBindInfo info) {
                mRegisterView.onSucceedBind(info);
            }

            @Override
            public void onError(String errorInfo) {
                // Bind errors go to onErrorBind, apart from the code and register errors, so the
                // view can react to each failure separately.
                mRegisterView.onErrorBind(errorInfo);
            }
        });
    }
}
