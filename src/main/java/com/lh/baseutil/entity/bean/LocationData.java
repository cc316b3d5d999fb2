/*
 * Mutable holder of a position, a direction and address parts, filled field by field through
 * setters. Nothing is checked or derived except a string form of each coordinate and a null-safe
 * city. Unset fields stay 0 or null, so a reader cannot tell a real zero coordinate from one never
 * set.
 */
package com.lh.baseutil.entity.bean;

import android.text.TextUtils;

/**
 * The driver's last located position and its address parts, as the map location clients report
 * them.
 */
public class LocationData {
    private double latitude;
    private double longitude;
    private float direction;
    private String adCode;
    private String country;
    private String province;
    private String city;
    private String district;
    private String street;
    private String address;
    private String poiName;
    private String locationDescribe;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * String.valueOf gives the shortest decimal that reads back as the same double, e.g. "31.2",
     * and "0.0" when unset; values below 0.001 in size come out in exponent form such as "1.0E-4".
     */
    public String getLatitudeStr() {
        return String.valueOf(latitude);
    }

    public String getLongitudeStr() {
        return String.valueOf(longitude);
    }

    public float getDirection() {
        return direction;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * The city, or "" before one is known.
     */
    public String getCityNoEmpty() {
        // TextUtils.isEmpty treats null and "" alike, so callers get "" in place of null and never
        // need their own null check.
        return TextUtils.isEmpty(city) ? "" : city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    public void setLocationDescribe(String locationDescribe) {
        this.locationDescribe = locationDescribe;
    }
}
