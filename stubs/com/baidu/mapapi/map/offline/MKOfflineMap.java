// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.offline.MKOfflineMap (SDK not served; the
// offline catalogue lives on the vendor's server). No catalogue stands behind it: the city list is
// empty, nothing has been downloaded, and starting a download of an unknown city fails (false).
package com.baidu.mapapi.map.offline;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class MKOfflineMap {
    public static final int TYPE_DOWNLOAD_UPDATE = 0;
    public static final int TYPE_NEW_OFFLINE = 6;
    public static final int TYPE_VER_UPDATE = 4;

    private final Map<Integer, MKOLUpdateElement> downloads = new LinkedHashMap<>();
    private final ArrayList<MKOLSearchRecord> catalogue = new ArrayList<>();
    private MKOfflineMapListener listener;

    public boolean init(MKOfflineMapListener listener) {
        this.listener = listener;
        return true;
    }

    public void destroy() {
        listener = null;
    }

    public ArrayList<MKOLSearchRecord> getOfflineCityList() {
        return new ArrayList<>(catalogue);
    }

    public ArrayList<MKOLUpdateElement> getAllUpdateInfo() {
        return downloads.isEmpty() ? null : new ArrayList<>(downloads.values());
    }

    public MKOLUpdateElement getUpdateInfo(int cityId) {
        return downloads.get(cityId);
    }

    public boolean start(int cityId) {
        for (MKOLSearchRecord r : catalogue) {
            if (r.cityID == cityId) return true;
        }
        return false;
    }

    public boolean pause(int cityId) {
        return downloads.containsKey(cityId);
    }

    public boolean remove(int cityId) {
        return downloads.remove(cityId) != null;
    }
}
