/*
 * Pairs a count with a list of OfficialOrderList2 records; count and list are set independently,
 * so count need not match list.size().
 */
package com.dranevo.api.sdk.model.official.passanger.Return.OrderList;

import java.util.ArrayList;

public class OfficialOrders2 {
    public int count;
    public ArrayList<OfficialOrderList2> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<OfficialOrderList2> getList() {
        return list;
    }

    public void setList(ArrayList<OfficialOrderList2> list) {
        this.list = list;
    }
}
