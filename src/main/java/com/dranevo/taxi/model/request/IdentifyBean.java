/*
 * Request with one public type field that starts at -1 until the caller assigns it.
 */
package com.dranevo.taxi.model.request;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class IdentifyBean  extends BaseRequest {
    public int type = -1;

    public IdentifyBean(Context context) {
        super(context);
    }
}
