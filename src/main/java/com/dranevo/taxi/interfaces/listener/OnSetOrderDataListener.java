/*
 * Callback with two entry points, one that receives an Order and one that receives a
 * NotifyNewOrder.
 */
package com.dranevo.taxi.interfaces.listener;

import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.model.driver.returns.NotifyNewOrder;

public interface OnSetOrderDataListener {
    void onData(Order o);

    void takeData(NotifyNewOrder d);
}
