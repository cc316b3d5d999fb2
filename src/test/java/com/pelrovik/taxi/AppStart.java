/*
 * Serves as both a command-line entry and a test. main stores its argument as a system property,
 * runs this class through JUnitCore, prints each failure trace and exits. The single test launches
 * WelcomeActivity and prints its texts and any dialog. If a dialog is showing, it taps agree or
 * cancel. It then polls for the next activity, which it builds and prints, or else reports whether
 * the app closed. The server is started once before the test.
 */
package com.pelrovik.taxi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import com.pelrovik.standin.server.StandInServer;
import com.pelrovik.taxi.ui.WelcomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app on Robolectric, its host here. Starts the stand-in server, points the
 * app at it, launches the launcher activity as Android would (Robolectric creates MyApplication
 * from the manifest) and prints what each screen shows; the person's answer to the agreement
 * dialog is the first argument ("agree" by default, or "decline").
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    static String answer = System.getProperty("answer", "agree");

    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("answer", args[0]);
        }
        Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The exit status lets a calling script tell a passing run (0) from any failure (1).
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.shared();
    }

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idle();
        show(activity);
        Dialog dialog = Screen.showingDialog();
        if (dialog != null) {
            String button = "decline".equals(answer) ? "tv_cancel" : "tv_agree";
            System.out.println("> the person taps " + button);
            // The button id is looked up by name at run time with getIdentifier, so the same line
            // serves both answers.
            dialog.findViewById(activity.getResources().getIdentifier(button, "id", activity.getPackageName())).performClick();
        }
        Intent next = null;
        // Polls up to 100 times at 50 ms each, about five seconds in all, draining the main looper
        // each time. It stops early once an activity start is queued or the launcher is finishing.
        for (int i = 0; i < 100 && next == null && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            idle();
            // peekNextStartedActivity leaves the intent in the queue, unlike
            // getNextStartedActivity.
            next = shadowOf(activity).peekNextStartedActivity();
        }
        if (next != null) {
            System.out.println("> opens " + next.getComponent().getClassName());
            // The next screen is built from the class named in the intent and receives that
            // intent, so its extras reach it as they would from a real start.
            Activity nextActivity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            idle();
            show(nextActivity);
        } else {
            System.out.println("> " + (activity.isFinishing() ? "the app closes" : "stays on this screen"));
        }
    }

    private static void idle() {
        // idleFor advances the paused main looper's clock by 100 ms, so delayed posts due within
        // that window run too, not only those ready now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String text : Screen.texts(activity)) {
            System.out.println("   " + text);
        }
        Dialog dialog = Screen.showingDialog();
        if (dialog != null) {
            System.out.println("   [dialog]");
            for (String text : Screen.texts(dialog.getWindow().getDecorView())) {
                System.out.println("   " + text);
            }
        }
    }
}
