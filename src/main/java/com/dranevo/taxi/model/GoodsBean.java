/*
 * Tracks one goods id with two separate int states, one for the list page and one for the detail
 * page. The constructor sets all three values, and the setters can change each one alone.
 */
package com.dranevo.taxi.model;

public class GoodsBean {
    private String gid;
    /**
     * Both 0 initializers are always overwritten, since the only constructor assigns these fields.
     */
    private int listStatus = 0; // 列表页面的状态
    private int detailStatus = 0; // 详情页面的状态

    public GoodsBean(String gid, int listStatus, int detailStatus){
        this.gid = gid;
        this.listStatus = listStatus;
        this.detailStatus = detailStatus;
    }

    public int getDetailStatus() {
        return detailStatus;
    }

    public String getGid() {
        return gid;
    }

    public int getListStatus() {
        return listStatus;
    }

    public void setDetailStatus(int detailStatus) {
        this.detailStatus = detailStatus;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setListStatus(int listStatus) {
        this.listStatus = listStatus;
    }
}
