package com.dranevo.taxi.fastbus.entity;

/** A phone type the driver can pick (type code and its text). */
public class PhoneTypeBean {
    private int type;
    private String content;

    public PhoneTypeBean() {
    }

    public PhoneTypeBean(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
