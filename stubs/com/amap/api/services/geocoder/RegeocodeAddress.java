// Stand-in for the AMap search SDK's com.amap.api.services.geocoder.RegeocodeAddress (SDK not
// served): the address found for a point.
package com.amap.api.services.geocoder;

import java.util.ArrayList;
import java.util.List;

public class RegeocodeAddress {
    private String formatAddress, province, city, district, adCode;
    private final List<Object> pois = new ArrayList<>();

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    public List<Object> getPois() {
        return pois;
    }
}
