// Stand-in for the Baidu trace SDK's com.baidu.trace.LBSTraceClient (SDK not served; the track is
// kept on the vendor's server). This client records the device's own track instead: from creation
// it asks android.location.LocationManager for GPS and network fixes (once a second) and keeps them
// with their times. queryDistance answers on the main thread with the length (haversine, metres)
// of the recorded track between the request's start and end times (Unix seconds); with denoising
// asked for, fixes less accurate than 100 m are left out. Without location permission nothing is
// recorded and the length is 0.
package com.baidu.trace;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.baidu.trace.api.track.DistanceRequest;
import com.baidu.trace.api.track.DistanceResponse;
import com.baidu.trace.api.track.OnTrackListener;

import java.util.ArrayList;
import java.util.List;

public class LBSTraceClient {
    static final float MAX_DENOISED_ACCURACY = 100f;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Location> track = new ArrayList<>();

    private final LocationListener recorder = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            synchronized (track) {
                track.add(new Location(location));
            }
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

    public LBSTraceClient(Context context) throws Exception {
        LocationManager lm = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) return;
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (lm.getAllProviders().contains(provider)) {
                    lm.requestLocationUpdates(provider, 1000, 0f, recorder, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            // no permission yet: nothing is recorded
        }
    }

    public void queryDistance(DistanceRequest request, OnTrackListener listener) {
        double metres = 0;
        Location previous = null;
        boolean denoise = request.getProcessOption() != null && request.getProcessOption().isNeedDenoise();
        synchronized (track) {
            for (Location fix : track) {
                long seconds = fix.getTime() / 1000;
                if (seconds < request.getStartTime() || seconds > request.getEndTime()) continue;
                if (denoise && fix.hasAccuracy() && fix.getAccuracy() > MAX_DENOISED_ACCURACY) continue;
                if (previous != null) metres += haversine(previous, fix);
                previous = fix;
            }
        }
        final DistanceResponse response = new DistanceResponse(request.getTag(), 0, "成功", metres);
        handler.post(() -> {
            if (listener != null) listener.onDistanceCallback(response);
        });
    }

    static double haversine(Location a, Location b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
