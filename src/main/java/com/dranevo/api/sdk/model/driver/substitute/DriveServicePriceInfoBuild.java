/*
 * Carries the line ID and order type for a price lookup; type is 0 (long order) when left unset.
 */
package com.dranevo.api.sdk.model.driver.substitute;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

/**
 * 获取线路价格的输入模型
 */
public class DriveServicePriceInfoBuild extends BaseRequest {
    //线路ID
    public String line_id;

    //代驾类型 0=长单,1=顺风单
    public int type;

    public DriveServicePriceInfoBuild(Context context) {
        super(context);
    }
}
