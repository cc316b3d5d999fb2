/*
 * Pairs a count with a list of OfficialOrderList entries; the two fields are set separately, so
 * nothing here keeps count equal to list.size().
 */
package com.dranevo.api.sdk.model.official.passanger.Return.OrderList;

import java.util.ArrayList;

public class OfficialOrders {
    public int count;
    public ArrayList<OfficialOrderList> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<OfficialOrderList> getList() {
        return list;
    }

    public void setList(ArrayList<OfficialOrderList> list) {
        this.list = list;
    }
}
