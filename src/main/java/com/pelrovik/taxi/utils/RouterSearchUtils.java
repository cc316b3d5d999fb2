/*
 * Plans a driving route between an order's start and end coordinates with the AMap route search
 * and uploads the result for the current driver. getRouteSearch picks a strategy from the
 * straight-line distance and starts an asynchronous drive query. On success the listener copies
 * the first path's duration and distance, plus order and driver details, into a DriverPathBuild,
 * adds one step per returned path and starts a DriverMapPathUploadTask. Walk, bus and ride
 * callbacks do nothing, and exceptions while setting up the query are swallowed, so callers get no
 * failure signal.
 */
package com.pelrovik.taxi.utils;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.dranevo.api.sdk.model.driver.DriverPathBuild;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.net.task.DriverMapPathUploadTask;

public class RouterSearchUtils {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile RouterSearchUtils instance;
    /**
     * The strategy chosen for the most recent query; each callback uses the value of its own query.
     */
    int strategy = 0;

    public static RouterSearchUtils getInstance() {
        if (instance == null) {
            synchronized (RouterSearchUtils.class) {
                if (instance == null) {
                    instance = new RouterSearchUtils();
                }
            }
        }
        return instance;
    }

    /**
     * synchronized covers only building and sending the query; the callback runs later, so several
     * searches can be in flight, each with its own listener and captured arguments.
     */
    public synchronized void getRouteSearch(Context context, double slat, double slng, double elat, double elng,
                                            String order_id, int order_status) {
        try {
            // A one-element array lets the listener, created before the strategy is chosen, read
            // this query's strategy; the shared strategy field may hold a later query's value by
            // the time the callback arrives.
            final int[] queryStrategy = new int[1];
            RouteSearch routeSearch = new RouteSearch(context);
            RouteSearch.OnRouteSearchListener listener = null;
            listener = new RouteSearch.OnRouteSearchListener() {
                @Override
                public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {
                }

                @Override
                public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
                    if (errorCode == 1000) {//路径规划成功回调函数
                        // 驾车路线规划结果 DriveRouteResult
                        if (driveRouteResult != null
                                && driveRouteResult.getPaths() != null
                                && driveRouteResult.getPaths().size() > 0) {
                            // Only the first path supplies the overall duration and distance; a
                            // null or empty path list uploads nothing.
                            DrivePath drivePath =
                                    driveRouteResult.getPaths().get(0);
                            DriverPathBuild bbxpathbuild = new DriverPathBuild(context);
                            bbxpathbuild.duration = drivePath.getDuration();
                            bbxpathbuild.distance = drivePath.getDistance();
                            bbxpathbuild.strategy = queryStrategy[0];
                            bbxpathbuild.cur_order_id = order_id;
                            // Locations are written longitude first, e.g. slat 30.5 and slng 120.1
                            // give "120.1,30.5", the reverse of the LatLonPoint order used for the
                            // query.
                            bbxpathbuild.cur_start_location = slng + "," + slat;
                            bbxpathbuild.cur_end_location = elng + "," + elat;
                            bbxpathbuild.driver_id = BaseSDK.getUser(context).uid;
                            bbxpathbuild.order_status = order_status;

                            // Every returned path, the first included, becomes one step with its
                            // own distance, duration and polyline string from OrderUtils.
                            for (int i = 0; i < driveRouteResult.getPaths().size(); i++) {
                                String path = OrderUtils.convertToPolylineString(driveRouteResult.getPaths().get(i).getPolyline());
                                bbxpathbuild.addStep(driveRouteResult.getPaths().get(i).getDistance(), driveRouteResult.getPaths().get(i).getDuration(), path);
                            }
                            // The upload receives the first path's raw polyline alongside the
                            // built record.
                            new DriverMapPathUploadTask(context, drivePath.getPolyline(), bbxpathbuild).start();
                        }
                    }
                }

                @Override
                public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {
                }

                @Override
                public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {
                }
            };
            routeSearch.setRouteSearchListener(listener);
            final LatLonPoint mStartPoint = new LatLonPoint(slat, slng);//起点
            final LatLonPoint mEndPoint = new LatLonPoint(elat, elng);//终点
            // These Baidu LatLng objects serve only to measure the straight-line distance between
            // the same two points for choosing the strategy.
            LatLng midPoint = new LatLng(slat, slng);
            LatLng crossPoint = new LatLng(elat, elng);
            double distance = DistanceUtil.getDistance(midPoint, crossPoint);
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
            // A distance over 100 selects 11, otherwise 10; e.g. 250 gives 11, while exactly 100
            // gives 10.
            strategy = (distance > 100) ? 11 : 10;
            queryStrategy[0] = strategy;
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, strategy, null, null, "");
            //这里第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            routeSearch.calculateDriveRouteAsyn(query);//开始算路
        } catch (Exception e) {
        }
    }
}
