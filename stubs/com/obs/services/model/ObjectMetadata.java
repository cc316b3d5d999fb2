/*
 * Stand-in for Huawei OBS object metadata: the content type sent with an object.
 */
package com.obs.services.model;

public class ObjectMetadata {
    private String contentType;

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentType() {
        return contentType;
    }
}
