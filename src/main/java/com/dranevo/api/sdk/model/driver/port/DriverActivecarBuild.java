/*
 * Request to put a car into active service, sent with a line ID, passenger capacity, two GpsInfo
 * positions, a location name and area indicators.
 */
package com.dranevo.api.sdk.model.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.driver.GpsInfo;

public class DriverActivecarBuild extends BaseRequest {
    public DriverActivecarBuild(Context mContex) {
        super(mContex);
    }

    /**
     * line_id : 97f269800c684690981e8a58f100120a
     * max_user : 4
     * cur_location : {"lat":"30.233","lng":"120.222"}
     * location_name : 
     * location : {"lat":"30.233","lng":"120.222"}
     * prevention_id : YYY987
     */

    public String line_id;
    /**
     * max_user is a string even though the sample shows a number.
     */
    public String max_user;
    public GpsInfo cur_location;
    public String location_name;
    /**
     * is_area and is_incity are absent from the sample and stay 0 unless set, while cur_location
     * and location start as null.
     */
    public int is_area;
    public int is_incity;
    public GpsInfo location;
    public String prevention_id;

}
