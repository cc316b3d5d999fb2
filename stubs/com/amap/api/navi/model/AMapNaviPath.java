// Stand-in for the AMap navigation SDK's com.amap.api.navi.model.AMapNaviPath (SDK not served): a
// calculated navigation path: total length (m), time (s), strategy, points and steps.
package com.amap.api.navi.model;

import java.util.List;

public class AMapNaviPath {
    private final int allLength;
    private final int allTime;
    private final int routeType;
    private final List<NaviLatLng> coordList;
    private final List<AMapNaviStep> steps;

    public AMapNaviPath(int allLength, int allTime, int routeType, List<NaviLatLng> coordList, List<AMapNaviStep> steps) {
        this.allLength = allLength;
        this.allTime = allTime;
        this.routeType = routeType;
        this.coordList = coordList;
        this.steps = steps;
    }

    public int getAllLength() {
        return allLength;
    }

    public int getAllTime() {
        return allTime;
    }

    public int getRouteType() {
        return routeType;
    }

    public List<NaviLatLng> getCoordList() {
        return coordList;
    }

    public List<AMapNaviStep> getSteps() {
        return steps;
    }
}
