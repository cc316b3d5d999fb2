/*
 * Checks device location settings and rejects coordinate pairs that are clearly unusable.
 */
package com.lh.baseutil.utils;

import android.content.Context;
import android.location.LocationManager;

public class LocationUtil {

    public static boolean isOpenGPS(Context context) {
        boolean gps = false;
        boolean network = false;

        // Returns true only when both the GPS and network providers are enabled; a missing
        // LocationManager gives false.
        LocationManager locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        } else {
            gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (!gps) {
                return false;
            }
            network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (!gps || !network) {
                return false;
            } else {
                return true;
            }
        }

    }

    public static boolean isPointInvalid(double latitude, double longitude) {
        // Non-positive values count as invalid, so any southern or western point is rejected, and
        // so are values within 0.5 of zero. For example, (31.2, 121.5) passes while (-33.9, 151.2)
        // and (0.3, 121.5) fail.
        return latitude <= 0
                || longitude <= 0
                || Math.abs(latitude) < 0.5
                || Math.abs(longitude) < 0.5
                || latitude == Double.MIN_VALUE
                || longitude == Double.MIN_VALUE;
    }


}
