/*
 * Groups configuration values in one holder: an account unban QR code address, several string
 * lists of choice values (licence classes, ethnicities, reassignment reasons, seats, colours,
 * plate prefixes and use characters), a list of evaluation entries and one trip auto-configuration
 * object. Each field is reached only through its own getter and setter, which store and return the
 * reference as given. A list obtained from a getter is therefore the same object held inside, and
 * changes made to it show up in this holder.
 */
package com.lh.baseutil.entity;

import com.lh.baseutil.entity.bean.EvaluationBean;
import com.lh.baseutil.entity.bean.TripAutoConfig;

import java.util.List;

public class ConfigBean {

    private String account_unban_qrcode_url;

    /**
     * Every list field stays null until its setter is called, so callers must check for null
     * before iterating.
     */
    private List<String> driver_license_class;
    private List<String> ethnicity;
    /**
     * Unlike its neighbours, this list holds EvaluationBean objects rather than plain strings.
     */
    private List<EvaluationBean> evaluation;
    private List<String> reassignment_reason;
    /**
     * A single nested object, not a list, and also null until set.
     */
    private TripAutoConfig trip_auto_config;

    private List<String> vehicle_auth_seats;
    private List<String> vehicle_color;
    private List<String> vehicle_no_prefix;
    private List<String> vehicle_use_character;

    public String getAccount_unban_qrcode_url() {
        return account_unban_qrcode_url;
    }

    public List<String> getDriver_license_class() {
        return driver_license_class;
    }

    public List<String> getEthnicity() {
        return ethnicity;
    }

    public List<EvaluationBean> getEvaluation() {
        return evaluation;
    }

    public List<String> getReassignment_reason() {
        return reassignment_reason;
    }

    public TripAutoConfig getTrip_auto_config() {
        return trip_auto_config;
    }

    public List<String> getVehicle_auth_seats() {
        return vehicle_auth_seats;
    }

    public List<String> getVehicle_color() {
        return vehicle_color;
    }

    public List<String> getVehicle_no_prefix() {
        return vehicle_no_prefix;
    }

    public List<String> getVehicle_use_character() {
        return vehicle_use_character;
    }






    public void setAccount_unban_qrcode_url(String account_unban_qrcode_url) {
        this.account_unban_qrcode_url = account_unban_qrcode_url;
    }

    public void setDriver_license_class(List<String> driver_license_class) {
        this.driver_license_class = driver_license_class;
    }

    public void setEthnicity(List<String> ethnicity) {
        this.ethnicity = ethnicity;
    }

    public void setEvaluation(List<EvaluationBean> evaluation) {
        this.evaluation = evaluation;
    }

    public void setReassignment_reason(List<String> reassignment_reason) {
        this.reassignment_reason = reassignment_reason;
    }

    public void setTrip_auto_config(TripAutoConfig trip_auto_config) {
        this.trip_auto_config = trip_auto_config;
    }

    public void setVehicle_auth_seats(List<String> vehicle_auth_seats) {
        this.vehicle_auth_seats = vehicle_auth_seats;
    }

    public void setVehicle_color(List<String> vehicle_color) {
        this.vehicle_color = vehicle_color;
    }

    public void setVehicle_no_prefix(List<String> vehicle_no_prefix) {
        this.vehicle_no_prefix = vehicle_no_prefix;
    }

    public void setVehicle_use_character(List<String> vehicle_use_character) {
        this.vehicle_use_character = vehicle_use_character;
    }



}
