// Stand-in for the AMap navigation SDK's com.amap.api.navi.AMapNaviView (SDK not served; a
// renderer): a plain FrameLayout that keeps its view options and the lazy helper views it is
// given, and tells its listener the view is loaded once laid out. No map is drawn.
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.navi.view.DriveWayView;
import com.amap.api.navi.view.TrafficButtonView;
import com.amap.api.navi.view.ZoomButtonView;

public class AMapNaviView extends FrameLayout {
    private final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    private AMapNaviViewOptions viewOptions = new AMapNaviViewOptions();
    private AMapNaviViewListener listener;
    private DriveWayView driveWayView;
    private TrafficButtonView trafficButtonView;
    private ZoomButtonView zoomButtonView;
    private boolean loaded;

    public AMapNaviView(Context context) {
        super(context);
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMapNaviView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * These lifecycle calls are empty here, while the SDK's view drives its map rendering from
     * them.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        listener = null;
    }

    public AMapNaviViewOptions getViewOptions() {
        return viewOptions;
    }

    public void setViewOptions(AMapNaviViewOptions options) {
        viewOptions = options == null ? new AMapNaviViewOptions() : options;
    }

    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        this.listener = listener;
        if (loaded && listener != null) mainHandler.post(listener::onNaviViewLoaded);
    }

    /**
     * The helper views are only stored; unlike the SDK, nothing here feeds them lane, traffic or
     * zoom state.
     */
    public void setLazyDriveWayView(DriveWayView view) {
        driveWayView = view;
    }

    public DriveWayView getLazyDriveWayView() {
        return driveWayView;
    }

    public void setLazyTrafficButtonView(TrafficButtonView view) {
        trafficButtonView = view;
    }

    public TrafficButtonView getLazyTrafficButtonView() {
        return trafficButtonView;
    }

    public void setLazyZoomButtonView(ZoomButtonView view) {
        zoomButtonView = view;
    }

    public ZoomButtonView getLazyZoomButtonView() {
        return zoomButtonView;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!loaded && right > left && bottom > top) {
            loaded = true;
            mainHandler.post(() -> {
                if (listener != null) listener.onNaviViewLoaded();
            });
        }
    }
}
