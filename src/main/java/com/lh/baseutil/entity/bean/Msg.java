package com.lh.baseutil.entity.bean;

/**
 * One message with public string fields; only type is an int.
 */
public class Msg {
    /*发送者的id*/
    public String from;
    /*消息ID*/
    public String id;
    /*CMD消息标识*/
    public String sn;
    /*服务器发消息时候的时间截*/
    public String time;
    /*消息的接受者id*/
    public String to;
    public int type;
    /*过期时间，单位毫秒,0表示永不过期*/
    public String expire;
    /* msg body json*/
    public String data;
}
