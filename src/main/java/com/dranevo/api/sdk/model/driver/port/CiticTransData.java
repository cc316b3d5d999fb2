/*
 * One transfer entry: settlement time, receiving driver's name and phone, and amount, all as
 * strings.
 */
package com.dranevo.api.sdk.model.driver.port;

public class CiticTransData {
    public String set_time;
    public String to_driver_name;
    public String to_driver_phone;
    public String order_amt;
}
