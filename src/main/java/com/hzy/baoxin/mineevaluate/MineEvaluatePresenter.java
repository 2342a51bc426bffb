/*
 * Routes the two evaluation requests between view and model: the already-evaluated page goes to
 * the view's generic onSucceed and onError, and the pending page goes to onSucceedEvaluate and
 * onErrorEvaluate. It holds only the view and a model built from the activity, so callers track
 * the page themselves.
 */
package com.hzy.baoxin.mineevaluate;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.info.HaveevaluationInfo;
import com.hzy.baoxin.info.NoevaluationInfo;

public class MineEvaluatePresenter implements MineEvaluateContract.MineEvaluatePresenterImpl {
    private MineEvaluateContract.MineEvaluateView mMineEvaluateView;
    private MineEvaluateModel mMineEvaluateModel;

    public MineEvaluatePresenter(MineEvaluateContract.MineEvaluateView mineCollectView,Activity activity) {
        mMineEvaluateView = mineCollectView;
        mMineEvaluateModel=new MineEvaluateModel(activity);
    }

    @Override
    public void getContentByPresenter(int page) {
        mMineEvaluateModel.getContentByModel(page, new BaseCallBack<HaveevaluationInfo>() {
            @Override
            public void onSucceed(HaveevaluationInfo info) {
                mMineEvaluateView.onSucceed(info);
            }

            @Override
            public void onError(String errorInfo) {
                mMineEvaluateView.onError(errorInfo);
            }
        });
    }

    @Override
    public void getEvaluatePresenter(int page) {
        // Errors from this request reach onErrorEvaluate, which in HaveevaluationFragment picks
        // the error view or the load-more failure.
        mMineEvaluateModel.getEvaluateModel(page, new BaseCallBack<NoevaluationInfo>() {
            @Override
            public void onSucceed(NoevaluationInfo info) {
                mMineEvaluateView.onSucceedEvaluate(info);
            }

            @Override
            public void onError(String errorInfo) {
                mMineEvaluateView.onErrorEvaluate(errorInfo);
            }
        });
    }
}
