// Stand-in for the AMap search SDK's com.amap.api.services.route.DrivePath (SDK not served): a
// driving path with its length in metres, duration in seconds, points and steps.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DrivePath {
    private final float distance;
    private final long duration;
    private final List<LatLonPoint> polyline;
    private final List<DriveStep> steps;

    public DrivePath(float distance, long duration, List<LatLonPoint> polyline, List<DriveStep> steps) {
        this.distance = distance;
        this.duration = duration;
        this.polyline = polyline;
        this.steps = steps;
    }

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    public List<DriveStep> getSteps() {
        return steps;
    }
}
