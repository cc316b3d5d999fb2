/*
 * Holds one page in list and the overall total in count, so count may exceed list.size(); list is
 * null until set.
 */
package com.dranevo.taxi.fastbus.entity.response;

import java.util.List;

/** One page of scanned-ticket orders and the total count. */
public class HistoryOrderResponse {
    private int count;
    private List<OrderBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<OrderBean> getList() {
        return list;
    }

    public void setList(List<OrderBean> list) {
        this.list = list;
    }

}
