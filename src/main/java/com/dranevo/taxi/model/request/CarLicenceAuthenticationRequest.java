package com.dranevo.taxi.model.request;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

import java.util.List;

/**
 * Every setter stores its value unchecked, null included. The two certify date fields are plain
 * strings, and no format is enforced here.
 */
public class CarLicenceAuthenticationRequest extends BaseRequest {
    String brand;
    String car_number;
    String certify_date_a;
    String certify_date_b;
    String driver_permit_owner;
    String driver_permit_type;
    String engine_id;
    String model;
    String reg_addr;
    String use_property;
    String vehicle_type;
    String vin;
    /**
     * Has a setter but no getter. The list is held by reference, so changes the caller makes after
     * setImages show up in this request.
     */
    private List<ImagesBean> images;

    public CarLicenceAuthenticationRequest(Context mContext) {
        super(mContext);
    }

    /**
     * Getter names copy the snake_case field names exactly; keep them the same if a field is
     * renamed.
     */
    public String getBrand() {
        return brand;
    }

    public String getCar_number() {
        return car_number;
    }

    public String getCertify_date_a() {
        return certify_date_a;
    }

    public String getCertify_date_b() {
        return certify_date_b;
    }

    public String getDriver_permit_owner() {
        return driver_permit_owner;
    }

    public String getDriver_permit_type() {
        return driver_permit_type;
    }

    public String getEngine_id() {
        return engine_id;
    }

    public String getModel() {
        return model;
    }

    public String getReg_addr() {
        return reg_addr;
    }

    public String getUse_property() {
        return use_property;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public String getVin() {
        return vin;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCar_number(String car_number) {
        this.car_number = car_number;
    }

    public void setCertify_date_a(String certify_date_a) {
        this.certify_date_a = certify_date_a;
    }

    public void setCertify_date_b(String certify_date_b) {
        this.certify_date_b = certify_date_b;
    }

    public void setDriver_permit_owner(String driver_permit_owner) {
        this.driver_permit_owner = driver_permit_owner;
    }

    public void setDriver_permit_type(String driver_permit_type) {
        this.driver_permit_type = driver_permit_type;
    }

    public void setEngine_id(String engine_id) {
        this.engine_id = engine_id;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setReg_addr(String reg_addr) {
        this.reg_addr = reg_addr;
    }

    public void setUse_property(String use_property) {
        this.use_property = use_property;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
