/*
 * Puts a wrap-content AutoHeightViewPager into an activity and gives it three pages with minimum
 * heights of 100, 300 and 200. After each page change the test checks the laid-out height. Every
 * change pairs setCurrentItem with updateHeight and then drains the main looper, so the layout
 * pass actually runs before the height is read.
 */
package com.lh.base.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.dranevo.taxi.guide.MyViewPagerAdapter;
import com.pelrovik.taxi.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

/** The pager takes the height of the page it shows. */
public class AutoHeightViewPagerTest extends AppTest {

    @Test
    public void firstPageShownBesideATallerPageKeepsItsOwnHeight() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout parent = new LinearLayout(activity);
        AutoHeightViewPager pager = new AutoHeightViewPager(activity);
        parent.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        activity.setContentView(parent);
        int[] heights = {100, 300, 200};
        pager.initIndexList(heights.length);
        ArrayList<View> pages = new ArrayList<>();
        for (int height : heights) {
            View page = new View(activity);
            page.setMinimumHeight(height);
            pages.add(page);
        }
        pager.setAdapter(new MyViewPagerAdapter(activity, pages));
        pager.requestLayout();
        idle();
        // A second layout request, like the one a loading page causes, must keep page 0's height
        // of 100 rather than grow to the tallest page's 300.
        pager.requestLayout(); // as a page's content does once loaded
        idle();
        assertEquals(100, pager.getHeight());
        pager.setCurrentItem(1, false);
        pager.updateHeight(1);
        idle();
        assertEquals(300, pager.getHeight());
        pager.setCurrentItem(0, false);
        // Returning to page 0 must bring back 100, which shows that the pager keeps a height per
        // page instead of only ever growing.
        pager.updateHeight(0);
        idle();
        assertEquals("the first page's stored height", 100, pager.getHeight());
    }
}
