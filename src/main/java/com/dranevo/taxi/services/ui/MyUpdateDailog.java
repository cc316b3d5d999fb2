/*
 * Builds a download dialog entirely in code: a padded vertical white panel holding a text line
 * above a MyProgressBar. Callers get the bar through getProgressBar and move it themselves.
 */
package com.dranevo.taxi.services.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranevo.taxi.R;

/**
 * The dialog shown while a new version downloads: a line of text over a progress bar that the
 * upgrade service moves. It cannot be cancelled by the user.
 */
public class MyUpdateDailog extends Dialog {
    private final MyProgressBar progressBar;

    public MyUpdateDailog(Context context) {
        super(context);
        // Window features have to be requested before setContentView, so this call must stay ahead
        // of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This is 20 dp in pixels. At density 3 it gives 60, which is used for the panel padding
        // and the bar height, and half of it (30) is the gap above the bar.
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText(R.string.downloading);
        title.setTextColor(Color.BLACK);
        title.setTextSize(16);
        root.addView(title);
        progressBar = new MyProgressBar(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pad);
        lp.topMargin = pad / 2;
        root.addView(progressBar, lp);
        setContentView(root);
        // With both of these off, neither the back key nor a tap outside closes the dialog, so
        // whoever shows it must dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public MyProgressBar getProgressBar() {
        return progressBar;
    }
}
