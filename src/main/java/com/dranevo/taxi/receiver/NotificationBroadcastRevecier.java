/*
 * Cancels the notification whose id arrives in the intent extra, then always asks WakeAppUtil to
 * wake the app; an id of -1, which is also the default when the extra is missing, skips the
 * cancel.
 */
package com.dranevo.taxi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dranevo.taxi.util.NotificationUtil;
import com.dranevo.taxi.util.WakeAppUtil;

/**
 * 广播通知接收数据
 */
public class NotificationBroadcastRevecier extends BroadcastReceiver {
    public static final String ID = "id";
    public static final String TAG = "NotificationBroadcastRevecier";

    @Override
    public void onReceive(Context context, Intent intent) {
        int id = intent.getIntExtra(ID, -1);
        if (id != -1) {
            NotificationUtil.cancelNotifitycation(context, id);
        }
        //激活cpu 以拉起app
        WakeAppUtil.setWakeApp(context);
    }
}
