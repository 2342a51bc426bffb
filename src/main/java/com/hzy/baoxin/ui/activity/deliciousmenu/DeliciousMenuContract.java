/*
 * Groups the three roles of the menu feature: the view that receives menu and list results, the
 * presenter methods screens call, and the model methods that fetch data into a BaseCallBack. A
 * presenter starts a model request and forwards each callback to the matching view method.
 */
package com.hzy.baoxin.ui.activity.deliciousmenu;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.baoxin.info.DeliciousMenuInfo;
import com.hzy.baoxin.info.DeliciousMenuListInfo;

public class DeliciousMenuContract {
    interface DeliciousMenuView extends BaseView<DeliciousMenuInfo> {
        void onSucceedGetMenuList(DeliciousMenuListInfo info);

        void onErrorGetMenuList(String errorInfo);
    }

    interface DeliciousMenuPersentImpl {
        void getDeliciousMenuByPersent();

        /**
         * page and id are passed unchanged to the model's list request.
         */
        void DeliciousMenuListByPersent(int page, int id);
    }

    interface DeliciousMenuModelImpl {
        void getDeliciousMenuByModel(BaseCallBack<DeliciousMenuInfo> callBack);
        void getDeliciousMenuListByModel(int page, int id, BaseCallBack<DeliciousMenuListInfo> callBack);
    }
}
