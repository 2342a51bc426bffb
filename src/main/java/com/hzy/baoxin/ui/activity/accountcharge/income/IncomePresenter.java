/*
 * Forwards the income screen's page requests to an IncomeModel built from the given activity. It
 * passes the outcome unchanged to the view's onSucceed or onError. The page number it sends is
 * whatever the view tracks.
 */
package com.hzy.baoxin.ui.activity.accountcharge.income;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.hzy.baoxin.info.IncomeInfo;

public class IncomePresenter implements IncomeContract.IncomePresenterImpl {
    private IncomeContract.IncomeView mIncomeView;
    private IncomeModel mIncomeModel;

    public IncomePresenter(IncomeContract.IncomeView incomeView, Activity  activity) {
        mIncomeView = incomeView;
        mIncomeModel = new IncomeModel(activity);
    }

    @Override
    public void getContentByPrsenter(String type, int pager) {
        mIncomeModel.getContentByModel(type, pager, new BaseCallBack<IncomeInfo>() {
            @Override
            public void onSucceed(IncomeInfo info) {
                mIncomeView.onSucceed(info);
            }

            @Override
            public void onError(String errorInfo) {
                mIncomeView.onError(errorInfo);
            }
        });
    }
}
