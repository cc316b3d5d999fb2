// Stand-in for the AMap navigation SDK's com.amap.api.navi.model.NaviInfo (SDK not served): the
// guidance state: remaining distance (m) and time (s) of the path and the current step, the next
// road and the turn icon.
package com.amap.api.navi.model;

public class NaviInfo {
    private final int pathRetainDistance;
    private final int pathRetainTime;
    private final int curStepRetainDistance;
    private final String nextRoadName;
    private final int iconType;

    public NaviInfo(int pathRetainDistance, int pathRetainTime, int curStepRetainDistance, String nextRoadName, int iconType) {
        this.pathRetainDistance = pathRetainDistance;
        this.pathRetainTime = pathRetainTime;
        this.curStepRetainDistance = curStepRetainDistance;
        this.nextRoadName = nextRoadName;
        this.iconType = iconType;
    }

    public int getPathRetainDistance() {
        return pathRetainDistance;
    }

    public int getPathRetainTime() {
        return pathRetainTime;
    }

    public int getCurStepRetainDistance() {
        return curStepRetainDistance;
    }

    public String getNextRoadName() {
        return nextRoadName;
    }

    public int getIconType() {
        return iconType;
    }
}
