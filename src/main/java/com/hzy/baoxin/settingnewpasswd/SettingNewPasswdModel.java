/*
 * Posts the password reset fields as request parameters and hands the parsed BaseInfo, or the
 * error message, to the caller's callback.
 */
package com.hzy.baoxin.settingnewpasswd;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.base.requestcallback.DialogCallback;
import com.hzy.baoxin.info.BaseInfo;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * des：设置新密码
 */
public class SettingNewPasswdModel  implements SettingNewPasswdContract.SettingNewPasswdModelImpl {
    private Activity mActivity;

    public SettingNewPasswdModel(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void settingPasswdByModel(Map<String, String> settingMap, final BaseCallBack<BaseInfo> callBack) {
        // The map entries become the POST parameters as given, and DialogCallback parses the
        // response into BaseInfo for onSuccess.
        OkHttpUtils.post("https://shop.example/app/shop/member!member_reset_password.do")
                .tag(mActivity)
                .params(settingMap)
                .execute(new DialogCallback<BaseInfo>(mActivity,BaseInfo.class) {
                    @Override
                    public void onSuccess(BaseInfo baseInfo, Call call, Response response) {
                        callBack.onSucceed(baseInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The parent handler runs first; then only the exception's message is
                        // passed on, so the caller gets a string that may be null.
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });
    }
}
