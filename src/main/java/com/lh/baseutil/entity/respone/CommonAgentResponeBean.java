package com.lh.baseutil.entity.respone;

/**
 * Reply of a wallet agent call: status "0" means the agent accepted it, message its text.
 */
public class CommonAgentResponeBean {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
