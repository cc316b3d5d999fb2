package com.dranevo.taxi.baidu.clusterutil.clustering;

import com.baidu.mapapi.map.Marker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The markers a ClusterManager has put on the map for single items.
 */
public class MarkerManager {

    /** A set of markers that are shown and removed together. */
    public static class MarkerCollection {
        private final List<Marker> markers = new ArrayList<>();

        void add(Marker marker) {
            markers.add(marker);
        }

        void clear() {
            for (Marker marker : markers) {
                marker.remove();
            }
            markers.clear();
        }

        public Collection<Marker> getMarkers() {
            return Collections.unmodifiableList(markers);
        }
    }
}
