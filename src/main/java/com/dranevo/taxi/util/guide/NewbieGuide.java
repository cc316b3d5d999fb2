/*
 * Builds a full-screen guide overlay in two steps: the builder calls only collect things, and show
 * places everything. addHighLightView collects holes, and addIndicateImg and addMsgAndKnowTv
 * collect child views with offsets in two lists kept parallel by index. show reads the first
 * hole's screen rectangle at that moment, so it must run after that view is laid out. It positions
 * the children inside GuideView and adds the overlay to the window's decor view. remove takes it
 * off again, and each listener hook fires once per show/remove pair.
 */
package com.dranevo.taxi.util.guide;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A first-use guide laid over the whole screen: the screen is dimmed except for the highlighted
 * views, with pictures and a message placed relative to the first of them. A tap anywhere (or
 * only on the "know" text when setEveryWhereTouchable(false)) removes it.
 */
public class NewbieGuide {

    public interface OnGuideChangedListener {
        void onShowed();

        void onRemoved();
    }

    private final Activity activity;
    private final GuideView guideView;
    /**
     * The first entry is the anchor every added child is measured from; the order of
     * addHighLightView calls matters.
     */
    private final List<HoleBean> holes = new ArrayList<>();
    private final List<View> extras = new ArrayList<>();
    /**
     * One {x, y} pair per entry of extras, at the same index.
     */
    private final List<int[]> extraOffsets = new ArrayList<>();
    private boolean everyWhereTouchable = true;
    private OnGuideChangedListener listener;

    public NewbieGuide(Activity activity) {
        this.activity = activity;
        this.guideView = new GuideView(activity);
    }

    public NewbieGuide addHighLightView(View view, int type) {
        holes.add(new HoleBean(view, type));
        return this;
    }

    public NewbieGuide setOnGuideChangedListener(OnGuideChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public NewbieGuide setEveryWhereTouchable(boolean everyWhereTouchable) {
        this.everyWhereTouchable = everyWhereTouchable;
        return this;
    }

    /** A picture x, y pixels from the top left of the first highlighted view. */
    public NewbieGuide addIndicateImg(int resId, int x, int y) {
        ImageView image = new ImageView(activity);
        image.setImageResource(resId);
        extras.add(image);
        extraOffsets.add(new int[]{x, y});
        return this;
    }

    /** A message and a "我知道啦" text y pixels below the top of the first highlighted view. */
    public NewbieGuide addMsgAndKnowTv(String msg, int y) {
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView msgView = new TextView(activity);
        msgView.setText(msg);
        msgView.setTextColor(Color.WHITE);
        msgView.setGravity(Gravity.CENTER);
        box.addView(msgView);
        TextView know = new TextView(activity);
        know.setText("我知道啦");
        know.setTextColor(Color.WHITE);
        int pad = ScreenUtils.dpToPx(activity, 10);
        know.setPadding(pad * 2, pad, pad * 2, pad);
        // Tapping the know text always removes the guide, even when setEveryWhereTouchable(false)
        // disables taps elsewhere.
        know.setOnClickListener(v -> remove());
        box.addView(know);
        extras.add(box);
        // Integer.MIN_VALUE for x means centre horizontally; show tests for this marker instead of
        // using an x offset.
        extraOffsets.add(new int[]{Integer.MIN_VALUE, y});
        return this;
    }

    public void show() {
        // The decor view spans the whole window, so the overlay covers the status bar area as well
        // as the content.
        ViewGroup content = (ViewGroup) activity.getWindow().getDecorView();
        if (content == null || activity.isFinishing()) {
            return;
        }
        guideView.setDate(holes);
        // With no holes the anchor is an empty rectangle at 0,0, so offsets count from the top
        // left of the screen.
        RectF anchor = holes.isEmpty() ? new RectF() : holes.get(0).getRectF();
        for (int i = 0; i < extras.size(); i++) {
            int[] offset = extraOffsets.get(i);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (offset[0] == Integer.MIN_VALUE) {
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            } else {
                lp.leftMargin = (int) anchor.left + offset[0];
            }
            // The top is kept from going above the overlay. For an anchor top of 300, y = -50
            // gives 250, but y = -400 gives 0.
            lp.topMargin = Math.max(0, (int) anchor.top + offset[1]);
            guideView.addView(extras.get(i), lp);
        }
        guideView.setOnClickListener(v -> {
            // The flag is read when the tap happens, so changing it after show still takes effect.
            if (everyWhereTouchable) {
                remove();
            }
        });
        content.addView(guideView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onShowed();
        }
    }

    public void remove() {
        ViewGroup parent = (ViewGroup) guideView.getParent();
        // A guide that was never shown or is already removed has no parent, so a second remove
        // does nothing and does not call onRemoved again.
        if (parent == null) {
            return;
        }
        parent.removeView(guideView);
        guideView.recycler();
        if (listener != null) {
            listener.onRemoved();
        }
    }
}
