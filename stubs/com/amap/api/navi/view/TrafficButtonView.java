// Stand-in for the AMap navigation SDK's com.amap.api.navi.view.TrafficButtonView (SDK not served):
// a plain view the navigation view is handed as its traffic button.
package com.amap.api.navi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TrafficButtonView extends LinearLayout {
    public TrafficButtonView(Context context) {
        super(context);
    }

    public TrafficButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
