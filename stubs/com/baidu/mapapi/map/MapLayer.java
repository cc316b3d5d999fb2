// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapLayer (SDK not served): the map's
// layers whose clickability can be switched.
package com.baidu.mapapi.map;

public enum MapLayer {
    MAP_LAYER_OVERLAY, MAP_LAYER_LOCATION, MAP_LAYER_INDOOR_POI, MAP_LAYER_POI
}
