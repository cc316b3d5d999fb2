package com.lh.baseutil.entity.request.address;

import com.lh.baseutil.entity.BaseRequest;

/**
 * Names a common line, e.g. the one to delete.
 */
public class CommonLineRequest extends BaseRequest {
    private int line_id;

    public CommonLineRequest(int line_id) {
        this.line_id = line_id;
    }

    public int getLine_id() {
        return line_id;
    }

    public void setLine_id(int line_id) {
        this.line_id = line_id;
    }
}
