/*
 * Contract for the history screen: the view receives TrackInfo, the presenter requests a page, and
 * the model fetches that page and reports through a callback.
 */
package com.hzy.baoxin.minetrack;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.hzy.baoxin.info.TrackInfo;

public class TrackContrect {


    interface TrackView extends BaseView<TrackInfo>{

    }

    interface TrackPresenterImpl{
        void getCodeByPresenter(int page);
    }

    interface TrackModelImpl {
        void getTrackModel(int page, BaseCallBack<TrackInfo> baseCallBack);
    }
}
