// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.route.RoutePlanSearch (SDK not served; a
// server search). A route is answered from the request alone: the straight legs from the start
// through any pass-by points to the end, with their real (haversine) length and a duration at an
// assumed 36 km/h driving or 15 km/h cycling. Results go to the listener on the main thread; a
// request without start or end answers with RESULT_NOT_FOUND and no routes.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RoutePlanSearch {
    static final double DRIVING_M_PER_S = 10.0;
    static final double BIKING_M_PER_S = 15.0 / 3.6;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        if (option == null) return false;
        // The policy in option.mPolicy is never read, so every DrivingPolicy gets the same
        // straight-leg route, unlike the SDK's server search, which plans the route by the chosen
        // policy.
        List<LatLng> points = points(option.mFrom, option.mWayPoints, option.mTo);
        DrivingRouteResult result;
        if (points == null) {
            result = new DrivingRouteResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null);
        } else {
            List<DrivingRouteLine.DrivingStep> steps = new ArrayList<>();
            double total = 0;
            for (int i = 1; i < points.size(); i++) {
                double d = DistanceUtil.getDistance(points.get(i - 1), points.get(i));
                total += d;
                steps.add(new DrivingRouteLine.DrivingStep((int) Math.round(d), (int) Math.round(d / DRIVING_M_PER_S),
                        Arrays.asList(points.get(i - 1), points.get(i))));
            }
            DrivingRouteLine line = new DrivingRouteLine(new RouteNode(points.get(0)), new RouteNode(points.get(points.size() - 1)),
                    (int) Math.round(total), (int) Math.round(total / DRIVING_M_PER_S), steps);
            result = new DrivingRouteResult(SearchResult.ERRORNO.NO_ERROR, Collections.singletonList(line));
        }
        final DrivingRouteResult answer = result;
        handler.post(() -> {
            if (listener != null) listener.onGetDrivingRouteResult(answer);
        });
        return true;
    }

    public boolean bikingSearch(BikingRoutePlanOption option) {
        if (option == null) return false;
        List<LatLng> points = points(option.mFrom, null, option.mTo);
        BikingRouteResult result;
        if (points == null) {
            result = new BikingRouteResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null);
        } else {
            double d = DistanceUtil.getDistance(points.get(0), points.get(1));
            int distance = (int) Math.round(d), duration = (int) Math.round(d / BIKING_M_PER_S);
            List<BikingRouteLine.BikingStep> steps = Collections.singletonList(new BikingRouteLine.BikingStep(distance, duration, points));
            result = new BikingRouteResult(SearchResult.ERRORNO.NO_ERROR, Collections.singletonList(
                    new BikingRouteLine(new RouteNode(points.get(0)), new RouteNode(points.get(1)), distance, duration, steps)));
        }
        final BikingRouteResult answer = result;
        handler.post(() -> {
            if (listener != null) listener.onGetBikingRouteResult(answer);
        });
        return true;
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }

    private static List<LatLng> points(PlanNode from, List<PlanNode> wayPoints, PlanNode to) {
        if (from == null || to == null || from.getLocation() == null || to.getLocation() == null) return null;
        List<LatLng> points = new ArrayList<>();
        points.add(from.getLocation());
        if (wayPoints != null) {
            for (PlanNode p : wayPoints) if (p != null && p.getLocation() != null) points.add(p.getLocation());
        }
        points.add(to.getLocation());
        return points;
    }
}
