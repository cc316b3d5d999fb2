// Stand-in for the AMap SDK's com.amap.api.maps.CameraUpdate (SDK not served): a camera move,
// turned into a CameraPosition against the map view's size when applied.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/**
 * Holds a camera move as plain fields and turns it into a position only when the map applies it. A
 * bounds move centres on the bounds at the Mercator zoom that fits, limited to 3–19, or keeps the
 * current zoom when the padding leaves no room.
 */
public final class CameraUpdate {
    final LatLng target;
    final float zoom;
    final LatLngBounds bounds;
    final int width, height, left, right, top, bottom;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int width, int height,
                 int left, int right, int top, int bottom) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.width = width;
        this.height = height;
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    CameraPosition apply(CameraPosition current, int viewWidth, int viewHeight) {
        if (bounds == null) return new CameraPosition(target, zoom);
        int w = (width > 0 ? width : viewWidth) - left - right;
        int h = (height > 0 ? height : viewHeight) - top - bottom;
        float z = current.zoom;
        if (w > 0 && h > 0) z = zoomToFit(bounds, w, h);
        return new CameraPosition(bounds.getCenter(), z);
    }

    /** Web-Mercator zoom at which the bounds fill w x h pixels of 256-pixel tiles. */
    static float zoomToFit(LatLngBounds b, int w, int h) {
        double dx = (b.northeast.longitude - b.southwest.longitude) / 360.0;
        double dy = Math.abs(mercatorY(b.northeast.latitude) - mercatorY(b.southwest.latitude));
        double zx = dx > 0 ? Math.log(w / (256 * dx)) / Math.log(2) : AMap.MAX_ZOOM;
        double zy = dy > 0 ? Math.log(h / (256 * dy)) / Math.log(2) : AMap.MAX_ZOOM;
        return (float) Math.max(AMap.MIN_ZOOM, Math.min(AMap.MAX_ZOOM, Math.min(zx, zy)));
    }

    static double mercatorY(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, lat))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }
}
