// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapView (SDK not served; a renderer): a
// plain FrameLayout holding one BaiduMap state object. No tiles are drawn. Once laid out the map
// counts as loaded; a drag pans the map and a tap is handed to it for marker and map clicks. A
// custom style file is checked for existence and the outcome reported to the callback.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.io.File;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    private boolean scaleControlShown = true, zoomControlsShown = true, customStyleEnabled;
    private String customStylePath;
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Empty in this stub, unlike the SDK's MapView, which needs these lifecycle calls forwarded to
     * manage its map rendering.
     */
    public void onCreate(Context context, Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Only stores the flag here, while the SDK's MapView shows or hides its scale bar.
     */
    public void showScaleControl(boolean show) {
        scaleControlShown = show;
    }

    public boolean isScaleControlShown() {
        return scaleControlShown;
    }

    /**
     * Likewise only stored, while the SDK shows or hides its zoom buttons.
     */
    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    public boolean isZoomControlsShown() {
        return zoomControlsShown;
    }

    public void setMapCustomStylePath(String path) {
        customStylePath = path;
    }

    public void setMapCustomStyleEnable(boolean enable) {
        customStyleEnabled = enable && customStylePath != null && new File(customStylePath).isFile();
    }

    public boolean isMapCustomStyleEnabled() {
        return customStyleEnabled;
    }

    public void setMapCustomStyle(MapCustomStyleOptions options, CustomMapStyleCallBack callback) {
        String path = options == null ? null : options.getLocalCustomStylePath();
        boolean ok = path != null && new File(path).isFile();
        if (ok) {
            customStylePath = path;
            customStyleEnabled = true;
        }
        if (callback == null) return;
        if (ok) callback.onCustomMapStyleLoadSuccess(true, path);
        else callback.onCustomMapStyleLoadFailed(-1, "style file not found", path);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (right > left && bottom > top) mainHandler.post(map::onLaidOut);
    }

    /**
     * Handles only one-finger drags and taps, while the SDK's map also zooms and rotates with
     * multi-finger gestures.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float slop = 8 * getResources().getDisplayMetrics().density;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) < slop) return true;
                map.onDrag(event.getX() - lastX, event.getY() - lastY, !dragging);
                dragging = true;
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) map.onDragEnd();
                else map.onTap(event.getX(), event.getY(), 3 * slop);
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
