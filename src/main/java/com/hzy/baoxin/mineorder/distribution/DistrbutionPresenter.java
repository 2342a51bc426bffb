/*
 * Connects the delivery-order view to DistrbutionModel. Each presenter method starts one model
 * request with an anonymous BaseCallBack, and that callback forwards the result to the matching
 * view method. The presenter creates its own model from the activity it is given and keeps the
 * view for its whole life. Distribution results go to the view's inherited onSucceed and onError.
 * The cost detail and case_js requests use their own success and error methods. Store list results
 * use onSucceedstoreList, but their failures go to onError.
 */
package com.hzy.baoxin.mineorder.distribution;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.info.CasejsInfo;
import com.hzy.baoxin.info.DistributionListInfo;
import com.hzy.baoxin.info.OrderConfrimInfo;
import com.hzy.baoxin.info.StoreListInfo;

import java.util.Map;

public class DistrbutionPresenter implements DistrbutionContract.DistrbutionPresenterIml {

    private DistrbutionContract.DistrbutionView mDistrbutionView;
    private DistrbutionModel mDistrbutionModel;

    public DistrbutionPresenter(DistrbutionContract.DistrbutionView distrbutionView,Activity activity) {
        mDistrbutionView = distrbutionView;
        // The model gets the same activity, which tags its requests and builds their
        // DialogCallbacks.
        mDistrbutionModel = new DistrbutionModel(activity);

    }

    @Override
    public void getDistrbutionPresenter(String region_id) {
        // The region_id is passed to the model as given.
        mDistrbutionModel.getDistrbutionModel(region_id, new BaseCallBack<OrderConfrimInfo>() {
            @Override
            public void onSucceed(OrderConfrimInfo info) {
                mDistrbutionView.onSucceed(info);
            }

            @Override
            public void onError(String errorInfo) {
                mDistrbutionView.onError(errorInfo);
            }
        });
    }

    @Override
    public void getcasejsPresenter(Map<String, String> params) {
        // The params map is not checked or copied here. The view builds it, and the model posts it
        // as is.
        mDistrbutionModel.getCasejsModel(params, new BaseCallBack<CasejsInfo>() {
            @Override
            public void onSucceed(CasejsInfo info) {
                mDistrbutionView.onSucceeCasejsList(info);
            }

            @Override
            public void onError(String errorInfo) {
                mDistrbutionView.onErrorCasejsList(errorInfo);
            }
        });
    }

    @Override
    public void getCountCostDetailPresenter(Map<String, String> params) {
        // Cost detail results and errors each go to their own view method.
        mDistrbutionModel.getCountCostDetailModel(params, new BaseCallBack<DistributionListInfo>() {
            @Override
            public void onSucceed(DistributionListInfo info) {
                mDistrbutionView.onSucceedCountCostDetail(info);
            }

            @Override
            public void onError(String errorInfo) {
                mDistrbutionView.onErrordCountCostDetail(errorInfo);
            }
        });
    }

    @Override
    public void getStoreListPresenter() {
        mDistrbutionModel.getStoreListModel(new BaseCallBack<StoreListInfo>() {
            @Override
            public void onSucceed(StoreListInfo info) {
                mDistrbutionView.onSucceedstoreList(info);
            }

            @Override
            public void onError(String errorInfo) {
                mDistrbutionView.onError(errorInfo);
            }
        });
    }
}
