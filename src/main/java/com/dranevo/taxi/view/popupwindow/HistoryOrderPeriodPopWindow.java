package com.dranevo.taxi.view.popupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranevo.taxi.R;
import com.dranevo.taxi.adapter.HistoryOrderPeriodAdapter;

/**
 * The choice of period of the order history (today, yesterday, this week...), dropped down under
 * the title bar. The picked label goes to the callback.
 */
public class HistoryOrderPeriodPopWindow extends PopupWindow {

    public interface OnItemCallBack {
        void callBack(String s);
    }

    public HistoryOrderPeriodPopWindow(Activity activity, OnItemCallBack callBack) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_history_order_period, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View content = getContentView();
        RecyclerView recyclerView = (RecyclerView) content.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        HistoryOrderPeriodAdapter adapter = new HistoryOrderPeriodAdapter(activity);
        adapter.setOnItemCallBack(callBack);
        recyclerView.setAdapter(adapter);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    /** Shows the list just below the top edge of anchor plus offsetY (the anchor's height). */
    public void showPop(View anchor, int offsetY) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        showAtLocation(anchor, Gravity.TOP | Gravity.START, 0, location[1] + offsetY);
    }
}
