/*
 * Shows a bottom sheet list of passengers to contact, backed by ContactPassengerAdapter. The
 * constructor builds the window and list once. setData hands the passenger list to the adapter,
 * and setOnContactPassengerClick hands it the click callback. The close icon, the root area, the
 * back key and outside taps all dismiss the dialog, and the context must be an Activity for the
 * size lookup.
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
import com.dranevo.taxi.fastbus.adapter.ContactPassengerAdapter;
import com.dranevo.taxi.fastbus.entity.response.PassengerBean;

import java.util.List;

/**
 * 联系乘客信息弹出框
 */

public class ContactPassengerDialog extends Dialog {

    private Context context;
    private RecyclerView recyclerView;
    private ContactPassengerAdapter adapter;

    public ContactPassengerDialog(@NonNull Context context) {
        this(context, 0);
    }

    public ContactPassengerDialog(@NonNull Context context, int themeResId) {
        // themeResId is not used; dialog_no_center is always applied.
        super(context, R.style.dialog_no_center);
        this.context = context;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_contact_passenger);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // Full width and 80% of the window height, e.g. 1600 of 2000 pixels.
        params.width = DeviceUtil.getWindowWidth((Activity) context);
        params.height = (int) (DeviceUtil.getWindowHeight((Activity) context) * 0.8);
        window.setAttributes(params);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter = new ContactPassengerAdapter(context));
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        findViewById(R.id.iv_close).setOnClickListener(listener);
        // The icon and the root share one listener, so a tap on either dismisses the dialog.
        findViewById(R.id.layout_root).setOnClickListener(listener);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * A null list is ignored, so the adapter keeps what it already shows; refreshing is left to
     * the adapter's setData.
     */
    public void setData(List<PassengerBean> passengerBeans){
        if(passengerBeans!=null){
            adapter.setData(passengerBeans);
        }
    }

    public void setOnContactPassengerClick(ContactPassengerAdapter.OnContactPassengerClick onContactPassengerClick) {
        adapter.setOnContactPassengerClick(onContactPassengerClick);
    }
}
