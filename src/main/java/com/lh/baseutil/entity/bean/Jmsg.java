/*
 * Response envelope for message commands. It holds a command type, a result code, offline message
 * data and per-message fields such as sender, receiver and time, plus a list of individual
 * messages. Each scalar field is public and also has a getter and setter, so it can be set
 * directly or through accessors.
 */
package com.lh.baseutil.entity.bean;

import java.util.List;

/**
 * 极光返回消息实体
 */
public class Jmsg {
    public int getCmd() {
        return cmd;
    }

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getExpire() {
        return expire;
    }

    public String getFrom() {
        return from;
    }

    public String getId() {
        return id;
    }

    public String getMaxid() {
        return maxid;
    }

    public int getResult() {
        return result;
    }

    public String getSn() {
        return sn;
    }

    public String getTime() {
        return time;
    }

    public String getTo() {
        return to;
    }

    public int getType() {
        return type;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaxid(String maxid) {
        this.maxid = maxid;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setType(int type) {
        this.type = type;
    }

    /*CMD：表示命令类型，2:获取离线消息、5:查询其他用户是否在线*/
    public int cmd;
    /*0:获取成功、101:用户不存在、917:今天已超过获取消息数量限制*/
    public int code;
    /*离线消息，cmd为2的时候1.1节返回，多条离线消息用“,”隔开*/
    public String data;
    /**
     * Expiry is kept as text, like time, so any numeric comparison needs parsing by the caller.
     */
    public String expire;
    public String from;
    public String id;
    /*表示最大偏移消息ID*/
    public String maxid;
    public int result;
    public String sn;
    public String time;
    public String to;
    public int type;

    /**
     * Unlike the other fields, this list has no getter or setter, so it is read and written only
     * through the public field.
     */
    public List<Msg> msgs;
}
