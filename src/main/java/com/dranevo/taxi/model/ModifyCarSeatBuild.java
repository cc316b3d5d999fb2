/*
 * A BaseRequest carrying a line id and a new max_user value for that line.
 */
package com.dranevo.taxi.model;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class ModifyCarSeatBuild extends BaseRequest{
    public String line_id;
    public int max_user;

    public ModifyCarSeatBuild(Context context) {
        super(context);
    }
}
