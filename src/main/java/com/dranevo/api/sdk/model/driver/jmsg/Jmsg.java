/*
 * Holds one message envelope as public fields, each also reachable through a getter and setter
 * except msgs, a list of Msg values that is read and written only directly. Numeric fields code,
 * cmd, result and type are ints that default to 0 when unset. Ids, times and the data payload are
 * kept as strings with no parsing here.
 */
package com.dranevo.api.sdk.model.driver.jmsg;

import com.dranevo.api.sdk.model.driver.notify.Msg;

import java.util.List;

public class Jmsg {
    public int code;
    public int cmd;
    /**
     * data is a plain string; any structured content inside it must be decoded by the caller.
     */
    public String data;
    public String expire;
    public String from;
    public String id;
    public String maxid;
    public String sn;
    public String time;
    public String to;
    public int result;
    public int type;

    /**
     * msgs starts null, not empty, until something assigns it.
     */
    public List<Msg> msgs;

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMaxid() {
        return maxid;
    }

    public void setMaxid(String maxid) {
        this.maxid = maxid;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
