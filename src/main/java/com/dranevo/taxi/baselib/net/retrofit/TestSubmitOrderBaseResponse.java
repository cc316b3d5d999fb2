package com.dranevo.taxi.baselib.net.retrofit;

/**
 * Envelope of the test task service: status and message plus the result payload.
 */
public class TestSubmitOrderBaseResponse<T> {
    private int status;
    private String message;
    private T result;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
