/*
 * Pairs an int code with an untyped payload, the wrapper that RxBus.post(int, Object) sends;
 * receivers read both back through getCode and getObject.
 */
package com.lh.baseutil.rxbus;

public class RxBusMessage {
    private int code;
    private Object object;

    public RxBusMessage() {
    }

    public int getCode() {
        return code;
    }
    public Object getObject() {
        return object;
    }

    public void setCode(int code) {
        this.code = code;
    }
    public void setObject(Object object) {
        this.object = object;
    }



    public RxBusMessage(int code, Object object) {
        this.code = code;
        this.object = object;
    }
}
