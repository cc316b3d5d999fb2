/*
 * Extends BaseRequest with a single int biz_type that stays 0 until set.
 */
package com.lh.baseutil.entity.request.auth;

import com.lh.baseutil.entity.BaseRequest;

public class getAuditDetailRequest extends BaseRequest {
    private int biz_type;

    public int getBiz_type() {
        return biz_type;
    }

    public void setBiz_type(int biz_type) {
        this.biz_type = biz_type;
    }
}
