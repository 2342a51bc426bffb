/*
 * Groups the three roles of the favourites screen: the view gets the list through its BaseView
 * callbacks plus separate success and error callbacks for removing a favourite and adding to the
 * cart, the presenter takes a page, goods id or cart map, and the model answers through a
 * BaseCallBack.
 */
package com.hzy.baoxin.minecollect;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.MineCollectInfo;

import java.util.Map;

public class MineCollectContract {

    interface  MineCollectView extends BaseView<MineCollectInfo>{
        public void onErrorCancleCoolect(String errorInfo);
        public void onSucceedCancleCollect(BaseInfo info);
        public void addInCarOnError(String errorInfo);
        public void addinCarOnSuccceed(BaseInfo info);
    }



    interface MineCollectPresenterImpl{
        /**
         * 获取内容
         */
        void  getContentByPresenter(int page);

        /**
         * Takes a single goods id string, which the model sends as the goods_ids form field.
         */
        void delCollectInfoByPresenter(String goods_id);

        void addInCarByPresenter(Map<String, String> map,boolean isShowDialogState);
    }

    interface MineCollectModelImpl{

        void getContentByModel(int page,BaseCallBack<MineCollectInfo> callBack);

        void delCollectInfoByModel(String goods_id,BaseCallBack<BaseInfo> callBack);


    }

}
