/*
 * Pairs a Baidu map PoiInfo with an ad_code string, an int dataType and an isFix flag. All fields
 * are public, and ad_code has no accessor, so it is reached only as a field.
 */
package com.dranevo.taxi.model;

import com.baidu.mapapi.search.core.PoiInfo;

public class AddressPoiInfo {
    public PoiInfo poiInfo;
    public String ad_code;
    public int dataType;
    public boolean isFix;

    public int getDataType() {
        return dataType;
    }

    public PoiInfo getPoiInfo() {
        return poiInfo;
    }

    public boolean isFix() {
        return isFix;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setFix(boolean fix) {
        isFix = fix;
    }

    public void setPoiInfo(PoiInfo poiInfo) {
        this.poiInfo = poiInfo;
    }
}
