/*
 * Interfaces for the review screen: the presenter takes a parameter map, the model fetches with it
 * and reports via BaseCallBack, and the view receives ProductEvaluateInfo.
 */
package com.hzy.baoxin.productdetail;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.baoxin.info.ProductEvaluateInfo;

import java.util.Map;

public class ProductEvaluateContract {

    interface ProductEvaluateModelImpl {
        void getContentByModel(Map<String,String> params, BaseCallBack<ProductEvaluateInfo> baseCallBack);
    }

    interface ProductEvaluatePreseneterImpl {
        void getContentByPresenter(Map<String,String> params);
    }

    interface ProductEvaluateView extends BaseView<ProductEvaluateInfo> {

    }
}
