/*
 * Forwards the award-center screen's two requests, loading the page data and redeeming a code, to
 * a model built from the activity, and relays each success or error to the matching view method.
 * The view reference is the state the callbacks share: onDestory clears it, and any network reply
 * that arrives afterwards is dropped instead of reaching a finished screen.
 */
package com.hzy.treasure.ui.awardchange;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.treasure.base.BasePresneter;
import com.hzy.treasure.info.AwardChangeInfo;
import com.hzy.treasure.info.AwardChangeListInfo;

public class AwardChangePresenter extends BasePresneter implements AwardChangeContract.AwardChangePresenterIpml {

    private AwardChangeContract.AwardChangeView mView;
    private AwardChangeModel mModel;

    public AwardChangePresenter(AwardChangeContract.AwardChangeView view, Activity activity) {
        mView = view;
        mModel = new AwardChangeModel(activity);
    }

    @Override
    public void getInfoByPrsenter() {
        mModel.getInfoByModel(new BaseCallBack<AwardChangeListInfo>() {
            @Override
            public void onSucceed(AwardChangeListInfo info) {
                // Replies arrive asynchronously and can come after onDestory has nulled the view,
                // so every callback checks for null first.
                if (mView != null) {
                    mView.onSucceed(info);
                }
            }

            @Override
            public void onError(String errorInfo) {
                if (mView != null) {
                    mView.onError(errorInfo);
                }
            }
        });
    }

    @Override
    public void changeAwardByPresenter(String changeNumber) {
        mModel.changeAwardByModel(changeNumber, new BaseCallBack<AwardChangeInfo>() {
            @Override
            public void onSucceed(AwardChangeInfo info) {
                if (mView != null) {
                    mView.onSucceedChange(info);
                }
            }

            @Override
            public void onError(String errorInfo) {
                if (mView != null) {
                    mView.onErrorChange(errorInfo);
                }
            }
        });
    }

    @Override
    public void onDestory() {
        // Only the view is released; requests already sent still complete, but their results go
        // nowhere.
        mView = null;
    }
}
