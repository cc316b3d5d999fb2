/*
 * Carries a pending action: a type code, an id, an order and a line id that defaults to zero. The
 * constructors set the type and order either with or without the line id.
 */
package com.lh.baseutil.entity.bean;

public class DoSomethingBean {
    /**
     * This is the only type code defined here, but the type field accepts any int.
     */
    public static final int TYPE_INVITE = 1;

    private int type;
    private String id;
    /**
     * Stays zero when the no-argument or two-argument constructor is used.
     */
    private int commone_line_id = 0;

    public int getCommone_line_id() {
        return commone_line_id;
    }

    public String getId() {
        return id;
    }

    public Order getOrder() {
        return order;
    }

    public int getType() {
        return type;
    }

    public void setCommone_line_id(int commone_line_id) {
        this.commone_line_id = commone_line_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setType(int type) {
        this.type = type;
    }

    private Order order;

    public DoSomethingBean() {}

    public DoSomethingBean(int type, Order order) {
        this.type = type;
        this.order = order;
    }

    public DoSomethingBean(int type, Order order, int commone_line_id) {
        this.type = type;
        this.order = order;
        this.commone_line_id = commone_line_id;
    }
}
