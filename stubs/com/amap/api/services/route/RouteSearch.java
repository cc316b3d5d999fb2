// Stand-in for the AMap search SDK's com.amap.api.services.route.RouteSearch (SDK not served; a
// server search). A driving route is answered from the request alone: the straight legs from the
// start through the given pass-by points to the target, with their real (haversine) length and a
// duration at an assumed 36 km/h (10 m/s). The result goes to the listener on the main thread with
// code 1000; a request without start or target answers through the failure code instead.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RouteSearch {
    static final double SPEED_M_PER_S = 10.0;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;
        private final List<LatLonPoint> passedByPoints;
        private final List<List<LatLonPoint>> avoidPolygons;
        private final String avoidRoad;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedByPoints = passedByPoints;
            this.avoidPolygons = avoidPolygons;
            this.avoidRoad = avoidRoad;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public int getMode() {
            return mode;
        }

        public List<LatLonPoint> getPassedByPoints() {
            return passedByPoints;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) throws AMapException {
        if (context == null) throw new AMapException("context is null", 1900);
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the AMap service, which plans on its servers along real roads, this stub builds the
     * route at once on the caller's thread from straight legs via plan, ignores the query's mode,
     * avoid polygons and avoid road, and then posts the result to the main looper.
     */
    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        final DriveRouteResult result = plan(query);
        handler.post(() -> {
            if (listener != null) {
                listener.onDriveRouteSearched(result, result == null ? AMapException.CODE_AMAP_NO_RESULT : AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    static DriveRouteResult plan(DriveRouteQuery query) {
        if (query == null || query.getFromAndTo() == null || query.getFromAndTo().getFrom() == null
                || query.getFromAndTo().getTo() == null) {
            return null;
        }
        List<LatLonPoint> points = new ArrayList<>();
        points.add(query.getFromAndTo().getFrom());
        if (query.getPassedByPoints() != null) {
            for (LatLonPoint p : query.getPassedByPoints()) if (p != null) points.add(p);
        }
        points.add(query.getFromAndTo().getTo());
        List<DriveStep> steps = new ArrayList<>();
        float total = 0;
        for (int i = 1; i < points.size(); i++) {
            List<LatLonPoint> leg = Arrays.asList(points.get(i - 1), points.get(i));
            float d = (float) distance(points.get(i - 1), points.get(i));
            total += d;
            List<TMC> tmcs = new ArrayList<>();
            tmcs.add(new TMC("未知", leg, Math.round(d)));
            steps.add(new DriveStep(leg, d, (float) (d / SPEED_M_PER_S), tmcs));
        }
        List<DrivePath> paths = new ArrayList<>();
        // The single path's duration is its total length divided by 10 m/s and rounded to whole
        // seconds, not a road travel time; for example, a 1500 m route gives 150 s.
        paths.add(new DrivePath(total, Math.round(total / SPEED_M_PER_S), points, steps));
        return new DriveRouteResult(query.getFromAndTo().getFrom(), query.getFromAndTo().getTo(), paths);
    }

    static double distance(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
