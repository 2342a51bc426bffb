/*
 * Groups the view, presenter and model interfaces for loading comment details by an integer
 * comment id, with results typed as CommentDetailsInfo.
 */
package com.hzy.baoxin.main.community;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.baoxin.info.CommentDetailsInfo;

public class CommentDZContract {

    interface CommentDZView extends BaseView<CommentDetailsInfo> {

    }

    interface CommentDZPresenterImpl {
        void CommentdetailsPresenter(int commentId);
    }

    interface CommentDZModelImpl {
        void CommentdetailsModel(int commentId,BaseCallBack<CommentDetailsInfo> callBack);
    }
}
