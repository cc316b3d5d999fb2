/*
 * Collects stateless helpers for map screens: distance and arrival-time text, straight-line
 * distance through AMapUtils, the geographic centre of a set of points, and checks run before
 * navigation starts. The navigation checks test the network, then the current position, then the
 * destination, and stop at the first failure. A failure shows a toast, and the two position cases
 * also queue a spoken message through BaiduTTSUtil. A coordinate counts as invalid when either
 * value is zero, negative or below 0.5 in magnitude.
 */
package com.pelrovik.taxi.utils.map;

import android.content.Context;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.lh.baseutil.entity.bean.OrderLocation;
import com.lh.baseutil.utils.FormatUtil;
import com.lh.baseutil.utils.NetWorkUtil;
import com.lh.baseutil.utils.TimeUtil;
import com.lh.baseutil.utils.ToastUtils;
import com.pelrovik.taxi.R;

import java.util.List;

/**
 * 地图数据及逻辑工具类
 */
public class CommonMapUtil {
    /**
     * 判断数字是否为零
     *
     * @param val 待判断数据
     * @return true/false
     */
    private static boolean isNearZero(double val) {
        // Example: 0.005 counts as zero and 0.01 does not, because the test is strict.
        return Math.abs(val - 0d) < 0.01d;
    }


    /**
     * Below 1000 the raw metre count is kept. From 1000 up, the value is truncated, not rounded,
     * to a step that grows with the distance. Example: 1234 gives 123*10 = 1230, and 1230/1000d =
     * 1.23 km; 56789 gives 56700/1000d = 56.7 km; 123456 uses integer division and gives 123 km.
     * Exactly 1000 prints as 1.0 because the result is a double.
     */
    public static String formatKM(int distanceInMeters) {
        if (distanceInMeters == 0) {
            return "0米";
        } else if (distanceInMeters < 100) {
            // 0 - 100米内不格式化
            return distanceInMeters + "米";
        } else if (100 <= distanceInMeters && distanceInMeters < 1000) {
            return distanceInMeters + "米";
        } else if (1000 <= distanceInMeters && distanceInMeters < 10000) {
            // 精确到0.01公里
            return distanceInMeters / 10 * 10 / 1000d + "公里";
        } else if (10000 <= distanceInMeters && distanceInMeters < 100000) {
            // 精确到0.1公里
            return distanceInMeters / 100 * 100 / 1000d + "公里";
        } else {
            return distanceInMeters / 1000 + "公里";
        }
    }


    public static String formateRemainDistances(int remainDistance) {
        StringBuffer currentTemplate = new StringBuffer();
        currentTemplate.append("剩余");
        currentTemplate.append(formateRemainDistancesUnit(remainDistance));
        return currentTemplate.toString();
    }

    public static String formateRemainDistancesUnit(int remainDistance) {
        StringBuffer strBuffer = new StringBuffer();
        // The test is strictly greater, so exactly 1000 stays in metres as "1000米".
        if (remainDistance > 1000) {
            strBuffer.append(FormatUtil.onFormatMilesUp(remainDistance));
            strBuffer.append("公里");
        } else {
            strBuffer.append(remainDistance);
            strBuffer.append("米");
        }
        return strBuffer.toString();
    }

    public static String formateRemainTime(int remainTime) {
        StringBuffer currentTemplate = new StringBuffer();
        // remainTime is in seconds; it is scaled to milliseconds, added to the current time and
        // shown as HH:mm. Example: 600 at 14:05 gives 14:15.
        currentTemplate.append(TimeUtil.getCurTime("HH:mm", System.currentTimeMillis() + remainTime * 1000));
        currentTemplate.append("到达");
        return currentTemplate.toString();
    }

    public static float getMapDistance(LatLng startMark, LatLng endMark) {
        return AMapUtils.calculateLineDistance(startMark, endMark);
    }


    /**
     * Averages the points as unit vectors and converts the mean back to degrees, so points on both
     * sides of the ±180 meridian average near it instead of near 0. A null element makes the
     * method return null at once.
     */
    public static LatLng getPointCenter(List<LatLng> points) {

        double x = 0, y = 0, z = 0;
        int pointsize = points.size();
        for (int i = 0; i < points.size(); i++) {
            LatLng coordinate = points.get(i);
            if (coordinate == null)
                return null;
            double lat = coordinate.latitude * Math.PI / 180;
            double lon = coordinate.longitude * Math.PI / 180;
            x += Math.cos(lat) * Math.cos(lon);
            y += Math.cos(lat) * Math.sin(lon);
            z += Math.sin(lat);
        }
        x = x / pointsize;
        y = y / pointsize;
        z = z / pointsize;
        double lon = Math.atan2(y, x);
        double hyp = Math.sqrt(x * x + y * y);
        double lat = Math.atan2(z, hyp);
        return new LatLng(lat * 180 / Math.PI, lon * 180 / Math.PI);
    }


    public static boolean isErrorNavi(Context context, LatLng realLoc, OrderLocation destLoc) {
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            // Shows only a toast here, with no speech, unlike the two position failures below.
            ToastUtils.showShort(R.string.no_network);
            return true;
        }
        if (realLoc == null || isPointInvalid(realLoc.latitude, realLoc.longitude)) {
            String content = context.getString(R.string.no_location);
            BaiduTTSUtil.play(context, content);
            ToastUtils.showShort(content);
            return true;
        }
        if (destLoc == null || isPointInvalid(destLoc.getLatD(), destLoc.getLngD())) {
            BaiduTTSUtil.play(context, R.string.no_pos);
            ToastUtils.showShort(R.string.no_pos);
            return true;
        }

        return false;
    }

    /**
     * Applies the same checks, in the same order and with the same messages, as isErrorNavi.
     */
    public static boolean isErrorNaviGd(Context context, LatLng realLoc, OrderLocation destLoc) {
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            ToastUtils.showShort(R.string.no_network);
            return true;
        }
        if (realLoc == null || isPointInvalid(realLoc.latitude, realLoc.longitude)) {
            String content = context.getString(R.string.no_location);
            BaiduTTSUtil.play(context, content);
            ToastUtils.showShort(content);
            return true;
        }
        if (destLoc == null || isPointInvalid(destLoc.getLatD(), destLoc.getLngD())) {
            BaiduTTSUtil.play(context, R.string.no_pos);
            ToastUtils.showShort(R.string.no_pos);
            return true;
        }

        return false;
    }

    public static boolean isPointInvalid(double lat, double lng) {
        // Example: (39.9, 116.4) is valid, while (0.3, 116.4) fails the magnitude test and (-33.9,
        // 151.2) fails the sign test.
        return lat <= 0 || lng <= 0 || Math.abs(lat) < 0.5 || Math.abs(lng) < 0.5 || lat == Double.MIN_VALUE || lng == Double.MIN_VALUE;
    }

    /**
     * 检查经纬度是否均为0
     *
     * @param lat 纬度值
     * @param lng 经度值
     * @return true / false
     */
    public static boolean isZeroPoint(double lat, double lng) {
        return isNearZero(lat) && isNearZero(lng);
    }
}
