package com.dranevo.api.sdk.model.comm.returns;

/**
 * Area name, current-area flag (false by default) and string coordinates.
 */
public class Area {
    public String area_name;
    public boolean curArea = false;
    //纬度
    public String lat;
    //经度
    public String lng;
}
