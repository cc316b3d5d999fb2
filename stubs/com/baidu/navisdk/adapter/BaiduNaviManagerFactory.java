// Stand-in for the Baidu navigation SDK's com.baidu.navisdk.adapter.BaiduNaviManagerFactory (SDK not
// served; navigation). One set of managers per process:
// - init() reports start and success to the init listener on the main thread (no engine or
//   authorisation stands behind it);
// - routePlan() works from the given nodes alone: with a start and an end it keeps the straight
//   route (real haversine length, time at an assumed 36 km/h) and sends the handler the planning
//   start, success and ready messages; with fewer than two nodes it sends the failure message;
// - the guidance manager gives a plain view, reports the remaining distance and time of the kept
//   route to its listener when resumed, moves the end with resetEndNodeInNavi, and ends guidance
//   (onNaviGuideEnd) on a forced quit or back press;
// - settings and the app's TTS player are kept.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.navisdk.adapter.struct.BNGuideConfig;
import com.baidu.navisdk.adapter.struct.BNaviInitConfig;

import java.util.List;

public final class BaiduNaviManagerFactory {
    static final double SPEED_M_PER_S = 10.0;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final NaviManager NAVI = new NaviManager();
    private static final Settings SETTINGS = new Settings();
    private static final RoutePlan ROUTE_PLAN = new RoutePlan();
    private static final RouteGuide ROUTE_GUIDE = new RouteGuide();
    private static final Tts TTS = new Tts();

    private BaiduNaviManagerFactory() {
    }

    public static IBaiduNaviManager getBaiduNaviManager() {
        return NAVI;
    }

    public static IBNOuterSettingManager.IBNCommonSetting getCommonSettingManager() {
        return SETTINGS;
    }

    public static IBNOuterSettingManager.IBNProfessionalNaviSetting getProfessionalNaviSettingManager() {
        return SETTINGS;
    }

    public static IBNRoutePlanManager getRoutePlanManager() {
        return ROUTE_PLAN;
    }

    public static IBNRouteGuideManager getRouteGuideManager() {
        return ROUTE_GUIDE;
    }

    public static IBNTTSManager getTTSManager() {
        return TTS;
    }

    static double distance(BNRoutePlanNode a, BNRoutePlanNode b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    static final class NaviManager implements IBaiduNaviManager {
        private boolean inited;

        @Override
        public void init(Context context, BNaviInitConfig config) {
            // Initialisation has no key check behind it: initStart and initSuccess are called in
            // turn, and onAuthResult and initFailed are never called, whereas the SDK reports its
            // authorisation result; isInited reads false until this posted task has run.
            final INaviInitListener listener = config == null ? null : config.getNaviInitListener();
            MAIN.post(() -> {
                if (listener != null) listener.initStart();
                inited = true;
                if (listener != null) listener.initSuccess();
            });
        }

        @Override
        public boolean isInited() {
            return inited;
        }
    }

    static final class Settings implements IBNOuterSettingManager.IBNCommonSetting, IBNOuterSettingManager.IBNProfessionalNaviSetting {
        boolean multiRoute = true, voiceButtonVisible = true, realRoadCondition, bottomBarOpen = true, moreSettings = true;
        int fullViewMode, fullViewLevel;

        @Override
        public void setMultiRouteEnable(boolean enable) {
            multiRoute = enable;
        }

        @Override
        public void setFullViewMode(int mode, int level) {
            fullViewMode = mode;
            fullViewLevel = level;
        }

        @Override
        public void setVoiceButtonVisible(boolean visible) {
            voiceButtonVisible = visible;
        }

        @Override
        public void setRealRoadCondition(boolean enable) {
            realRoadCondition = enable;
        }

        @Override
        public void enableBottomBarOpen(boolean enable) {
            bottomBarOpen = enable;
        }

        @Override
        public void enableMoreSettings(boolean enable) {
            moreSettings = enable;
        }
    }

    static final class RoutePlan implements IBNRoutePlanManager {
        BNRoutePlanNode start, end;

        @Override
        public void routePlan(List<BNRoutePlanNode> nodes, int preference, Bundle extras, Handler handler) {
            if (handler == null) return;
            if (nodes == null || nodes.size() < 2 || nodes.get(0) == null || nodes.get(nodes.size() - 1) == null) {
                handler.sendEmptyMessage(MSG_NAVI_ROUTE_PLAN_FAILED);
                return;
            }
            start = nodes.get(0);
            end = nodes.get(nodes.size() - 1);
            handler.sendEmptyMessage(MSG_NAVI_ROUTE_PLAN_START);
            handler.sendEmptyMessage(MSG_NAVI_ROUTE_PLAN_SUCCESS);
            handler.sendEmptyMessage(MSG_NAVI_READY);
        }
    }

    static final class RouteGuide implements IBNRouteGuideManager {
        private IBNaviListener listener;
        private boolean guiding;

        @Override
        public View onCreate(Activity activity, BNGuideConfig config) {
            guiding = true;
            return new FrameLayout(activity);
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onResume() {
            reportRemain();
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onDestroy(boolean isQuit) {
            guiding = false;
            listener = null;
        }

        @Override
        public void onBackPressed(boolean isLastPage, boolean isFromCustom) {
            forceQuitNaviWithoutDialog();
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
        }

        @Override
        public void forceQuitNaviWithoutDialog() {
            if (!guiding) return;
            guiding = false;
            final IBNaviListener l = listener;
            if (l != null) MAIN.post(l::onNaviGuideEnd);
        }

        @Override
        public void resetEndNodeInNavi(BNRoutePlanNode endNode) {
            if (endNode == null) return;
            ROUTE_PLAN.end = endNode;
            reportRemain();
        }

        @Override
        public void setNaviListener(IBNaviListener listener) {
            this.listener = listener;
        }

        /**
         * Only onResume and resetEndNodeInNavi call this, and the start never moves, so the
         * remaining distance and time do not fall as the device travels, unlike the SDK's
         * guidance, which updates them along the route.
         */
        private void reportRemain() {
            final IBNaviListener l = listener;
            if (l == null || !guiding || ROUTE_PLAN.start == null || ROUTE_PLAN.end == null) return;
            final int metres = (int) Math.round(distance(ROUTE_PLAN.start, ROUTE_PLAN.end));
            MAIN.post(() -> l.onRemainInfoUpdate(metres, (int) Math.round(metres / SPEED_M_PER_S)));
        }
    }

    static final class Tts implements IBNTTSManager {
        IBNOuterTTSPlayerCallback callback;

        @Override
        public void initTTS(IBNOuterTTSPlayerCallback callback) {
            this.callback = callback;
        }
    }
}
