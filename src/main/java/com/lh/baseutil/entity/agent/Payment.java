/*
 * Plain record of a payment's gateway, result and state, all kept as strings.
 */
package com.lh.baseutil.entity.agent;

public class Payment {
    public String gateway;
    public String result;
    public String state;
}
