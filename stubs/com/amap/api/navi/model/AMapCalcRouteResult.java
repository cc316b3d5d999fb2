// Stand-in for the AMap navigation SDK's com.amap.api.navi.model.AMapCalcRouteResult (SDK not
// served): the outcome of a route calculation (error code 0 on success) and the route ids.
package com.amap.api.navi.model;

public class AMapCalcRouteResult {
    private final int errorCode;
    private final String errorDescription;
    private final int[] routeId;

    public AMapCalcRouteResult(int errorCode, String errorDescription, int[] routeId) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
        this.routeId = routeId;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public int[] getRouteid() {
        return routeId;
    }
}
