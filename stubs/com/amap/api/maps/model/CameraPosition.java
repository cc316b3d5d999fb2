// Stand-in for the AMap SDK's com.amap.api.maps.model.CameraPosition (SDK not served): the map's
// centre and zoom level.
package com.amap.api.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
