// Stand-in for the AMap SDK's com.amap.api.maps.model.ArcOptions (SDK not served): an arc through
// a start, a middle and an end point.
package com.amap.api.maps.model;

public final class ArcOptions {
    private LatLng start, passed, end;
    private float strokeWidth = 10;
    private int strokeColor = 0xff000000;

    public ArcOptions point(LatLng start, LatLng passed, LatLng end) {
        this.start = start;
        this.passed = passed;
        this.end = end;
        return this;
    }

    public ArcOptions strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }

    public ArcOptions strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public LatLng getStart() {
        return start;
    }

    public LatLng getPassed() {
        return passed;
    }

    public LatLng getEnd() {
        return end;
    }
}
