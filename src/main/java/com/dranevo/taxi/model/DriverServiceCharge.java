/*
 * Pairs a withdrawal amount with its service fee, both kept as strings. The constructor needs both
 * values, and the setters can replace either one later.
 */
package com.dranevo.taxi.model;

public class DriverServiceCharge {
    private String withdrawMoney;   // 提现金额
    private String serviceCharge;   // 提现手续费

    /**
     * Neither argument is parsed or checked, so null or non-numeric text is stored as given.
     */
    public DriverServiceCharge(String withdrawMoney, String serviceCharge){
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
