/*
 * Wraps one invited Order with a flag telling whether that invitation has expired. For this class
 * to serialize, a non-null Order it holds must be Serializable too.
 */
package com.lh.baseutil.entity.respone.order;

import com.lh.baseutil.entity.bean.Order;

import java.io.Serializable;

public class OrderInvitedRespone implements Serializable {

    private Order order_invite;
    private boolean invite_expired;//是否过期

    public Order getOrder_invite() {
        return order_invite;
    }

    public boolean isInvite_expired() {
        return invite_expired;
    }

    public void setInvite_expired(boolean invite_expired) {
        this.invite_expired = invite_expired;
    }

    public void setOrder_invite(Order order_invite) {
        this.order_invite = order_invite;
    }
}
