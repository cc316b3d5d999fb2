/*
 * Holds one message record entirely as strings: the uid, type, title, content, time, ID and a
 * parameter string. Nothing here parses any field, so the type and time stay as plain text.
 */
package com.lh.baseutil.entity.respone.msg;

public class MessageBean {

    private String uid;
    private String msg_type;
    private String msg_content;
    private String msg_time;
    private String msg_title;
    private String msg_id;
    /**
     * Kept as raw JSON text. Callers must parse it into MsgParam themselves, because this class
     * never converts it and has no typed getter for it.
     */
    private String msg_params;//JSON形式的消息参数，对应MsgParam

    public String getMsg_content() {
        return msg_content;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public String getMsg_params() {
        return msg_params;
    }

    public String getMsg_time() {
        return msg_time;
    }

    public String getMsg_title() {
        return msg_title;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public String getUid() {
        return uid;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public void setMsg_params(String msg_params) {
        this.msg_params = msg_params;
    }

    public void setMsg_time(String msg_time) {
        this.msg_time = msg_time;
    }

    public void setMsg_title(String msg_title) {
        this.msg_title = msg_title;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
