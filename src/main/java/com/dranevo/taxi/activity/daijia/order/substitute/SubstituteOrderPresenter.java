/*
 * Drives the driver's order map. It reads orders from the local order store, puts a marker at each
 * order's end address, plans a driving route from the current position to each end in turn, and
 * writes the distance and time text back into the orders and their markers. The orders list is
 * shared by every step. loadNearbyOrders, queryOrderStatus and cancelOrder refill it from the
 * store. setMapLocationEnabled first replaces the store with orders fetched from the server and
 * then calls loadNearbyOrders. Route planning is one chain run by searchPath and
 * RoutePlanResultListener, guarded by routeSearching, and pendingRefresh and pendingReload restart
 * it when the list is refilled while the chain runs. Other methods fetch fare meter data, check
 * whether an order may be added, change an order's end address and start navigation, and several
 * of them show and close the view's loading indicator.
 */
package com.dranevo.taxi.activity.daijia.order.substitute;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.route.BikingRoutePlanOption;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.driver.DispatchIdsBuild;
import com.dranevo.api.sdk.model.driver.DispatchOrderBuild;
import com.dranevo.api.sdk.model.driver.GpsInfo;
import com.dranevo.api.sdk.model.driver.order.Address;
import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.model.driver.port.LastPriceInfo;
import com.dranevo.api.sdk.model.driver.port.LastPriceInfoBuild;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver.port.MeteredFee;
import com.dranevo.api.sdk.model.driver.returns.DispatchIds;
import com.dranevo.api.sdk.model.driver_account.GetMeteredBuild;
import com.dranevo.api.sdk.model.passanger.Return.MyOrderList.Location;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.api.util.LogUtils;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.AddOrderListActivity;
import com.dranevo.taxi.activity.map.OrderMapFragment;
import com.dranevo.taxi.activity.submitOrder.AddressSelectActivity;
import com.dranevo.taxi.baidu.clusterutil.clustering.Cluster;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.interfaces.listener.OnShowAndDissDialogListener;
import com.dranevo.taxi.model.MapOrderBean;
import com.dranevo.taxi.model.request.CheckDriverAddOrderRequest;
import com.dranevo.taxi.model.request.DriveringServiceLotRequest;
import com.dranevo.taxi.model.request.EditAddressRequest;
import com.dranevo.taxi.model.response.DispatchOrderResponse;
import com.dranevo.taxi.model.response.DriverPickExpireResponse;
import com.dranevo.taxi.model.response.DriveringServiceLotBean;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.net.task.GetDriverInfoTask;
import com.dranevo.taxi.net.task.GetLastPriceInfoTask;
import com.dranevo.taxi.net.task.GetMeteredFeeTask;
import com.dranevo.taxi.util.AIInfoManager;
import com.dranevo.taxi.util.BaiduNaviUtil;
import com.dranevo.taxi.util.CommonUtil;
import com.dranevo.taxi.util.DriverInfoUtil;
import com.dranevo.taxi.util.FareMeterUtil;
import com.dranevo.taxi.util.FormatUtil;
import com.dranevo.taxi.util.SecurityNumberUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Holds the order list, the marker options built from it, and the flags that keep the route chain,
 * the dispatch reload, navigation and the pick-expiry check from running twice at once; every
 * visible change goes back through the view.
 */
public class SubstituteOrderPresenter extends SubstituteOrderContract.Presenter
{

    /**
     * Bundle keys stored in each marker's extraInfo by buildMarkerInfo and read back by
     * refreshMarkerPaths and selectMarkerInCluster.
     */
    public static final String ORDER_ID_KEY = "order_id";
    public static final String ORDER_STATUS_KEY = "order_status";
    public static final String ORDER_TYPE_KEY = "order_type";
    public static final String ORDER_OVERLAY_POSITION_KEY = "overlay_position";
    public static final String ORDER_POSITION_KEY = "order_position";
    public static final String ORDER_PATH_KEY = "order_path";
    /**
     * Dispatch id passed to the order store query; after a dispatch reload, setMapLocationEnabled
     * may replace it with "no_report" or with the driver's current pre-dispatched id.
     */
    String dispatchId;
    private Context context;
    private ArrayList<Order> orders;
    private List<OverlayOptions> markerOptions;
    /**
     * Set only in the constructor, true when a non-empty dispatchId was given; it is not
     * recomputed when dispatchId changes later.
     */
    private boolean hasFilter = false;
    private Login user;
    private SubstituteOrderContract.View view;
    private boolean pickUp = true;
    /**
     * Pick end time set by getTakeOrderBtnStatus and attached by initMap to the add-order screen;
     * stopLocationUpdates sets it to empty in the cases where no check is made.
     */
    private String timeLimit;
    private SecurityNumberUtil securityNumberUtil;
    /**
     * Set by searchPath from the application's latest location on every search, and by
     * setCurrentLocation.
     */
    private LatLng currentLocation; // 当前位置
    /**
     * The latest address-lot request; jumpAddress disposes one that is still running before it
     * starts another.
     */
    private Disposable addressDisposable;
    private BaiduNaviUtil naviUtil;
    private RoutePlanSearch routeSearch;
    private RoutePlanResultListener routeListener;
    private DrivingRoutePlanOption drivingOption;
    private BikingRoutePlanOption bikingOption;
    /**
     * Index into orders of the route search in flight; the listener writes its result to this
     * order and then searches routeIndex + 1.
     */
    private int routeIndex;
    /**
     * Handed on to every searchPath call in the chain.
     */
    private boolean routeAsync;
    private boolean dispatchLoading = false;
    /**
     * Overlays the view returned for the current markerOptions; replaced on each redraw.
     */
    private List<Overlay> orderOverlays;
    /**
     * Index into orders of the order picked on the map, -1 for none; loadNearbyOrders and
     * updateView reset it to -1.
     */
    private int selectedIndex = -1;
    /**
     * Index into markerOptions of the picked marker, -1 for none; refreshOrderMarkers resets it.
     */
    private int selectedOverlayIndex = -1;
    /**
     * True when some order has a status at or below STATUS_ASSIGN; queryOrderStatus sets it and
     * refreshOrderMarkers clears it.
     */
    private boolean hasActiveOrder = false;
    private int pendingOverlayIndex = -1;
    /**
     * Blocks a second startNavi until the navigator's dialog closes.
     */
    private boolean naviStarted = false;
    /**
     * Allows only one pick-expiry request at a time; both of its callbacks clear it.
     */
    private boolean takeOrderChecking = false;
    /**
     * True while the route chain runs; a reload during that time sets a pending flag instead of
     * starting a second chain.
     */
    private boolean routeSearching = false;
    /**
     * pendingRefresh and pendingReload both make the next route result restart the chain at index
     * 0 instead of being stored; the listener clears both together.
     */
    private boolean pendingRefresh = false;
    private boolean pendingReload = false;
    /**
     * Collects the orders streamed in by setMapLocationEnabled before they replace the store;
     * emptied at the start of each run.
     */
    private ArrayList<Order> dispatchedOrders;
    /**
     * Makes the first GetMetered call fetch from the server even when a fee is already cached.
     */
    private boolean firstMetered = true;
    /**
     * Cached fee of the current order: read from the store by GetMetered, created or updated by
     * fetchMeteredFee, and used for the distance when the live trace has nothing yet.
     */
    MeteredFee meteredFee = null;

    /**
     * Reads the logged-in user once; its tokens are used by the add-order check, the pick-expiry
     * check and the phone call, and by the empty-token test in setMapLocationEnabled. An empty
     * dispatchId leaves hasFilter false.
     */
    public SubstituteOrderPresenter(Context context, SubstituteOrderContract.View view, boolean pickUp, String dispatchId)
    {
        this.context = context;
        orders = new ArrayList<>();
        user = BaseSDK.getUser(context);
        this.view = view;
        this.pickUp = pickUp;
        this.dispatchId = dispatchId;
        if (!StringUtils.isEmpty(dispatchId))
        {
            hasFilter = true;
        }
        markerOptions = new ArrayList<>();
    }

    // 添加订单终点的marker
    private void refreshOrderMarkers(boolean initiate)
    {
        // Rebuilds all markers from scratch. An order with an empty end address gets no marker, so
        // marker positions and order positions can differ: orders A (no end), B and C give markers
        // B and C at positions 0 and 1.
        markerOptions.clear();
        selectedOverlayIndex = -1;
        pendingOverlayIndex = -1;
        hasActiveOrder = false;
        for (int i = 0; i < orders.size(); i++)
        {
            if (!TextUtils.isEmpty(orders.get(i).getEndAddress())) {
                markerOptions.add(new MarkerOptions().position(new LatLng(
                        orders.get(i).getEnd().getLocationLat(false), orders.get(i).getEnd().getLocationLng(false))).extraInfo(buildMarkerInfo(i)));
            }
        }
        // orderOverlays takes whatever the view drew for these options, and addOverlayFinish
        // follows it; with no view nothing is drawn and orderOverlays keeps its old value.
        if (view != null) {
            orderOverlays = view.showOrderMarker(markerOptions);
            view.addOverlayFinish();
        }
    }

    /**
     * Runs while the MarkerOptions is being built and before it is added, so markerOptions.size()
     * is the position the new marker will take. For orders A (no end), B and C, B gets overlay 0
     * and order 1, and C gets overlay 1 and order 2. The path text is a snapshot that
     * refreshMarkerPaths updates later.
     */
    private Bundle buildMarkerInfo(int index) {
        Bundle bundle = new Bundle();
        bundle.putString(ORDER_ID_KEY, orders.get(index).order_id);
        bundle.putInt(ORDER_STATUS_KEY, orders.get(index).order_status);
        bundle.putInt(ORDER_TYPE_KEY, orders.get(index).order_type);
        bundle.putInt(ORDER_OVERLAY_POSITION_KEY, markerOptions.size());
        bundle.putInt(ORDER_POSITION_KEY, index);
        bundle.putString(ORDER_PATH_KEY, orders.get(index).getPathPlanning());
        return bundle;
    }

    /**
     * Asks the server for the metered fee of an order under way, sending car details, the order's
     * pricing fields and a distance. It merges the answer into meteredFee, caches the result in
     * the application and the order store, and asks the view to refresh.
     */
    private void fetchMeteredFee(final Order order)
    {
        view.showLoading(false);
        Login user = BaseSDK.getUser(context);
        GpsInfo gps = BaseSDK.getLocationBD(BaseApplication.getmInstance().getBaseAppContext());
        GetMeteredBuild getMetered = new GetMeteredBuild(context);
        DriverDetail info = (DriverDetail) BaseApplication.getmInstance().get("key_info");
        if (info != null)
        {
            // Car level, type and seats go through Integer.parseInt, which throws
            // NumberFormatException on non-numeric text; empty values are skipped and leave those
            // fields unset.
            if (!TextUtils.isEmpty(info.clevel))
            {
                getMetered.car_level = Integer.parseInt(info.clevel);
            }
            if (!TextUtils.isEmpty(info.ctype))
            {
                getMetered.car_type = Integer.parseInt(info.ctype);
            }
            if (!TextUtils.isEmpty(info.seat_num))
            {
                getMetered.car_seats = Integer.parseInt(info.seat_num);
            }
        }
        getMetered.uid = user.uid;
        getMetered.access_token = user.access_token;
        getMetered.order_id = order.order_id;
        getMetered.line_id = order.line_id;
        getMetered.business_type = order.business_type;
        getMetered.appoint_time = order.appoint_time;
        if (order.price_detail != null)
        {
            getMetered.price_id = order.price_detail.price_id;
        }
        getMetered.car_class_id = order.car_class_id;
        getMetered.type = order.order_type;
        getMetered.calc_type = order.calc_type;
        // The distance comes from the live trace unless the trace has nothing yet. With a cached
        // fee of 12.5 and traceDistance 0 the request sends 12.5; with traceDistance 3 it sends 3.
        // Without a cached fee the trace value is sent as it is, even when it is zero.
        if (meteredFee != null && FareMeterUtil.traceDistance <= 0)
        {
            getMetered.miles = meteredFee.miles;
        }
        else
        {
            getMetered.miles = FareMeterUtil.traceDistance;
        }
        getMetered.start_time = TimeUtil.getStringToDate(order.oncar_time);
        getMetered.location = gps;
        getMetered.version = SystemUtil.getAppVersionName(context);
        new GetMeteredFeeTask(context, getMetered, new BaseBBXTask.Back()
        {
            @Override
            public void fail(int errorCode, String errorMessage, Object errorResult)
            {
                // A failure only closes the loading indicator; meteredFee and both caches keep
                // their previous values.
                view.complete(false);
                Log.d("dadada", "success");
            }

            @Override
            public void success(Object var)
            {
                Log.d("dadada", "success");
                view.complete(false);
                if (var != null && var instanceof MeteredFee)
                {
                    // The response is merged into the cached fee. If none is cached, a new fee
                    // for this order is created first.
                    if (meteredFee == null)
                    {
                        meteredFee = new MeteredFee();
                        meteredFee.order_id = order.order_id;
                        meteredFee.line_id = order.line_id;
                        meteredFee.order_status = order.getOrder_status();
                        meteredFee.order_type = order.getOrder_type();
                        meteredFee.calc_type = order.calc_type;
                        meteredFee.business_type = order.business_type;
                        meteredFee.car_class_id = order.car_class_id;
                        meteredFee.appoint_time = order.appoint_time;
                        if (order.price_detail != null)
                        {
                            meteredFee.base_discount = order.price_detail.base_discount;
                            meteredFee.price_id = order.price_detail.price_id;
                        }
                        meteredFee.start_time = "" + TimeUtil.getStringToDate(order.oncar_time);
                    }
                    // combo_price replaces the cached one only when the response holds a non-empty
                    // value; every other field listed below is overwritten with what the response
                    // holds.
                    if (meteredFee != null)
                    {
                        MeteredFee combo_price = (MeteredFee) var;
                        if (!TextUtils.isEmpty(combo_price.combo_price))
                        {
                            meteredFee.combo_price = combo_price.combo_price;
                        }
                        meteredFee.miles = combo_price.miles;
                        meteredFee.mile_price = combo_price.mile_price;
                        meteredFee.minutes = combo_price.minutes;
                        meteredFee.time_price = combo_price.time_price;
                        meteredFee.total_price = combo_price.total_price;
                        meteredFee.wait_times = combo_price.wait_times;
                        meteredFee.remote_fee = combo_price.remote_fee;
                        meteredFee.beyond_remote_miles = combo_price.beyond_remote_miles;
                        meteredFee.default_mins = combo_price.default_mins;
                        meteredFee.default_miles = combo_price.default_miles;
                        meteredFee.beyond_miles = combo_price.beyond_miles;
                        meteredFee.beyond_default_mins = combo_price.beyond_default_mins;
                        meteredFee.wait_fee = combo_price.wait_fee;
                        meteredFee.remote_mile = combo_price.remote_mile;
                        meteredFee.free_wait_times = combo_price.free_wait_times;
                        meteredFee.location = combo_price.location;
                        // jsonData is cleared before the fee is serialised, so no earlier JSON
                        // string sits inside the model while it is turned into the new one.
                        meteredFee.jsonData = null;
                        String jsonString = new JsonBuild().setModel(meteredFee).getJsonString1();
                        meteredFee.jsonData = jsonString;
                        // The merged fee goes to the application cache under key_faremeter and
                        // into the order store, and then the view redraws from it.
                        BaseApplication.getmInstance().put("key_faremeter", meteredFee);
                        OrderListManager.getInstance(BaseApplication.getmInstance().getBaseAppContext()).insert(meteredFee);
                        view.refreshOrder();
                    }
                }
            }
        });
    }

    // 计算第一条线路
    private void searchFirstPath(boolean async)
    {
        searchPath(0, async);
    }

    private void updateLocationConfiguration()
    {
        // Turns the view's location configuration off as soon as one order of type 8 is not yet on
        // car, and on otherwise, including when the list is empty.
        boolean hasWaiting = false;
        for (int i = 0; orders != null && i < orders.size(); i++)
        {
            if (orders.get(i).getOrder_status() != Order.STATUS_ONCAR && orders.get(i).getOrder_type() == 8)
            {
                view.setLocationConfiguration(false);
                hasWaiting = true;
                break;
            }
        }
        if (!hasWaiting)
        {
            view.setLocationConfiguration(true);
        }
    }

    /**
     * Copies each order's latest path text into the matching marker's bundle and redraws. Marker i
     * is first compared with order i by id, and when they differ the order with that id is
     * searched for. For orders A (no end), B and C with markers B and C, marker 0 holds B while
     * order 0 is A, so the search finds B at index 1 and copies its text.
     */
    private void refreshMarkerPaths()
    {
        for (int i = 0; i < orders.size(); i++)
        {
            // Only as many positions as there are markers are visited; the loop stops once i
            // passes the last marker.
            if (markerOptions == null || i >= markerOptions.size())
            {
                break;
            }
            // A marker whose id no longer appears in orders keeps the path text it had.
            if (!((MarkerOptions) markerOptions.get(i)).getExtraInfo().getString(ORDER_ID_KEY).equals(orders.get(i).order_id))
            {
                for (int j = 0; j < orders.size(); j++)
                {
                    if (((MarkerOptions) markerOptions.get(i)).getExtraInfo().getString(ORDER_ID_KEY).equals(orders.get(j).order_id))
                    {
                        ((MarkerOptions) markerOptions.get(i)).getExtraInfo().putString(ORDER_PATH_KEY, orders.get(j).getPathPlanning());
                        break;
                    }
                }
            }
            else
            {
                ((MarkerOptions) markerOptions.get(i)).getExtraInfo().putString(ORDER_PATH_KEY, orders.get(i).getPathPlanning());
            }
        }
        // The markers are redrawn, but unlike refreshOrderMarkers no addOverlayFinish call
        // follows.
        if (view != null)
        {
            orderOverlays = view.showOrderMarker(markerOptions);
        }
    }

    // 获取里程和金额
    @Override
    public void GetMetered(final Order order)
    {
        // The cached fee is read from the store first. A server fetch runs when nothing is cached
        // or on the first call after construction; a later call that finds a cached fee does
        // nothing more. For example, a first call with a fee in the store still fetches, while a
        // second call only reloads the cache.
        meteredFee = OrderListManager.getInstance(BaseApplication.getmInstance().getBaseAppContext()).getGetMetered(order.order_id);
        if (meteredFee == null || firstMetered)
        {
            firstMetered = false;
            view.showLoading(false);
            if (order != null)
            {
                LogUtils.e("bbx", "---------------GetLastPriceInfoTask203---------");
                LastPriceInfoBuild lastPriceInfoBuild = new LastPriceInfoBuild(BaseApplication.getmInstance().getBaseAppContext());
                lastPriceInfoBuild.line_id = order.line_id;
                lastPriceInfoBuild.order_id = order.order_id;
                // The last price info is tried first; if that request fails, fetchMeteredFee asks
                // for a fresh metered fee instead. A success that carries no info does neither.
                new GetLastPriceInfoTask(BaseApplication.getmInstance().getBaseAppContext(), lastPriceInfoBuild, false,
                        new BaseBBXTask.Back()
                        {
                            @Override
                            public void fail(int errorCode, String errorMessage, Object errorResult)
                            {
                                view.complete(false);
                                fetchMeteredFee(order);
                            }

                            @Override
                            public void success(Object var)
                            {
                                view.complete(false);
                                if (var != null && var instanceof LastPriceInfo)
                                {
                                    LastPriceInfo getMetered = (LastPriceInfo) var;
                                    if (getMetered.info != null)
                                    {
                                        // The server's last_time is stored in shared preferences
                                        // under key_setmetered_distance_last_time.
                                        SharedPreUtil.putLongValue(BaseApplication.getmInstance().getBaseAppContext(),
                                                "key_setmetered_distance_last_time", getMetered.info.last_time);
                                        LogUtils.e("bbx", "---------------GetLastPriceInfoTask204---------");
                                        MeteredFee lastPriceInfo = new MeteredFee();
                                        lastPriceInfo.order_status = order.getOrder_status();
                                        lastPriceInfo.order_type = order.getOrder_type();
                                        lastPriceInfo.calc_type = order.calc_type;
                                        lastPriceInfo.line_id = order.line_id;
                                        lastPriceInfo.order_id = order.order_id;
                                        if (order.price_detail != null)
                                        {
                                            lastPriceInfo.base_discount = order.price_detail.base_discount;
                                        }
                                        lastPriceInfo.business_type = order.business_type;
                                        if (order.price_detail != null)
                                        {
                                            lastPriceInfo.price_id = order.price_detail.price_id;
                                        }
                                        lastPriceInfo.car_class_id = order.car_class_id;
                                        lastPriceInfo.appoint_time = order.appoint_time;
                                        // The server's start time is used when it is present and
                                        // parses to a value not below zero; otherwise the order's
                                        // on-car time is converted.
                                        if (!TextUtils.isEmpty(getMetered.info.start_time) &&
                                                StringUtils.parseStringToLong(getMetered.info.start_time) >= 0)
                                        {
                                            lastPriceInfo.start_time = getMetered.info.start_time;
                                        }
                                        else
                                        {
                                            lastPriceInfo.start_time = "" + TimeUtil.getStringToDate(order.oncar_time);
                                        }
                                        lastPriceInfo.location = getMetered.info.location;
                                        lastPriceInfo.combo_price = getMetered.info.combo_price;
                                        lastPriceInfo.miles = getMetered.info.miles;
                                        lastPriceInfo.mile_price = getMetered.info.mile_price;
                                        lastPriceInfo.minutes = getMetered.info.minutes;
                                        lastPriceInfo.time_price = getMetered.info.time_price;
                                        lastPriceInfo.total_price = getMetered.info.total_price;
                                        lastPriceInfo.wait_times = getMetered.info.wait_times;
                                        lastPriceInfo.jsonData = null;
                                        String jsonString = new JsonBuild().setModel(lastPriceInfo).getJsonString1();
                                        lastPriceInfo.jsonData = jsonString;
                                        // This fee goes only to the application cache under
                                        // key_faremeter. It is not written to the order store, and
                                        // the meteredFee field keeps what was read at the start.
                                        BaseApplication.getmInstance().put("key_faremeter", lastPriceInfo);
                                        view.refreshOrder();
                                    }
                                }
                            }
                        }).start();
            }
        }
    }

    /**
     * Asks the server whether the driver may add an order on the current line and dispatch. Status
     * -10150 shows the server's message. Any other answer, including a null response, opens
     * AddOrderListActivity for a result with request code 1. The pick time limit is attached
     * unless the status is -10113 or the response is null.
     */
    @Override
    void initMap()
    {
        //判断司机乘客是否可以加单
        CheckDriverAddOrderRequest request = new CheckDriverAddOrderRequest(context);
        request.setAccess_token(user.access_token);
        request.setUid(user.uid);
        request.setLine_id(BaseSDK.getLineId(context));
        request.setDispatched_id(SharedPreUtil.getStringValue(context, "dispatch_id_bbx", ""));
        Disposable disposable = RetrofitEncryptClient.getInstance().getApiService().checkDriverAddOrder(request).compose(RxSchedulersHelper.io_main()).
                subscribeWith(new BaseObserver<BaseResponse>(context, true)
                {
                    @Override
                    public void onNext(BaseResponse baseResponse)
                    {
                        if (baseResponse != null && baseResponse.getStatus() == -10150)
                        {
                            ToastUtil.showToast(context, baseResponse.getMessage());
                        }
                        else
                        {
                            Intent intent = new Intent(context, AddOrderListActivity.class);
                            if (baseResponse != null && baseResponse.getStatus() != -10113)
                            {
                                intent.putExtra("time_limit_key", timeLimit);
                            }
                            ((Activity) context).startActivityForResult(intent, 1);
                        }
                    }

                    // Errors open nothing and leave the screen as it is.
                    @Override
                    protected void onError(int errorCode, String message)
                    {

                    }
                });

        addDisposable(disposable);
    }

    /**
     * Refills orders from the store and recomputes hasActiveOrder, but rebuilds no markers and
     * starts no route search. An order counts as active when its status is at or below
     * STATUS_ASSIGN.
     */
    @Override
    void queryOrderStatus()
    {
        orders.clear();
        // 查询地图订单优先级
        MapOrderBean mapOrdersOrderByStatus = OrderListManager.getInstance(context).getMapOrdersOrderByStatus(dispatchId, hasFilter);
        view.showMapEmptyOrder(mapOrdersOrderByStatus.isEmptyOrder());
        orders.addAll(mapOrdersOrderByStatus.getList());
        hasActiveOrder = false;
        for (int i = 0; i < orders.size(); i++)
        {
            if (orders.get(i).order_status <= Order.STATUS_ASSIGN)
            {
                hasActiveOrder = true;
                break;
            }
        }
    }

    /**
     * Refills orders after a cancellation and reruns route planning. Markers are not rebuilt here,
     * so their texts change only when the chain ends in refreshMarkerPaths. If a chain is already
     * running, pendingReload makes its next result restart from index 0 with the new list.
     */
    @Override
    void cancelOrder()
    {
        orders.clear();
        // 查询地图订单优先级
        MapOrderBean mapOrdersOrderByStatus = OrderListManager.getInstance(context).getMapOrdersOrderByStatus(dispatchId, hasFilter);
        view.showMapEmptyOrder(mapOrdersOrderByStatus.isEmptyOrder());
        orders.addAll(mapOrdersOrderByStatus.getList());
        if (!routeSearching)
        {
            routeSearching = true;
            searchFirstPath(true);
        }
        else
        {
            pendingReload = true;
        }
    }

    @Override
    void callPhone(Order order, String display)
    {
        if (securityNumberUtil == null)
        {
            securityNumberUtil = new SecurityNumberUtil(context);
        }
        securityNumberUtil.callPhone(order != null ? order.order_id : "", display, user);
    }

    /**
     * Full refresh of the map from the store. The first order goes to the info panel (none when
     * the list is empty), the selection is cleared, markers are rebuilt, the location
     * configuration is updated, and route planning is started or queued through pendingRefresh. It
     * is synchronized, as is searchPath, which it reaches through searchFirstPath.
     */
    @Override
    synchronized void loadNearbyOrders()
    {
        orders.clear();
        // 查询地图订单优先级
        MapOrderBean mapOrdersOrderByStatus = OrderListManager.getInstance(context).getMapOrdersOrderByStatus(dispatchId, hasFilter);
        view.showMapEmptyOrder(mapOrdersOrderByStatus.isEmptyOrder());
        orders.addAll(mapOrdersOrderByStatus.getList());
        if (orders != null && orders.size() > 0)
        {
            view.setOrderInfo(orders.get(0));
        }
        else
        {
            view.setOrderInfo(null);
        }
        selectedIndex = -1;
        refreshOrderMarkers(true);
        updateLocationConfiguration();
        if (!routeSearching)
        {
            routeSearching = true;
            searchFirstPath(true);
        }
        else
        {
            pendingRefresh = true;
        }
    }

    /**
     * Walks the cluster items, adding their positions to bounds and testing whether every pair
     * lies within 20 metres, then asks the view to reset the map status. A null or empty cluster
     * does nothing.
     */
    @Override
    void displayClusterMarkers(Cluster cluster)
    {
        //地图永远自适应集合点
        if (cluster != null && cluster.getItems() != null && cluster.getItems().size() > 0)
        {
            Object[] markers = cluster.getItems().toArray();
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            boolean isLessThen20m = true;
            for (int i = 0; i < markers.length; i++)
            {
                OrderMapFragment.MyItem itemi = (OrderMapFragment.MyItem) markers[i];
                // Once one pair is more than 20 metres apart, the flag stays false and later items
                // skip the pairwise scan. For three items at 0, 5 and 30 metres along a line, the
                // pair 0 and 30 clears it while i is still 0.
                if (isLessThen20m)
                {
                    for (int j = i + 1; j < markers.length; j++)
                    {
                        OrderMapFragment.MyItem itemj = (OrderMapFragment.MyItem) markers[j];
                        double distance = DistanceUtil.getDistance(itemi.getPosition(), itemj.getPosition());
                        if (distance > 20)
                        {
                            isLessThen20m = false;
                            break;
                        }
                    }
                }
                LatLng location = itemi.getPosition();
                builder.include(location);
            }
            if (view != null)
            {
                view.setMapStatus();
            }
        }
    }

    /**
     * Redraws every marker of the cluster with the order-card layout showing its own path text,
     * stacked by z-index in collection order. It then draws the tapped marker checked on top and
     * selects its order. One inflated view is reused, and each icon is taken from it right after
     * its text is set.
     */
    @Override
    void selectMarkerInCluster(Marker marker, Collection<Marker> items)
    {
        View v = View.inflate(context, R.layout.layout_map_order, null);
        TextView tvNewOrder = (TextView) v.findViewById(R.id.tv_new_order);
        RadioButton rbtContent = (RadioButton) v.findViewById(R.id.rbtn_content);
        tvNewOrder.setVisibility(View.GONE);

        Object[] markers = null;
        if (items != null)
        {
            markers = items.toArray();
        }
        for (int i = 0; markers != null && i < markers.length; i++)
        {
            Marker m = (Marker) markers[i];
            Drawable leftDrawable = context.getResources().getDrawable(R.mipmap.iv_map_type_designated_driver);
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            String orderPath = m.getExtraInfo().getString(ORDER_PATH_KEY);
            // A marker with no path text yet shows the pathing placeholder.
            if (StringUtils.isEmpty(orderPath))
            {
                orderPath = context.getString(R.string.activity_map_pathing);
            }
            rbtContent.setText(orderPath);
            rbtContent.setCompoundDrawables(leftDrawable, null, null, null);
            m.setIcon(BitmapDescriptorFactory.fromView(v));
            m.setZIndex(i);
        }
        if (marker != null)
        {
            // ORDER_POSITION_KEY indexes orders, and ORDER_OVERLAY_POSITION_KEY indexes the
            // overlays. Both were stored when the markers were built. If orders was reloaded since,
            // the order is looked up by its id instead.
            selectedIndex = marker.getExtraInfo().getInt(ORDER_POSITION_KEY);
            selectedOverlayIndex = marker.getExtraInfo().getInt(ORDER_OVERLAY_POSITION_KEY);
            String markerOrderId = marker.getExtraInfo().getString(ORDER_ID_KEY);
            if (selectedIndex < 0 || selectedIndex >= orders.size() || !TextUtils.equals(orders.get(selectedIndex).order_id, markerOrderId))
            {
                selectedIndex = findOrderIndex(markerOrderId);
                if (selectedIndex < 0)
                {
                    // When the order is no longer in the list, nothing is drawn as selected:
                    // selectedIndex stays -1 while selectedOverlayIndex keeps the bundle value.
                    return;
                }
            }
            // Viewing the order removes its id from the application's mNewOrdersId.
            BaseApplication.getmInstance().mNewOrdersId.remove(orders.get(selectedIndex).getOrder_id());

            Drawable leftDrawable = context.getResources().getDrawable(R.mipmap.iv_map_type_designated_driver);
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());

            rbtContent.setCompoundDrawables(leftDrawable, null, null, null);
            String pathPlanning = orders.get(selectedIndex).getPathPlanning();
            if (StringUtils.isEmpty(pathPlanning))
            {
                pathPlanning = context.getString(R.string.activity_map_pathing);
            }
            rbtContent.setText(pathPlanning);
            rbtContent.setChecked(true);
            tvNewOrder.setVisibility(View.GONE);
            marker.setIcon(BitmapDescriptorFactory.fromView(v));
            // Z-index 99 lifts the tapped marker above the others, which got 0, 1, 2 and so on, as
            // long as the cluster has fewer than 100 markers.
            marker.setZIndex(99);
            view.setOrderInfo(orders.get(selectedIndex));
        }
        else
        {
            // A null marker only clears the selection; the cluster icons drawn above stay as they
            // are.
            selectedIndex = -1;
        }
    }

    /**
     * Linear search by order id that returns the first match or -1; TextUtils.equals treats two
     * nulls as equal.
     */
    private int findOrderIndex(String orderId)
    {
        for (int i = 0; i < orders.size(); i++)
        {
            if (TextUtils.equals(orders.get(i).order_id, orderId))
            {
                return i;
            }
        }
        return -1;
    }

    @Override
    void startLocationUpdates()
    {
        // Gathers the end points of active orders that have an end address, plus the current
        // position, into bounds, then has the view reset its map status.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; orders != null && i < orders.size(); i++)
        {
            if (orders.get(i).order_status <= Order.STATUS_ASSIGN && !TextUtils.isEmpty(orders.get(i).getEndAddress()))
            {
                LatLng location = new LatLng(orders.get(i).getEnd().getLocationLat(false),
                        orders.get(i).getEnd().getLocationLng(false));
                builder.include(location);
            }
        }
        builder.include(currentLocation);
        if (view != null)
        {
            view.setMapStatus();
        }
    }

    public LatLng getCurrentLocation()
    {
        return currentLocation;
    }

    public Order getCurrentOrderPosition()
    {
        // Returns the picked order only while selectedIndex still lies inside the list; after a
        // refill that shortened it, an index past the end gives null.
        if (selectedIndex > -1 && orders != null && selectedIndex < orders.size())
        {
            return orders.get(selectedIndex);
        }
        return null;
    }

    /**
     * Fetches the driver's pick expiry. Status 0 or -10151 with a non-empty pick end time updates
     * timeLimit, and any other answer keeps the old value.
     */
    public void getTakeOrderBtnStatus()
    {
        if (takeOrderChecking)
        {
            return;
        }
        takeOrderChecking = true;

        CheckDriverAddOrderRequest request = new CheckDriverAddOrderRequest(context);
        request.setAccess_token(user.access_token);
        request.setUid(user.uid);
        request.setLine_id(BaseSDK.getLineId(context));
        request.setDispatched_id(SharedPreUtil.getStringValue(context, "dispatch_id_bbx", ""));
        Disposable disposable = RetrofitEncryptClient.getInstance().getApiService().getDriverPickExpire(request).compose(RxSchedulersHelper.io_main()).
                subscribeWith(new BaseObserver<BaseResponse<DriverPickExpireResponse>>(context, false, false)
                {
                    @Override
                    public void onNext(BaseResponse<DriverPickExpireResponse> baseResponse)
                    {
                        takeOrderChecking = false;
                        if (baseResponse != null && (baseResponse.getStatus() == 0 || baseResponse.getStatus() == -10151) &&
                                baseResponse.getResult() != null && !TextUtils.isEmpty(baseResponse.getResult().getPick_end_datetime()))
                        {
                            timeLimit = baseResponse.getResult().getPick_end_datetime();
                        }
                    }

                    @Override
                    protected void onError(int errorCode, String message)
                    {
                        takeOrderChecking = false;
                    }
                });

        addDisposable(disposable);
    }

    public Login getUser()
    {
        return user;
    }

    /**
     * Returns the live list, which the load methods clear and refill in place.
     */
    public ArrayList<Order> getmOrders()
    {
        return orders;
    }

    /**
     * Decides whether the pick time limit applies. When DriverInfoUtil.isDesignateDriverMode is
     * true, or the driver fails the authority test below, the limit is set empty. A driver whose
     * authority is set and not "2", with need_auto_orders 1 and status 1, fetches it. Without
     * cached driver details it starts GetDriverInfoTask and leaves timeLimit as it was.
     */
    @Override
    void stopLocationUpdates()
    {
        DriverDetail info = (DriverDetail) BaseApplication.getmInstance().get("key_info");
        if (info != null)
        {
            if (DriverInfoUtil.isDesignateDriverMode(info))
            {
                timeLimit = "";
            }
            else if (!TextUtils.isEmpty(info.authority) && !info.authority.equals("2") &&
                    info.need_auto_orders == 1 && info.status == 1)
            {
                getTakeOrderBtnStatus();
            }
            else
            {
                timeLimit = "";
            }
        }
        else
        {
            GetDriverInfoTask getDriverInfoTask = new GetDriverInfoTask(context, 0);
            getDriverInfoTask.start();
        }
    }

    /**
     * Fetches the dispatch ids, then the orders for those ids, replaces the local order table with
     * them and reloads the map. dispatchLoading blocks overlapping runs. It is cleared in onError,
     * onComplete and when the user has no token or uid. status only decides which loading
     * indicator is shown.
     */
    @Override
    void setMapLocationEnabled(boolean status)
    {
        if (dispatchLoading)
        {
            return;
        }
        dispatchLoading = true;
        //先清理，再重新接单
        if (status)
        {
            view.showLoading(true);
        }

        // The list is reused between runs and emptied here so orders from an earlier run are not
        // inserted again.
        if (dispatchedOrders == null)
        {
            dispatchedOrders = new ArrayList<>();
        }
        else
        {
            dispatchedOrders.clear();
        }
        final DispatchIdsBuild build = new DispatchIdsBuild(context);
        final DispatchOrderBuild dispatchOrderBuild = new DispatchOrderBuild(context);

        build.access_token = BaseApplication.getmInstance().getAccess_token();
        build.uid = BaseApplication.getmInstance().getUid();
        build.need_prepay = 0;

        dispatchOrderBuild.access_token = BaseApplication.getmInstance().getAccess_token();
        dispatchOrderBuild.uid = BaseApplication.getmInstance().getUid();

        // The empty test uses the user read in the constructor, while the requests carry the
        // tokens held by BaseApplication.
        if (TextUtils.isEmpty(user.access_token) || TextUtils.isEmpty(user.uid))
        {
            dispatchLoading = false;
            view.complete(true);
        }
        else {
            // Chain: the dispatch ids, then the orders for those ids, emitted one at a time, each
            // serialised into its jsonData and collected in dispatchedOrders.
            RetrofitEncryptClient.getInstance()
                    .getApiService()
                    .getDispatIdlist(build)
                    .flatMap(new Function<DispatchIds, ObservableSource<DispatchOrderResponse>>() {
                        @Override
                        public ObservableSource<DispatchOrderResponse> apply(DispatchIds dispatchIds) throws Exception {
                            dispatchOrderBuild.setDispatched_id(dispatchIds.list);
                            return RetrofitEncryptClient.getInstance().getApiService().getdisss(dispatchOrderBuild);
                        }
                    })
                    .flatMap(new Function<DispatchOrderResponse, ObservableSource<Order>>() {
                        @Override
                        public ObservableSource<Order> apply(final DispatchOrderResponse dispatchOrderResponse) throws Exception {
                            //智能助手相关逻辑
                            AIInfoManager.getInstance().getAiInfoListBeans().clear();
                            // The assistant list is cleared on every response and refilled only
                            // when the response carries ai_list.
                            if (dispatchOrderResponse != null && dispatchOrderResponse.result!= null && dispatchOrderResponse.result.ai_list != null) {
                                AIInfoManager.getInstance().setAiInfoListBeans(dispatchOrderResponse.result.ai_list);
                            }
                            return Observable.fromIterable(dispatchOrderResponse.getList());
                        }
                    })
                    .map(new Function<Order, Order>() {
                        @Override
                        public Order apply(Order order) throws Exception {
                            //序列化为json保存
                            order.jsonData = new JsonBuild().setModel(order).getJsonString1();
                            return order;
                        }
                    })
                    .compose(RxSchedulersHelper.<Order>io_main())
                    .subscribeWith(new Observer<Order>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registering the subscription lets the presenter dispose of it along
                            // with its other requests.
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(Order order) {
                            dispatchedOrders.add(order);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // 完成重新接单动作
                            dispatchLoading = false;
                            view.complete(true);
                        }

                        @Override
                        public void onComplete() {
                            // 查询或当前调度ID
                            DriverDetail info = (DriverDetail) BaseApplication.getmInstance().get("key_info");
                            // dispatchId becomes "no_report" when DriverInfoUtil.isReport is
                            // false, becomes the driver's cur_pre_dispatched_id when that is set,
                            // and otherwise stays as it was; the loadNearbyOrders call below
                            // queries the store with it.
                            if (!DriverInfoUtil.isReport(info))
                            {
                                dispatchId = "no_report";
                            }
                            else if (!StringUtils.isEmpty(info.cur_pre_dispatched_id))
                            {
                                dispatchId = info.cur_pre_dispatched_id;
                            }

                            // 清除数据库中的客单
                            OrderListManager.getInstance(context).deletedAll();
                            // The store is emptied before the insert, so afterwards it holds
                            // exactly this run's orders; an empty run leaves it empty and sends
                            // the broadcast instead.
                            if (dispatchedOrders.size() > 0)
                            {
                                OrderListManager.getInstance(context).insert1(dispatchedOrders);
                            }
                            else
                            {
                                // 通知adapter刷新
                                context.sendBroadcast(new Intent("action_notify_adapter_bbx1"));
                            }
                            // 完成重新接单动作
                            dispatchLoading = false;

                            // 刷新地图当前客单展示
                            loadNearbyOrders();
                            // complete runs after loadNearbyOrders, so the loading indicator
                            // closes once markers are rebuilt and route planning has been started
                            // or queued.
                            view.complete(true);
                        }
                    });
        }
    }

    public boolean isPickUp()
    {
        return pickUp;
    }

    @Override
    protected void jumpAddress()
    {
        // Opens the address picker for the current service area. An invalid current location is
        // rejected with a toast. Otherwise a still-running lookup is cancelled, the server is
        // asked for the lot at the current position, and on status 0 with a result
        // AddressSelectActivity starts for a result with request code 0.
        if (CommonUtil.isPointInvalid(BaseApplication.getmInstance().getNowBDLocation().getLatitude(), BaseApplication.getmInstance().getNowBDLocation().getLongitude()))
        {
            ToastUtil.showToast(context, context.getString(R.string.home_location_error));
            return;
        }
        DriveringServiceLotRequest request = new DriveringServiceLotRequest(context);
        request.setAccess_token(BaseApplication.getmInstance().getAccess_token());
        request.setUid(BaseApplication.getmInstance().getUid());
        if (addressDisposable != null && !addressDisposable.isDisposed())
        {
            addressDisposable.dispose();
        }
        view.showLoading(false);
        // Location is built longitude first and latitude second.
        request.setLocation(new Location(
                BaseApplication.getmInstance().getNowBDLocation().getLongitude(),
                BaseApplication.getmInstance().getNowBDLocation().getLatitude()
        ));
        addDisposable(addressDisposable = RetrofitEncryptClient.getInstance().getApiService().getCurDriveringServiceLot(request).
                compose(RxSchedulersHelper.<BaseResponse<DriveringServiceLotBean>>io_main()).
                subscribeWith(new BaseObserver<BaseResponse<DriveringServiceLotBean>>(context, false)
                {
                    @Override
                    public void onNext(BaseResponse<DriveringServiceLotBean> baseResponse)
                    {
                        view.complete(false);
                        if (baseResponse != null && baseResponse.getStatus() == 0 && baseResponse.getResult() != null)
                        {
                            Intent intent = new Intent(context, AddressSelectActivity.class);
                            intent.putExtra("city_info_key", baseResponse.getResult());
                            // The current order's start phone is passed only when it is non-empty.
                            if (null != view.getOrder() && null != view.getOrder().getStart() && !TextUtils.isEmpty(view.getOrder().getStart().phone)){
                                intent.putExtra("phone", StringUtils.parseEmpty(view.getOrder().getStart().phone));
                            }

                            ((Activity) context).startActivityForResult(intent, 0);
                        }
                    }

                    @Override
                    protected void onError(int errorCode, String message)
                    {
                        // Errors close the loading indicator and show the server's message when
                        // there is one.
                        view.complete(false);
                        if (!StringUtils.isEmpty(message))
                        {
                            ToastUtil.showToast(context, message);
                        }
                    }
                }));
    }

    //解绑任务，优化内存
    @Override
    protected void releaseResource()
    {
        // Releases the helpers created on demand by callPhone, startNavi and searchPath; naviUtil
        // is set to null, so a later startNavi builds a new one.
        if (securityNumberUtil != null)
        {
            securityNumberUtil.clearDisposable();
        }
        if (naviUtil != null)
        {
            naviUtil.releaseHandler();
            naviUtil = null;
        }

        if (routeSearch != null)
        {
            routeSearch.destroy();
        }
    }

    /**
     * Plans a driving route from the latest location to the end of orders[index]. The listener
     * stores the result and calls back with index + 1, so one call walks the whole list. An index
     * at or past the end closes the chain: routeSearching is cleared and the marker path texts are
     * refreshed.
     */
    @Override
    public synchronized void searchPath(int index, boolean async)
    {
        setCurrentLocation(
                new LatLng(BaseApplication.getmInstance().getNowBDLocation().getLatitude(),
                        BaseApplication.getmInstance().getNowBDLocation().getLongitude()));
        routeIndex = index;
        routeAsync = async;
        if (routeSearch == null)
        {
            routeSearch = RoutePlanSearch.newInstance();
        }
        // The listener is registered only when it is first created; routeSearch keeps that
        // registration for later searches.
        if (routeListener == null)
        {
            routeListener = new RoutePlanResultListener();
            routeSearch.setOnGetRoutePlanResultListener(routeListener);
        }
        if (orders == null || orders.size() <= index)
        {
            routeSearching = false;
            refreshMarkerPaths();
            return;
        }
        LatLng endPoint = new LatLng(orders.get(index).getEnd().getLocationLat(false), orders.get(index).getEnd().getLocationLng(false));
        // The option object is reused: the ECAR_DIS_FIRST policy is set once and only the end
        // points change for each search.
        if (drivingOption == null)
        {
            drivingOption = new DrivingRoutePlanOption();
            drivingOption.policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_DIS_FIRST);
        }
        drivingOption.from(PlanNode.withLocation(currentLocation));
        drivingOption.to(PlanNode.withLocation(endPoint));
        routeSearch.drivingSearch(drivingOption);
    }

    public void setCurrentLocation(LatLng currentLocation)
    {
        this.currentLocation = currentLocation;
    }

    @Override
    protected void setEndAddress(PoiInfo poiInfo)
    {
        // Sends the picked place as the new end address of the order shown in the view. On status
        // 0 it reruns the full dispatch reload without the full-screen loading flag, so the
        // changed order comes back from the server.
        EditAddressRequest request = new EditAddressRequest(context);
        request.setAccess_token(BaseApplication.getmInstance().getAccess_token());
        request.setUid(BaseApplication.getmInstance().getUid());
        request.passenger_id = view.getOrder().passenger_id;
        request.order_id = view.getOrder().order_id;
        request.end = view.getOrder().getEnd();
        // The address text comes from getName(), the name from poiInfo.name, and the district from
        // poiInfo.area.
        request.end.address = poiInfo.getName();
        request.end.name = poiInfo.name;
        request.end.city = poiInfo.city;
        request.end.district = poiInfo.area;
        request.end.province = poiInfo.province;
        LatLng location = poiInfo.location;
        // GpsInfo is built latitude first here, unlike Location in jumpAddress.
        request.end.location = new GpsInfo(location.latitude, location.longitude);
        view.showLoading(false);
        addDisposable(RetrofitEncryptClient.getInstance().getApiService().changeAddress(request).compose(RxSchedulersHelper.io_main()).
                subscribeWith(new BaseObserver<BaseResponse>(context, false)
                {
                    @Override
                    public void onNext(BaseResponse baseResponse)
                    {
                        view.complete(false);
                        if (baseResponse != null && baseResponse.getStatus() == 0)
                        {
                            //重新接单
                            setMapLocationEnabled(false);
                        }
                    }

                    @Override
                    protected void onError(int errorCode, String message)
                    {
                        view.complete(false);
                        if (!StringUtils.isEmpty(message))
                        {
                            ToastUtil.showToast(context, message);
                        }
                    }
                }));
    }

    public void setPickUp(boolean pickUp)
    {
        // Changing the mode clears the selection and redraws markers through updateView, without
        // new route planning.
        this.pickUp = pickUp;
        updateView();
    }

    @Override
    void startNavi(Order order)
    {
        // Starts navigation from the latest location to the order's end. The before-on-car flag
        // (status below STATUS_ONCAR) goes to both the validity check and the navigator.
        // naviStarted blocks a second start until onDissDialog clears it.
        LatLng startPoint = new LatLng(
                BaseApplication.getmInstance().getNowBDLocation().getLatitude(),
                BaseApplication.getmInstance().getNowBDLocation().getLongitude());
        Address end = order.getEnd();
        if (CommonUtil.isErrorNavi(context, startPoint, end, order.order_status < Order.STATUS_ONCAR) || naviStarted)
        {
            return;
        }
        naviStarted = true;
        if (naviUtil == null)
        {
            naviUtil = new BaiduNaviUtil((Activity) context);
        }
        naviUtil.startPointNavi(startPoint, end, order.order_id, new OnShowAndDissDialogListener()
        {
            @Override
            public void onDissDialog()
            {
                view.complete(true);
                naviStarted = false;
            }

            @Override
            public void onShowDialog()
            {
                view.showLoading(true);
            }
        }, order.order_status < Order.STATUS_ONCAR, order.order_status);
    }

    public void updateView()
    {
        // Clears the info panel and the selection, rebuilds markers from the current list and
        // updates the location configuration; orders is not refilled.
        view.setOrderInfo(null);
        selectedIndex = -1;
        refreshOrderMarkers(false);
        updateLocationConfiguration();
    }

    /**
     * Moves the route chain on. Each driving result becomes distance and time text on
     * orders[routeIndex], or a failure text when no route line came back, and the next index is
     * searched. Only the driving and biking callbacks act; the others are empty.
     */
    class RoutePlanResultListener implements OnGetRoutePlanResultListener
    {
        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult)
        {

        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult transitRouteResult)
        {

        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult)
        {

        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult)
        {
            // A refill during the chain discards this result and restarts at 0, so the texts match
            // the current list. For a list of 3 refilled while index 1 is running, index 1's
            // result is dropped and planning begins again at 0.
            if (pendingReload || pendingRefresh)
            {
                pendingReload = false;
                pendingRefresh = false;
                searchPath(0, routeAsync);
                return;
            }

            // When the activity is finishing, the chain stops here and routeSearching stays true.
            if (((Activity) context).isFinishing())
            {
                return;
            }
            // queryOrderStatus refills orders without setting a pending flag, so routeIndex is
            // checked against the list before writing.
            if (orders != null && routeIndex < orders.size())
            {
                if (drivingRouteResult != null && drivingRouteResult.getRouteLines() != null && drivingRouteResult.getRouteLines().size() > 0)
                {
                    // The first route line's distance and duration are formatted into the
                    // maker_distance_km_time string.
                    orders.get(routeIndex).setPathPlanning(
                            context.getString(R.string.maker_distance_km_time,
                                    FormatUtil.onFormatMilesUp(drivingRouteResult.getRouteLines().get(0).getDistance()),
                                    FormatUtil.onFormatSecond(drivingRouteResult.getRouteLines().get(0).getDuration())));
                }
                else
                {
                    orders.get(routeIndex).setPathPlanning(context.getString(R.string.activity_map_path_failure));
                }
            }
            // orders is only assigned in the constructor, so this branch always moves on to
            // routeIndex + 1, and searchPath ends the chain once that index passes the list.
            if (orders != null)
            {
                searchPath(routeIndex + 1, routeAsync);
            }
            else
            {
                routeSearching = false;
                refreshMarkerPaths();
            }
        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult)
        {

        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

            //保证是按当前list的操作方向 刷新的路径规划距离
            if (pendingReload || pendingRefresh)
            {
                pendingReload = false;
                pendingRefresh = false;
                searchPath(0, routeAsync);
                return;
            }

            if (((Activity) context).isFinishing())
            {
                return;
            }

            if (orders != null && routeIndex < orders.size())
            {
                if (bikingRouteResult != null && bikingRouteResult.getRouteLines() != null && bikingRouteResult.getRouteLines().size() > 0)
                {
                    orders.get(routeIndex).setPathPlanning(
                            context.getString(R.string.maker_distance_km_time,
                            FormatUtil.onFormatMilesUp(bikingRouteResult.getRouteLines().get(0).getDistance()),
                            FormatUtil.onFormatSecond(bikingRouteResult.getRouteLines().get(0).getDuration())));
                }
                else
                {
                    orders.get(routeIndex).setPathPlanning(context.getString(R.string.activity_map_path_failure));
                }
            }

            if (orders != null && routeIndex + 1 < orders.size())
            {
                searchPath(routeIndex + 1, routeAsync);
            }
            else
            {
                routeSearching = false;
                refreshMarkerPaths();
            }
        }
    }
}
