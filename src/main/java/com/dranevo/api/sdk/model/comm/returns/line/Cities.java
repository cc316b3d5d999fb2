/*
 * City entry holding several string attributes, with flags such as is_detail, is_new and is_city
 * stored as strings rather than booleans, plus a list of To_Cities entries. Every field is public
 * and also has a getter and setter that read or write it directly, with no checks.
 */
package com.dranevo.api.sdk.model.comm.returns.line;

import java.util.ArrayList;

public class Cities {
    public String name;
    public String cn_name;
    public String is_detail;
    public String is_new;
    public String city;
    public String is_city;
    public String abbr;
    /**
     * Exposed through getTo_CityList and setTo_CityList. The setter stores the caller's list
     * reference, so later changes to that list show up here.
     */
    public ArrayList<To_Cities> to_cities;

    public String getAbbr() {
        return abbr;
    }

    public String getCity() {
        return city;
    }

    public String getCn_Name() {
        return cn_name;
    }

    public String getIs_city() {
        return is_city;
    }

    public String getIs_detail() {
        return is_detail;
    }

    public String getIs_new() {
        return is_new;
    }

    public String getName() {
        return name;
    }

    public ArrayList<To_Cities> getTo_CityList() {
        return to_cities;
    }

    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCn_Name(String cn_name) {
        this.cn_name = cn_name;
    }

    public void setIs_city(String is_city) {
        this.is_city = is_city;
    }

    public void setIs_detail(String is_detail) {
        this.is_detail = is_detail;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTo_CityList(ArrayList<To_Cities> to_cities) {
        this.to_cities = to_cities;
    }
}
