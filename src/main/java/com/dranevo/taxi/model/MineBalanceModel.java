/*
 * Extends the SDK's OrderDetailInfo with four string fields: user phone, car fare, money and time.
 * Each has plain accessors.
 */
package com.dranevo.taxi.model;

import com.dranevo.api.sdk.model.driver_account.OrderDetailInfo;

public class MineBalanceModel extends OrderDetailInfo {
    private String user_phone;
    /**
     * car_fare and money are text, so callers must parse them before arithmetic, and nothing here
     * checks their format.
     */
    private String car_fare;
    private String money;
    private String time;

    public String getCar_fare() {
        return car_fare;
    }

    public String getMoney() {
        return money;
    }


    public String getUser_phone() {
        return user_phone;
    }

    public void setCar_fare(String car_fare) {
        this.car_fare = car_fare;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
