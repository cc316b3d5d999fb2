package com.dranevo.taxi.model.response;

/** One row of the order's price details: name, amount and an optional hint. */
public class OrderDetailsBean {
    private String name;
    private String value;
    private String hint;

    public OrderDetailsBean(String name, String value, String hint) {
        this.name = name;
        this.value = value;
        this.hint = hint;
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

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

}
