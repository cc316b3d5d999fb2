// Stand-in for the Baidu navigation SDK's com.baidu.navisdk.adapter.struct.BNaviInfo (SDK not
// served): the next manoeuvre: its distance (m), the road name and the turn icon.
package com.baidu.navisdk.adapter.struct;

import android.graphics.Bitmap;

public class BNaviInfo {
    private final int distance;
    private final String roadName;
    private final Bitmap turnIcon;

    public BNaviInfo(int distance, String roadName, Bitmap turnIcon) {
        this.distance = distance;
        this.roadName = roadName;
        this.turnIcon = turnIcon;
    }

    public int getDistance() {
        return distance;
    }

    public String getRoadName() {
        return roadName;
    }

    public Bitmap getTurnIcon() {
        return turnIcon;
    }
}
