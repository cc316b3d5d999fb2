/*
 * Coordinate model that keeps each coordinate twice: as a string under the Gson name lat or lng,
 * and as a double under templat or templng. getLat and getLng parse the string, copy the result
 * into the double and return it; setLat and setLng write both forms. setLatX and setLngX change
 * only the string, so the double stays stale until a getter, toString or Clone runs. The no-arg
 * and Context constructors sync the doubles from strings that are still null, so both read as 0.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;
import android.text.TextUtils;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.google.gson.annotations.SerializedName;

public class GpsInfo extends BaseRequest implements Cloneable {

    @SerializedName("lat")
    private String latX;
    @SerializedName("lng")
    private String lngX;
    @SerializedName("templng")
    public double lng;
    @SerializedName("templat")
    public double lat;

    public GpsInfo() {
        this.lat = getLat();
        this.lng = getLng();
    }

    public GpsInfo Clone() {
        GpsInfo cloneOb = null;
        try {
            // If super.clone fails, null is returned. If parsing fails after the copy is made, the
            // exception is swallowed and the shallow copy is returned with its doubles left as
            // copied.
            cloneOb = (GpsInfo) super.clone();
            cloneOb.lat = cloneOb.getLat();
            cloneOb.lng = cloneOb.getLng();
        } catch (Exception e) {
        }
        return cloneOb;
    }

    public double getLat() {
        // 同时刷新数值字段
        if (!TextUtils.isEmpty(latX)) {
            // Example: latX "31.2" sets lat to 31.2 and returns it. A non-numeric string throws
            // NumberFormatException here, and a null or empty string returns 0 without changing
            // lat.
            Double d = Double.valueOf(latX);
            lat = d;
			return Double.valueOf(latX);
        }
        return 0;
    }

    public String getLatX() {
        return latX;
    }

    public double getLng() {
        if (!TextUtils.isEmpty(lngX)) {
            Double d = Double.valueOf(lngX);
            lng = d;
			return Double.valueOf(lngX);
        }
        return 0;
    }

    public String getLngX() {
        return lngX;
    }


    public void setLat(double temp) {
        lat = temp;
        // String concatenation uses Double.toString, so 0.0001 becomes "1.0E-4"; getLat parses
        // that back to the same value.
        this.latX = "" + temp;
    }

    public void setLatX(String lat) {
        this.latX = lat;
    }

    public void setLng(double temp) {
        lng = temp;
        this.lngX = "" + temp;
    }

    public void setLngX(String lng) {
        this.lngX = lng;
    }

    @Override
    public String toString() {
        lat = getLat();
        lng = getLng();
        return "GpsInfo{" +
                "latX='" + latX + '\'' +
                ", lngX='" + lngX + '\'' +
                ", lng=" + lng +
                ", lat=" + lat +
                '}';
    }

    public GpsInfo(double temp_lat, double temp_lng) {
        this.lat = temp_lat;
        this.lng = temp_lng;
        this.latX = "" + temp_lat;
        this.lngX = "" + temp_lng;
    }

    public GpsInfo(Context context) {
        super(context);
        this.lat = getLat();
        this.lng = getLng();
    }
}
