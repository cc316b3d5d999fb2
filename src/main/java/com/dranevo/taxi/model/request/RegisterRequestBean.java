/*
 * Collects a full driver sign-up in one BaseRequest: account details, identity card data, driving
 * licence dates, vehicle data and a list of image records. Callers fill it through setters after
 * building it with a Context, and nothing in the class checks the values or links them to each
 * other. Several fields have setters but no getters, and one has neither, so code that reads the
 * request back through getters sees only part of what was set.
 */
package com.dranevo.taxi.model.request;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

import java.util.List;

public class RegisterRequestBean extends BaseRequest {

    private String brand;
    private String car_number;
    /**
     * certify_date_a and certify_date_b are two independent date strings, with no check on their
     * order or format.
     */
    private String certify_date_a;
    private String certify_date_b;
    private String city;
    /**
     * Has a setter but no getter, as do driver_permit_owner, driver_permit_type,
     * get_driver_license_date, model and use_property.
     */
    private String driver_addrs;
    private String driver_birthday;
    private String driver_licence;
    /**
     * The licence on and off dates are plain strings, and setting one does not touch the other.
     */
    private String driver_license_off;
    private String driver_license_on;
    private String driver_nation;
    private String driver_permit_owner;
    private String driver_permit_type;
    private String engine_id;
    private String get_driver_license_date;
    /**
     * Has the same field name as in IdCardCertificationRequest and IdentityMatchRequest, but this
     * class copies nothing from them.
     */
    private String id_card;
    private String model;
    /**
     * Kept as the raw string passed to setPassword and returned unchanged by getPassword.
     */
    private String password;
    private String phone;
    private String use_property;
    private String username;
    private String vehicle_type;
    /**
     * vin and engine_id are separate strings, and nothing checks their length or characters.
     */
    private String vin;
    private String reg_addr;
    /**
     * An int that is 0 until setSex runs, unlike the string sex in IdCardCertificationRequest;
     * which number means which sex is not defined here.
     */
    private int sex;
    /**
     * Stores the caller's list itself; it is null until setImages runs, and an empty list stays
     * empty.
     */
    private List<ImagesBean> images;
    /**
     * Has neither a getter nor a setter, so every instance keeps the value 1.
     */
    private int agree_proto = 1;


    /**
     * Only hands the Context to BaseRequest, so every field keeps its Java default or initializer:
     * strings start null, sex at 0 and agree_proto at 1.
     */
    public RegisterRequestBean(Context context) {
        super(context);
    }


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

    public String getCity() {
        return city;
    }

    public String getDriver_birthday() {
        return driver_birthday;
    }

    public String getDriver_licence() {
        return driver_licence;
    }

    public String getDriver_license_off() {
        return driver_license_off;
    }

    public String getDriver_license_on() {
        return driver_license_on;
    }

    public String getDriver_nation() {
        return driver_nation;
    }


    public String getEngine_id() {
        return engine_id;
    }

    public String getId_card() {
        return id_card;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getReg_addr() {
        return reg_addr;
    }

    public int getSex() {
        return sex;
    }

    public String getUsername() {
        return username;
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

    public void setCity(String city) {
        this.city = city;
    }

    public void setDriver_addrs(String driver_addrs) {
        this.driver_addrs = driver_addrs;
    }

    public void setDriver_birthday(String driver_birthday) {
        this.driver_birthday = driver_birthday;
    }

    public void setDriver_licence(String driver_licence) {
        this.driver_licence = driver_licence;
    }

    public void setDriver_license_off(String driver_license_off) {
        this.driver_license_off = driver_license_off;
    }

    public void setDriver_license_on(String driver_license_on) {
        this.driver_license_on = driver_license_on;
    }

    public void setDriver_nation(String driver_nation) {
        this.driver_nation = driver_nation;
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

    public void setGet_driver_license_date(String get_driver_license_date) {
        this.get_driver_license_date = get_driver_license_date;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReg_addr(String reg_addr) {
        this.reg_addr = reg_addr;
    }

    public void setSex(int sex) {
        this.sex = sex;

    }

    public void setUse_property(String use_property) {
        this.use_property = use_property;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }



}
