// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.route.DrivingRouteLine (SDK not served):
// a planned driving route and its steps.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;

import java.util.List;

public class DrivingRouteLine extends RouteLine<DrivingRouteLine.DrivingStep> {
    public static class DrivingStep extends RouteStep {
        private final RouteNode entrance;
        private final RouteNode exit;

        public DrivingStep(int distance, int duration, List<LatLng> wayPoints) {
            super(distance, duration, wayPoints);
            entrance = new RouteNode(wayPoints.get(0));
            exit = new RouteNode(wayPoints.get(wayPoints.size() - 1));
        }

        public RouteNode getEntrance() {
            return entrance;
        }

        public RouteNode getExit() {
            return exit;
        }
    }

    public DrivingRouteLine(RouteNode starting, RouteNode terminal, int distance, int duration, List<DrivingStep> steps) {
        super(starting, terminal, distance, duration, steps);
    }
}
