/*
 * Builds the map options of a cycling route through the shared
 * DrivingRouteOverlay.RouteOverlays.options with a green line, so it is drawn the same way as a
 * driving route. setData supplies the line; without one the options list is empty.
 */
package com.dranevo.taxi.baidu.overlayutil;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.search.route.BikingRouteLine;
import com.dranevo.taxi.R;

import java.util.List;

/**
 * Draws a cycling route on the Baidu map: start and end markers and the route line.
 */
public class BikingRouteOverlay extends OverlayManager {
    private BikingRouteLine routeLine;

    public BikingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(BikingRouteLine line) {
        this.routeLine = line;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        // Alpha 200 of 255 makes the line slightly see-through.
        return DrivingRouteOverlay.RouteOverlays.options(routeLine, getStartMarker(), getTerminalMarker(),
                Color.argb(200, 0, 170, 110));
    }

    public BitmapDescriptor getStartMarker() {
        return BitmapDescriptorFactory.fromResource(R.drawable.icon_map_add);
    }

    public BitmapDescriptor getTerminalMarker() {
        return BitmapDescriptorFactory.fromResource(R.drawable.icon_map_end);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves marker and line taps to other handlers.
        return false;
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        return false;
    }
}
