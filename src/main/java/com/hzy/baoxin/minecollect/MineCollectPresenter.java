/*
 * Bridges the favourites view and model: each presenter method starts the matching model request
 * and routes its success or error to the view callback for that action, so list loading, removal
 * and add-to-cart results never share a callback. The presenter keeps no state beyond the view and
 * the model it builds from the activity.
 */
package com.hzy.baoxin.minecollect;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.MineCollectInfo;

import java.util.Map;

public class MineCollectPresenter implements MineCollectContract.MineCollectPresenterImpl {
    private MineCollectContract.MineCollectView mMineCollectView;
    private MineCollectModel mMineCollectModel;

    public MineCollectPresenter(MineCollectContract.MineCollectView mineCollectView,Activity activity) {
        mMineCollectView = mineCollectView;
        mMineCollectModel=new MineCollectModel(activity);
    }

    @Override
    public void getContentByPresenter(int page) {
        // List results go to the generic BaseView onSucceed and onError methods rather than to an
        // action-specific callback.
        mMineCollectModel.getContentByModel(page, new BaseCallBack<MineCollectInfo>() {
            @Override
            public void onSucceed(MineCollectInfo info) {
                mMineCollectView.onSucceed(info);
            }

            @Override
            public void onError(String errorInfo) {
                mMineCollectView.onError(errorInfo);
            }
        });
    }

    @Override
    public void delCollectInfoByPresenter(String goods_id) {
        mMineCollectModel.delCollectInfoByModel(goods_id, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo info) {
                mMineCollectView.onSucceedCancleCollect(info);
            }

            @Override
            public void onError(String errorInfo) {
                mMineCollectView.onErrorCancleCoolect(errorInfo);
            }
        });

    }

    @Override
    public void addInCarByPresenter(Map<String, String> map, boolean isShowDialogState) {
        // MineCollectModel inherits the add-to-cart request from CommonModel; the map and dialog
        // flag are forwarded to it unchanged.
        mMineCollectModel.addInCarByModel(map, isShowDialogState, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo info) {
                mMineCollectView.addinCarOnSuccceed(info);

            }

            @Override
            public void onError(String errorInfo) {
                mMineCollectView.addInCarOnError(errorInfo);
            }
        });
    }
}
