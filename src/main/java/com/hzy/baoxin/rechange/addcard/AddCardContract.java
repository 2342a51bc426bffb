/*
 * Groups the view, model and presenter interfaces for adding, listing and deleting saved payout
 * entries. The presenter turns model callbacks into view calls.
 */
package com.hzy.baoxin.rechange.addcard;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.RechangeBankCardListInfo;

import java.util.Map;

/**
 * 充值添加银行卡
 */

public class AddCardContract {

    /**
     * Besides the list and delete callbacks declared here, the inherited BaseView onSucceed and
     * onError carry the add result.
     */
    interface AddCardView extends BaseView<BaseInfo> {
        void onSucceedGetList(RechangeBankCardListInfo info);

        void onErrorGetList(String errorInfo);

        void onSucceedDeleteItem(BaseInfo info);

        void onErrorDeleteItem(String errorInfo);

    }

    interface AddCardModelImpl {
        void addCardByModel(Map<String, String> map, BaseCallBack<BaseInfo> callBack);

        void getListByModel(BaseCallBack<RechangeBankCardListInfo> callBack);

        void deleteItemByModel(Map<String, String> map, BaseCallBack<BaseInfo> callBack);
    }

    interface AddCardPresenterImpl {
        void addCardByPresenter(Map<String, String> map);

        void getListByPresenter();

        void deleteItemByPresenter(Map<String, String> map);
    }

}
