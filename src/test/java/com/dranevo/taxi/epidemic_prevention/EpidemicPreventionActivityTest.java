/*
 * Runs the standby flow end to end against the test server. The test logs in, makes the server
 * require the health code and the temperature, launches the app to the home page and taps standby.
 * It then follows the abnormal-handling page to the form, feeds a photo back through the picture
 * selector's result, and enters a fever reading followed by a normal one. Last, it sends the form
 * and checks the posted fields, the stored photo bytes and the standby request that carries the
 * form's prevention id. Each step waits with until, because the app's network and UI work finish
 * asynchronously.
 */
package com.dranevo.taxi.epidemic_prevention;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.homepage.HomePageActivity;
import com.dranevo.taxi.activity.homepage.HomePageActivityTest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.Screen;
import com.pelrovik.taxi.ui.WelcomeActivity;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The operator requires the health code and the temperature before standby; going on
 * standby opens the abnormal page, the driver sends the form (a fever reading is refused first)
 * and stands by with its prevention id.
 */
public class EpidemicPreventionActivityTest extends AppTest {
    /**
     * The same phone number is used to log in and to look up the form the server received.
     */
    private static final String PHONE = "13900000039";

    @Test
    public void sendsTheFormAndStandsBy() throws Exception {
        HomePageActivityTest.loginBbx(PHONE, 0);
        // This is set before launch, so the home page already sees the requirement when it loads
        // its state.
        server.requirePrevention("prevention_health", "temperature");
        HomePageActivity home = follow(nextStarted(launch(WelcomeActivity.class)));
        View on = home.findViewById(R.id.btn_now_report), off = home.findViewById(R.id.btn_cancel_report);
        // The standby button only becomes visible once the home page has its duty state; a click
        // before that would not be handled.
        until("the workbench off duty", () -> on.getVisibility() == View.VISIBLE);
        on.performClick();
        Intent abnormal = nextStarted(home);
        assertEquals(AbnormalHanderActivity.class.getName(), abnormal.getComponent().getClassName());
        AbnormalHanderActivity hander = follow(abnormal);
        hander.findViewById(R.id.tv_upload).performClick();
        EpidemicPreventionActivity form = follow(nextStarted(hander));
        View send = form.findViewById(R.id.tv_upload_information);
        // With only these two items required, the form must not show the identity-card result
        // text.
        assertFalse(Screen.texts(form).contains("Lin id card result"));

        // Known bytes let the test compare what the server stored with what was picked.
        byte[] health = "green health code".getBytes(UTF_8);
        form.findViewById(R.id.iv_pic_health).performClick();
        // The picker intent is kept so the result can be delivered back to that same request.
        Intent picker = nextStarted(form);
        File file = new File(form.getCacheDir(), "health.jpg");
        Files.write(file.toPath(), health);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressPath(file.getPath());
        // Delivers the picker's result as if the person chose the file. The path and the compress
        // path point at one file, so whichever the app reads gives the same bytes.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        enterTemperature(form, "38.2");
        // Waiting for both the abnormal-temperature hint and the upload request means both the
        // photo step and the fever check have happened before the send button is judged.
        until("the health code uploaded", () -> form.findViewById(R.id.ll_thermometer_abnormal_hint).getVisibility() == View.VISIBLE
                && server.requests().stream().anyMatch(r -> r.startsWith("api/upload/upload_img")));
        // Drains posted UI work, so the send button's enabled state is current.
        idle();
        assertFalse(send.isEnabled()); // a fever is not sent
        enterTemperature(form, "36.5");
        until("the form complete", send::isEnabled);
        send.performClick();

        until("the form sent", form::isFinishing);
        // The server keeps the form it received for this phone; its JSON fields are checked
        // against what was entered.
        JsonObject sent = JsonParser.parseString(server.bbxPreventionForm(PHONE)).getAsJsonObject();
        assertEquals("36.5", sent.get("temperature").getAsString());
        // Round trip: the URL in the form must resolve to exactly the bytes that were picked.
        assertArrayEquals(health, server.photo(sent.get("prevention_health_url").getAsString()));
        until("standby", () -> off.getVisibility() == View.VISIBLE && on.getVisibility() == View.GONE);
        String id = sent.get("prevention_id").getAsString();
        // The standby request must carry the id the form was given, which ties standby to this
        // form.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("api/driver/active_car") && r.contains(id)));
        // Any path the test server did not recognise fails the test, and the list of those paths
        // is the failure message.
        assertTrue(server.unknownPaths().toString(), server.unknownPaths().isEmpty());
    }

    /**
     * Opens the temperature dialog, types the reading, confirms it, and then drains the main
     * looper so the form reacts to the new value.
     */
    private static void enterTemperature(EpidemicPreventionActivity form, String degrees) throws InterruptedException {
        Thread.sleep(350); // the dialog takes no second tap within 300 ms
        form.findViewById(R.id.ll_thermometer_input).performClick();
        // The input field and the confirm button are looked up inside the dialog that is showing,
        // not inside the activity.
        Dialog dialog = Screen.showingDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText(degrees);
        dialog.findViewById(R.id.btn_confirm).performClick();
        idle();
    }
}
