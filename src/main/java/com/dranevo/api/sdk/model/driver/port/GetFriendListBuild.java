/*
 * Paged request for a driver's friend list: driver ID, a starting position, the dorection value
 * and a page size.
 */
package com.dranevo.api.sdk.model.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class GetFriendListBuild extends BaseRequest {
    public GetFriendListBuild(Context mContex) {
        super(mContex);
    }

    /**
     * driver_id : id001
     * pos : 0
     * dorection : 1
     * count : 20
     */

    public String driver_id;
    /**
     * These three ints default to 0 when not set; the sample uses pos 0 and count 20.
     */
    public int pos;
    public int dorection;
    public int count;
}
