/*
 * Holds the fields read from an identity card and from a vehicle document. The personal details
 * are name, birthday, sex, nation, nationality, address, id number, and issue and end dates. The
 * vehicle details are plate, model, engine, vin, owner, use, type, car type and registration
 * dates. Several getters return fields under different names. Only the date fields have setters,
 * so the other fields are assigned by direct field access, such as reflection or code in this
 * package.
 */
package com.dranevo.taxi.model.response;

import java.io.Serializable;

public class DataPayIdentifyResponse implements Serializable {

    String address;
    String birthday;
    String end_date;
    String issue_date;
    String name;
    String nation;
    String nationality;
    String sex;

    //身份证
    String idcard;

    String type;
    String model;
    String engine;
    String carNumber;
    String use_Property;
    String register_date;
    String carType;
    String owner;
    String begin_date;
    String vin;
    String firstGetDocDate;

    public String getAddress() {
        return address;
    }

    /**
     * Returns birthday; the matching setter is setBirthday.
     */
    public String getBirth() {
        return birthday;
    }

    public String getCarType() {
        return carType;
    }

    public String getEnd_date() {
        return end_date;
    }

    /**
     * Returns the engine field.
     */
    public String getEngine_num() {
        return engine;
    }

    public String getFirstGetDocDate() {
        return firstGetDocDate;
    }

    public String getIssue_date() {
        return issue_date;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public String getNation() {
        return nation;
    }

    public String getNationality() {
        return nationality;
    }

    /**
     * Returns the idcard field.
     */
    public String getNum() {
        return idcard;
    }

    public String getOwner() {
        return owner;
    }

    /**
     * Returns carNumber.
     */
    public String getPlate_num() {
        return carNumber;
    }

    public String getRegister_date() {
        return register_date;
    }

    public String getSex() {
        return sex;
    }

    /**
     * Returns begin_date, which setStart_date writes.
     */
    public String getStart_date() {
        return begin_date;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns use_Property.
     */
    public String getUse_character() {
        return use_Property;
    }

    public String getVin() {
        return vin;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setFirstGetDocDate(String firstGetDocDate) {
        this.firstGetDocDate = firstGetDocDate;
    }

    public void setIssue_date(String issue_date) {
        this.issue_date = issue_date;
    }

    public void setRegister_date(String register_date) {
        this.register_date = register_date;
    }

    public void setStart_date(String begin_date) {
        this.begin_date = begin_date;
    }
}
