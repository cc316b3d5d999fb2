// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.core.PoiInfo (SDK not served): a place,
// as the code fills it and reads it back.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String uid;
    public String name;
    public String address;
    public String province;
    public String city;
    public String area;
    public String direction;
    public String tag;
    public LatLng location;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getDirection() {
        return direction;
    }

    public String getTag() {
        return tag;
    }

    public LatLng getLocation() {
        return location;
    }
}
