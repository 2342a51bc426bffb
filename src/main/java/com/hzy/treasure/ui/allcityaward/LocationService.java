/*
 * A caller registers one LocationCallback. start then subscribes to the system providers and at
 * once replays the newest cached fix, and stop unsubscribes, shuts down the geocoding thread and
 * drops pending deliveries. Each fix moves from the main-thread listener to dispatch, then to one
 * background thread for reverse geocoding, then back to the main thread. There it reaches the
 * callback only if the service is still started. The mStarted flag makes repeated start or stop
 * calls no-ops and blocks late deliveries.
 */
package com.hzy.treasure.ui.allcityaward;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 定位服务：用系统的 LocationManager 持续定位（GPS 打开时同时使用 GPS 和网络定位），
 * 每次得到位置后在后台线程把它解析成地址，再在主线程交给监听者。
 * 没有定位权限或没有可用的定位方式时不会回调。
 */
public class LocationService {

    /** 两次定位的最短间隔 */
    private static final long MIN_TIME = 3 * 1000;
    /** 位置变化超过这个距离（米）才回调 */
    private static final float MIN_DISTANCE = 5;

    public interface LocationCallback {
        /**
         * @param location 位置
         * @param address  地址，没有解析出来时为空字符串
         */
        void onReceiveLocation(Location location, String address);
    }

    private final Context mContext;
    private final LocationManager mLocationManager;
    /**
     * Bound to the main looper, so callbacks reach the listener on the UI thread whichever thread
     * geocoded them.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * A new single thread is created by each start and shut down by stop; it is null while
     * stopped.
     */
    private ExecutorService mGeocodeExecutor;
    /**
     * Holds one callback at a time; registering another replaces the previous one.
     */
    private LocationCallback mCallback;
    private boolean mStarted;

    /**
     * Only position changes are used; provider status and enable or disable events are ignored.
     */
    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            dispatch(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationService(Context context) {
        // The application context is kept, so the service does not hold on to an activity.
        mContext = context.getApplicationContext();
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerListener(LocationCallback callback) {
        mCallback = callback;
    }

    public void unregisterListener(LocationCallback callback) {
        // Clears only when the same callback is passed, so an old owner cannot remove a newer
        // registration.
        if (mCallback == callback) {
            mCallback = null;
        }
    }

    /**
     * 开始定位
     *
     * @param useGps 是否同时使用 GPS
     */
    public void start(boolean useGps) {
        // A second start while running is ignored, so changing useGps needs a stop first.
        if (mStarted || mLocationManager == null) {
            return;
        }
        mStarted = true;
        mGeocodeExecutor = Executors.newSingleThreadExecutor();
        Location last = null;
        if (useGps) {
            last = requestUpdates(LocationManager.GPS_PROVIDER);
        }
        Location lastNetwork = requestUpdates(LocationManager.NETWORK_PROVIDER);
        // Keeps the newer cached fix by timestamp. If GPS was cached at 1000 ms and network at
        // 5000 ms, network wins. Without a GPS fix, the network one is taken even when it is null.
        if (last == null || (lastNetwork != null && lastNetwork.getTime() > last.getTime())) {
            last = lastNetwork;
        }
        // With no cached fix at all, the caller waits for the first live update.
        if (last != null) {
            dispatch(last);
        }
    }

    /**
     * 停止定位
     */
    public void stop() {
        // A stop without a start does nothing, which also guarantees that mGeocodeExecutor is
        // non-null below.
        if (!mStarted) {
            return;
        }
        mStarted = false;
        try {
            mLocationManager.removeUpdates(mLocationListener);
        } catch (SecurityException ignored) {
            // 没有定位权限时本来就没有注册
        }
        // shutdownNow interrupts a geocode in progress and discards queued ones.
        mGeocodeExecutor.shutdownNow();
        mGeocodeExecutor = null;
        // Removes deliveries already posted, so nothing reaches the callback after stop.
        mHandler.removeCallbacksAndMessages(null);
    }

    /** 注册某种定位方式，返回它最近一次的位置 */
    private Location requestUpdates(String provider) {
        try {
            // Returns null when the device lacks the provider or the user has turned it off.
            if (mLocationManager.getProvider(provider) == null || !mLocationManager.isProviderEnabled(provider)) {
                return null;
            }
            // Updates arrive on the main looper, so dispatch always runs on the main thread.
            mLocationManager.requestLocationUpdates(provider, MIN_TIME, MIN_DISTANCE, mLocationListener,
                    Looper.getMainLooper());
            return mLocationManager.getLastKnownLocation(provider);
        } catch (SecurityException e) {
            return null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private void dispatch(final Location location) {
        // While stopped the executor is null, so this check also guards the execute call below.
        if (!mStarted || location == null) {
            return;
        }
        mGeocodeExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread because Geocoder lookups block on network I/O.
                final String address = getAddress(location);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again because stop or unregisterListener may have run while the
                        // address was being resolved.
                        if (mStarted && mCallback != null) {
                            mCallback.onReceiveLocation(location, address);
                        }
                    }
                });
            }
        });
    }

    /** 把位置解析成 "在xxx附近" */
    private String getAddress(Location location) {
        if (!Geocoder.isPresent()) {
            return "";
        }
        try {
            // Locale.CHINA asks for address text in Chinese.
            Geocoder geocoder = new Geocoder(mContext, Locale.CHINA);
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                // getMaxAddressLineIndex is -1 when the address has no lines, so the feature name
                // is used instead.
                String line = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
                if (line == null) {
                    line = address.getFeatureName();
                }
                if (line != null && line.length() > 0) {
                    // An address line "Main Street 1" becomes "在Main Street 1附近".
                    return "在" + line + "附近";
                }
            }
        } catch (Exception ignored) {
            // 地址解析失败只是不显示地址
        }
        return "";
    }
}
