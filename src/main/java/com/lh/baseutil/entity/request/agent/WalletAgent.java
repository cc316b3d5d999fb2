package com.lh.baseutil.entity.request.agent;

/**
 * Body of the wallet agent queries: the driver they are for.
 */
public class WalletAgent {
    private String driver_id;

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }
}
