/*
 * View whose success and error callbacks have empty bodies, so results passed to it are ignored.
 */
package com.hzy.baoxin.main.community;

import com.hzy.baoxin.info.CommentDetailsInfo;

public class CommentDZcollectView implements CommentDZContract.CommentDZView {
    @Override
    public void onSucceed(CommentDetailsInfo info) {

    }

    @Override
    public void onError(String errorInfo) {

    }
}
