/*
 * Declares the home screen's MVP contract: the presenter fetches home and paged data from the
 * model through BaseCallBack and reports results, including add-to-cart outcomes, back to the
 * view.
 */
package com.hzy.baoxin.main.homefragment;

import android.widget.ImageView;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.HomeInfo1;

import java.util.Map;

public class HomeContract {

    interface HomeView extends BaseView<HomeInfo1>{ //主页数据

        void onSucceedLoadMore(HomeInfo1 homeInfo);//分页数据

        void onErrorLoadMore(String responseInfo);//分页的错误

        void onSucceedAddInCar(BaseInfo baseInfo, ImageView imageView);//加入到购物车成功

        void onErrorAddInCar(String responseInfo);//加入到购物车失败
    }

    interface HomePresenterImpl{

        void getContentByPresenter(); //主页数据

        void loadMoreDataByPresenter(Map<String, String> map);//分页数据

        /**
         * The ImageView travels through the presenter and is handed back in onSucceedAddInCar; the
         * model interface here has no add-to-cart method.
         */
        void addInCarByPresenter(Map<String, String> map, boolean isRequestHeader, ImageView imageView);//加入到购物车
    }

    interface HomeModelImpl{

        void getContentByModel(BaseCallBack<HomeInfo1> baseCallBack);//主页数据

        void loadMoreDataByModel(Map<String, String> map, BaseCallBack<HomeInfo1> baseCallBack);//分页数据

    }
}
