/*
 * Wraps one message-poll reply: a command string, a maxid string, a result string and the list of
 * Msgs entries it delivered.
 */
package com.dranevo.api.sdk.model.passanger.Return.Jmsg;

import java.util.List;

public class Jmsg {

    public String cmd;
    public String maxid;
    public List<Msgs> msgs;
    public String result;

    public String getCmd() {
        return cmd;
    }

    /**
     * Together with setList below, this reads and writes the msgs field, so the property is named
     * list while the field is named msgs.
     */
    public List<Msgs> getList() {
        return msgs;
    }

    public String getMaxid() {
        return maxid;
    }

    public String getResult() {
        return result;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setList(List<Msgs> msgs) {
        this.msgs = msgs;
    }

    public void setMaxid(String maxid) {
        this.maxid = maxid;
    }

    public void setResult(String result) {
        this.result = result;
    }

}
