// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocation (SDK not served): one fix
// from the device's LocationManager in GCJ-02 coordinates, or an error (code and text) when none
// could be had. Address fields stay empty: no geocoding service stands behind them.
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
