/*
 * Sits between the add-card views and AddCardModel. Each method starts one model request and gives
 * it a callback that forwards the outcome to the matching view method. The presenter builds its
 * own model from the activity it receives and keeps no other state.
 */
package com.hzy.baoxin.rechange.addcard;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.RechangeBankCardListInfo;

import java.util.Map;

public class AddCardPresenter implements AddCardContract.AddCardPresenterImpl {

    private AddCardContract.AddCardView mAddCardView;
    private AddCardModel mAddCardModel;

    /**
     * The activity goes to the model as the request tag; in both add screens it is the same object
     * as the view.
     */
    public AddCardPresenter(AddCardContract.AddCardView addCardView, Activity activity) {
        mAddCardView = addCardView;
        mAddCardModel = new AddCardModel(activity);
    }

    @Override
    public void addCardByPresenter(Map<String, String> map) {
        // Add results use the inherited onSucceed/onError pair, while list and delete use their
        // own named callbacks, so a view can tell the three outcomes apart.
        mAddCardModel.addCardByModel(map, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo info) {
                mAddCardView.onSucceed(info);
            }

            @Override
            public void onError(String errorInfo) {
                mAddCardView.onError(errorInfo);
            }
        });
    }

    @Override
    public void getListByPresenter() {
        mAddCardModel.getListByModel(new BaseCallBack<RechangeBankCardListInfo>() {
            @Override
            public void onSucceed(RechangeBankCardListInfo info) {
                mAddCardView.onSucceedGetList(info);
            }

            @Override
            public void onError(String errorInfo) {
                mAddCardView.onErrorGetList(errorInfo);
            }
        });
    }

    @Override
    public void deleteItemByPresenter(Map<String, String> map) {
        mAddCardModel.deleteItemByModel(map, new BaseCallBack<BaseInfo>() {
            @Override
            public void onSucceed(BaseInfo info) {
                mAddCardView.onSucceedDeleteItem(info);
            }

            @Override
            public void onError(String errorInfo) {
                mAddCardView.onErrorDeleteItem(errorInfo);
            }
        });
    }
}
