/*
 * Groups the three interfaces of the wallet screens' view, presenter and model split. Presenter
 * methods take no callback and report through the view interface. Model methods take a
 * BaseCallBack, supplied by the presenter, that carries either the parsed response or an error
 * string. The base view's onSucceed and onError serve the wallet summary request. The extra view
 * methods pair each other request with its own callbacks.
 */
package com.hzy.baoxin.minepurse;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.baoxin.info.BaseInfo;
import com.hzy.baoxin.info.ChongzhiInfo;
import com.hzy.baoxin.info.MyPurseInfo;
import com.hzy.baoxin.info.TixianInfo;
import com.hzy.baoxin.info.WallectappInfo;

import java.util.Map;

public class MinepurseContract {
    /**
     * Callback set a screen implements. An implementor must provide every method, even when it
     * uses only one request.
     */
    interface MinepurseView extends BaseView<MyPurseInfo> {

        void onSucceedWallectapp(WallectappInfo data);

        void onSucceedWallectapp(String data);

        void onSucceedtixian(TixianInfo data);

        void onErrordtixian(String data);

        void onSucceedtjtixian(BaseInfo data);

        void onErrordtjtixian(String data);

        void onSucceedpaly(ChongzhiInfo data);

        void onErrordpaly(String data);
    }

    interface MinepursePresenterImpl {
        void MinepurseByPresenter();

        void WallectappByPresenter();

        void TixianByPresenter();

        void TjtixianByPresenter(Map<String, String> map);

        void ChongzhiPalyPresenter(Map<String, String> map);
    }

    interface MinepurseModelImpl {
        void MinepurseByModel(BaseCallBack<MyPurseInfo> callBack);

        void WallectappByModel(BaseCallBack<WallectappInfo> callBack);

        void TixianModel(BaseCallBack<TixianInfo> callBack);

        void TjtixianModel(Map<String, String> map, BaseCallBack<BaseInfo> callBack);

        void ChongzhiPalyModel(Map<String, String> map, BaseCallBack<ChongzhiInfo> callBack);
    }
}
