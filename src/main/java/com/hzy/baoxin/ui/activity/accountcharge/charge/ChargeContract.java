/*
 * Groups the interfaces of the card recharge screen. The model runs the card lookup and the charge
 * through callbacks, the presenter takes the request maps, and the view adds charge result methods
 * to BaseView's lookup callbacks.
 */
package com.hzy.baoxin.ui.activity.accountcharge.charge;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.baoxin.info.ChargeCardInfo;
import com.hzy.baoxin.info.ChargeInfo;

import java.util.Map;

public class ChargeContract {
    interface ChargeView extends BaseView<ChargeCardInfo>{
        void onSucceddCharge(ChargeInfo info);
        void onErrorChagre(String errorInfo);
    }

    interface ChargeModelImpl{
        void getCardInfoByModel(Map<String,String> map,BaseCallBack <ChargeCardInfo>callBack);
        void chargeByModel(Map<String,String> map,BaseCallBack<ChargeInfo> callBack);

    }

    interface ChargePresenterImpl{
         void getCradInfoByPresenter(Map<String,String> map);
         void chargeByPresenter(Map<String,String> map);
    }
}
