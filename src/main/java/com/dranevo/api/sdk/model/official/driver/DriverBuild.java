/*
 * Minimal request carrying only a driver ID beside what BaseRequest supplies.
 */
package com.dranevo.api.sdk.model.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class DriverBuild extends BaseRequest {
  /** 司机 Id */
  public String driver_id;

  public DriverBuild(Context context) {
    super(context);
  }
}
