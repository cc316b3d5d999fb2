package com.dranevo.taxi.model;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

/**
 * params is an untyped Object; domain and params are set directly.
 */
public class AgentRequest extends BaseRequest{

    public AgentRequest(Context context) {
        super(context);
    }
    public String domain;
    public Object params;
}
