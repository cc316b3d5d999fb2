package com.dranevo.taxi.baselib.rxbus;

/**
 * A code and a payload posted on the BBX RxBus; the receiver reads the payload by the code.
 */
public class RxBusMessage {
    private int code;
    private Object object;

    public RxBusMessage() {
    }

    public RxBusMessage(int code, Object object) {
        this.code = code;
        this.object = object;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
