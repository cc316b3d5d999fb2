/*
 * Holds one flight's details together with its station list and a cursor, currentSite, that
 * indexes into that list. getCurrentSiteInfo and getNextSiteInfo read the station at the cursor
 * and the one after it, and return null instead of throwing when the list is missing or too short.
 * Nothing in this class moves the cursor, so callers advance it with setCurrentSite.
 */
package com.dranevo.taxi.fastbus.entity.response;

import com.dranevo.api.sdk.model.driver.order.Order;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FlightInfoBean implements Serializable {

    public int getAvailable_seats() {
        return available_seats;
    }

    public int getCurrentSite() {
        return currentSite;
    }

    public String getDispatched_id() {
        return dispatched_id;
    }

    public String getFlight_no() {
        return flights_no;
    }

    public String getFlights_date() {
        return flights_date;
    }

    public String getFlights_dispatched_datetime() {
        return flights_dispatched_datetime;
    }

    public int getFlights_id() {
        return flights_id;
    }

    public int getLine_base_price() {
        return line_base_price;
    }

    public String getLine_id() {
        return line_id;
    }

    public List<Order> getOrderList() {
        return orderList;
    }

    /**
     * A null list yields a fresh empty ArrayList that is not stored. Items added to the returned
     * list are therefore lost, so use setStation_infos to keep a list.
     */
    public List<StationInfosBean> getStation_infos() {
        return station_infos == null ? new ArrayList<>() : station_infos;
    }

    public int getStatus() {
        return status;
    }

    public void setAvailable_seats(int available_seats) {
        this.available_seats = available_seats;
    }

    public void setCurrentSite(int currentSite) {
        this.currentSite = currentSite;
    }

    /**
     * The check is size() > currentSite. With 3 stations, cursor values 0 to 2 return a station
     * and 3 returns null. The cursor must not be negative, because get would then throw.
     */
    public StationInfosBean getCurrentSiteInfo() {
        if (station_infos != null && station_infos.size() > currentSite) {
            return station_infos.get(currentSite);
        }
        return null;
    }

    /**
     * Same check shifted by one. With 3 stations and the cursor at 1, this returns index 2. At
     * cursor 2 it returns null, because no station follows.
     */
    public StationInfosBean getNextSiteInfo() {
        if (station_infos != null && station_infos.size() > currentSite + 1) {
            return station_infos.get(currentSite + 1);
        }
        return null;
    }

    public void setDispatched_id(String dispatched_id) {
        this.dispatched_id = dispatched_id;
    }

    public void setFlight_no(String flights_no) {
        this.flights_no = flights_no;
    }

    public void setFlights_date(String flights_date) {
        this.flights_date = flights_date;
    }

    public void setFlights_dispatched_datetime(String flights_dispatched_datetime) {
        this.flights_dispatched_datetime = flights_dispatched_datetime;
    }

    public void setFlights_id(int flights_id) {
        this.flights_id = flights_id;
    }

    public void setLine_base_price(int line_base_price) {
        this.line_base_price = line_base_price;
    }

    public void setLine_id(String line_id) {
        this.line_id = line_id;
    }

    public void setOrderList(List<Order> orderList) {
        this.orderList = orderList;
    }

    public void setStation_infos(List<StationInfosBean> station_infos) {
        this.station_infos = station_infos;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Starts at the first station. Nothing here resets it when setStation_infos replaces the list.
     */
    private int currentSite = 0;

    private int available_seats;
    private String dispatched_id;
    private String flights_date;
    /**
     * Public as well as having accessors, so other code can change it directly without going
     * through the setter.
     */
    public String flights_dispatched_datetime;
    private int flights_id;
    private String flights_no;
    private int line_base_price;
    private String line_id;
    /**
     * Public like flights_dispatched_datetime, and getOrderList returns it as is, so it can be
     * null.
     */
    public List<Order> orderList;
    private List<StationInfosBean> station_infos;
    private int status;
}
