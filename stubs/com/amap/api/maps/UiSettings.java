// Stand-in for the AMap SDK's com.amap.api.maps.UiSettings (SDK not served): keeps the map's
// control and gesture switches.
package com.amap.api.maps;

/**
 * The switches are only stored here; the SDK applies them to the drawn map's controls and
 * gestures.
 */
public final class UiSettings {
    private int logoPosition;
    private boolean rotateGestures = true, scaleControls = true, zoomControls = true;

    public void setLogoPosition(int position) {
        logoPosition = position;
    }

    public int getLogoPosition() {
        return logoPosition;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGestures;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControls = enabled;
    }

    public boolean isScaleControlsEnabled() {
        return scaleControls;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControls;
    }
}
