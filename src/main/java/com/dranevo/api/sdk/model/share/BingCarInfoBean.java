/*
 * Request fields that link a plate number, a driver name, a device IMEI and its login password to
 * a user phone, plus unionid, openid and wxname.
 */
package com.dranevo.api.sdk.model.share;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class BingCarInfoBean extends BaseRequest {

    /**
     * 车牌号
     */
    public String carno;
    /**
     * 司机姓名
     */
    public String name;
    /**
     * 设备imei号
     */
    public String imei;
    /**
     * 设备登录密码
     */
    public String passwd;

    /**
     * 用户手机号
     */
    public String phone;

    public BingCarInfoBean(Context context) {
        super(context);
    }

    /**
     * These three have no accessors and are read and written directly as public fields.
     */
    public String unionid;
    public String openid;
    public String wxname;
}
