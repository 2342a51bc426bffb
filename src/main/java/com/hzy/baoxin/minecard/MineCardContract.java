/*
 * Groups the contracts of the coupon feature: a model that runs the requests, a presenter that
 * views call, and the callbacks through which results come back. The list request returns
 * MineCardInfo through BaseView, while the usable-coupon and apply-coupon requests have their own
 * success and error methods.
 */
package com.hzy.baoxin.minecard;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.baoxin.info.MineCardInfo;
import com.hzy.baoxin.info.YouhuiqInfo;
import com.hzy.baoxin.main.shopcarfragment.YouhuijsyInfo;

import java.util.Map;

public class MineCardContract {

    interface MineCardModelImpl {

        /**
         * The map carries the paging and status parameters built by MineCardFragment.
         */
        void getContentByModel(Map<String, String> map, final BaseCallBack<MineCardInfo> callback);

        void YzyouhuiqModel(BaseCallBack<YouhuiqInfo> callBack);

        void YzuseoneModel(int bonus_id, BaseCallBack<YouhuijsyInfo> callBack);
    }

    interface MineCardPresenterImpl {

        void getContentByPresenter(Map<String, String> map);

        void YzyouhuiqPresenter();

        void YzuseonePresenter(int bonus_id);

    }

    /**
     * The list result goes to BaseView's callbacks with MineCardInfo; the two coupon requests
     * report through the four methods below.
     */
    interface MineCardView extends BaseView<MineCardInfo> {

        void onSucceedYouhuiq(YouhuiqInfo info);

        void onErrorYouhuiq(String errorInfo);

        void onSucceedYzuseone(YouhuijsyInfo info);

        void onErrorYzuseone(String errorInfo);

    }

}
