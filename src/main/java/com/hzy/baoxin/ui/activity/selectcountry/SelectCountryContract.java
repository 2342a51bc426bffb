/*
 * Holds the three interfaces of the area picker's view, presenter and model split. The view
 * receives SelectCountryInfo results, the presenter starts a load, and the model fetches the data
 * and reports through a BaseCallBack.
 */
package com.hzy.baoxin.ui.activity.selectcountry;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.baoxin.info.SelectCountryInfo;

public class SelectCountryContract {

    /**
     * Inherits onSucceed and onError for SelectCountryInfo from BaseView and adds nothing of its
     * own.
     */
    interface SelectCountryView extends BaseView<SelectCountryInfo> {
    }
    interface SelectCountryPresenterImpl {
        void  getCountryListByPresenter();
    }
    interface SelectCountryModelImpl {
        void  getCountryListByModel(BaseCallBack<SelectCountryInfo> callBack);
    }
}
