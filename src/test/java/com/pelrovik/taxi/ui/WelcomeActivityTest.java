/*
 * Launches WelcomeActivity from four starting states and checks where it routes. With the
 * agreement flag cleared, accepting stores the flag and starts JumpLoginPromptActivity. Declining
 * asks for the process to exit: a temporary SecurityManager turns that exit into an ExitAsked
 * exception, so the test lives on to check the status and that the flag stays false. With a stored
 * login, no dialog may show, a refreshToken request must be sent, and MainActivity opens, or
 * HomePageActivity once the server's driver mode is changed.
 */
package com.pelrovik.taxi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.dranevo.taxi.activity.homepage.HomePageActivity;
import com.lh.baseutil.db.UserDb;
import com.lh.baseutil.utils.MMkvUtils;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.Screen;
import com.pelrovik.taxi.ui.login.JumpLoginPromptActivity;
import com.pelrovik.taxi.ui.main.MainActivity;

import org.junit.Test;

import java.security.Permission;

/** First launch asks for the agreement (accept routes on, decline ends the app); a stored login is refreshed. */
public class WelcomeActivityTest extends AppTest {

    /**
     * A BBX login starts the BBX location engine and marks the process-wide float-window state as
     * BBX; its logout stops the engine and the next non-BBX login (MainActivity) clears the mark:
     * both are done here, so nothing reaches the next test.
     */
    @Test
    public void freshInstallShowsAgreementAndAcceptingOpensLoginPrompt() {
        // AppTest stores the flag as accepted before each test; clearing it here makes this launch
        // a first one.
        MMkvUtils.putBooleanValue("bbx_agreement_status", false);
        WelcomeActivity activity = launch(WelcomeActivity.class);
        Dialog dialog = Screen.showingDialog();
        assertNotNull("agreement dialog", dialog);

        // The agree view is clicked by its id, and the dialog is expected to route on from it.
        dialog.findViewById(R.id.tv_agree).performClick();

        Intent next = nextStarted(activity);
        assertEquals(JumpLoginPromptActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(MMkvUtils.getBooleanValue("bbx_agreement_status", false));
        assertTrue(activity.isFinishing());
    }

    /** The app ends its process on a decline; the test stops that exit where it is asked for. */
    private static final class ExitAsked extends SecurityException {
        /**
         * Holds the status the app passed to the exit call, so the test can check it after
         * catching the exception.
         */
        final int status;

        ExitAsked(int status) {
            this.status = status;
        }
    }

    @Test
    public void decliningClosesTheAppAndAsksAgainNextLaunch() {
        MMkvUtils.putBooleanValue("bbx_agreement_status", false);
        WelcomeActivity activity = launch(WelcomeActivity.class);
        // The security manager is process-wide, so the previous one is kept and put back in
        // finally, even when the test fails.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Every other permission check is let through, so only the exit is stopped.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitAsked(status);
            }
        });
        try {
            Screen.showingDialog().findViewById(R.id.tv_cancel).performClick();
            // Reached only when the click returns normally, meaning no exit was asked for.
            fail("the app did not end its process");
        } catch (ExitAsked exit) {
            assertEquals(0, exit.status);
        } finally {
            System.setSecurityManager(before);
        }
        assertTrue(activity.isFinishing());
        // A decline must start no screen, the login prompt included.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The flag staying false is what makes the next launch ask again.
        assertFalse(MMkvUtils.getBooleanValue("bbx_agreement_status", false));
    }

    @Test
    public void storedLoginRefreshesTokenAndOpensMain() {
        loginAs("13800002222");
        // The number of requests sent during login is noted, so only requests made by the launch
        // are searched below.
        int sent = server.requests().size();
        WelcomeActivity activity = launch(WelcomeActivity.class);
        assertNull("agreement asked once only", Screen.showingDialog());

        Intent next = nextStarted(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The trailing space keeps a longer path that starts the same way from matching.
        assertTrue(server.requests().subList(sent, server.requests().size()).stream().anyMatch(r -> r.startsWith("e/p12/login/refreshToken ")));
        // The stored token must equal the server's current one, which the refresh replaced.
        assertEquals(server.driver("13800002222").token, UserDb.getToken());
    }

    @Test
    public void storedLoginTurnedBbxOnServerOpensBbxHome() {
        loginAs("13800002223");
        // The mode is changed under the server's lock, the lock every server read in these tests
        // takes.
        synchronized (server.lock()) {
            server.driver("13800002223").mode = 2;
        }
        WelcomeActivity activity = launch(WelcomeActivity.class);

        Intent next = nextStarted(activity);
        assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());
        // The mode the server now holds is stored locally by the launch, not only used for
        // routing.
        assertEquals(2, UserDb.getMode());
    }
}
