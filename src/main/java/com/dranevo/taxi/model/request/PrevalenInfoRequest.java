/*
 * Bundles a line id, a temperature reading and five URLs (health, people, test, travel and vehicle
 * disinfection) into a BaseRequest, all as strings with plain getters and setters.
 */
package com.dranevo.taxi.model.request;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class PrevalenInfoRequest extends BaseRequest {

    /**
     * Uses the same line_id name as GetLineInfoRequest, but nothing here links the two classes.
     */
    private String line_id;
    /**
     * Each URL field is independent and null until set; nothing here requires any of them to be
     * present.
     */
    private String prevention_health_url;
    private String prevention_people_url;
    private String prevention_test_url;
    private String prevention_travel_url;
    /**
     * A string, so no unit or numeric range is enforced; a caller who stores "36.5" gets exactly
     * that text back from getTemperature.
     */
    private String temperature;
    private String vehicle_disinfection_url;

    public PrevalenInfoRequest(Context context) {
        super(context);
    }

    public String getLine_id() {
        return line_id;
    }

    public String getPrevention_health_url() {
        return prevention_health_url;
    }

    public String getPrevention_people_url() {
        return prevention_people_url;
    }

    public String getPrevention_test_url() {
        return prevention_test_url;
    }

    public String getPrevention_travel_url() {
        return prevention_travel_url;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getVehicle_disinfection_url() {
        return vehicle_disinfection_url;
    }

    public void setLine_id(String line_id) {
        this.line_id = line_id;
    }

    public void setPrevention_health_url(String prevention_health_url) {
        this.prevention_health_url = prevention_health_url;
    }

    public void setPrevention_people_url(String prevention_people_url) {
        this.prevention_people_url = prevention_people_url;
    }

    public void setPrevention_test_url(String prevention_test_url) {
        this.prevention_test_url = prevention_test_url;
    }

    public void setPrevention_travel_url(String prevention_travel_url) {
        this.prevention_travel_url = prevention_travel_url;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setVehicle_disinfection_url(String vehicle_disinfection_url) {
        this.vehicle_disinfection_url = vehicle_disinfection_url;
    }
}
