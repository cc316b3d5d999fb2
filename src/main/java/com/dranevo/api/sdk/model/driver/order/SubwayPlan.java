/*
 * Plain bean for a subway trip entry, holding an action string, title and body text and an order
 * id, each with a getter and setter that do no checks. The order id is an int here, unlike the
 * string ids on Order, so a caller must convert between the two forms.
 */
package com.dranevo.api.sdk.model.driver.order;

public class SubwayPlan {
    private String action;
    /*
     * 地铁行程的标题 
     */
    private String title;
    /*
     * 地铁行程的内容
     */
    private String body;
    /**
     * 订单ID
     */
    private int order_id;

    public String getAction() {
        return action;
    }

    public String getBody() {
        return body;
    }

    public int getOrder_id() {
        return order_id;
    }

    public String getTitle() {
        return title;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
