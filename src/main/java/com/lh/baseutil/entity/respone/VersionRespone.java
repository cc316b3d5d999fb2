/*
 * Holder for a version check result: a description, a download URL, a version string and two int
 * flags, force_update and latest.
 */
package com.lh.baseutil.entity.respone;

public class VersionRespone {
    private String description;
    private String download_url;
    private int force_update;

    /**
     * isUpdata compares this value with 1. The default of 0, or any value other than 1, makes
     * isUpdata false.
     */
    private int latest;
    private String version;

    public String getDescription() {
        return description;
    }

    public String getDownload_url() {
        return download_url;
    }

    public int getForce_update() {
        return force_update;
    }

    public int getLatest() {
        return latest;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Returns true only when latest equals 1. force_update plays no part here, so a caller that
     * must handle forced updates has to read getForce_update separately.
     */
    public boolean isUpdata(){
        return latest==1;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public void setForce_update(int force_update) {
        this.force_update = force_update;
    }

    public void setLatest(int latest) {
        this.latest = latest;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
