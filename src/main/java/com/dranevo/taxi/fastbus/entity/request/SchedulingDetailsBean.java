/*
 * Request holder on top of BaseRequest for a dispatched ID, a flight ID, a next-station ID and a
 * prevention ID. Its constructors chain, and each one adds a single value to the previous form.
 * The flight ID lives as an int, while the getter and the constructors use text.
 */
package com.dranevo.taxi.fastbus.entity.request;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

import java.io.Serializable;

public class SchedulingDetailsBean extends BaseRequest implements Serializable {

    public String getPrevention_id() {
        return prevention_id;
    }

    private String prevention_id;

    public String getDispatched_id() {
        return dispatched_id;
    }

    /**
     * Returns the int field as text. An unset flight ID comes back as "0" rather than null, and a
     * stored 12 comes back as "12".
     */
    public String getFlight_id() {
        return String.valueOf(flights_id);
    }

    public String getNext_station_id() {
        return next_station_id;
    }

    public void setDispatched_id(String dispatched_id) {
        this.dispatched_id = dispatched_id;
    }

    public void setFlight_id(int flights_id) {
        this.flights_id = flights_id;
    }

    public void setNext_station_id(String next_station_id) {
        this.next_station_id = next_station_id;
    }

    public void setPrevention_id(String prevention_id) {
        this.prevention_id = prevention_id;
    }


    private String dispatched_id;
    /**
     * A primitive, so it defaults to 0 when no constructor or setter supplies a value.
     */
    private int flights_id;
    private String next_station_id;


    public SchedulingDetailsBean(Context cxt) {
        super(cxt);
    }

    public SchedulingDetailsBean(Context cxt, String dispatched_id) {
        super(cxt);
        this.dispatched_id = dispatched_id;
    }

    /**
     * Runs the two-argument constructor first, then parses flights_id with Integer.valueOf. "12"
     * stores 12, while null, "" or "12a" throw NumberFormatException.
     */
    public SchedulingDetailsBean(Context cxt, String dispatched_id, String flights_id) {
        this(cxt, dispatched_id);
        this.flights_id = Integer.valueOf(flights_id);
    }

    /**
     * Builds on the three-argument form, so the same flight-ID parsing rules apply here.
     * next_station_id is stored as given.
     */
    public SchedulingDetailsBean(Context cxt, String dispatched_id, String flights_id, String next_station_id) {
        this(cxt, dispatched_id, flights_id);
        this.next_station_id = next_station_id;
    }
}
