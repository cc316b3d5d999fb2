/*
 * Holds five string values for a car class: id, name, clevel, ctype and seat count. Each has a
 * plain getter and setter with no checks.
 */
package com.dranevo.taxi.model;

public class CarData {

    private String car_class_id;
    private String car_class_name;
    private String clevel;
    private String ctype;
    /**
     * The seat count is kept as text, so callers must parse it before any arithmetic. A null or
     * non-numeric value is not caught here.
     */
    private String seat_num;

    public String getCar_class_id() {
        return car_class_id;
    }

    public String getCar_class_name() {
        return car_class_name;
    }

    public String getClevel() {
        return clevel;
    }

    public String getCtype() {
        return ctype;
    }

    public String getSeat_num() {
        return seat_num;
    }

    public void setCar_class_id(String car_class_id) {
        this.car_class_id = car_class_id;
    }

    public void setCar_class_name(String car_class_name) {
        this.car_class_name = car_class_name;
    }

    public void setClevel(String clevel) {
        this.clevel = clevel;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public void setSeat_num(String seat_num) {
        this.seat_num = seat_num;
    }
}
