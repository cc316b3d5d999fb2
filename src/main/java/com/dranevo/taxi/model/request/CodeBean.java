package com.dranevo.taxi.model.request;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class CodeBean extends BaseRequest {
    /**
     * Has no default of its own, so it stays 0 until setCode_type is called.
     */
    private int code_type;
    private String phone;
    private int type;// 默认为1

    public CodeBean(Context mContext) {
        super(mContext);
        // Starts at 1 instead of the int default 0; setType can still overwrite it.
        type = 1;
    }

    public int getCode_type() {
        return code_type;
    }

    public String getPhone() {
        return phone;
    }

    public int getType() {
        return type;
    }

    public void setCode_type(int code_type) {
        this.code_type = code_type;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(int type) {
        this.type = type;
    }
}
