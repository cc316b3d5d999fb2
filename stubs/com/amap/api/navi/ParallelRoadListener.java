// Stand-in for the AMap navigation SDK's com.amap.api.navi.ParallelRoadListener (SDK not served):
// main/side road notices.
package com.amap.api.navi;

import com.amap.api.navi.enums.AMapNaviParallelRoadStatus;

public interface ParallelRoadListener {
    void notifyParallelRoad(int type);

    void notifyParallelRoad(AMapNaviParallelRoadStatus status);
}
