/*
 * Reports a click on an order list item or on its invite control, passing the list position and
 * the Order.
 */
package com.pelrovik.taxi.listener;

import com.lh.baseutil.entity.bean.Order;

public interface IOrderListListener {
    void onItemClick(int pos, Order data);
    void onInviteClick(int pos, Order data);
}
