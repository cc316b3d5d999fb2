/*
 * Shows a cancelable, bottom-anchored dialog with the dialog_insurance layout, stretched to the
 * screen width, offering a cancel action and a call action. Both constructors lead to initView,
 * which sets the content, the window layout and the two click handlers.
 */
package com.dranevo.taxi.activity.myaccount;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.util.DeviceUtil;
import com.dranevo.taxi.util.TelUtil;

public class InsuranceCallPhoneDialog extends Dialog {

    private Context context;

    public InsuranceCallPhoneDialog(@NonNull Context context) {
        this(context, 0);
    }

    // The style argument is ignored; the dialog always uses dialog_no_center.
    public InsuranceCallPhoneDialog(@NonNull Context context, int style) {
        super(context, com.pelrovik.taxi.R.style.dialog_no_center);
        this.context = context;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_insurance);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // Casts the context to Activity, so the dialog must be built with an Activity context or
        // construction fails with ClassCastException.
        lp.width = DeviceUtil.getWindowWidth((Activity) context);
        window.setAttributes(lp);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        findViewById(com.pelrovik.taxi.R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
        });
        findViewById(R.id.tv_insurance_call_phone).setOnClickListener(v -> {
            // The dialog closes before TelUtil.onCallKF runs, so it does not stay open if that
            // call opens another screen.
            dismiss();
            TelUtil.onCallKF(context);
        });
    }
}
