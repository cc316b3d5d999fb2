/*
 * Wraps one page of list results with an error code, a message, paging data and flags for more
 * data and a failed network read. replace copies another model's list state into this one.
 */
package com.lh.baseutil.entity;

import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.List;

public class ListModel<T> {
    private int code;//错误码:1：情景错误 2：后台错误，其他未知
    private String msg;
    private List<T> result;
    private PageBean pages;

    public boolean more = true;//是否有更多数据

    public boolean noNet;//是否成功读取网络

    /**
     * Static, so this single map is shared by every ListModel instance.
     */
    public static ArrayMap<String, String> checkDataMap = new ArrayMap<>();

    public CheckData dataMap;

    public static ListModel empptyData() {
        ListModel model= new ListModel();
        model.setResult(new ArrayList());
        return model;
    }

    public static class CheckData {
        public String snapshotKey;
        public String type;
    }

    public ListModel() {
        super();
        // Always creates a PageBean, so getPages is non-null unless setPages or replace installs
        // null.
        pages = new PageBean();
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public PageBean getPages() {
        return pages;
    }

    public List<T> getResult() {
        return result;
    }

    public boolean isMore() {
        return more;
    }

    public void replace(ListModel t) {
        // A null source is taken as the end of the list: more becomes false and every other field
        // keeps its value.
        if (t == null) {
            more = false;
            return;
        }
        // Only result, pages, more and dataMap are copied; code, msg and noNet stay as they were.
        this.result = t.result;
        this.pages = t.pages;
        this.more = t.more;
        this.dataMap = t.dataMap;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPages(PageBean pages) {
        this.pages = pages;
    }

    public void setResult(List<T> result) {
        this.result = result;
    }
}
