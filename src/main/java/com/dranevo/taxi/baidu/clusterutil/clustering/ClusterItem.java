package com.dranevo.taxi.baidu.clusterutil.clustering;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

/**
 * One point that ClusterManager places on the map, alone or inside a cluster.
 */
public interface ClusterItem {

    LatLng getPosition();

    /** Icon of the point when it is shown alone. */
    BitmapDescriptor getBitmapDescriptor();

    /** Options whose extra info the point's own marker carries; none by default. */
    default MarkerOptions getMarkerOptions() {
        return null;
    }
}
