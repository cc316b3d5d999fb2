// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.route.BikingRoutePlanOption (SDK not
// served): the start and end of a cycling route request.
package com.baidu.mapapi.search.route;

public class BikingRoutePlanOption {
    public PlanNode mFrom;
    public PlanNode mTo;

    public BikingRoutePlanOption from(PlanNode from) {
        mFrom = from;
        return this;
    }

    public BikingRoutePlanOption to(PlanNode to) {
        mTo = to;
        return this;
    }
}
