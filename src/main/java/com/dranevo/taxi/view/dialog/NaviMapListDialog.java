/*
 * Shows a bottom-anchored list of navigation apps and opens the chosen one toward a stored
 * location. setData stores the coordinates and address, fills the adapter and sets the title.
 * Tapping a row dismisses the dialog, then compares the row's text with three localized names to
 * pick one of the BaiduNaviUtil launch methods, which receives the stored values. The context must
 * be an Activity, because it is cast both when sizing the window and when launching. Until setData
 * is called, the coordinates are 0.0 and the address is null.
 */
package com.dranevo.taxi.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranevo.taxi.adapter.NaviMapListAdapter;
import com.dranevo.taxi.baselib.util.DeviceUtil;
import com.dranevo.taxi.interfaces.listener.OnItemClickLister;
import com.dranevo.taxi.util.BaiduNaviUtil;
import com.pelrovik.taxi.R;

import java.util.List;

public class NaviMapListDialog extends Dialog {

    private Context context;
    private TextView titleView;
    private NaviMapListAdapter adapter;
    private double latitude;
    private double longitude;
    private String address;

    public NaviMapListDialog(@NonNull Context context) {
        super(context, R.style.dialog_no_center);
        this.context = context;
        initView();
    }

    private void initView() {
        setContentView(com.dranevo.taxi.R.layout.dialog_navi_map_list);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // The cast requires an Activity context; any other Context fails here, during
        // construction. Width is set to the full window width so the bottom-gravity sheet spans
        // the screen.
        layoutParams.width = DeviceUtil.getWindowWidth((Activity) context);
        window.setAttributes(layoutParams);
        titleView = findViewById(com.dranevo.taxi.R.id.tv_title);
        adapter = new NaviMapListAdapter(context);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        adapter.setOnItemClickLister(new OnItemClickLister() {
            @Override
            public void onItemClick(int position) {
                // Dismiss runs first for every row, including rows that match no app name.
                dismiss();
                // Rows are matched by their displayed text, so the list given to setData must hold
                // exactly these localized strings. An entry matching none of the three only closes
                // the dialog.
                if (context.getString(com.dranevo.taxi.R.string.gaode_map).equals(adapter.getItem(position))) {
                    BaiduNaviUtil.goToGaoDeMap((Activity) context, latitude, longitude, address);
                } else if (context.getString(com.dranevo.taxi.R.string.baidu_map).equals(adapter.getItem(position))) {
                    BaiduNaviUtil.goToBaiduMap((Activity) context, latitude, longitude, address);
                } else if (context.getString(com.dranevo.taxi.R.string.tencent_map).equals(adapter.getItem(position))) {
                    BaiduNaviUtil.goToTencentMap((Activity) context, latitude, longitude, address);
                }
            }
        });
    }

    /**
     * The coordinates and address are read when a row is tapped, so calling this again re-targets
     * later taps. isStartLocation chooses which location word is inserted into the navi_to
     * template.
     */
    public void setData(List<String> list, boolean isStartLocation, double latitude, double longitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        adapter.setData(list);
        // Guards against a layout without tv_title; in that case the list still updates and only
        // the title is skipped.
        if (titleView != null)
            titleView.setText(context.getString(com.dranevo.taxi.R.string.navi_to, context.getString(isStartLocation ? com.dranevo.taxi.R.string.start_location : com.dranevo.taxi.R.string.end_location)));
    }
}
