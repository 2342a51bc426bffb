/*
 * Groups the presenter and view interfaces for the review screens. The presenter uploads a comment
 * with photos and fetches order-item and evaluation lists by order id. Each fetch reports back
 * through its own success and error callbacks on the view.
 */
package com.hzy.baoxin.publishevaluate;

import base.callback.BaseView;

import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.EvaluatelistInfo;
import com.hzy.baoxin.info.OrdeitemInfo;

import java.util.List;
import java.util.Map;

public class PublishEvaluateContract {

    interface UpLoadPhotoPresenterImpl{
        public void upLoadPhotoByPresenter(String url, List<String> imgs, Map<String, String>
                params);
        public void upLoadOrdeitemPresenter(int order_id);
        public void upLoadEvaluatelistPresenter(int order_id);
    }
    /**
     * Upload results use BaseView's BaseInfo callbacks, while each list request has its own pair
     * below.
     */
    interface UpLoadPhotoView extends BaseView<BaseInfo> {
       public void onSucceedEvaluatelist(EvaluatelistInfo info);
       public void onSucceedOrdeitemlist(OrdeitemInfo info);
       public void onErrorOrdeitemlist(String errorInfo);
       public void onErrorEvaluatelist(String errorInfo);
    }
}
