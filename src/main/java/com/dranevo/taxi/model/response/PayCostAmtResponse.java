/*
 * Holds an amount as text and an int status, both read-only; status reads 0 when unset.
 */
package com.dranevo.taxi.model.response;

public class PayCostAmtResponse {

    private String amt;
    private int status;

    public String getAmt() {
        return amt;
    }

    public int getStatus() {
        return status;
    }
}
