package com.lh.baseutil.entity.agent;

/**
 * Reply of binding a bank card: status "0" when bound, message the server's text.
 */
public class AddBankRespone {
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
