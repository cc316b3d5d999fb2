/*
 * Holds a dispatch id, a prevention id and two Location values, which setAllLocation can fill in
 * one call.
 */
package com.dranevo.taxi.model.request;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.passanger.Return.MyOrderList.Location;

public class PreSentReportRequest extends BaseRequest {

    /**
     * Has a setter but no getter, unlike the other fields.
     */
    private String dispatched_id;
    private String prevention_id;
    private Location cur_location;
    private Location location;

    public PreSentReportRequest(Context context) {
        super(context);
    }

    public Location getCur_location() {
        return cur_location;
    }

    public Location getLocation() {
        return location;
    }

    public String getPrevention_id() {
        return prevention_id;
    }

    /**
     * Assigns the same object to both fields, so a later change to that Location shows in both;
     * calling setLocation or setCur_location afterwards splits them again.
     */
    public void setAllLocation(Location location){
        this.location = location;
        this.cur_location = location;
    }
    public void setCur_location(Location cur_location) {
        this.cur_location = cur_location;
    }

    public void setDispatched_id(String dispatched_id) {
        this.dispatched_id = dispatched_id;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setPrevention_id(String prevention_id) {
        this.prevention_id = prevention_id;
    }


}
