// Stand-in for the Baidu map SDK's com.baidu.platform.comapi.basestruct.GeoPoint (SDK not served):
// a projected point; CoordUtil.ll2mc puts Mercator metres in it (north in the latitude slot, east
// in the longitude slot).
package com.baidu.platform.comapi.basestruct;

public class GeoPoint {
    private double latitudeE6;
    private double longitudeE6;

    public GeoPoint(double latitudeE6, double longitudeE6) {
        this.latitudeE6 = latitudeE6;
        this.longitudeE6 = longitudeE6;
    }

    public double getLatitudeE6() {
        return latitudeE6;
    }

    public void setLatitudeE6(double latitudeE6) {
        this.latitudeE6 = latitudeE6;
    }

    public double getLongitudeE6() {
        return longitudeE6;
    }

    public void setLongitudeE6(double longitudeE6) {
        this.longitudeE6 = longitudeE6;
    }
}
