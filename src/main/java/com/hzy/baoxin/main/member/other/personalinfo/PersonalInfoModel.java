/*
 * Sends the profile screen's three POST requests through OkHttpUtils and passes each outcome to
 * the given BaseCallBack. Every request is tagged with the activity. The two update calls show a
 * progress dialog through DialogCallback, while the profile load uses a plain JsonCallback. On
 * error, the parent callback's handling runs first, then the exception message is forwarded.
 */
package com.hzy.baoxin.main.member.other.personalinfo;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.base.requestcallback.DialogCallback;
import com.hzy.baoxin.base.requestcallback.JsonCallback;
import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.MemberInfo;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class PersonalInfoModel implements PersonalInfoContract.PersonalInfoModelImpl {
    /**
     * Used as the tag on each request and as the host of the update calls' progress dialog.
     */
    private Activity mActivity;

    public PersonalInfoModel(Activity activity) {
        mActivity = activity;
    }

    /**
     * //获取用户信息
     *
     * @param mMap
     * @param baseCallBack
     */
    @Override
    public void getPersonInfoByModel(Map<String, String> mMap, final BaseCallBack<MemberInfo> baseCallBack) {
        OkHttpUtils.post("https://www.shop.example/api/member/yz_member_info.do")
                .tag(mActivity)
                .params(mMap)
                .execute(new JsonCallback<MemberInfo>(MemberInfo.class) {
                    @Override
                    public void onSuccess(MemberInfo personInfo, Call call, Response response) {
                        baseCallBack.onSucceed(personInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The exception message may be null, and the callback then receives null.
                        baseCallBack.onError(e.getMessage());
                    }
                });
    }

    /**
     * 修改用户的昵称、生日性别等
     *
     * @param contentMap
     * @param imgs
     * @param baseCallBack
     */
    @Override
    public void uploadPersonInfoByModel(Map<String, String> contentMap, List<String> imgs, final BaseCallBack<BaseInfo> baseCallBack) {
        PostRequest postRequest = OkHttpUtils.post("https://www.shop.example/api/member/yz_update_info.do")
                .tag(mActivity);
        // A null map sends no text parameters.
        if (contentMap != null) {
            postRequest.params(contentMap);
        }
        // A multipart part named file is added only for exactly one path, so an empty list or a
        // list of two paths uploads no file.
        if (imgs != null && imgs.size() == 1) {
            postRequest.params("file", new File(imgs.get(0)));
        }
        // The activity hosts the progress dialog, which shows the given message while the request
        // runs.
        postRequest.execute(new DialogCallback<BaseInfo>(mActivity, BaseInfo.class, "正在保存") {
            @Override
            public void onSuccess(BaseInfo info, Call call, Response response) {
                baseCallBack.onSucceed(info);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                baseCallBack.onError(e.getMessage());
            }
        });
    }

    /**
     * 修改用户的头像
     *
     * @param map
     * @param imgs
     * @param baseCallBack
     */
    @Override
    public void uploadPersonHeadModel(Map<String, String> map, List<String> imgs, final BaseCallBack<BaseInfo> baseCallBack) {
        PostRequest postRequest = OkHttpUtils.post("https://www.shop.example/api/member/yz_update_face.do")
                .tag(mActivity);
        // Same parameter handling as uploadPersonInfoByModel; only the endpoint differs.
        if (map != null) {
            postRequest.params(map);
        }
        if (imgs != null && imgs.size() == 1) {
            postRequest.params("file", new File(imgs.get(0)));
        }
        postRequest.execute(new DialogCallback<BaseInfo>(mActivity, BaseInfo.class, "正在保存") {
            @Override
            public void onSuccess(BaseInfo info, Call call, Response response) {
                baseCallBack.onSucceed(info);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The parent handles the error first, then the message is forwarded.
                super.onError(call, response, e);
                baseCallBack.onError(e.getMessage());
            }
        });
    }
}
