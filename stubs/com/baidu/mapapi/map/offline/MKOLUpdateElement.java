// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.offline.MKOLUpdateElement (SDK not served):
// the download state of one offline city: id, name and percent done.
package com.baidu.mapapi.map.offline;

public class MKOLUpdateElement {
    public int cityID;
    public String cityName;
    public int ratio;
    public boolean update;
}
