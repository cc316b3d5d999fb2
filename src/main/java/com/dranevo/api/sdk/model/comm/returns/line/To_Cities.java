/*
 * Destination entry under a city: name, line id, service phone and in-city settings, with its
 * flags held as strings. Each field has a plain getter and setter. Some accessor names differ from
 * the field names, for example getIsShow for is_show and getService_Phone for service_phone.
 */
package com.dranevo.api.sdk.model.comm.returns.line;

public class To_Cities {
    public String name;
    public String cn_name;
    public String line_id;
    public String is_detail;
    public String is_incity;
    public String is_new;
    /**
     * is_show starts as an empty string, so reading it before any set gives "" rather than null;
     * the other string fields start as null.
     */
    public String is_show = "";
    public String service_phone;
    public String incity_type;
    public String incity_phone;

    public String getCn_Name() {
        return cn_name;
    }

    public String getIncity_phone() {
        return incity_phone;
    }

    public String getIncity_type() {
        return incity_type;
    }

    public String getIsShow() {
        return is_show;
    }

    public String getIs_detail() {
        return is_detail;
    }

    public String getIs_incity() {
        return is_incity;
    }

    public String getIs_new() {
        return is_new;
    }

    public String getLine_id() {
        return line_id;
    }

    public String getName() {
        return name;
    }

    public String getService_Phone() {
        return service_phone;
    }

    public void setCn_Name(String cn_name) {
        this.cn_name = cn_name;
    }

    public void setIncity_phone(String incity_phone) {
        this.incity_phone = incity_phone;
    }

    public void setIncity_type(String incity_type) {
        this.incity_type = incity_type;
    }

    /**
     * setIsShow stores whatever it is given, so passing null replaces the empty-string default
     * with null.
     */
    public void setIsShow(String is_show) {
        this.is_show = is_show;
    }

    public void setIs_detail(String is_detail) {
        this.is_detail = is_detail;
    }

    public void setIs_incity(String is_incity) {
        this.is_incity = is_incity;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    public void setLine_id(String line_id) {
        this.line_id = line_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setService_Phone(String service_phone) {
        this.service_phone = service_phone;
    }
}
