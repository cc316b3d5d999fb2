/*
 * Copies the latitude and longitude of a search-result point into a new map coordinate.
 */
package com.pelrovik.taxi.utils.map.gaode;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * 搜索结果的坐标 LatLonPoint 与地图坐标 LatLng 之间的转换。
 */
public class AMapUtil {

    public static LatLng convertToLatLng(LatLonPoint latLonPoint) {
        // A null point throws NullPointerException.
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }
}
