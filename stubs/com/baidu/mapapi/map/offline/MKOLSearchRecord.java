// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.offline.MKOLSearchRecord (SDK not served):
// a city of the offline-map catalogue.
package com.baidu.mapapi.map.offline;

import java.util.ArrayList;

public class MKOLSearchRecord {
    public int cityID;
    public String cityName;
    public int cityType;
    public long size;
    public ArrayList<MKOLSearchRecord> childCities;
}
