/*
 * A bottom-anchored dialog with two buttons: one opens the phone dialer prefilled with
 * EMERGENCY_NUMBER and then closes the dialog, the other only closes it. The constructor applies
 * the dialog_no_center style and builds the layout at once, so the dialog is ready to show as soon
 * as it is constructed.
 */
package com.dranevo.taxi.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.util.DeviceUtil;

public class OneKeyAlarmDialog extends Dialog {
    public OneKeyAlarmDialog(@NonNull Context context) {
        super(context, R.style.dialog_no_center);
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_bottom_one_key_alarm);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            if (getContext() instanceof Activity) {
                // DeviceUtil needs an Activity for the width; any other Context falls back to
                // MATCH_PARENT.
                attributes.width = DeviceUtil.getWindowWidth((Activity) getContext());
            } else {
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            }
            window.setAttributes(attributes);
        }

        findViewById(R.id.btn_call_110).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialer is started before dismiss, while getContext() is still usable for
                // startActivity.
                dialEmergency();

                dismiss();
            }
        });
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public static final String EMERGENCY_NUMBER = "110";
    private void dialEmergency() {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + EMERGENCY_NUMBER));
        // NEW_TASK lets startActivity succeed when the dialog's Context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }
}
