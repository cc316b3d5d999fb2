// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.geocode.GeoCoder (SDK not served; a
// server search). The answers come from the stand-in's own small table of places (the cities and
// districts the tests use, BD-09 coordinates): a geocode finds the place the address names (a
// district or landmark, else the centre of the city it names); a reverse geocode finds the nearest
// place within 30 km and answers its address. Anything else answers RESULT_NOT_FOUND. Answers
// arrive on the main thread, as the SDK's do.
package com.baidu.mapapi.search.geocode;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {
    /** province, city, district, landmark, latitude, longitude (BD-09); a city's first row is its centre. */
    private static final Object[][] PLACES = {
            {"四川省", "成都市", "青羊区", "天府广场", 30.6631, 104.0725},
            {"四川省", "成都市", "双流区", "双流广场", 30.5800, 103.9300},
            {"四川省", "成都市", "郫都区", "郫都区政府", 30.8010, 103.8940},
            {"四川省", "绵阳市", "涪城区", "绵阳站", 31.4740, 104.7480},
            {"四川省", "德阳市", "旌阳区", "德阳站", 31.1330, 104.4050},
    };

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        if (option == null || option.address == null) return false;
        Object[] found = null;
        for (Object[] p : PLACES) {
            if (option.address.contains((String) p[2]) || option.address.contains((String) p[3])) {
                found = p;
                break;
            }
        }
        String city = option.city == null || option.city.isEmpty() ? option.address : option.city;
        for (int i = 0; found == null && i < PLACES.length; i++) {
            if (names(city, (String) PLACES[i][1])) found = PLACES[i];
        }
        final GeoCodeResult result = found == null ? new GeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, option.address, null)
                : new GeoCodeResult(SearchResult.ERRORNO.NO_ERROR, option.address, new LatLng((Double) found[4], (Double) found[5]));
        handler.post(() -> {
            if (listener != null) listener.onGetGeoCodeResult(result);
        });
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) return false;
        Object[] nearest = null;
        float best = 30_000;
        float[] metres = new float[1];
        for (Object[] p : PLACES) {
            Location.distanceBetween(option.location.latitude, option.location.longitude, (Double) p[4], (Double) p[5], metres);
            if (metres[0] < best) {
                best = metres[0];
                nearest = p;
            }
        }
        final ReverseGeoCodeResult result;
        if (nearest == null) {
            result = new ReverseGeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, option.location, null, null);
        } else {
            ReverseGeoCodeResult.AddressComponent detail = new ReverseGeoCodeResult.AddressComponent();
            detail.province = (String) nearest[0];
            detail.city = (String) nearest[1];
            detail.district = (String) nearest[2];
            detail.street = (String) nearest[3];
            result = new ReverseGeoCodeResult(SearchResult.ERRORNO.NO_ERROR, option.location,
                    detail.province + detail.city + detail.district + detail.street, detail);
        }
        handler.post(() -> {
            if (listener != null) listener.onGetReverseGeoCodeResult(result);
        });
        return true;
    }

    /** True when text names the city, with or without its "市". */
    private static boolean names(String text, String city) {
        return text.contains(city) || text.contains(city.substring(0, city.length() - 1));
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
