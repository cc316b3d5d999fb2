// Stand-in for the AMap navigation SDK's com.amap.api.navi.view.ZoomButtonView (SDK not served): a
// plain view the navigation view is handed as its zoom buttons.
package com.amap.api.navi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ZoomButtonView extends LinearLayout {
    public ZoomButtonView(Context context) {
        super(context);
    }

    public ZoomButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
