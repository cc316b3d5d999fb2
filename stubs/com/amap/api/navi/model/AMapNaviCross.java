// Stand-in for the AMap navigation SDK's com.amap.api.navi.model.AMapNaviCross (SDK not served): a guidance
// detail the code's listeners receive; the stand-in navigator never produces one.
package com.amap.api.navi.model;

public class AMapNaviCross {
}
