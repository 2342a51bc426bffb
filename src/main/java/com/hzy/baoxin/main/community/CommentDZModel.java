/*
 * Loads the details of one community comment. It sends an HTTP GET with `comments_id` through
 * OkHttpUtils, and JsonCallback parses the JSON reply into a CommentDetailsInfo. The parsed
 * object, or only the exception's message text, is handed back through the caller's BaseCallBack.
 */
package com.hzy.baoxin.main.community;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.base.requestcallback.JsonCallback;
import com.hzy.baoxin.info.CommentDetailsInfo;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

public class CommentDZModel implements CommentDZContract.CommentDZModelImpl {
    /**
     * The Activity is used only as the request tag, so requests from one screen share that tag.
     */
    private Activity mActivity;
    public CommentDZModel(Activity mActivity) {
        this.mActivity=mActivity;
    }

    @Override
    public void CommentdetailsModel(int comments_id, final BaseCallBack<CommentDetailsInfo> callBack) {
        String url = "http://www.api.example/api/shequ/comments-detail.do";
        OkHttpUtils.get(url)
                .tag(mActivity)
                .params("comments_id", comments_id)
                .execute(new JsonCallback<CommentDetailsInfo>(CommentDetailsInfo.class) {
                    @Override
                    public void onSuccess(CommentDetailsInfo loginInfo, Call call, Response response) {
                     callBack.onSucceed(loginInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // getMessage may be null, so the callback can receive a null error string.
                        callBack.onError(e.getMessage());
                    }


                });


    }
}
