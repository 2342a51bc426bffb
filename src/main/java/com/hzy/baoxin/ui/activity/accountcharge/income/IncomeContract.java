/*
 * Declares the income list's view, model and presenter. The view needs only BaseView's callbacks,
 * and both fetch methods take the type filter and a page number.
 */
package com.hzy.baoxin.ui.activity.accountcharge.income;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.baoxin.info.IncomeInfo;

public class IncomeContract {
    interface IncomeView extends BaseView<IncomeInfo> {
    }

    interface IncomeModelImpl {
        void getContentByModel(String type, int i, BaseCallBack<IncomeInfo> callBack);
    }

    interface IncomePresenterImpl {
        void getContentByPrsenter(String type, int i);

    }
}
