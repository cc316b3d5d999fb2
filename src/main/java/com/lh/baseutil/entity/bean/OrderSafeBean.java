/*
 * Holds a name and content text pair plus a checkDetail flag. The three constructors differ only
 * in which of these are filled.
 */
package com.lh.baseutil.entity.bean;

public class OrderSafeBean {

    public OrderSafeBean(String name, String content) {
        this.name = name;
        this.content = content;
        // Sets the flag to false explicitly, matching the field's initializer. The no-argument
        // constructor leaves name and content null.
        checkDetail = false;
    }

    public OrderSafeBean(String name, String content, boolean checkDetail) {
        this.name = name;
        this.content = content;
        this.checkDetail = checkDetail;
    }

    private String name;
    private String content;
    private boolean checkDetail = false;

    public boolean isCheckDetail() {
        return checkDetail;
    }

    public void setCheckDetail(boolean checkDetail) {
        this.checkDetail = checkDetail;
    }

    public OrderSafeBean() {

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
