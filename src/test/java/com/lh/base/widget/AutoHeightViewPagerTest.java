package com.lh.base.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.pelrovik.taxi.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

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
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return heights.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(container.getContext());
                page.setMinimumHeight(heights[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.requestLayout();
        idle();
        pager.requestLayout(); // as a page's content does once loaded
        idle();
        assertEquals(100, pager.getHeight());
        pager.setCurrentItem(1, false);
        pager.updateHeight(1);
        idle();
        assertEquals(300, pager.getHeight());
        pager.setCurrentItem(0, false);
        pager.updateHeight(0);
        idle();
        assertEquals("the first page's stored height", 100, pager.getHeight());
    }
}
