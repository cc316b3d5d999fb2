package com.dranevo.taxi.model.request;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

/** Body of the verification-code check; uid and token come from BaseRequest. */
public class CheckCodeBean extends BaseRequest {
    private String phone;
    private String code;

    public CheckCodeBean(Context context) {
        super(context);
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
