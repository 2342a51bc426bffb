/*
 * Declares the evaluation screen's view, presenter and model roles: the view's BaseView callbacks
 * carry the already-evaluated list, while separate callbacks carry the pending list and its
 * errors; every presenter and model method takes a page number.
 */
package com.hzy.baoxin.mineevaluate;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.baoxin.info.HaveevaluationInfo;
import com.hzy.baoxin.info.NoevaluationInfo;

public class MineEvaluateContract {

    interface  MineEvaluateView extends BaseView<HaveevaluationInfo>{
        public void onErrorEvaluate(String errorInfo);
        public void onSucceedEvaluate(NoevaluationInfo info);
    }



    interface MineEvaluatePresenterImpl{
        /**
         * 已评价
         */
        void  getContentByPresenter(int page);

        /**
         * 待评价
         */
        void getEvaluatePresenter(int page);
    }

    interface MineEvaluateModelImpl{
        /**
         * 已评价
         */
        void getContentByModel(int page,BaseCallBack<HaveevaluationInfo> callBack);
        /**
         * 待评价
         */
        void getEvaluateModel(int page,BaseCallBack<NoevaluationInfo> callBack);


    }

}
