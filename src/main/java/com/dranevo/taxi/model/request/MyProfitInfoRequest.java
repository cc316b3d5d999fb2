package com.dranevo.taxi.model.request;

/** Body of the paged profit-share list. */
public class MyProfitInfoRequest {
    private String driver_id;
    private int page;
    private int rows;

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

}
