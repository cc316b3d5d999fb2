/*
 * Face-match request that refers to the image by URL instead of embedding it, along with a
 * schedule id. Both Strings stay null until set, and BaseRequest supplies the rest.
 */
package com.lh.baseutil.entity.bean.face;

import com.lh.baseutil.entity.BaseRequest;

/**
 * 描述：校验请求
 */
public class FaceMatchRequest extends BaseRequest {
    private String image_url;
    private String schedule_id;

    public String getImage_url() {
        return image_url;
    }

    public String getSchedule_id() {
        return schedule_id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setSchedule_id(String schedule_id) {
        this.schedule_id = schedule_id;
    }
}
