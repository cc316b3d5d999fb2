/*
 * Posts and cancels system notifications through NotificationManager. The three-argument
 * newNotification takes its ID from the shared static counter and then advances it, while the
 * four-argument form posts under the ID it is given. That ID also becomes the request code and the
 * "id" extra of a one-shot broadcast PendingIntent aimed at NotificationBroadcastRevecier. Each
 * method catches any exception, prints it and returns normally.
 */
package com.dranevo.taxi.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.dranevo.api.util.LogUtils;
import com.dranevo.taxi.R;
import com.dranevo.taxi.receiver.NotificationBroadcastRevecier;

public class NotificationUtil {
    /**
     * Next ID for auto-numbered notifications, starting at 2. Only the three-argument
     * newNotification reads and advances it, so successive posts get 2, 3, 4 and so on and do not
     * replace each other.
     */
    public static int notificationID = 2;

    public static void cancelNotifitycation(Context activity, int id) {
        try {
            NotificationManager notificationManager = (NotificationManager) activity
                    .getSystemService(activity.NOTIFICATION_SERVICE);
            notificationManager.cancel(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void cancelNotifitycationAll(Context activity) {
        try {
            NotificationManager notificationManager = (NotificationManager) activity
                    .getSystemService(activity.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void newNotification(Context activity, String title, String body) {
        newNotification(activity, title, body, notificationID);
        notificationID++;
    }


    public static void newNotification(Context activity, String title, String body, int notificationID) {
        LogUtils.e("newNotification=================(NotificationUtil.java:45)===========");

        try {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(activity, "bbxdrivernotify");
            Intent notificationIntent = new Intent(activity, NotificationBroadcastRevecier.class);
            notificationIntent.putExtra("id", notificationID);
            // Intents to the same receiver differ only in their extras, which PendingIntent
            // matching ignores, so the notification ID as request code keeps each PendingIntent
            // distinct. FLAG_ONE_SHOT lets it fire once.
            PendingIntent contentIntent = PendingIntent.getBroadcast(activity, notificationID, notificationIntent, PendingIntent.FLAG_ONE_SHOT);

            builder.setContentTitle(title).setContentText(body).setContentIntent(contentIntent)
                    .setTicker(title + ":" + body).setWhen(System.currentTimeMillis())
                    .setOngoing(false).setDefaults(Notification.DEFAULT_LIGHTS)
                    .setSmallIcon(R.mipmap.app_logo);

            Notification notification = builder.build();
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            // Plain assignment replaces the flags and defaults the builder set. The posted
            // notification carries only FLAG_AUTO_CANCEL and uses the sound and vibration
            // defaults.
            notification.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;

            // 用NotificationManager的notify方法通知用户生成Notification
            NotificationManager nm = (NotificationManager) activity
                    .getSystemService(activity.NOTIFICATION_SERVICE);
            nm.notify(notificationID, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
