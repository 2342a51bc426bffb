/*
 * Relays each contract request from a screen to MinepurseModel. It maps the model's single-result
 * callback back onto the matching view methods. It builds its own model from the given activity,
 * so one presenter is bound to one view and one activity. Calls return at once, and results arrive
 * later through the view.
 */
package com.hzy.baoxin.minepurse;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.ChongzhiInfo;
import com.hzy.baoxin.info.MyPurseInfo;
import com.hzy.baoxin.info.TixianInfo;
import com.hzy.baoxin.info.WallectappInfo;

import java.util.Map;

public class MinepursePresenter implements MinepurseContract.MinepursePresenterImpl {
    private MinepurseModel mMemberModel;
    /**
     * Package-visible view reference kept for the presenter's life; every callback below calls it
     * when a response arrives.
     */
    MinepurseContract.MinepurseView mMemberView;

    public MinepursePresenter(MinepurseContract.MinepurseView memberView, Activity activity) {
        mMemberView = memberView;
        mMemberModel = new MinepurseModel(activity);
    }

    @Override
    public void MinepurseByPresenter() {
        mMemberModel.MinepurseByModel(new BaseCallBack<MyPurseInfo>() {
            @Override
            public void onSucceed(MyPurseInfo data) {
                mMemberView.onSucceed(data);
            }

            @Override
            public void onError(String result) {
                mMemberView.onError(result);
            }
        });
    }

    @Override
    public void WallectappByPresenter() {
        mMemberModel.WallectappByModel(new BaseCallBack<WallectappInfo>() {
            @Override
            public void onSucceed(WallectappInfo data) {
                mMemberView.onSucceedWallectapp(data);
            }

            @Override
            public void onError(String result) {
                // The failure text goes to the String overload of onSucceedWallectapp, the only
                // error path for this request. A view tells success from failure by the overload's
                // argument type.
                mMemberView.onSucceedWallectapp(result);
            }
        });
    }

    @Override
    public void TixianByPresenter() {
        mMemberModel.TixianModel(new BaseCallBack<TixianInfo>() {
            @Override
            public void onSucceed(TixianInfo data) {
                mMemberView.onSucceedtixian(data);
            }

            @Override
            public void onError(String result) {
                mMemberView.onErrordtixian(result);
            }
        });
    }

    @Override
    public void TjtixianByPresenter(Map<String, String> map) {
        // The map is passed to the model untouched.
        mMemberModel.TjtixianModel(map, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo data) {
                mMemberView.onSucceedtjtixian(data);
            }

            @Override
            public void onError(String result) {
                mMemberView.onErrordtjtixian(result);
            }
        });
    }

    @Override
    public void ChongzhiPalyPresenter(Map<String, String> map) {
        mMemberModel.ChongzhiPalyModel(map, new BaseCallBack<ChongzhiInfo>() {
            @Override
            public void onSucceed(ChongzhiInfo data) {
                mMemberView.onSucceedpaly(data);
            }

            @Override
            public void onError(String result) {
                mMemberView.onErrordpaly(result);
            }
        });
    }
}
