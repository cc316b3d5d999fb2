/*
 * Turns a driving route into marker and polyline options for OverlayManager to put on the map.
 * setData stores the line, and getOverlayOptions builds new options from it on each call through
 * RouteOverlays.options, which BikingRouteOverlay also uses. A subclass can override
 * getStartMarker, getTerminalMarker and getLineColor.
 */
package com.dranevo.taxi.baidu.overlayutil;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteStep;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.dranevo.taxi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a driving route on the Baidu map: a marker at the start and at the end, and the route as
 * one line through the way points of all its steps. Subclasses may change the two markers.
 */
public class DrivingRouteOverlay extends OverlayManager {
    private DrivingRouteLine routeLine;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(DrivingRouteLine line) {
        this.routeLine = line;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        return RouteOverlays.options(routeLine, getStartMarker(), getTerminalMarker(), getLineColor());
    }

    public BitmapDescriptor getStartMarker() {
        return BitmapDescriptorFactory.fromResource(R.drawable.icon_map_add);
    }

    public BitmapDescriptor getTerminalMarker() {
        return BitmapDescriptorFactory.fromResource(R.drawable.icon_map_end);
    }

    public int getLineColor() {
        // Blue at alpha 200 of 255.
        return Color.argb(200, 58, 153, 255);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        return false;
    }

    /** Options of a route: start and end markers and the line, shared by the route overlays. */
    static final class RouteOverlays {
        private static final int LINE_WIDTH = 10;

        private RouteOverlays() {
        }

        /**
         * Takes any RouteLine, so driving and cycling lines go through the same code.
         */
        static List<OverlayOptions> options(com.baidu.mapapi.search.core.RouteLine<? extends RouteStep> line,
                                            BitmapDescriptor start, BitmapDescriptor end, int color) {
            List<OverlayOptions> options = new ArrayList<>();
            if (line == null) {
                // No line gives an empty list, so nothing is drawn.
                return options;
            }
            // A start or end without a location is left out, and the other parts are still drawn.
            if (line.getStarting() != null && line.getStarting().getLocation() != null) {
                // zIndex 10 puts the markers above the route line, which uses zIndex 0.
                options.add(new MarkerOptions().position(line.getStarting().getLocation()).icon(start).zIndex(10));
            }
            if (line.getTerminal() != null && line.getTerminal().getLocation() != null) {
                options.add(new MarkerOptions().position(line.getTerminal().getLocation()).icon(end).zIndex(10));
            }
            // The way points of all steps are joined in step order into one line; steps without
            // points are skipped.
            List<LatLng> points = new ArrayList<>();
            if (line.getAllStep() != null) {
                for (RouteStep step : line.getAllStep()) {
                    if (step.getWayPoints() != null) {
                        points.addAll(step.getWayPoints());
                    }
                }
            }
            // A polyline needs at least two points, so a route with fewer gets only its markers.
            if (points.size() >= 2) {
                options.add(new PolylineOptions().points(points).width(LINE_WIDTH).color(color).zIndex(0));
            }
            return options;
        }
    }
}
