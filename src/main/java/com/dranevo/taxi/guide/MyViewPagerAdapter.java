/*
 * Serves views kept in the caller's list, which is stored rather than copied. instantiateItem adds
 * the view at a position to the pager and returns the view itself as the page key, which
 * isViewFromObject compares by identity.
 */
package com.dranevo.taxi.guide;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * Pages of a ViewPager that are ready-made views; the list may be filled after the adapter is set.
 */
public class MyViewPagerAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList<View> pageViews;

    public MyViewPagerAdapter(Context context, ArrayList<View> pageViews) {
        this.context = context;
        this.pageViews = pageViews;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return pageViews == null ? 0 : pageViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = pageViews.get(position);
        // A view can have only one parent, so it is detached from any earlier parent before
        // addView.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
