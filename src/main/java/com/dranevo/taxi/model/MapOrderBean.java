/*
 * Holds a list of orders plus an emptyOrder flag that is false by default. The flag is set on its
 * own and is not derived from whether the list is null or empty.
 */
package com.dranevo.taxi.model;

import com.dranevo.api.sdk.model.driver.order.Order;

import java.util.List;

public class MapOrderBean {
    private boolean emptyOrder = false;
    private List<Order> list;

    public List<Order> getList() {
        return list;
    }

    public boolean isEmptyOrder() {
        return emptyOrder;
    }

    public void setEmptyOrder(boolean emptyOrder) {
        this.emptyOrder = emptyOrder;
    }

    public void setList(List<Order> list) {
        this.list = list;
    }
}
