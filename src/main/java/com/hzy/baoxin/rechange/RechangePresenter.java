/*
 * Sits between the return screens and RechangeModel. Each public method starts one model call and
 * hands the result, or the error text, to the matching RechangeView method, so the view never
 * calls the network or dialog directly. The presenter builds its own model from the activity it is
 * given and keeps the view reference for its whole life. All three upload methods report through
 * onSucceedEnterRequest and onErrorEnterRequest, so a view that starts more than one of them
 * cannot tell from the callback which one finished.
 */
package com.hzy.baoxin.rechange;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.RechangeHistoryInfo;
import com.hzy.baoxin.info.RechangedetailsInfo;
import com.hzy.baoxin.info.ReturngoodslistInfo;
import com.hzy.baoxin.info.SellbackKondInfo;

import java.util.List;
import java.util.Map;

public class RechangePresenter implements RechangeContract.RechangePresenterImpl {
    /**
     * Created in the constructor rather than passed in, so each presenter owns a model bound to
     * the activity it was given.
     */
    private RechangeModel mRechangeModel;
    private RechangeContract.RechangeView mRechangeView;

    /**
     * The activity is used only to build the model, which needs it for preferences, request tags
     * and the dialog.
     */
    public RechangePresenter(RechangeContract.RechangeView rechangeView, Activity activity) {
        mRechangeView = rechangeView;
        mRechangeModel = new RechangeModel(activity);
    }

    @Override
    public void getContentByPresenter(int page,String url) {   // 得到退货记录
        mRechangeModel.getContenByModel(page,url,new BaseCallBack<RechangeHistoryInfo>() {
            @Override
            public void onSucceed(RechangeHistoryInfo rechangeHistoryInfo) {
                mRechangeView.onSucceed(rechangeHistoryInfo);
            }

            @Override
            public void onError(String errorInfo) {
                mRechangeView.onError(errorInfo);
            }
        });
    }

    @Override
    public void sellbackkindByPresenter(int page,String url) {   //  得到退换货第一列的信息
        mRechangeModel.sellbackkindByModel(page,url,new BaseCallBack<SellbackKondInfo>() {
            @Override
            public void onSucceed(SellbackKondInfo sellbackKondInfo) {
                mRechangeView.getSucceedSellbackKind( sellbackKondInfo);
            }

            @Override
            public void onError(String errorInfo) {
                mRechangeView.getErrorSellbackKind(errorInfo);
            }
        });

    }

    @Override
    public void ReturngoodslistPresenter(String id) {    //  得到退换货列表
        mRechangeModel.ReturngoodslistByModel(id,new BaseCallBack<ReturngoodslistInfo>() {
            @Override
            public void onSucceed(ReturngoodslistInfo returngoodslistInfo) {
                mRechangeView.onSucceedReturngoodslist(returngoodslistInfo);
            }

            @Override
            public void onError(String errorInfo) {
                mRechangeView.onErrorReturngoodslist(errorInfo);
            }
        });
    }

    @Override
    public void  enterRequestByPresenter(String url, List<String> imgs, Map<String, String> params){    //  正常退货图片和数据上传
        mRechangeModel. upLoadInfo(url,imgs,params, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo baseInfo) {
                mRechangeView.onSucceedEnterRequest(baseInfo);
            }

            @Override
            public void onError(String errorInfo) {
                mRechangeView.onErrorEnterRequest(errorInfo);
            }
        });

    }

    @Override
    public void sellbackByPresenter(String url, List<String> img, Map<String, String> params) {     //  文件退换请求上传
        mRechangeModel.upLoadsellbackInfo(url, img, params, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo baseInfo) {
                mRechangeView.onSucceedEnterRequest(baseInfo);
            }

            @Override
            public void onError(String errorInfo) {
                mRechangeView.onErrorEnterRequest(errorInfo);
            }
        });
    }

    @Override
    public void yzreturngoodsPresenter(List<Integer> goods_idList, List<Integer> product_idList, List<Integer> object_ty_list, List<Integer> goods_num_list, List<Integer> item_ids_list, List<Double> item_price_list, String url, List<String> img, Map<String, String> params) {   //上传退换货请求原因和图片
        mRechangeModel.upyzreturngoodsInfo(goods_idList, product_idList,object_ty_list,goods_num_list,item_ids_list,item_price_list,url,img,params, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo baseInfo) {
                mRechangeView.onSucceedEnterRequest(baseInfo);
            }

            @Override
            public void onError(String errorInfo) {
                mRechangeView.onErrorEnterRequest(errorInfo);
            }
        });
    }

    @Override
    public void showRechangMoneyKindByPresenter() {   //这里是选择退款方式
        mRechangeModel.showRechangMoneyKindByModel(new BaseCallBack<Integer>() {
            @Override
            public void onSucceed(Integer integer) {
                mRechangeView.getRechangeMoneyKind(integer);
            }

            @Override
            public void onError(String errorInfo) {

            }
        });
    }

    @Override
    public void RechangedetailsPresenter(Map<String,String> params) {    //  得到退货详情
        mRechangeModel.RechangedetailsModel(params,new BaseCallBack<RechangedetailsInfo>() {
            @Override
            public void onSucceed(RechangedetailsInfo rechangedetailsInfo) {
                mRechangeView.onSucceedRechangedetails(rechangedetailsInfo);
            }

            @Override
            public void onError(String errorInfo) {
                mRechangeView.onErrorRechangedetails(errorInfo);
            }
        });
    }
}
