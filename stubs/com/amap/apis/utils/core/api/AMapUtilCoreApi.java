// Stand-in for the AMap SDK's com.amap.apis.utils.core.api.AMapUtilCoreApi (SDK not served):
// accepts the collect-info switch.
package com.amap.apis.utils.core.api;

public final class AMapUtilCoreApi {
    private static boolean collectInfoEnabled = true;

    private AMapUtilCoreApi() {
    }

    public static void setCollectInfoEnable(boolean enabled) {
        collectInfoEnabled = enabled;
    }

    public static boolean isCollectInfoEnabled() {
        return collectInfoEnabled;
    }
}
