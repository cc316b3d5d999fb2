/*
 * Asks for a trip distance from a start point to an end point through optional waypoints, each
 * given as a LocationBean.
 */
package com.lh.baseutil.entity.request.order;

import java.util.List;

public class TripDistanceRequest {
    private LocationBean end_location;//结束经纬度
    private LocationBean start_location;//起始经纬度
    /**
     * Holds the caller's list without copying; it is null until setWay_points is called.
     */
    private List<LocationBean> way_points ;

    public LocationBean getEnd_location() {
        return end_location;
    }

    public LocationBean getStart_location() {
        return start_location;
    }

    public List<LocationBean> getWay_points() {
        return way_points;
    }

    public void setEnd_location(LocationBean end_location) {
        this.end_location = end_location;
    }

    public void setStart_location(LocationBean start_location) {
        this.start_location = start_location;
    }

    public void setWay_points(List<LocationBean> way_points) {
        this.way_points = way_points;
    }
}
