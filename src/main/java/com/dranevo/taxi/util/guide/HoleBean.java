package com.dranevo.taxi.util.guide;

import android.graphics.RectF;
import android.view.View;

/**
 * A view the guide leaves uncovered, and the shape of its hole: 0 circle, 1 rectangle, 2 oval.
 */
public class HoleBean {
    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_RECTANGLE = 1;
    public static final int TYPE_OVAL = 2;

    private final View hole;
    private final int type;

    public HoleBean(View hole, int type) {
        this.hole = hole;
        this.type = type;
    }

    /** Half the larger side of the view, so a circle covers it. */
    public int getRadius() {
        return hole != null ? Math.max(hole.getWidth(), hole.getHeight()) / 2 : 0;
    }

    /** Where the view is on the screen, as a new rectangle each call. */
    public RectF getRectF() {
        RectF rectF = new RectF();
        if (hole != null) {
            int[] location = new int[2];
            hole.getLocationOnScreen(location);
            rectF.left = location[0];
            rectF.top = location[1];
            rectF.right = location[0] + hole.getWidth();
            rectF.bottom = location[1] + hole.getHeight();
        }
        return rectF;
    }

    public int getType() {
        return type;
    }
}
