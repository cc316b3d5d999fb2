package com.dranevo.taxi.baselib.net.retrofit;

/**
 * Envelope of the BBX api: status 0 means success, message the server's text, result the payload.
 */
public class BaseResponse<T> {
    private int status;
    private String message;
    private T result;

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

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
