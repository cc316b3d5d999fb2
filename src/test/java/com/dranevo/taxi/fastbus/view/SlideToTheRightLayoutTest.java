/*
 * Lays the slide bar out at a fixed 600 by 100 inside a frame, then draws the whole parent onto a
 * canvas that records drawText calls instead of painting. The test therefore shows that the bar's
 * text reaches the canvas exactly once through the parent's ordinary draw pass.
 */
package com.dranevo.taxi.fastbus.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;

import com.pelrovik.taxi.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The slide-to-confirm bar paints itself (bar, knob and text) when the screen draws it. */
public class SlideToTheRightLayoutTest extends AppTest {

    @Test
    public void barPaintsItsTextWhenItsParentDraws() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(context);
        SlideToTheRightLayout bar = new SlideToTheRightLayout(context);
        bar.setMText("滑动发车");
        parent.addView(bar, 600, 100);
        // Measure and layout have to come before draw, so that the bar already has its 600 by 100
        // bounds when it paints.
        parent.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 600, 100);
        List<String> painted = new ArrayList<>();
        parent.draw(new Canvas(Bitmap.createBitmap(600, 100, Bitmap.Config.ARGB_8888)) {
            // Only the String overload of drawText is recorded, so text drawn through any other
            // overload would not appear in the list.
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                painted.add(text);
            }
        });
        assertEquals(Collections.singletonList("滑动发车"), painted);
    }
}
