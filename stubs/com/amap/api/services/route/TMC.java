// Stand-in for the AMap search SDK's com.amap.api.services.route.TMC (SDK not served): the traffic
// state of one stretch of a step. No traffic data stands behind the stand-in, so the status is
// "未知" (unknown).
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class TMC {
    private final String status;
    private final List<LatLonPoint> polyline;
    private final int distance;

    public TMC(String status, List<LatLonPoint> polyline, int distance) {
        this.status = status;
        this.polyline = polyline;
        this.distance = distance;
    }

    public String getStatus() {
        return status;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    public int getDistance() {
        return distance;
    }
}
