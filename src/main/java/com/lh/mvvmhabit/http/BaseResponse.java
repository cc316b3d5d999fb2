package com.lh.mvvmhabit.http;

/**
 * Envelope of the app's gateway api: status (also read as code) 0 means success, message the
 * server's text, result the payload; some endpoints put the payload in data instead.
 */
public class BaseResponse<T> {
    private int status;
    private String message;
    private T result;
    private T data;

    public int getCode() {
        return status;
    }

    public void setCode(int code) {
        this.status = code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * True only for status 0, the same value as CodeRule.CODE_SUCCESS.
     */
    public boolean isOk() {
        return status == ApiDisposableObserver.CodeRule.CODE_SUCCESS;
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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BaseResponse{status=" + status + ", message='" + message + "', result=" + result + ", data=" + data + '}';
    }
}
