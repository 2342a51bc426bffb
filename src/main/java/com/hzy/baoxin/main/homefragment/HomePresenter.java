/*
 * Connects the home screen view to HomeModel. Each presenter method starts one model call and
 * relays its result to a matching pair of view methods, so initial content, loading more, and
 * adding to the cart each report through their own success and error callbacks. The presenter
 * builds its own HomeModel from the activity it is given and keeps the view reference for its
 * whole life.
 */
package com.hzy.baoxin.main.homefragment;

import android.app.Activity;
import android.widget.ImageView;

import base.callback.BaseCallBack;

import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.HomeInfo1;

import java.util.Map;

public class HomePresenter implements HomeContract.HomePresenterImpl {
    private HomeModel mHomeModel;
    private HomeContract.HomeView mHomeView;

    public HomePresenter(HomeContract.HomeView homeView, Activity activity) {
        mHomeView = homeView;
        mHomeModel = new HomeModel(activity);
    }


    @Override
    public void getContentByPresenter() {
        mHomeModel.getContentByModel(new BaseCallBack<HomeInfo1>() {
            @Override
            public void onSucceed(HomeInfo1 homeInfo) {
                mHomeView.onSucceed(homeInfo);
            }

            @Override
            public void onError(String errorInfo) {
                mHomeView.onError(errorInfo);
            }
        });
    }

    @Override
    public void loadMoreDataByPresenter(Map<String, String> params) {
        mHomeModel.loadMoreDataByModel(params, new BaseCallBack<HomeInfo1>() {
            @Override
            public void onSucceed(HomeInfo1 homeInfo) {
                // Load-more results go to onSucceedLoadMore rather than onSucceed, so the view can
                // tell a next page apart from a fresh load.
                mHomeView.onSucceedLoadMore(homeInfo);
            }

            @Override
            public void onError(String errorInfo) {
                mHomeView.onErrorLoadMore(errorInfo);
            }
        });
    }

    @Override
    public void addInCarByPresenter(Map<String, String> params, boolean isUser, final ImageView goods) {

        mHomeModel.addInCarByModel(params, isUser, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo baseInfo) {
                // The ImageView passed in is handed back unchanged on success, so the view knows
                // which product image the added item came from.
                mHomeView.onSucceedAddInCar(baseInfo, goods);
            }

            @Override
            public void onError(String errorInfo) {
                mHomeView.onErrorAddInCar(errorInfo);
            }
        });
    }
}
