/*
 * Loads member information by posting the caller's parameter map with OkHttpUtils. The response is
 * parsed into MemberInfo through a DialogCallback, and the result or the error message is handed
 * to the caller's BaseCallBack.
 */
package com.hzy.baoxin.main.member;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.base.requestcallback.DialogCallback;
import com.hzy.baoxin.info.MemberInfo;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class MemberModel implements MemberContract.MemberModelImpl{

    /**
     * The Activity serves as both the request tag and the context for DialogCallback.
     */
    private Activity mActivity;

    public MemberModel(Activity activity){
        this.mActivity=activity;
    }

    @Override
    public void getMemberInfoByModel(Map<String,String> map, final BaseCallBack<MemberInfo> callBack) {
        String url="https://www.shop-api.example/api/member/yz_member_info.do";
        // Tagging the request with the Activity lets it be found and cancelled by that tag.
        OkHttpUtils
                .post(url)
                .tag(mActivity)
                .params(map)
                .execute(new DialogCallback<MemberInfo>(mActivity,MemberInfo.class) {
                    @Override
                    public void onSuccess(MemberInfo response, Call call, Response response2) {
                        callBack.onSucceed(response);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // DialogCallback's own error handling runs first, and then the message
                        // goes to the caller.
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });

    }



}
