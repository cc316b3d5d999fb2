/*
 * Response pairing an order id with its integer order status.
 */
package com.dranevo.api.sdk.model.driver;

public class NewOrderCancelRes {
    public String order_id;
    public int order_status;//除了已接单以前的其他所有状态，用于过单后该过去的都过去

}
