/*
 * Starts turn-by-turn navigation with the Baidu navigation SDK and opens outside map apps at a
 * destination. The static initNavi prepares a storage folder and starts the engine, and a
 * successful start routes the SDK's voice prompts to BaiduTTSUtil. Each instance plans a route
 * from the current position to an order address; the SDK reports progress to a main-thread
 * Handler, which on success opens BaiduNaviActivity or AIBaiduNaviActivity. The start methods
 * store the target, order data and mode in fields that the Handler reads later, so a second call
 * before the first result arrives changes what the first result opens.
 */
package com.dranevo.taxi.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNTTSManager;
import com.baidu.navisdk.adapter.IBaiduNaviManager;
import com.baidu.navisdk.adapter.struct.BNaviInitConfig;
import com.dranevo.api.sdk.model.comm.CommValues;
import com.dranevo.api.sdk.model.driver.order.Address;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.util.LogUtils;
import com.dranevo.api.util.TimeUtils;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.AIBaiduNaviActivity;
import com.dranevo.taxi.activity.BaiduNaviActivity;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.fastbus.utils.GsonUtil;
import com.dranevo.taxi.interfaces.listener.OnShowAndDissDialogListener;
import com.dranevo.taxi.view.dialog.MyAlertDailog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 功   能: 百度地图导航帮助类
 */
public class BaiduNaviUtil implements CommValues {
    /**
     * Passed to BaiduNaviActivity under "key_order_id" when a non-AI route succeeds.
     */
    private String orderId;
    /**
     * Set each time prepareSdcardDir runs.
     */
    private static String sdcardDir;
    /**
     * Shown before route planning and dismissed by the Handler on success or failure, or right
     * away when planning cannot start.
     */
    private OnShowAndDissDialogListener dialogListener;
    /**
     * Destination of the last route request; passed to the navigation screen under
     * "routePlanNode".
     */
    private BNRoutePlanNode endNode;
    private Handler handler;
    private Activity activity;
    /**
     * Passed through to BaiduNaviActivity; -1 is what the shorter startPointNavi overload sends.
     */
    private int showCustomItem = -1;
    /**
     * Decides which navigation activity the Handler opens on success: true for
     * AIBaiduNaviActivity.
     */
    private boolean aiMode = false;
    /**
     * Sent as JSON to AIBaiduNaviActivity; only startAIPointNavi sets it.
     */
    private List<Order> orders = new ArrayList<>();

    public BaiduNaviUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * Runs once the navigation engine reports successful setup.
     */
    static void initNaviSettings() {
        configureNavi();
    }

    /**
     * @param routeRemain 路线剩余
     * @return 例：剩余2.1公里
     */
    public static String formateRemainDistances(int routeRemain) {
        // Adds the "remaining" prefix to the unit-formatted distance from
        // formateRemainDistancesUnit.
        StringBuffer sb = new StringBuffer();
        sb.append("剩余");
        sb.append(formateRemainDistancesUnit(routeRemain));
        return sb.toString();
    }

    /**
     * @param routeRemain 路线剩余
     * @return 例：2.1公里
     */
    public static String formateRemainDistancesUnit(int routeRemain) {
        StringBuffer sb = new StringBuffer();
        // Exactly 1000 stays in metres: 1000 gives "1000米", and 1001 is passed to FormatUtil and
        // given the kilometre suffix.
        if (routeRemain > 1000) {
            sb.append(FormatUtil.onFormatMilesUp(routeRemain));
            sb.append("公里");
        } else {
            sb.append(routeRemain);
            sb.append("米");
        }
        return sb.toString();
    }

    public static String formateRemainTime(int routeRemainTime) {
        StringBuffer sb = new StringBuffer();
        // The remaining seconds are turned into milliseconds and added to the current time; for
        // example, 600 seconds at 14:05 gives "14:15到达". The product is computed as an int, so it
        // holds only up to 2147483 seconds.
        String currentTime = TimeUtils.getCurTime("HH:mm", System.currentTimeMillis() + (routeRemainTime * 1000));
        sb.append(currentTime);
        sb.append("到达");
        return sb.toString();
    }

    /**
     * 接入百度地图
     */
    public static void goToBaiduMap(Activity activity, double lat, double lng, String name) {
        // Coordinates go into the URI unchanged and are marked bd09ll, so callers must pass Baidu
        // coordinates.
        double curLatBD = lat;
        double curLngBD = lng;
        String packName = activity.getPackageName();
        Intent intent = new Intent();
        intent.setData(Uri
                .parse("baidumap://map/direction?destination=latlng:"
                        + curLatBD
                        + ","
                        + curLngBD
                        + "|name:"
                        + Uri.encode(name)
                        + "&coord_type=bd09ll&mode=driving&src=" + packName));
        // If no installed app handles the baidumap scheme, startActivity throws
        // ActivityNotFoundException, which is not caught here.
        activity.startActivity(intent);
    }

    /**
     * 接入高德地图
     */
    public static void goToGaoDeMap(Activity activity, double latBD, double lngBD, String name) {
        LatLng latLng = new LatLng(latBD, lngBD);
        CoordinateConverter converter = new CoordinateConverter();
        // CoordType.BD09LL 待转换坐标类型
        converter.from(CoordinateConverter.CoordType.BD09LL);
        // 获取本应用包名
        String packName = activity.getPackageName();
        // 执行转换操作
        converter.coord(latLng);
        // The input is converted from BD09LL with Baidu's converter before being put into the Amap
        // URI.
        LatLng desLatLng = converter.convert();
        double lat = desLatLng.latitude;
        double lon = desLatLng.longitude;
        // 启动高德map详情页
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication="
                + packName + "&lat=" + lat + "&lon=" + lon + "&poiname=" + name + "&dev=0"));
        // The package is fixed, so only that app may receive the intent; if it is not installed,
        // startActivity throws.
        intent.setPackage("com.autonavi.minimap");
        activity.startActivity(intent);
    }


    /**
     * 调起腾讯地图
     */
    public static void goToTencentMap(Activity activity, double latBD, double lngBD, String name) {
        LatLng latLng = new LatLng(latBD, lngBD);
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.BD09LL);
        converter.coord(latLng);
        // Converted from BD09LL in the same way as goToGaoDeMap.
        LatLng desLatLng = converter.convert();
        double lat = desLatLng.latitude;
        double lon = desLatLng.longitude;
        // No package is set, so any app registered for the qqmap scheme may take the intent.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("qqmap://map/routeplan?type=drive&tocoord=" + lat + "," + lon + "&to=" + name));
        activity.startActivity(intent);
    }

    /**
     * 释放Handler
     */
    public void releaseHandler() {
        if (handler != null) {
            // Dropping pending messages stops a late route result from opening the navigation
            // screen after release; the next start call creates a new Handler through initHandler.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        dialogListener = null;
    }

    /**
     * Creates the Handler only once per instance; it runs on the main looper, so route-plan
     * results can start activities and show toasts.
     */
    private void initHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // Results arriving after the activity has closed are logged and dropped.
                    if (BaiduNaviUtil.this.activity == null || BaiduNaviUtil.this.activity.isFinishing()) {
                        LogUtils.e("handleMessage(BaiduNaviUtil.java:155)-->>Activity已关闭");
                        return;
                    }
                    switch (msg.what) {
                        // 8000 is the only code that opens navigation; it dismisses the dialog and
                        // reads the fields set by the most recent start call.
                        case 8000:
                            if (dialogListener != null) dialogListener.onDissDialog();
                            LogUtils.e("flag--", "handleMessage(BaiduNaviUtil.java:124)-->>算路成功准备进入导航");
                            if (!aiMode) {
                                Intent intent = new Intent(activity, BaiduNaviActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("routePlanNode",
                                        endNode);
                                bundle.putString("key_order_id", orderId);
                                bundle.putInt("showCustomItem", showCustomItem);
                                intent.putExtras(bundle);
                                activity.startActivity(intent);
                            } else {
                                Intent intent = new Intent(activity, AIBaiduNaviActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("routePlanNode",
                                        endNode);
                                if (orders != null) {
                                    bundle.putString("key_order_list", GsonUtil.getInstance().toJson(orders
                                    ));
                                }
                                intent.putExtras(bundle);
                                activity.startActivity(intent);
                            }
                            break;
                        // 1000 and 1002 are only logged; they leave the progress dialog open.
                        case 1000:
                            LogUtils.e("flag--", "handleMessage(BaiduNaviUtil.java:114)-->>算路开始");
                            break;
                        case 1002:
                            LogUtils.e("flag--", "handleMessage(BaiduNaviUtil.java:119)-->>算路成功");
                            break;
                        // Any other message code counts as failure, so the dialog is closed and
                        // the failure is shown as a toast and also spoken.
                        default://其余消息均视为算路失败
                            if (dialogListener != null) dialogListener.onDissDialog();
                            LogUtils.e("handleMessage(BaiduNaviUtil.java:175)-->>算路失败");
                            ToastUtil.showToast(activity, activity.getString(R.string.get_route_plan_fail));
                            BaiduTTSUtil.play(activity, activity.getString(R.string.get_route_plan_fail));
                            break;
                    }
                }
            };
        }
    }

    /**
     * Does nothing when the storage folder cannot be prepared. When engine setup fails it only
     * logs the error; showInitFailDialog offers the retry.
     */
    public static void initNavi(Activity activity) {
        if (prepareSdcardDir()) {
            BNaviInitConfig configBuilder = new BNaviInitConfig.Builder()
                    .naviInitListener(new IBaiduNaviManager.INaviInitListener() {

                        @Override
                        public void onAuthResult(int result, String msg) {

                        }

                        @Override
                        public void initStart() {
                            LogUtils.e("flag--", "initStart(BaiduNaviUtil.java:524)-->>百度导航引擎初始化开始");
                        }

                        @Override
                        public void initSuccess() {
                            LogUtils.e("flag--", "initSuccess(BaiduNaviUtil.java:529)-->>百度导航引擎初始化成功");
                            initNaviSettings();
                        }

                        @Override
                        public void initFailed(int errCode) {
                            LogUtils.e("flag--", "initFailed(BaiduNaviUtil.java:113)-->>百度导航引擎初始化失败");
                        }
                    }).build();
            BaiduNaviManagerFactory.getBaiduNaviManager().
                    init(activity, configBuilder);
        }
    }

    /**
     * Returns false when Util reports no storage directory or when creating the folder throws;
     * otherwise the folder exists or has just been created.
     */
    private static boolean prepareSdcardDir() {
        sdcardDir = Util.getSdcardDir();
        if (sdcardDir == null) {
            return false;
        }
        File file = new File(sdcardDir, "bbxpc_android_driver_port");
        if (!file.exists()) {
            try {
                file.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * Applied once after engine setup succeeds. Spoken prompts from the SDK go to BaiduTTSUtil
     * instead of the SDK's own player, and a phone call stops playback.
     */
    private static void configureNavi() {
        BaiduNaviManagerFactory.getTTSManager().initTTS(new IBNTTSManager.IBNOuterTTSPlayerCallback() {
            @Override
            public int getTTSState() {
                // Always reports state 0 to the SDK.
                return 0;
            }

            @Override
            public void phoneCalling() {
                super.phoneCalling();
                BaiduTTSUtil.stopPlay();
            }

            @Override
            public int playTTSText(String speech, int preemptMode, String tag) {
                LogUtils.e("playTTSText == " + speech);
                BaiduTTSUtil.play(speech);
                return 0;
            }
        });
        // Navigation preferences applied to every session once the engine has started.
        BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setFullViewMode(0, 1);
        BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setRealRoadCondition(true);
        BaiduNaviManagerFactory.getProfessionalNaviSettingManager().enableBottomBarOpen(false);
        BaiduNaviManagerFactory.getCommonSettingManager().setMultiRouteEnable(false);
    }

    /**
     * 导航初始化失败UI
     *
     * @param activity 用于显示对话框的界面
     */
    private void showInitFailDialog(Activity activity) {
        // Shown when route planning is asked for before the engine is ready.
        MyAlertDailog dialog = new MyAlertDailog(activity);
        dialog.setContent(activity.getString(R.string.navi_init_fail));
        dialog.setLeftButtonText(activity.getString(R.string.later_on));
        dialog.setRightButtonText(activity.getString(R.string.retry));
        dialog.setOnClickLeftListener(new MyAlertDailog.onClickLeftListener() {
            @Override
            public void onClickLeft() {
                dialog.dismiss();
            }
        });
        dialog.setOnClickRightListener(new MyAlertDailog.onClickRightListener() {
            @Override
            public void onClickRight() {
                dialog.dismiss();
                // Retry only restarts engine setup; it does not resume the route request, so the
                // user must start navigation again.
                BaiduNaviUtil.initNavi(activity);
            }
        });
        dialog.show();
    }

    /**
     * 使用百度算路，传入打车起点，终点，订单号，订单界面的dialog
     *
     * @param mlatlng     起始点经纬度
     * @param address     目的地地址
     * @param onShowAndDissDialogListener 订单界面的dialog回调
     */
    public void startPointNavi(LatLng mlatlng, Address address, String orderId, OnShowAndDissDialogListener onShowAndDissDialogListener,
                               boolean isWGS84, int addressType) {
        // Uses -1 for showCustomItem.
        startPointNavi(mlatlng, address, orderId, onShowAndDissDialogListener, isWGS84, addressType, -1);
    }


    /**
     * 使用百度算路，传入打车起点，终点，订单号，订单界面的dialog
     *
     * @param mlatlng     起始点经纬度
     * @param address     目的地地址
     * @param onShowAndDissDialogListener 订单界面的dialog回调
     * @param showCustomItem 传给导航界面的showCustomItem
     */
    public void startPointNavi(LatLng mlatlng, Address address, String orderId, OnShowAndDissDialogListener onShowAndDissDialogListener,
                               boolean isWGS84, int addressType, int showCustomItem) {
        // These fields are set before the engine check so that the Handler, which runs later, sees
        // this request's order and mode.
        this.orderId = orderId;
        this.showCustomItem = showCustomItem;
        aiMode = false;
        this.dialogListener = onShowAndDissDialogListener;
        if (BaiduNaviManagerFactory.getBaiduNaviManager().isInited()) {
            try {
                // The start point uses the caller's coordinates but takes its name and description
                // from the app's current location address.
                BNRoutePlanNode sNode = new BNRoutePlanNode.Builder()
                        .latitude(mlatlng.latitude)
                        .longitude(mlatlng.longitude)
                        .name(BaseApplication.getmInstance().getNowBDLocation().getAddress())
                        .description(BaseApplication.getmInstance().getNowBDLocation().getAddress())
                        .build();

                // isWGS84 chooses which stored coordinate pair of the address is used; the same
                // flag and addressType also choose the display name.
                double locationLat = address.getLocationLat(isWGS84);
                double locationLng = address.getLocationLng(isWGS84);

                endNode = new BNRoutePlanNode.Builder()
                        .latitude(locationLat)
                        .longitude(locationLng)
                        .name(address.getAddressName(addressType, isWGS84))
                        .description(address.getAddressName(addressType, isWGS84))
                        .build();
                // The dialog is shown only once both nodes are built, so a failure while building
                // them reaches the catch without a dialog ever being shown.
                if (onShowAndDissDialogListener != null)
                    onShowAndDissDialogListener.onShowDialog();
                List<BNRoutePlanNode> list = new ArrayList<>();
                list.add(sNode);
                list.add(endNode);
                BaiduNaviManagerFactory.getProfessionalNaviSettingManager().enableMoreSettings(false);

                // Must run before routePlan, because the Handler is passed in to receive the
                // results; after releaseHandler this creates a new one.
                initHandler();
                // Planning runs asynchronously, and its outcome arrives only as Handler messages,
                // so this call returns before any result exists.
                BaiduNaviManagerFactory.getRoutePlanManager().routePlan(
                        list,
                        1,
                        null,
                        handler
                );

            } catch (Exception e) {
                // Any exception here closes the dialog and shows the failure toast, but without
                // the spoken prompt the Handler gives.
                e.printStackTrace();
                if (onShowAndDissDialogListener != null)
                    onShowAndDissDialogListener.onDissDialog();
                ToastUtil.showToast(activity, activity.getString(R.string.get_route_plan_fail));
            }
        } else {//没引擎导航，提示开启
            // The engine is not ready, so no request is sent; the dialog is closed and the user is
            // offered a retry of engine setup.
            if (onShowAndDissDialogListener != null)
                onShowAndDissDialogListener.onDissDialog();
            showInitFailDialog(activity);
        }
    }

    /**
     * 使用百度算路，导航到订单列表中首单的起点（未上车）或终点
     */
    public void startAIPointNavi(LatLng mlatlng, List<Order> data, OnShowAndDissDialogListener onShowAndDissDialogListener, boolean isWGS84) {
        // orderId and showCustomItem keep their earlier values; the AI branch of the Handler does
        // not read them.
        this.orders = data;
        this.dialogListener = onShowAndDissDialogListener;
        aiMode = true;
        if (BaiduNaviManagerFactory.getBaiduNaviManager().isInited()) {
            try {
                BNRoutePlanNode sNode = new BNRoutePlanNode.Builder()
                        .latitude(mlatlng.latitude)
                        .longitude(mlatlng.longitude)
                        .name(BaseApplication.getmInstance().getNowBDLocation().getAddress())
                        .description(BaseApplication.getmInstance().getNowBDLocation().getAddress())
                        .build();
                Address address;
                // Only the first order decides the target: before STATUS_ONCAR it is the pickup,
                // otherwise the drop-off. An empty or null list throws here, which the catch below
                // turns into the failure toast.
                if (data.get(0).order_status < Order.STATUS_ONCAR) {
                    address = data.get(0).getStart();
                } else {
                    address = data.get(0).getEnd();
                }
                double locationLat = address.getLocationLat(isWGS84);
                double locationLng = address.getLocationLng(isWGS84);

                // The first order's type is used as the address type when choosing the display
                // name.
                endNode = new BNRoutePlanNode.Builder()
                        .latitude(locationLat)
                        .longitude(locationLng)
                        .name(address.getAddressName(data.get(0).getOrder_type(), isWGS84))
                        .description(address.getAddressName(data.get(0).getOrder_type(), isWGS84))
                        .build();
                if (onShowAndDissDialogListener != null)
                    onShowAndDissDialogListener.onShowDialog();
                List<BNRoutePlanNode> list = new ArrayList<>();
                list.add(sNode);
                list.add(endNode);
                // The same request path as startPointNavi follows; only the mode and extras differ
                // when the Handler opens navigation.
                BaiduNaviManagerFactory.getProfessionalNaviSettingManager().enableMoreSettings(false);

                initHandler();
                BaiduNaviManagerFactory.getRoutePlanManager().routePlan(
                        list,
                        1,
                        null,
                        handler
                );

            } catch (Exception e) {
                e.printStackTrace();
                if (onShowAndDissDialogListener != null)
                    onShowAndDissDialogListener.onDissDialog();
                ToastUtil.showToast(activity, activity.getString(R.string.get_route_plan_fail));
            }
        } else {//没引擎导航，提示开启
            if (onShowAndDissDialogListener != null)
                onShowAndDissDialogListener.onDissDialog();
            showInitFailDialog(activity);
        }
    }
}
