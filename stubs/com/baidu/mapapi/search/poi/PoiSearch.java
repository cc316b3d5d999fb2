// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.poi.PoiSearch (SDK not served; a server
// search). No place data stands behind it: a city search answers on the main thread with
// RESULT_NOT_FOUND and no places, the code's own failure path.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        if (option == null || option.keyword == null || option.city == null) return false;
        final PoiResult result = new PoiResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null);
        handler.post(() -> {
            if (listener != null) listener.onGetPoiResult(result);
        });
        return true;
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
