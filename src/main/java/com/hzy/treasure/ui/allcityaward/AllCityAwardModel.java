/*
 * Does the location and network work of the city-wide hunt. registerListener sends a default zoom
 * to the BaiduLocationListener, subscribes to the LocationService and starts it. Each fix becomes
 * a MyLocationData, and the first fix also recenters the map. Every box, record and count request
 * goes through post, which sends a form POST to HOST plus an endpoint path and passes the typed
 * reply or the error message to a BaseCallBack. The listener has to be set with
 * setBaiduLocationListner before registering; unregisterListener drops it, so later fixes are
 * discarded.
 */
package com.hzy.treasure.ui.allcityaward;

import android.app.Activity;
import android.location.Location;

import base.callback.BaseCallBack;

import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.hzy.baoxin.base.requestcallback.JsonCallback;
import com.hzy.treasure.base.BaseModel;
import com.hzy.treasure.info.AwardBoxPointInfo;
import com.hzy.treasure.info.AwardCountInfo;
import com.hzy.treasure.info.AwardRecordInfo;
import com.hzy.treasure.info.OpenBoxInfo;
import com.hzy.treasure.info.ShareAddAwardInfo;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 全城寻宝：定位和宝箱相关的请求
 */
public class AllCityAwardModel extends BaseModel implements AllCityAwardContract.AllCityAwardModelImpl,
        LocationService.LocationCallback {

    /**
     * Base URL; each endpoint path in this class is appended to it.
     */
    private static final String HOST = "http://www.shop.example/api/getbaoapp/";
    /** 地图缩放级别 */
    private static final float MAP_ZOOM = 18f;

    /** 把定位结果交给 Presenter */
    public interface BaiduLocationListener {
        void locationInfo(MyLocationData info, String address);

        void initLocationSettting(MapStatusUpdate setting);
    }

    /**
     * Null until set and again after unregisterListener; while it is null, incoming fixes are
     * discarded.
     */
    private BaiduLocationListener mLocationListener;
    /**
     * Only the first delivered fix recenters the map; later fixes only pass on the location data.
     */
    private boolean isFirstLocation = true;
    /** 最近一次获取宝箱点时的经纬度，获取更多宝箱点时沿用 */
    private Map<String, String> mLastPointParam = new HashMap<>();

    public AllCityAwardModel(Activity activity) {
        super(activity);
    }

    public void setBaiduLocationListner(BaiduLocationListener listener) {
        mLocationListener = listener;
    }

    @Override
    public void registerListener(LocationService locationService, boolean isOpenGPS) {
        // Without a service nothing happens, not even the zoom setting.
        if (locationService == null) {
            return;
        }
        if (mLocationListener != null) {
            // Zoom level 18 is applied before locating starts; the first fix then only moves the
            // center, which keeps this zoom.
            mLocationListener.initLocationSettting(MapStatusUpdateFactory.zoomTo(MAP_ZOOM));
        }
        locationService.registerListener(this);
        locationService.start(isOpenGPS);
    }

    @Override
    public void unregisterListener(LocationService locationService) {
        if (locationService != null) {
            locationService.unregisterListener(this);
            locationService.stop();
        }
        // isFirstLocation is not reset, so registering again on the same instance never recenters
        // the map a second time.
        mLocationListener = null;
    }

    @Override
    public void onReceiveLocation(Location location, String address) {
        // This return comes before the isFirstLocation check, so a fix dropped here does not use
        // up the first-fix recentering.
        if (mLocationListener == null) {
            return;
        }
        // Accuracy in meters and bearing in degrees come straight from the system Location.
        MyLocationData locationData = new MyLocationData.Builder()
                .accuracy(location.getAccuracy())
                .direction(location.getBearing())
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .build();
        if (isFirstLocation) {
            isFirstLocation = false;
            LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
            mLocationListener.initLocationSettting(MapStatusUpdateFactory.newLatLng(point));
        }
        mLocationListener.locationInfo(locationData, address);
    }

    /**
     * 获取经纬度附近的宝箱（longitude、latidue）
     */
    @Override
    public void getAwardBoxPointByModel(Map<String, String> param, BaseCallBack<AwardBoxPointInfo> callBack) {
        // Copied so that later changes to the caller's map do not alter what moreBoxPoint sends.
        mLastPointParam = new HashMap<>(param);
        post("doubaolist.do", param, AwardBoxPointInfo.class, callBack);
    }

    /**
     * 以最近一次的位置获取更大范围内的宝箱
     */
    @Override
    public void moreBoxPoint(BaseCallBack<AwardBoxPointInfo> callBack) {
        post("moredoubao.do", mLastPointParam, AwardBoxPointInfo.class, callBack);
    }

    /**
     * 开宝箱（db_id，宝箱经纬度 longdit、wedit，自己的经纬度 wolongdit、wowedit）
     */
    @Override
    public void openBoxByModel(Map<String, String> param, BaseCallBack<OpenBoxInfo> callBack) {
        post("opendoubao.do", param, OpenBoxInfo.class, callBack);
    }

    /**
     * 挖宝记录（pageno）
     */
    @Override
    public void getAwardRecordInfoByModel(Map<String, String> param, BaseCallBack<AwardRecordInfo> callBack) {
        post("mytreasuerlogs.do", param, AwardRecordInfo.class, callBack);
    }

    /**
     * 今日寻宝次数
     */
    @Override
    public void getTreasureCountByModel(BaseCallBack<AwardCountInfo> callBack) {
        // These endpoints take no parameters, so an empty map is posted.
        post("wbcounts.do", new HashMap<String, String>(), AwardCountInfo.class, callBack);
    }

    /**
     * 分享后增加寻宝次数
     */
    @Override
    public void shareAddCountByModel(BaseCallBack<ShareAddAwardInfo> callBack) {
        post("sharecounts.do", new HashMap<String, String>(), ShareAddAwardInfo.class, callBack);
    }

    /**
     * Every request is tagged with the activity, which lets OkHttpUtils cancel the activity's
     * requests together by that tag.
     */
    private <T> void post(String path, Map<String, String> param, Class<T> clazz, final BaseCallBack<T> callBack) {
        OkHttpUtils.post(HOST + path)
                .tag(mActivity)
                .params(param)
                .execute(new JsonCallback<T>(clazz) {
                    @Override
                    public void onSuccess(T info, Call call, Response response) {
                        callBack.onSucceed(info);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The shared JsonCallback error handling runs first. The caller gets only
                        // the exception message, which may be null.
                        super.onError(call, response, e);
                        callBack.onError(e.getMessage());
                    }
                });
    }
}
