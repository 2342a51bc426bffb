/*
 * Declares the three roles of the prize-code screen: a model that loads page data and submits a
 * code through callbacks, a presenter exposing those two actions, and the view that receives both
 * outcomes.
 */
package com.hzy.treasure.ui.awardchange;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.treasure.info.AwardChangeInfo;
import com.hzy.treasure.info.AwardChangeListInfo;

public class AwardChangeContract {


    interface AwardChangeModelImpl {
        void getInfoByModel(BaseCallBack<AwardChangeListInfo> callBack);

        void changeAwardByModel(String text, BaseCallBack<AwardChangeInfo> callBack);
    }

    interface AwardChangePresenterIpml {
        void getInfoByPrsenter();

        void changeAwardByPresenter(String changeNumber);
    }

    /**
     * Results of loading the list arrive through BaseView's onSucceed and onError, which
     * AwardChangeActivity overrides; redemption results use the two methods below.
     */
    interface AwardChangeView extends BaseView<AwardChangeListInfo>{

        void onSucceedChange(AwardChangeInfo info);

        void onErrorChange(String errorInfo);
    }
}
