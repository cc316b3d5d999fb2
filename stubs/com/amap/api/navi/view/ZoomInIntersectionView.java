// Stand-in for the AMap navigation SDK's com.amap.api.navi.view.ZoomInIntersectionView (SDK not
// served): a plain ImageView that keeps the crossing it is given; no crossing art is drawn.
package com.amap.api.navi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.amap.api.navi.model.AMapNaviCross;

public class ZoomInIntersectionView extends ImageView {
    private AMapNaviCross cross;

    public ZoomInIntersectionView(Context context) {
        super(context);
    }

    public ZoomInIntersectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIntersectionBitMap(AMapNaviCross cross) {
        this.cross = cross;
    }

    public AMapNaviCross getCross() {
        return cross;
    }
}
