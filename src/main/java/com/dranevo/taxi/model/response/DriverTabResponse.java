package com.dranevo.taxi.model.response;

/** The driver's tab flags; citicWhite is set when the driver may use the CITIC account. */
public class DriverTabResponse {
    private int status;
    private String message;
    private String citicWhite;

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

    public String getCiticWhite() {
        return citicWhite;
    }

    public void setCiticWhite(String citicWhite) {
        this.citicWhite = citicWhite;
    }

}
