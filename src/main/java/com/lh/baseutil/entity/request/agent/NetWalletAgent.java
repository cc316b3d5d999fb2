package com.lh.baseutil.entity.request.agent;

/**
 * Main:获取余额
 */
public class NetWalletAgent {

    /**
     * Stored as driverID but exposed through getDriver_id and setDriver_id.
     */
    private String driverID;

    public String getDriver_id() {
        return driverID;
    }

    public void setDriver_id(String driver_id) {
        this.driverID = driver_id;
    }
}
