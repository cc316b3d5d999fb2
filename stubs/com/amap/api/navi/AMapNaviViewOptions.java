// Stand-in for the AMap navigation SDK's com.amap.api.navi.AMapNaviViewOptions (SDK not served):
// keeps the navigation view's display switches.
package com.amap.api.navi;

public class AMapNaviViewOptions {
    private boolean afterRouteAutoGray, autoChangeZoom = true, autoLockCar = true, layoutVisible = true;
    private boolean routeListButtonShow = true;
    private int leaderLineColor;

    public void setAfterRouteAutoGray(boolean enabled) {
        afterRouteAutoGray = enabled;
    }

    public boolean isAfterRouteAutoGray() {
        return afterRouteAutoGray;
    }

    public void setAutoChangeZoom(boolean enabled) {
        autoChangeZoom = enabled;
    }

    public boolean isAutoChangeZoom() {
        return autoChangeZoom;
    }

    public void setAutoLockCar(boolean enabled) {
        autoLockCar = enabled;
    }

    public boolean isAutoLockCar() {
        return autoLockCar;
    }

    public void setLayoutVisible(boolean visible) {
        layoutVisible = visible;
    }

    public boolean isLayoutVisible() {
        return layoutVisible;
    }

    /** The guide line's colour. */
    public void setLeaderLineEnabled(int color) {
        leaderLineColor = color;
    }

    public int getLeaderLineColor() {
        return leaderLineColor;
    }

    public void setRouteListButtonShow(boolean show) {
        routeListButtonShow = show;
    }

    public boolean isRouteListButtonShow() {
        return routeListButtonShow;
    }
}
