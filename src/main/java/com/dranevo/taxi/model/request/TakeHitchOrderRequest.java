/*
 * Pairs an order id with a dispatch id, both required by the constructor, in a plain object that
 * does not extend BaseRequest; the setters can replace either value later.
 */
package com.dranevo.taxi.model.request;

public class TakeHitchOrderRequest {

    String order_id;
    String bbx_dispatched_id;

    public TakeHitchOrderRequest(String order_id, String bbx_dispatched_id) {
        this.order_id = order_id;
        this.bbx_dispatched_id = bbx_dispatched_id;
    }

    public String getBbx_dispatched_id() {
        return bbx_dispatched_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setBbx_dispatched_id(String bbx_dispatched_id) {
        this.bbx_dispatched_id = bbx_dispatched_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
