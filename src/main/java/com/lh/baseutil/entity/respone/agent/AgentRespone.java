package com.lh.baseutil.entity.respone.agent;

import java.util.List;

/**
 * Page envelope of the wallet agent lists: status 0 on success, the server's message and the
 * items.
 */
public class AgentRespone<T> {
    private int status;
    private String message;
    private List<T> data;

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

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
