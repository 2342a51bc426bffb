/*
 * Passes page requests from the history view to TrackModel and hands each result back to the view
 * unchanged.
 */
package com.hzy.baoxin.minetrack;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.info.TrackInfo;

public class TrackPresenter implements TrackContrect.TrackPresenterImpl{


    private TrackModel mTrackModel;

    private TrackContrect.TrackView mTrackView;

    public TrackPresenter(TrackContrect.TrackView trackView, Activity activity) {
        this.mTrackView = trackView;
        // The model is built from the activity, which it uses to tag its requests.
        mTrackModel = new TrackModel(activity);
    }

    @Override
    public void getCodeByPresenter(int page) {
        // A new callback per call forwards success and error to the view.
        mTrackModel.getTrackModel(page,new BaseCallBack<TrackInfo>() {
            @Override
            public void onSucceed(TrackInfo callBackInfo) {
                mTrackView.onSucceed(callBackInfo);
            }

            @Override
            public void onError(String errorInfo) {
                mTrackView.onError(errorInfo);
            }
        });
    }
}
