/* Stand-in for the Baidu map SDK (not served; its map renderer and location service can't be had here): the
 * options an overlay is added to the map with. */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay createOverlay(BaiduMap map);
}
