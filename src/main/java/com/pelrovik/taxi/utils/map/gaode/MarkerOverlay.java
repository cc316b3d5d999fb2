/*
 * Keeps a list of points and a titled centre marker on an AMap and moves the camera to frame them.
 * The constructors copy the points and place the centre marker at once, but markers for the points
 * appear only through addToMap or addPoint, each tagged with its index in the list. The zoom
 * methods hide the centre marker and fit the camera to the points' bounds with different paddings,
 * and removeFromMap takes the markers and the centre marker off the map.
 */
package com.pelrovik.taxi.utils.map.gaode;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.pelrovik.taxi.utils.map.CommonMapUtil;

import java.util.ArrayList;
import java.util.List;

public class MarkerOverlay {
    private AMap map;
    private List<LatLng> points = new ArrayList<>();
    private ArrayList<Marker> markers = new ArrayList<>();
    private LatLng centerPoint;
    private Marker centerMarker;

    /**
     * The centre is computed from the caller's points before they are copied into the overlay.
     */
    public MarkerOverlay(AMap map, List<LatLng> points) {
        this.map = map;
        centerPoint = CommonMapUtil.getPointCenter(points);
        this.addPoints(points);
        this.addCenterMarker();
    }


    public MarkerOverlay(AMap map, List<LatLng> points, LatLng centerPoint) {
        this.map = map;
        this.centerPoint = centerPoint;
        this.addPoints(points);
        this.addCenterMarker();
    }

    private LatLngBounds buildBounds(List<LatLng> points) {
        LatLngBounds.Builder latlngBounds = LatLngBounds.builder();
        for (int i = 0; i < points.size(); i++) {
            LatLng point = points.get(i);
            latlngBounds.include(point);
        }
        return latlngBounds.build();
    }

    /**
     * The centre only gates the loop and is not added itself, so the bounds cover just the points;
     * with a null centre no point is included.
     */
    private LatLngBounds buildBoundsWithCenter(LatLng centerPoint, List<LatLng> points) {
        LatLngBounds.Builder latlngBounds = LatLngBounds.builder();
        if (centerPoint != null) {
            for (int i = 0; i < points.size(); i++) {
                LatLng point = points.get(i);
                latlngBounds.include(point);
            }
        }
        return latlngBounds.build();
    }

    /**
     * Replaces the centerMarker reference with a new marker at centerPoint and opens its info
     * window right away.
     */
    private void addCenterMarker() {
        centerMarker = map.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .position(centerPoint)
                .title("中心点"));
        centerMarker.showInfoWindow();
    }

    /**
     * A null or empty list adds nothing. Points go into the overlay's own list, so later changes
     * to the caller's list do not reach it.
     */
    private void addPoints(List<LatLng> points) {
        if (points != null && points.size() > 0) {
            for (LatLng point : points) {
                this.points.add(point);
            }
        }
    }

    public void addPoint(LatLng point) {
        points.add(point);
        Marker marker = map.addMarker(new MarkerOptions()
                .position(point)
                .icon(BitmapDescriptorFactory
                        .defaultMarker(330.0f)));
        // The tag is the new point's index, the same scheme addToMap uses.
        marker.setObject(points.size() - 1);
        markers.add(marker);
    }

    /**
     * An error while adding stops the loop and is printed; markers already added stay on the map
     * and in the markers list.
     */
    public void addToMap() {
        try {
            for (int i = 0; i < points.size(); i++) {
                LatLng point = points.get(i);
                Marker marker = map.addMarker(new MarkerOptions()
                        .position(point)
                        .icon(BitmapDescriptorFactory
                                .defaultMarker(BitmapDescriptorFactory.HUE_RED)));
                marker.setObject(i);
                markers.add(marker);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void removeFromMap() {

        for (Marker mark : markers) {
            mark.remove();
        }
        // Every constructor creates the centre marker, so centerMarker is set here.
        centerMarker.remove();

    }

    /**
     * Recreates the center marker, then moves and shows it.
     */
    public void setCenterPoint(LatLng centerPoint) {
        // The old centre marker is removed first so only one centre marker stays on the map.
        this.centerPoint = centerPoint;
        if (centerMarker != null) {
            centerMarker.remove();
        }
        addCenterMarker();
        centerMarker.setPosition(centerPoint);
        centerMarker.setVisible(true);
        centerMarker.showInfoWindow();
    }

    public void zoomToSpan() {
        if (points != null && points.size() > 0) {
            if (map == null) {
                return;
            }
            // Uses a fixed padding of 250; the centre marker stays hidden until setCenterPoint
            // shows it again.
            centerMarker.setVisible(false);
            LatLngBounds bounds = buildBounds(points);
            map.moveCamera(CameraUpdateFactory
                    .newLatLngBounds(bounds, 250));
        }
    }

    public void zoomToSpanWithCenter(int paddingLeft, int paddingRight, int paddingBottom) {
        if (points != null && points.size() > 0 && map != null && centerPoint != null) {
            centerMarker.setVisible(false);
            LatLngBounds bounds = buildBoundsWithCenter(centerPoint, points);
            map.moveCamera(CameraUpdateFactory
                    .newLatLngBoundsRect(bounds, paddingLeft, paddingRight, paddingLeft, paddingBottom));
        }
    }


    /**
     * 屏幕平中展示
     */
    public void zoomToSpanWithCenterRect(int paddingLeft, int paddingRight) {
        // Passes paddingLeft for the first two arguments and paddingRight for the last two.
        zoomToSpanWithCenterRect(paddingLeft,paddingLeft,paddingRight,paddingRight);
    }
    /**
     * 屏幕平中展示
     */
    public void zoomToSpanWithCenterRect(int paddingLeft,int paddingRight, int paddingBottom) {
        // Passes paddingLeft again as the second argument.
        zoomToSpanWithCenterRect(paddingLeft, paddingLeft, paddingRight, paddingBottom);
    }
    /**
     * 屏幕平中展示
     */
    public void zoomToSpanWithCenterRect(int paddingLeft,int paddingTop, int paddingRight, int paddingBottom) {
        if (points != null && points.size() > 0 && map != null && centerPoint != null) {
            centerMarker.setVisible(false);
            LatLngBounds bounds = buildBoundsWithCenter(centerPoint, points);
            map.moveCamera(CameraUpdateFactory
                    .newLatLngBoundsRect(bounds, paddingLeft,paddingTop, paddingRight, paddingBottom));
        }
    }

  /**
     * 屏幕平中展示
     */
    public void zoomToSpanWithCenter() {
        // Same check as the other centre-based zooms, with a fixed padding of 50.
        if (points != null && points.size() > 0 && map != null && centerPoint != null) {
            centerMarker.setVisible(false);
            LatLngBounds bounds = buildBoundsWithCenter(centerPoint, points);
            map.moveCamera(CameraUpdateFactory
                    .newLatLngBounds(bounds, 50));
        }
    }


}
