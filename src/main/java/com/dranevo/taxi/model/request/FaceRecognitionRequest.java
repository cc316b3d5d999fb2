package com.dranevo.taxi.model.request;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class FaceRecognitionRequest extends BaseRequest {
    /**
     * 人脸识别图片
     */
    public String image_url;
    /**
     * Private, while image_url is public; both fields also have a getter and a setter.
     */
    private String imei;

    public FaceRecognitionRequest(Context mContext) {
        super(mContext);
    }

    public String getImage_url() {
        return image_url;
    }

    public String getImei() {
        return imei;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
