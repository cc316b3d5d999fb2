/*
 * Wraps one id string, read and set through a plain getter and setter.
 */
package com.dranevo.taxi.model;

public class AddPassenger {
    String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
