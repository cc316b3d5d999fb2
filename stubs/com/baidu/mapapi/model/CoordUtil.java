// Stand-in for the Baidu map SDK's com.baidu.mapapi.model.CoordUtil (SDK not served): projects a
// point to Mercator metres (spherical Mercator, earth radius 6378137 m); the stand-in map measures
// its zoom levels in the same units.
package com.baidu.mapapi.model;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class CoordUtil {
    public static final double EARTH_RADIUS = 6378137.0;

    private CoordUtil() {
    }

    /** x (east) in the longitude slot, y (north) in the latitude slot. */
    public static GeoPoint ll2mc(LatLng p) {
        double lat = Math.max(-85.05, Math.min(85.05, p.latitude));
        double x = EARTH_RADIUS * Math.toRadians(p.longitude);
        double y = EARTH_RADIUS * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2));
        return new GeoPoint(y, x);
    }

    public static LatLng mc2ll(GeoPoint p) {
        double lng = Math.toDegrees(p.getLongitudeE6() / EARTH_RADIUS);
        double lat = Math.toDegrees(2 * Math.atan(Math.exp(p.getLatitudeE6() / EARTH_RADIUS)) - Math.PI / 2);
        return new LatLng(lat, lng);
    }
}
