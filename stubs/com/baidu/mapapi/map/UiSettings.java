// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.UiSettings (SDK not served): keeps the map's
// gesture switches.
package com.baidu.mapapi.map;

/**
 * Only records each gesture switch; unlike the SDK's UiSettings, changing one affects no map
 * gestures.
 */
public final class UiSettings {
    private boolean enlargeCenterWithDoubleClick, overlookingGestures = true, rotateGestures = true;
    private boolean zoomGestures = true;

    public void setEnlargeCenterWithDoubleClickEnable(boolean enabled) {
        enlargeCenterWithDoubleClick = enabled;
    }

    public boolean isEnlargeCenterWithDoubleClickEnable() {
        return enlargeCenterWithDoubleClick;
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
        overlookingGestures = enabled;
    }

    public boolean isOverlookingGesturesEnabled() {
        return overlookingGestures;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGestures;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
    }

    public boolean isZoomGesturesEnabled() {
        return zoomGestures;
    }
}
