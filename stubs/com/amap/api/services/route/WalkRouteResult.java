// Stand-in for the AMap search SDK's com.amap.api.services.route.WalkRouteResult (SDK not served): a route
// kind the code's listeners receive but that this stand-in never plans.
package com.amap.api.services.route;

public class WalkRouteResult {
}
