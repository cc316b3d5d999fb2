/*
 * Opens a confirm dialog and, only on the right-hand button, the phone dialer pre-filled with
 * ALARM_NUMBER. The left-hand button starts nothing.
 */
package com.dranevo.taxi.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dranevo.taxi.R;
import com.dranevo.taxi.view.dialog.DialogDoubleBtn;

/**
 * One-key alarm: asks the driver to confirm, then opens the dialer with the police number.
 */
public class OneKeyAlarmUtil {
    public static final String ALARM_NUMBER = "110";

    public static void show(final Context context) {
        // With no context there is nothing to build the dialog or start the dialer from, so the
        // call does nothing.
        if (context == null) {
            return;
        }
        new DialogDoubleBtn(context, context.getString(R.string.one_key_alarm_title),
                context.getString(R.string.one_key_alarm_content),
                context.getString(R.string.one_key_alarm_cancel),
                context.getString(R.string.one_key_alarm_call))
                .setOnDialogDoubleClickListener(new DialogDoubleBtn.OnDialogDoubleClickListener() {
                    @Override
                    public void onClickLeft() {
                    }

                    @Override
                    public void onClickRight() {
                        // ACTION_DIAL only fills in the number; the driver still has to press
                        // call, so no call permission is needed.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ALARM_NUMBER));
                        // The context may not be an Activity, and starting an activity from a
                        // non-Activity context needs a new task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }).show();
    }
}
