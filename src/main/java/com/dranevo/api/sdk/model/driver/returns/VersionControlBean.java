/*
 * Reply holder with count, message, status, a list of VersionBean entries and an isRefresh flag.
 * The flag's accessors are isRefresh and setRefresh, so JavaBeans naming exposes it as a property
 * called refresh.
 */
package com.dranevo.api.sdk.model.driver.returns;

import java.util.List;

public class VersionControlBean {

    /**
     * Starts false and changes only through setRefresh.
     */
    private boolean isRefresh;
    private int count;
    private String message;
    private int status;
    private List<VersionBean> infos;

    public int getCount() {
        return count;
    }

    public List<VersionBean> getInfos() {
        return infos;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setInfos(List<VersionBean> infos) {
        this.infos = infos;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
