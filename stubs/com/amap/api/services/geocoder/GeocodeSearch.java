// Stand-in for the AMap search SDK's com.amap.api.services.geocoder.GeocodeSearch (SDK not served;
// a server search). No address data stands behind it, so nothing can be computed from a query:
// getFromLocationName finds no address (an empty list), and an asynchronous reverse geocode
// answers through the listener's failure path (no result, code CODE_AMAP_NO_RESULT) on the main
// thread.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
        if (context == null) throw new AMapException("context is null", 1900);
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public List<Object> getFromLocationName(GeocodeQuery query) throws AMapException {
        if (query == null || query.getLocationName() == null) throw new AMapException("invalid query", 1900);
        return new ArrayList<>();
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        handler.post(() -> {
            if (listener != null) listener.onRegeocodeSearched(null, AMapException.CODE_AMAP_NO_RESULT);
        });
    }
}
