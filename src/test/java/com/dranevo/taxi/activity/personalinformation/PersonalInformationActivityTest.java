/*
 * Exercises three flows of the personal information page against the server: choosing the car
 * colour, certifying an ID card by OCR or by hand, and changing the phone number. openInformation
 * logs a driver in, gives the server a name for them, grants camera and storage permissions, and
 * opens the page from the personal centre. The certification and phone tests start there.
 * takePhoto answers a card's camera request with a photo file written to the cache, and statusOf
 * reads that card's recognition text. assertPhotos checks, in order, that each image named by a
 * certificate is stored on the server byte for byte.
 */
package com.dranevo.taxi.activity.personalinformation;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dranevo.taxi.activity.register.TakePictureActivity;
import com.dranevo.taxi.fastbus.personalcenter.PersonalCenterActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelrovik.taxi.AppTest;
import com.dranevo.taxi.R;
import com.pelrovik.taxi.Screen;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

/** On the personal information page a BBX driver certifies documents, picks the car colour and changes the phone number. */
public class PersonalInformationActivityTest extends AppTest {
    private static final String PHONE = "13900000035";

    @Test
    public void setsCarColour() {
        loginAs(PHONE);
        PersonalInformationActivity activity = launch(PersonalInformationActivity.class);
        assertTrue("no explanation overlay", !activity.findViewById(R.id.lin_information_shape).isShown() && !activity.findViewById(R.id.view_top_shade).isShown());

        activity.findViewById(R.id.layout_car_color).performClick();
        // This waits for a dialog that contains lv_color, so any other dialog showing first does
        // not match.
        until("the colour list", () -> Screen.showingDialog() != null && Screen.showingDialog().findViewById(R.id.lv_color) != null);
        Dialog picker = Screen.showingDialog();
        // The picker's view tree must not contain the literal text "Layout base".
        assertFalse(Screen.texts(picker.getWindow().getDecorView()).contains("Layout base"));
        ListView colors = picker.findViewById(R.id.lv_color);
        // The four colours fill the list after the dialog is already showing, so the count is
        // waited for.
        until("the colours", () -> colors.getAdapter().getCount() == 4);
        // Position 1 is picked with a null view. Its colour is the one later expected on the
        // server.
        colors.performItemClick(null, 1, 1);
        picker.findViewById(R.id.tv_commit).performClick();
        // tv_commit opens a second, confirmation dialog, which is now the showing one.
        Dialog confirm = Screen.showingDialog();
        confirm.findViewById(R.id.btn_confirm).performClick();

        until("the colour saved", () -> "黑色".equals(server.bbxCarColor(PHONE)));
        until("the colour shown", () -> "黑色".contentEquals(((TextView) activity.findViewById(R.id.tv_car_color)).getText()));
        // Once the colour is saved, its row is disabled and can no longer be changed.
        assertEquals(false, activity.findViewById(R.id.layout_car_color).isEnabled());
    }

    /**
     * The driver's ID card by OCR (a photo of another person's card is refused first), then a
     * second driver's ID card entered by hand, its photo unreadable to the OCR.
     */
    @Test
    public void certifiesIdCardByOcrAndByHand() throws Exception {
        // The photos are just byte strings. showDocument ties each one to the fields the OCR
        // answers with, so a file's content decides which card is read.
        byte[] other = "ID card of 李四".getBytes(UTF_8), front = "ID card of 张三".getBytes(UTF_8);
        byte[] back = "back of an ID card".getBytes(UTF_8);
        // This card carries a different name from the one openInformation gives the driver below.
        server.showDocument(other, "idcard", Map.of("name", "李四", "idcard", "110101199203041234", "sex", "男",
                "nation", "汉", "address", "北京市东城区", "birthday", "19920304"));
        server.showDocument(front, "idcard", Map.of("name", "张三", "idcard", "11010119900101123X", "sex", "男",
                "nation", "汉", "address", "北京市西城区", "birthday", "19900101"));
        // The driver's name on the server must match the OCR result for the card to be accepted.
        PersonalInformationActivity info = openInformation(PHONE, "张三");
        info.findViewById(R.id.ll_driver_card_no).performClick();
        IdCarNoAuthenticationActivity byOcr = follow(nextStarted(info));

        takePhoto(byOcr, R.id.carview_front, other);
        // The first photo is refused because the name the OCR reads differs from the driver's
        // name.
        until("the other person's card refused", () -> statusOf(byOcr, R.id.carview_front)
                .equals(byOcr.getString(R.string.information_please_use_mine_id_card)));
        takePhoto(byOcr, R.id.carview_front, front);
        assertFalse(Screen.texts(byOcr).contains("Lin id card result"));
        // The accepted OCR number fills the form, trailing X included.
        until("the card read", () -> "11010119900101123X".contentEquals(((TextView) byOcr.findViewById(R.id.tv_id_card_no)).getText()));
        takePhoto(byOcr, R.id.carview_back, back);
        byOcr.findViewById(R.id.tv_upload_information).performClick();
        until("the ID card submitted", byOcr::isFinishing);
        // This is the certificate body the server stored, parsed as JSON.
        JsonObject sent = JsonParser.parseString(server.bbxCertificate(PHONE, "idcard_certification")).getAsJsonObject();
        assertEquals("11010119900101123X", sent.get("id_card").getAsString());
        // The photos are expected in the order they were taken, front then back.
        assertPhotos(sent.getAsJsonArray("images"), front, back);
        // Back on the page, the ID card row must show the in-review text.
        until("in review on the page", () -> info.getString(R.string.information_wait_examine)
                .contentEquals(((TextView) info.findViewById(R.id.tv_driver_card_no)).getText()));

        // A second driver is used, so this page opens with no ID card submitted.
        PersonalInformationActivity second = openInformation("13900000135", "王五");
        second.findViewById(R.id.ll_driver_card_no).performClick();
        IdCarNoAuthenticationActivity scan = follow(nextStarted(second));
        scan.findViewById(R.id.top_right).performClick(); // 手动填写
        ManualIdCarAuthenticationActivity byHand = follow(nextStarted(scan));
        // No showDocument answer is registered for these bytes, so the OCR cannot read them.
        byte[] blurred = "a blurred ID card".getBytes(UTF_8);
        takePhoto(byHand, R.id.carview_front, blurred);
        // the OCR answers under a loading dialog, and its answer empties the typed fields; then the retake area takes taps again
        until("the OCR failed", () -> byHand.findViewById(R.id.carview_front).findViewById(R.id.lin_id_card_result).isEnabled()
                && byHand.findViewById(R.id.carview_front).findViewById(R.id.tv_remake).isShown());
        // The failed read leaves the card's recognition status empty.
        assertEquals("", statusOf(byHand, R.id.carview_front));
        takePhoto(byHand, R.id.carview_back, back);
        ((EditText) byHand.findViewById(R.id.et_driver_name)).setText("王五");
        ((EditText) byHand.findViewById(R.id.et_id_card_no)).setText("510104198807086543");
        ((EditText) byHand.findViewById(R.id.et_driver_address)).setText("成都市锦江区");
        // The birthday is set through the date picker, not typed.
        byHand.findViewById(R.id.layout_information_birthday_date).performClick();
        Screen.showingDialog().getWindow().getDecorView().findViewWithTag("submit").performClick(); // the date picker's confirm
        // idle lets the picked date reach the form before the upload tap.
        idle();
        byHand.findViewById(R.id.tv_upload_information).performClick();
        until("the hand-entered ID card submitted", byHand::isFinishing);
        sent = JsonParser.parseString(server.bbxCertificate("13900000135", "idcard_certification")).getAsJsonObject();
        assertEquals("王五", sent.get("driver_name").getAsString());
        assertEquals("510104198807086543", sent.get("id_card").getAsString());
        // The unreadable photo is still uploaded as the card's front.
        assertPhotos(sent.getAsJsonArray("images"), blurred, back);
        // Every request went to a path the server knows.
        assertTrue(server.unknownPaths().toString(), server.unknownPaths().isEmpty());
    }

    /** The driver confirms the old number (a wrong one first), then moves the account to a new number by its SMS code. */
    @Test
    public void changesPhoneNumber() throws Exception {
        PersonalInformationActivity info = openInformation(PHONE, "张三");
        info.findViewById(R.id.lin_contact_cell_phone).performClick();
        // Each Intent is kept so the screen that started it can be handed its result later.
        Intent toExplain = nextStarted(info);
        TellPhoneExplainActivity explain = follow(toExplain);
        explain.findViewById(R.id.tv_change_phone).performClick();
        Intent toOriginal = nextStarted(explain);
        OriginalTellPhoneActivity original = follow(toOriginal);
        ((EditText) original.findViewById(R.id.edit_tell_phone)).setText("13900000036");
        original.findViewById(R.id.tv_to_next).performClick();
        // The wrong old number is refused with the phone-error toast.
        assertEquals(original.getString(R.string.information_phone_error), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // idle lets the refusal's work settle before the second try.
        idle();
        ((EditText) original.findViewById(R.id.edit_tell_phone)).setText(PHONE);
        original.findViewById(R.id.tv_to_next).performClick();
        Intent toEdit = nextStarted(original);
        EditNewTellPhoneActivity edit = follow(toEdit);
        ((EditText) edit.findViewById(R.id.edit_tell_phone)).setText("13700000035");
        edit.findViewById(R.id.tv_get_sms_code).performClick();
        // The server keeps the last code sent to each number, which the test then types in.
        until("the SMS code", () -> server.lastCode("13700000035") != null);
        ((EditText) edit.findViewById(R.id.edit_sms_code)).setText(server.lastCode("13700000035"));
        edit.findViewById(R.id.tv_to_next).performClick();
        until("the number changed", edit::isFinishing);
        // The account has moved: the old number no longer finds a driver.
        assertEquals(null, server.driver(PHONE));
        assertEquals("13700000035", server.driver("13700000035").phone);

        // each screen hands the new number back to the one that opened it
        shadowOf(original).receiveResult(toEdit, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        // Results are fed from the innermost screen outward, each screen's result intent becoming
        // the data for the screen before it.
        shadowOf(explain).receiveResult(toOriginal, Activity.RESULT_OK, shadowOf(original).getResultIntent());
        shadowOf(info).receiveResult(toExplain, Activity.RESULT_OK, shadowOf(explain).getResultIntent());
        assertTrue(((TextView) info.findViewById(R.id.tv_contact_cell_phone)).getText().toString().startsWith("137"));
        assertTrue(server.unknownPaths().toString(), server.unknownPaths().isEmpty());
    }

    /** Logs the driver in (known to the backend by name) and opens the page from the personal centre. */
    private static PersonalInformationActivity openInformation(String phone, String name) throws Exception {
        loginAs(phone);
        // The name is set under the lock. The ID card checks compare the OCR name against it.
        synchronized (server.lock()) {
            server.driver(phone).name = name;
        }
        // Permissions are granted up front, so the card cameras and photo files are not held back
        // by a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PersonalCenterActivity center = launch(PersonalCenterActivity.class);
        center.findViewById(R.id.lin_driver_information).performClick();
        // This follows the intent that the personal centre's driver-information row started.
        return follow(nextStarted(center));
    }

    /** Taps the card's camera; the picture screen hands back the photo it saved. */
    private static void takePhoto(Activity screen, int cardId, byte[] photo) throws Exception {
        screen.findViewById(cardId).findViewById(R.id.img_take_picture).performClick();
        Intent take = nextStarted(screen);
        // Every card's camera must open TakePictureActivity.
        assertEquals(TakePictureActivity.class.getName(), take.getComponent().getClassName());
        // nanoTime keeps file names distinct when one test takes several photos.
        File file = new File(screen.getCacheDir(), "photo" + System.nanoTime() + ".jpg");
        Files.write(file.toPath(), photo);
        // The result extra under TakePictureActivity.FIlE_NAME_KEY points at the file just
        // written.
        shadowOf(screen).receiveResult(take, Activity.RESULT_OK, new Intent().putExtra(TakePictureActivity.FIlE_NAME_KEY, file.getPath()));
        // idle runs the work the result starts, such as the OCR request.
        idle();
    }

    private static String statusOf(Activity screen, int cardId) {
        // This reads the text of img_recogntion_status_txt inside the given card view, as
        // currently shown.
        return ((TextView) screen.findViewById(cardId).findViewById(R.id.img_recogntion_status_txt)).getText().toString();
    }

    /** The server holds each photo the certificate names, as taken. */
    static void assertPhotos(JsonArray images, byte[]... photos) {
        // The counts must match first, so the loop below cannot index past the images.
        assertEquals(photos.length, images.size());
        for (int i = 0; i < photos.length; i++) {
            // Each image_url is looked up among the server's stored photos and compared byte for
            // byte with the photo taken.
            assertArrayEquals(photos[i], server.photo(images.get(i).getAsJsonObject().get("image_url").getAsString()));
        }
    }
}
