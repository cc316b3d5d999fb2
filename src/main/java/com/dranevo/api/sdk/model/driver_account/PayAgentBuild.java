/*
 * Request wrapping a domain string and an untyped params object; both stay null until set.
 */
package com.dranevo.api.sdk.model.driver_account;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class PayAgentBuild extends BaseRequest {
    public String domain;
    public Object params;
    public PayAgentBuild(Context context) {
        super(context);
    }
}
