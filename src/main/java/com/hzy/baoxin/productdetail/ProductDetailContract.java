/*
 * Groups the view, model and presenter interfaces of the product detail screen. They are
 * package-private, so only classes in this package can implement them. The view gets paired
 * success and error callbacks for loading details, adding to the cart, collecting and cancelling a
 * collect. Model methods return their results through a BaseCallBack instead of a return value.
 */
package com.hzy.baoxin.productdetail;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.ProdectDetailInfo1;

import java.util.Map;

public class ProductDetailContract {
    /**
     * Error callbacks get a message string, while success callbacks get the parsed response.
     */
    interface ProductDetailView extends BaseView<ProdectDetailInfo1> {
        void onErrorAddInCar(String info);

        void onErrorProductDetail(String info);

        void onSucceedProductDetail(ProdectDetailInfo1 info);

        void onSucceedCollect(BaseInfo info);

        void onErrorCollect(String info);

        void onSucceedCancelCollect(BaseInfo info);

        void onErrorCancelCollect(String info);

        void onSucceedAddInCar(BaseInfo info);
    }

    interface ProductDetailModelImpl {
        //获取商品详情
        void getContentByModel(int goodId, BaseCallBack<ProdectDetailInfo1> callBack);
        //添加收藏
        void collectByModel(int goodsId,BaseCallBack<BaseInfo> callBack);
        //取消收藏
        void cancelCollectByModel(int goodsId, BaseCallBack<BaseInfo> callBack);

        void getContentByProductModel(int document, int goodsId,BaseCallBack<ProdectDetailInfo1> callBack);

        void getIntegralByProductModel(int goodsId,BaseCallBack<ProdectDetailInfo1> callBack);
    }


    /**
     * Each request method starts an operation whose outcome reaches the view through the matching
     * success or error callback.
     */
    interface ProductDetailPresenterImpl {

        void getContentByPresenter(int goodsId);

        void addInCarByPresenter(Map<String, String> map, boolean isModify);

        void collectByPresent(int goodsId);

        void cancelCollectByPresent(int goodsId);

        void addGOODSByPresenter(Map<String, String> map, boolean isModify);

        void getContentProductByPresenter(int document, int goodsId);

        void getIntegralProductByPresenter(int goodsId);
    }

}
