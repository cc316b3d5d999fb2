/*
 * A bottom share sheet with four buttons routed through a single onClick. The constructor shows it
 * right away at the bottom of parent, so parent must already be attached to a window. Each tap
 * first dismisses the sheet, then calls the matching listener method.
 */
package com.dranevo.taxi.view.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dranevo.taxi.R;

/**
 * Share sheet shown at the bottom of parent as soon as it is made: to a driver friend, WeChat or
 * QQ, or cancel.
 */
public class SharePopupWindow extends PopupWindow implements View.OnClickListener {

    public interface ShareItemClickListener {
        void shareToFriend();

        void shareToQq();

        void shareToWetCat();
    }

    private final ShareItemClickListener listener;

    public SharePopupWindow(View parent, Context context, ShareItemClickListener listener) {
        // The width matches the screen and the height wraps the buttons; the final true makes the
        // popup focusable so it takes touches and the back key.
        super(LayoutInflater.from(context).inflate(R.layout.popup_share, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.listener = listener;
        View content = getContentView();
        content.findViewById(R.id.tv_share_friend).setOnClickListener(this);
        content.findViewById(R.id.tv_share_wechat).setOnClickListener(this);
        content.findViewById(R.id.tv_share_qq).setOnClickListener(this);
        content.findViewById(R.id.tv_cancel).setOnClickListener(this);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Showing here means constructing the object is all a caller does; there is no separate
        // show step.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Dismissing happens before the callback for every button, so the sheet is gone even if
        // the callback opens another screen.
        dismiss();
        // A null listener is allowed; the buttons then only close the sheet.
        if (listener == null) {
            return;
        }
        int id = v.getId();
        // The cancel button matches none of these ids, so it only dismisses the sheet.
        if (id == R.id.tv_share_friend) {
            listener.shareToFriend();
        } else if (id == R.id.tv_share_wechat) {
            listener.shareToWetCat();
        } else if (id == R.id.tv_share_qq) {
            listener.shareToQq();
        }
    }
}
