/* Stand-in for the Baidu map SDK (not served; its map renderer and location service can't be had here): the view
 * that shows a BaiduMap. Here it is an empty FrameLayout (usable from layouts) holding its map's state. */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** 不画比例尺 */
    public void showScaleControl(boolean show) {
    }

    /** 不画缩放按钮 */
    public void showZoomControls(boolean show) {
    }

    /** 没有渲染线程要恢复 */
    public void onResume() {
    }

    /** 没有渲染线程要暂停 */
    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }
}
