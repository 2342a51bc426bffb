/*
 * Sends the registration screen's network requests through OkHttpUtils and hands each parsed
 * response to a BaseCallBack. Every request is tagged with the activity given to the constructor
 * and runs through a DialogCallback bound to that activity, which parses the body into the named
 * class. On success, registration stores the result's token under Contest.COOKIE with SPUtil. Both
 * bind requests instead pass the response's Set-Cookie header to LoginUtils.login before calling
 * back. On error each callback receives only the exception's message.
 */
package com.hzy.baoxin.register;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.base.requestcallback.DialogCallback;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.BaseInfotwo;
import com.hzy.baoxin.info.LoginBindInfo;
import com.hzy.baoxin.util.LoginUtils;
import com.hzy.baoxin.util.SPUtil;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class RegisterModel implements RegisterContract.RegisterModelImpl {

    /**
     * Serves as the request tag, as the host of each DialogCallback and as the context for SPUtil
     * and LoginUtils.
     */
    private Activity mActivity;

    public RegisterModel(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public void getCodeByModel(Map<String, String> map, final BaseCallBack<BaseInfo> callBack) {
        OkHttpUtils.post("http://www.app-service.example/api/member/send_validcode.do")
                .tag(mActivity)
                .params(map)
                .execute(new DialogCallback<BaseInfo>(mActivity, BaseInfo.class) {
                    @Override
                    public void onSuccess(BaseInfo baseInfo, Call call, Response response) {
                        callBack.onSucceed(baseInfo);
                    }


                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The superclass handler runs first; then only the message is forwarded,
                        // which is null for an exception created without one, and the caller never
                        // sees the Call or Response.
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });
    }

    @Override
    public void registerByModel(Map<String, String> requestMap, final BaseCallBack<BaseInfotwo> baseInfoCallBack) {
        // Registration is sent with get, while the code and bind requests use post.
        OkHttpUtils.get("http://www.app-service.example/api/member/app_register.do")
                .tag(mActivity)
                .params(requestMap)
                .execute(new DialogCallback<BaseInfotwo>(mActivity, BaseInfotwo.class) {
                    @Override
                    public void onSuccess(BaseInfotwo regisiterInfo, Call call, Response response) {
                        // The token is saved before onSucceed so that code reacting to success can
                        // already read it from SPUtil. getResult() must be non-null here, or this
                        // line throws before the callback runs.
                        SPUtil.put(mActivity,Contest.COOKIE,regisiterInfo.getResult().getToken());
                        baseInfoCallBack.onSucceed(regisiterInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        baseInfoCallBack.onError(e.getMessage());
                    }
                });
    }

    @Override
    public void bindAccountByModel(Map<String, String> data, int type, final BaseCallBack<LoginBindInfo> callBack) {
        // Only the exact value 1 takes this branch; every other type, including 0, goes to the
        // second bind request.
        if (type == 1) {    //绑定存在用户
            OkHttpUtils.post("http://www.app-service.example/api/member/bingding_exists.do")
                    .params(data)
                    .tag(mActivity)
                    .execute(new DialogCallback<LoginBindInfo>(mActivity, LoginBindInfo.class) {
                        @Override
                        public void onSuccess(LoginBindInfo info, Call call, Response response) {
                            // header returns null when the response has no Set-Cookie, and that
                            // null is handed to LoginUtils.login as is.
                            String cookie = response.header("Set-Cookie");
                            LoginUtils.login(mActivity,cookie);

                            callBack.onSucceed(info);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            callBack.onError(e.getMessage());
                        }
                    });
        } else {    //绑定不存在用户
            OkHttpUtils.post("http://www.app-service.example/api/member/bingding_unexists.do")
                    .params(data)
                    .tag(mActivity)
                    .execute(new DialogCallback<LoginBindInfo>(mActivity, LoginBindInfo.class) {
                        @Override
                        public void onSuccess(LoginBindInfo info, Call call, Response response) {
                            // Same order as the first branch: the login with the cookie happens
                            // before the caller is told of success.
                            String cookie = response.header("Set-Cookie");
                            LoginUtils.login(mActivity,cookie);

                            callBack.onSucceed(info);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            callBack.onError(e.getMessage());
                        }
                    });
        }

    }
}
