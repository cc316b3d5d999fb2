/*
 * Drives a driver's ID-card authentication end to end. The server is first given OCR readings for
 * two photo payloads. The test then opens the overview's ID-card item and photographs each side
 * through the take screen. Finally it saves the upload form and submits from the overview,
 * checking the server's driver record and the local user store. The overview is paused while the
 * upload screen is in front and resumed after the save, and only then does its ID-card item change
 * from -1 to 0. takePhoto is shared with IDCardUploadActivityTest and needs a resumed upload
 * screen, since it clicks a card and follows the screen that card starts.
 */
package com.pelrovik.taxi.ui.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.lh.baseutil.db.UserDb;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelrovik.standin.server.Model;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.Screen;
import com.pelrovik.taxi.ui.personal.PersonCenterActivity;
import com.pelrovik.taxi.ui.viewmodel.authentication.FreeRiderMainViewModel;
import com.pelrovik.taxi.ui.viewmodel.authentication.IDCardUploadViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/** Driver authentication, from the audit overview through photo, OCR, save and submit. */
public class FreeRiderMainActivityTest extends AppTest {
    private static final String PHONE = "13800000011";

    @Test
    public void idCardPhotosAreReadSavedAndSubmittedForAudit() throws Exception {
        loginAs(PHONE);
        byte[] front = "front photo of an ID card".getBytes(StandardCharsets.UTF_8);
        byte[] back = "back photo of an ID card".getBytes(StandardCharsets.UTF_8);
        // The readings are tied to these exact byte arrays, so the same arrays must be the ones
        // takePhoto writes to the photo files. The back side's 20200101 and 20400101 are expected
        // on the form as 2020.01.01-2040.01.01.
        server.showDocument(front, "idcard", Map.of("name", "张三", "idcard", "11010119900101123X",
                "address", "北京市东城区", "sex", "男", "ethnicity", "汉"));
        server.showDocument(back, "idcard_back", Map.of("valid_from", "20200101", "valid_for", "20400101"));

        ActivityController<FreeRiderMainActivity> screen = Robolectric.buildActivity(FreeRiderMainActivity.class,
                new Intent().setClassName("com.pelrovik.taxi", FreeRiderMainActivity.class.getName())).setup();
        FreeRiderMainActivity main = screen.get();
        FreeRiderMainViewModel overview = new ViewModelProvider(main).get(FreeRiderMainViewModel.class);
        // A loaded transportBean marks the audit items as loaded. The ID-card item starts at
        // status -1 before anything has been saved.
        until("the audit items", () -> overview.transportBean.getValue() != null);
        assertEquals(-1, overview.idCardBean.getValue().getAudit_status());

        main.findViewById(R.id.tv_idcard_status).performClick();
        IDCardUploadActivity upload = follow(nextStarted(main));
        // Paused as Android would pause it behind the upload screen. The resume further down is
        // what precedes the wait for the saved item's status 0.
        screen.pause();
        IDCardUploadViewModel form = new ViewModelProvider(upload).get(IDCardUploadViewModel.class);
        takePhoto(upload, R.id.carview_front, front);
        takePhoto(upload, R.id.carview_back, back);
        until("the OCR of both sides", () -> "张三".equals(form.name.getValue())
                && "2020.01.01-2040.01.01".equals(form.effective.getValue()));
        assertEquals("11010119900101123X", form.idcard.getValue());

        form.saveCommand.execute(); // the save button's command
        // The upload screen finishing is the sign that the save went through.
        until("the saved ID card", upload::isFinishing);

        screen.resume();
        until("the saved item", () -> overview.idCardBean.getValue().getAudit_status() == 0);
        // Submit must move the driver to review both on the server and in the local user store,
        // open the personal centre and finish the overview.
        assertTrue(Screen.click(main.getWindow().getDecorView(), "Submit"));
        Intent next = nextStarted(main);
        assertEquals(PersonCenterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Model.AUTH_REVIEW, server.driver(PHONE).authStatus);
        assertEquals(Model.AUTH_REVIEW, UserDb.getUser().getExtra().getAuth_status());
        assertTrue(main.isFinishing());
        // The saved photos are fetched back from the server's files/ paths once shown, so at least
        // two such requests are expected, one per side.
        until("the saved photos shown", () -> server.requests().stream().filter(r -> r.startsWith("files/")).count() >= 2);
        // No request may have gone to a path the server doesn't serve.
        assertTrue(server.unknownPaths().isEmpty());
    }

    /** Taps the card's camera, and hands the photo file to the take screen as the picture picker's result. */
    static void takePhoto(Activity upload, int cardId, byte[] photo) throws Exception {
        // Each card view holds its own img_take_picture, so cardId selects the side being
        // photographed.
        upload.findViewById(cardId).findViewById(com.lh.base.R.id.img_take_picture).performClick();
        AuthenticationTakeActivity take = follow(nextStarted(upload));
        // The card id in the file name keeps the front and back photos from overwriting each
        // other.
        File file = new File(take.getCacheDir(), "photo" + cardId + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(photo);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        // The one-item list is delivered to the take screen as an OK result under request code
        // 188. The take screen must finish at once, and idle() then runs the work it leaves
        // queued, so the caller can wait for the OCR.
        shadowOf(take).callOnActivityResult(188, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        assertTrue(take.isFinishing());
        idle();
    }
}
