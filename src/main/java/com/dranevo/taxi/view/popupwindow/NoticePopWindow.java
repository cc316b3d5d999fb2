/*
 * A popup window that shows a text from popup_notice. It is sized to its content and focusable,
 * and a tap outside dismisses it.
 */
package com.dranevo.taxi.view.popupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dranevo.taxi.R;

/**
 * A small bubble with a notice text, shown under the view that was tapped; a tap outside closes it.
 */
public class NoticePopWindow extends PopupWindow {
    private final TextView noticeView;

    public NoticePopWindow(Activity activity, String text) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_notice, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View content = getContentView();
        noticeView = (TextView) content.findViewById(R.id.tv_notice);
        noticeView.setText(text);
        setOutsideTouchable(true);
        // A background drawable is set so that outside touches dismiss the popup; transparent
        // keeps the layout's own look.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Changes the text in place, so the same popup can be reused for another notice.
     */
    public void setText(String text) {
        noticeView.setText(text);
    }
}
