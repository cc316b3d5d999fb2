/*
 * Holds a flight's details exactly as received: every scalar field is kept as a String, and many
 * getters turn that text into an int, falling back to 0 when it is null or empty. The station list
 * is made of the nested StationInfosBean, each of which may carry a LocationBean, and the optional
 * DriverMaasFlightConfig exposes one parsed limit. All four classes implement Serializable, so a
 * filled object can be written out whole with Java serialization as long as the list it holds is a
 * serializable implementation such as ArrayList.
 */
package com.dranevo.taxi.fastbus.entity.response;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 站点信息列表
 */
public class FlightStationInfoRespone implements Serializable {

    private String app;
    private String end_station_id;
    private String end_station_name;
    private String id;
    private String return_line_name;
    private String source_oc_code;
    /**
     * Stored as text and read back through getStatus, which parses it: "2" reads as 2, and an
     * absent value reads as 0.
     */
    private String status;
    /**
     * May be null, and the getter returns it unchanged, so callers check for null before calling
     * getDistance_limit.
     */
    private DriverMaasFlightConfig driver_maas_flight_conf;
    private String start_station_id;
    private String start_station_name;
    /**
     * Returned as is by getStation_infos, so it can be null. FlightInfoBean.getStation_infos falls
     * back to an empty list instead.
     */
    private List<StationInfosBean> station_infos;
    private String return_line_id;
    /**
     * This field and the other count, price and flag fields below are stored as strings and only
     * become ints in their getters. A non-numeric value is therefore accepted by the setter and
     * only fails later, when it is read.
     */
    private String available_seats;
    private String duration_dispatched_time;
    private String dispatched_id;
    private String flights_date;
    private String flights_spend_time;
    private String flights_dispatched_datetime;
    private String flights_dispatched_end_datetime;
    private String flights_dispatched_time;
    private String is_show;
    /**
     * Unlike flights_dispatched_datetime, which is returned as text, this value is parsed to an
     * int by its getter, so its text must fit in int range.
     */
    private String flights_dispatched_datetime_t;
    private String flights_id;
    private String flights_price;
    private String class_line_type;
    private String flights_no;
    private String line_id;
    private String line_name;
    private String line_base_price;
    private String line_status;
    private String sale_seats;
    private String sold_seats;

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getEnd_station_id() {
        return end_station_id;
    }

    public void setEnd_station_id(String end_station_id) {
        this.end_station_id = end_station_id;
    }

    public String getEnd_station_name() {
        return end_station_name;
    }

    public void setEnd_station_name(String end_station_name) {
        this.end_station_name = end_station_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReturn_line_name() {
        return return_line_name;
    }

    public void setReturn_line_name(String return_line_name) {
        this.return_line_name = return_line_name;
    }

    public String getSource_oc_code() {
        return source_oc_code;
    }

    public void setSource_oc_code(String source_oc_code) {
        this.source_oc_code = source_oc_code;
    }

    /**
     * TextUtils.isEmpty covers both null and "", and both read as 0, so a missing status cannot be
     * told apart from a real 0. Any other text goes to Integer.parseInt, which throws
     * NumberFormatException on forms such as "1.0" or " 1".
     */
    public int getStatus() {
        return TextUtils.isEmpty(status) ? 0 : Integer.parseInt(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public DriverMaasFlightConfig getDriver_maas_flight_conf() {
        return driver_maas_flight_conf;
    }

    public void setDriver_maas_flight_conf(DriverMaasFlightConfig driver_maas_flight_conf) {
        this.driver_maas_flight_conf = driver_maas_flight_conf;
    }

    public String getStart_station_id() {
        return start_station_id;
    }

    public void setStart_station_id(String start_station_id) {
        this.start_station_id = start_station_id;
    }

    public String getStart_station_name() {
        return start_station_name;
    }

    public void setStart_station_name(String start_station_name) {
        this.start_station_name = start_station_name;
    }

    public List<StationInfosBean> getStation_infos() {
        return station_infos;
    }

    public void setStation_infos(List<StationInfosBean> station_infos) {
        this.station_infos = station_infos;
    }

    public String getReturn_line_id() {
        return return_line_id;
    }

    public void setReturn_line_id(String return_line_id) {
        this.return_line_id = return_line_id;
    }

    /**
     * Same parse-or-zero rule as getStatus: "12" gives 12, and null or "" gives 0.
     */
    public int getAvailable_seats() {
        return TextUtils.isEmpty(this.available_seats) ? 0 : Integer.parseInt(this.available_seats);
    }

    public void setAvailable_seats(String available_seats) {
        this.available_seats = available_seats;
    }

    /**
     * Parse-or-zero like getStatus, so an absent value reads as a duration of 0.
     */
    public int getDuration_dispatched_time() {
        return TextUtils.isEmpty(duration_dispatched_time) ? 0 : Integer.parseInt(duration_dispatched_time);
    }

    public void setDuration_dispatched_time(String duration_dispatched_time) {
        this.duration_dispatched_time = duration_dispatched_time;
    }

    public String getDispatched_id() {
        return dispatched_id;
    }

    public void setDispatched_id(String dispatched_id) {
        this.dispatched_id = dispatched_id;
    }

    public String getFlights_date() {
        return flights_date;
    }

    public void setFlights_date(String flights_date) {
        this.flights_date = flights_date;
    }

    /**
     * Parse-or-zero, with the same NumberFormatException on decimal or padded text.
     */
    public int getFlights_spend_time() {
        return TextUtils.isEmpty(flights_spend_time) ? 0 : Integer.parseInt(flights_spend_time);
    }

    public void setFlights_spend_time(String flights_spend_time) {
        this.flights_spend_time = flights_spend_time;
    }

    public String getFlights_dispatched_datetime() {
        return flights_dispatched_datetime;
    }

    public void setFlights_dispatched_datetime(String flights_dispatched_datetime) {
        this.flights_dispatched_datetime = flights_dispatched_datetime;
    }

    public String getFlights_dispatched_end_datetime() {
        return flights_dispatched_end_datetime;
    }

    public void setFlights_dispatched_end_datetime(String flights_dispatched_end_datetime) {
        this.flights_dispatched_end_datetime = flights_dispatched_end_datetime;
    }

    public String getFlights_dispatched_time() {
        return flights_dispatched_time;
    }

    public void setFlights_dispatched_time(String flights_dispatched_time) {
        this.flights_dispatched_time = flights_dispatched_time;
    }

    /**
     * Parse-or-zero, so an absent flag reads as 0 and any other digit string reads as its number.
     */
    public int getIs_show() {
        return TextUtils.isEmpty(is_show) ? 0 : Integer.parseInt(is_show);
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    /**
     * Parse-or-zero into an int. Text above 2147483647, for example "3000000000", makes parseInt
     * throw rather than wrap.
     */
    public int getFlights_dispatched_datetime_t() {
        return TextUtils.isEmpty(flights_dispatched_datetime_t) ? 0 : Integer.parseInt(flights_dispatched_datetime_t);
    }

    public void setFlights_dispatched_datetime_t(String flights_dispatched_datetime_t) {
        this.flights_dispatched_datetime_t = flights_dispatched_datetime_t;
    }

    /**
     * Kept as text here, while FlightInfoBean holds the flight ID as an int and
     * SchedulingDetailsBean parses text into an int. Passing "12" between them therefore needs an
     * explicit conversion.
     */
    public String getFlights_id() {
        return flights_id;
    }

    public void setFlights_id(String flights_id) {
        this.flights_id = flights_id;
    }

    /**
     * Parse-or-zero. A value with a decimal point, such as "12.50", throws instead of rounding, so
     * the stored text must be a whole number.
     */
    public int getFlights_price() {
        return TextUtils.isEmpty(flights_price) ? 0 : Integer.parseInt(flights_price);
    }

    public void setFlights_price(String flights_price) {
        this.flights_price = flights_price;
    }

    /**
     * Parse-or-zero. The resulting int is returned without any range check.
     */
    public int getClass_line_type() {
        return TextUtils.isEmpty(class_line_type) ? 0 : Integer.parseInt(class_line_type);
    }

    public void setClass_line_type(String class_line_type) {
        this.class_line_type = class_line_type;
    }

    public String getFlights_no() {
        return flights_no;
    }

    public void setFlights_no(String flights_no) {
        this.flights_no = flights_no;
    }

    public String getLine_id() {
        return line_id;
    }

    public void setLine_id(String line_id) {
        this.line_id = line_id;
    }

    public String getLine_name() {
        return line_name;
    }

    public void setLine_name(String line_name) {
        this.line_name = line_name;
    }

    /**
     * Returns an int just like FlightInfoBean.getLine_base_price, but here it is parsed from text
     * each time it is called.
     */
    public int getLine_base_price() {
        return TextUtils.isEmpty(line_base_price) ? 0 : Integer.parseInt(line_base_price);
    }

    public void setLine_base_price(String line_base_price) {
        this.line_base_price = line_base_price;
    }

    /**
     * Parse-or-zero; line_status and status are parsed separately and not compared.
     */
    public int getLine_status() {
        return TextUtils.isEmpty(line_status) ? 0 : Integer.parseInt(line_status);
    }

    public void setLine_status(String line_status) {
        this.line_status = line_status;
    }

    /**
     * sale_seats, sold_seats and available_seats are each parsed on their own. Nothing here checks
     * that sold stays within sale or that the three agree.
     */
    public int getSale_seats() {
        return TextUtils.isEmpty(sale_seats) ? 0 : Integer.parseInt(sale_seats);
    }

    public void setSale_seats(String sale_seats) {
        this.sale_seats = sale_seats;
    }

    public int getSold_seats() {
        return TextUtils.isEmpty(sold_seats) ? 0 : Integer.parseInt(sold_seats);
    }

    public void setSold_seats(String sold_seats) {
        this.sold_seats = sold_seats;
    }

    /**
     * Nested holder for one setting kept as text. getDistance_limit applies the same parse-or-zero
     * rule, so an absent limit reads as 0.
     */
    public static class DriverMaasFlightConfig implements Serializable {

        private String distance_limit;

        public int getDistance_limit() {
            return TextUtils.isEmpty(distance_limit) ? 0 : Integer.parseInt(distance_limit);
        }

        public void setDistance_limit(String distance_limit) {
            this.distance_limit = distance_limit;
        }
    }

    /**
     * One stop of the flight, with its identifiers, names, counts and timing values kept as text,
     * plus two booleans and an optional LocationBean. As a static nested class it needs no outer
     * instance and can be serialized on its own.
     */
    public static class StationInfosBean implements Serializable {

        private String address;
        private String flights_dispatched_time;
        private String flights_dispatched_time_t;
        private String lot_code;
        private String off_car_count;
        private String on_car_count;
        /**
         * Kept as text, so comparing two values as strings puts "10" before "2"; parse them before
         * ordering stations.
         */
        private String sequence;
        private String station_duration_time;

        /**
         * Returned as raw text with no parsing or default, unlike the counts below.
         */
        public String getStation_duration_price() {
            return station_duration_price;
        }

        public String getStation_duration_time() {
            return station_duration_time;
        }

        public String getStation_stay_time() {
            return station_stay_time;
        }

        public void setStation_duration_time(String station_duration_time) {
            this.station_duration_time = station_duration_time;
        }

        public void setStation_stay_time(String station_stay_time) {
            this.station_stay_time = station_stay_time;
        }

        public void setStation_duration_price(String station_duration_price) {
            this.station_duration_price = station_duration_price;
        }

        private String station_stay_time;
        private String station_duration_price;
        private String station_id;
        private String station_name;
        private String status;

        private String if_station_offcar;
        private String if_station_oncar;
        /**
         * Plain booleans that default to false. Nothing in this class derives them from
         * if_station_oncar or if_station_offcar; they change only through their setters.
         */
        private boolean hasInStation;
        private boolean hasOutStation;
        private LocationBean location;
        private String street;

        public void setHasInStation(boolean hasInStation) {
            this.hasInStation = hasInStation;
        }

        public void setHasOutStation(boolean hasOutStation) {
            this.hasOutStation = hasOutStation;
        }


        public boolean isHasInStation() {
            return hasInStation;
        }

        public boolean isHasOutStation() {
            return hasOutStation;
        }

        public String getIf_station_offcar() {
            return if_station_offcar;
        }

        public void setIf_station_offcar(String if_station_offcar) {
            this.if_station_offcar = if_station_offcar;
        }

        public String getIf_station_oncar() {
            return if_station_oncar;
        }

        public void setIf_station_oncar(String if_station_oncar) {
            this.if_station_oncar = if_station_oncar;
        }

        public LocationBean getLocation() {
            return location;
        }

        public void setLocation(LocationBean location) {
            this.location = location;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getFlights_dispatched_time() {
            return flights_dispatched_time;
        }

        public void setFlights_dispatched_time(String flights_dispatched_time) {
            this.flights_dispatched_time = flights_dispatched_time;
        }

        public String getFlights_dispatched_time_t() {
            return flights_dispatched_time_t;
        }

        public void setFlights_dispatched_time_t(String flights_dispatched_time_t) {
            this.flights_dispatched_time_t = flights_dispatched_time_t;
        }

        public String getLot_code() {
            return lot_code;
        }

        public void setLot_code(String lot_code) {
            this.lot_code = lot_code;
        }

        /**
         * Unlike the parsing getters of the outer class, this keeps the count as text and only
         * swaps null or "" for "0". Text such as "abc" comes back unchanged.
         */
        public String getOff_car_count() {
            return TextUtils.isEmpty(off_car_count) ? "0" : off_car_count;
        }

        public void setOff_car_count(String off_car_count) {
            this.off_car_count = off_car_count;
        }

        /**
         * Same fallback as getOff_car_count: null or "" becomes "0", and any other text passes
         * through as is.
         */
        public String getOn_car_count() {
            return TextUtils.isEmpty(on_car_count) ? "0" : on_car_count;
        }

        public void setOn_car_count(String on_car_count) {
            this.on_car_count = on_car_count;
        }

        public String getSequence() {
            return sequence;
        }

        public void setSequence(String sequence) {
            this.sequence = sequence;
        }

        public String getStation_id() {
            return station_id;
        }

        public void setStation_id(String station_id) {
            this.station_id = station_id;
        }

        public String getStation_name() {
            return station_name;
        }

        public void setStation_name(String station_name) {
            this.station_name = station_name;
        }

        /**
         * Unlike the outer getStatus, this returns the raw text, null included.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Holds a type string and a list of Double values. The length of coordinates is not
         * checked here, so readers must confirm the list is non-null and long enough before
         * indexing it.
         */
        public static class LocationBean implements Serializable {
            public List<Double> getCoordinates() {
                return coordinates;
            }

            public void setCoordinates(List<Double> coordinates) {
                this.coordinates = coordinates;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            private List<Double> coordinates;
            private String type;
        }
    }
}
