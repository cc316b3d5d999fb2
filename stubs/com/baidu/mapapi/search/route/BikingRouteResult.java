// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.route.BikingRouteResult (SDK not
// served): the cycling routes found.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class BikingRouteResult extends SearchResult {
    private final List<BikingRouteLine> routeLines;

    BikingRouteResult(ERRORNO error, List<BikingRouteLine> routeLines) {
        super(error);
        this.routeLines = routeLines;
    }

    public List<BikingRouteLine> getRouteLines() {
        return routeLines;
    }
}
