/*
 * Serializable evaluation entry with a name, an integer result and a list of message strings; the
 * setter keeps the given list reference itself.
 */
package com.lh.baseutil.entity.bean;

import java.io.Serializable;
import java.util.List;

public class EvaluationBean implements Serializable {

    private List<String> message;

    private String name;

    private int result;

    public List<String> getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public int getResult() {
        return result;
    }

    public void setMessage(List<String> message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
