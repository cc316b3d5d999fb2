/*
 * Extends BaseRequest with a start adcode string and an int type, filled through setters or the
 * one-argument constructor.
 */
package com.lh.baseutil.entity.request.address;

import com.lh.baseutil.entity.BaseRequest;

public class  CityRequest extends BaseRequest {
    /**
     * type  1 :  2:返回新疆单独下司
     * start_adcode
     */

    private String start_adcode;
    private int type;

    public String getStart_adcode() {
        return start_adcode;
    }

    public int getType() {
        return type;
    }

    public void setStart_adcode(String start_adcode) {
        this.start_adcode = start_adcode;
    }

    public void setType(int type) {
        this.type = type;
    }

    public CityRequest() {

    }
    /**
     * Sets only the adcode; type stays 0 until setType is called.
     */
    public CityRequest(String start_adcode) {
        this.start_adcode = start_adcode;
    }

}
