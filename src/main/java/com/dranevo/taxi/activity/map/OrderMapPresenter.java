/*
 * Loads the driver's dispatched orders into a shared list, marks their pick-up or drop-off points
 * on a Baidu map, and fills each marker with distance and time text from route searches. Reloads
 * start in setLocationEnabled, which the constructor calls: dispatch ids are fetched, then the
 * orders for those ids, and the local store is replaced before clearOrder rebuilds orders, the
 * markers and the route chain. searchPath issues one route query at a time, and
 * RouteResultListener stores each result on the order and calls searchPath for the next stop or
 * order; at the end updateMarkerPaths copies the texts into the marker bundles. The flags
 * isSearching, pendingRouteRefresh and pendingMarkerRefresh keep a reload from starting a second
 * chain, and make the running chain restart from index 0 instead. When an order in the list has
 * is_auto_running set, the per-order chain is replaced by drawAiRoutes, which plans one driving
 * route through the ordered points that OrderSortUtils keeps.
 */
package com.dranevo.taxi.activity.map;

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
import com.dranevo.api.sdk.model.driver.DispatchIdsBuild;
import com.dranevo.api.sdk.model.driver.DispatchOrderBuild;
import com.dranevo.api.sdk.model.driver.aiinfo.DrawPointBean;
import com.dranevo.api.sdk.model.driver.order.Address;
import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.api.sdk.model.driver.order.Location;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver.returns.DispatchIds;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.AddOrderListActivity;
import com.dranevo.taxi.baidu.clusterutil.clustering.Cluster;
import com.dranevo.taxi.baidu.overlayutil.DrivingRouteOverlay;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.baselib.rxbus.RxBus;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.model.MapOrderBean;
import com.dranevo.taxi.model.request.CheckDriverAddOrderRequest;
import com.dranevo.taxi.model.response.DispatchOrderResponse;
import com.dranevo.taxi.model.response.DriverPickExpireResponse;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.net.task.GetDriverInfoTask;
import com.dranevo.taxi.util.AIInfoManager;
import com.dranevo.taxi.util.BaiduNaviUtil;
import com.dranevo.taxi.util.CommonUtil;
import com.dranevo.taxi.util.DriverInfoUtil;
import com.dranevo.taxi.util.FormatUtil;
import com.dranevo.taxi.util.GaoDeNaviUtil;
import com.dranevo.taxi.util.OrderSortUtils;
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
 * Methods share the orders list, the markerOptions list and the selection indices, and the marker
 * bundles store positions in both lists, so those positions stay valid only until orders or
 * markerOptions is rebuilt.
 */
public class OrderMapPresenter extends OrderMapContract.Presenter {

    /**
     * Keys for the Bundle that buildMarkerExtraInfo attaches to each marker and that
     * onMarkersSelected and updateMarkerPaths read back; the order type is written and read under
     * the literal "order_type", which has the same value as ORDER_TYPE_KEY.
     */
    public static final String ORDER_ID_KEY = "order_id";
    public static final String ORDER_STATUS_KEY = "order_status";
    public static final String ORDER_ITEM_POSITION_KEY = "order_item_position";
    public static final String ORDER_POSITION_KEY = "order_position";
    public static final String ORDER_OVERLAY_POSITION_KEY = "overlay_position";
    public static final String ORDER_PATH_KEY = "order_path";
    public static final String ORDER_ORIGN_KEY = "order_orign";
    public static final String ORDER_TYPE_KEY = "order_type";
    //选中订单位置
    private int selectedOrderPosition = -1;
    //选中行程位置
    private int selectedItemPosition = -1;
    //选中marker在地图上的位置
    private int selectedOverlayPosition = -1;
    //是否有未完成行程
    private boolean hasUnfinishedOrders = false;
    //接单模式
    private boolean pickUpMode = true;
    private int lastOverlayIndex = -1;
    //导航禁用
    private boolean naviDisabled = false;

    /**
     * Set while a getDriverPickExpire request is in flight so getTakeOrderBtnStatus drops repeat
     * calls; both onNext and onError clear it.
     */
    private boolean takeOrderBtnLoading = false;
    /**
     * Blocks overlapping reloads in setLocationEnabled; cleared in onError, in onComplete, and
     * straight away when the user has no token or uid.
     */
    private boolean dispatchLoading = false;
    /**
     * Last pick_end_datetime the server returned; onError reuses it to keep the timed button,
     * onTakeOrder passes it to AddOrderListActivity, and showOrderInfo resets it to "" when the
     * button is hidden.
     */
    private String timeLimit;
    /**
     * Marker last drawn as selected; getItemPositon and getMarker read it, and a call with a null
     * marker clears it.
     */
    private Marker selectedMarker;

    /**
     * Redraws marker icons from one inflated layout_map_order view: each marker in markers gets
     * its type icon, its path text and the new-order badge when its order id is in mNewOrdersId,
     * with its loop position as z-index. If marker is non-null it is then drawn checked and on
     * top, its id leaves the new-order set and its order goes to the info panel; a null marker
     * only clears the selection.
     */
    @Override
    void onMarkersSelected(Marker marker, Collection<Marker> markers) {
        // A single view serves every icon, because BitmapDescriptorFactory.fromView takes a bitmap
        // of the view as it is at that call, so the view must be fully set before each setIcon.
        View view = View.inflate(mContext,R.layout.layout_map_order, null);
        TextView tv_new_order = (TextView) view.findViewById(R.id.tv_new_order);
        RadioButton rbtn_content = (RadioButton) view.findViewById(R.id.rbtn_content);
        Drawable drawable = null;
        tv_new_order.setVisibility(View.GONE);
        Object[] array = null;
        if (markers != null) {
            array = markers.toArray();
        }
        //标点显示设置
        for (int i = 0; array != null && i < array.length; i++) {
            Marker maker = (Marker) array[i];
            // Sets the badge both ways for each marker, since the shared view would otherwise keep
            // the previous marker's badge state.
            tv_new_order.setVisibility(BaseApplication.getmInstance().mNewOrdersId.contains(maker.getExtraInfo().getString(ORDER_ID_KEY)) ? View.VISIBLE : View.GONE);
            // Types 2, 4 and 8 have their own icons; any other value, including a missing key,
            // which getInt returns as 0, gets iv_map_person_type.
            switch (maker.getExtraInfo().getInt("order_type")) {
                case 2:
                    drawable = mContext.getResources().getDrawable(R.mipmap.iv_map_goods_type);
                    break;
                case 4:
                    drawable = mContext.getResources().getDrawable(R.mipmap.iv_map_bus);
                    break;
                case 8:
                    drawable = mContext.getResources().getDrawable(R.mipmap.iv_map_type_designated_driver);
                    break;
                default:
                    drawable = mContext.getResources().getDrawable(R.mipmap.iv_map_person_type);
                    break;
            }
            // setCompoundDrawables draws the drawable at the bounds it already has, so without
            // this call the icon gets no size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            String text = maker.getExtraInfo().getString(ORDER_PATH_KEY);
            // An empty path text means no route result has been stored yet, so the
            // activity_map_pathing string is shown in its place.
            if (StringUtils.isEmpty(text)) {
                text = mContext.getString(R.string.activity_map_pathing);
            }
            rbtn_content.setText(text);
            rbtn_content.setCompoundDrawables(drawable, null, null, null);
            maker.setIcon(BitmapDescriptorFactory.fromView(view));
            // The z-index follows the order of the collection, so later markers are drawn above
            // earlier ones.
            maker.setZIndex(i);
        }
        if (marker != null) {
            // -1, the default, means a single-stop order; otherwise this is the stop's index in
            // the order's multiple list.
            selectedItemPosition = marker.getExtraInfo().getInt(ORDER_ITEM_POSITION_KEY, -1);
            // This is an index into orders as the list stood when the markers were built, so
            // orders must still be in that order when a marker is tapped.
            selectedOrderPosition = marker.getExtraInfo().getInt(ORDER_POSITION_KEY);
            selectedOverlayPosition = marker.getExtraInfo().getInt(ORDER_OVERLAY_POSITION_KEY);

            // Once the order is opened its id leaves the new-order set, so the badge is not shown
            // on the next redraw.
            BaseApplication.getmInstance().mNewOrdersId.remove(orders.get(selectedOrderPosition).getOrder_id());

            switch (orders.get(selectedOrderPosition).getOrder_type()) {
                case 2:
                    drawable = mContext.getResources().getDrawable(R.mipmap.iv_map_goods_type);
                    break;
                case 4:
                    drawable = mContext.getResources().getDrawable(R.mipmap.iv_map_bus);
                    break;
                case 8:
                    drawable = mContext.getResources().getDrawable(R.mipmap.iv_map_type_designated_driver);
                    break;
                default:
                    drawable = mContext.getResources().getDrawable(R.mipmap.iv_map_person_type);
                    break;
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            rbtn_content.setCompoundDrawables(drawable, null, null, null);

            String text = null;
            // A single-stop marker shows the order's own path text; a stop marker shows the text
            // stored on that stop.
            if (selectedItemPosition == -1) {
                text = orders.get(selectedOrderPosition).getPathPlanning();
            } else {
                text = orders.get(selectedOrderPosition).getLocations().getMultiple().get(selectedItemPosition).getPathPlanning();
            }
            if (StringUtils.isEmpty(text)) {
                text = mContext.getString(R.string.activity_map_pathing);
            }
            rbtn_content.setText(text);
            // The checked state is part of the bitmap taken below and is what marks this marker as
            // the selected one.
            rbtn_content.setChecked(true);
            tv_new_order.setVisibility(View.GONE);

            marker.setIcon(BitmapDescriptorFactory.fromView(view));
            // The others got z-index 0 to n-1 in the loop, so 99 keeps this one on top while fewer
            // than 100 markers are passed.
            marker.setZIndex(99);

            homePageView.setOrderInfo(orders.get(selectedOrderPosition), selectedItemPosition);

            this.selectedMarker = marker;
        } else {
            selectedOrderPosition = -1;
            this.selectedMarker = null;
        }
    }

    private Context mContext;
    /**
     * Working copy of the stored orders; methods that reload it refill it from OrderListManager,
     * sorted by OrderSortUtils when an order is auto-running.
     */
    private ArrayList<Order> orders;
    /**
     * Built by refreshMarkers; each entry's index equals the ORDER_OVERLAY_POSITION_KEY in its
     * bundle, because buildMarkerExtraInfo records the list size just before the entry is added.
     */
    private List<OverlayOptions> markerOptions;
    private List<Overlay> orderOverlays;
    /**
     * Returns a point from the first AI info entry: its A entry with type 1 in pickUpMode,
     * otherwise its B entry with type 2. Element 1 of the entry becomes the latitude and element 0
     * the longitude, the same lat-then-lng argument order buildDrawPoints uses. Null when there is
     * no AI info or the needed entry is null.
     */
    @Override
    DrawPointBean getDrawPointInfo(){
        if (AIInfoManager.getInstance().getAiInfoListBeans() != null && AIInfoManager.getInstance().getAiInfoListBeans().size() > 0) {
            if (pickUpMode) {
                if(AIInfoManager.getInstance().getAiInfoListBeans().get(0).getA_entry()!= null){
                    return new DrawPointBean(1, AIInfoManager.getInstance().getAiInfoListBeans().get(0).getA_entry().get(1), AIInfoManager.getInstance().getAiInfoListBeans().get(0).getA_entry().get(0), 0);
                }
            } else {
                if(AIInfoManager.getInstance().getAiInfoListBeans().get(0).getB_entry()!=null){
                    return new DrawPointBean(2, AIInfoManager.getInstance().getAiInfoListBeans().get(0).getB_entry().get(1), AIInfoManager.getInstance().getAiInfoListBeans().get(0).getB_entry().get(0), 0);
                }
            }
        }
        return null;
    }

    /**
     * Rebuilds markerOptions from orders and shows them. With no auto-running order, pickUpMode
     * picks the points: the start points of orders with status up to STATUS_ASSIGN in pick-up
     * mode, otherwise the end points of the other orders, with one marker per stop for a
     * multi-stop order. With an auto-running order, drawing goes to drawAiRoutes and the current
     * markerOptions are shown again without being rebuilt.
     */
    private void refreshMarkers(boolean isShowMap) {
        if(!isPickUpMode()) {
            // Clearing first keeps overlay positions counting from 0, because buildMarkerExtraInfo
            // takes the list size as the new marker's position.
            markerOptions.clear();
            selectedOverlayPosition = -1;
            lastOverlayIndex = -1;
            hasUnfinishedOrders = false;
            for (int i = 0; i < orders.size(); i++) {
                // Orders with status at or below STATUS_ASSIGN count as unfinished, even when the
                // current mode gives them no marker.
                if (orders.get(i).order_status <= Order.STATUS_ASSIGN) {
                    hasUnfinishedOrders = true;
                    if (pickUpMode) {
                        if (isMultipleOrder(i)) {
                            for (int j = 0; j < orders.get(i).getLocations().getMultiple().size(); j++) {
                                // For example, a two-stop order at index 3 added when the list
                                // holds n markers gets stop positions 0 and 1 and overlay
                                // positions n and n+1.
                                MarkerOptions options = new MarkerOptions().position(new LatLng(orders.get(i).getLocations().getMultiple().get(j).getStart().getLocationLat(true), orders.get(i).getLocations().getMultiple().get(j).getStart().getLocationLng(true))).extraInfo(buildMarkerExtraInfo(i, j));
                                markerOptions.add(options);
                            }
                        } else {
                            MarkerOptions options = new MarkerOptions().position(new LatLng(orders.get(i).getStart().getLocationLat(true), orders.get(i).getStart().getLocationLng(true))).extraInfo(buildMarkerExtraInfo(i, -1));
                            markerOptions.add(options);
                        }
                    }
                } else {//行程中
                    if (!pickUpMode) {
                        if (isMultipleOrder(i)) {
                            for (int j = 0; j < orders.get(i).getLocations().getMultiple().size(); j++) {
                                MarkerOptions options = new MarkerOptions().position(new LatLng(orders.get(i).getLocations().getMultiple().get(j).getEnd().getLocationLat(false), orders.get(i).getLocations().getMultiple().get(j).getEnd().getLocationLng(false))).extraInfo(buildMarkerExtraInfo(i, j));
                                markerOptions.add(options);
                            }
                        } else {
                            MarkerOptions options = new MarkerOptions().position(new LatLng(orders.get(i).getEnd().getLocationLat(false), orders.get(i).getEnd().getLocationLng(false))).extraInfo(buildMarkerExtraInfo(i, -1));
                            markerOptions.add(options);
                        }
                    }
                }
            }
            // In pick-up mode with orders present but none unfinished there is nothing to pick up,
            // so the delivery page is shown and no markers are drawn; updateView passes false to
            // skip this switch.
            if (isShowMap && !hasUnfinishedOrders && pickUpMode && orders.size() > 0) {
                homePageView.setPageDelivery();//切换为送达页面
                return;
            }
            if (homePageView != null) {
                // The returned overlays are kept so later code can refer to the drawn markers.
                orderOverlays = homePageView.showOrderMarker(markerOptions);
                homePageView.addOverlayFinish();
            }
        }else{
            Log.d("OrderMapPresenter", "getLessDistanceOrder settingAiLines");
            // Auto-running orders are drawn as one planned route with pass-by points, not as
            // per-order markers with their own routes.
            drawAiRoutes();
            if (homePageView != null) {
                homePageView.showOrderMarker(markerOptions);
                homePageView.addOverlayFinish();
            }
        }
    }

    @Override
    void startLocation() {
        // Reads stored orders filtered by dispatchId when hasDispatchId is set, sorts them,
        // updates the empty-map state, recomputes hasUnfinishedOrders and switches to the delivery
        // page on the same rule refreshMarkers uses.
        MapOrderBean mapOrdersOrderByStatus = OrderListManager.getInstance(mContext).getMapOrdersOrderByStatus(dispatchId, hasDispatchId);
        homePageView.showMapEmptyOrder(mapOrdersOrderByStatus.isEmptyOrder());
        orders.clear();
        orders.addAll(OrderSortUtils.sortOrders(mContext, mapOrdersOrderByStatus.getList()));
        hasUnfinishedOrders = false;
        for (int i = 0; i < orders.size(); i++) {
            if (orders.get(i).order_status <= Order.STATUS_ASSIGN) {
                hasUnfinishedOrders = true;
            }
        }
        if (!hasUnfinishedOrders && pickUpMode && orders.size() > 0)
            homePageView.setPageDelivery();//切换为送达页面
    }

    /**
     * Reloads orders in stored order with no sorting, unlike startLocation and refreshOrderList.
     */
    @Override
    void loadOrders() {
        orders.clear();
        MapOrderBean mapOrdersOrderByStatus = OrderListManager.getInstance(mContext).getMapOrdersOrderByStatus(dispatchId, hasDispatchId);
        homePageView.showMapEmptyOrder(mapOrdersOrderByStatus.isEmptyOrder());
        if (mapOrdersOrderByStatus != null && mapOrdersOrderByStatus.getList() != null && mapOrdersOrderByStatus.getList() != null) {
            orders.addAll(mapOrdersOrderByStatus.getList());
        }
    }

    /**
     * True as soon as any order has is_auto_running equal to 1, and false for an empty list. This
     * result, not the pickUpMode field, selects between the per-order route chain and
     * drawAiRoutes.
     */
    @Override
    boolean isPickUpMode() {
        if (orders.size() > 0)
            for (int i = 0; i < orders.size(); i++) {
                if (orders.get(i).is_auto_running == 1) {
                    return true;
                }
            }
        return false;
    }

    /**
     * Creates the SecurityNumberUtil on first use and passes an empty order id when order is null.
     */
    @Override
    void callPhone(Order order, String phoneNo) {
        if (securityNumberUtil == null) {
            securityNumberUtil = new SecurityNumberUtil(mContext);
        }
        securityNumberUtil.callPhone(order != null ? order.order_id : "", phoneNo, user);
    }

    /**
     * 刷新订单列表并重新规划路径
     */
    @Override
    void refreshOrderList() {
        // Refills orders in stored order, then again sorted when an order is auto-running, so
        // order positions depend on the mode.
        MapOrderBean mapOrdersOrderByStatus = OrderListManager.getInstance(mContext).getMapOrdersOrderByStatus(dispatchId, hasDispatchId);
        homePageView.showMapEmptyOrder(mapOrdersOrderByStatus.isEmptyOrder());
        orders.clear();
        orders.addAll(mapOrdersOrderByStatus.getList());
        if (isPickUpMode()) {
            orders.clear();
            orders.addAll(OrderSortUtils.sortOrders(mContext, mapOrdersOrderByStatus.getList()));
        }
        homePageView.updateDataView(OrderListManager.getInstance(mContext).getOrdersOrderByStatusAndNoOrderBy(""));
        // Only one route chain may run, because the callbacks index into orders with
        // currentSearchIndex; if one is running, pendingRouteRefresh makes its next callback
        // restart from index 0 on the new list.
        if (!isSearching) {
            isSearching = true;
            startPathSearch(true);
        } else {
            pendingRouteRefresh = true;
        }
    }

    /**
     * 刷新订单列表及地图标点
     */
    @Override
    synchronized void clearOrder() {
        // Reloads orders the same way as refreshOrderList, then drops the selection, rebuilds
        // markers (which may switch to the delivery page), reapplies the location setting and
        // starts a route chain, or sets pendingMarkerRefresh when one is already running.
        MapOrderBean mapOrdersOrderByStatus = OrderListManager.getInstance(mContext).getMapOrdersOrderByStatus(dispatchId, hasDispatchId);
        homePageView.showMapEmptyOrder(mapOrdersOrderByStatus.isEmptyOrder());
        orders.clear();
        orders.addAll(mapOrdersOrderByStatus.getList());
        if (isPickUpMode()) {
            orders.clear();
            orders.addAll(OrderSortUtils.sortOrders(mContext,mapOrdersOrderByStatus.getList()));
        }
        // The info panel and selection are cleared before the markers are rebuilt, because
        // selectedOrderPosition indexes the old list.
        homePageView.setOrderInfo(null, -1);
        selectedOrderPosition = -1;
        refreshMarkers(true);
        updateLocationConfiguration();
        homePageView.updateDataView(OrderListManager.getInstance(mContext).getOrdersOrderByStatusAndNoOrderBy(""));
        if (!isSearching) {
            isSearching = true;
            startPathSearch(true);
        } else {
            pendingMarkerRefresh = true;
        }
    }

    /**
     * Fits the map to a cluster's items. Each pair of items is checked until one pair is more than
     * 20 metres apart; if none is, zoom 19 is passed, else -1. Example: items 12 m, 30 m and 18 m
     * apart: the 30 m pair sets isbai to false and the pair checks stop, but all three items still
     * go into the bounds.
     */
    @Override
    void onClusterClick(Cluster cluster) {
        if (cluster != null && cluster.getItems() != null && cluster.getItems().size() > 0) {
            Object[] array = cluster.getItems().toArray();
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            boolean isbai = true;
            for (int j = 0; j < array.length; j++) {
                OrderMapFragment.MyItem myItem = (OrderMapFragment.MyItem) array[j];
                // Once a far pair is found, later items are only added to the bounds without being
                // compared.
                if(isbai) {
                    for (int i = j + 1; i < array.length; i++) {
                        OrderMapFragment.MyItem myItem2 = (OrderMapFragment.MyItem) array[i];
                        double distance = DistanceUtil.getDistance(myItem.getPosition(), myItem2.getPosition());
                        if (distance > 20) {
                            isbai = false;
                            break;
                        }
                    }
                }
                builder.include(myItem.getPosition());
            }
            if (homePageView != null) {
                homePageView.setMapStatus(builder.build(),isbai ? 19:-1);
            }
        }
    }

    /**
     * Packs what a marker needs to find its order again: id, status, type, the start's is_zhaohu
     * value, its own index in markerOptions, order index i, stop index j (-1 for a single-stop
     * order) and the current path text for that order or stop. It must be called just before the
     * options are added, since it takes markerOptions.size() as the index.
     */
    private Bundle buildMarkerExtraInfo(int i, int j) {
        Bundle bundle = new Bundle();
        bundle.putString(ORDER_ID_KEY, orders.get(i).order_id);
        bundle.putInt(ORDER_STATUS_KEY, orders.get(i).order_status);
        bundle.putInt("order_type", orders.get(i).order_type);
        bundle.putString(ORDER_ORIGN_KEY, orders.get(i).getLocations().getStart().is_zhaohu);
        bundle.putInt(ORDER_OVERLAY_POSITION_KEY, markerOptions.size());
        bundle.putInt(ORDER_POSITION_KEY, i);
        bundle.putInt(ORDER_ITEM_POSITION_KEY, j);
        bundle.putString(ORDER_PATH_KEY, j == -1 ? orders.get(i).getPathPlanning() : orders.get(i).getLocations().getMultiple().get(j).getPathPlanning());
        return bundle;
    }

    /**
     * Created on first use by searchPath or drawAiRoutes, and destroyed in releaseResource.
     */
    private RoutePlanSearch routeSearch;
    private RouteResultListener routeListener;
    private DrivingRoutePlanOption drivingPlanOption;
    private BikingRoutePlanOption bikingPlanOption;
    /**
     * Index in orders that the pending route query belongs to; the callbacks write their result to
     * this order.
     */
    private int currentSearchIndex;
    /**
     * Passed unchanged through every searchPath call of one chain.
     */
    private boolean searchFlag;
    private int multipleIndex = -1;//多点行程索引
    private boolean isSearching = false;//当前扫描是否在进行
    private boolean pendingMarkerRefresh = false;//数据是否有改变
    private boolean pendingRouteRefresh = false;//数据是否有改变

    private BaiduNaviUtil naviUtil;
    /**
     * Collects orders during setLocationEnabled's stream before they are written to the store in
     * one batch.
     */
    private ArrayList<Order> dispatchedOrders;
    private SecurityNumberUtil securityNumberUtil;

    /**
     * Starts a route chain from the first order.
     */
    private void startPathSearch(boolean b) {
        searchPath(0, b);
    }

    /**
     * Counts an order as multi-stop only when its multiple list has more than one entry, so a
     * single entry is handled like a single-stop order. When orders is non-empty the index must be
     * in range.
     */
    private boolean isMultipleOrder(int currentSearchIndex) {
        return orders != null && orders.size() > 0 && orders.get(currentSearchIndex).getLocations().getMultiple() != null
                && orders.get(currentSearchIndex).getLocations().getMultiple().size() > 1;
    }

    // 与缓存的订单比较，判断是否有新订单或状态变化
    private boolean hasOrderStatusChanged(List<Order> list) {
        // True at the first order that is missing from OrderSortUtils.hashOrders or whose status
        // differs from the cached copy; an empty list gives false.
        for (int i = 0; i < list.size(); i++) {
            Order order = OrderSortUtils.hashOrders.get(list.get(i).getOrder_id());
            if (order == null || order.getOrder_status() != list.get(i).getOrder_status()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Issues at most one route query and returns; the listener callbacks call back here for the
     * next stop or order. An order whose path text is already set is skipped by recursing to the
     * next index. The target is the end point for orders at STATUS_ONCAR and the start point
     * otherwise, taken from the current stop when multipleIndex is set. Past the last index the
     * chain clears isSearching and copies the results into the markers.
     */
    private synchronized void searchPath(int index, boolean isOnly) {
        currentSearchIndex = index;
        searchFlag = isOnly;
        // The first visit to a multi-stop order starts at stop 0; the callbacks set multipleIndex
        // back to -1 before moving to another order.
        if (multipleIndex == -1 && orders != null && isMultipleOrder(index)) {
            multipleIndex = 0;
        }
        if (routeSearch == null) {
            routeSearch = RoutePlanSearch.newInstance();
        }
        // One listener is attached for the life of routeSearch, and both searchPath and
        // drawAiRoutes send their results to it.
        if (routeListener == null) {
            routeListener = new RouteResultListener();
            routeSearch.setOnGetRoutePlanResultListener(routeListener);
        }
        if (!isPickUpMode()) {
            if (orders != null && index < orders.size()) {
                // A non-empty order-level text means the order was already planned or failed in an
                // earlier chain, so no new query is made for it.
                if (!StringUtils.isEmpty(orders.get(index).getPathPlanning())) {
                    searchPath(index + 1, searchFlag);
                    return;
                }
                LatLng latLng = null;
                if (orders.get(index).order_status == Order.STATUS_ONCAR) {
                    if (multipleIndex == -1) {
                        latLng = new LatLng(orders.get(index).getEnd().getLocationLat(false), orders.get(index).getEnd().getLocationLng(false));
                    } else {
                        latLng = new LatLng(orders.get(index).getLocations().getMultiple().get(multipleIndex).getEnd().getLocationLat(false), orders.get(index).getLocations().getMultiple().get(multipleIndex).getEnd().getLocationLng(false));
                    }
                } else {
                    if (multipleIndex == -1) {
                        latLng = new LatLng(orders.get(index).getStart().getLocationLat(true), orders.get(index).getStart().getLocationLng(true));
                    } else {
                        latLng = new LatLng(orders.get(index).getLocations().getMultiple().get(multipleIndex).getStart().getLocationLat(true), orders.get(index).getLocations().getMultiple().get(multipleIndex).getStart().getLocationLng(true));
                    }
                }
                // Type 8 orders whose status is not 4 use a biking query; all other orders use a
                // driving query with the ECAR_DIS_FIRST policy.
                if (8 == orders.get(index).getOrder_type() && 4 != orders.get(index).order_status) {
                    if (bikingPlanOption == null)
                        bikingPlanOption = new BikingRoutePlanOption();
                    // Every query starts from currentLatLng, which setCurrentLocation supplies.
                    bikingPlanOption.from(PlanNode.withLocation(currentLatLng));
                    bikingPlanOption.to(PlanNode.withLocation(latLng));
                    routeSearch.bikingSearch(bikingPlanOption);
                } else {
                    if (drivingPlanOption == null) {
                        drivingPlanOption = new DrivingRoutePlanOption();
                        drivingPlanOption.policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_DIS_FIRST);
                    }
                    drivingPlanOption.from(PlanNode.withLocation(currentLatLng));
                    drivingPlanOption.to(PlanNode.withLocation(latLng));
                    routeSearch.drivingSearch(drivingPlanOption);
                }
            } else {
                // Reached when the index runs past the list, including at the start of a chain
                // over an empty list.
                isSearching = false;
                updateMarkerPaths();
            }
        } else {
            Log.d("OrderMapPresenter", "searchPath settingAiLines");
            isSearching = false;
            drawAiRoutes();

        }
    }

    /**
     * Copies the path texts now stored on orders into the ORDER_PATH_KEY value of each marker's
     * bundle, then redraws. markerOptions can hold several entries for one multi-stop order and
     * none for orders the current mode leaves out, so offset counts the extra entries and order i
     * is matched with entry i+offset. When that entry belongs to a different order, the order is
     * found by id. Example: orders A with two stops, then B; markers A0, A1, B: i=0 fills A0 and
     * A1 and offset becomes 1, and i=1 then reads entry 2, which is B.
     */
    private void updateMarkerPaths() {
        int offset = 0;
        for (int i = 0; i < orders.size(); i++) {
            // Stops once i runs past the number of markers, since entry i+offset cannot exist
            // after that.
            if (markerOptions == null || i >= markerOptions.size()) {
                break;
            }
            if(markerOptions.size()>i+offset){
                if(!((MarkerOptions) markerOptions.get(i+offset)).getExtraInfo().getString(ORDER_ID_KEY).equals(orders.get(i).order_id)){
                    for (int j = 0; j < orders.size(); j++) {
                        if(((MarkerOptions) markerOptions.get(i + offset)).getExtraInfo().getString(ORDER_ID_KEY).equals(orders.get(j).order_id)){
                            if (isMultipleOrder(j)) {
                                for (int k = 0; k < orders.get(j).getLocations().getMultiple().size(); k++) {
                                    ((MarkerOptions) markerOptions.get(i + offset + k)).getExtraInfo().putString(ORDER_PATH_KEY, orders.get(j).getLocations().getMultiple().get(((MarkerOptions) markerOptions.get(i + offset + k)).getExtraInfo().getInt(ORDER_ITEM_POSITION_KEY, 0)).getPathPlanning());
                                }
                                offset += orders.get(j).getLocations().multiple.size() - 1;
                                break;
                            } else {
                                ((MarkerOptions) markerOptions.get(i + offset)).getExtraInfo().putString(ORDER_PATH_KEY, orders.get(j).getPathPlanning());
                                break;
                            }
                        }
                    }
                }else{
                    // The order index stored in the marker's bundle decides whether the order is
                    // multi-stop, with i as the fallback when the key is missing.
                    if (isMultipleOrder(((MarkerOptions) markerOptions.get(i+offset)).getExtraInfo().getInt(ORDER_POSITION_KEY, i))) {
                        for (int j = 0; j < orders.get(i).getLocations().getMultiple().size(); j++) {
                            ((MarkerOptions) markerOptions.get(i + offset + j)).getExtraInfo().putString(ORDER_PATH_KEY, orders.get(((MarkerOptions) markerOptions.get(i + offset + j)).getExtraInfo().getInt(ORDER_POSITION_KEY, i)).getLocations().getMultiple().get(((MarkerOptions) markerOptions.get(i + offset + j)).getExtraInfo().getInt(ORDER_ITEM_POSITION_KEY, 0)).getPathPlanning());
                        }
                        offset += orders.get(i).getLocations().multiple.size() - 1;
                    } else {
                        ((MarkerOptions) markerOptions.get(i+offset)).getExtraInfo().putString(ORDER_PATH_KEY, orders.get(i).getPathPlanning());
                    }
                }

            }
        }
        if (homePageView != null) {
            orderOverlays = homePageView.showOrderMarker(markerOptions);
        }
    }

    /**
     * Passes false to the view when any order of type 8 is not at STATUS_ONCAR, and true
     * otherwise; the loop stops at the first such order, and an empty or null list gives true.
     */
    private void updateLocationConfiguration() {
        boolean hasDesignatedOrders = false;//接驾
        for (int i = 0; orders != null && i < orders.size(); i++) {
            if (orders.get(i).getOrder_status() != Order.STATUS_ONCAR && orders.get(i).getOrder_type() == 8) {
                homePageView.setLocationConfiguration(false);
                hasDesignatedOrders = true;
                break;
            }
        }
        if (!hasDesignatedOrders) {
            homePageView.setLocationConfiguration(true);
        }
    }

    public Login getUser() {
        return user;
    }

    /**
     * Handles the one query searchPath or drawAiRoutes issued; only the driving and biking
     * callbacks act. Each stores its result on the order at currentSearchIndex and then calls
     * searchPath again, so a whole chain runs as a series of single queries.
     */
    class RouteResultListener implements OnGetRoutePlanResultListener {

        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
            if (homePageView != null) {
                homePageView.disLoading();
                if(homePageView.getBaiduMap() != null){
                    // In auto-running mode the result belongs to the single drawAiRoutes query, so
                    // its first route line is drawn as an overlay and no chain continues.
                    if(isPickUpMode()){
                        DrivingRouteOverlay overlay = new DrivingRouteOverlay(homePageView.getBaiduMap());
                        if (drivingRouteResult.getRouteLines() != null && drivingRouteResult.getRouteLines().size() > 0) {
                            overlay.setData(drivingRouteResult.getRouteLines().get(0));
                            overlay.addToMap();
                        }
                        return;
                    }
                }
                // The orders changed while this query ran, so the result is dropped and the chain
                // restarts from the first order with a clean stop index.
                if (pendingRouteRefresh || pendingMarkerRefresh) {
                    pendingRouteRefresh = false;
                    pendingMarkerRefresh = false;
                    multipleIndex = -1;
                    searchPath(0, searchFlag);
                    return;
                }
                // Once the activity is finishing, the chain stops without storing the result.
                if (((Activity) mContext).isFinishing()) {
                    multipleIndex = -1;
                    return;
                }
                if (orders != null && currentSearchIndex < orders.size()) {
                    if (drivingRouteResult != null && drivingRouteResult.getRouteLines() != null && drivingRouteResult.getRouteLines().size() > 0) {
                        if (multipleIndex == -1) {
                            // The text is built from the first route line: distance through
                            // FormatUtil.onFormatMilesUp and duration through
                            // FormatUtil.onFormatSecond, put into maker_distance_km_time.
                            orders.get(currentSearchIndex).setPathPlanning(mContext.getString(R.string.maker_distance_km_time, FormatUtil.onFormatMilesUp(drivingRouteResult.getRouteLines().get(0).getDistance()), FormatUtil.onFormatSecond(drivingRouteResult.getRouteLines().get(0).getDuration())));
                        } else {
                            // A stop of an order not yet at STATUS_ONCAR gets the passenger
                            // format, and one on the car gets the end format.
                            boolean flag = orders.get(currentSearchIndex).order_status != Order.STATUS_ONCAR;
                            orders.get(currentSearchIndex).getLocations().getMultiple().get(multipleIndex).setPathPlanning(flag ?
                                    mContext.getString(R.string.maker_passenger_distance_km, FormatUtil.onFormatMilesUp(drivingRouteResult.getRouteLines().get(0).getDistance()), FormatUtil.onFormatSecond(drivingRouteResult.getRouteLines().get(0).getDuration())) :
                                    mContext.getString(R.string.maker_end_distance_km, FormatUtil.onFormatMilesUp(drivingRouteResult.getRouteLines().get(0).getDistance()), FormatUtil.onFormatSecond(drivingRouteResult.getRouteLines().get(0).getDuration())));
                        }
                    } else {
                        // The failure text makes the path text non-empty, so for a single-stop
                        // order later chains skip it instead of querying again.
                        if (multipleIndex == -1) {
                            orders.get(currentSearchIndex).setPathPlanning(mContext.getString(R.string.activity_map_path_failure));
                        } else {
                            orders.get(currentSearchIndex).getLocations().getMultiple().get(multipleIndex).setPathPlanning(mContext.getString(R.string.activity_map_path_failure));
                        }
                    }
                }
                // More stops remain on this order, so the next stop is queried before moving on.
                // Example: with three stops multipleIndex goes 0, 1, 2; after the result for stop
                // 2, 2+1 is not below 3, so the chain moves to the next order.
                if (orders != null && isMultipleOrder(currentSearchIndex) && multipleIndex + 1 < orders.get(currentSearchIndex).getLocations().getMultiple().size()) {
                    multipleIndex++;
                    searchPath(currentSearchIndex, searchFlag);
                    return;
                }
                if (orders != null && currentSearchIndex + 1 < orders.size()) {
                    multipleIndex = -1;//重置多点行程
                    searchPath(currentSearchIndex + 1, searchFlag);
                } else {
                    multipleIndex = -1;//重置多点行程
                    isSearching = false;
                    updateMarkerPaths();
                }
            }
        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

        }

        /**
         * Biking queries store only an order-level text, and multipleIndex is reset first, so each
         * biking result moves the chain straight on to the next order.
         */
        @Override
        public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
            multipleIndex = -1;
            if (pendingRouteRefresh || pendingMarkerRefresh) {
                pendingRouteRefresh = false;
                pendingMarkerRefresh = false;
                searchPath(0, searchFlag);
                return;
            }
            if (((Activity) mContext).isFinishing()) {
                return;
            }
            if (orders != null && currentSearchIndex < orders.size()) {
                if (bikingRouteResult != null && bikingRouteResult.getRouteLines() != null && bikingRouteResult.getRouteLines().size() > 0) {
                    orders.get(currentSearchIndex).setPathPlanning(mContext.getString(R.string.maker_distance_km_time, FormatUtil.onFormatMilesUp(bikingRouteResult.getRouteLines().get(0).getDistance()), FormatUtil.onFormatSecond(bikingRouteResult.getRouteLines().get(0).getDuration())));
                } else {
                    orders.get(currentSearchIndex).setPathPlanning(mContext.getString(R.string.activity_map_path_failure));
                }
            }
            if (orders != null && currentSearchIndex + 1 < orders.size()) {
                searchPath(currentSearchIndex + 1, searchFlag);
            } else {
                isSearching = false;
                updateMarkerPaths();
            }
        }
    }

    private void reserved() {
    }

    /**
     * -1 when no marker is selected or the selected marker is a single-stop order.
     */
    public int getItemPositon() {
        return selectedMarker!=null?selectedMarker.getExtraInfo().getInt(ORDER_ITEM_POSITION_KEY,-1):-1;
    }
    public Marker getMarker() {
        return selectedMarker;
    }

    /**
     * Asks the server whether the driver may add an order. Status -10150 shows the server message;
     * any other response, null included, opens AddOrderListActivity with request code 1, carrying
     * timeLimit unless the response is null or its status is -10113.
     */
    @Override
    void onTakeOrder() {
        CheckDriverAddOrderRequest request = new CheckDriverAddOrderRequest(mContext);
        request.setAccess_token(user.access_token);
        request.setUid(user.uid);//司机号ID
        request.setLine_id(BaseSDK.getLineId(mContext));
        // The dispatch id comes from shared preferences under "dispatch_id_bbx", and is empty when
        // it is not stored.
        request.setDispatched_id(SharedPreUtil.getStringValue(mContext,"dispatch_id_bbx",""));
        addDisposable(RetrofitEncryptClient.getInstance().getApiService().checkDriverAddOrder(request)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseResponse>(mContext,true) {

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response != null && response.getStatus() == -10150) {
                            ToastUtil.showToast(mContext, response.getMessage());
                        } else {
                            Intent intent = new Intent(mContext, AddOrderListActivity.class);
                            if (response != null && response.getStatus() != -10113) {
                                intent.putExtra("time_limit_key", timeLimit);
                            }
                            ((Activity) mContext).startActivityForResult(intent, 1);
                        }
                    }

                    @Override
                    protected void onError(int errorCode, String msg) {

                    }
                }));
    }

    /**
     * Fetches the pick deadline and shows the timed add-order button when the status is 0 or
     * -10151 with a non-empty pick_end_datetime, and the normal button otherwise. On error,
     * whether timeLimit is empty decides which button stays.
     */
    public void getTakeOrderBtnStatus() {
        if (takeOrderBtnLoading) return;
        takeOrderBtnLoading = true;

        CheckDriverAddOrderRequest request = new CheckDriverAddOrderRequest(mContext);
        request.setAccess_token(user.access_token);
        request.setUid(user.uid);//司机号ID
        request.setLine_id(BaseSDK.getLineId(mContext));
        request.setDispatched_id(SharedPreUtil.getStringValue(mContext,"dispatch_id_bbx",""));
        addDisposable(RetrofitEncryptClient.getInstance().getApiService().getDriverPickExpire(request)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseResponse<DriverPickExpireResponse>>(mContext, false, false) {

                    @Override
                    public void onNext(BaseResponse<DriverPickExpireResponse> response) {
                        takeOrderBtnLoading = false;
                        if (response != null && (response.getStatus() == 0 || response.getStatus() == -10151) && response.getResult() != null && !TextUtils.isEmpty(response.getResult().getPick_end_datetime())) {
                            timeLimit = response.getResult().getPick_end_datetime();
                            homePageView.showAddOrder(timeLimit);
                        } else {
                            homePageView.showAddOrderNormal();
                        }
                    }

                    @Override
                    protected void onError(int errorCode, String msg) {
                        takeOrderBtnLoading = false;
                        if (TextUtils.isEmpty(timeLimit)) {
                            homePageView.showAddOrderNormal();
                        } else {
                            homePageView.showAddOrder(timeLimit);
                        }
                    }
                }));
    }

    /**
     * Hides the add-order button and clears timeLimit when DriverInfoUtil.isDesignateDriverMode is
     * true, authority is empty or "2", need_auto_orders is not 1, or status is not 1; otherwise it
     * fetches the button state. With no cached driver info it only starts GetDriverInfoTask and
     * leaves the button unchanged.
     */
    @Override
    void showOrderInfo() {
        DriverDetail driverInfo = (DriverDetail) BaseApplication.getmInstance().get("key_info");
        if (driverInfo != null) {
            if (DriverInfoUtil.isDesignateDriverMode(driverInfo) || TextUtils.isEmpty(driverInfo.authority) || driverInfo.authority.equals("2") || driverInfo.need_auto_orders != 1 || driverInfo.status != 1) {
                timeLimit = "";
                homePageView.goneAddOrder();
            } else {
                getTakeOrderBtnStatus();
            }
        } else {
            new GetDriverInfoTask(mContext, 0).start();
        }
    }

    /**
     * 导航至首个有序订单
     */
    @Override
    void stopLocation() {
        // Navigates to the first entry of OrderlyOnCarOrders in pick-up mode or of
        // OrderlyOffCarOrders otherwise, doing nothing when the list is null or empty. The target
        // is the start for status below STATUS_ONCAR and the end otherwise; for a multi-stop order
        // the order-level start or end in its locations is used, not a single stop. No navigation
        // starts when CommonUtil.isErrorNavi returns true or naviDisabled is set.
        LatLng nowPoint = new LatLng(BaseApplication.getmInstance().getNowBDLocation().getLatitude(), BaseApplication.getmInstance().getNowBDLocation().getLongitude());
        List<Order> cOrder = null;
        if (pickUpMode) {
            cOrder = OrderSortUtils.OrderlyOnCarOrders;
        } else {
            cOrder = OrderSortUtils.OrderlyOffCarOrders;
        }
        if (cOrder != null && cOrder.size() > 0) {
            boolean isStart = cOrder.get(0).order_status < Order.STATUS_ONCAR;
            Address address = null;
            if (cOrder.get(0).getLocations().getMultiple() == null || cOrder.get(0).getLocations().getMultiple().size() <= 1) {
                Order oderStart = cOrder.get(0);
                address = isStart ? oderStart.getStart() : oderStart.getEnd();
            } else {
                Location locations = cOrder.get(0).getLocations();
                address = isStart ? locations.getStart() : locations.getEnd();
            }
            if (!CommonUtil.isErrorNavi(mContext, nowPoint, address, isStart) && !naviDisabled) {
                GaoDeNaviUtil.startGDNavi(mContext, cOrder.get(0), -1, new LatLng(address.getLocationLat(isStart), address.getLocationLng(isStart)), isStart, true);
            }
        }
    }

    /**
     * 开始导航
     */
    @Override
    void startNavi(Order order) {
        // Same target rule as stopLocation for the given order, using the order's own start or
        // end; the -1 position marks it as having no stop.
        LatLng nowPoint = new LatLng(BaseApplication.getmInstance().getNowBDLocation().getLatitude(), BaseApplication.getmInstance().getNowBDLocation().getLongitude());
        boolean isStart = order.order_status < Order.STATUS_ONCAR;
        Address address = isStart ? order.getStart() : order.getEnd();
        if (!CommonUtil.isErrorNavi(mContext, nowPoint, address, isStart) && !naviDisabled) {
            GaoDeNaviUtil.startGDNavi(mContext, order, -1, new LatLng(address.getLocationLat(isStart), address.getLocationLng(isStart)), isStart);
        }
    }

    @Override
    void updateOrderStatus(Order order, Location.Multiple traffic,int position) {
        // Navigates to one stop of a multi-stop order: the given stop's start or end by the
        // order's status, with its position passed to the navigation helper.
        LatLng nowPoint = new LatLng(BaseApplication.getmInstance().getNowBDLocation().getLatitude(), BaseApplication.getmInstance().getNowBDLocation().getLongitude());
        boolean isStart = order.order_status < Order.STATUS_ONCAR;
        Address address = isStart ? traffic.getStart() : traffic.getEnd();
        if (!CommonUtil.isErrorNavi(mContext, nowPoint, address, isStart) && !naviDisabled) {
            GaoDeNaviUtil.startGDNavi(mContext, order, position, new LatLng(address.getLocationLat(isStart), address.getLocationLng(isStart)), isStart);
        }
    }

    /**
     * 刷新地图标点
     */
    public void updateView() {
        // Passing false to refreshMarkers keeps a mode switch from jumping to the delivery page.
        homePageView.setOrderInfo(null, -1);
        selectedOrderPosition = -1;
        refreshMarkers(false);
        updateLocationConfiguration();
    }

    /**
     * Returns the live list, so callers see every later reload.
     */
    public ArrayList<Order> getmOrders() {
        return orders;
    }


    public LatLng getCurrentLocation() {
        return currentLatLng;
    }

    /**
     * Null when nothing is selected or the stored index no longer fits the list.
     */
    public Order getCurrentOrderPosition() {
        if (selectedOrderPosition > -1 && orders != null && selectedOrderPosition < orders.size()) {
            return orders.get(selectedOrderPosition);
        }
        return null;
    }

    /**
     * Origin for every route query and part of the bounds in hideOrderInfo.
     */
    public void setCurrentLocation(LatLng latLng) {
        currentLatLng = latLng;
    }


    public boolean isPickUp() {
        return pickUpMode;
    }

    /**
     * Switching mode redraws the markers at once and drops the selection.
     */
    public void setPickUp(boolean mPickUp) {
        this.pickUpMode = mPickUp;
        updateView();
    }

    /**
     * 判断是否有配送中的行程
     *
     * @return
     */
    @Override
    boolean isDeliveryMode() {
        // True when the ordered list for the current mode is non-empty; drawAiRoutes issues its
        // query only in that case.
        boolean deliveryMode = false;
        if (pickUpMode) {
            deliveryMode = OrderSortUtils.OrderlyOnCarOrders != null && OrderSortUtils.OrderlyOnCarOrders.size() > 0;
        } else {
            deliveryMode = OrderSortUtils.OrderlyOffCarOrders != null && OrderSortUtils.OrderlyOffCarOrders.size() > 0;
        }
        return deliveryMode;
    }

    /**
     * Fits the map to the same points refreshMarkers would mark in the current pickUpMode, plus
     * the AI draw point when there is one and the current location, with zoom -1.
     */
    @Override
    void hideOrderInfo() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; orders != null && i < orders.size(); i++) {
            if (orders.get(i).order_status <= Order.STATUS_ASSIGN) {//等待和配载中
                if (pickUpMode) {
                    if (isMultipleOrder(i)) {
                        for (int j = 0; j < orders.get(i).getLocations().getMultiple().size(); j++) {
                            LatLng point = new LatLng(orders.get(i).getLocations().getMultiple().get(j).getStart().getLocationLat(true), orders.get(i).getLocations().getMultiple().get(j).getStart().getLocationLng(true));
                            builder.include(point);
                        }
                    } else {
                        LatLng point = new LatLng(orders.get(i).getStart().getLocationLat(true), orders.get(i).getStart().getLocationLng(true));
                        builder.include(point);
                    }
                }
            } else {//行程中
                if (!pickUpMode) {
                    if (isMultipleOrder(i)) {
                        for (int j = 0; j < orders.get(i).getLocations().getMultiple().size(); j++) {
                            LatLng point = new LatLng(orders.get(i).getLocations().getMultiple().get(j).getEnd().getLocationLat(false), orders.get(i).getLocations().getMultiple().get(j).getEnd().getLocationLng(false));
                            builder.include(point);
                        }
                    } else {
                        LatLng point = new LatLng(orders.get(i).getEnd().getLocationLat(false), orders.get(i).getEnd().getLocationLng(false));
                        builder.include(point);
                    }
                }
            }
        }
        DrawPointBean drawPoint = getDrawPointInfo();
        if(drawPoint != null){
            LatLng point = new LatLng(drawPoint.getLat(), drawPoint.getLng());
            builder.include(point);
        }
        builder.include(currentLatLng);
        if (homePageView != null) {
            homePageView.setMapStatus(builder.build(),-1);
        }
    }

    /**
     * Reloads orders from the server in two steps: dispatch ids first, then the orders for those
     * ids, each passed through a map that stores its JSON in jsonData and then collected in
     * dispatchedOrders. On completion the local store is replaced and clearOrder redraws
     * everything. dispatchLoading drops calls made while a reload runs, and isClickEvent only
     * decides whether the loading indicator is shown.
     */
    @Override
    void setLocationEnabled(boolean isClickEvent) {
        if (dispatchLoading) {
            return;
        }
        dispatchLoading = true;
        if (isClickEvent) {
            homePageView.showLoading(true);
        }
        // The buffer is reused across reloads; dispatchLoading keeps two reloads from filling it
        // at once.
        if (dispatchedOrders == null) {
            dispatchedOrders = new ArrayList<>();
        } else {
            dispatchedOrders.clear();
        }
        final DispatchIdsBuild dispatIdBulid = new DispatchIdsBuild(mContext);
        final DispatchOrderBuild dispatBulid = new DispatchOrderBuild(mContext);
        dispatIdBulid.access_token = BaseApplication.getmInstance().getAccess_token();
        dispatIdBulid.uid = BaseApplication.getmInstance().getUid();
        dispatIdBulid.need_prepay = 0;//只要0
        dispatBulid.access_token = BaseApplication.getmInstance().getAccess_token();
        dispatBulid.uid = BaseApplication.getmInstance().getUid();
        // Requests go out only when the stored user has both a token and a uid; otherwise the
        // loading state ends at once.
        if (!TextUtils.isEmpty(user.access_token) && !TextUtils.isEmpty(user.uid)) {
            RetrofitEncryptClient.getInstance().getApiService().getDispatIdlist(dispatIdBulid).flatMap(new Function<DispatchIds, ObservableSource<DispatchOrderResponse>>() {

                @Override
                public ObservableSource<DispatchOrderResponse> apply(DispatchIds dispatchIds) throws Exception {
                    // With no dispatch ids, RxBus gets event 10001 with false, stored orders are
                    // deleted, and the empty stream completes, so onComplete still runs and
                    // redraws an empty map.
                    if (dispatchIds.list != null && dispatchIds.list.size() > 0) {
                        dispatBulid.setDispatched_id(dispatchIds.list);
                        return RetrofitEncryptClient.getInstance().getApiService().getdisss(dispatBulid);
                    }
                    RxBus.getDefault().post(10001, false);
                    if (OrderListManager.getInstance(mContext).getOrdersOrderByStatusAndNoOrderBy("").size() > 0) {
                        OrderListManager.getInstance(mContext).deletedAll();
                    }
                    return Observable.empty();
                }
            })
                    .flatMap(new Function<DispatchOrderResponse, ObservableSource<Order>>() {

                        @Override
                        public ObservableSource<Order> apply(DispatchOrderResponse dispatchOrderResponse) throws Exception {
                            // AI info is cleared before each response, so a response without
                            // ai_list leaves none behind.
                            AIInfoManager.getInstance().getAiInfoListBeans().clear();
                            if(dispatchOrderResponse != null &&
                                    dispatchOrderResponse.result != null &&
                                    dispatchOrderResponse.result.ai_list != null){
                                AIInfoManager.getInstance().setAiInfoListBeans(dispatchOrderResponse.result.ai_list);
                            }
                            return Observable.fromIterable(dispatchOrderResponse.getList());
                        }
                    }).map(new Function<Order, Order>() {

                @Override
                public Order apply(Order order) throws Exception {
                    order.jsonData = new JsonBuild().setModel(order).getJsonString1();
                    return order;
                }

            }).compose(RxSchedulersHelper.<Order>io_main()).subscribeWith(new Observer<Order>() {


                @Override
                public void onNext(Order order) {
                    dispatchedOrders.add(order);
                }

                @Override
                public void onError(Throwable e) {
                    dispatchLoading = false;
                    // On error the store keeps its old orders and no redraw happens.
                    homePageView.complete(true);
                }

                @Override
                public void onComplete() {
                    DriverDetail driverInfo = (DriverDetail) BaseApplication.getmInstance().get("key_info");
                    // dispatchId becomes "no_report" when DriverInfoUtil.isReport is false, else
                    // cur_pre_dispatched_id when it is non-empty, else stays as it was; later
                    // store queries filter by it.
                    if (!DriverInfoUtil.isReport(driverInfo)) {
                        dispatchId = "no_report";
                    } else if (driverInfo != null && !StringUtils.isEmpty(driverInfo.cur_pre_dispatched_id)) {
                        dispatchId = driverInfo.cur_pre_dispatched_id;
                    }
                    // Deleting before inserting replaces the store, so an empty result leaves it
                    // empty.
                    OrderListManager.getInstance(mContext).deletedAll();
                    if (dispatchedOrders.size() > 0) {
                        OrderListManager.getInstance(mContext).insert1(dispatchedOrders);
                    }
                    dispatchLoading = false;
                    // Set here and cleared by drawAiRoutes.
                    isUpdate = true;
                    homePageView.complete(true);
                    // Reloads orders from the store just written and starts or queues the route
                    // chain.
                    clearOrder();
                }

                @Override
                public void onSubscribe(Disposable d) {
                    // Registered through addDisposable together with the presenter's other
                    // requests.
                    addDisposable(d);
                }
            });


        } else {
            dispatchLoading = false;
            homePageView.complete(true);
        }

    }

    @Override
    protected void releaseResource() {
        if (securityNumberUtil != null) {
            securityNumberUtil.clearDisposable();
        }
        if (naviUtil != null) {
            naviUtil.releaseHandler();
            naviUtil = null;
        }
        if (routeSearch != null) {
            routeSearch.destroy();
        }
    }

   /**
    * Every point drawn in auto-running mode: the ordered points first, then the unordered ones
    * with type 0; drawAiRoutes rebuilds it from empty.
    */
   public List<DrawPointBean>OrderlyMapPoints = new ArrayList<>();
    private LatLng currentLatLng;
    private Login user;
    private OrderMapContract.OrderHomePageView homePageView;
    /**
     * True only when the constructor got a non-empty dispatchId; it goes with dispatchId to every
     * store query.
     */
    private boolean hasDispatchId = false;
    public boolean isUpdate = false;
    /**
     * Clears the whole Baidu map and, when an order is auto-running, plans one driving route from
     * currentLatLng through the ordered points of the current mode: every ordered point but the
     * last is a pass-by node and the last is the destination. Example: P1, P2, P3 give pass-bys P1
     * and P2 with destination P3; a lone P1 gives no pass-bys and destination P1. The result is
     * drawn by onGetDrivingRouteResult, and any exception hides the loading indicator.
     */
    private void drawAiRoutes(){
        try {
            if (homePageView != null) {
                if (homePageView.getBaiduMap() != null) {
                    homePageView.showLoading(true);
                    homePageView.getBaiduMap().clear();
                    OrderlyMapPoints.clear();
                    if (isPickUpMode()) {
                        if (routeSearch == null) {
                            routeSearch = RoutePlanSearch.newInstance();
                        }
                        if (routeListener == null) {
                            routeListener = new RouteResultListener();
                            routeSearch.setOnGetRoutePlanResultListener(routeListener);
                        }
                        if(drivingPlanOption == null){
                            drivingPlanOption = new DrivingRoutePlanOption();
                            drivingPlanOption.policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_DIS_FIRST);
                        }
                        List<PlanNode> passBys = new ArrayList<>();
                        drivingPlanOption.from(PlanNode.withLocation(currentLatLng));
                        List<DrawPointBean> dPointBeans = new ArrayList<>();
                        dPointBeans.clear();
                        // Ordered points get type 3 when picking up and 4 when dropping off; only
                        // they are copied into dPointBeans before the type-0 unordered points are
                        // appended to OrderlyMapPoints.
                        if (pickUpMode) {
                            OrderlyMapPoints.addAll(buildDrawPoints(OrderSortUtils.OrderlyOnCarOrders, true, 3));
                            dPointBeans.addAll(OrderlyMapPoints);
                            OrderlyMapPoints.addAll(buildDrawPoints(OrderSortUtils.DisorderOnCarOrders, true, 0));
                        } else {
                            OrderlyMapPoints.addAll(buildDrawPoints(OrderSortUtils.OrderlyOffCarOrders, false, 4));
                            dPointBeans.addAll(OrderlyMapPoints);
                            OrderlyMapPoints.addAll(buildDrawPoints(OrderSortUtils.DisorderOffCarOrders, false, 0));
                        }
                        //得到确定集合
                        for (int i = 0; i < dPointBeans.size(); i++) {
                            // dPointBeans holds only type 3 or 4 points, so each one passes this
                            // check.
                            if(dPointBeans.get(i).getType() != 0) {
                                if (dPointBeans.size() > i + 1) {
                                    passBys.add(PlanNode.withLocation(new LatLng(dPointBeans.get(i).getLat(), dPointBeans.get(i).getLng())));
                                } else {
                                    if (passBys.size() > 0)
                                        drivingPlanOption.passBy(passBys);

                                    drivingPlanOption.to(PlanNode.withLocation(new LatLng(dPointBeans.get(i).getLat(), dPointBeans.get(i).getLng())));
                                }
                            }
                        }
                        // No query is made without ordered points, and the loading indicator is
                        // hidden here because no callback will arrive.
                        if (isDeliveryMode()){
                            routeSearch.drivingSearch(drivingPlanOption);
                            // passBy is set only when there are pass-by nodes, so dropping the
                            // option makes the next query build a fresh one instead of keeping old
                            // pass-bys.
                            drivingPlanOption = null;
                        } else {
                            homePageView.disLoading();
                        }
                    }
                    isUpdate = false;
                }
            }
        }catch (Exception e){
            // Any failure while building the route only hides the loading indicator.
            if (homePageView != null) {
                homePageView.disLoading();
            }
        }
    }
    /**
     * Turns each order into one point per stop for a multi-stop order, or one point otherwise, all
     * with pointType. The pickUpMode field, not isPick, decides between the start with show_on_seq
     * and the end with show_off_seq; isPick is only passed to the coordinate getters.
     */
    private List<DrawPointBean> buildDrawPoints( List<Order> orders,boolean isPick,int pointType) {
        List<DrawPointBean> bPointBeans = new ArrayList<>();
        for (int i = 0; i < orders.size(); i++) {
            if (orders.get(i).getLocations().getMultiple() != null && orders.get(i).getLocations().getMultiple().size() > 1) {
                for (int j = 0; j < orders.get(i).getLocations().getMultiple().size(); j++) {
                    if (pickUpMode) {
                        bPointBeans.add(new DrawPointBean(pointType, orders.get(i).getLocations().getMultiple().get(j).getStart().getLocationLat(isPick), orders.get(i).getLocations().getMultiple().get(j).getStart().getLocationLng(isPick), orders.get(i).show_on_seq));
                    } else {
                        bPointBeans.add(new DrawPointBean(pointType, orders.get(i).getLocations().getMultiple().get(j).getEnd().getLocationLat(isPick), orders.get(i).getLocations().getMultiple().get(j).getEnd().getLocationLng(isPick), orders.get(i).show_off_seq));
                    }
                }
            } else {
                if (pickUpMode) {
                    bPointBeans.add(new DrawPointBean(pointType, orders.get(i).getStart().getLocationLat(isPick), orders.get(i).getStart().getLocationLng(isPick), orders.get(i).show_on_seq));

                } else {
                    bPointBeans.add(new DrawPointBean(pointType, orders.get(i).getEnd().getLocationLat(isPick), orders.get(i).getEnd().getLocationLng(isPick), orders.get(i).show_off_seq));

                }
            }
        }
        return bPointBeans;
    }

    /**
     * Leaves every field at its default, including orders, markerOptions and the view.
     */
    public OrderMapPresenter(Context context, OrderMapContract.View view, boolean pickUp, String dispatchId) {
    }

    /**
     * Sets up state and then starts a server reload through setLocationEnabled(false), with no
     * loading indicator shown.
     */
    public OrderMapPresenter(Context context, OrderMapContract.OrderHomePageView pageView, boolean pickUp,String dispatchId) {
        mContext = context;
        orders = new ArrayList<>();
        user = BaseSDK.getUser(context);
        homePageView = pageView;
        pickUpMode = pickUp;
        this.dispatchId = dispatchId;
        // A null or empty id leaves hasDispatchId false.
        if(!StringUtils.isEmpty(dispatchId))
            hasDispatchId = true;
        markerOptions = new ArrayList<>();
        // Runs last because the reload reads user and homePageView, which are set above.
        setLocationEnabled(false);

    }


   /**
    * Filter for the stored-order queries; replaced when setLocationEnabled completes.
    */
   String dispatchId;

}
