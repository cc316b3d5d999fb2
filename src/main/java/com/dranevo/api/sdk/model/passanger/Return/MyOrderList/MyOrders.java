/*
 * Wraps a list of order entries with a count and a status code, through plain getters and setters.
 */
package com.dranevo.api.sdk.model.passanger.Return.MyOrderList;

import java.util.ArrayList;

public class MyOrders {

    /**
     * Stored independently of list, so it need not equal list.size(), and list is null until set.
     */
    public int count;
    public int status;
    public ArrayList<MyOrderList> list;

    public int getCount() {
        return count;
    }

    public ArrayList<MyOrderList> getList() {
        return list;
    }

    public int getStatus() {
        return status;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(ArrayList<MyOrderList> list) {
        this.list = list;
    }

    public void setStatus(int status) {
        this.status = status;
    }


}
