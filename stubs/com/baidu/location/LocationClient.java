// Stand-in for the Baidu location SDK's com.baidu.location.LocationClient (SDK not served; device
// location): hands on to android.location.LocationManager. start() delivers the freshest
// last-known GPS/network fix at once, then asks both providers for updates every scan span and
// delivers each fix, converted from WGS-84 to the option's coordinate type (bd09ll or gcj02), to
// the registered listeners on the main thread; a span under 1000 ms delivers one fix only. Without
// permission or providers it reports TypeCriteriaException through the same listeners. A run can set
// the location through Robolectric's ShadowLocationManager.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * The GPS switch and the location mode are never read: each platform provider that exists is
 * asked, where the SDK leaves GPS off unless setOpenGps(true) is given and keeps GPS out in
 * Battery_Saving mode. Without the privacy consent the constructor throws an unchecked
 * IllegalStateException, while the SDK's constructor declares a checked Exception.
 */
public class LocationClient {
    private static boolean agreePrivacy;
    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private Location lastFix;
    private boolean started;

    private final LocationListener platformListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            lastFix = location;
            deliver(toBDLocation(location));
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

    public LocationClient(Context context) {
        if (!agreePrivacy) throw new IllegalStateException("privacy agreement not accepted");
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) return;
        started = true;
        try {
            boolean anyProvider = false;
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (locationManager == null || !locationManager.getAllProviders().contains(provider)) continue;
                anyProvider = true;
                Location l = locationManager.getLastKnownLocation(provider);
                if (l != null && (lastFix == null || l.getTime() > lastFix.getTime())) lastFix = l;
                if (option.getScanSpan() >= 1000) {
                    locationManager.requestLocationUpdates(provider, option.getScanSpan(), 0f, platformListener, Looper.getMainLooper());
                } else {
                    locationManager.requestSingleUpdate(provider, platformListener, Looper.getMainLooper());
                }
            }
            if (lastFix != null) {
                final BDLocation first = toBDLocation(lastFix);
                handler.post(() -> deliver(first));
            } else if (!anyProvider) {
                reportError("no location provider");
            }
        } catch (SecurityException e) {
            reportError("location permission missing");
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
        if (locationManager != null) locationManager.removeUpdates(platformListener);
    }

    public void restart() {
        stop();
        start();
    }

    /** Asks for one fix now: the last one known is delivered again. */
    public int requestLocation() {
        if (!started) return 6;
        if (lastFix != null) {
            final BDLocation again = toBDLocation(lastFix);
            handler.post(() -> deliver(again));
        }
        return 0;
    }

    private void reportError(String description) {
        final BDLocation error = new BDLocation(BDLocation.TypeCriteriaException, description);
        handler.post(() -> deliver(error));
    }

    private void deliver(BDLocation location) {
        if (!started) return;
        if (option.getScanSpan() < 1000) stop();
        for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
    }

    private BDLocation toBDLocation(Location fix) {
        LatLng p = new LatLng(fix.getLatitude(), fix.getLongitude());
        String type = option.getCoorType() == null ? "" : option.getCoorType().toLowerCase();
        if (type.equals("bd09ll")) {
            p = new CoordinateConverter().from(CoordinateConverter.CoordType.GPS).coord(p).convert();
        } else if (type.equals("gcj02")) {
            LatLng bd = new CoordinateConverter().from(CoordinateConverter.CoordType.GPS).coord(p).convert();
            p = new CoordinateConverter().from(CoordinateConverter.CoordType.BD09LL).coord(bd).convert();
        }
        return new BDLocation(fix, p.latitude, p.longitude);
    }
}
