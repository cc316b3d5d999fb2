package com.dranevo.taxi.pickerview.listener;

import android.view.View;

import java.util.Date;

/** The time the user confirmed in a TimePickerView. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
