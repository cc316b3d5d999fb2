// Stand-in for the AMap navigation SDK's com.amap.api.navi.view.DriveWayView (SDK not served): a
// plain ImageView that keeps the lane information it is given; no lane art is drawn.
package com.amap.api.navi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.amap.api.navi.model.AMapLaneInfo;

public class DriveWayView extends ImageView {
    private AMapLaneInfo laneInfo;

    public DriveWayView(Context context) {
        super(context);
    }

    public DriveWayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadDriveWayBitmap(AMapLaneInfo laneInfo) {
        this.laneInfo = laneInfo;
    }

    public AMapLaneInfo getLaneInfo() {
        return laneInfo;
    }
}
