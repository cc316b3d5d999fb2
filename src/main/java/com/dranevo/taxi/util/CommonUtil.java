/*
 * Supports starting navigation. getInstallNaviAppList lists the third-party map apps found on the
 * device by package name. isErrorNavi checks the network, both positions and the distance between
 * them before navigating, and speaks and toasts the first problem it finds. isPointInvalid and
 * isZeroPoint are coordinate checks, with isNearZero backing the latter.
 */
package com.dranevo.taxi.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.dranevo.api.sdk.model.driver.order.Address;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.net.retrofit.NetWorkUtil;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.pelrovik.taxi.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description:常规工具类 计算距离&导航相关</p>
 */

public class CommonUtil {

    /*
    判断数值是否近似为0
    */
    private static boolean isNearZero(double value) {
        final double EPSINON = 0.01; // 可以根据情况改动
        // True when value lies strictly between -0.01 and 0.01; for example 0.005 passes, while
        // -0.01 and 0.01 do not.
        return (value - 0.0 < 0 ? (value - 0.0 > -EPSINON ? true : false) : (value - 0.0 < EPSINON ? true : false));
    }

    /**
     * 检查包是否在手机中安装了
     *
     * @param packageName 包名
     * @return true 已安装,反之false
     */
    private static boolean isPackageInstalled(String packageName) {
        PackageManager pm = MyApplication.mIns.getApplicationContext().getPackageManager();
        // Loads every installed package with no extra flags and compares the names one by one; the
        // first exact match returns true.
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        if (packageInfos != null) {
            for (PackageInfo info : packageInfos) {
                if (info.packageName.equals(packageName)) {// 存在
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取已安装高德，百度、腾讯地图
     *
     * @param context
     * @return
     */
    public static List<String> getInstallNaviAppList(Context context) {
        // Labels are added in a fixed order (gaode_map, baidu_map, tencent_map), not in install
        // order. The list is empty if none of the three packages is found.
        List<String> mapList = new ArrayList<>();
        if (isPackageInstalled("com.autonavi.minimap")) {
            mapList.add(context.getString(R.string.gaode_map));
        }

        if (isPackageInstalled("com.baidu.BaiduMap")) {
            mapList.add(context.getString(R.string.baidu_map));
        }

        if (isPackageInstalled("com.tencent.map")) {
            mapList.add(context.getString(R.string.tencent_map));
        }

        return mapList;
    }

    /**
     * 判断是否点到点过近
     *
     * @param context
     * @param driverLatLng    司机的定位
     * @param passengerLatLng 乘客定位
     * @param isTencent
     */
    public static boolean isErrorNavi(Context context, LatLng driverLatLng, Address passengerLatLng, boolean isTencent) {
        // Checks run in order and stop at the first failure, which returns true: no network, then
        // a missing or invalid driver position, then a missing or invalid passenger position, then
        // a distance of 50 or less.
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            ToastUtil.showToast(context, R.string.no_network);
            return true;
        }

        if (driverLatLng == null || isPointInvalid(driverLatLng.latitude, driverLatLng.longitude)) {
            BaiduTTSUtil.play(context, context.getString(R.string.no_location));
            ToastUtil.showToast(context, context.getString(R.string.no_location));
            return true;
        }

        // isTencent chooses which coordinate pair of the Address is read, and the same pair is
        // used again for the distance.
        if (passengerLatLng == null || isPointInvalid(passengerLatLng.getLocationLat(isTencent), passengerLatLng.getLocationLng(isTencent))) {
            BaiduTTSUtil.play(context, R.string.no_pos);
            ToastUtil.showToast(context, R.string.no_pos);
            return true;
        }

        LatLng l1 = PosUtil.get(driverLatLng.latitude, driverLatLng.longitude);
        LatLng l2 = PosUtil.get(passengerLatLng.getLocationLat(isTencent), passengerLatLng.getLocationLng(isTencent));
        // DistanceUtil returns metres, so two points 30 m apart count as too near, while 51 m
        // apart passes.
        double distance = DistanceUtil.getDistance(l1, l2);
        if (distance <= 50) {
            BaiduTTSUtil.play(context, context.getString(R.string.distance_to_near));
            ToastUtil.showToast(context, context.getString(R.string.distance_to_near));
            return true;
        }

        return false;

    }

    public static boolean isPointInvalid(double lat, double lng) {
        // A point fails if either coordinate is not positive or is under 0.5 in absolute value.
        // For example (0.3, 120.1) and (-33.9, 151.2) are both invalid, while (30.5, 120.1) is
        // valid.
        return lat <= 0 || lng <= 0
                || Math.abs(lat) < 0.5
                || Math.abs(lng) < 0.5
                || lat == Double.MIN_VALUE
                || lng == Double.MIN_VALUE;
    }

    public static boolean isZeroPoint(double lat, double lng) {
        // Both coordinates must be within 0.01 of zero: (0.005, 0.004) is a zero point, and
        // (0.005, 0.5) is not.
        return isNearZero(lat) && isNearZero(lng);
    }
}
