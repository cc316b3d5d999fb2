/*
 * Carries a face-verification request that sends the image itself as Base64 text, plus a schedule
 * id, the skey value and the device id value, on top of what BaseRequest holds. Each field is a
 * plain String that stays null until its setter is called.
 */
package com.lh.baseutil.entity.bean.face;

import com.lh.baseutil.entity.BaseRequest;

/**
 * 描述：百度人脸识别 校验请求
 */
public class BaiduFaceMatchRequest extends BaseRequest {
    private String data;//Base64编码后的图像数据
    private String schedule_id;
    private String skey;
    private String x_device_id;//X-Device-ID，设备唯一标识

    public String getData() {
        return data;
    }

    public String getSchedule_id() {
        return schedule_id;
    }

    public String getSkey() {
        return skey;
    }

    public String getX_device_id() {
        return x_device_id;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setSchedule_id(String schedule_id) {
        this.schedule_id = schedule_id;
    }

    public void setSkey(String skey) {
        this.skey = skey;
    }

    public void setX_device_id(String x_device_id) {
        this.x_device_id = x_device_id;
    }
}
