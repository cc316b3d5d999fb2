// Stand-in for the Baidu navigation SDK's com.baidu.navisdk.adapter.IBNaviListener (SDK not served):
// guidance events; every callback has an empty default so that a listener overrides what it needs.
package com.baidu.navisdk.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.baidu.navisdk.adapter.struct.BNHighwayInfo;
import com.baidu.navisdk.adapter.struct.BNRoadCondition;
import com.baidu.navisdk.adapter.struct.BNaviInfo;
import com.baidu.navisdk.adapter.struct.BNaviLocation;

import java.util.List;

/**
 * Of these callbacks the guidance manager in this stub fires only onRemainInfoUpdate and
 * onNaviGuideEnd, so arrival, location, speed and manoeuvre callbacks never arrive here, unlike
 * real guidance.
 */
public interface IBNaviListener {
    enum DayNightMode {
        DAY, NIGHT
    }

    enum Action {
        SHOW, UPDATE, HIDE
    }

    enum MapStateMode {
        BROWSE, NAVI
    }

    default void onLocationChange(BNaviLocation location) {
    }

    default void onArriveDestination() {
    }

    default void onGuideInfoUpdate(BNaviInfo info) {
    }

    default void onMapStateChange(MapStateMode mode) {
    }

    default void onRemainInfoUpdate(int remainDistance, int remainTime) {
    }

    default void onOverSpeed(int speed, int limit) {
    }

    default void onDayNightChanged(DayNightMode mode) {
    }

    default void onSpeedUpdate(int speed, int limit) {
    }

    default void onArrivedWayPoint(int index) {
    }

    default void onYawingSuccess() {
    }

    default void onYawingArriveViaPoint(int index) {
    }

    default void onRoadConditionInfoUpdate(double progress, List<BNRoadCondition> items) {
    }

    default void onRoadNameUpdate(String name) {
    }

    default void onMainSideBridgeUpdate(int type) {
    }

    default void onHeavyTraffic() {
    }

    default void onHighWayInfoUpdate(Action action, BNHighwayInfo info) {
    }

    default void onEnlargeMapUpdate(Action action, View view, String roadName, int remainDistance, String progress, Bitmap arrow) {
    }

    default void onFastExitWayInfoUpdate(Action action, String name, int distance, String id) {
    }

    default void onStartYawing(String flag) {
    }

    default void onPreferChanged(int preference) {
    }

    default void onNotificationShow(String message) {
    }

    default void onNaviGuideEnd() {
    }
}
