package com.dranevo.taxi.services;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import com.dranevo.taxi.ForSDk;
import com.dranevo.taxi.R;
import com.pelrovik.taxi.services.OnlineTest;
import com.pelrovik.taxi.utils.LoginUtil;

import org.junit.Test;

/**
 * J40: in the BBX module, with the workbench open, the socket logs in with the BBX login; its
 * pushes show as system notifications, each time one comes.
 */
public class NotifyTest extends OnlineTest {

    @Test
    public void bbxPushShowsNotificationAndTappingClearsIt() throws Exception {
        String uid = online("13800000040");
        LoginUtil.loginToBbx(screen, false);
        follow(nextStarted(screen)); // the workbench
        until("the BBX socket login", () -> ForSDk.loginflag == 1 && server.online(uid));

        NotificationManager nm = app.getSystemService(NotificationManager.class);
        String title = app.getString(R.string.bind_card_success_notice);
        for (int i = 0; i < 2; i++) { // the same push twice: each one is notified
            server.push(uid, 88, "{\"status\":\"0\",\"message\":\"\"}");
            until("the bank card notification", () -> notification(nm, title) != null);
            notification(nm, title).contentIntent.send();
            until("the tapped notification to go", () -> notification(nm, title) == null);
        }
    }

    private static Notification notification(NotificationManager nm, String title) {
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            if (title.contentEquals(shadowOf(n).getContentTitle())) return n;
        }
        return null;
    }
}
