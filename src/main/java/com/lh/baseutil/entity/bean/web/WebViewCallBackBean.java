/*
 * Callback payload for web pages: a flag string and a code that stays 200 unless another value is
 * passed in.
 */
package com.lh.baseutil.entity.bean.web;

/**
 * web 回调参数
 */
public class WebViewCallBackBean {
    public String flag; // 标识
    public int code = 200;

    public WebViewCallBackBean() {}

    public WebViewCallBackBean(String flag,int code) {
        this.flag = flag;
        this.code = code;
    }
}
