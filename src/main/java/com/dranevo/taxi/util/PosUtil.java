/*
 * Converts position strings of the form "first,second" into Baidu LatLng points, reading the first
 * value as longitude and the second as latitude, and measures distances between positions with
 * Baidu's DistanceUtil or with LocationUtil. Parsing uses Double.valueOf, so any non-numeric part
 * throws NumberFormatException.
 */
package com.dranevo.taxi.util;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.dranevo.androidapi.util.LocationUtil;

public class PosUtil {

    public static final String Tag_Pos = ",";

    /**
     * A null or comma-free string gives (0, 0) rather than null, but a string that splits into
     * more than two parts, such as "1,2,3", reaches the array overload and gives null.
     */
    public static LatLng get(String pos) {
        if (pos != null && pos.contains(Tag_Pos)) {
            return get(pos.split(Tag_Pos));
        }
        return new LatLng(0.0, 0.0);
    }

    public static int getDistance(String pos, LatLng target) {
        // The cast to int drops the fractional part, so 12.9 becomes 12.
        return (int) DistanceUtil.getDistance(PosUtil.get(pos), target);
    }

    public static int getDistance(String[] pos, LatLng target) {
        // Both points are passed in string order, and the target's longitude goes before its
        // latitude to match that order.
        return LocationUtil.getDistance(Double.valueOf(pos[0]), Double.valueOf(pos[1]),
                target.longitude, target.latitude);
    }

    public static int getDistance(String[] start, String[] end) {
        return LocationUtil.getDistance(Double.valueOf(start[0]), Double.valueOf(start[1]),
                Double.valueOf(end[0]), Double.valueOf(end[1]));
    }

    public static int getDistance(double[] start, double[] end) {
        return LocationUtil.getDistance(start[0], start[1], end[0], end[1]);
    }

    public static LatLng get(String[] pos) {
        if (pos != null && pos.length == 2) {
            // Index 1 is the latitude and index 0 the longitude, so "116.4,39.9" gives latitude
            // 39.9 and longitude 116.4.
            return new LatLng(Double.valueOf(pos[1]), Double.valueOf(pos[0]));
        }
        return null;
    }

    public static LatLng get(double latitude, double longitude) {
        return new LatLng(latitude, longitude);
    }
}
