package com.lh.baseutil.entity.bean.ad;

/**
 * Hotel offer shown beside orders and in the personal centre: the page it opens and the number of
 * offers.
 */
public class YiLongBean {
    private String url;
    private String num;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
