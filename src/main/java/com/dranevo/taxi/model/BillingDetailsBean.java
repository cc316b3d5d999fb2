package com.dranevo.taxi.model;

/** One row of the billing details: the item and how it is computed. */
public class BillingDetailsBean {
    private String name;
    private String value;

    public BillingDetailsBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
