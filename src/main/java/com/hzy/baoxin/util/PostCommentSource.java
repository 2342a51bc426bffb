package com.hzy.baoxin.util;

import base.callback.BaseCallBack;

import com.hzy.baoxin.base.requestcallback.JsonCallback;
import com.hzy.baoxin.contest.Contest;
import com.hzy.baoxin.info.BaseInfo;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 帖子评论和回复评论的网络请求
 */
public class PostCommentSource {

    private static String getToken() {
        return (String) SPUtil.get(OkHttpUtils.getContext(), Contest.COOKIE, "");
    }

    /**
     * 评论帖子
     *
     * @param content 评论内容
     * @param postId  帖子 id
     */
    public void getNewsChannel(String content, int postId, final BaseCallBack<BaseInfo> callBack) {
        OkHttpUtils.post("http://www.community-shop.example/api/shequ/add-comment.do")
                .params("token", getToken())
                .params("post_id", postId + "")
                .params("content", content)
                .execute(new JsonCallback<BaseInfo>(BaseInfo.class) {
                    @Override
                    public void onSuccess(BaseInfo info, Call call, Response response) {
                        callBack.onSucceed(info);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });
    }

    /**
     * 回复评论
     *
     * @param content   回复内容
     * @param commentId 评论 id
     */
    public void getPostreply(String content, int commentId, final BaseCallBack<BaseInfo> callBack) {
        OkHttpUtils.post("http://www.community-shop.example/api/shequ/reply-comment.do")
                .params("token", getToken())
                .params("comment_id", commentId + "")
                .params("content", content)
                .execute(new JsonCallback<BaseInfo>(BaseInfo.class) {
                    @Override
                    public void onSuccess(BaseInfo info, Call call, Response response) {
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
