/*
 * Handles a time chosen in the picker for an energy row. The row's date becomes the adapter's
 * title, a space and the picked "HH:mm", and is shown in the holder's text view. It then gets
 * ":00" appended, and the whole adapter is redrawn.
 */
package com.dranevo.taxi.activity.datareport.adapter;

import android.view.View;

import com.dranevo.api.util.TimeUtils;
import com.dranevo.taxi.model.datareport.EnergyDailyData;
import com.dranevo.taxi.pickerview.listener.OnTimeSelectListener;

import java.util.Date;

class EnergyTimeSelectListener implements OnTimeSelectListener {
    final EnergyAdapter adapter;
    final EnergyDailyData data;
    final EnergyAdapter.EnergyViewHolder holder;

    EnergyTimeSelectListener(EnergyAdapter adapter, EnergyDailyData data, EnergyAdapter.EnergyViewHolder holder) {
        this.adapter = adapter;
        this.data = data;
        this.holder = holder;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        data.setDate(adapter.title + " " + TimeUtils.getTime(date, "HH:mm"));
        holder.tv_make_date.setText(data.getDate());
        // The seconds are added only after the text view is set. So the screen shows e.g. "title
        // 08:30" while the row keeps "title 08:30:00".
        data.setDate(data.getDate() + ":00");
        adapter.notifyDataSetChanged();
    }
}
