// Stand-in for the AMap SDK's com.amap.api.maps.model.MyLocationStyle (SDK not served): how the
// map shows the device position; the stand-in map keeps it and reads its interval and type.
package com.amap.api.maps.model;

public final class MyLocationStyle {
    private long interval = 1000;
    private int myLocationType;
    private int radiusFillColor;
    private boolean showMyLocation = true;

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        this.showMyLocation = show;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public int getMyLocationType() {
        return myLocationType;
    }

    public int getRadiusFillColor() {
        return radiusFillColor;
    }

    public boolean isMyLocationShowing() {
        return showMyLocation;
    }
}
