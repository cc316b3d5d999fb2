/*
 * Describes one place of an order: address text, region, city and district codes and names,
 * coordinates kept as strings, a POI name and a history flag. The address, short address, adcode,
 * adcode name, lat and lng setters return this so calls can be chained. The region, city and
 * district setters return void. getAdcode and getAdcode_name fall back to the city fields when
 * their own values are empty, and getLatD and getLngD turn the coordinate strings into doubles.
 */
package com.lh.baseutil.entity.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class OrderLocation implements Serializable {

    private String address;
    private String region;
    private String city;
    private String city_name;
    private String district;
    private String district_name;
    private String lat;
    private String lng;
    private String poiName;

    private String adcode;
    private String adcode_name;
    private String short_address;
    private boolean isHistort = false;

    public boolean isHistort() {
        return isHistort;
    }

    public void setHistort(boolean histort) {
        isHistort = histort;
    }

    public String getAdcode() {
        // Falls back to city when adcode is null or empty, so a location built with only a city
        // still yields a code. The result is still null if both are unset.
        return TextUtils.isEmpty(adcode) ? city : adcode;
    }

    public OrderLocation setAdcode(String adcode) {
        this.adcode = adcode;
        return this;
    }

    public String getAdcode_name() {
        // Checks in order: adcode_name if non-empty, then city_name if non-empty, otherwise an
        // empty string. The result is therefore never null.
        return TextUtils.isEmpty(adcode_name) ? TextUtils.isEmpty(city_name) ? "" : city_name : adcode_name;
    }

    public OrderLocation setAdcode_name(String adcode_name) {
        this.adcode_name = adcode_name;
        return this;
    }

    public OrderLocation() {

    }

    /**
     * Sets only adcode; every other field stays null or false.
     */
    public OrderLocation(String adcode) {
        this.adcode = adcode;
    }

    public String getShort_address() {
        return short_address;
    }

    public OrderLocation setShort_address(String short_address) {
        this.short_address = short_address;
        return this;
    }

    public String getAddress() {
        return address;
    }

    public OrderLocation setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getRegion() {
        return region;
    }

    public String getCity() {
        return city;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getDistrict() {
        return district;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public String getLat() {
        return lat;
    }

    public double getLatD() {
        // Null or empty text gives 0. Non-numeric text throws NumberFormatException. A stored "0"
        // and a missing value both give 0.
        return TextUtils.isEmpty(lat) ? 0 : Double.parseDouble(lat);
    }

    public String getLng() {
        return lng;
    }

    public double getLngD() {
        // Uses the same rules as getLatD: empty gives 0, and unparsable text throws.
        return TextUtils.isEmpty(lng) ? 0 : Double.parseDouble(lng);
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public OrderLocation setLat(String lat) {
        this.lat = lat;
        return this;
    }

    public OrderLocation setLng(String lng) {
        this.lng = lng;
        return this;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }
}
