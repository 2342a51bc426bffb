/*
 * Connects a GeneralizeContract view to a GeneralizeModel. Each presenter method starts one model
 * request and routes its success and its failure to a matching pair of view callbacks. The
 * presenter creates its own model from the Activity it is given, so each screen gets its own
 * presenter and model. It adds no state beyond the view and the model, and it does no threading of
 * its own.
 */
package com.hzy.baoxin.mineageneralize;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.info.ApplicationrecordInfo;
import com.hzy.baoxin.info.MyGeneralizeInfo;
import com.hzy.baoxin.info.MyPromotionInfo;
import com.hzy.baoxin.info.Qrcodeinfo;
import com.hzy.baoxin.info.StatisticsInfo;

import java.util.Map;

public class GeneralizePresrnter implements GeneralizeContract.GeneralizePresenterImpl{

    /**
     * Receives every result. It is called without a null check, so it must be set for the
     * presenter's whole life.
     */
    private GeneralizeContract.GeneralizeView mGeneralizeView;
    private GeneralizeModel mGeneralizeModel;

    public GeneralizePresrnter(GeneralizeContract.GeneralizeView generalizeView, Activity activity) {
        this.mGeneralizeView = generalizeView;
        // The model is tied to the same Activity that tags its requests and builds its
        // DialogCallbacks.
        mGeneralizeModel = new GeneralizeModel(activity);
    }

    @Override
    public void getGeneralizePresenter() {
        mGeneralizeModel.getGeneralizeModel(new BaseCallBack<MyPromotionInfo>() {
            @Override
            public void onSucceed(MyPromotionInfo info) {
                mGeneralizeView.onSucceed(info);
            }

            @Override
            public void onError(String errorInfo) {
                mGeneralizeView.onError(errorInfo);
            }
        });
    }

    @Override
    public void getpromoterQRCodePresenter() {
        mGeneralizeModel.getpromoterQRCodeModel(new BaseCallBack<Qrcodeinfo>() {
            @Override
            public void onSucceed(Qrcodeinfo info) {
                mGeneralizeView.onpromoterQRCode(info);
            }

            @Override
            public void onError(String errorInfo) {
                // Failures go to the String overload of onpromoterQRCode, so a view tells success
                // from failure only by the argument type.
                mGeneralizeView.onpromoterQRCode(errorInfo);
            }
        });

    }

    @Override
    public void getMyGeneralizePresenter(int tpl_id) {
        // The tpl_id is passed through untouched. Success and failure land in the
        // onSucceeMyGeneralize and onErrorMyGeneralize pair, separate from the promotion-summary
        // pair.
        mGeneralizeModel.getMyGeneralizeModel(tpl_id, new BaseCallBack<MyGeneralizeInfo>() {
            @Override
            public void onSucceed(MyGeneralizeInfo info) {
                mGeneralizeView.onSucceeMyGeneralize(info);
            }

            @Override
            public void onError(String errorInfo) {
                mGeneralizeView.onErrorMyGeneralize(errorInfo);
            }
        });


    }

    @Override
    public void getApplicationrecordInfoPresenter(int page) {
        // page is forwarded to the model; replies reach the onSucceeApplicationrecord and
        // onErrorApplicationrecord pair.
        mGeneralizeModel.ApplicationrecordModel(page, new BaseCallBack<ApplicationrecordInfo>() {
            @Override
            public void onSucceed(ApplicationrecordInfo info) {
                mGeneralizeView.onSucceeApplicationrecord(info);
            }

            @Override
            public void onError(String errorInfo) {
                mGeneralizeView.onErrorApplicationrecord(errorInfo);
            }
        });
    }

    @Override
    public void getStatisticsPresenter(int page, Map<String, String> map) {
        // The filter map is handed to the model as given; results go to the statistics-specific
        // view pair.
        mGeneralizeModel.StatisticsModel(page, map, new BaseCallBack<StatisticsInfo>() {
            @Override
            public void onSucceed(StatisticsInfo info) {
                mGeneralizeView.onSucceeStatistics(info);
            }

            @Override
            public void onError(String errorInfo) {
                mGeneralizeView.onErrorStatistics(errorInfo);
            }
        });

    }
}
