// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.route.DrivingRoutePlanOption (SDK not
// served): the start, end, pass-by points and policy of a driving route request.
package com.baidu.mapapi.search.route;

import java.util.List;

public class DrivingRoutePlanOption {
    public enum DrivingPolicy {
        ECAR_AVOID_JAM, ECAR_TIME_FIRST, ECAR_DIS_FIRST, ECAR_FEE_FIRST
    }

    public PlanNode mFrom;
    public PlanNode mTo;
    public List<PlanNode> mWayPoints;
    public DrivingPolicy mPolicy = DrivingPolicy.ECAR_TIME_FIRST;

    public DrivingRoutePlanOption from(PlanNode from) {
        mFrom = from;
        return this;
    }

    public DrivingRoutePlanOption to(PlanNode to) {
        mTo = to;
        return this;
    }

    public DrivingRoutePlanOption passBy(List<PlanNode> wayPoints) {
        mWayPoints = wayPoints;
        return this;
    }

    public DrivingRoutePlanOption policy(DrivingPolicy policy) {
        mPolicy = policy;
        return this;
    }
}
