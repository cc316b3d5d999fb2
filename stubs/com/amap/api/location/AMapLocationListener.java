// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocationListener (SDK not served):
// receives each fix or error of an AMapLocationClient.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
