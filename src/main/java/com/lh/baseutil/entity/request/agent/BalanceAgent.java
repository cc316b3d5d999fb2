/*
 * Holds the filters for a paged balance record query as strings: driver, record direction, a time
 * range, page number and page size, each with a getter and setter.
 */
package com.lh.baseutil.entity.request.agent;

/**
 * Main:获取余额
 */
public class BalanceAgent {

    private String driver_id;
    private String dc_type; // 1:收入列表，2:支出列表,不传为合并列表
    private String time_start;
    private String time_end;
    /**
     * Page has no default and stays null unless setPage is called.
     */
    private String page;
    /**
     * Page size is preset to "20", so a caller that only sets the page still asks for 20 rows.
     */
    private String rows = "20";

    public String getDc_type() {
        return dc_type;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public String getPage() {
        return page;
    }

    public String getRows() {
        return rows;
    }

    public String getTime_end() {
        return time_end;
    }

    public String getTime_start() {
        return time_start;
    }

    public void setDc_type(String dc_type) {
        this.dc_type = dc_type;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }

    public void setTime_end(String time_end) {
        this.time_end = time_end;
    }

    public void setTime_start(String time_start) {
        this.time_start = time_start;
    }
}
