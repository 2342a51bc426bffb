/*
 * Presenter that joins a CommentDZView to its own CommentDZModel. Each detail request goes to the
 * model with the given id, and the model's success or error result is passed unchanged to the
 * view.
 */
package com.hzy.baoxin.main.community;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.info.CommentDetailsInfo;

public class CommentDZPresenter implements CommentDZContract.CommentDZPresenterImpl {
    private CommentDZContract.CommentDZView clubhomeView;
    private CommentDZModel mClubhomeModel;

    public CommentDZPresenter(CommentDZContract.CommentDZView clubhomeView, Activity activity) {
        this.clubhomeView = clubhomeView;
        // One model is created per presenter, and it is tagged with the Activity that was given to
        // this presenter.
        mClubhomeModel = new CommentDZModel(activity);
    }


    @Override
    public void CommentdetailsPresenter(int comments_id) {
        mClubhomeModel.CommentdetailsModel(comments_id, new BaseCallBack<CommentDetailsInfo>() {
            @Override
            public void onSucceed(CommentDetailsInfo info) {
                clubhomeView.onSucceed(info);
            }

            @Override
            public void onError(String errorInfo) {
                clubhomeView.onError(errorInfo);
            }
        });
    }

}
