/*
 * Pushes two notices to an online driver through the server and waits until MessageListManager
 * holds both. It then opens the message centre and taps each row's action button. The restriction
 * notice opens the unban page. The invitation opens the passenger-invited order, with invite id 12
 * and order O8 taken from its nested msg_params. button climbs from the title's view to the first
 * ancestor holding btn_ok, which is that row's button.
 */
package com.pelrovik.taxi.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lh.baseutil.db.manager.MessageListManager;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.Screen;
import com.pelrovik.taxi.services.OnlineTest;
import com.pelrovik.taxi.ui.order.invited.OrderPassengerInvitedActivity;
import com.pelrovik.taxi.ui.personal.setting.accountUnban.AccountUnbanActivity;

import org.junit.Test;

/** Pushed notices are kept in the message centre; their buttons open the unban page or the invited order. */
public class MessageActivityTest extends OnlineTest {

    @Test
    public void pushedNoticesAreListedAndOpenTheirPages() throws Exception {
        String uid = online("13800006666");
        // Emptied first so a count of 2 means exactly these two notices.
        MessageListManager.getInstance(app).deletedAll();
        server.push(uid, 190000, "{\"msg_id\":\"M1\",\"msg_type\":\"driver_disable\",\"msg_title\":\"账号已被限制接单\","
                + "\"msg_content\":\"请申请解封\",\"msg_time\":\"1700000000\",\"msg_params\":\"{}\"}");
        // msg_params is JSON inside a JSON string, hence the doubled escapes. invite_id is the
        // string 12 there but is expected as an int extra.
        server.push(uid, 190000, "{\"msg_id\":\"M2\",\"msg_type\":\"order_invite\",\"msg_title\":\"乘客邀请您同行\","
                + "\"msg_content\":\"明早八点出发\",\"msg_time\":\"1700000100\","
                + "\"msg_params\":\"{\\\"invite_id\\\":\\\"12\\\",\\\"schedule_id\\\":\\\"S3\\\",\\\"order_id\\\":\\\"O8\\\"}\"}");
        until("both notices stored", () -> MessageListManager.getInstance(app).getMessages().size() == 2);

        MessageActivity messages = launch(MessageActivity.class);
        until("the notices listed", () -> Screen.texts(messages).contains("账号已被限制接单")
                && Screen.texts(messages).contains("乘客邀请您同行"));

        button(messages, "账号已被限制接单").performClick();
        // getNextStartedActivity removes the intent it returns, so the second tap's intent is not
        // confused with this one.
        Intent unban = shadowOf(messages).getNextStartedActivity();
        assertEquals(AccountUnbanActivity.class.getName(), unban.getComponent().getClassName());
        AccountUnbanActivity unbanPage = follow(unban);
        assertTrue(Screen.texts(unbanPage).contains(unbanPage.getString(R.string.personal_center_account_vialable)));

        button(messages, "乘客邀请您同行").performClick();
        Intent invited = shadowOf(messages).getNextStartedActivity();
        assertEquals(OrderPassengerInvitedActivity.class.getName(), invited.getComponent().getClassName());
        assertEquals(12, invited.getIntExtra("intent_invited_id", 0));
        assertEquals("O8", invited.getStringExtra("intent_order_id"));
        assertTrue(server.unknownPaths().toString(), server.unknownPaths().isEmpty());
    }

    /** The action button of the row showing title. */
    private static View button(MessageActivity messages, String title) {
        View row = Screen.find(messages.getWindow().getDecorView(), title);
        // The title's view sits inside its row, so the first ancestor that holds a btn_ok is the
        // row of this title, not another row.
        while (row.findViewById(R.id.btn_ok) == null) {
            row = (View) row.getParent();
        }
        View button = row.findViewById(R.id.btn_ok);
        assertTrue(button.isShown());
        return button;
    }
}
