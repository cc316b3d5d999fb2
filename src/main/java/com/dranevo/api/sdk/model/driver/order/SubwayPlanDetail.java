/*
 * Plain bean holding six strings: a line type, start and end station names, a flight id, a flight
 * number and a dispatch time. Each field has a getter and setter with no checks, so null is
 * accepted, and a getter returns null until its setter runs.
 */
package com.dranevo.api.sdk.model.driver.order;

public class SubwayPlanDetail {
    private String class_line_type;
    private String end_station_name;
    private String flight_id;
    /**
     * Kept as text with no format enforced; a caller needing a time value must parse it itself.
     */
    private String flights_dispatched_time;
    private String flights_no;
    private String start_station_name;

    public String getClass_line_type() {
        return class_line_type;
    }

    public String getEnd_station_name() {
        return end_station_name;
    }

    public String getFlight_id() {
        return flight_id;
    }

    public String getFlights_dispatched_time() {
        return flights_dispatched_time;
    }

    public String getFlights_no() {
        return flights_no;
    }

    public String getStart_station_name() {
        return start_station_name;
    }

    public void setClass_line_type(String class_line_type) {
        this.class_line_type = class_line_type;
    }

    public void setEnd_station_name(String end_station_name) {
        this.end_station_name = end_station_name;
    }

    public void setFlight_id(String flight_id) {
        this.flight_id = flight_id;
    }

    public void setFlights_dispatched_time(String flights_dispatched_time) {
        this.flights_dispatched_time = flights_dispatched_time;
    }

    public void setFlights_no(String flights_no) {
        this.flights_no = flights_no;
    }

    public void setStart_station_name(String start_station_name) {
        this.start_station_name = start_station_name;
    }
}
