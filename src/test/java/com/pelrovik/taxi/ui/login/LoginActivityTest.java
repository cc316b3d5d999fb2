/*
 * Walks the SMS login as a person would. askForCode taps through the login prompt and types the
 * phone number. It checks that asking for a code before ticking the agreement sends nothing, then
 * ticks the agreement, asks again and follows to the code screen. type fills the code field one
 * character at a time. One test refuses a wrong code and then logs in to MainActivity with the
 * server's code, storing phone and token. The other sets the server's driver to mode 2 and expects
 * the login to land on the BBX home page with mode 2 stored.
 */
package com.pelrovik.taxi.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lh.baseutil.db.UserDb;
import com.dranevo.taxi.activity.homepage.HomePageActivity;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.Screen;
import com.pelrovik.taxi.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Login prompt -> phone -> SMS code from the server -> logged in. */
public class LoginActivityTest extends AppTest {
    private static final String PHONE = "13800001111";

    /**
     * A BBX login starts the BBX location engine and marks the process-wide float-window state as
     * BBX; its logout stops the engine and the next non-BBX login (MainActivity) clears the mark:
     * both are done here, so nothing reaches the next test.
     */
    /** Drives the prompt and the phone screen as a person does; returns the code screen. */
    private VerifyCodeActivity askForCode(String phone) throws Exception {
        JumpLoginPromptActivity prompt = launch(JumpLoginPromptActivity.class);
        assertTrue(Screen.click(prompt.getWindow().getDecorView(), prompt.getString(R.string.login_prompt_button)));
        LoginActivity login = follow(nextStarted(prompt));

        ((EditText) login.findViewById(R.id.et_telephone)).setText(phone);
        idle();
        login.findViewById(R.id.btn_get_code).performClick();
        idle();
        assertEquals("no code before the agreement is ticked", null, server.lastCode(phone));
        ((CheckBox) login.findViewById(R.id.btn_agree)).performClick();
        idle();
        login.findViewById(R.id.btn_get_code).performClick();

        Intent next = nextStarted(login);
        assertNotNull("the server sent a code", server.lastCode(phone));
        return follow(next);
    }

    private static void type(VerifyCodeActivity screen, String code) {
        EditText field = screen.findViewById(R.id.et_code);
        // Clearing first keeps an earlier attempt's digits from being prefixed to the new code.
        field.setText("");
        for (char c : code.toCharArray()) {
            // Appending one character at a time fires the field's text listeners once per
            // keystroke, as typing does, so the screen sees the code grow to its full length.
            field.append(String.valueOf(c));
        }
        idle();
    }

    @Test
    public void wrongCodeIsRefusedAndRightCodeLogsInToMain() throws Exception {
        VerifyCodeActivity verify = askForCode(PHONE);
        assertTrue(Screen.texts(verify).contains(verify.getString(R.string.send_code_hint, PHONE)));
        String code = server.lastCode(PHONE);
        // The wrong code is 0000 unless that is the real code, in which case it is 1111, so it can
        // never match.
        String wrong = code.equals("0000") ? "1111" : "0000";

        type(verify, wrong);
        until("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code must leave no token stored and keep the code screen open for another try.
        assertTrue(android.text.TextUtils.isEmpty(UserDb.getToken()));
        assertTrue(!verify.isFinishing());

        type(verify, code);
        Intent next = nextStarted(verify);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PHONE, UserDb.getPhone());
        assertEquals(server.driver(PHONE).token, UserDb.getToken());
        assertTrue(verify.isFinishing());
    }

    @Test
    public void bbxDriverLogsInToBbxHome() throws Exception {
        loginAs(PHONE);
        synchronized (server.lock()) {
            // Mode 2 is what sends the coming login to the BBX home page; it is changed while
            // holding the server's lock.
            server.driver(PHONE).mode = 2;
        }
        // Clearing the local user after loginAs leaves the app logged out while the server still
        // knows the driver in mode 2.
        UserDb.clearUserInfo();

        VerifyCodeActivity verify = askForCode(PHONE);
        type(verify, server.lastCode(PHONE));

        Intent next = nextStarted(verify);
        assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, UserDb.getMode());
    }
}
