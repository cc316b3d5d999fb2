/*
 * A BaseRequest carrying phone, code_type and a type field that defaults to 1.
 */
package com.dranevo.taxi.model;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class CodeBuild extends BaseRequest{

    public CodeBuild(Context context) {
        super(context);
    }

    public int type = 1;
    public String phone;
    public String code_type;



}
