/*
 * Coordinate sanity checks, plus a pre-navigation gate that tells the driver about the first
 * problem it finds.
 */
package com.pelrovik.taxi.utils.map.baidu;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;
import com.lh.baseutil.entity.bean.OrderLocation;
import com.lh.baseutil.utils.NetWorkUtil;
import com.lh.baseutil.utils.ToastUtils;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.utils.map.BaiduTTSUtil;

public class CommonUtil {


    /**
     * Checks in order: network, own position, destination. The first failure shows a toast (plus
     * speech for the two position cases) and returns true; false means navigation can proceed.
     */
    public static boolean isErrorNavi(Context context, LatLng myPointLatlng, OrderLocation destinationOrderLocation){

        //网络问题
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            ToastUtils.showShort(R.string.no_network);
            return true;
        }

        if ((myPointLatlng == null || isPointInvalid(myPointLatlng.latitude,myPointLatlng.longitude))) {
            BaiduTTSUtil.play(context,context.getString(R.string.no_location));
            ToastUtils.showShort(context.getString(R.string.no_location));
            return true;
        }
        if ((destinationOrderLocation == null || isPointInvalid(destinationOrderLocation.getLatD(), destinationOrderLocation.getLngD()))) {
            BaiduTTSUtil.play(context,R.string.no_pos);

            ToastUtils.showShort(R.string.no_pos);
            return true;
        }
        return false;

    }


    //判断是否接近零点
    private static boolean isNearZero(double x) {
        // A value within 0.01 degrees of zero counts as zero.
        return  (Math.abs(x - 0) <0.01);
    }

    /**
     * 判断经纬度是否都接近零
     */
    public static boolean isZeroPoint(double LatD, double LngD) {
        return  isNearZero(LatD) && isNearZero(LngD);
    }


    /**
     * 判定经纬度是否无效
     */
    public static boolean isPointInvalid(double LatD, double LngD) {
        // Any non-positive value counts as invalid, so every southern or western coordinate fails.
        // For example, (0.3, 116.4) fails the 0.5 bound, while (39.9, 116.4) passes.
        return (LatD<=0||LngD <= 0||Math.abs(LatD)<0.5||Math.abs(LngD)<0.5||LatD==Double.MIN_VALUE||LngD==Double.MIN_VALUE);
    }
}
