// Stand-in for the AMap search SDK's com.amap.api.services.route.DriveStep (SDK not served): one
// leg of a driving path, its points, length and traffic stretches.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DriveStep {
    private final List<LatLonPoint> polyline;
    private final float distance;
    private final float duration;
    private final List<TMC> tmcs;

    public DriveStep(List<LatLonPoint> polyline, float distance, float duration, List<TMC> tmcs) {
        this.polyline = polyline;
        this.distance = distance;
        this.duration = duration;
        this.tmcs = tmcs;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    public float getDistance() {
        return distance;
    }

    public float getDuration() {
        return duration;
    }

    public List<TMC> getTMCs() {
        return tmcs;
    }
}
