/*
 * Holds the gateway's reply in three fields with plain getters and setters; T is chosen per call,
 * so one envelope carries any payload type.
 */
package com.dranevo.taxi.baselib.net.retrofit;

/**
 * Gateway envelope whose payload is named info; status 0 means success.
 */
public class BaseInfoResponse<T> {
    private int status;
    private String message;
    private T info;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getInfo() {
        return info;
    }

    public void setInfo(T info) {
        this.info = info;
    }
}
