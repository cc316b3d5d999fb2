/*
 * Applies a fixed UI setup to an AMap, moving the logo to position 2 and hiding the scale and zoom
 * controls.
 */
package com.pelrovik.taxi.utils.map.gaode;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.UiSettings;

public class GaodeMapViewUtil {


        public static void setMapViewStyle(Context context, AMap aMap, int style) {
            if (aMap == null) {
                return;
            }
            final UiSettings uiSettings = aMap.getUiSettings();

            // 设置Logo位置
            uiSettings.setLogoPosition(2);
            uiSettings.setScaleControlsEnabled(false);
            uiSettings.setZoomControlsEnabled(false);
        }

        public static void setMapViewStyle(Context context, AMap aMap) {
            setMapViewStyle(context, aMap, 0);
        }


    }
