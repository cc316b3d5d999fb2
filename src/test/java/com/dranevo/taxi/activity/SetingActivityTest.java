/*
 * Covers BBX password changes from the settings screen. A change succeeds only when the old
 * password matches; otherwise the stored password stays as it was. A reset by SMS code succeeds
 * only with the code the server sent. The reset screen opened from the settings fills in the
 * driver's own phone number, locks that field, and enables the get-code button again once a little
 * over a minute has passed.
 */
package com.dranevo.taxi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.Screen;
import com.dranevo.taxi.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** From the BBX settings a driver changes the password, giving the old one, or resets it with an SMS code. */
public class SetingActivityTest extends AppTest {
    private static final String PHONE = "13900000037";

    @Test
    public void changesPasswordWithTheOldOne() throws Exception {
        loginAs(PHONE);
        // Each test sets the old password itself so it does not depend on what another test left.
        server.setBbxPassword(PHONE, "135790");
        SetingActivity settings = launch(SetingActivity.class);
        assertFalse("designated-driving rows only show in that mode", Screen.texts(settings).contains("代驾服务"));

        // The reset button opens the password-change screen, not a reset.
        settings.findViewById(R.id.btn_reset).performClick();
        ModifyPwdActivity modify = follow(nextStarted(settings));
        ((EditText) modify.findViewById(R.id.et_oldPwd)).setText("135790");
        ((EditText) modify.findViewById(R.id.et_newPwd)).setText("246813");
        ((EditText) modify.findViewById(R.id.et_newPwd1)).setText("246813");
        modify.findViewById(R.id.mModify).performClick();

        Intent next = nextStarted(modify);
        assertEquals(ModifyPwdSuccessActivity.class.getName(), next.getComponent().getClassName());
        // The server now holds the new password, not only a success screen.
        assertTrue(server.bbxPasswordIs(PHONE, "246813"));
    }

    @Test
    public void wrongOldPasswordKeepsThePassword() throws Exception {
        loginAs(PHONE);
        server.setBbxPassword(PHONE, "135790");
        // The change screen is launched directly, since getting there from the settings is covered
        // above.
        ModifyPwdActivity modify = launch(ModifyPwdActivity.class);
        ((EditText) modify.findViewById(R.id.et_oldPwd)).setText("111222");
        ((EditText) modify.findViewById(R.id.et_newPwd)).setText("246813");
        ((EditText) modify.findViewById(R.id.et_newPwd1)).setText("246813");
        modify.findViewById(R.id.mModify).performClick();

        // The modify button coming back on marks that the server's answer has been handled.
        until("the answer", () -> modify.findViewById(R.id.mModify).isEnabled());
        assertTrue(server.bbxPasswordIs(PHONE, "135790"));
        // The request was really sent, so the unchanged password comes from the server refusing it
        // and not from a check inside the app.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("api/user/modify_password")));
    }

    @Test
    public void forgottenPasswordIsResetWithSmsCode() throws Exception {
        loginAs(PHONE);
        server.setBbxPassword(PHONE, "135790");
        SetingActivity settings = launch(SetingActivity.class);
        settings.findViewById(R.id.btn_reset).performClick();
        ModifyPwdActivity modify = follow(nextStarted(settings));
        modify.findViewById(R.id.tv_fotget_pwd).performClick();
        ResetPwdActivity reset = follow(nextStarted(modify));
        // The reset screen arrives with the logged-in driver's number already filled in.
        assertEquals(PHONE, ((EditText) reset.findViewById(R.id.et_usernum)).getText().toString());

        reset.findViewById(R.id.tv_code).performClick();
        until("the SMS code", () -> server.lastCode(PHONE) != null);
        String code = server.lastCode(PHONE);
        ((EditText) reset.findViewById(R.id.et_newPwd)).setText("246813");
        ((EditText) reset.findViewById(R.id.et_code)).setText(code.equals("1111") ? "2222" : "1111");
        reset.findViewById(R.id.mReset).performClick();
        until("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The refused reset leaves the old password in place.
        assertTrue(server.bbxPasswordIs(PHONE, "135790"));

        ((EditText) reset.findViewById(R.id.et_code)).setText(code);
        reset.findViewById(R.id.mReset).performClick();
        // The right code leads to the reset-success screen and stores the new password.
        assertEquals(ResetPwdSuccessActivity.class.getName(), nextStarted(reset).getComponent().getClassName());
        assertTrue(server.bbxPasswordIs(PHONE, "246813"));
        assertEquals("[]", server.unknownPaths().toString());
    }

    /** Reset from the settings: the code goes to the driver's own phone, which stays locked once the code's minute is over. */
    @Test
    public void resetFromTheSettingsKeepsTheDriversPhoneLocked() throws Exception {
        loginAs(PHONE);
        SetingActivity settings = launch(SetingActivity.class);
        settings.findViewById(R.id.btn_reset).performClick();
        ModifyPwdActivity modify = follow(nextStarted(settings));
        modify.findViewById(R.id.tv_fotget_pwd).performClick();
        ResetPwdActivity reset = follow(nextStarted(modify));
        View phone = reset.findViewById(R.id.et_usernum), getCode = reset.findViewById(R.id.tv_code);
        // The number field is locked before any code is asked for.
        assertFalse(phone.isEnabled());

        getCode.performClick();
        // Once a code is sent, the get-code button is disabled while its countdown runs.
        until("the code sent", () -> server.lastCode(PHONE) != null && !getCode.isEnabled());
        // Advancing the main looper 61 seconds takes the clock just past a one-minute countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue("another code may be asked for", getCode.isEnabled());
        // Only the get-code button comes back; the number field stays locked.
        assertFalse(phone.isEnabled());
    }
}
