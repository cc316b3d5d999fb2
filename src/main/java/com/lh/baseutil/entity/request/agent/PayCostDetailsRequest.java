/*
 * Query for payment details that callers fill but cannot read back: driver, id code, start time
 * and paging have setters, and there are no getters.
 */
package com.lh.baseutil.entity.request.agent;

/**
 * 获取支付金额
 */
public class PayCostDetailsRequest {

    private String driver_id;
    private String id_code;
    private String time_start;
    /**
     * Paging starts at page 1 with 100 rows per page.
     */
    private int page = 1;
    private int rows = 100;
    /**
     * Preset to statuses 0 and 3 as a comma-separated list, and no setter exists to change it.
     */
    private String order_stats = "0,3";//0全部,1未开始计费,2行程中,3已暂停,4行程结束,5行程取消,6行程关闭,7行程异常

    public PayCostDetailsRequest() {
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public void setId_code(String id_code) {
        this.id_code = id_code;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setTime_start(String time_start) {
        this.time_start = time_start;
    }
}
