package com.dranevo.taxi.model;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

/**
 * params holds the body of type T; domain and params are set directly.
 */
public class AgentRequest<T> extends BaseRequest{

    public AgentRequest(Context context) {
        super(context);
    }
    public String domain;
    public T params;
}
