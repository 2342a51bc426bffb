/*
 * Static checks of device state through system services: whether an active network is connected,
 * and whether the GPS provider is enabled. Each check returns false when its service is
 * unavailable.
 */
package com.hzy.treasure.utils;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 手机状态检查：网络是否连接、GPS 是否打开
 */
public class CheckUtils {

    /**
     * 当前是否有可用的网络连接
     */
    public static boolean checkMobileConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the info is null, which counts as not connected. A network that
        // is still connecting also returns false.
        return info != null && info.isConnected();
    }

    /**
     * GPS 定位是否打开
     */
    public static boolean checkGPSState(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked. Network-based location being on does not make this
        // true.
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
