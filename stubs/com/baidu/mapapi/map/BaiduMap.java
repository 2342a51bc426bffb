/* Stand-in for the Baidu map SDK (not served; its map renderer and location service can't be had here): the map of
 * a MapView. It draws nothing; it keeps what is put on it (markers, the user's location and how it is shown, the
 * centre and zoom level) so that the screen's state can be read back. */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private MapStatus mapStatus = new MapStatus.Builder().build();
    private boolean myLocationEnabled;
    private MyLocationConfiguration locationConfiguration;
    private MyLocationData locationData;
    private OnMarkerClickListener onMarkerClickListener;

    BaiduMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /** 名字照 SDK 原样（Configeration） */
    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        locationConfiguration = configuration;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    /** 没有动画可放，直接移到新的中心和缩放级别 */
    public void animateMapStatus(MapStatusUpdate update) {
        if (update != null) {
            mapStatus = update.applyTo(mapStatus);
        }
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay(this);
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    /** 地图上的标注，按加上的先后 */
    public List<Marker> getMarkers() {
        List<Marker> markers = new ArrayList<>();
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker) {
                markers.add((Marker) overlay);
            }
        }
        return markers;
    }

    /** 用户点了地图上的一个标注：交给设置的 OnMarkerClickListener，返回它是否处理了 */
    public boolean performMarkerClick(Marker marker) {
        return overlays.contains(marker) && onMarkerClickListener != null
                && onMarkerClickListener.onMarkerClick(marker);
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }

    /** 没有弹出过信息窗 */
    public void hideInfoWindow() {
    }

    void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
    }
}
