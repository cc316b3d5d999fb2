package com.dranevo.taxi.baselib.net.retrofit;

/**
 * Envelope whose payload is named data; status 0 means success.
 */
public class BasePageResponse<T> {
    private int status;
    private String message;
    private T data;
    private int count;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /** Total number of records on the server, for paging. */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
