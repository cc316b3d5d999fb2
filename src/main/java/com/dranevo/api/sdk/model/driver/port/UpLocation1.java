/*
 * One location point: latitude and longitude as doubles and a time as a string.
 */
package com.dranevo.api.sdk.model.driver.port;

public class UpLocation1 {
    public double lat;
    public double lng;
    public String time;
}
