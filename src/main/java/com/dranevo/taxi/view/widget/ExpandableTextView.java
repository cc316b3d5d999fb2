/*
 * Shows an address with an arrow icon, either collapsed to two ellipsized lines or expanded to
 * ten. A tap anywhere on the layout flips the expanded flag, reapplies the line limit and icon
 * through setAddressOpen, and reports the new state to the listener. setText sets the state and
 * text, then waits for one layout pass. setEnableStatus then measures truncation, hiding the arrow
 * and disabling taps when the text already fits.
 */
package com.dranevo.taxi.view.widget;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dranevo.api.util.LogUtils;
import com.dranevo.taxi.R;

/**
 * 地址展开收起
 */

public class ExpandableTextView extends LinearLayout {
    private TextView addressText;
    private ImageView directionIcon;
    /**
     * Current state, changed both by taps and by setText.
     */
    private boolean expanded;
    private OnExpandableClickListener expandableClickListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.layout_expandable_textview, this);
        addressText = findViewById(R.id.tv_address);
        directionIcon = findViewById(R.id.img_direction);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                setAddressOpen();
                if (expandableClickListener != null) {
                    expandableClickListener.onExpandable(expanded);
                }
            }
        });
    }

    public void setAddressOpen() {
        if (expanded) {
            addressText.setMaxLines(10);
            directionIcon.setBackgroundResource(R.mipmap.withdrawal_icon_up);
        } else {
            addressText.setMaxLines(2);
            addressText.setEllipsize(TextUtils.TruncateAt.END);
            directionIcon.setBackgroundResource(R.mipmap.withdrawal_icon_unfold);
        }
    }

    public void setEnableStatus() {
        // The arrow shows when the last visible line is ellipsized or the text is expanded, so an
        // expanded view can always collapse. For example, three lines of text collapsed to two
        // shows the arrow, while one line hides it. With no layout yet, only the expanded flag
        // counts.
        if ((addressText.getLayout() != null &&
            addressText.getLayout().getEllipsisCount(addressText.getLineCount()-1)>0)
            || expanded ) {

            directionIcon.setVisibility(VISIBLE);
            setEnabled(true);
        } else {
            // A disabled view does not deliver taps to its click listener, so toggling stops.
            setEnabled(false);
            directionIcon.setVisibility(GONE);
        }
    }

    public void setOnExpandableClickListener(OnExpandableClickListener listener) {
        expandableClickListener = listener;
    }

    public interface OnExpandableClickListener {
        void onExpandable(boolean expanded);
    }

    public void setText(String text, boolean isExpanded){
        this.expanded = isExpanded;
        addressText.setText(text);
        setAddressOpen();
        // Truncation is only known after layout, so the check runs in a global layout listener
        // that removes itself after the first pass; each setText call adds a fresh listener.
        addressText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LogUtils.e("flag--","onGlobalLayout(ExpandableTextView.java:80)-->>");
                setEnableStatus();
                // removeOnGlobalLayoutListener exists from API 16; older releases only have
                // removeGlobalOnLayoutListener.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    addressText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    addressText.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }
}
