/*
 * Declares the three roles of the city-wide treasure hunt and the calls between them. The
 * presenter interface takes requests from the screen. The model interface does the location and
 * network work and reports each result through a BaseCallBack. The view interface receives each
 * outcome, mostly as a paired success and error method. Request parameters travel as string maps
 * whose keys the model's endpoints expect.
 */
package com.hzy.treasure.ui.allcityaward;

import base.callback.BaseCallBack;
import base.callback.BaseView;

import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.hzy.treasure.info.AwardBoxPointInfo;
import com.hzy.treasure.info.AwardCountInfo;
import com.hzy.treasure.info.AwardRecordInfo;
import com.hzy.treasure.info.OpenBoxInfo;
import com.hzy.treasure.info.ShareAddAwardInfo;

import java.util.Map;

/**
 * 全城寻宝
 */
public class AllCityAwardContract {

    interface AllCityAwardView extends BaseView<MyLocationData> {

        /** 地图的初始位置和缩放级别 */
        void initLocationSetting(MapStatusUpdate setting);

        /** 定位成功：位置和地址描述 */
        void onLocationSucceed(MyLocationData info, String showInfo);

        /**
         * Location has only a message on failure; the view gets no MyLocationData in this case.
         */
        void onLocationError(String error);

        /** 获取附近宝箱 */
        void onGetLocationBoxSucceed(AwardBoxPointInfo locationInfo);

        void onGetLocationBoxError(String error);

        /** 点击宝箱：state 为 true 表示离宝箱足够近，可以开箱 */
        void onMarkerClickLocationInfo(Marker marker, boolean state);

        /** 开宝箱 */
        void onSuccedOpenBox(OpenBoxInfo data, Marker marker);

        /**
         * The marker comes back on failure too, so the view knows which box on the map the error
         * belongs to, just as with a successful open.
         */
        void onErrorOpenBox(String box, Marker marker);

        /** 挖宝记录 */
        void onSuccedGetAwardRecord(AwardRecordInfo data);

        void onErrorGetAwardRecord(String errorInfo);

        /** 寻宝次数 */
        void onSucceedAwardCount(AwardCountInfo info);

        void onErrorAwardCount(String info);

        /** 分享增加寻宝次数 */
        void onSucceedShare(ShareAddAwardInfo info);

        /** 更多宝箱点 */
        void onSucceedMorePoint(AwardBoxPointInfo info);
    }

    interface AllCityAwardModelImpl {

        /**
         * isOpenGPS is handed on to LocationService.start in AllCityAwardModel, where it decides
         * whether GPS is used alongside network positioning.
         */
        void registerListener(LocationService locationService, boolean isOpenGPS);

        void unregisterListener(LocationService locationService);

        void getAwardBoxPointByModel(Map<String, String> param, BaseCallBack<AwardBoxPointInfo> callBack);

        /**
         * Takes no parameters: AllCityAwardModel reuses the coordinates from the last
         * getAwardBoxPointByModel call, so that call should come first.
         */
        void moreBoxPoint(BaseCallBack<AwardBoxPointInfo> callBack);

        void openBoxByModel(Map<String, String> param, BaseCallBack<OpenBoxInfo> callBack);

        void getAwardRecordInfoByModel(Map<String, String> param, BaseCallBack<AwardRecordInfo> callBack);

        void getTreasureCountByModel(BaseCallBack<AwardCountInfo> callBack);

        void shareAddCountByModel(BaseCallBack<ShareAddAwardInfo> callBack);
    }

    interface AllCityAwardPresenterImpl {

        void registerListener(boolean isOpenGPS);

        void unregisterListener();

        void getAwardBoxPointByPresenter(Map<String, String> param);

        /**
         * Its outcome reaches the view through onMarkerClickLocationInfo, whose state flag says
         * whether the user is close enough to open that box.
         */
        void calBoxLocaitionToMe(Marker marker, LatLng mineLat);

        void openBoxByPresenter(Map<String, String> param, Marker marker);

        void getAwardRecordInfoByPresenter(Map<String, String> param);

        void getTreasureCountByPresenter();

        void shareAddCountByPresenter();

        void moreBoxPoint();
    }
}
