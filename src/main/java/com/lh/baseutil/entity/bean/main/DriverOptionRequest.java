/*
 * Request that sets how the driver takes orders; the value stays -1, outside the listed 1–3, until
 * set.
 */
package com.lh.baseutil.entity.bean.main;

/**
 * 描述：设置司机接单方式
 */
public class DriverOptionRequest {

    //1自动 2手动 3系统
    private int taxi_order_grab = -1;

    public int getTaxi_order_grab() {
        return taxi_order_grab;
    }

    public void setTaxi_order_grab(int taxi_order_grab) {
        this.taxi_order_grab = taxi_order_grab;
    }
}
