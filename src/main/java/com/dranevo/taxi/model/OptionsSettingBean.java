/*
 * A BaseRequest carrying schedule settings: an address, a line id, name and start city, one
 * GpsInfo location, and an int multi-car assignment setting. All fields are private and are
 * reached only through plain getters and setters, which store and return values without checks.
 */
package com.dranevo.taxi.model;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.driver.GpsInfo;

public class OptionsSettingBean extends BaseRequest{

    public OptionsSettingBean(Context context) {
        super(context);
    }

    /**
     * 地址
     */
    private String schedule_address;
    /**
     * 变更新地址，设置新名称
     */
    private String schedule_line_name;
    /**
     * 变更新地址，设置新城市
     */
    private String schedule_line_start_city_cn;
    /**
     * 变更新地址的线路
     */
    private String schedule_line_id;
    /**
     * 地址的经纬度，此处为单经纬度
     */
    private GpsInfo schedule_location;

    /**
     * 多车派单设置
     */
    private int is_multiple_car_assign;

    public int getIs_multiple_car_assign() {
        return is_multiple_car_assign;
    }

    public String getSchedule_address() {
        return schedule_address;
    }

    public String getSchedule_line_id() {
        return schedule_line_id;
    }

    public String getSchedule_line_name() {
        return schedule_line_name;
    }

    public String getSchedule_line_start_city_cn() {
        return schedule_line_start_city_cn;
    }

    public GpsInfo getSchedule_location() {
        return schedule_location;
    }

    /**
     * Accepts any int; this class does not restrict which values are meaningful.
     */
    public void setIs_multiple_car_assign(int is_multiple_car_assign) {
        this.is_multiple_car_assign = is_multiple_car_assign;
    }

    public void setSchedule_address(String schedule_address) {
        this.schedule_address = schedule_address;
    }

    /**
     * The line id, name and start city each have their own setter, and nothing here keeps them
     * consistent. A caller that changes the line should set all three together, or the request may
     * mix old and new line data.
     */
    public void setSchedule_line_id(String schedule_line_id) {
        this.schedule_line_id = schedule_line_id;
    }

    public void setSchedule_line_name(String schedule_line_name) {
        this.schedule_line_name = schedule_line_name;
    }

    public void setSchedule_line_start_city_cn(String schedule_line_start_city_cn) {
        this.schedule_line_start_city_cn = schedule_line_start_city_cn;
    }

    /**
     * Stores the reference as given, so passing null clears the location and getSchedule_location
     * then returns null.
     */
    public void setSchedule_location(GpsInfo schedule_location) {
        this.schedule_location = schedule_location;
    }
}
