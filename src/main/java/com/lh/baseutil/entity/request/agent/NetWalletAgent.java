package com.lh.baseutil.entity.request.agent;

/**
 * Main:获取余额
 */
public class NetWalletAgent {

    /**
     * Stored as driverID, mirrored in driver_id for the request body, and exposed through getDriver_id and setDriver_id.
     */
    private String driverID;

    private String driver_id;

    public String getDriver_id() {
        return driverID;
    }

    public void setDriver_id(String driver_id) {
        this.driverID = driver_id;
        this.driver_id = driver_id;
    }
}
