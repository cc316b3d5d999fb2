/*
 * Holds the vehicle part of an order: purpose, reject reason, a VehicleInfo and an int vtype.
 * OfficialOrderList2 stores it as JSON text and rebuilds it through JsonBuild on each
 * getVehicleDetail call.
 */
package com.dranevo.api.sdk.model.official.passanger.Return.OrderList;

/**
 * 车辆信息
 */

public class VehicleDetail {
    public String purpose;
    public String reject_reason;
    public VehicleInfo vehicle_info;
    public int vtype;

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getReject_reason() {
        return reject_reason;
    }

    public void setReject_reason(String reject_reason) {
        this.reject_reason = reject_reason;
    }

    /**
     * Reads vehicle_info; setVehicleInfo writes the same field.
     */
    public VehicleInfo getVehicleInfo() {
        return vehicle_info;
    }

    public void setVehicleInfo(VehicleInfo vehicle_info) {
        this.vehicle_info = vehicle_info;
    }

    public int getVtype() {
        return vtype;
    }

    public void setVtype(int vtype) {
        this.vtype = vtype;
    }
}
