// Stand-in for the AMap navigation SDK's com.amap.api.navi.view.NextTurnTipView (SDK not served):
// a plain ImageView that keeps the turn icon type it is given; no turn art is drawn.
package com.amap.api.navi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class NextTurnTipView extends ImageView {
    private int iconType;

    public NextTurnTipView(Context context) {
        super(context);
    }

    public NextTurnTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    public int getIconType() {
        return iconType;
    }
}
