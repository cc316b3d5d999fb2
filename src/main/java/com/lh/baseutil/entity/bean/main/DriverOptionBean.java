/*
 * The driver's current settings as returned by the server: record ids, mode, order-grab option,
 * and create and update times kept as strings. It is Serializable, so the whole object can be
 * written with Java serialization.
 */
package com.lh.baseutil.entity.bean.main;

import java.io.Serializable;

/**
 * 描述：获取当前司机设置返回
 */
public class DriverOptionBean implements Serializable {
    private String create_time;
    private String driver_id;
    private int id;
    /**
     * Starts at -1 rather than 0, so a mode that was never set reads as -1.
     */
    private int mode = -1;
    /**
     * Unlike mode, this one defaults to 0 when never set.
     */
    private int taxi_order_grab;
    private String update_time;

    public String getCreate_time() {
        return create_time;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public int getId() {
        return id;
    }

    public int getMode() {
        return mode;
    }

    public int getTaxi_order_grab() {
        return taxi_order_grab;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setTaxi_order_grab(int taxi_order_grab) {
        this.taxi_order_grab = taxi_order_grab;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
