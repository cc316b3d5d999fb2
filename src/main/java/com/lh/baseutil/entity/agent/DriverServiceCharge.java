/*
 * Holds a withdrawal amount and its service charge as two strings, both set by the constructor and
 * changeable through setters.
 */
package com.lh.baseutil.entity.agent;

/**
 * 司机提现设置页面的返回参数
 */

public class DriverServiceCharge {
    /**
     * 提现金额
     */
    private String withdrawMoney;
    /**
     * 手续费
     */
    private String serviceCharge;

    /**
     * There is no no-argument constructor, so every instance starts with both values chosen by the
     * caller; null is accepted.
     */
    public DriverServiceCharge(String withdrawMoney, String serviceCharge) {
        this.withdrawMoney = withdrawMoney;
        this.serviceCharge = serviceCharge;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public String getWithdrawMoney() {
        return withdrawMoney;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public void setWithdrawMoney(String withdrawMoney) {
        this.withdrawMoney = withdrawMoney;
    }


}
