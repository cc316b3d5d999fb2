/*
 * Shows a bottom sheet dialog with a scrolling list of StationInfosBean items from
 * AllSideInfoAdapter. initView sets the layout, window size and close behaviour once, in the
 * constructor. Callers then pass the list with setmData and an item-click callback with
 * setOnItemClick, and both go to the same adapter. The context must be an Activity, since the
 * window size is read through it.
 */
package com.dranevo.taxi.fastbus.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.util.DeviceUtil;
import com.dranevo.taxi.fastbus.adapter.AllSideInfoAdapter;
import com.dranevo.taxi.fastbus.entity.response.StationInfosBean;

import java.util.List;

/**
 * 全侧端信息弹出框
 */

public class AllSideInfoDialog extends Dialog {

    Context context;
    RecyclerView recyclerView;
    AllSideInfoAdapter adapter;

    public AllSideInfoDialog(@NonNull Context context) {
        this(context, 0);
    }

    public AllSideInfoDialog(@NonNull Context context, int themeResId) {
        // The dialog_no_center style is always used; themeResId is not passed on.
        super(context, R.style.dialog_no_center);
        this.context = context;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_all_side_info);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // Full screen width and 80% of the window height, e.g. 1600 pixels on a 2000-pixel window;
        // the cast throws ClassCastException if the context is not an Activity.
        params.width = DeviceUtil.getWindowWidth((Activity) context);
        params.height = (int) (DeviceUtil.getWindowHeight((Activity) context) * 0.8);
        window.setAttributes(params);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter = new AllSideInfoAdapter(context));
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        findViewById(R.id.iv_close).setOnClickListener(listener);
        // Tapping the close icon or the area around the content dismisses the dialog.
        findViewById(R.id.layout_root).setOnClickListener(listener);
        // A null listener still makes the title clickable, so taps on it are consumed and do not
        // reach the root's dismiss listener.
        findViewById(R.id.layout_title).setOnClickListener(null);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void setOnItemClick(AllSideInfoAdapter.OnItemClickListenerCallBack callBack) {
        adapter.setOnItemClickListenerCallBack(callBack);
    }

    /**
     * Replaces the list and refreshes every row through notifyDataSetChanged.
     */
    public void setmData(List<StationInfosBean> mData) {
        adapter.setmData(mData);
        adapter.notifyDataSetChanged();
    }
}
