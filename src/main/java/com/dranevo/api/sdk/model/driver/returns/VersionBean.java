/*
 * Holds one version entry: a version string and its publish_time, also a string, with no parsing
 * or ordering done here.
 */
package com.dranevo.api.sdk.model.driver.returns;

public class VersionBean {

    private String publish_time;
    private String version;

    public String getPublish_time() {
        return publish_time;
    }

    public String getVersion() {
        return version;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
