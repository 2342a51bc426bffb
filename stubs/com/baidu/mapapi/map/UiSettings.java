/* Stand-in for the Baidu map SDK (not served; its map renderer and location service can't be had here): which
 * gestures the map answers. The map draws nothing and takes no gestures, so there is nothing to switch. */
package com.baidu.mapapi.map;

public class UiSettings {

    UiSettings() {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
    }
}
