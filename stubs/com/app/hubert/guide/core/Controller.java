/*
 * Stand-in for the NewbieGuide controller: a small working guide overlay. show() lays a dimmed
 * layer over the activity's content holding the first page's layout; it is skipped once the
 * label has been shown showCounts times (counted in SharedPreferences "NewbieGuide"). A tap on a
 * highlighted view's area runs its options' click listener; a tap on one of the page's click ids,
 * or anywhere when the page is everywhere-cancelable, moves to the next page or removes the guide.
 */
package com.app.hubert.guide.core;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;

import java.util.Map;

/**
 * The layer is one flat dim colour with an invisible tap area placed over each highlighted view
 * once layout has run; unlike the library, which draws each highlight as a clear cut-out in the
 * dim background, this stub leaves the highlighted views covered by the dimming.
 */
public class Controller {
    private final Builder builder;
    private final SharedPreferences prefs;
    private FrameLayout layer;
    private int page;

    Controller(Builder builder) {
        this.builder = builder;
        this.prefs = builder.activity.getSharedPreferences("NewbieGuide", 0);
    }

    public Controller show() {
        if (layer != null || builder.pages.isEmpty()) return this;
        String key = String.valueOf(builder.label);
        int shown = prefs.getInt(key, 0);
        if (shown >= builder.showCounts) return this;
        prefs.edit().putInt(key, shown + 1).apply();
        layer = new FrameLayout(builder.activity);
        layer.setBackgroundColor(Color.parseColor("#B3000000"));
        layer.setClickable(true);
        ViewGroup content = builder.activity.findViewById(android.R.id.content);
        content.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        page = 0;
        showPage();
        return this;
    }

    private void showPage() {
        layer.removeAllViews();
        final GuidePage p = builder.pages.get(page);
        layer.setOnClickListener(p.isEverywhereCancelable() ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        } : null);
        for (final Map.Entry<View, HighlightOptions> h : p.getHighlights().entrySet()) {
            final View hit = new View(builder.activity);
            hit.setOnClickListener(h.getValue().getOnClickListener() != null ? h.getValue().getOnClickListener() : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    next();
                }
            });
            layer.addView(hit, new FrameLayout.LayoutParams(0, 0));
            layer.post(new Runnable() {
                @Override
                public void run() {
                    View target = h.getKey();
                    if (target == null || layer == null) return;
                    int[] t = new int[2], l = new int[2];
                    target.getLocationInWindow(t);
                    layer.getLocationInWindow(l);
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(target.getWidth(), target.getHeight());
                    lp.leftMargin = t[0] - l[0];
                    lp.topMargin = t[1] - l[1];
                    hit.setLayoutParams(lp);
                }
            });
        }
        if (p.getLayoutRes() != 0) {
            View view = LayoutInflater.from(builder.activity).inflate(p.getLayoutRes(), layer, false);
            layer.addView(view);
            for (int id : p.getClickToDismissIds()) {
                View v = view.findViewById(id);
                if (v != null) {
                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View clicked) {
                            next();
                        }
                    });
                }
            }
            if (p.getOnLayoutInflatedListener() != null) p.getOnLayoutInflatedListener().onLayoutInflated(view, this);
        }
    }

    private void next() {
        if (layer == null) return;
        if (page + 1 < builder.pages.size()) {
            page++;
            showPage();
        } else {
            remove();
        }
    }

    public boolean isShowing() {
        return layer != null;
    }

    public void remove() {
        if (layer == null) return;
        ViewGroup parent = (ViewGroup) layer.getParent();
        if (parent != null) parent.removeView(layer);
        layer = null;
    }
}
