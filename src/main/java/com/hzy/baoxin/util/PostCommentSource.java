/*
 * Sends community comment requests with OkHttpUtils. One method posts a comment on a post and the
 * other posts a reply to a comment; both go through send, which adds the stored login token and
 * the text. The JSON reply is parsed into BaseInfo and passed to the caller's BaseCallBack, and
 * failures are passed on as the exception message.
 */
package com.hzy.baoxin.util;

import base.callback.BaseCallBack;

import com.hzy.baoxin.base.requestcallback.JsonCallback;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.BaseInfo;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 帖子评论和回复评论的网络请求
 */
public class PostCommentSource {

    private static String getToken() {
        // The token is read from SPUtil on every call through the OkHttpUtils context, so a login
        // or logout takes effect on the next request. With no token stored, an empty string is
        // sent.
        return (String) SPUtil.get(OkHttpUtils.getContext(), Contest.COOKIE, "");
    }

    /**
     * 评论帖子
     *
     * @param content 评论内容
     * @param postId  帖子 id
     */
    public void getNewsChannel(String content, int postId, BaseCallBack<BaseInfo> callBack) {
        send(OkHttpUtils.post("http://www.community-shop.example/api/shequ/add-comment.do")
                .params("post_id", postId + ""), content, callBack);
    }

    /**
     * 回复评论
     *
     * @param content   回复内容
     * @param commentId 评论 id
     */
    public void getPostreply(String content, int commentId, BaseCallBack<BaseInfo> callBack) {
        send(OkHttpUtils.post("http://www.community-shop.example/api/shequ/reply-comment.do")
                .params("comment_id", commentId + ""), content, callBack);
    }

    private void send(PostRequest request, String content, final BaseCallBack<BaseInfo> callBack) {
        request.params("token", getToken())
                .params("content", content)
                .execute(new JsonCallback<BaseInfo>(BaseInfo.class) {
                    @Override
                    public void onSuccess(BaseInfo info, Call call, Response response) {
                        callBack.onSucceed(info);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The parent's error handling runs before the caller is notified.
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });
    }
}
