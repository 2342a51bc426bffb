/*
 * Gives every AllCityAwardView callback an empty body, so a caller can subclass it and override
 * only the events it needs. The record dialog's RecordView does this for the award-record
 * callbacks. Any callback left as it is ignores the event.
 */
package com.hzy.treasure.ui.allcityaward;

import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationData;
import com.hzy.treasure.info.AwardBoxPointInfo;
import com.hzy.treasure.info.AwardCountInfo;
import com.hzy.treasure.info.AwardRecordInfo;
import com.hzy.treasure.info.OpenBoxInfo;
import com.hzy.treasure.info.ShareAddAwardInfo;

public class AllCityAwardSimpleView implements AllCityAwardContract.AllCityAwardView {


    @Override
    public void initLocationSetting(MapStatusUpdate setting) {

    }

    @Override
    public void onLocationSucceed(MyLocationData info, String showInfo) {

    }

    @Override
    public void onLocationError(String error) {

    }

    @Override
    public void onSucceed(MyLocationData info) {

    }

    /**
     * Also receives the presenter's failures for sharing and for loading more box points.
     */
    @Override
    public void onError(String errorInfo) {

    }

    @Override
    public void onGetLocationBoxSucceed(AwardBoxPointInfo locationInfo) {

    }

    @Override
    public void onGetLocationBoxError(String error) {

    }

    /**
     * state is true when the presenter measured the box as under 50 m from the user.
     */
    @Override
    public void onMarkerClickLocationInfo(Marker marker, boolean state) {

    }

    @Override
    public void onSuccedOpenBox(OpenBoxInfo data, Marker marker) {

    }

    @Override
    public void onErrorOpenBox(String box, Marker marker) {

    }

    @Override
    public void onSuccedGetAwardRecord(AwardRecordInfo data) {

    }

    @Override
    public void onErrorGetAwardRecord(String errorInfo) {

    }

    @Override
    public void onSucceedAwardCount(AwardCountInfo info) {

    }

    @Override
    public void onErrorAwardCount(String info) {

    }

    @Override
    public void onSucceedShare(ShareAddAwardInfo info) {

    }

    @Override
    public void onSucceedMorePoint(AwardBoxPointInfo info) {

    }
}
