/*
 * Request for a verification code, carrying the target phone and three type selectors on a
 * Context-built BaseRequest.
 */
package com.dranevo.api.sdk.model.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class CommCodeBuild extends BaseRequest {
    public CommCodeBuild(Context mContex) {
        super(mContex);
    }

    /**
     * code_type : 2
     * type : 0
     * vtype : 0
     */

    public String code_type;
    /**
     * type is an int while code_type and vtype are strings, so each is set with a different kind
     * of value.
     */
    public int type;
    public String phone;
    public String vtype;
}
