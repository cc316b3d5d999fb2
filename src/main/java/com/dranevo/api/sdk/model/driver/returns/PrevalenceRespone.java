/*
 * Serializable holder for a single prevention_id string, read and written through one getter and
 * setter.
 */
package com.dranevo.api.sdk.model.driver.returns;

import java.io.Serializable;

public class PrevalenceRespone implements Serializable {
    private String prevention_id;

    public String getPrevention_id() {
        return prevention_id;
    }

    public void setPrevention_id(String prevention_id) {
        this.prevention_id = prevention_id;
    }
}
