// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocationClient (SDK not served;
// device location): hands on to android.location.LocationManager. startLocation() delivers the
// freshest last-known GPS/network fix at once, then asks both providers for updates at the option's
// interval and delivers each fix (converted WGS-84 -> GCJ-02) to the listener on the main thread; a
// once-only option stops after the first fix. Without permission or providers it reports an error
// code through the same listener. A run can set the location through Robolectric's
// ShadowLocationManager.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Passes location work to the platform LocationManager. startLocation posts the newest last-known
 * GPS or network fix, then forwards each platform update, converted to GCJ-02, to the listener on
 * the main thread. stopLocation drops pending posts and the update requests, and a once-only
 * option stops the client before the first delivery reaches the listener. Unlike the AMap SDK, the
 * API key is stored but never checked, the location mode is ignored (every present GPS or network
 * provider is asked), and no AMap network positioning or reverse geocoding takes place.
 */
public class AMapLocationClient {
    private static String apiKey;
    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final LocationListener platformListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(new AMapLocation(location));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) throws Exception {
        if (context == null) throw new IllegalArgumentException("context is null");
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static void setApiKey(String key) {
        apiKey = key;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option == null ? new AMapLocationClientOption() : option;
        if (started) {
            stopLocation();
            startLocation();
        }
    }

    public boolean isStarted() {
        return started;
    }

    public void startLocation() {
        if (started) return;
        started = true;
        try {
            Location last = null;
            boolean anyProvider = false;
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (locationManager == null || !locationManager.getAllProviders().contains(provider)) continue;
                anyProvider = true;
                Location l = locationManager.getLastKnownLocation(provider);
                if (l != null && (last == null || l.getTime() > last.getTime())) last = l;
                locationManager.requestLocationUpdates(provider, option.getInterval(), 0f, platformListener, Looper.getMainLooper());
            }
            if (last != null) {
                final AMapLocation first = new AMapLocation(last);
                handler.post(() -> deliver(first));
            } else if (!anyProvider) {
                reportError(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "no location provider");
            }
        } catch (SecurityException e) {
            reportError(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "location permission missing");
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacksAndMessages(null);
        if (locationManager != null) locationManager.removeUpdates(platformListener);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void reportError(int code, String info) {
        final AMapLocation error = new AMapLocation(code, info);
        handler.post(() -> deliver(error));
    }

    private void deliver(AMapLocation location) {
        if (!started && location.getErrorCode() == 0) return;
        if (option.isOnceLocation()) stopLocation();
        if (listener != null) listener.onLocationChanged(location);
    }

    // WGS-84 -> GCJ-02 (the published offset formula; points outside China are left unchanged).
    static double[] wgs84ToGcj02(double lat, double lng) {
        if (lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271) return new double[]{lat, lng};
        double a = 6378245.0, ee = 0.00669342162296594323;
        double x = lng - 105.0, y = lat - 35.0;
        double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
                + (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        double dLng = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
                + (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        double radLat = lat / 180.0 * Math.PI;
        double magic = 1 - ee * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * Math.PI);
        dLng = (dLng * 180.0) / (a / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{lat + dLat, lng + dLng};
    }
}
