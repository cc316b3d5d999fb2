/*
 * Plain reply holder with a data string, a message string and an integer status, all public
 * fields.
 */
package com.dranevo.api.sdk.model.driver.returns;

public class CiticPayRespone {
    public String data;
    public String message;
    public int status;
}
