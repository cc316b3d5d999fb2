// Stand-in for the AMap navigation SDK's com.amap.api.navi.AMapNavi (SDK not served; navigation).
// One navigator per process. A listener added is told that the engine initialised. A drive route
// is computed from the given points alone: the straight legs from the first start through the
// way points to the first end, with their real (haversine) length and a time at an assumed
// 36 km/h; listeners get the success callbacks on the main thread, or the failure callbacks when
// no start or end is given. startNavi reports the start and one guidance update for the whole
// path. No traffic data stands behind it: the traffic list is one "unknown" stretch.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapException;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviStep;
import com.amap.api.navi.model.AMapTrafficStatus;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AMapNavi {
    static final double SPEED_M_PER_S = 10.0;
    static final int ROUTE_ID = 12;
    static final int ERROR_INVALID_POINTS = 3;

    private static AMapNavi instance;
    private static String apiKey;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private final List<ParallelRoadListener> parallelRoadListeners = new ArrayList<>();
    private AMapNaviPath naviPath;
    private boolean navigating, paused, speaking, useInnerVoice, multipleRouteNaviMode;
    private int naviType;

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) throws AMapException {
        if (context == null) throw new AMapException("context is null");
        if (instance == null) instance = new AMapNavi();
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.handler.removeCallbacksAndMessages(null);
            instance.listeners.clear();
            instance.parallelRoadListeners.clear();
        }
        instance = null;
    }

    /**
     * The key is only stored; no request is ever made with it, unlike the SDK's navigator.
     */
    public static void setApiKey(Context context, String key) {
        apiKey = key;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (listener == null || listeners.contains(listener)) return;
        listeners.add(listener);
        handler.post(() -> {
            if (listeners.contains(listener)) listener.onInitNaviSuccess();
        });
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    public void addParallelRoadListener(ParallelRoadListener listener) {
        if (listener != null && !parallelRoadListeners.contains(listener)) parallelRoadListeners.add(listener);
    }

    /**
     * The strategy only goes into the path and never shapes the legs, unlike the SDK, where it
     * selects the route preference used for planning on road data.
     */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        if (from == null || from.isEmpty() || to == null || to.isEmpty() || from.get(0) == null || to.get(0) == null) {
            final AMapCalcRouteResult failure = new AMapCalcRouteResult(ERROR_INVALID_POINTS, "start or end point missing", null);
            handler.post(() -> {
                for (AMapNaviListener l : new ArrayList<>(listeners)) {
                    l.onCalculateRouteFailure(ERROR_INVALID_POINTS);
                    l.onCalculateRouteFailure(failure);
                }
            });
            return false;
        }
        List<NaviLatLng> points = new ArrayList<>();
        points.add(from.get(0));
        if (wayPoints != null) {
            for (NaviLatLng p : wayPoints) if (p != null) points.add(p);
        }
        points.add(to.get(0));
        List<AMapNaviStep> steps = new ArrayList<>();
        double total = 0;
        for (int i = 1; i < points.size(); i++) {
            double d = distance(points.get(i - 1), points.get(i));
            total += d;
            steps.add(new AMapNaviStep(Arrays.asList(points.get(i - 1), points.get(i)), (int) Math.round(d),
                    (int) Math.round(d / SPEED_M_PER_S)));
        }
        naviPath = new AMapNaviPath((int) Math.round(total), (int) Math.round(total / SPEED_M_PER_S), strategy, points, steps);
        final int[] ids = {ROUTE_ID};
        final AMapCalcRouteResult success = new AMapCalcRouteResult(0, "success", ids);
        handler.post(() -> {
            for (AMapNaviListener l : new ArrayList<>(listeners)) {
                l.onCalculateRouteSuccess(ids);
                l.onCalculateRouteSuccess(success);
            }
        });
        return true;
    }

    public AMapNaviPath getNaviPath() {
        return naviPath;
    }

    /**
     * Both arguments are ignored here, while the SDK returns the traffic of the stretch they
     * select.
     */
    public List<AMapTrafficStatus> getTrafficStatuses(int startPos, int distance) {
        List<AMapTrafficStatus> list = new ArrayList<>();
        if (naviPath != null) list.add(new AMapTrafficStatus(naviPath.getAllLength(), 0));
        return list;
    }

    public boolean startNavi(int type) {
        if (naviPath == null) return false;
        navigating = true;
        paused = false;
        naviType = type;
        final AMapNaviPath path = naviPath;
        final int firstStep = path.getSteps().isEmpty() ? 0 : path.getSteps().get(0).getLength();
        handler.post(() -> {
            for (AMapNaviListener l : new ArrayList<>(listeners)) {
                l.onStartNavi(type);
                l.onNaviInfoUpdate(new NaviInfo(path.getAllLength(), path.getAllTime(), firstStep, "", 0));
            }
        });
        return true;
    }

    public void pauseNavi() {
        paused = true;
    }

    public void resumeNavi() {
        paused = false;
    }

    public void stopNavi() {
        navigating = false;
        paused = false;
    }

    public boolean isNavigating() {
        return navigating && !paused;
    }

    public int getNaviType() {
        return naviType;
    }

    public void setUseInnerVoice(boolean use) {
        useInnerVoice = use;
    }

    /**
     * The callbackText argument is ignored here; in the SDK it decides whether guidance text still
     * reaches listeners while the built-in voice speaks.
     */
    public void setUseInnerVoice(boolean use, boolean callbackText) {
        useInnerVoice = use;
    }

    public boolean getIsUseInnerVoice() {
        return useInnerVoice;
    }

    /**
     * Only a flag changes here, and no speech is played, whereas the SDK resumes its voice
     * broadcast.
     */
    public void startSpeak() {
        speaking = true;
    }

    public void stopSpeak() {
        speaking = false;
    }

    public void setMultipleRouteNaviMode(boolean enabled) {
        multipleRouteNaviMode = enabled;
    }

    static double distance(NaviLatLng a, NaviLatLng b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
