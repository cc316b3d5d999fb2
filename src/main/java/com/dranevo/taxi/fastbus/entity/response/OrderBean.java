/*
 * Plain holder for one order's summary: station names, flight number and time as strings, and
 * count, price and status as ints. The ints start at 0 and the strings at null, so an unfilled
 * order reads as zero count and price rather than failing. It does not implement Serializable.
 */
package com.dranevo.taxi.fastbus.entity.response;

public class OrderBean {

    private String end_station_name;
    private String flights_no;
    private int order_count;
    /**
     * An int, so a price with a fractional part cannot be held here.
     */
    private int order_price;
    /**
     * Any int is accepted; this class gives the values no meaning or range check.
     */
    private int order_status;
    /**
     * Raw text with no parsing or format check.
     */
    private String order_time;
    private String start_station_name;

    public String getEnd_station_name() {
        return end_station_name;
    }

    public String getFlights_no() {
        return flights_no;
    }

    public int getOrder_count() {
        return order_count;
    }

    public int getOrder_price() {
        return order_price;
    }

    public int getOrder_status() {
        return order_status;
    }

    public String getOrder_time() {
        return order_time;
    }

    public String getStart_station_name() {
        return start_station_name;
    }

    public void setEnd_station_name(String end_station_name) {
        this.end_station_name = end_station_name;
    }

    public void setFlights_no(String flights_no) {
        this.flights_no = flights_no;
    }

    public void setOrder_count(int order_count) {
        this.order_count = order_count;
    }

    public void setOrder_price(int order_price) {
        this.order_price = order_price;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public void setStart_station_name(String start_station_name) {
        this.start_station_name = start_station_name;
    }
}
