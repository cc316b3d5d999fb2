package com.lh.baseutil.entity;

/**
 * Holds paging state with defaults of page 0 and ten items per page, plus an offset and a total
 * count.
 */
public class PageBean {
    private int current_page = 0;//第一页代表0页
    private int offset;
    /**
     * Used when no size is set; every new ListModel starts with a PageBean carrying these
     * defaults.
     */
    private int page_size = 10;
    private int total;//总数据量

    public int getCurrent_page() {
        return current_page;
    }

    public int getOffset() {
        return offset;
    }

    public int getPage_size() {
        return page_size;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
