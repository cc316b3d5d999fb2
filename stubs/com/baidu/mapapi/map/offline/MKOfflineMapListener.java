// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.offline.MKOfflineMapListener (SDK not
// served): offline-map download events.
package com.baidu.mapapi.map.offline;

public interface MKOfflineMapListener {
    void onGetOfflineMapState(int type, int state);
}
