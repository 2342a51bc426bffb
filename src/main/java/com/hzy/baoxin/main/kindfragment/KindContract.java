/*
 * Groups the interfaces that link the category screen's view, presenter and model; the model
 * reports a KindInfo result through a BaseCallBack.
 */
package com.hzy.baoxin.main.kindfragment;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.baoxin.info.KindInfo;

public class KindContract {

    interface KindView extends BaseView<KindInfo> {

    }

    interface KindPresenterImpl {
        void getKindListByPresenter();
    }

    interface KindModelImpl {
        void getKindListByModel(BaseCallBack<KindInfo> baseCallBack);
    }
}
