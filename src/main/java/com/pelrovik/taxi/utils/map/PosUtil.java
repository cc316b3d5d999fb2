/*
 * Parses "longitude,latitude" text into LatLng, which takes latitude first.
 */
package com.pelrovik.taxi.utils.map;

import com.amap.api.maps.model.LatLng;

public class PosUtil {
    public static final String Tag_Pos = ",";

    public static LatLng get(String pos) {

        if (pos != null && pos.contains(Tag_Pos)) {
            // Example: "116.4,39.9" gives LatLng(39.9, 116.4). Three parts give null, and a
            // missing comma gives (0, 0).
            return get(pos.split(Tag_Pos));

        }
        return new LatLng(0, 0);
    }

    /**
     * @param pos 经度、纬度
     */
    public static LatLng get(String[] pos) {
        if (pos != null && pos.length == 2){
            // Double.valueOf throws NumberFormatException for a part that is not a number.
            return new LatLng(Double.valueOf(pos[1]), Double.valueOf(pos[0]));
        }
        return null;
    }

    public static LatLng get(double lat, double lng) {
        return new LatLng(lat, lng);
    }
}
