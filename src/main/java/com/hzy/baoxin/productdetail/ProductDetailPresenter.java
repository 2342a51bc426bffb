/*
 * Connects the product detail screen to ProductDetailModel. Each call from the view is forwarded
 * to the model together with an anonymous BaseCallBack, which routes the result to a matching pair
 * of view methods. The presenter holds no data of its own, only the view and a model built around
 * the same Activity, so every request it starts carries that Activity as its tag. Results arrive
 * asynchronously, after the presenter method has returned.
 */
package com.hzy.baoxin.productdetail;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.ProdectDetailInfo1;

import java.util.Map;

public class ProductDetailPresenter implements ProductDetailContract.ProductDetailPresenterImpl {
    private ProductDetailContract.ProductDetailView mDetailView;
    /**
     * Created once in the constructor and never replaced, so all requests from one presenter share
     * one Activity tag.
     */
    private ProductDetailModel mDetailModel;

    public ProductDetailPresenter(ProductDetailContract.ProductDetailView activityDetailViewImpl, Activity activity) {
        mDetailView = activityDetailViewImpl;
        mDetailModel = new ProductDetailModel(activity);
    }

    //通过presenter层来请求活动详情数据
    @Override
    public void getContentByPresenter(int goods_id) {
        // Plain detail results go to the view's generic onSucceed/onError pair, not to the
        // ProductDetail callbacks used by the next two methods.
        mDetailModel.getContentByModel(goods_id,new BaseCallBack<ProdectDetailInfo1>() {
            @Override
            public void onSucceed(ProdectDetailInfo1 info) {
                mDetailView.onSucceed(info);
            }
            @Override
            public void onError(String errorInfo) {
                mDetailView.onError(errorInfo);
            }
        });
    }

    @Override
    public void getContentProductByPresenter(int type,int goods_id) {
        // The type is passed through unchanged. The model treats 1 as a normal product and any
        // other value as an exchange product, and both outcomes land in onSucceedProductDetail or
        // onErrorProductDetail.
        mDetailModel.getContentByProductModel(type,goods_id, new BaseCallBack<ProdectDetailInfo1>() {
            @Override
            public void onSucceed(ProdectDetailInfo1 info) {
                mDetailView.onSucceedProductDetail(info);
            }

            @Override
            public void onError(String errorInfo) {
                mDetailView.onErrorProductDetail(errorInfo);
            }
        });
    }

    @Override
    public void getIntegralProductByPresenter(int goods_id) {
        // Shares its view callbacks with getContentProductByPresenter, so the view cannot tell
        // these two replies apart.
        mDetailModel.getIntegralByProductModel(goods_id, new BaseCallBack<ProdectDetailInfo1>() {
            @Override
            public void onSucceed(ProdectDetailInfo1 info) {
                mDetailView.onSucceedProductDetail(info);
            }

            @Override
            public void onError(String errorInfo) {
                mDetailView.onErrorProductDetail(errorInfo);
            }
        });
    }

    @Override
    public void addInCarByPresenter(Map<String, String> map, boolean isShowDialogState) {
        // addInCarByModel and addGdsModel are not declared in ProductDetailModel itself, so they
        // come from its supertypes. The map and the dialog flag are passed on untouched.
        mDetailModel.addInCarByModel(map, isShowDialogState, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo info) {
                mDetailView.onSucceedAddInCar( info);
            }

            @Override
            public void onError(String errorInfo) {
                mDetailView.onErrorAddInCar(errorInfo);
            }
        });

    }

    @Override
    public void addGOODSByPresenter(Map<String, String> map, boolean state) {
        // Reports through the same add-to-cart view callbacks as addInCarByPresenter, so both
        // flows share one success handler and one error handler in the view.
        mDetailModel.addGdsModel(map, state, new BaseCallBack<BaseInfo>() {


            @Override
            public void onSucceed(BaseInfo info) {
                mDetailView.onSucceedAddInCar( info);
            }

            @Override
            public void onError(String errorInfo) {
                mDetailView.onErrorAddInCar(errorInfo);
            }
        });
    }

    @Override
    public void collectByPresent(int goods_id) {
        mDetailModel.collectByModel(goods_id, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo info) {
                mDetailView.onSucceedCollect(info);
            }

            @Override
            public void onError(String errorInfo) {
                mDetailView.onErrorCollect(errorInfo);
            }
        });
    }

    @Override
    public void cancelCollectByPresent(int goods_id) {
        // Cancelling has its own pair of view callbacks, so the view can tell a removal reply from
        // an add reply.
        mDetailModel.cancelCollectByModel(goods_id, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo info) {
                mDetailView.onSucceedCancelCollect(info);
            }

            @Override
            public void onError(String errorInfo) {
                mDetailView.onErrorCancelCollect(errorInfo);
            }
        });
    }
}
