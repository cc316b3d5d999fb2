/*
 * Public long fields pair each old price part with its new counterpart for one order_id; nothing
 * here computes totals.
 */
package com.dranevo.api.sdk.model.driver.order;

public class ChangeOrderPrice {

    public String order_id;
    public long old_total;
    public long old_time_price;
    public long old_mile_price;
    public long old_combo_price;
    public long new_total;
    public long new_time_price;
    public long new_mile_price;
    public long new_combo_price;
}
