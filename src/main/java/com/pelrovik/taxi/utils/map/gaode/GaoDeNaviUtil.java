/*
 * Opens the in-app navigation screen for an order. startGDNavi stores the schedule id, the
 * device's current position as the start point, the order and the destination in static fields,
 * then bindOrder starts GDNavActivity with them packed as extras. Because these fields are static
 * and shared, each call overwrites the previous navigation target.
 */
package com.pelrovik.taxi.utils.map.gaode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.LatLng;
import com.lh.baseutil.entity.bean.Order;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.ui.nav.GDNavActivity;

/**高德导航*/
public class GaoDeNaviUtil {
    public static final int REQUEST_CODE_TO_NAV = 999;
    private static LatLng startLocation, endLocation;
    public static Order mOrder;
    private static String scheduleId;

    private static void startNavActivity(Context context) {
        try {
            // A null context makes the call return without navigating, and any exception while
            // launching is swallowed, so the caller gets no sign of failure.
            if (context == null) return;
            Intent intent = new Intent(context, GDNavActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("key_location_start", startLocation);
            bundle.putParcelable("key_location_end", endLocation);
            // This dereferences mOrder, so it depends on bindOrder's null check before it.
            bundle.putString("intent_order_id", mOrder.getOrder_id());
            bundle.putString("intent_schedule_id", scheduleId);
            bundle.putInt("intent_order_type", mOrder.getOrder_type());
            intent.putExtras(bundle);
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }

    /**初始化，并且绑定order*/
    private static void initPrivacyAndBind(Context context) {
        // Marks the map privacy notice as shown and accepted before the navigation screen is
        // opened.
        MapsInitializer.updatePrivacyShow(context, true, true);
        bindOrder(context);
    }


    public static void bindOrder(Context context) {
        // With no order stored, nothing is launched.
        if (mOrder != null) {
            startNavActivity(context);
        }
    }

    /**开启导航*/
    public static void startGDNavi(Context context, Order searchData, String scheduleId,LatLng endLocation) {
       GaoDeNaviUtil.scheduleId=scheduleId;
        // The start point is whatever location the application last recorded at the moment of the
        // call.
        startLocation = new LatLng(MyApplication.mIns.getMapLocationData().getLatitude(), MyApplication.mIns.getMapLocationData().getLongitude());
        mOrder = searchData;
        Log.e("orderStatusmm:",""+searchData.getOrder_status());
        // All fields must be set before bindOrder, since startNavActivity reads them from the
        // statics.
        GaoDeNaviUtil.endLocation = endLocation;
        bindOrder(context);
    }
}
