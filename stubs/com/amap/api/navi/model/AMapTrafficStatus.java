// Stand-in for the AMap navigation SDK's com.amap.api.navi.model.AMapTrafficStatus (SDK not
// served): the traffic state over a length of the path; status 0 is unknown (no traffic data here).
package com.amap.api.navi.model;

public class AMapTrafficStatus {
    private final int length;
    private final int status;

    public AMapTrafficStatus(int length, int status) {
        this.length = length;
        this.status = status;
    }

    public int getLength() {
        return length;
    }

    public int getStatus() {
        return status;
    }
}
