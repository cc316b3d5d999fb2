/*
 * Generic response envelope that holds a status, a count, a message and a typed payload; the
 * status is exposed through getCode and setCode, and isOk treats a status of 0 as success.
 */
package com.lh.mvvmhabit.http;

/**
 * @Exp : 请求返回统一格式的泛型封装
 */

public class BaseDataResponse<T> {

    private int status;
    private int count;
    private String message;
    private T data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCode() {
        return status;
    }

    public boolean isOk() {
        return status == 0;
    }

    public void setCode(int status) {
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

}
