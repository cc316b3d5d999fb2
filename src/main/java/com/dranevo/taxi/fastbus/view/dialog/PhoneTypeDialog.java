/*
 * Builds the sheet entirely in the constructor: a full-width bottom window, a list of two
 * PhoneTypeBean entries fed to PhoneTypeAdapter, and a cancel button. Picks reach the caller only
 * through the adapter's callback, so the dialog itself keeps no selection.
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
import com.dranevo.taxi.fastbus.adapter.PhoneTypeAdapter;
import com.dranevo.taxi.fastbus.entity.PhoneTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet to pick the kind of phone number: 0 mainland China, 1 Hong Kong. The pick goes to
 * the callback set with setmPhoneTypeClickCallBack.
 */
public class PhoneTypeDialog extends Dialog {
    private final Context context;
    /**
     * Created in initView during construction, so the callback setter works any time afterwards.
     */
    private PhoneTypeAdapter adapter;

    public PhoneTypeDialog(@NonNull Context context) {
        super(context, R.style.dialog_no_center);
        this.context = context;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_phone_type);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            // The context must be an Activity, or this cast throws ClassCastException.
            params.width = DeviceUtil.getWindowWidth((Activity) context);
            window.setAttributes(params);
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter = new PhoneTypeAdapter(context));
        List<PhoneTypeBean> types = new ArrayList<>();
        types.add(new PhoneTypeBean(0, context.getString(R.string.phone_type_china)));
        types.add(new PhoneTypeBean(1, context.getString(R.string.phone_type_china_hk)));
        adapter.setmData(types);
        // Cancel only dismisses the dialog and reports no type.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        // Back presses and outside touches also dismiss it without a pick.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void setmPhoneTypeClickCallBack(PhoneTypeAdapter.PhoneTypeClickCallBack callBack) {
        // Passed straight to the adapter; the dialog stores no callback of its own.
        adapter.setmPhoneTypeClickCallBack(callBack);
    }
}
