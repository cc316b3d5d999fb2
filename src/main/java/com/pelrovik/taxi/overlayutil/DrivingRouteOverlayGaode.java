/*
 * Draws a driving route from a route-search DrivePath onto an AMap map. It draws either one
 * polyline in the drive color or, when traffic segments are present and colorful mode is on, a
 * polyline colored segment by segment by congestion status. Callers supply the path, start, end
 * and through points through a constructor or setDrivePath, optionally adjust width, colorful mode
 * and through-point visibility, then call addToMap. removeFromMap removes what the superclass
 * tracks plus any through-point markers, and getLatLngBounds spans start, end and through points.
 * Two static helpers compute great-circle distance in meters and interpolate a point a given
 * distance along a straight segment.
 */
package com.pelrovik.taxi.overlayutil;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;
import com.pelrovik.taxi.utils.map.gaode.AMapUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于显示一条驾车路线详情的线路图层。
 */

public class DrivingRouteOverlayGaode extends RouteOverlay {
    /**
     * Route to draw; addToMap returns without drawing while it is null.
     */
    private DrivePath drivePath;
    private List<LatLonPoint> throughPoints;
    /**
     * Markers this overlay owns for through points; removeFromMap removes and clears them and
     * setThroughPointIconVisibility toggles them.
     */
    private List<Marker> throughPointMarkers = new ArrayList();
    /**
     * Visibility applied to through-point markers at creation, updated by
     * setThroughPointIconVisibility.
     */
    private boolean throughPointIconVisible = true;
    /**
     * Traffic segments of every step, replaced with a new list on each addToMap call.
     */
    private List<TMC> tmcList;
    private List<LatLng> routePoints;
    /**
     * When true and the path has traffic segments, addToMap draws the congestion-colored line
     * instead of the single-color one.
     */
    private boolean colorfulLine = true;
    private Context context;
    private PolylineOptions singleColorLineOptions;
    /**
     * Width used for both line styles; a width of exactly zero makes addToMap skip drawing.
     */
    private float lineWidth = 25.0F;
    private PolylineOptions colorfulLineOptions;

    /**
     * Only passes the context to the superclass; the context and mAMap fields are not assigned
     * here.
     */
    public DrivingRouteOverlayGaode(Context context) {
        super(context);
    }

    /**
     * Adds one marker per non-null through point at its latitude and longitude, using the current
     * visibility flag, and keeps each marker so it can be removed or toggled later; a null or
     * empty list adds nothing.
     */
    private void addThroughPointMarkers() {
        if (this.throughPoints != null && this.throughPoints.size() > 0) {
            for (int i = 0; i < this.throughPoints.size(); ++i) {
                LatLonPoint latLonPoint = this.throughPoints.get(i);
                if (latLonPoint != null) {
                    Marker marker = this.mAMap.addMarker((new MarkerOptions()).position(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude())).visible(this.throughPointIconVisible).title("途经点"));
                    this.throughPointMarkers.add(marker);
                }
            }
        }

    }

    /**
     * Does nothing when the map is null or the list is null or empty, so colorfulLineOptions then
     * keeps whatever it held before.
     */
    private void buildColorfulLine(List<TMC> tmcs) {
        if (this.mAMap != null) {
            if (tmcs != null && tmcs.size() > 0) {
                this.colorfulLineOptions = null;
                this.colorfulLineOptions = new PolylineOptions();
                this.colorfulLineOptions.width(this.getRouteWidth());
                List<Integer> colorList = new ArrayList();
                // Seeds the line with the first point of the first segment, so that segment's
                // polyline must be non-empty; this point gets the drive color.
                LatLonPoint loction = tmcs.get(0).getPolyline().get(0);
                this.colorfulLineOptions.add(new LatLng[]{AMapUtil.convertToLatLng(loction)});
                colorList.add(this.getDriveColor());

                int i;
                int j;
                for (i = 0; i < tmcs.size(); ++i) {
                    TMC segmentTmc = tmcs.get(i);
                    // Every point added for this segment shares the one color derived from its
                    // status.
                    j = this.getTrafficColor(segmentTmc.getStatus());
                    List<LatLonPoint> tmclatlonpoints = segmentTmc.getPolyline();

                    // Starts at index 1, skipping the first point of every segment; only the first
                    // segment's first point enters the line, through the seeding step above. For
                    // example, segments of 3 and 2 points contribute 1 + 2 + 1 = 4 points.
                    for (int j1 = 1; j1 < tmclatlonpoints.size(); ++j1) {
                        this.colorfulLineOptions.add(new LatLng[]{AMapUtil.convertToLatLng(tmclatlonpoints.get(j1))});
                        colorList.add(j);
                    }
                }

                // Appends one more drive-color entry after all traffic colors, then hands the
                // whole color list to the options.
                i = colorList.size();
                colorList.add(i, this.getDriveColor());
                this.colorfulLineOptions.colorValues(colorList);
            }

        }
    }

    /**
     * Maps four exact status strings to green, yellow, red and a fixed parsed color, and any other
     * string to a second fixed parsed color; a null status throws because equals is called on it.
     */
    private int getTrafficColor(String congestionStatus) {
        if (congestionStatus.equals("畅通")) {
            return Color.GREEN;
        } else if (congestionStatus.equals("缓行")) {
            return Color.YELLOW;
        } else if (congestionStatus.equals("拥堵")) {
            return Color.RED;
        } else {
            return congestionStatus.equals("严重拥堵") ? Color.parseColor("#990033") : Color.parseColor("#537edc");
        }
    }

    /**
     * Starts fresh options with the drive color, no custom texture and the current width; addToMap
     * then appends the route points to them.
     */
    private void buildSingleColorLine() {
        this.singleColorLineOptions = null;
        this.singleColorLineOptions = new PolylineOptions();
        this.singleColorLineOptions.color(this.getDriveColor()).setCustomTexture(null).width(this.getRouteWidth());
    }

    private void addSingleColorLine() {
        this.addPolyLine(this.singleColorLineOptions);
    }

    private void addColorfulLine() {
        this.addPolyLine(this.colorfulLineOptions);
    }

    /**
     * 两坐标之间的距离(单位：米)*
     *
     *
     * @param longitude1 坐标1的经度
     * @param latitude1 坐标1的纬度
     * @param longitude2 坐标2的经度
     * @param latitude2 坐标2的纬度
     * @return 距离：单位为米*
     */
    public static int calculateDistance(double longitude1, double latitude1, double longitude2, double latitude2) {
        // 角度转弧度
        double radLongitude1 = longitude1 * 0.01745329251994329;
        double radLatitude1 = latitude1 * 0.01745329251994329;
        double radLongitude2 = longitude2 * 0.01745329251994329;
        double radLatitude2 = 0.01745329251994329 * latitude2;

        // The sines and cosines place each point on the unit sphere, with longitude and latitude
        // as spherical angles.
        double sinLongitude1 = Math.sin(radLongitude1);
        double sinLatitude1 = Math.sin(radLatitude1);
        double cosLongitude1 = Math.cos(radLongitude1);
        double cosLatitude1 = Math.cos(radLatitude1);
        double sinLongitude2 = Math.sin(radLongitude2);
        double sinLatitude2 = Math.sin(radLatitude2);
        double cosLongitude2 = Math.cos(radLongitude2);
        // Half the chord length is the sine of half the central angle, so its arcsine times the
        // diameter gives the arc length. For two equator points one degree of longitude apart the
        // chord is about 0.017453, half is 0.0087266, and times 12742001.58 gives about 111194.9,
        // truncated by the int cast to 111194.
        double cosLatitude2 = Math.cos(radLatitude2);

        // 两点在单位球上的弦向量
        double[] chord = {cosLongitude1 * cosLatitude1 - cosLongitude2 * cosLatitude2,
                cosLatitude1 * sinLongitude1 - cosLatitude2 * sinLongitude2,
                sinLatitude1 - sinLatitude2};

        // 由弦长求弧长，乘以地球直径
        return (int) (Math.asin(Math.sqrt(chord[0] * chord[0] + chord[1] * chord[1] + chord[2] * chord[2]) / 2.0) * 1.27420015798544E07);
    }

    /**
     * 两坐标之间的距离(单位：米)*
     *
     *
     * @param startLatlng 坐标1的经纬度
     * @param endLatlng 坐标2的经纬度
     * @return 距离：单位为米*
     */
    public static int calculateDistance(LatLng startLatlng, LatLng endLatlng) {
        // Reads longitude before latitude from each LatLng to match the parameter order of the
        // overload above; the result is truncated to whole meters.
        return calculateDistance(startLatlng.longitude, startLatlng.latitude, endLatlng.longitude, endLatlng.latitude);
    }


    /**
     * 通过设置间距，求两点之间的X米的point点。
     *
     * @param startLatlng
     * 第一个经纬度
     * @param endLatlng
     * 第二个经纬度
     * @return 直线上的点。
     */
    public static LatLng getPointForDis(LatLng startLatlng,LatLng endLatlng,double distance) {
        // Ratio of the wanted distance to the truncated straight distance: 500 over 1000 gives
        // 0.5, a point halfway in both latitude and longitude degrees. Identical endpoints give a
        // zero divisor, so the ratio becomes infinite or NaN, and a distance beyond the total
        // lands past the end point.
        double distancePoint = distance / calculateDistance(startLatlng, endLatlng);
        // Interpolates linearly in degrees, not along the great circle used for the distance.
        double deltaX = endLatlng.latitude - startLatlng.latitude;
        double deltaY = endLatlng.longitude - startLatlng.longitude;
        return new LatLng(startLatlng.latitude + (distancePoint * deltaX), startLatlng.longitude + (distancePoint * deltaY));
    }


    public void addToMap() {
        // Runs before the null checks, so the single-color options are reset even when nothing is
        // drawn.
        this.buildSingleColorLine();

        try {
            if (this.mAMap == null) {
                return;
            }

            // Returns without drawing when the width is exactly zero or no path is set.
            if (this.lineWidth == 0.0F || this.drivePath == null) {
                return;
            }
            routePoints = new ArrayList();
            tmcList = new ArrayList();
            // Every step's polyline points go, in order, into both the single-color options and
            // routePoints, and its traffic segments into tmcList; a step whose TMC list is null
            // makes addAll throw, which is caught below.
            List<DriveStep> drivePaths = this.drivePath.getSteps();

            for (DriveStep drivePath : drivePaths) {
                List<LatLonPoint> latLonPoints = drivePath.getPolyline();
                List<TMC> tmcs = drivePath.getTMCs();
                tmcList.addAll(tmcs);

                for (LatLonPoint latLonPoint : latLonPoints) {
                    this.singleColorLineOptions.add(new LatLng[]{this.convertToLatLng(latLonPoint)});
                    routePoints.add(convertToLatLng(latLonPoint));
                }
            }

            // Removes and forgets start and end markers held by the superclass before the new line
            // is added.
            if (this.startMarker != null) {
                this.startMarker.remove();
                this.startMarker = null;
            }

            if (this.endMarker != null) {
                this.endMarker.remove();
                this.endMarker = null;
            }

            // Draws exactly one of the two lines: colorful only if enabled and at least one
            // traffic segment was collected.
            if (colorfulLine && tmcList.size() > 0) {
                buildColorfulLine(tmcList);
                addColorfulLine();
            } else {
                addSingleColorLine();
            }

        } catch (Throwable e) {
            // Any failure, including a null step list, is printed and swallowed, leaving whatever
            // was already added on the map.
            e.printStackTrace();
        }

    }

    /**
     * Builds a new LatLng from the point's latitude and longitude, in that order.
     */
    public LatLng convertToLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    @Override
    protected LatLngBounds getLatLngBounds() {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        // Requires startPoint and endPoint to be set and each through point to be non-null, or
        // building the bounds throws.
        builder.include(new LatLng(this.startPoint.latitude, this.startPoint.longitude));
        builder.include(new LatLng(this.endPoint.latitude, this.endPoint.longitude));
        if (this.throughPoints != null && this.throughPoints.size() > 0) {
            for (int i = 0; i < this.throughPoints.size(); ++i) {
                builder.include(new LatLng(this.throughPoints.get(i).getLatitude(), this.throughPoints.get(i).getLongitude()));
            }
        }

        return builder.build();
    }

    @Override
    public float getRouteWidth() {
        return this.lineWidth;
    }

    @Override
    public void removeFromMap() {
        try {
            // Lets the superclass remove its own items first, then removes each through-point
            // marker and empties the list, so a repeated call removes nothing more here.
            super.removeFromMap();
            if (this.throughPointMarkers != null && this.throughPointMarkers.size() > 0) {
                for (int i = 0; i < this.throughPointMarkers.size(); ++i) {
                    this.throughPointMarkers.get(i).remove();
                }

                this.throughPointMarkers.clear();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public void setDrivePath(DrivePath path, LatLonPoint startPoint, LatLonPoint endPoint, List<LatLonPoint> throughPoints) {
        this.drivePath = path;
        // Only stores the data and converts start and end; nothing is drawn until addToMap.
        this.startPoint = AMapUtil.convertToLatLng(startPoint);
        this.endPoint = AMapUtil.convertToLatLng(endPoint);
        this.throughPoints = throughPoints;
    }

    public void setIsColorfulline(boolean isColorfulLine) {
        this.colorfulLine = isColorfulLine;
    }

    public void setRouteWidth(float width) {
        this.lineWidth = width;
    }

    public void setThroughPointIconVisibility(boolean visibility) {
        try {
            // Stores the flag first so markers created later use it, then applies it to markers
            // already on the map.
            this.throughPointIconVisible = visibility;
            if (this.throughPointMarkers != null && this.throughPointMarkers.size() > 0) {
                for (int i = 0; i < this.throughPointMarkers.size(); ++i) {
                    this.throughPointMarkers.get(i).setVisible(visibility);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * 通过此构造函数创建驾车路线图层。
     *
     * @param context
     *            当前activity。
     * @param amap
     *            地图对象。
     * @param drivePath
     *            数据结果DrivePath对象。
     * @param start
     *            起点坐标。
     * @param end
     *            终点坐标。
     */
    public DrivingRouteOverlayGaode(Context context, AMap amap, DrivePath drivePath,
                                    LatLonPoint start, LatLonPoint end, List<LatLonPoint> throughPoints) {
        // Stores map and route together, so addToMap can draw right after construction.
        super(context);
        this.context = context;
        this.mAMap = amap;
        this.drivePath = drivePath;
        this.startPoint = AMapUtil.convertToLatLng(start);
        this.endPoint = AMapUtil.convertToLatLng(end);
        this.throughPoints = throughPoints;
    }

    /**
     * Sets only context and map; the route must come from setDrivePath before addToMap draws
     * anything.
     */
    public DrivingRouteOverlayGaode(Context context, AMap amap) {
        super(context);
        this.context = context;
        this.mAMap = amap;


    }

}
