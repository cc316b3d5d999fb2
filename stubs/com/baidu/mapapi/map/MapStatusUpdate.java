// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapStatusUpdate (SDK not served): a change
// of the map status, worked out against the map's current status and view size when applied.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    final MapStatus status;
    final LatLngBounds bounds;
    final int width, height;

    MapStatusUpdate(MapStatus status, LatLngBounds bounds, int width, int height) {
        this.status = status;
        this.bounds = bounds;
        this.width = width;
        this.height = height;
    }

    MapStatus apply(BaiduMap map, MapStatus current, int viewWidth, int viewHeight) {
        if (bounds != null) {
            int w = width > 0 ? width : viewWidth, h = height > 0 ? height : viewHeight;
            float zoom = current.zoom;
            if (w > 0 && h > 0) {
                com.baidu.platform.comapi.basestruct.GeoPoint sw = com.baidu.mapapi.model.CoordUtil.ll2mc(bounds.southwest);
                com.baidu.platform.comapi.basestruct.GeoPoint ne = com.baidu.mapapi.model.CoordUtil.ll2mc(bounds.northeast);
                zoom = map.getZoomToBound((int) sw.getLongitudeE6(), (int) ne.getLatitudeE6(), (int) ne.getLongitudeE6(),
                        (int) sw.getLatitudeE6(), w, h);
            }
            return new MapStatus(bounds.getCenter(), zoom, current.targetScreen);
        }
        return new MapStatus(status.target != null ? status.target : current.target,
                Float.isNaN(status.zoom) ? current.zoom : map.clampZoom(status.zoom),
                status.targetScreen != null ? status.targetScreen : current.targetScreen);
    }
}
