/*
 * Carries a vehicle color's name and id on top of a Context-built BaseRequest; both fields have
 * setters but no getters.
 */
package com.dranevo.taxi.model.request;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class UpdateVehicleColorRequest extends BaseRequest {

    String vehicle_color_name;
    String vehicle_color_id;

    public UpdateVehicleColorRequest(Context context) {
        super(context);
    }

    public void setVehicle_color_id(String vehicle_color_id) {
        this.vehicle_color_id = vehicle_color_id;
    }

    public void setVehicle_color_name(String vehicle_color_name) {
        this.vehicle_color_name = vehicle_color_name;
    }
}
