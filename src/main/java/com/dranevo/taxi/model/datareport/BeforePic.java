package com.dranevo.taxi.model.datareport;

import java.io.Serializable;

public class BeforePic implements Serializable, Cloneable {
    private String url;// 图片Url
    private int sn;// 图片序号
    private String key;// 图片key

    public String getKey() {
        return key;
    }

    public int getSn() {
        return sn;
    }

    public String getUrl() {
        return url;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSn(int sn) {
        this.sn = sn;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Field-by-field copy; every field is a String or an int, so the copy shares nothing mutable
     * with the source and can be edited independently.
     */
    @Override
    public BeforePic clone() {
        try {
            return (BeforePic) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }
}
