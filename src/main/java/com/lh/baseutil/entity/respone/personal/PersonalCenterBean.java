/*
 * Plain mutable holder for personal-center profile data, with one getter and setter per field and
 * no validation, conversion or derived values. The fields use snake_case names and the accessors
 * keep them, e.g. getAuth_status_hitch and setVehicle_no. Nested DriverVehicle and YiLongBean
 * objects are held by reference exactly as passed in.
 */
package com.lh.baseutil.entity.respone.personal;

import com.lh.baseutil.entity.bean.DriverVehicle;
import com.lh.baseutil.entity.bean.ad.YiLongBean;

/**
 * 个人中心
 */
public class PersonalCenterBean {

    /**
     * Int fields default to 0 and reference fields to null until a setter runs, so a reader cannot
     * tell an explicit 0 or null from a value that was never set.
     */
    private int auth_status_hitch;
    private int auth_status_taxi;
    private String contact_name;
    private String contact_phone;
    private int is_citic;
    /**
     * The setter stores the given object itself, so later changes made through another reference
     * to it show up through getMy_car.
     */
    private DriverVehicle my_car;
    private String promoter_url;
    private String remark;
    private String sex;
    private int taxi_license;
    private int taxi_trans_license;
    private String user_avatar;
    private String vehicle_no;     //司机的车牌号
    /**
     * Null is accepted here as it is for every other reference field; the getters return whatever
     * was last stored.
     */
    private YiLongBean yi_long;


    public int getAuth_status_hitch() {
        return auth_status_hitch;
    }

    public void setAuth_status_hitch(int auth_status_hitch) {
        this.auth_status_hitch = auth_status_hitch;
    }

    public int getAuth_status_taxi() {
        return auth_status_taxi;
    }

    public void setAuth_status_taxi(int auth_status_taxi) {
        this.auth_status_taxi = auth_status_taxi;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    public int getIs_citic() {
        return is_citic;
    }

    public void setIs_citic(int is_citic) {
        this.is_citic = is_citic;
    }

    public DriverVehicle getMy_car() {
        return my_car;
    }

    public void setMy_car(DriverVehicle my_car) {
        this.my_car = my_car;
    }

    public String getPromoter_url() {
        return promoter_url;
    }

    public void setPromoter_url(String promoter_url) {
        this.promoter_url = promoter_url;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getTaxi_license() {
        return taxi_license;
    }

    public void setTaxi_license(int taxi_license) {
        this.taxi_license = taxi_license;
    }

    public int getTaxi_trans_license() {
        return taxi_trans_license;
    }

    public void setTaxi_trans_license(int taxi_trans_license) {
        this.taxi_trans_license = taxi_trans_license;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getVehicle_no() {
        return vehicle_no;
    }

    public void setVehicle_no(String vehicle_no) {
        this.vehicle_no = vehicle_no;
    }

    public YiLongBean getYi_long() {
        return yi_long;
    }

    public void setYi_long(YiLongBean yi_long) {
        this.yi_long = yi_long;
    }
}
