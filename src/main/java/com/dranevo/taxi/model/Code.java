package com.dranevo.taxi.model;

/** Answer of the account-cancellation code request: status 0 means sent. */
public class Code {
    private int status;
    private String message;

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

}
