/*
 * Builds the sheet in the constructor: a full-width bottom window, the three day choices in
 * dataList shown by SelectTimeDataAdapter, and a cancel button. A click closes the dialog and
 * reports the clicked entry's type code to the listener. The listener is read at click time, so it
 * can be set after construction.
 */
package com.dranevo.taxi.fastbus.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.util.DeviceUtil;
import com.dranevo.taxi.fastbus.adapter.SelectTimeDataAdapter;
import com.dranevo.taxi.fastbus.entity.SelectTimeData;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet to pick which day of schedules to show: 1 yesterday, 2 today, 3 tomorrow.
 */
public class SelectTimeDataDialog extends Dialog {

    /**
     * Receives the type code of the picked row: 1, 2 or 3.
     */
    public interface OnSelectDataListener {
        void selectData(int type);
    }

    private final Context context;
    /**
     * Holds the choices in display order. A row's position indexes this list, so its order must
     * match the order given to the adapter.
     */
    private final List<SelectTimeData> dataList = new ArrayList<>();
    private OnSelectDataListener onSelectDataListener;

    public SelectTimeDataDialog(@NonNull Context context) {
        super(context, R.style.dialog_no_center);
        this.context = context;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_select_time_data);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            // The context must be an Activity, or this cast throws ClassCastException.
            params.width = DeviceUtil.getWindowWidth((Activity) context);
            window.setAttributes(params);
        }
        dataList.add(new SelectTimeData(1, context.getString(com.pelrovik.taxi.R.string.yesterday)));
        dataList.add(new SelectTimeData(2, context.getString(com.pelrovik.taxi.R.string.today)));
        dataList.add(new SelectTimeData(3, context.getString(com.pelrovik.taxi.R.string.tomorrow)));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        SelectTimeDataAdapter adapter = new SelectTimeDataAdapter(context);
        adapter.setData(dataList);
        adapter.setOnItemClickListener((holder, position) -> {
            // Dismisses first, then reports; e.g. position 1 reports type 2. With no listener set,
            // the click only closes the dialog.
            dismiss();
            if (onSelectDataListener != null) {
                onSelectDataListener.selectData(dataList.get(position).getType());
            }
        });
        recyclerView.setAdapter(adapter);
        // Cancel, back presses and outside touches close the dialog without reporting a type.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void setOnSelectDataListener(OnSelectDataListener listener) {
        this.onSelectDataListener = listener;
    }
}
