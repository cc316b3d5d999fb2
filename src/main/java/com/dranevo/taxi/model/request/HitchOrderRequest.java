/*
 * Holds paging, sorting and filter options for fetching orders by dispatch or driver, as a plain
 * object that needs no Context.
 */
package com.dranevo.taxi.model.request;

public class HitchOrderRequest {


    private int packaged_type; //0：获取所有，1：获取单个乘客订单，2：获取拼车订单
    /**
     * Defaults to 1, so a request that is never changed asks for ascending order.
     */
    private int sort_by=1;   //排序方式，1 升序，2降序
    /**
     * Starts at 0 because int fields are zeroed; nothing here decides whether pages count from 0
     * or 1.
     */
    private int page;    //index
    /**
     * A new request asks for 50 rows per page unless setPage_size overrides it.
     */
    private int page_size=50; //条数
    private String bbx_dispatched_id;
    private String bbx_driver_id;

    public String getBbx_dispatched_id() {
        return bbx_dispatched_id;
    }

    public String getBbx_driver_id() {
        return bbx_driver_id;
    }

    public int getPackaged_type() {
        return packaged_type;
    }

    public int getPage() {
        return page;
    }

    public int getPage_size() {
        return page_size;
    }

    public int getSort_by() {
        return sort_by;
    }

    public void setBbx_dispatched_id(String bbx_dispatched_id) {
        this.bbx_dispatched_id = bbx_dispatched_id;
    }

    public void setBbx_driver_id(String bbx_driver_id) {
        this.bbx_driver_id = bbx_driver_id;
    }

    public void setPackaged_type(int packaged_type) {
        this.packaged_type = packaged_type;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public void setSort_by(int sort_by) {
        this.sort_by = sort_by;
    }
}
