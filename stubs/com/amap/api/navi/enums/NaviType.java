// Stand-in for the AMap navigation SDK's com.amap.api.navi.enums.NaviType (SDK not served): the
// guidance kinds AMapNavi.startNavi accepts.
package com.amap.api.navi.enums;

public final class NaviType {
    public static final int GPS = 1;
    public static final int EMULATOR = 2;

    private NaviType() {
    }
}
