/*
 * Holds one banner entry: a creation time, a jump address, a poster image address, a sort value
 * and an identifier, each reached through a plain getter and setter with no checks or conversion.
 */
package com.lh.baseutil.entity;

public class BannerBean {

    private String createTime;

/**
 * 跳转地址
 */

    private String jumpUrl;

/**
 * 图片地址
 */

    private String posterUrl;

/**
 * 排序
 */

    private int sort;

    private String uid;



    public String getCreateTime() {
        return createTime;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    /**
     * Returns 0 when the sort value was never set, because an int field defaults to zero.
     */
    public int getSort() {
        return sort;
    }

    public String getUid() {
        return uid;
    }


    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }


}
