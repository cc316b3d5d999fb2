/*
 * Reports a chosen Date together with the View it came from.
 */
package com.lh.base.widget.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * 时间选中回调
 */

public interface OnTimePickerSelectListener {
    void onTimeSelect(Date date, View v);
}
