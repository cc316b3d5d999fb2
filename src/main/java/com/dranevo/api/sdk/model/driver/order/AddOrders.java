/*
 * Holds an order id, type and count, set directly or through the three-argument constructor.
 */
package com.dranevo.api.sdk.model.driver.order;

public class AddOrders {

    public AddOrders() {
    }

    public AddOrders(String order_id, int order_type, int count) {
        this.order_id = order_id;
        this.order_type = order_type;
        this.count = count;
    }

    public String order_id;
    public int order_type;
    public int count;
}
