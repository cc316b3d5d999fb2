// Stand-in for the AMap SDK's com.amap.api.maps.AMap (SDK not served; no tiles are drawn): the
// state of one map view. It keeps the markers, lines, arcs, texts, camera, my-location settings and
// UI settings the code sets and gives them back; camera moves call the camera-change listener, the
// loaded listener is called once the view is laid out, and a tap on a marker calls the marker-click
// listener.
package com.amap.api.maps;

import com.amap.api.maps.model.ArcOptions;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.TextOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    static final float MIN_ZOOM = 3f, MAX_ZOOM = 19f;

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    private final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<ArcOptions> arcs = new ArrayList<>();
    private final List<TextOptions> texts = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f);
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle;
    private int renderMode;
    private boolean loaded;
    private OnMapLoadedListener loadedListener;
    private OnCameraChangeListener cameraListener;
    private OnMarkerClickListener markerClickListener;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(polylines, options);
        polylines.add(polyline);
        return polyline;
    }

    public void addArc(ArcOptions options) {
        arcs.add(options);
    }

    public void addText(TextOptions options) {
        texts.add(options);
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        arcs.clear();
        texts.clear();
    }

    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public List<ArcOptions> getArcs() {
        return arcs;
    }

    public List<TextOptions> getTexts() {
        return texts;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera, view.getWidth(), view.getHeight());
        if (cameraListener != null) {
            cameraListener.onCameraChange(camera);
            cameraListener.onCameraChangeFinish(camera);
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        loadedListener = listener;
        if (loaded && listener != null) mainHandler.post(listener::onMapLoaded);
    }

    /** Called by the view once it has a size: the map counts as loaded from then on. */
    void onLaidOut() {
        if (loaded) return;
        loaded = true;
        if (loadedListener != null) loadedListener.onMapLoaded();
    }

    /** Screen position of a point under the current camera (Web-Mercator, 256-pixel tiles). */
    float[] toScreen(LatLng p) {
        double scale = 256 * Math.pow(2, camera.zoom);
        double x = ((p.longitude - camera.target.longitude) / 360.0) * scale + view.getWidth() / 2.0;
        double y = (CameraUpdate.mercatorY(p.latitude) - CameraUpdate.mercatorY(camera.target.latitude)) * scale
                + view.getHeight() / 2.0;
        return new float[]{(float) x, (float) y};
    }

    /** A tap at (x, y): the nearest visible marker within the touch radius gets the click. */
    boolean onTap(float x, float y, float radius) {
        if (markerClickListener == null) return false;
        Marker hit = null;
        double best = radius * radius;
        for (Marker m : markers) {
            if (!m.isVisible() || m.getPosition() == null) continue;
            float[] s = toScreen(m.getPosition());
            double d = (s[0] - x) * (s[0] - x) + (s[1] - y) * (s[1] - y);
            if (d <= best) {
                best = d;
                hit = m;
            }
        }
        return hit != null && markerClickListener.onMarkerClick(hit);
    }
}
