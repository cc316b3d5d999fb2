// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocation (SDK not served): one fix
// from the device's LocationManager in GCJ-02 coordinates, or an error (code and text) when none
// could be had. The address fields come from the stand-in's own small city table (the cities the
// tests use): the nearest city centre within 80 km gives province, city, city adcode and the
// centre's landmark as the POI; farther away they stay empty.
package com.amap.api.location;

import android.location.Location;
import android.location.LocationManager;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    public static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 13;
    public static final int LOCATION_TYPE_GPS = 1;
    public static final int LOCATION_TYPE_SAME_REQ = 2;
    public static final int LOCATION_TYPE_WIFI = 5;
    public static final int LOCATION_TYPE_CELL = 6;

    private int errorCode;
    private String errorInfo = "success";
    private int locationType;
    private String country, province, city, district, street, adCode, address, poiName;

    /** adcode, province, city, centre latitude and longitude (GCJ-02), landmark at the centre. */
    private static final Object[][] CITIES = {
            {"110100", "北京市", "北京市", 39.9042, 116.4074, "天安门"},
            {"120100", "天津市", "天津市", 39.1255, 117.1901, "天津站"},
            {"440100", "广东省", "广州市", 23.1291, 113.2644, "广州站"},
            {"440300", "广东省", "深圳市", 22.5431, 114.0579, "市民中心"},
            {"500100", "重庆市", "重庆市", 29.5630, 106.5516, "解放碑"},
            {"510100", "四川省", "成都市", 30.6570, 104.0660, "天府广场"},
    };

    public AMapLocation(String provider) {
        super(provider);
    }

    /** A fix made from a platform location (WGS-84), converted to GCJ-02. */
    AMapLocation(Location source) {
        super(source);
        double[] gcj = AMapLocationClient.wgs84ToGcj02(source.getLatitude(), source.getLongitude());
        setLatitude(gcj[0]);
        setLongitude(gcj[1]);
        locationType = LocationManager.GPS_PROVIDER.equals(source.getProvider()) ? LOCATION_TYPE_GPS : LOCATION_TYPE_CELL;
        Object[] nearest = null;
        float best = 80_000;
        float[] metres = new float[1];
        for (Object[] c : CITIES) {
            Location.distanceBetween(gcj[0], gcj[1], (Double) c[3], (Double) c[4], metres);
            if (metres[0] < best) {
                best = metres[0];
                nearest = c;
            }
        }
        if (nearest != null) {
            country = "中国";
            adCode = (String) nearest[0];
            province = (String) nearest[1];
            city = (String) nearest[2];
            poiName = (String) nearest[5];
            address = (province.equals(city) ? city : province + city) + poiName;
        }
    }

    /** An error report: no usable fix. */
    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        setTime(System.currentTimeMillis());
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public int getLocationType() {
        return locationType;
    }

    public String getCountry() {
        return country;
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

    public String getStreet() {
        return street;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAddress() {
        return address;
    }

    public String getPoiName() {
        return poiName;
    }
}
