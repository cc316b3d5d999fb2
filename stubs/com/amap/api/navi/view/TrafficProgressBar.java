// Stand-in for the AMap navigation SDK's com.amap.api.navi.view.TrafficProgressBar (SDK not
// served): a plain view that keeps the path length, the remaining distance and the traffic list it
// is given and draws the travelled share as a bar in the smooth-traffic colour.
package com.amap.api.navi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.navi.model.AMapTrafficStatus;

import java.util.List;

public class TrafficProgressBar extends View {
    private final Paint paint = new Paint();
    private int totalDistance, retainDistance;
    private List<AMapTrafficStatus> statuses;

    public TrafficProgressBar(Context context) {
        super(context);
        paint.setColor(0xff00b050);
    }

    public TrafficProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xff00b050);
    }

    public void setSmoothTrafficColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void update(int totalDistance, int retainDistance, List<AMapTrafficStatus> statuses) {
        this.totalDistance = totalDistance;
        this.retainDistance = retainDistance;
        this.statuses = statuses;
        invalidate();
    }

    public int getTotalDistance() {
        return totalDistance;
    }

    public int getRetainDistance() {
        return retainDistance;
    }

    public List<AMapTrafficStatus> getStatuses() {
        return statuses;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (totalDistance <= 0) return;
        float done = Math.max(0, Math.min(1, (totalDistance - retainDistance) / (float) totalDistance));
        canvas.drawRect(0, getHeight() * (1 - done), getWidth(), getHeight(), paint);
    }
}
