package com.dranevo.taxi.model.request;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

import java.util.List;

public class DrivingLicenceAuthenticationRequest extends BaseRequest {
    /**
     * Field names mix "licence" and "license"; match each spelling exactly. driver_licence,
     * driver_license_off and images have setters but no getters.
     */
    private String address;
    private String driver_birthday;
    private String driver_licence;
    private String driver_licence_available_year;
    private String driver_license_off;
    private String driver_license_on;
    private String driver_name;
    private String driving_type;
    private String get_driver_license_date;
    private List<ImagesBean> images;

    public DrivingLicenceAuthenticationRequest(Context mContext) {
        super(mContext);
    }

    public String getAddress() {
        return address;
    }

    public String getDriver_birthday() {
        return driver_birthday;
    }

    public String getDriver_licence_available_year() {
        return driver_licence_available_year;
    }

    public String getDriver_license_on() {
        return driver_license_on;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public String getDriving_type() {
        return driving_type;
    }

    public String getGet_driver_license_date() {
        return get_driver_license_date;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDriver_birthday(String driver_birthday) {
        this.driver_birthday = driver_birthday;
    }

    public void setDriver_licence(String driver_licence) {
        this.driver_licence = driver_licence;
    }

    /**
     * The parameter name is spelled differently from the field, but the value goes into
     * driver_licence_available_year.
     */
    public void setDriver_licence_available_year(String driver_licence_avali_year) {
        this.driver_licence_available_year = driver_licence_avali_year;
    }

    public void setDriver_license_off(String driver_license_off) {
        this.driver_license_off = driver_license_off;
    }

    public void setDriver_license_on(String driver_license_on) {
        this.driver_license_on = driver_license_on;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public void setDriving_type(String driving_type) {
        this.driving_type = driving_type;
    }

    public void setGet_driver_license_date(String get_driver_license_date) {
        this.get_driver_license_date = get_driver_license_date;
    }

    /**
     * The list is held by reference, so later changes the caller makes to it show up in this
     * request.
     */
    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }
}
