// Stand-in for the AMap navigation SDK's com.amap.api.navi.enums.AMapNaviParallelRoadStatus (SDK
// not served): the main/side road state passed to ParallelRoadListener; never produced here.
package com.amap.api.navi.enums;

public class AMapNaviParallelRoadStatus {
}
