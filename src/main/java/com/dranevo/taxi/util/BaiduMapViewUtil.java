/*
 * Applies the app's map look to a Baidu MapView: it hides the scale and zoom controls, loads a
 * custom style from an asset, and sets which gestures the map accepts.
 */
package com.dranevo.taxi.util;

import android.content.Context;

import com.baidu.mapapi.map.CustomMapStyleCallBack;
import com.baidu.mapapi.map.MapCustomStyleOptions;
import com.baidu.mapapi.map.MapView;

/**
 * Description:百度地图的一些设置
 */
public class BaiduMapViewUtil {

    /**
     * 设置百度地图的一些属性
     *
     * @param context  上下文
     * @param mapView  地图
     * @param isShowMap 是否允许手势缩放
     */
    public static void setMapViewStyle(Context context, MapView mapView, boolean isShowMap) {
        // A null view is ignored, so callers may pass a view that has not been created yet.
        if (mapView == null) return;
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
        // The asset is copied to internal storage on every call, because the style option takes a
        // file path rather than an asset name.
        String customStyleFilePath = AssetManagerUtil.getCustomStyleFilePath(context, "custom_map_config.json");
        MapCustomStyleOptions customStyle = new MapCustomStyleOptions();
        customStyle.localCustomStylePath(customStyleFilePath);
        // The callbacks do no work and each returns false.
        mapView.setMapCustomStyle(customStyle, new CustomMapStyleCallBack() {
            @Override
            public boolean onPreLoadLastCustomMapStyle(String s) {
                return false;
            }

            @Override
            public boolean onCustomMapStyleLoadSuccess(boolean b, String s) {
                return false;
            }

            @Override
            public boolean onCustomMapStyleLoadFailed(int i, String s, String s1) {
                return false;
            }
        });
        // Double-tap zoom is always on and overlook and rotate gestures are always off; only pinch
        // zoom depends on isShowMap.
        mapView.getMap().getUiSettings().setEnlargeCenterWithDoubleClickEnable(true);
        mapView.getMap().getUiSettings().setOverlookingGesturesEnabled(false);
        mapView.getMap().getUiSettings().setRotateGesturesEnabled(false);
        mapView.getMap().changeLocationLayerOrder(true);
        mapView.getMap().getUiSettings().setZoomGesturesEnabled(isShowMap);

    }

}
