// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.route.IndoorRouteResult (SDK not served): a route
// kind the code's listeners receive but that this stand-in never plans.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class IndoorRouteResult extends SearchResult {
}
