/*
 * Holds a charge-total result: a status, a message and three amount totals, all kept as strings
 * with plain accessors. Because status is text, a check for 200 must compare it with the string
 * "200", not the number.
 */
package com.dranevo.taxi.model.response;

public class AmtTotalResponse {

    /**
     * status : 200
     * message : ""
     * all_wait_charge_amt : 0
     * all_over_amt : 840.26
     * all_charge_amt : 857.398
     */

    private String status;
    private String message;
    private String all_wait_charge_amt;
    private String all_over_amt;
    /**
     * Amounts stay text, so a value with three decimal places is not rounded here; parsing and
     * rounding are left to whoever reads it.
     */
    private String all_charge_amt;

    public String getAll_charge_amt() {
        return all_charge_amt;
    }

    public String getAll_over_amt() {
        return all_over_amt;
    }

    public String getAll_wait_charge_amt() {
        return all_wait_charge_amt;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setAll_charge_amt(String all_charge_amt) {
        this.all_charge_amt = all_charge_amt;
    }

    public void setAll_over_amt(String all_over_amt) {
        this.all_over_amt = all_over_amt;
    }

    public void setAll_wait_charge_amt(String all_wait_charge_amt) {
        this.all_wait_charge_amt = all_wait_charge_amt;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
