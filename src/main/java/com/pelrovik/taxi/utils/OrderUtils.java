/*
 * Static helpers for a driver's trip orders. They turn Order beans into display text (addresses,
 * distances, appointment times, status labels, prices) and pick which order or stop of a
 * multi-order trip comes next. For multi-stop logic, getOrderSortList splits each order into a
 * start entry and an end entry (OrderSortBean) and sorts them. getCurrentOrder, getFirstOrder,
 * getLastOrderId, getTripStartPayOrderId and getNavOrderInfo each walk that sorted list. Server
 * actions go through CommonModel LiveData observed with observeForever, so their results arrive
 * later in callbacks. These actions are ending a ride, fetching a masked phone number and checking
 * for unfinished orders. Ending a ride chains requestFinishPrice into confirmGetOff, which reads
 * the app's last known location.
 */
package com.pelrovik.taxi.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.dranevo.taxi.view.dialog.DialogDoubleBtn;
import com.lh.base.listener.OnDistanceCallBack;
import com.lh.base.listener.OnPhoneCallback;
import com.lh.base.utils.PickerViewDateUtil;
import com.lh.base.widget.dialog.DialogBottomDoubleBtn;
import com.lh.baseutil.entity.bean.LocationData;
import com.lh.baseutil.entity.bean.Order;
import com.lh.baseutil.entity.bean.OrderLocation;
import com.lh.baseutil.entity.bean.OrderPackge;
import com.lh.baseutil.entity.bean.OrderSortBean;
import com.lh.baseutil.entity.bean.PriceDetailBean;
import com.lh.baseutil.entity.bean.TripOrderBean;
import com.lh.baseutil.entity.bean.VirtualPhone;
import com.lh.baseutil.entity.respone.main.SwitchJumpRespone;
import com.lh.baseutil.entity.respone.order.OffCarRespone;
import com.lh.baseutil.manager.AppManager;
import com.lh.baseutil.utils.FormatUtil;
import com.lh.baseutil.utils.StringUtils;
import com.lh.baseutil.utils.TimeUtil;
import com.lh.baseutil.utils.ToastUtils;
import com.lh.baseutil.utils.Utils;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.constant.Constants;
import com.pelrovik.taxi.listener.OnBbxOrderCheckCallback;
import com.pelrovik.taxi.ui.nav.GDNavActivity;
import com.pelrovik.taxi.ui.order.netcar.OrderNetDetailActivity;
import com.pelrovik.taxi.utils.map.CommonMapUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Has no fields and no instance state; every method is static and works only on its arguments, the
 * application context and the app-wide location.
 */
public class OrderUtils {

    /**
     * Copies one order's status, pay, time and contact fields into a sort entry for one endpoint.
     * isStart picks the pickup or drop-off location, the key suffix ("_start"/"_end") and the sort
     * position. A null order gives null.
     */
    @NonNull
    private static OrderSortBean buildOrderSort(Order o, boolean isStart){
        if(o == null){
            return null;
        }
        OrderSortBean orderSortBean = new OrderSortBean();
        orderSortBean.setOrder_id(o.getOrder_id());
        orderSortBean.setAvatar(o.getAvatar());
        orderSortBean.setOrder_status(o.getOrder_status());
        orderSortBean.setOrder_action_status(o.getOrder_action_status());
        orderSortBean.setPay_status(o.getPay_status());
        orderSortBean.setAppoint_time(o.getAppoint_time());
        orderSortBean.setContact_name(o.getContact_name());
        orderSortBean.setOrder_type(o.getOrder_type());
        orderSortBean.setCount(o.getCount());
        orderSortBean.setEstimated_arrival_time(o.getEstimated_arrival_time());
        orderSortBean.setOrderLocation(o.getOrder_location(isStart));
        orderSortBean.setOrder_activity_type(o.getOrder_activity_type());
        if(isStart) {
            orderSortBean.setOrder_sort(o.getOrder_id() + "_start");
            // A pickup endpoint counts as passed once action status reaches 3, a drop-off endpoint
            // only at 5. getTripStartPayOrderId and getNavOrderInfo skip endpoints with this flag
            // set.
            orderSortBean.setHasSile(o.getOrder_action_status() >= 3);
            // The sort position comes from the order's location bean; getOrderSort copies these
            // values from the server's location list before orders are sorted.
            orderSortBean.setSort(o.getOrder_location().getStart_sort());
        } else {
            orderSortBean.setHasSile(o.getOrder_action_status() >= 5);
            orderSortBean.setOrder_sort(o.getOrder_id()+"_end");
            orderSortBean.setSort(o.getOrder_location().getEnd_sort());
        }
        return orderSortBean;
    }

    /**
     * 拨打电话
     *
     * @param context
     * @param phoneNum
     */
    public static void callPhone(Context context, String phoneNum) {

        // A blank or null number falls back to the service hotline constant, so the dialer always
        // gets something to show.
        String phone = phoneNum;

        if (TextUtils.isEmpty(phone)) {
            phone = Constants.APP_SERVER_PHONE;
        }

        // The scheme is added only when missing, so "12345" becomes "tel:12345" and "tel:12345" is
        // left as is.
        if (!phone.startsWith("tel:")) {
            phone = "tel:" + phone;
        }

        // ACTION_VIEW with a tel: URI opens the dialer with the number filled in; it does not
        // place the call by itself.
        Intent tel = new Intent(Intent.ACTION_VIEW, Uri.parse(phone));
        context.startActivity(tel);
    }

    /**
     * 检测司机进行中的订单数量，如果有  取消是否确定的弹框
     * @param context
     * @param driverOid
     * @param callback
     */
    public static void checkBbxOrder(Context context, String driverOid , OnBbxOrderCheckCallback callback) {

        // Asks the server how many orders this driver still has in progress. A positive count
        // shows the confirm dialog, and the callback fires only if the user confirms. A zero count
        // calls onComfirm at once.
        CommonModel.getInstance().getBbxProgressOrderCount(driverOid).observeForever(new Observer<BaseResponse<SwitchJumpRespone>>() {
            @Override
            public void onChanged(BaseResponse<SwitchJumpRespone> switchJumpResponeBaseResponse) {

                if (null == switchJumpResponeBaseResponse) {return;}
                // A null response, a non-zero code or a missing result ends here silently, so the
                // callback never fires in those cases.
                if (0 != switchJumpResponeBaseResponse.getCode() || null == switchJumpResponeBaseResponse.getResult()) {return;}

                int count = switchJumpResponeBaseResponse.getResult().getCount();

                if (count > 0) {//显示提示框
                    showUnfinishOrderDialog(context, callback);
                } else {
                    callback.onComfirm();
                }
            }
        });
    }

    /**
     * 回调的确定框
     * @param context
     * @param callback
     */
    private static void showUnfinishOrderDialog(Context context, OnBbxOrderCheckCallback callback) {

        // The left button is the confirm action and forwards to onComfirm; the right (undo) button
        // does nothing, so the pending action is simply dropped.
        DialogDoubleBtn dialogDoubleBtn = new DialogDoubleBtn(context)
                .setDialogTitle(context.getString(R.string.string_main_notice))
                .setDialogContent(context.getString(R.string.string_order_unfinish))
                .setDialogBtnLeftText(context.getString(R.string.pub_dialog_confirm)).setDialogBtnLeftColor(context.getResources().getColor(R.color.blue_4977ff))
                .setDialogBtnRightText(context.getString(R.string.string_dialog_undo)).setDialogBtnRightColor(context.getResources().getColor(R.color.black_333))
                .setOnDialogDoubleClickListener(new DialogDoubleBtn.OnDialogDoubleClickListener() {
                    @Override
                    public void onClickLeft() {
                        callback.onComfirm();
                    }

                    @Override
                    public void onClickRight() {

                    }
                });

        dialogDoubleBtn.show();

    }

    /***
     * 确认下车
     * @param order
     */
    public static void comfirmOffcar(Context context, Order order) {

        // Starts the ride-end chain with zero mileage and zero count. requestFinishPrice fetches
        // the price and then hands it to confirmGetOff.
        requestFinishPrice(context, order,0,0);
    }
    /**
     * 将高德导航的坐标点转换为 polyline 字符串
     *
     * @param path 高德导航坐标点列表
     * @return polyline 格式字符串
     */
    public static String convertNaviLatLngToString(List<NaviLatLng> path) {
        // Builds "lng,lat;lng,lat" with longitude first and a semicolon only between points. For
        // example, points (lat 30.1, lng 120.2) and (lat 30.3, lng 120.4) give
        // "120.2,30.1;120.4,30.3". A null or empty list gives "".
        if (path == null || path.isEmpty()) {
            return "";
        }

        StringBuilder polylineBuilder = new StringBuilder();
        for (int i = 0; i < path.size(); i++) {
            NaviLatLng latLng = path.get(i);
            polylineBuilder.append(latLng.getLongitude()).append(",").append(latLng.getLatitude());
            if (i < path.size() - 1) {
                polylineBuilder.append(";");
            }
        }
        return polylineBuilder.toString();
    }

    /**
     * 将LatLonPoint集合转换为polyline字符串
     * @param path 路径点集合
     * @return polyline字符串，如果path为空则返回空字符串
     */
    public static String convertToPolylineString(List<LatLonPoint> path) {
        // Same "lng,lat;…" format as convertNaviLatLngToString, but for search-API points.
        if (path == null || path.isEmpty()) {
            return "";
        }

        StringBuilder polylineBuilder = new StringBuilder();
        for (int i = 0; i < path.size(); i++) {
            LatLonPoint point = path.get(i);
            polylineBuilder.append(point.getLongitude())
                    .append(",")
                    .append(point.getLatitude());
            if (i < path.size() - 1) {
                polylineBuilder.append(";");
            }
        }
        return polylineBuilder.toString();
    }
    @NonNull
    private static OrderSortBean buildOrderSortFromLocation(Order.OrderLocationBean bean, boolean isStart){
        // Unlike buildOrderSort, this sets only the order id, location, key and sort position, so
        // the status and pay fields keep the bean's defaults. getTripStartPayOrderId-style filters
        // on pay status will not match these entries.
        OrderSortBean orderSortBean = new OrderSortBean();
        orderSortBean.setOrder_id(bean.getOrder_id());
        if(isStart) {
            orderSortBean.setOrderLocation(bean.getStart_location());
            orderSortBean.setOrder_sort(bean.getOrder_id() + "_start");
            orderSortBean.setSort(bean.getStart_sort());
        } else {
            orderSortBean.setOrderLocation(bean.getEnd_location());
            orderSortBean.setOrder_sort(bean.getOrder_id()+"_end");
            orderSortBean.setSort(bean.getEnd_sort());
        }
        return orderSortBean;
    }
    /**
     * @param order
     */
    private static void requestFinishPrice(Context context, Order order, double totalMiles,int totalCount) {

        // Mileage and count are sent as strings, so 0 becomes "0.0" and 0 becomes "0". Only a code
        // of 0 with a non-null price result moves on to confirmGetOff; any other response ends the
        // flow without a message.
        CommonModel.getInstance().getOrderFinishPrice(order.getDriver_oid(),order.getOrder_id() , String.valueOf(totalMiles),String.valueOf(totalCount)).observeForever(new Observer<BaseResponse<PriceDetailBean>>() {
            @Override
            public void onChanged(BaseResponse<PriceDetailBean> priceDetailBeanBaseResponse) {

                if (0 == priceDetailBeanBaseResponse.getCode()) {

                    PriceDetailBean priceDetailBean = priceDetailBeanBaseResponse.getResult();

                    if (null != priceDetailBean) {
                        confirmGetOff(context, order, priceDetailBean);
                    }
                }

            }
        });
    }

    private static void confirmGetOff(Context context, Order order, PriceDetailBean priceDetailBean) {

        // The drop-off coordinates are stored as strings and parsed with Double.parseDouble, so a
        // non-numeric value throws NumberFormatException before any request is sent.
        final String lat = order.getOrder_location().getEnd_location().getLat();
        final String lng = order.getOrder_location().getEnd_location().getLng();
        LocationData locationData = MyApplication.mIns.getMapLocationData();
        com.amap.api.maps.model.LatLng myLatlng = new com.amap.api.maps.model.LatLng(locationData.getLatitude(),locationData.getLongitude());
        com.amap.api.maps.model.LatLng middleLatlng = new com.amap.api.maps.model.LatLng(Double.parseDouble(lat),Double.parseDouble(lng));
        // Straight-line distance from the driver's current position to the order's drop-off point.
        // It is sent with the get-off request together with the current coordinates as strings.
        double mapDistance = CommonMapUtil.getMapDistance(myLatlng, middleLatlng);
        CommonModel.getInstance().comfirmGetOffNew(order.getDriver_oid(), locationData.getLatitudeStr(),locationData.getLongitudeStr(),mapDistance,priceDetailBean
                , null).observeForever(new Observer<BaseResponse<OffCarRespone>>() {
            @Override
            public void onChanged(BaseResponse<OffCarRespone> offCarResponeBaseResponse) {

                if (0 == offCarResponeBaseResponse.getCode()) {

                    // On success, the order detail screen opens with the driver id returned by the
                    // server. Then any open navigation screen is finished, so back does not return
                    // to it.
                    context.startActivity(new Intent(context, OrderNetDetailActivity.class).putExtra("intent_from","f_trip_order_off_car").putExtra("intent_driver_oid",offCarResponeBaseResponse.getResult().getDriver_oid()));
                    AppManager.getAppManager().finishActivityIsContain(GDNavActivity.class);

                } else {
                    ToastUtils.showShort(offCarResponeBaseResponse.getMessage());
                }

            }
        });
    }

    /**
     * A mileage of exactly zero is treated as unknown and gives "". Otherwise the value, e.g.
     * start_mile 3.5, is joined with "km". isStart chooses start_mile or end_mile.
     */
    public static String getAddressDistance(Order order,boolean isStart) {

        String distance = "";

        if (null == order) {
            return "";
        }

        if(isStart){
            if (order.getStart_mile() != 0) {
                distance = String.valueOf(order.getStart_mile());
            }
        }else {
            if (order.getEnd_mile() != 0) {
                distance = String.valueOf(order.getEnd_mile());
            }
        }

        if (!TextUtils.isEmpty(distance)) {
            return StringUtils.jointStr(distance, "km");
        } else {
            return "";
        }
    }

    /**
     * A start mileage of zero from the server triggers a local fallback: the distance from the
     * current location to the pickup point is computed and raised to at least 100. That figure is
     * formatted with FormatUtil.onFormatMiles. A non-zero mileage is returned as is. Unlike
     * getAddressDistance, no unit is appended.
     */
    public static String getAddressDistanceStart(Order order){

        String distance = "";

        if (null == order) {
            return "";
        }

        if (order.getStart_mile() == 0) {

            LocationData locationData = MyApplication.mIns.getMapLocationData();

            OrderLocation startLoc = order.getOrder_location().getStart_location();

            com.amap.api.maps.model.LatLng myLatlng = new com.amap.api.maps.model.LatLng(locationData.getLatitude(), locationData.getLongitude());
            com.amap.api.maps.model.LatLng startLatlng = new com.amap.api.maps.model.LatLng(startLoc.getLatD(),startLoc.getLngD());
            float mapDistance = CommonMapUtil.getMapDistance(myLatlng, startLatlng);
            // Very short distances are floored at 100, so a driver standing at the pickup sees 100
            // rather than 0 before formatting.
            if (mapDistance < 100.0f) {
                mapDistance = 100f;
            }
            distance = FormatUtil.onFormatMiles(mapDistance);

        } else {

            distance = String.valueOf(order.getStart_mile());
        }
        return  !TextUtils.isEmpty(distance) ? distance : "";
    }

    /**
     * Same selection and zero-means-unknown rule as getAddressDistance, but returns the bare
     * number without the "km" unit.
     */
    public static String getAddressDistanceUnUnit(Order order,boolean isStart) {

        String distance = "";

        if (null == order) {
            return "";
        }

        if(isStart){
            if (order.getStart_mile() != 0) {
                distance = String.valueOf(order.getStart_mile());
            }
        }else {
            if (order.getEnd_mile() != 0) {
                distance = String.valueOf(order.getEnd_mile());
            }
        }

        if (!TextUtils.isEmpty(distance)) {
            return distance;
        } else {
            return "";
        }
    }

    /**
     * @param orderStartTime
     * @param orderEndTime
     * @param workStatus     正线是否是即时
     * @return
     */
    public static String getAppointTime(String orderStartTime, String orderEndTime, int workStatus) {

        String appointTime = "";

        if (TextUtils.isEmpty(orderStartTime) || TextUtils.isEmpty(orderEndTime)) {
            return appointTime;
        }

        Context context = Utils.getContext();

        String appointTimeToPageShowNoWeek = PickerViewDateUtil.getAppointTimeToPageShowNoWeek(context, orderStartTime);

        if (!orderStartTime.equals(orderEndTime)) {

            String time2 = PickerViewDateUtil.getAppointLastTimeToPageShowNoWeek(context, orderStartTime, orderEndTime);
            appointTime = StringUtils.jointStr(appointTimeToPageShowNoWeek, "~", time2);
        } else {

            appointTime = appointTimeToPageShowNoWeek;
        }

        // Only workStatus 3 is special. If the start time is within 15 units of now, as measured
        // by TimeUtil.getBeforeTime, the whole label is replaced by the order_start_now string.
        if (-1 != workStatus) {
            if (3 == workStatus) {
                // Taking the absolute value makes a start 10 units in the past and one 10 units in
                // the future both count as "now".
                long betweenStartTime = Math.abs(TimeUtil.getBeforeTime("yyyy-MM-dd HH:mm:ss", orderStartTime));

                if (betweenStartTime < 15) {
                    String replace = context.getString(R.string.order_start_now);
                    appointTime = replace;
                }
            }
        }
        return appointTime;
    }

    public static String getAppointTime(String orderStartTime, String orderEndTime) {

        return getAppointTime(orderStartTime, orderEndTime, -1);
    }

    public static String getAppointTimeCancel(String orderStartTime, String orderEndTime) {


        // Same text as getAppointTime, prefixed with a departure-time label.
        return "出发时间：" + getAppointTime(orderStartTime, orderEndTime, -1);
    }

    public static String getAppointTimeFliterEmpty(String orderStartTime) {

        // Passes the start time as both ends so a single time is formatted, then strips every
        // space, including spaces inside the date text.
        return getAppointTime(orderStartTime, orderStartTime, -1).replace(" ", "");
    }

    /**
     * 根据订单状态获取上车或下车地址
     *
     * @param order
     * @return
     */
    public static String getOrderAddress(Order order) {
        // Order status below 4 shows the pickup address; 4 and above shows the drop-off address.
        // getOrderAddressStatusOncar and getOrderAddressStatus use the same threshold.
        if (null == order) {return "";}
        if (order.getOrder_status() < 4) {
            return getOrderAddressStart(order);
        } else {
            return getOrderAddressEnd(order);
        }
    }


    public static boolean getOrderAddressStatusOncar(Order order) {
        // A null order counts as the pickup (on-car) case and returns true.
        if (null == order) {return true;}
        if (order.getOrder_status() < 4) {
            return true;
        } else {
            return false;
        }
    }

    public static String getOrderAddressStatus(Order order) {
        if (null == order) {return "";}
        if (order.getOrder_status() < 4) {
            // The leading space lets the label be appended straight after an address.
            return " 上车";
        } else {
            return " 下车";
        }
    }

    public static String getOrderAddressEnd(Order order) {
        String endShortAddress = "";
        if (null == order) {return "";}
        // When the order hides its destination, a placeholder string replaces the address and the
        // location data is not read.
        if (order.getIsUnShowEnd()) {//不显示终点
            endShortAddress = Utils.getContext().getString(R.string.string_order_unshow_end);
        } else {
            if(order != null){
                if(order.getOrder_location() != null){
                    OrderLocation endAddr = order.getOrder_location().getEnd_location();
                    OrderLocation startAddr = order.getOrder_location().getStart_location();
                    endShortAddress =     getOrderAddressEnd(startAddr,endAddr);
                }
            }
        }

        return endShortAddress;
    }

    public static String getOrderAddressStart(Order order) {
        String shortAddress = "";

        if(order != null){
            if(order.getOrder_location() != null){
                OrderLocation startAddr = order.getOrder_location().getStart_location();
                OrderLocation endAddress = order.getOrder_location().getEnd_location();
                shortAddress = getOrderAddressStart(startAddr,endAddress);
            }
        }
        return shortAddress;
    }
    /**
     * Builds the pickup label as "city·short address". The city is dropped when it is empty or
     * equals the drop-off city. The district prefix is stripped from the short address when both
     * ends share a district. For example, start city A, district D, short "D Road 5", with end
     * city A, district D, gives "Road 5".
     */
    public static String getOrderAddressStart(OrderLocation startAddr,OrderLocation endAddress) {
        String shortAddress = "";

        if (null == startAddr) {
            return "";
        }

        String endCityName = "";
        String endaddrName = "";
        if (null != endAddress) {

            endCityName = endAddress.getCity_name();
            endaddrName = endAddress.getDistrict_name();
        }

        String startCityName = startAddr.getCity_name();
        String startAddrName = startAddr.getDistrict_name();

        //是否显示开始位置的城市
        if (null != endAddress) {
            if (TextUtils.isEmpty(startCityName) || TextUtils.equals(startCityName, endCityName)) {
                startCityName = "";
            }
        } else {
            // With no drop-off to compare against, the pickup city is always shown when present.
            startCityName = TextUtils.isEmpty(startCityName) ? "" : startCityName;
        }

        String startShortAddress = startAddr.getShort_address();
        //终点位置的地址名是否作为起点位置的重复地址必须删除
        if (!TextUtils.isEmpty(endaddrName) && TextUtils.equals(startAddrName, endaddrName)) {
            startShortAddress = stripPrefix(startShortAddress, startAddrName);
        }

        if (TextUtils.isEmpty(startCityName)) {
            shortAddress = !TextUtils.isEmpty(startShortAddress) ? startShortAddress : "";
        } else {
            shortAddress = StringUtils.jointStr(startCityName, "·", startShortAddress);
        }

        return shortAddress;
    }

    /**
     * Mirror of the pickup version for the drop-off label. The drop-off city is hidden when empty
     * or equal to the pickup city, and the shared district prefix is stripped from the drop-off
     * short address. With no pickup, a non-empty drop-off city is shown.
     */
    public static String getOrderAddressEnd(OrderLocation startAddr,OrderLocation endAddress) {
        String shortAddress = "";

        if (null == endAddress) {
            return "";
        }

        String startCityName = "";
        String startAddrName = "";
        if (null != startAddr) {

            startCityName = startAddr.getCity_name();
            startAddrName = startAddr.getDistrict_name();
        }

        String endCityName = endAddress.getCity_name();
        String endaddrName = endAddress.getDistrict_name();

        //是否显示终点位置的城市
        if (TextUtils.isEmpty(endCityName) || TextUtils.equals(endCityName, startCityName)) {
            endCityName = "";
        }
        String endShortAddress = endAddress.getShort_address();
        //终点位置的地址名是否作为起点位置的重复地址必须删除
        if (!TextUtils.isEmpty(startAddrName) && TextUtils.equals(startAddrName, endaddrName)) {
            endShortAddress = stripPrefix(endShortAddress, endaddrName);
        }

        if (TextUtils.isEmpty(endCityName)) {
            shortAddress = !TextUtils.isEmpty(endShortAddress) ? endShortAddress : "";
        } else {
            shortAddress = StringUtils.jointStr(endCityName, "·", endShortAddress);
        }
        return shortAddress;
    }

    /**
     * Returns the raw drop-off short address, without the city or district handling of
     * getOrderAddressEnd. A present location must carry a non-null end location.
     */
    public static String getOrderEnd(Order order) {
        String shortAddress = "";

        if (order == null) {return "";}
        if (order.getIsUnShowEnd()) {//不显示终点
            shortAddress = Utils.getContext().getString(R.string.string_order_unshow_end);
        } else {
            if(order != null){
                if(order.getOrder_location() != null){
                    shortAddress = order.getOrder_location().getEnd_location().getShort_address();
                }
            }
        }
        return shortAddress;
    }

    /**
     * Removes a leading prefix, first trying "prefix " with a space and then the bare prefix, and
     * trims the rest. If nothing remains, the original value is returned. For example, "Dist Road
     * 5" with prefix "Dist" gives "Road 5", and "Dist" alone stays "Dist".
     */
    private static String stripPrefix(String value, String prefix) {

        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(prefix)) {return value;}

        String result = value;

        final String prefixWithSpace = prefix + " ";
        if (result.startsWith(prefixWithSpace)) {
            result = result.substring(prefixWithSpace.length()).trim();
        } else if (result.startsWith(prefix)) {
            result = result.substring(prefix.length()).trim();
        }

        return TextUtils.isEmpty(result) ? value : result;
    }

    /**
     * Raw pickup short address; a present location must carry a non-null start location.
     */
    public static String getOrderStart(Order order) {
        String shortAddress = "";
        if (order == null) {return "";}

        if (order != null) {
            if(order.getOrder_location() != null){
                shortAddress = order.getOrder_location().getStart_location().getShort_address();
            }
        }
        return shortAddress;
    }

    public static String getArriveStartPointTime(List<Order> datas) {

        // Uses the order that getCurrentOrder picks; when none qualifies, the result is "".
        return getArriveStartPointTime(getCurrentOrder(datas));
    }

    public static String getArriveStartPointTime(Order order) {
        if (null == order) {return "";}

        String arriveStartTime = PickerViewDateUtil.getAppointTimeToPageShowNoWeek(order.getEstimated_arrival_time());

        return arriveStartTime;
    }

    /**
     * Copies the start and end sort positions from the server's location beans into each order,
     * then sorts the list in place by Order's natural ordering. It returns the same list object.
     * Every order needs a bean with a matching id, because getOrderLocationBean returns null when
     * there is none.
     */
    public static List<Order> getOrderSort(List<Order> list, List<Order.OrderLocationBean> locationBeans) {
        //给订单添加计算时的排序字段

        for (Order temp : list) {
            Order.OrderLocationBean orderLocationBean = getOrderLocationBean(locationBeans, temp.getOrder_id());
            temp.getOrder_location().setStart_sort(orderLocationBean.getStart_sort());
            temp.getOrder_location().setEnd_sort(orderLocationBean.getEnd_sort());
        }

        Collections.sort(list);

        return list;
    }




    /**
     * Linear search returning the first bean whose id equals orderId, or null if none matches. The
     * beans' order ids must be non-null.
     */
    public static Order.OrderLocationBean getOrderLocationBean(List<Order.OrderLocationBean> list, String orderId) {

        for (Order.OrderLocationBean temp : list) {

            if (temp.getOrder_id().equals(orderId)) {
                return temp;
            }
        }
        return null;
    }

    public static Order getOrderById(List<Order> datas, String id) {

        // A null or empty list gives null.
        if (null == datas || datas.size() < 1) {
            return null;
        }

        // Returns the first match; each order's id must be non-null because equals is called on
        // it.
        for (Order Order : datas) {
            if (Order.getOrder_id().equals(id)) {
                return Order;
            }
        }

        return null;
    }

    /**
     * 是否可以确认支付
     *
     * @return
     */
    public static boolean getOrderListAllPay(List<Order> list) {

        // A null or empty list cannot be confirmed as paid. After that, a single pay_status of 0
        // makes the answer false, and any other pay_status value counts as paid.
        if (null == list || list.size() == 0) {
            return false;
        }

        for (Order temp : list) {

            if (temp.getPay_status() == 0) {//只要有一个没有支付成功就为false
                return false;
            }
        }

        return true;
    }

    public static void getVphone(final Context context, final String orderId){
        // Fetches the masked number for the order and dials it. If the masked number is empty, it
        // dials the returned service phone, and callPhone falls back again to the hotline if that
        // is empty too. A failed response shows an error toast.
        CommonModel.getInstance().getVirtualPhone(orderId).observeForever(new Observer<BaseResponse<VirtualPhone>>() {
            @Override
            public void onChanged(BaseResponse<VirtualPhone> virtualPhoneBaseResponse) {

                if(0 == virtualPhoneBaseResponse.getCode() && null != virtualPhoneBaseResponse.getResult()){
                    if(TextUtils.isEmpty(virtualPhoneBaseResponse.getResult().getVphone())){
                        callPhone(context,virtualPhoneBaseResponse.getResult().getService_phone());
                    } else {
                        callPhone(context,virtualPhoneBaseResponse.getResult().getVphone());
                    }

                } else {
                    ToastUtils.showShort("号码异常");
                }

            }
        });
    }

    public static void getNetVphone(final Context context, final String orderId){
        // Same dialing logic as getVphone, but the number comes from the network-order endpoint.
        CommonModel.getInstance().getNetVirtualPhone(orderId).observeForever(new Observer<BaseResponse<VirtualPhone>>() {
            @Override
            public void onChanged(BaseResponse<VirtualPhone> virtualPhoneBaseResponse) {

                if(0 == virtualPhoneBaseResponse.getCode() && null != virtualPhoneBaseResponse.getResult()){
                    if(TextUtils.isEmpty(virtualPhoneBaseResponse.getResult().getVphone())){
                        callPhone(context,virtualPhoneBaseResponse.getResult().getService_phone());
                    } else {
                        callPhone(context,virtualPhoneBaseResponse.getResult().getVphone());
                    }

                } else {
                    ToastUtils.showShort("号码异常");
                }
            }
        });
    }

    public static void getCallVphone(String orderId, OnPhoneCallback callback){
        // Does not dial. It only reports to the callback whether a non-empty masked number exists.
        // A failed or empty response reports false.
        CommonModel.getInstance().getVirtualPhone(orderId).observeForever(new Observer<BaseResponse<VirtualPhone>>() {

            @Override
            public void onChanged(BaseResponse<VirtualPhone> virtualPhoneBaseResponse) {
                if(0 == virtualPhoneBaseResponse.getCode() && null != virtualPhoneBaseResponse.getResult()){
                    callback.callVphone(!TextUtils.isEmpty(virtualPhoneBaseResponse.getResult().getVphone()));
                } else {
                    callback.callVphone(false);
                }
            }
        });
    }

    public static void getCheckNetCallVphone(String orderId, OnPhoneCallback callback){
        // Same yes/no check as getCallVphone against the network-order endpoint.
        CommonModel.getInstance().getNetVirtualPhone(orderId).observeForever(new Observer<BaseResponse<VirtualPhone>>() {

            @Override
            public void onChanged(BaseResponse<VirtualPhone> virtualPhoneBaseResponse) {
                if(0 == virtualPhoneBaseResponse.getCode() && null != virtualPhoneBaseResponse.getResult()){
                    callback.callVphone(!TextUtils.isEmpty(virtualPhoneBaseResponse.getResult().getVphone()));
                } else {
                    callback.callVphone(false);
                }
            }
        });
    }

    public static boolean showCallPhone(Order order){

        if(order == null){
            return  false;
        }

        // Calling is offered only for statuses 2, 3, 4, 10 and 100; every other status and a null
        // order give false.
        if(order.getOrder_status() == 2 || order.getOrder_status() == 3 || order.getOrder_status() == 4 || order.getOrder_status() == 10 || order.getOrder_status() == 100){
            return true;
        }

        return false;
    }

    public static LatLng getCurrentOrderPosition(List<Order> list) {

        // getCurrentOrder can return null, and the Order overload reads the order directly, so the
        // list must yield a current order.
        Order order = getCurrentOrder(list);

        return getCurrentOrderPosition(order);
    }

    public static LatLng getCurrentOrderPosition(Order order) {

        LatLng latLng;
        // Action status 0–2 points at the pickup; anything above points at the drop-off.
        if (order.getOrder_action_status() <= 2) {//起点
            latLng = new LatLng(order.getOrder_location().getStart_location().getLatD(), order.getOrder_location().getStart_location().getLngD());
        } else {//终点
            latLng = new LatLng(order.getOrder_location().getEnd_location().getLatD(), order.getOrder_location().getEnd_location().getLngD());
        }

        return latLng;
    }

    public static LatLng getNetOrderPosition(Order order) {

        LatLng latLng;
        // Network orders use a larger action-status scale (getOrderTripStatus also maps 10–60), so
        // the pickup/drop-off switch is at 20 here rather than 2.
        if (order.getOrder_action_status() <= 20) {//起点
            latLng = new LatLng(order.getOrder_location().getStart_location().getLatD(), order.getOrder_location().getStart_location().getLngD());
        } else {//终点
            latLng = new LatLng(order.getOrder_location().getEnd_location().getLatD(), order.getOrder_location().getEnd_location().getLngD());
        }

        return latLng;
    }

    public static String getContractNameAndCount(Order order) {

        if (null == order) {
            return "";
        } else {
            // Shows the contact name and passenger count separated by "·".
            return StringUtils.jointStr(order.getContact_name(),"·",order.getCountStr());
        }
    }

    public static String getPayContractName(List<Order> datas) {

        return getOrderContractName(getCurrentOrder(datas));
    }

    public static String getOrderContractName(Order order) {

        // Contact names are hidden for null orders and for any order whose channel is not "bbx",
        // per isOtherChannel.
        return (null == order || isOtherChannel(order)) ? "" : order.getContact_name();
    }

    public static boolean isOrderisCancel(Order order){

        // A null order is reported as cancelled; only status 20 counts otherwise.
        if(order == null){return true;}

        return  order.getOrder_status() == 20;
    }

    public static boolean isOrderFinish(Order order){

        // A null order is reported as finished; statuses 10 and 100 both count.
        if(order == null){return true;}

        return order.getOrder_status() == 100 ||  order.getOrder_status() == 10;
    }

    public static boolean isOrderAllFinish(List<Order> list){


        // Counts orders whose status is below 10, meaning not yet finished. At most one still open
        // returns true; for example, statuses [4, 100, 2] give count 2 and false. An empty list
        // gives true. The list must be non-null.
        int count = 0;

        for (Order temp : list) {
            if(temp.getOrder_status() < 10){
                count++;
            }
        }

        return  count <= 1;
    }

    public static String getOrderPhone(Order order) {

        if (null == order) {
            return "";
        } else {
            // Shows only the last four digits of the contact phone after a tail-number label.
            return StringUtils.jointStr("尾号", StringUtils.getPhoneLastFour(order.getContact_phone()));
        }
    }

    public static String getOrderTripDetailStatus(Order order) {

        if (null == order) return "";

        // Cancelled (20) and completed (100) labels take priority; otherwise the label comes from
        // the action status, not the order status.
        if (20 == order.getOrder_status()) {
            return "已取消";
        } else if (100 == order.getOrder_status()) {
            return "已完单";
        }

        return getOrderTripStatus(order.getOrder_action_status());
    }

    /**
     * Sums driver_income over orders that carry a price detail and skips those without one. The
     * total is formatted with FormatUtil.onFormatPriceRoundingCeil. The package's order list must
     * be non-null.
     */
    public static String getOrderPkgPrice(OrderPackge order) {
        int price = 0;
        List<Order> orderList = order.getOrder_list();
        for (Order temp : orderList) {
            if (temp.getPrice_detail() != null) {
                price += temp.getPrice_detail().getDriver_income();
            }
        }

        return FormatUtil.onFormatPriceRoundingCeil(price);
    }

    /**
     * Same summing and formatting as getOrderPkgPrice(OrderPackge).
     */
    public static String getOrderPkgInfo(OrderPackge orederPkg) {

        int price = 0;
        List<Order> orderList = orederPkg.getOrder_list();
        for (Order temp : orderList) {
            if (temp.getPrice_detail() != null) {
                price += temp.getPrice_detail().getDriver_income();
            }
        }

        return FormatUtil.onFormatPriceRoundingCeil(price);
    }


    /**
     * Same sum as the package versions, taken from a plain order list.
     */
    public static String getOrderPkgPrice(List<Order> orderList) {
        int price = 0;

        for (Order temp : orderList) {
            if (temp.getPrice_detail() != null) {
                price += temp.getPrice_detail().getDriver_income();
            }
        }

        return FormatUtil.onFormatPriceRoundingCeil(price);
    }

    /**
     * The order's own type decides the label: non-zero means an exclusive ride and zero means a
     * shared ride with the count. The order_type argument only matters for exclusive rides: 3
     * drops the count. The one-argument overload passes 3, while getOrderTypeWithDistance passes 9
     * to keep the count. A null order gives null.
     */
    public static String getOrderCount(Order order, int order_type) {

        if (null == order) {
            return null;
        } else {
            return order.getOrder_type() != 0
                    ? StringUtils.jointStr(3 == order_type ? "" : order.getCountStr(), "独享")
                    : StringUtils.jointStr(order.getCountStr(), "拼");
        }
    }
    public static String getOrderCount(Order order) {

        return getOrderCount(order,3);
    }

    /**
     * 是否显示感谢费
     *
     * @param order
     * @return
     */
    public static boolean showOrderThankFee(Order order) {

        // Visible only when a price detail exists and its thanks fee is not exactly 0.0.
        return order != null && order.getPrice_detail() != null && (order.getPrice_detail().getThanks_fee() != 0.0);
    }
    /**
     * 获取含感谢费的文案
     *
     * @param order
     * @return
     */
    public static String getOrderThankFee(Order order) {

        // Does not check the fee value, so a zero fee still yields text; showOrderThankFee is the
        // check for a non-zero fee.
        if(order != null){
            if(order.getPrice_detail() != null){
               return  StringUtils.jointStr("含感谢费",FormatUtil.onFormatPriceRoundingCeil(order.getPrice_detail().getThanks_fee()),"元");
            }
        }

        return "";
    }

    /**
     * 预约单在出发前提示到达乘客起点的时间
     *
     * @param order
     * @return
     */
    public static String getOrderStatusDesc(Order order) {

        String statusDesc = "";

        if (null == order) {return statusDesc;}

        // A hint is shown only for order_type 3 with order status below 4, and only when the
        // appointment is more than 15 units ahead by TimeUtil.getBeforeTime. Unlike
        // getAppointTime, the sign is kept here rather than taking the absolute value.
        if (3 == order.getOrder_type()
                && TimeUtil.getBeforeTime("yyyy-MM-dd HH:mm:ss", order.getAppoint_time()) > 15
                && order.getOrder_status() < 4) {
            statusDesc = "请在" + PickerViewDateUtil.getAppointTimeToPageShowNoWeek(order.getAppoint_time()) + "到达乘客起点";
        }

        return statusDesc;
    }

    /**
     * 获取单个订单的详情描述
     *
     * @param order
     * @return
     */
    public static String getOrderTripStatusDesc(Order order) {

        String typeDesc = "";

        if (null == order) {return typeDesc;}

        // Cancelled and completed orders get no hint.
        if (20 == order.getOrder_status() || 100 == order.getOrder_status()) {//已取消或已完单
            return typeDesc;
        }

        // Only action statuses 0–2, before pickup, produce the arrive-by hint, based on the
        // estimated arrival time.
        switch (order.getOrder_action_status()) {
            case 0:
            case 1:
            case 2:
                typeDesc = "请在" + PickerViewDateUtil.getAppointTimeToPageShowNoWeek(order.getEstimated_arrival_time()) + "到达乘客起点";
                break;
        }

        return typeDesc;
    }

    /**
     * @param orderStatus
     * @return
     */
    public static String getOrderTripStatus(int orderStatus) {

        String typeDesc = "";
        // Both the single-digit codes and the tens codes map onto the same three phases. For
        // example, 3 and 30 both mean carrying the passenger. Note that 0 means waiting while 10
        // means on the way, and any unlisted code gives "".
        switch (orderStatus) {
            case 0:
                typeDesc = "等待接乘客";
                break;
            case 10:
            case 20:
            case 1:
            case 2:
                typeDesc = "正在接乘客";
                break;
            case 30:
            case 40:
            case 3:
            case 4:
                typeDesc = "正在送乘客";
                break;
            case 50:
            case 60:
            case 5:
            case 6:
                typeDesc = "已完单";
                break;
        }

        return typeDesc;
    }

    public static String getOrderStatus(int orderStatus) {

        String typeDesc = "";
        // Only 20 (cancelled) and 100 (completed) are special; every other value, including
        // unknown ones, reads as in progress.
        switch (orderStatus) {
            case 20:
                typeDesc = "已取消";
                break;
            case 100:
                typeDesc = "已完成";
                break;
            default:
                typeDesc = "进行中";
        }

        return typeDesc;
    }

    public static String getOrderNetStatus(TripOrderBean bean) {

        String typeDesc;
        // Statuses 10 and 100 split on payment: pay_status 1 reads as done and anything else as
        // unpaid. Unlisted statuses read as awaiting service.
        switch (bean.getOrder_status()) {
            case 4:
                typeDesc = "服务中";
                break;
            case 10:
            case 100:
                typeDesc = bean.getPay_status() == 1 ? "已完单" : "未付款";
                break;
            case 20:
                typeDesc = "已取消";
                break;
            default:
                typeDesc = "待服务";
        }

        return typeDesc;
    }

    public static int getOrderNetStatusColor(TripOrderBean bean) {

        int color;
        // Colour choice follows the same cases as getOrderNetStatus, so both should change
        // together.
        switch (bean.getOrder_status()) {
            case 4:
                color = R.color.green_2bc06f;
                break;
            case 10:
            case 100:
                color = bean.getPay_status() == 1 ? R.color.black_666 : R.color.red_f76161;
                break;
            case 20:
                color = R.color.black_666;
                break;
            default:
                color = R.color.color_ff673e;
        }

        return color;
    }

    public static boolean isStartTrip(List<Order> datas) {

        if (null == datas) return false;

        // True as soon as any order's action status is above zero; a null or empty list gives
        // false.
        for (Order order : datas) {
            if (order.getOrder_action_status() > 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * 是否可以确认支付
     *
     * @return
     */
    public static boolean showSlideUI(List<Order> list) {

        // True only for a non-empty list in which every order is paid.
        return null != list && list.size() != 0 && getOrderListAllPay(list);
    }

    public static Order getCurrentOrder(List<Order> list) {

        // With several orders, the current one is the order owning the first paid, not-yet-passed
        // endpoint in sorted stop order. With exactly one order, it is returned only if pay_status
        // is 1. An empty list returns null.
        if (null == list) {
            return null;

        } else if (list.size() > 1) {
            String tripStartPayId = getTripStartPayOrderId(list);

            for (Order temp : list) {
                // If no endpoint qualifies, the id is "" and the loop falls through to null.
                if (temp.getOrder_id().equals(tripStartPayId)) {
                    return temp;
                }
            }

        } else {
            return (list.size() > 0 && list.get(0).getPay_status() == 1) ? list.get(0) : null;
        }

        return null;
    }

    public static Order getFirstOrder(List<Order> list) {

        // For several orders, returns the order owning the first stop in sorted order, regardless
        // of its pay status; for one order it applies the same paid check as getCurrentOrder. The
        // list must be non-null and, when larger than one, must contain at least one order with a
        // location.
        if (list.size() > 1) {
            List<OrderSortBean> orderSortBeanList = getOrderSortList(list);

            for (Order temp : list) {
                if (temp.getOrder_id().equals(orderSortBeanList.get(0).getOrder_id())) {
                    return temp;
                }
            }

        } else {
            return (list.size() > 0 && list.get(0).getPay_status() == 1) ? list.get(0) : null;
        }

        return null;
    }

    public static String getSnOrderDistance(Order order) {
        if (order == null) return null;

        // Inserts the server's distance string into the string resource; the order's location must
        // be non-null.
        String distance = order.getOrder_location().getDistance();
        String distanceTip = Utils.getContext().getString(R.string.string_new_sn_order_distance, distance);

        return distanceTip;
    }

    public static Spanned getOrderTypeWithDistance(Order order, boolean isFilterDistance) {

        if (order == null) return null;
        Spanned ret = null;
        // business_type 3 uses its own template with the distance. Other types show the count
        // label from getOrderCount(order, 9), with or without the distance. The fromHtml result
        // keeps the resource's markup as spans.
        if (3 == order.getBusiness_type()) {
            ret = Html.fromHtml(Utils.getContext().getString(R.string.order_type_info3, order.getOrder_location().getDistance()));
        } else {
            if (isFilterDistance && order.getOrder_location() != null) {
                ret = Html.fromHtml(Utils.getContext().getString(R.string.order_type_info, getOrderCount(order, 9), order.getOrder_location().getDistance()));
            } else {
                ret = Html.fromHtml(Utils.getContext().getString(R.string.order_type_info2, getOrderCount(order, 9)));
            }
        }
        return ret;
    }

    public static String getOrderChannel(String channelId) {

        if (TextUtils.isEmpty(channelId)) return "";
        String ret = "";
        // Maps known channel ids to display names; an unknown or empty id gives "".
        switch (channelId) {
            case "bbx":
                ret = "畅途专车";
                break;
            case "tc":
                ret = "同程";
                break;
            case "hello":
                ret = "哈啰";
                break;
        }
        return ret;
    }

    /**
     * 按订单起点、终点拆分并排序
     *
     * @param datas 列表数据
     * @return
     */
    public static List<OrderSortBean> getOrderSortList(List<Order> datas) {
        // Each order contributes up to two entries, pickup then drop-off, and orders without a
        // location bean are skipped.
        List<OrderSortBean> sortList = new ArrayList<>();
        if (null != datas && datas.size() > 0) {
            for (Order temp : datas) {
                Order.OrderLocationBean location = temp.getOrder_location();
                if (null != location) {
                    if (null != location.getStart_location()) {
                        sortList.add(buildOrderSort(temp,true));
                    }
                    if (null != location.getEnd_location()) {
                        sortList.add(buildOrderSort(temp,false));
                    }
                }
            }
        }

        // Sorting runs only for more than two entries. A single order's pair therefore stays in
        // insertion order, start before end, while two orders give four entries that are sorted.
        if (sortList.size() > 2) {
            Collections.sort(sortList);
        }
        return sortList;
    }
    public static List<OrderSortBean> getOrderSortListByMap(List<Order.OrderLocationBean>  locationBeans) {
        // Same split and sort rule as getOrderSortList, built from location beans alone, so the
        // entries carry no status or pay data.
        List<OrderSortBean> sortList = new ArrayList<>();
        if (null != locationBeans && locationBeans.size() > 0) {
            for (Order.OrderLocationBean temp : locationBeans) {

                    if (null != temp.getStart_location()) {
                        sortList.add(buildOrderSortFromLocation(temp,true));
                    }
                    if (null != temp.getEnd_location()) {
                        sortList.add(buildOrderSortFromLocation(temp,false));
                    }

            }
        }

        if (sortList.size() > 2) {
            Collections.sort(sortList);
        }
        return sortList;
    }

    public static String getOrderSortMarkerText(OrderSortBean orderSortBean, List<OrderSortBean> sortList) {

        if (null == orderSortBean || null == orderSortBean.getOrderLocation()) {
            return "";
        }

        //同一订单的另一端点位置
        OrderLocation otherLocation = null;
        if (null != sortList) {
            for (OrderSortBean temp : sortList) {
                if (null != temp && null != temp.getOrderLocation()
                        && TextUtils.equals(orderSortBean.getOrder_id(), temp.getOrder_id())
                        && orderSortBean.isStart() != temp.isStart()) {
                    otherLocation = temp.getOrderLocation();
                    break;
                }
            }
        }

        if (orderSortBean.isStart()) {
            return getOrderAddressStart(orderSortBean.getOrderLocation(), otherLocation);
        }
        return getOrderAddressEnd(otherLocation, orderSortBean.getOrderLocation());
    }

    public static String getLastOrderId(List<Order> datas) {

        if (null == datas || datas.size() <= 0) {
            return "";
        }

        // Takes the order id of the last sorted stop. The list must contain at least one order
        // with a location, or the index becomes -1.
        List<OrderSortBean> orderSortBeanList = getOrderSortList(datas);

        return orderSortBeanList.get(orderSortBeanList.size() - 1).getOrder_id();
    }

    public static String getTripStartPayOrderId(List<Order> datas) {

        // Returns the order of the first stop in sorted order that is paid, not yet passed, and
        // whose order status is below 10. For example, A start passed and B start paid with action
        // 1 gives B. If none qualifies, it returns "".
        List<OrderSortBean> orderSortBeanList = getOrderSortList(datas);

        for (OrderSortBean orderSortBean : orderSortBeanList) {

            //已经支付 && 未开始行程 && 订单状态小余下车
            if (orderSortBean.getPay_status() == 1 && !orderSortBean.isHasSile() && (orderSortBean.getOrder_status() < 10)) {
                return orderSortBean.getOrder_id();
            }
        }

        return "";
    }

    /**
     * Like getTripStartPayOrderId but without the status-below-10 check. It returns the whole sort
     * entry of the next paid, unpassed stop, or null.
     */
    public static OrderSortBean getNavOrderInfo(List<Order> datas) {

        List<OrderSortBean> orderSortBeanList = getOrderSortList(datas);

        for (OrderSortBean orderSortBean : orderSortBeanList) {

            //已经支付 && 未开始行程
            if (orderSortBean.getPay_status() == 1 && !orderSortBean.isHasSile()) {
                OrderLocation destOrderLoc = orderSortBean.getOrderLocation();
                LatLng itemLatLng = new LatLng(destOrderLoc.getLatD(),destOrderLoc.getLngD());
                // Writes the numeric coordinates from getLatD/getLngD back as plain decimal
                // strings on the stop's location object before handing it to navigation.
                destOrderLoc.setLat(itemLatLng.latitude+"");
                destOrderLoc.setLng(itemLatLng.longitude+"");
                return orderSortBean;
            }
        }

        return null;
    }



    /**
     * Single-order form of isStartTrip; the order must be non-null.
     */
    public static boolean isStartTrip(Order order) {

        return order.getOrder_action_status() >0;
    }

    public static boolean isOtherChannel(Order order){
        // A null order, or any channel id other than "bbx", counts as another channel.
        return order == null || !"bbx".equals(order.getChannel_id());
    }
    /**
     * 乘客点位超出范围弹窗，如果不确认上/下车，不给于操作
     */
    public static void showOrderPassengerDistanceDialog(Context context, boolean isOncar,OnDistanceCallBack callBack){
        // The title depends on isOncar, either the pickup-point or drop-off-point distance
        // warning. Closing the dialog and the left button both report onCancel, while the right
        // button reports onComfirm; a null callback makes every button a no-op.
        new DialogBottomDoubleBtn(context)
                .setDialogTitle(context.getString(isOncar?R.string.string_passenger_oncar_point_comfirm_distance:R.string.string_passenger_offcar_point_comfirm_distance))
                .setDialogBtnLeftStr(context.getString(R.string.cancel))
                .setDialogBtnRightStr(context.getString(R.string.string_passenger_point_comfirm))
                .setOnDialogClickCloseListener(new DialogBottomDoubleBtn.OnDialogClickCloseListener() {
                    @Override
                    public void onClose() {
                        if(callBack != null){
                            callBack.onCancel();
                        }
                    }
                }).setOnDialogBottomDoubleBtnClickListener(new DialogBottomDoubleBtn.OnDialogBottomDoubleBtnClickListener() {
            @Override
            public void onClickLeft() {
                if(callBack != null){
                    callBack.onCancel();
                }

            }

            @Override
            public void onClickRight() {
                if(callBack != null){
                    callBack.onComfirm();
                }
            }
        }).show();
    }
}
