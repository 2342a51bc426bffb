/*
 * Connects the all-city award screen's view to its model. Each request method gives the model a
 * BaseCallBack whose success and error branches forward the result to the matching view method.
 * The presenter also registers itself as the model's location listener. It caches the latest
 * latitude and longitude and passes location and map-status updates on to the view.
 * unregisterListener and onDestory clear the view and model, so each network callback checks the
 * view for null first; request methods must not be called after clearing, since the model field is
 * then null.
 */
package com.hzy.treasure.ui.allcityaward;

import android.app.Activity;

import base.callback.BaseCallBack;

import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.hzy.treasure.base.BasePresneter;
import com.hzy.treasure.info.AwardBoxPointInfo;
import com.hzy.treasure.info.AwardCountInfo;
import com.hzy.treasure.info.AwardRecordInfo;
import com.hzy.treasure.info.OpenBoxInfo;
import com.hzy.treasure.info.ShareAddAwardInfo;

import java.util.Map;

public class AllCityAwardPresenter extends BasePresneter implements AllCityAwardContract.AllCityAwardPresenterImpl, AllCityAwardModel.BaiduLocationListener {
    private AllCityAwardModel mCityAwardModel;
    private AllCityAwardSimpleView mCityAwardView;
    private Activity mActivity;
    //当前经纬度
    private double mcurrentLatitude = 0, mcurrentLongitude = 0;
    /**
     * Created through getLocationService and handed to the model on register and unregister;
     * unregisterListener sets it to null.
     */
    private LocationService locationService;

    /**
     * Registers this presenter as the model's location listener as soon as the model exists.
     * mActivity must be assigned before getLocationService runs, because that method builds the
     * LocationService from it.
     */
    public AllCityAwardPresenter(AllCityAwardSimpleView mCityAwardView, Activity activity) {
        this.mCityAwardView = mCityAwardView;
        mCityAwardModel = new AllCityAwardModel(activity);
        mCityAwardModel.setBaiduLocationListner(this);
        mActivity = activity;
        locationService = getLocationService();
    }

    @Override
    public void unregisterListener() {
        // Detaches the location service from the model first, then drops every reference, so
        // responses arriving later find a null view and do nothing.
        mCityAwardModel.unregisterListener(locationService);
        locationService = null;
        mCityAwardModel = null;
        mCityAwardView = null;
    }

    @Override
    public void registerListener(boolean isOpenGPS) {
        // Passes the shared location service and the GPS flag through to the model unchanged.
        mCityAwardModel.registerListener(locationService, isOpenGPS);
    }

    /**
     * 获取宝箱点
     */
    @Override
    public void getAwardBoxPointByPresenter(Map<String, String> param) {
        mCityAwardModel.getAwardBoxPointByModel(param,
                new BaseCallBack<AwardBoxPointInfo>() {

                    @Override
                    public void onSucceed(AwardBoxPointInfo info) {
                        // The null check covers responses that arrive after unregisterListener or
                        // onDestory has cleared the view.
                        if (mCityAwardView != null) mCityAwardView.onGetLocationBoxSucceed(info);
                    }

                    @Override
                    public void onError(String info) {
                        if (mCityAwardView != null) mCityAwardView.onGetLocationBoxError(info);
                    }
                });
    }

    @Override
    public void calBoxLocaitionToMe(Marker marker, LatLng mineLat) {
        // DistanceUtil gives the straight-line distance in metres, and state stays true only below
        // 50. For example, a box 30 m away reports true, and one 50 m or more away reports false.
        LatLng boxLat = marker.getPosition();
        double distance = DistanceUtil.getDistance(boxLat, mineLat);
        Boolean state = true;
        if (distance >= 50 || distance >= 50) {
            state = false;
        }
        mCityAwardView.onMarkerClickLocationInfo(marker, state);
    }

    /**
     * 开宝箱
     */
    @Override
    public void openBoxByPresenter(Map<String, String> param, final Marker marker) {
        mCityAwardModel.openBoxByModel(param,
                new BaseCallBack<OpenBoxInfo>() {

                    @Override
                    public void onSucceed(OpenBoxInfo info) {
                        // The final marker parameter tells the view which box this response
                        // belongs to.
                        if (mCityAwardView != null) mCityAwardView.onSuccedOpenBox(info, marker);
                    }

                    @Override
                    public void onError(String info) {
                        if (mCityAwardView != null) mCityAwardView.onErrorOpenBox(info, marker);
                    }
                });
    }


    /**
     * 获取宝藏记录
     */
    @Override
    public void getAwardRecordInfoByPresenter(Map<String, String> param) {
        mCityAwardModel.getAwardRecordInfoByModel(param,
                new BaseCallBack<AwardRecordInfo>() {

                    @Override
                    public void onSucceed(AwardRecordInfo info) {
                        if (mCityAwardView != null) mCityAwardView.onSuccedGetAwardRecord(info);
                    }

                    @Override
                    public void onError(String info) {
                        if (mCityAwardView != null) mCityAwardView.onErrorGetAwardRecord(info);
                    }
                });

    }

    /**
     * 获取宝藏次数
     */
    @Override
    public void getTreasureCountByPresenter() {
        mCityAwardModel.getTreasureCountByModel(new BaseCallBack<AwardCountInfo>() {
            @Override
            public void onSucceed(AwardCountInfo info) {
                if (mCityAwardView != null) mCityAwardView.onSucceedAwardCount(info);
            }

            @Override
            public void onError(String info) {
                if (mCityAwardView != null) mCityAwardView.onErrorAwardCount(info);
            }
        });
    }

    /**
     * 分享增加开宝箱次数
     */
    @Override
    public void shareAddCountByPresenter() {
        mCityAwardModel.shareAddCountByModel(new BaseCallBack<ShareAddAwardInfo>() {
            @Override
            public void onSucceed(ShareAddAwardInfo info) {
                if (mCityAwardView != null) mCityAwardView.onSucceedShare(info);
            }

            @Override
            public void onError(String info) {
                // Share failures go to the view's general onError rather than to a dedicated
                // callback; moreBoxPoint does the same.
                if (mCityAwardView != null) mCityAwardView.onError(info);
            }
        });
    }


    /**
     * 获取更多的宝箱点
     */
    @Override
    public void moreBoxPoint() {
        mCityAwardModel.moreBoxPoint(new BaseCallBack<AwardBoxPointInfo>() {
            @Override
            public void onSucceed(AwardBoxPointInfo info) {
                if (mCityAwardView != null) mCityAwardView.onSucceedMorePoint(info);
            }

            @Override
            public void onError(String info) {
                if (mCityAwardView != null) mCityAwardView.onError(info);
            }
        });
    }


    /**
     * 获取定位客户端
     */
    private LocationService getLocationService() {
        // Lazy creation; the constructor's call is the one that builds it.
        if (locationService == null) {
            locationService = new LocationService(mActivity);
        }
        return locationService;
    }

    /**
     * 获取定位信息
     */
    @Override
    public void locationInfo(MyLocationData info, String address) {
        // The coordinates are cached before the view is notified, so the fields already hold the
        // new position when onLocationSucceed runs.
        mcurrentLatitude = info.latitude;//获取当前纬度
        mcurrentLongitude = info.longitude;//获取当前经度
        mCityAwardView.onLocationSucceed(info, address);
    }

    @Override
    public void initLocationSettting(MapStatusUpdate setting) {
        // Relays the model's map-status update straight to the view.
        mCityAwardView.initLocationSetting(setting);
    }


    @Override
    public void onDestory() {
        // Unlike unregisterListener, this leaves the location service attached to the model and
        // only drops the view and model references.
        mCityAwardView = null;
        mCityAwardModel = null;
    }
}
