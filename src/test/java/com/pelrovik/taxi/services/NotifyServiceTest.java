/*
 * Each test brings a driver online through OnlineTest with its own phone number, has the server
 * push a message to that uid, and waits until a showing dialog carries the message text. The first
 * test clicks the dialog's button and checks the started invited-order screen and its extras. The
 * second test pushes a second message while the invitation is open, waits until the app goes
 * offline, and expects the log-out notice once the invitation's button is clicked. The third test
 * pushes before the socket logs in and expects the message to show after it does.
 */
package com.pelrovik.taxi.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.lh.baseutil.db.UserDb;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.Screen;
import com.pelrovik.taxi.ui.order.invited.OrderPassengerInvitedActivity;

import org.junit.Test;

/**
 * After login the app logs its socket in; a pushed passenger invitation opens the invited
 * order, and one pushed while the app was offline is pulled when its socket logs in.
 */
public class NotifyServiceTest extends OnlineTest {

    @Test
    public void pushedPassengerInviteOpensInvitedOrder() {
        String uid = online("13800000018");

        server.push(uid, 100005, "{\"message\":\"乘客张三邀请您同行\",\"invite_id\":\"7\",\"schedule_id\":\"S9\",\"order_id\":\"O5\"}");

        until("the invitation dialog", () -> Screen.showingDialog() != null
                && Screen.texts(Screen.showingDialog().getWindow().getDecorView()).contains("乘客张三邀请您同行"));
        Dialog dialog = Screen.showingDialog();
        // The button is found by the app's own string resource, so the test follows the text the
        // dialog really shows.
        assertTrue(Screen.click(dialog.getWindow().getDecorView(), app.getString(R.string.string_to_check)));
        until("the dialog to close", () -> !dialog.isShowing());
        // The started intent is read from the screen OnlineTest put in front; if the dialog
        // started nothing there, open is null and the next line fails.
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderPassengerInvitedActivity.class.getName(), open.getComponent().getClassName());
        // invite_id is pushed as the string "7" but read back as the int extra 7; the default 0
        // would fail the check.
        assertEquals(7, open.getIntExtra("intent_invited_id", 0));
        assertEquals("O5", open.getStringExtra("intent_order_id"));
    }

    @Test
    public void loginElsewhereDuringAnInvitationAsksToLogOutOnceItCloses() {
        String uid = online("13800000218");
        server.push(uid, 100005, "{\"message\":\"乘客李四邀请您同行\",\"invite_id\":\"9\",\"order_id\":\"O7\"}");
        until("the invitation dialog", () -> Screen.showingDialog() != null
                && Screen.texts(Screen.showingDialog().getWindow().getDecorView()).contains("乘客李四邀请您同行"));
        Dialog invitation = Screen.showingDialog();

        server.push(uid, 200001, "{\"message\":\"账号在其他设备登录\"}");
        // Waiting for isOnline to drop makes sure the app has taken in the second push before the
        // invitation is closed.
        until("the login elsewhere taken in", () -> !MyApplication.isOnline);
        assertTrue(Screen.click(invitation.getWindow().getDecorView(), app.getString(R.string.string_know)));

        until("the log-out notice", () -> Screen.showingDialog() != null
                && Screen.texts(Screen.showingDialog().getWindow().getDecorView()).contains("您的账号已在别处登录"));
    }

    @Test
    public void pushWhileOfflineIsPulledAtSocketLogin() {
        // Only loginAs here, so the socket is not yet logged in when the push is sent.
        loginAs("13800000118");
        String uid = UserDb.getUid();
        server.push(uid, 100005, "{\"message\":\"离线时收到的邀请\",\"invite_id\":\"8\",\"order_id\":\"O6\"}");

        // online repeats the SMS login for the same phone and then logs the socket in, which is
        // when the pending push must arrive.
        online("13800000118");

        until("the invitation pulled after login", () -> Screen.showingDialog() != null
                && Screen.texts(Screen.showingDialog().getWindow().getDecorView()).contains("离线时收到的邀请"));
    }
}
