/*
 * Carries a line id, a dispatch id and the current GPS position in a BaseRequest, which needs an
 * Android Context when it is built.
 */
package com.dranevo.taxi.model.request;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.driver.GpsInfo;

public class GetLineInfoRequest extends BaseRequest {
    private String line_id;
    private String  dispatched_id;
    /**
     * Stored by reference, so later changes to the GpsInfo passed in show up in this request too.
     */
    private GpsInfo cur_location;

    public GetLineInfoRequest(Context context) {
        super(context);
    }

    public GpsInfo getCur_location() {
        return cur_location;
    }

    public String getDispatched_id() {
        return dispatched_id;
    }

    public String getLine_id() {
        return line_id;
    }

    public void setCur_location(GpsInfo cur_location) {
        this.cur_location = cur_location;
    }

    public void setDispatched_id(String dispatched_id) {
        this.dispatched_id = dispatched_id;
    }

    public void setLine_id(String line_id) {
        this.line_id = line_id;
    }
}
