/*
 * Declares the model, presenter and view roles of the password reset flow. The presenter takes the
 * field map, the model posts it and answers through a BaseCallBack, and the view receives the
 * BaseInfo result or an error string.
 */
package com.hzy.baoxin.settingnewpasswd;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.baoxin.info.BaseInfo;

import java.util.Map;

/**
 * des：设置新密码的接口
 */
public class SettingNewPasswdContract {
    interface SettingNewPasswdModelImpl {
        void settingPasswdByModel(Map<String, String> map, BaseCallBack<BaseInfo> baseCallBack);
    }

    interface SettingNewPasswdPresenterImpl {
        void settingPasswdByPresenter(Map<String, String> settingMap);
    }

    interface SettingNewPasswdView extends BaseView<BaseInfo> {

    }
}
