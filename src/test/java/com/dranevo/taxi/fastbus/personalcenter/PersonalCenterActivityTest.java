/*
 * Drives the balance-entrustment flow for a fast-bus driver. Two drivers are set up on the test
 * server. The fast-bus driver opens the personal centre from the scheduling plan and applies to
 * entrust the other driver. The application uploads a letter image and enters the SMS code the
 * server sent to the entrusted phone, and the server then approves it. The same entry then opens
 * the transfer screen, where three amounts are tried in order: the first is over the balance and
 * leaves the dialog open, and the next two are listed and move money. The helpers personalCenter
 * and pause are public so other tests can reuse them.
 */
package com.dranevo.taxi.fastbus.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.balancetransfer.BalanceTransferActivity;
import com.dranevo.taxi.activity.balancetransfer.EntrustApplyForActivity;
import com.dranevo.taxi.activity.balancetransfer.WaitEntrustApplyForActivity;
import com.dranevo.taxi.activity.homepage.HomePageActivityTest;
import com.dranevo.taxi.fastbus.scheduleplan.SchedulingPlanActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.Screen;
import com.pelrovik.taxi.ui.WelcomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A fast-bus driver applies to entrust another driver with the CITIC balance (the signed letter
 * uploaded, the entrusted driver's SMS code), the operator approves it, and the driver transfers
 * balance to them, after an amount over the balance is refused.
 */
public class PersonalCenterActivityTest extends AppTest {
    /**
     * The giving driver's phone and the entrusted driver's phone.
     */
    private static final String PHONE = "13900000134", ENTRUSTED = "13900000234";

    /** The fast-bus driver (logged in as driver_type 400) starts the app and opens the personal centre from the plan. */
    public static PersonalCenterActivity personalCenter() throws Exception {
        // The plan asks for the phone state as it opens; the person allows it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // For a fast-bus login, the welcome screen's next started activity is the scheduling plan.
        SchedulingPlanActivity plan = follow(nextStarted(launch(WelcomeActivity.class)));
        // The personal centre reads the stored driver details, so it is not opened before they
        // arrive.
        until("the driver's details", () -> BaseApplication.getmInstance().get("key_info") != null);
        plan.findViewById(R.id.top_left_layout).performClick();
        // Tapping the plan's top-left layout starts the personal centre, which is followed and
        // returned.
        return follow(nextStarted(plan));
    }

    /** A person's pause between two taps: the screens drop taps closer than 300 ms, and ButterKnife's until its reset runs. */
    public static void pause() throws InterruptedException {
        // Four idle rounds let chained posted tasks, where one task posts the next, run before the
        // sleep.
        for (int i = 0; i < 4; i++) idle();
        Thread.sleep(350); // ClickFilter reads the wall clock
    }

    @Test
    public void transfersCiticBalanceToTheEntrustedDriver() throws Exception {
        // The entrusted driver is registered first. It gets a certified identity and an account
        // opened at 0, so its balance at the end equals the total that was sent.
        loginAs(ENTRUSTED);
        server.certifyBbxIdentity(ENTRUSTED, "李师傅", "110101199002021234");
        server.openBbxCitic(ENTRUSTED, 0);
        // The giving driver logs in last, as driver type 400, with 200 in the account. 200 is the
        // first balance shown and the figure the amounts are weighed against.
        HomePageActivityTest.loginBbx(PHONE, 400);
        server.openBbxCitic(PHONE, 200);

        PersonalCenterActivity center = personalCenter();
        View entry = center.findViewById(R.id.ll_tran_balance);
        until("the transfer entry", () -> entry.getVisibility() == View.VISIBLE);
        entry.performClick();
        EntrustApplyForActivity apply = follow(nextStarted(center));
        apply.findViewById(R.id.iv_take).performClick();
        File letter = new File(apply.getCacheDir(), "entrust.jpg");
        Files.write(letter.toPath(), "signed entrustment".getBytes(StandardCharsets.UTF_8));
        LocalMedia media = new LocalMedia();
        media.setPath(letter.getPath());
        media.setCompressPath(letter.getPath());
        // The picker is the apply screen's next started activity; delivering a result to it
        // supplies the letter image.
        shadowOf(apply).receiveResult(nextStarted(apply), Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        ((EditText) apply.findViewById(R.id.et_phone)).setText(ENTRUSTED);
        // The pause lets the click filter accept the verify tap after the earlier taps.
        pause();
        apply.findViewById(R.id.tv_verify).performClick();
        // The server records the SMS code it issued for each phone, and the test reads it back
        // from there.
        until("the entrusted driver's code", () -> server.lastCode(ENTRUSTED) != null);
        ((EditText) apply.findViewById(R.id.et_code)).setText(server.lastCode(ENTRUSTED));
        // The test takes the confirm button becoming enabled as the sign that the upload finished
        // and the fields are filled.
        until("the letter uploaded", () -> apply.findViewById(R.id.btn_confirm).isEnabled());
        pause();
        apply.findViewById(R.id.btn_confirm).performClick();
        // The application is not approved yet, so confirming opens the waiting screen.
        assertEquals(WaitEntrustApplyForActivity.class.getName(), nextStarted(apply).getComponent().getClassName());
        // The server approves the application, so the next tap on the same entry leads to the
        // transfer screen.
        server.reviewBbxEntrust(PHONE, ENTRUSTED, true);

        pause();
        entry.performClick();
        BalanceTransferActivity transfer = follow(nextStarted(center));
        // 200.00 is the starting balance formatted with two decimals.
        until("the CITIC balance", () -> Screen.texts(transfer).contains("200.00"));

        // listed counts the accepted transfers; each one is expected to add one row naming the
        // entrusted driver.
        int listed = 0;
        // Amounts in order: 500 is over 200 and is refused, while 50 and 30.5 both fit and leave
        // 200 - 80.5 = 119.5.
        for (String amount : new String[]{"500", "50", "30.5"}) {
            transfer.findViewById(R.id.mTVTakeMoney).performClick();
            Dialog dialog = Screen.showingDialog();
            ((EditText) dialog.findViewById(R.id.et_price)).setText(amount);
            dialog.findViewById(R.id.btn_confirm).performClick();
            idle();
            if (dialog.isShowing()) {
                dialog.dismiss(); // 500 is over the balance: the dialog refuses it
                continue;
            }
            // The count is copied into an effectively final local so the lambda can capture it.
            long rows = ++listed;
            until("the transfer of " + amount + " listed", () -> {
                List<String> shown = Screen.texts(transfer);
                // The screen must show the server's current balance with two decimals, for example
                // 150.00 after the first accepted 50. It must also show as many rows naming the
                // entrusted driver as there have been accepted transfers.
                return shown.contains(String.format(Locale.ROOT, "%.2f", server.bbxCiticBalance(PHONE)))
                        && shown.stream().filter(t -> t.contains("李师傅")).count() == rows;
            });
        }
        // 50 + 30.5 = 80.5 received, and 200 - 80.5 = 119.5 left for the giver.
        assertEquals(80.5, server.bbxCiticBalance(ENTRUSTED), 0.001);
        assertEquals(119.5, server.bbxCiticBalance(PHONE), 0.001);
        assertTrue(Screen.texts(transfer).contains("119.50"));
        // An empty list means no unrecognised server path was called.
        assertEquals("[]", server.unknownPaths().toString());
    }
}
