/*
 * Plain holder for one journey's display fields. All of them are kept as strings with no parsing
 * or defaults, so every getter returns null until its setter runs. It does not implement
 * Serializable, unlike FlightInfoBean and several request beans, so it cannot be written out with
 * Java serialization.
 */
package com.dranevo.taxi.fastbus.entity.response;

public class JourneyBean {

    private String dispatched_id; //排班ID
    private String end_station_name; //终点站
    /**
     * Text here, whereas FlightInfoBean keeps its flight ID as an int, so moving between the two
     * needs a conversion.
     */
    private String flight_id;  //班次号id
    /**
     * Raw text; this class performs no date parsing or format check on it.
     */
    private String flights_dispatched_datetime;  //线路发车时间
    private String flights_no; //班次代码
    private String line_name;   //线路名字
    private String start_station_name;  //起点站

    public String getDispatched_id() {
        return dispatched_id;
    }

    public String getEnd_station_name() {
        return end_station_name;
    }

    public String getFlight_id() {
        return flight_id;
    }

    public String getFlights_dispatched_datetime() {
        return flights_dispatched_datetime;
    }

    public String getFlights_no() {
        return flights_no;
    }

    public String getLine_name() {
        return line_name;
    }

    public String getStart_station_name() {
        return start_station_name;
    }

    public void setDispatched_id(String dispatched_id) {
        this.dispatched_id = dispatched_id;
    }

    public void setEnd_station_name(String end_station_name) {
        this.end_station_name = end_station_name;
    }

    public void setFlight_id(String flight_id) {
        this.flight_id = flight_id;
    }

    public void setFlights_dispatched_datetime(String flights_dispatched_datetime) {
        this.flights_dispatched_datetime = flights_dispatched_datetime;
    }

    public void setFlights_no(String flights_no) {
        this.flights_no = flights_no;
    }

    public void setLine_name(String line_name) {
        this.line_name = line_name;
    }

    public void setStart_station_name(String start_station_name) {
        this.start_station_name = start_station_name;
    }
}
