// Stand-in for the Baidu location SDK's com.baidu.location.BDLocation (SDK not served): one fix from
// the device's LocationManager in the coordinate type the option asks for, or an error type when
// none could be had. Address fields stay empty: no geocoding service stands behind them. Speed is in
// km/h.
package com.baidu.location;

import android.location.Location;
import android.location.LocationManager;

/**
 * A fix takes only two types: a GPS-provider fix is TypeGpsLocation and any other provider, fused
 * or passive included, counts as TypeNetWorkLocation, while TypeServerError is never set; the type
 * description is the provider name or the stub's own error text, not the SDK's description
 * message.
 */
public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private double latitude, longitude, altitude;
    private float speed, direction, radius;
    private boolean hasSpeed, hasAltitude;
    private int locType;
    private String locTypeDescription;
    private long time;
    private String country, province, city, district, street, adCode, addrStr, locationDescribe;

    public BDLocation() {
    }

    BDLocation(Location source, double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        altitude = source.getAltitude();
        hasAltitude = source.hasAltitude();
        speed = source.getSpeed() * 3.6f;
        hasSpeed = source.hasSpeed();
        direction = source.getBearing();
        radius = source.getAccuracy();
        time = source.getTime();
        locType = LocationManager.GPS_PROVIDER.equals(source.getProvider()) ? TypeGpsLocation : TypeNetWorkLocation;
        locTypeDescription = source.getProvider();
    }

    BDLocation(int locType, String description) {
        this.locType = locType;
        this.locTypeDescription = description;
        this.time = System.currentTimeMillis();
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public boolean hasAltitude() {
        return hasAltitude;
    }

    public float getSpeed() {
        return speed;
    }

    public boolean hasSpeed() {
        return hasSpeed;
    }

    public float getDirection() {
        return direction;
    }

    public float getRadius() {
        return radius;
    }

    public long getTimeMillis() {
        return time;
    }

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public String getLocTypeDescription() {
        return locTypeDescription;
    }

    public String getLocationDescribe() {
        return locationDescribe;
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

    public String getAddrStr() {
        return addrStr;
    }
}
