/*
 * Runs the driver account-cancellation flow against the server that the AppTest base provides.
 * Both tests log in and confirm the cancellation dialog. In the first, the driver then requests an
 * SMS code, enters the code the server issued and submits, and the test expects the driver record
 * removed and the login screen started. In the second, income is put on the account first, and the
 * test expects the pre-cancellation check to refuse, with the driver kept and no screen started.
 */
package com.dranevo.taxi.activity.logout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.dranevo.taxi.R;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.Screen;
import com.pelrovik.taxi.ui.login.LoginActivity;

import org.junit.Test;

/** A BBX driver cancels the account with an SMS code, and is sent to the login; money on the account stops it. */
public class DriverLogoutActivityTest extends AppTest {
    private static final String PHONE = "13900000137";

    @Test
    public void cancelsAccountWithSmsCode() throws Exception {
        loginAs(PHONE);
        DriverLogoutActivity logout = launch(DriverLogoutActivity.class);
        logout.findViewById(R.id.btn_commit).performClick();
        // The confirm dialog must be accepted before the code screen is started. assertTrue fails
        // here if no view in the dialog carries the confirm text.
        assertTrue(Screen.click(Screen.showingDialog().getWindow().getDecorView(), logout.getString(R.string.logout_dialog_comfirm_right)));

        DriverLogoutAccountActivity account = follow(nextStarted(logout));
        account.findViewById(R.id.tv_getcode).performClick();
        // The code exists on the server only after the tap has made the app request one, so the
        // test polls instead of reading it at once.
        until("the SMS code", () -> server.lastCode(PHONE) != null);
        ((EditText) account.findViewById(R.id.edit_code)).setText(server.lastCode(PHONE));
        account.findViewById(R.id.btn_submit_cancallation).performClick();

        until("the account gone", () -> server.driver(PHONE) == null);
        assertEquals(LoginActivity.class.getName(), nextStarted(account).getComponent().getClassName());
    }

    @Test
    public void balanceOnTheAccountStopsCancelling() {
        loginAs(PHONE);
        // This income is what the pre-cancellation request sees, so the same taps as in the first
        // test now end in the refusal dialog.
        server.bbxIncome(PHONE, 8, false);
        DriverLogoutActivity logout = launch(DriverLogoutActivity.class);
        logout.findViewById(R.id.btn_commit).performClick();
        Screen.click(Screen.showingDialog().getWindow().getDecorView(), logout.getString(R.string.logout_dialog_comfirm_right));

        String refused = logout.getString(R.string.dialog_logout_fail_content);
        until("the refusal", () -> Screen.showingDialog() != null
                && Screen.texts(Screen.showingDialog().getWindow().getDecorView()).contains(refused));
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("api/driver_account/before_cancellation")));
        // Two facts show the refusal stopped the flow before anything was removed: no activity was
        // started, and the driver record still holds the phone.
        assertNull(shadowOf(logout).getNextStartedActivity());
        assertEquals(PHONE, server.driver(PHONE).phone);
    }
}
