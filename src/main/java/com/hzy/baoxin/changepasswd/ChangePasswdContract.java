/*
 * Groups the view, model and presenter interfaces of the password-change screen; the model reports
 * through a BaseCallBack typed to ChangeoasswdInfo, and the view receives the same type through
 * BaseView.
 */
package com.hzy.baoxin.changepasswd;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.baoxin.info.ChangeoasswdInfo;

import java.util.Map;

public class ChangePasswdContract {
    interface ChangePasswdView extends BaseView<ChangeoasswdInfo> {
    }

    interface ChangePasswdModelImpl {
        void changePasswdByModel(Map<String, String> map,
                                 BaseCallBack<ChangeoasswdInfo> callBack);
    }

    interface ChangePasswdPresenterImpl {
        void changePasswdByPresenter(Map<String, String> map);
    }

}
