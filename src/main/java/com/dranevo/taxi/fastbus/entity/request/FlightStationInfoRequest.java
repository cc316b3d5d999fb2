/*
 * Request holder on top of BaseRequest with three string identifiers. Each identifier is null
 * until set, and no field is parsed or checked.
 */
package com.dranevo.taxi.fastbus.entity.request;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class FlightStationInfoRequest extends BaseRequest {


    private String flights_id; //班次id
    private String dispatched_id; //排班id
    private String line_id;//线路ID


    /**
     * The constructor hands the Context to BaseRequest and leaves all three identifiers null, so
     * callers fill them through the setters.
     */
    public FlightStationInfoRequest(Context context) {
        super(context);
    }

    public String getDispatched_id() {
        return dispatched_id;
    }

    public String getFlights_id() {
        return flights_id;
    }

    public String getLine_id() {
        return line_id;
    }

    public void setDispatched_id(String dispatched_id) {
        this.dispatched_id = dispatched_id;
    }

    public void setFlights_id(String flights_id) {
        this.flights_id = flights_id;
    }

    public void setLine_id(String line_id) {
        this.line_id = line_id;
    }
}
