package com.lh.baseutil.entity.bean.main;

/**
 * The driver option that sets the order-grab mode.
 */
public class DriverOptionRequest2 {
    private int mode;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
