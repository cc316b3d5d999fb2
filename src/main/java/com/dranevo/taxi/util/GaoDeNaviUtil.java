/*
 * Opens the in-app navigation screen for an order, after checking that the map SDK's privacy terms
 * have been accepted. startGDNavi stores the current app location, the destination, the order and
 * two display flags in static fields. It then navigates at once if the saved "gaode_stauts"
 * preference is true; otherwise it shows GDAgreementDialog, and accepting there saves the
 * preference and continues. bindOrder and startNaviActivity read only those static fields, so
 * startGDNavi must run first, and each later call overwrites what an earlier one stored.
 */
package com.dranevo.taxi.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.amap.api.maps.MapsInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.dranevo.api.sdk.model.comm.CommValues;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.activity.AIGDNaviActivity;
import com.dranevo.taxi.activity.GDNaviActivity;
import com.dranevo.taxi.view.dialog.GDAgreementDialog;

/**
 * 跳转高德导航util
 */
public class GaoDeNaviUtil implements CommValues {
    //应用里面定位的位置
    private static LatLng startLocation;
    private static LatLng endLocation;

    //高德导航需要两个点，分别是start_location 和 end_location
    private static int customItemFlag = -1; // 自定义UI按钮标记
    private static boolean useAiNavi = false; // 设置导航策略标记是否是AI导航
    /**
     * This field is public and static. Each startGDNavi call sets it and bindOrder reads it;
     * bindOrder does nothing while it is null.
     */
    public static Order mOrder;
    private static boolean isPickup;

    /**
     * 百度坐标转换为高德坐标
     *
     * @param lat
     * @param lon
     * @return
     */
    private static com.amap.api.maps.model.LatLng convertToAmapLatLng(double lat, double lon) {
        CoordinateConverter converter = new CoordinateConverter().from(CoordinateConverter.CoordType.BD09LL);
        converter.coord(new LatLng(lat, lon));
        LatLng baiduLatLng = converter.convert();
        return new com.amap.api.maps.model.LatLng(baiduLatLng.latitude, baiduLatLng.longitude);
    }

    /**
     * Chooses AIGDNaviActivity or GDNaviActivity from useAiNavi, and passes the stored points,
     * order id, custom-item flag and pickup flag as extras under fixed keys.
     */
    private static void startNaviActivity(Context context) {
        // A null context returns silently, and no screen opens.
        if (context == null) {
            return;
        }
        try {
            Intent intent = null;
            if (useAiNavi) {
                intent = new Intent(context, AIGDNaviActivity.class);
            } else {
                intent = new Intent(context, GDNaviActivity.class);
            }

            Bundle payload = new Bundle();
            payload.putParcelable("start_location", startLocation);
            payload.putParcelable("end_location", endLocation);
            payload.putString("key_order_id", mOrder.order_id);
            payload.putInt("showCustomItem", customItemFlag);
            payload.putBoolean("is_pickup", isPickup);
            intent.putExtras(payload);
            // An application context, such as the one the startGDNavi doc describes for location
            // bubbles, needs a new task. Android requires one when an activity is started from a
            // non-Activity context.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            // Any failure while building or launching the intent is only logged, and the caller
            // gets no signal.
            Log.e("GaoDeNaviUtil", "start navi activity failed", e);
        }
    }

    //绑定订单跳转
    public static void bindOrder(Context context) {
        // startNaviActivity reads mOrder.order_id, so a null order stops here.
        if (mOrder == null) {
            return;
        }
        startNaviActivity(context);
    }

    //显示隐私政策弹框
    private static void showPrivacyDialog(Context context) {
        // Reports to the AMap SDK that its privacy terms are included and shown, before the user's
        // answer is recorded below.
        MapsInitializer.updatePrivacyShow(context, true, true);
        GDAgreementDialog privacyDialog = new GDAgreementDialog(context);
        privacyDialog.show();
        privacyDialog.setOnDialogCliclListener(new GDAgreementDialog.OnDialogCliclListener() {
            @Override
            public void clickLeft() {
                // The refusal is reported to the SDK but not saved. The next startGDNavi call
                // shows the dialog again, and no navigation starts.
                MapsInitializer.updatePrivacyAgree(context, false);
                privacyDialog.dismiss();
            }

            @Override
            public void clickRight() {
                MapsInitializer.updatePrivacyAgree(context, true);
                // Saving the flag lets later startGDNavi calls skip the dialog. bindOrder then
                // uses whatever the static fields hold at the moment of the click.
                SharedPreUtil.putBooleanValue(context, "gaode_stauts", true);
                bindOrder(context);
                privacyDialog.dismiss();
            }
        });
    }

    //启动高德导航
    public static void startGDNavi(Context context, Order order, int showCustomItem, LatLng location, boolean isPickup) {
        // Uses the standard, non-AI navigation screen.
        startGDNavi(context, order, showCustomItem, location, isPickup, false);
    }

    /**
     * @param context 上线页面传入Activity对象
     *                气泡定位传入applicationContext
     */
    public static void startGDNavi(Context context, Order order, int showCustomItem, LatLng location, boolean isPickup, boolean useAiNav) {

        //首先判断之前是不是已经同意隐私政策
        boolean gdStatus = SharedPreUtil.getBooleanValue(context, "gaode_stauts", false);
        //设置起点(应用内位置)
        startLocation = new LatLng(BaseApplication.getmInstance().getNowBDLocation().getLatitude(), BaseApplication.getmInstance().getNowBDLocation().getLongitude());
        useAiNavi = useAiNav;
        mOrder = order;
        customItemFlag = showCustomItem;
        GaoDeNaviUtil.isPickup = isPickup;
        //设置终点
        endLocation = location;
        // With the saved flag, navigation starts right away with this call's values. In the dialog
        // path it waits for the click.
        if (gdStatus) {
            //已经同意隐私
            bindOrder(context);
            return;
        } else {
            //显示隐私政策弹框
            showPrivacyDialog(context);
        }
    }
}
