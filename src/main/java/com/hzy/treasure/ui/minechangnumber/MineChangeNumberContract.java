/*
 * Declares the three MVP roles for this screen. The view receives MineChangeNumberInfo results
 * through BaseView, the model fetches with a parameter map and a callback, and the presenter
 * accepts the parameter map.
 */
package com.hzy.treasure.ui.minechangnumber;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.treasure.info.MineChangeNumberInfo;

import java.util.Map;

/**
 * 我的兑换码
 */

public class MineChangeNumberContract {


    interface MineChangeNumberView extends BaseView<MineChangeNumberInfo> {

    }


    interface MineChangeNumberModelImpl {

        void getInfoByModel(Map<String, String> data, BaseCallBack<MineChangeNumberInfo> callBack);
    }

    interface MineChangeNumberPresenterImpl {

        void getInfoByPresenter(Map<String, String> data);
    }

}
