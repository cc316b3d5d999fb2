/*
 * A popup of order-type buttons. Each tap dismisses it and reports the chosen types through a
 * varargs callback that the caller sets after construction. A single type comes as one value,
 * while "all" comes as all three.
 */
package com.dranevo.taxi.view.popupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dranevo.taxi.R;

/**
 * The filter of the order pool by order type: all, carpool (0), charter (1) or parcel (2).
 */
public class UADDChangedTypePopWindow extends PopupWindow implements View.OnClickListener {

    public interface OnChangedTypeListener {
        /**
         * Varargs lets one method carry either a single type or the full set, such as onType(2) or
         * onType(0, 1, 2).
         */
        void onType(int... type);
    }

    /**
     * It is set after construction and may stay null; taps then only dismiss.
     */
    private OnChangedTypeListener listener;

    public UADDChangedTypePopWindow(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_uadd_changed_type, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View content = getContentView();
        content.findViewById(R.id.tv_type_all).setOnClickListener(this);
        content.findViewById(R.id.tv_type_carpool).setOnClickListener(this);
        content.findViewById(R.id.tv_type_charter).setOnClickListener(this);
        content.findViewById(R.id.tv_type_goods).setOnClickListener(this);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnChangedTypeListener(OnChangedTypeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The popup closes before the callback, so the chosen filter is applied with the popup
        // already gone.
        dismiss();
        if (listener == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_type_carpool) {
            listener.onType(0);
        } else if (id == R.id.tv_type_charter) {
            listener.onType(1);
        } else if (id == R.id.tv_type_goods) {
            listener.onType(2);
        } else {
            listener.onType(0, 1, 2);
        }
    }
}
