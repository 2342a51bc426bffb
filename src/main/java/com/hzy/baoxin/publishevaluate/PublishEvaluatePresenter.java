/*
 * Relays three requests from the evaluation screen to PublishEvaluateModel and hands each result
 * back to the view: a photo upload with form fields, an evaluation list fetched by an int action,
 * and order item details fetched by item id. Each method builds an anonymous BaseCallBack whose
 * onSucceed and onError call the matching pair of view methods, so the view never reaches the
 * model directly.
 */
package com.hzy.baoxin.publishevaluate;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.EvaluatelistInfo;
import com.hzy.baoxin.info.OrdeitemInfo;

import java.util.List;
import java.util.Map;

public class PublishEvaluatePresenter implements PublishEvaluateContract.UpLoadPhotoPresenterImpl {


    private PublishEvaluateContract.UpLoadPhotoView mUpLoadPhotoTestView;
    private PublishEvaluateModel mUpLoadPhotoModel;

    /**
     * The model is built here from the activity, so each presenter has its own model for as long
     * as it lives.
     */
    public PublishEvaluatePresenter(PublishEvaluateContract.UpLoadPhotoView view, Activity activity) {
        mUpLoadPhotoTestView = view;
        mUpLoadPhotoModel = new PublishEvaluateModel(activity);
    }

    @Override
    public void upLoadPhotoByPresenter(String action, List<String> imgs, Map<String, String> params) {
        // Upload success and failure go to the view's plain onSucceed and onError pair; the other
        // two requests report through their own named view methods.
        mUpLoadPhotoModel.upLoadInfo(action, imgs, params, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo info) {
                mUpLoadPhotoTestView.onSucceed(info);
            }

            @Override
            public void onError(String errorInfo) {
                mUpLoadPhotoTestView.onError(errorInfo);
            }
        });
    }

    @Override
    public void upLoadEvaluatelistPresenter(int action) {
        // List results go to the Evaluatelist methods, so a list failure cannot be confused with
        // an upload failure in the view.
        mUpLoadPhotoModel.EvaluateListModel(action, new BaseCallBack<EvaluatelistInfo>() {
            @Override
            public void onSucceed(EvaluatelistInfo info) {
                mUpLoadPhotoTestView.onSucceedEvaluatelist(info);
            }

            @Override
            public void onError(String errorInfo) {
                mUpLoadPhotoTestView.onErrorEvaluatelist(errorInfo);
            }
        });
    }

    @Override
    public void upLoadOrdeitemPresenter(int item_id) {
        mUpLoadPhotoModel.OrdeitemModel(item_id, new BaseCallBack<OrdeitemInfo>() {
            @Override
            public void onSucceed(OrdeitemInfo info) {
                mUpLoadPhotoTestView.onSucceedOrdeitemlist(info);
            }

            @Override
            public void onError(String errorInfo) {
                mUpLoadPhotoTestView.onErrorOrdeitemlist(errorInfo);
            }

        });
    }

}
