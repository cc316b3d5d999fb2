/*
 * Wraps one private string, citic_car_charge, behind a plain getter and setter, with no check of
 * its value.
 */
package com.dranevo.api.sdk.model.driver.order;

/**
 * desc   : 司机扩展信息，增值业务
 */

public class DriverExtend {

    /**
     * 是否是中信邀请司机  获取是否是中信司机是 yes 否则 no
     */
    private String citic_car_charge;

    public String getCitic_car_charge() {
        return citic_car_charge;
    }

    public void setCitic_car_charge(String citic_car_charge) {
        this.citic_car_charge = citic_car_charge;
    }
}
