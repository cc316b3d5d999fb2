/*
 * Builds Notification objects under one shared channel id, and on Android O and later first
 * registers that channel with the system so the builder's channel id resolves. One builder wraps a
 * service Intent in a PendingIntent, so a tap starts that service and the notification clears
 * itself. The other builds a sound-only alert with a caller-chosen icon, title and text and no tap
 * action. Both only return the Notification, and posting it is left to the caller. getInstance
 * lazily creates one shared instance with double-checked locking.
 */
package com.pelrovik.taxi.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public class NotificationUtils {
    private static NotificationUtils instance = null;

    public static NotificationUtils getInstance() {
        if (instance == null) {
            synchronized (NotificationUtils.class) {
                if (instance == null) {
                    instance = new NotificationUtils();
                }
            }
        }
        return instance;
    }

    public Notification creatNotification(Context context, Intent intent) {
        NotificationManager notificationManager;
        PendingIntent pendingIntent;
        // Registering a channel whose id already exists updates that channel instead of adding a
        // second one, so repeating this on every call is harmless.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationChannel channel = new NotificationChannel("bbxdriverfreenotify",
                    "顺达司机",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
        // getService makes a tap start the given intent as a service, not an activity.
        pendingIntent =
                PendingIntent.getService(context, 0, intent, 0); // 获取PendingIntent
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "bbxdriverfreenotify");

                                    builder.setTicker("顺达司机")
                                            .setSmallIcon(context.getApplicationInfo().icon)
                                            .setContentIntent(pendingIntent)
                                            .setContentTitle("顺达司机服务中")
                                            .setAutoCancel(true)
                                            .setContentText("欢迎使用")
                                            .setWhen(System.currentTimeMillis());

                            return builder.build();
    }

    public Notification creatNotification(Context context, int res, String title, String message) {
        NotificationManager notificationManager;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            // This channel is named after the alert title, so whichever builder ran last sets the
            // channel name the system shows.
            NotificationChannel channel = new NotificationChannel("bbxdriverfreenotify",
                    title,
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
        // DEFAULT_SOUND only affects devices before O; from O on, the channel importance decides
        // the sound.
        Notification alertNotify = new NotificationCompat.Builder(context, "bbxdriverfreenotify")
                .setContentIntent(null)
                .setSmallIcon(res)
                .setContentTitle(title)
                .setContentText(message)
                .setDefaults(Notification.DEFAULT_SOUND)
                .build();
        return alertNotify;
    }
}
