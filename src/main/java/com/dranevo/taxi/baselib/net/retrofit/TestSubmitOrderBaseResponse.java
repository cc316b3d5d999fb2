package com.dranevo.taxi.baselib.net.retrofit;

/**
 * Envelope of the test task service: status and message, the result payload, and extra (of the
 * same type) carrying the poll interval when there is no task.
 */
public class TestSubmitOrderBaseResponse<T> {
    private int status;
    private String message;
    private T result;
    private T extra;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }

    public T getExtra() {
        return extra;
    }
}
