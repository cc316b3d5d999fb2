/*
 * Login request holding phone, OS type, OS version, IMEI and verification code as public fields.
 * The public fields can be set directly or through the accessors.
 */
package com.dranevo.api.sdk.model.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class LoginBuild extends BaseRequest {
  /**
   * 电话号码(非空)
   */
  public String phone;
  /**
   * 系统类型(非空, 1：Android ,
   * 2：ios)
   */
  public int type;
  /**
   * 系统版本号(非空)
   */
  public String version;

  /**
   * 手机的IMEI号(非空)
   */
  public String imei;

  /**
   * 验证码(非空)
   */
  public String vcode;

  public LoginBuild(Context context) {
    super(context);
  }

  public String getImei() {
    return imei;
  }

  /**
   * Returns the phone field; there is no separate name field.
   */
  public String getName() {
    return phone;
  }

  public void setImei(String imei) {
    this.imei = imei;
  }

  /**
   * Writes the phone field, so setName("x") then getName() returns "x", and the phone field holds
   * the same value.
   */
  public void setName(String phone) {
    this.phone = phone;
  }
}
