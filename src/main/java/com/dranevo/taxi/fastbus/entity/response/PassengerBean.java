/*
 * Holds one passenger's order on a flight and works out which start and end points to show for it.
 * Plain fields carry the flat order data, and order_detail carries a StationBean record for each
 * end. The address and location methods read order_detail first and fall back to the flat station
 * names, or to an empty LocationBean, when it is missing. The area-level checks decide whether an
 * end counts as a detailed address, but the address and location methods take that choice as a
 * flag from the caller. passengerNumber starts at 1 and grows only through the package-private
 * increment.
 */
package com.dranevo.taxi.fastbus.entity.response;

import android.text.TextUtils;

import com.dranevo.api.sdk.model.passanger.Return.PriceDetail;
import com.dranevo.taxi.fastbus.utils.GsonUtil;
import com.dranevo.taxi.fastbus.utils.StringUtils;

import java.io.Serializable;

public class PassengerBean implements Serializable, Cloneable {
    private String order_id;
    private int order_status;
    private String pay_status;
    private String flights_no;
    private String end_station_name;
    public String appoint_time;            //预约上车时间
    private String dispatched_id;
    private String start_station_name;
    private String flights_dispatched_datetime;       //线路发车时间
    private String travel_code;
    private String flights_id;// 线路ID
    private String name;//乘客昵称
    private String phone;//乘客电话
    private String title;
    private String body;
    private String station_dispatched_time;  //实际扫码上车时间
    private String id_cart;
    private String passenger_id;//乘客ID
    private String order_origin;
    private String start_station_id;
    private String end_station_id;
    private String tts_msg;
    private String coupon_id;
    private int price; //车费的价格
    private PassengerOrderDetail order_detail;
    /**
     * Starts at 1, so a fresh bean already counts one passenger; each addPassengerNumber call adds
     * one, so two calls give 3.
     */
    private int passengerNumber = 1;
    private PriceDetail price_detail;

    public String getAppoint_time() {
        return appoint_time;
    }

    public String getBody() {
        return body;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getDispatched_id() {
        return dispatched_id;
    }

    /**
     * With isDetal true, returns the end's parsed location object, which is null when order_detail
     * has an end without one. With isDetal false, parses the end's station_location JSON text into
     * a new LocationBean; if that text is empty or parsing throws, it falls back to the same
     * location object. A fresh LocationBean with no coordinates is returned only when order_detail
     * or its end is missing.
     */
    public PassengerOrderDetail.StationBean.LocationBean getEndLocation(boolean isDetal) {
        if (getOrder_detail() != null && getOrder_detail().getEnd() != null) {
            if (isDetal && getOrder_detail().getEnd().getLocation() != null)
                return getOrder_detail().getEnd().getLocation();
            else if (!isDetal && !TextUtils.isEmpty(getOrder_detail().getEnd().getStation_location())) {
                try {
                    return GsonUtil.getInstance().fromJson(getOrder_detail().getEnd().getStation_location(),
                            PassengerOrderDetail.StationBean.LocationBean.class);
                } catch (Exception e) {
                    // The failure is only printed; control drops to the return below, so the
                    // parsed location object is used instead.
                    e.printStackTrace();
                }
            }
            return getOrder_detail().getEnd().getLocation();
        } else return new PassengerOrderDetail.StationBean.LocationBean();
    }

    public String getEnd_station_id() {
        return StringUtils.parseEmpty(end_station_id);
    }

    public String getEnd_station_name() {
        return end_station_name;
    }

    /**
     * With isDetal true and an end present, returns the end's address as it is, even when null or
     * empty; otherwise returns end_station_name. The flag is not checked against isEndDetalAddr
     * here.
     */
    public String getEndtAddr(boolean isDetal) {
        if (isDetal && getOrder_detail() != null && getOrder_detail().getEnd() != null)
            return getOrder_detail().getEnd().getAddress();
        else return getEnd_station_name();
    }

    public String getFlights_dispatched_datetime() {
        return flights_dispatched_datetime;
    }

    public String getFlights_id() {
        return flights_id;
    }

    public String getFlights_no() {
        return flights_no;
    }

    public String getId_cart() {
        return id_cart;
    }

    public String getName() {
        return name;
    }

    public PassengerOrderDetail getOrder_detail() {
        return order_detail;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_origin() {
        return order_origin;
    }

    public int getOrder_status() {
        return order_status;
    }

    public int getPassengerNumber() {
        return passengerNumber;
    }

    public String getPassenger_id() {
        return passenger_id;
    }

    public String getPay_status() {
        return pay_status;
    }

    public String getPhone() {
        return phone;
    }

    public int getPrice() {
        return price;
    }

    public PriceDetail getPrice_detail() {
        return price_detail;
    }

    /**
     * Mirrors getEndtAddr for the start: the detail address wins whenever isDetal is true and a
     * start exists, with no emptiness check.
     */
    public String getStartAddr(boolean isDetal) {
        if (isDetal && getOrder_detail() != null && getOrder_detail().getStart() != null)
            return getOrder_detail().getStart().getAddress();
        else return getStart_station_name();
    }

    /**
     * Follows the same order as getEndLocation: the parsed object for isDetal, the
     * station_location JSON text otherwise, the object again if the text is empty or fails to
     * parse, and an empty LocationBean only when there is no start.
     */
    public PassengerOrderDetail.StationBean.LocationBean getStartLocation(boolean isDetal) {
        if (getOrder_detail() != null && getOrder_detail().getStart() != null) {
            if (isDetal && getOrder_detail().getStart().getLocation() != null)
                return getOrder_detail().getStart().getLocation();
            else if (!isDetal && !TextUtils.isEmpty(getOrder_detail().getStart().getStation_location())) {
                String station_location = getOrder_detail().getStart().getStation_location();
                try {
                    return GsonUtil.getInstance().fromJson(station_location, PassengerOrderDetail.StationBean.LocationBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return getOrder_detail().getStart().getLocation();
        } else return new PassengerOrderDetail.StationBean.LocationBean();
    }

    public String getStart_station_id() {
        return StringUtils.parseEmpty(start_station_id);
    }

    public String getStart_station_name() {
        return start_station_name;
    }

    public String getStation_dispatched_time() {
        return station_dispatched_time;
    }

    public String getTitle() {
        return title;
    }

    public String getTravel_code() {
        return travel_code;
    }

    public String getTts_msg() {
        return tts_msg;
    }

    /**
     * Package-private, so only classes in this package can raise the count; there is no setter or
     * decrement.
     */
    void addPassengerNumber() {
        passengerNumber++;
    }

    /**
     * True only when order_detail has an end whose area_level is 2 or 3; level 1 counts for the
     * start but not here.
     */
    public boolean isEndDetalAddr() {
        return getOrder_detail() != null && getOrder_detail().getEnd() != null
                && (getOrder_detail().getEnd().getArea_level() == 2
                || getOrder_detail().getEnd().getArea_level() == 3);
    }

    /**
     * The start side uses levels 1 and 3, so a level-3 record counts as detailed at both ends,
     * while level 2 counts only for the end.
     */
    public boolean isStartDetalAddr() {
        return getOrder_detail() != null && getOrder_detail().getStart() != null
                && (getOrder_detail().getStart().getArea_level() == 1
                || getOrder_detail().getStart().getArea_level() == 3);

    }

    public void setAppoint_time(String appoint_time) {
        this.appoint_time = appoint_time;
    }

    public void setEnd_station_name(String end_station_name) {
        this.end_station_name = end_station_name;
    }

    public void setFlights_dispatched_datetime(String flights_dispatched_datetime) {
        this.flights_dispatched_datetime = flights_dispatched_datetime;
    }

    public void setFlights_id(String flights_id) {
        this.flights_id = flights_id;
    }

    public void setFlights_no(String flights_no) {
        this.flights_no = flights_no;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public void setPassenger_id(String passenger_id) {
        this.passenger_id = passenger_id;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public void setStart_station_id(String start_station_id) {
        this.start_station_id = start_station_id;
    }

    public void setStart_station_name(String start_station_name) {
        this.start_station_name = start_station_name;
    }

    public void setStation_dispatched_time(String station_dispatched_time) {
        this.station_dispatched_time = station_dispatched_time;
    }

    public void setTravel_code(String travel_code) {
        this.travel_code = travel_code;
    }

    public void setTts_msg(String tts_msg) {
        this.tts_msg = tts_msg;
    }

    /**
     * super.clone copies field values, so the copy shares order_detail, price_detail and every
     * string with the original, and a change to a nested object shows through both. If super.clone
     * throws, the exception is dropped and null is returned.
     */
    @Override
    public PassengerBean clone() {
        PassengerBean o = null;
        try {
            o = (PassengerBean) super.clone();
        } catch (Exception e) {
        }
        return o;
    }
}
