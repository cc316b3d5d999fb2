/*
 * Base for overlays that draw a route on an AMap. Lines go through addPolyLine, so each drawn
 * Polyline is recorded in allPolyLines, and node markers are kept in stationMarkers. removeFromMap
 * later removes them, together with the start and end markers. The map, points and markers are
 * protected fields that this class never assigns, so they are set from outside it.
 */
package com.pelrovik.taxi.overlayutil;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线图层的基类：保存起终点、节点 marker 和画到地图上的线，负责移除。
 */
public class RouteOverlay {
    protected List<Marker> stationMarkers = new ArrayList<>();
    protected List<Polyline> allPolyLines = new ArrayList<>();
    protected Marker startMarker;
    protected Marker endMarker;
    protected LatLng startPoint;
    protected LatLng endPoint;
    protected AMap mAMap;
    protected Context mContext;
    protected boolean nodeIconVisible = true;

    public RouteOverlay(Context context) {
        mContext = context;
    }

    /**
     * 去掉起终点 marker、节点 marker 和所有线。
     */
    public void removeFromMap() {
        if (startMarker != null) {
            startMarker.remove();
        }
        if (endMarker != null) {
            endMarker.remove();
        }
        for (Marker marker : stationMarkers) {
            marker.remove();
        }
        for (Polyline line : allPolyLines) {
            line.remove();
        }
        // Emptying the lists means a second call, or a later setNodeIconVisibility, no longer
        // touches removed objects.
        stationMarkers.clear();
        allPolyLines.clear();
    }

    protected LatLngBounds getLatLngBounds() {
        // Both points must be set, or the dereference throws NullPointerException. The result is
        // the smallest box holding the two points only, not the whole line; for example,
        // (30.6,104.0) and (30.7,104.1) give exactly that box.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(new LatLng(startPoint.latitude, startPoint.longitude));
        builder.include(new LatLng(endPoint.latitude, endPoint.longitude));
        return builder.build();
    }

    /**
     * 节点 marker 是否显示。
     */
    public void setNodeIconVisibility(boolean visible) {
        // Remembers the choice in nodeIconVisible and applies it at once to every marker already
        // in stationMarkers.
        nodeIconVisible = visible;
        for (Marker marker : stationMarkers) {
            marker.setVisible(visible);
        }
    }

    protected void addPolyLine(PolylineOptions options) {
        // Returns quietly with no options or no map yet. Only lines the map actually returned are
        // kept for removal.
        if (options == null || mAMap == null) {
            return;
        }
        Polyline polyline = mAMap.addPolyline(options);
        if (polyline != null) {
            allPolyLines.add(polyline);
        }
    }

    protected int getDriveColor() {
        // Parsed on each call. #537edc has no alpha part, so the colour is opaque.
        return Color.parseColor("#537edc");
    }

    public float getRouteWidth() {
        // Public and not final, so a subclass can change the width used for its lines.
        return 18f;
    }
}
