/*
 * Represents one stop, the start or end of an order, as an entry in a list ordered by sort. The
 * stop kind comes from the suffix of order_sort. enableDrag combines that kind with the status
 * fields to decide whether the entry may be moved. compareTo orders entries by sort ascending, so
 * Collections.sort puts the lowest sort first.
 */
package com.lh.baseutil.entity.bean;

public class OrderSortBean implements Comparable<OrderSortBean> {

    /**
     * These suffixes mark an order_sort value as an end or start stop. isStart tests a literal
     * equal to END_WITH_S rather than the constant, so changing the constant alone would not
     * change isStart.
     */
    public static final String END_WITH_E = "_end";
    public static final String END_WITH_S = "_start";

    private String appoint_time;
    private String avatar;
    private String contact_name;
    private String estimated_arrival_time;
    private int order_action_status;
    private String order_id;
    private String order_sort;
    private int order_status;
    private int order_type;
    private String order_activity_type;
    private int pay_status;
    private int sort;
    private int count;
    private OrderLocation orderLocation;

    /**
     * Only stored and returned in this class.
     */
    private boolean hasSile;

    public boolean isHasSile() {
        return hasSile;
    }

    public void setHasSile(boolean hasSile) {
        this.hasSile = hasSile;
    }

    public OrderLocation getOrderLocation() {
        return orderLocation;
    }

    public void setOrderLocation(OrderLocation orderLocation) {
        this.orderLocation = orderLocation;
    }

    public String getCountStr() {
        // Returns the bare number without a suffix, for example "3".
        return "" + count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }


    public boolean isStart() {
        // For example, "12_start" gives true and "12_end" gives false. A null order_sort throws
        // NullPointerException.
        return order_sort.endsWith("_start");
    }

    public boolean getIsPay() {
        // True only when pay_status is exactly 1; 0, 2 or any other value gives false.
        return pay_status == 1;
    }

    public String getAppoint_time() {
        return appoint_time;
    }

    public void setAppoint_time(String appoint_time) {
        this.appoint_time = appoint_time;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContact_name() {
        // Wraps the name in corner brackets. A null name yields the brackets around the text
        // "null". getContact_nameOnly returns the unwrapped value.
        return "「" + contact_name + "」";
    }

    public String getContact_nameOnly() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getEstimated_arrival_time() {
        return estimated_arrival_time;
    }

    public void setEstimated_arrival_time(String estimated_arrival_time) {
        this.estimated_arrival_time = estimated_arrival_time;
    }

    public int getOrder_action_status() {
        return order_action_status;
    }

    public void setOrder_action_status(int order_action_status) {
        this.order_action_status = order_action_status;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_sort() {
        return order_sort;
    }

    public void setOrder_sort(String order_sort) {
        this.order_sort = order_sort;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public String getOrder_activity_type() {
        return order_activity_type;
    }

    public void setOrder_activity_type(String order_activity_type) {
        this.order_activity_type = order_activity_type;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public boolean enableDrag() {
        // A start stop can be dragged only while order_action_status is below 1, so 0 gives true
        // and 1 gives false. An end stop can be dragged while order_status is below 10, so 9 gives
        // true and 10 gives false.
        if (isStart()) {
            return !(getOrder_action_status() >= 1);
        } else {
            return getOrder_status() < 10;
        }
    }

    @Override
    public int compareTo(OrderSortBean another) {
        // Compares sort with Integer.compare, so an entry with sort 2 comes before one with 5, and
        // extreme values do not overflow.
        return Integer.compare(this.getSort(), another.getSort());
    }
}
