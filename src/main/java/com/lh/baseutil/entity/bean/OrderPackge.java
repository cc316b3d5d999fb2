/*
 * Groups orders into one list entry, carrying the Order objects, their ids as strings, a packaged
 * flag and a similarity string. It implements the adapter library's MultiItemEntity, so a
 * multi-type list adapter calls getItemType to choose a layout.
 */
package com.lh.baseutil.entity.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class OrderPackge implements MultiItemEntity {
    private boolean is_packaged;
    /**
     * Stored and returned as raw text, unlike Order.getSimilarity, which formats its value.
     */
    private String similarity;
    private List<Order> order_list;
    private List<String> order_ids;
    /**
     * Defaults to false, so getItemType reports ITEM_TYPE_MULTI until setSingle(true) is called.
     */
    private boolean isSingle;

    public static final int ITEM_TYPE_SINGLE = 1;
    public static final int ITEM_TYPE_MULTI = 2;

    @Override
    public int getItemType() {
        return isSingle() ? ITEM_TYPE_SINGLE : ITEM_TYPE_MULTI;
    }

    public boolean isIs_packaged() {
        return is_packaged;
    }

    public void setIs_packaged(boolean is_packaged) {
        this.is_packaged = is_packaged;
    }

    public String getSimilarity() {
        return similarity;
    }

    public void setSimilarity(String similarity) {
        this.similarity = similarity;
    }

    public List<Order> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<Order> order_list) {
        this.order_list = order_list;
    }

    public List<String> getOrder_ids() {
        return order_ids;
    }

    public void setOrder_ids(List<String> order_ids) {
        this.order_ids = order_ids;
    }

    public boolean isSingle() {
        return isSingle;
    }

    public void setSingle(boolean single) {
        isSingle = single;
    }
}
