package com.lh.baseutil.entity.request.auth;

import com.lh.baseutil.entity.BaseRequest;

/**
 * Asks for text recognition of an uploaded document picture of the given type.
 */
public class DriverOcrRequest extends BaseRequest {
    private String image_url;
    private String image_type;

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getImage_type() {
        return image_type;
    }

    public void setImage_type(String image_type) {
        this.image_type = image_type;
    }
}
