// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BaiduMap (SDK not served; no tiles are
// drawn): the state of one map view. It keeps the overlays, map status, my-location settings and
// data, and UI settings the code sets and gives them back. Status changes (set, animate, or a drag
// on the view) call the status-change listener; the loaded callback is called once the view is laid
// out; a tap calls the marker-click listeners (each one set is kept, in order, until one takes the
// tap) for a marker under it, else the map-click listener
// with the tapped point. Zoom levels use Mercator metres: one pixel is 2^(18 - zoom) metres.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.CoordUtil;
import com.baidu.mapapi.model.LatLng;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Nothing is drawn, so the my-location data, configuration, layer order and layer clickability are
 * only stored, and the POI-click callback is never called, whereas the SDK draws the location
 * marker and reports taps on POI labels. Every status update, animated ones included, takes effect
 * at once and calls start, change and finish synchronously within the call, where the SDK animates
 * and reports changes while the animation runs. A tap hits the visible marker whose position lies
 * nearest within the radius, rather than testing the area of the marker's icon.
 */
public class BaiduMap {
    static final float MIN_ZOOM = 4f, MAX_ZOOM = 21f;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPolylineClickListener {
        boolean onPolylineClick(Polyline polyline);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        default void onMapStatusChangeStart(MapStatus status, int reason) {
        }

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final MapView view;
    private final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12f, null);
    private boolean myLocationEnabled, loaded, locationLayerOnTop;
    private MyLocationConfiguration locationConfiguration;
    private MyLocationData locationData;
    private final List<MapLayer> unclickableLayers = new ArrayList<>();
    private OnMapLoadedCallback loadedCallback;
    private OnMapClickListener mapClickListener;
    private final List<OnMarkerClickListener> markerClickListeners = new ArrayList<>();
    private OnMapStatusChangeListener statusChangeListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Overlay addOverlay(OverlayOptions options) {
        if (options == null) return null;
        Overlay overlay = options.create();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        if (options != null) for (OverlayOptions o : options) added.add(addOverlay(o));
        return added;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }

    public List<Overlay> getOverlays() {
        return new ArrayList<>(overlays);
    }

    public List<Marker> getMarkers() {
        List<Marker> markers = new ArrayList<>();
        for (Overlay o : overlays) if (o instanceof Marker) markers.add((Marker) o);
        return markers;
    }

    public void clear() {
        for (Overlay o : overlays) o.map = null;
        overlays.clear();
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public float getMinZoomLevel() {
        return MIN_ZOOM;
    }

    float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    /** The zoom at which the Mercator box (left, top, right, bottom) fills width x height pixels. */
    public float getZoomToBound(int left, int top, int right, int bottom, int width, int height) {
        double metresPerPixel = Math.max(Math.abs(right - left) / (double) Math.max(1, width),
                Math.abs(bottom - top) / (double) Math.max(1, height));
        if (metresPerPixel <= 0) return MAX_ZOOM;
        return clampZoom((float) (18 - Math.log(metresPerPixel) / Math.log(2)));
    }

    public void setMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    public void animateMapStatus(MapStatusUpdate update, int durationMs) {
        changeStatus(update);
    }

    private void changeStatus(MapStatusUpdate update) {
        if (update == null) return;
        MapStatus next = update.apply(this, status, view.getWidth(), view.getHeight());
        if (statusChangeListener != null) statusChangeListener.onMapStatusChangeStart(status);
        status = next;
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChange(status);
            statusChangeListener.onMapStatusChangeFinish(status);
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        locationConfiguration = configuration;
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        setMyLocationConfiguration(configuration);
    }

    public MyLocationConfiguration getLocationConfiguration() {
        return locationConfiguration;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public void changeLocationLayerOrder(boolean onTop) {
        locationLayerOnTop = onTop;
    }

    public void setLayerClickable(MapLayer layer, boolean clickable) {
        unclickableLayers.remove(layer);
        if (!clickable) unclickableLayers.add(layer);
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (loaded && callback != null) mainHandler.post(callback::onMapLoaded);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        if (listener != null && !markerClickListeners.contains(listener)) markerClickListeners.add(listener);
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    void onLaidOut() {
        if (loaded) return;
        loaded = true;
        if (loadedCallback != null) loadedCallback.onMapLoaded();
    }

    private double metresPerPixel() {
        return Math.pow(2, 18 - status.zoom);
    }

    private Point centreOnScreen() {
        return status.targetScreen != null ? status.targetScreen : new Point(view.getWidth() / 2, view.getHeight() / 2);
    }

    float[] toScreen(LatLng p) {
        GeoPoint c = CoordUtil.ll2mc(status.target), q = CoordUtil.ll2mc(p);
        Point s = centreOnScreen();
        double scale = metresPerPixel();
        return new float[]{(float) (s.x + (q.getLongitudeE6() - c.getLongitudeE6()) / scale),
                (float) (s.y - (q.getLatitudeE6() - c.getLatitudeE6()) / scale)};
    }

    LatLng fromScreen(float x, float y) {
        GeoPoint c = CoordUtil.ll2mc(status.target);
        Point s = centreOnScreen();
        double scale = metresPerPixel();
        return CoordUtil.mc2ll(new GeoPoint(c.getLatitudeE6() - (y - s.y) * scale, c.getLongitudeE6() + (x - s.x) * scale));
    }

    /** A drag by (dx, dy) pixels moves the centre the other way. */
    void onDrag(float dx, float dy, boolean first) {
        if (statusChangeListener != null && first) statusChangeListener.onMapStatusChangeStart(status);
        Point s = centreOnScreen();
        status = new MapStatus(fromScreen(s.x - dx, s.y - dy), status.zoom, status.targetScreen);
        if (statusChangeListener != null) statusChangeListener.onMapStatusChange(status);
    }

    void onDragEnd() {
        if (statusChangeListener != null) statusChangeListener.onMapStatusChangeFinish(status);
    }

    void onTap(float x, float y, float radius) {
        Marker hit = null;
        double best = radius * radius;
        for (Marker m : getMarkers()) {
            if (!m.isVisible() || m.getPosition() == null) continue;
            float[] p = toScreen(m.getPosition());
            double d = (p[0] - x) * (p[0] - x) + (p[1] - y) * (p[1] - y);
            if (d <= best) {
                best = d;
                hit = m;
            }
        }
        if (hit != null) for (OnMarkerClickListener l : new ArrayList<>(markerClickListeners)) if (l.onMarkerClick(hit)) return;
        if (hit == null && mapClickListener != null) mapClickListener.onMapClick(fromScreen(x, y));
    }
}
