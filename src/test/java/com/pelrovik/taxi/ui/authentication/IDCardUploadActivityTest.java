/*
 * Checks the upload form's refusals. Saving before any photo shows the OCR hint. A photo whose
 * bytes have no reading on the server is refused as unreadable. The back side's photo taken on the
 * front card is refused as the wrong type. In both photo cases, name and ID number stay empty.
 * Photos go through FreeRiderMainActivityTest.takePhoto, and only the back side's bytes are
 * registered with the server.
 */
package com.pelrovik.taxi.ui.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.lifecycle.ViewModelProvider;

import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.Screen;
import com.pelrovik.taxi.ui.viewmodel.authentication.IDCardUploadViewModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/** A save before the photos, a photo the OCR can't read, or of the other side, fills nothing in and says why. */
public class IDCardUploadActivityTest extends AppTest {
    private static final String PHONE = "13800000016";

    @Test
    public void unreadableOrWrongSidePhotoLeavesTheFormEmpty() throws Exception {
        loginAs(PHONE);
        byte[] back = "back photo of an ID card".getBytes(StandardCharsets.UTF_8);
        // Only the back is registered, so the blurred bytes below get no reading.
        server.showDocument(back, "idcard_back", Map.of("valid_from", "20200101", "valid_for", "20400101"));

        IDCardUploadActivity upload = launch(IDCardUploadActivity.class);
        IDCardUploadViewModel form = new ViewModelProvider(upload).get(IDCardUploadViewModel.class);
        assertTrue(Screen.click(upload.getWindow().getDecorView(), "保存")); // before any photo: refused with the hint
        until("the photos asked for", () -> upload.getString(R.string.upload_card_ocr_hint).equals(ShadowToast.getTextOfLatestToast()));
        FreeRiderMainActivityTest.takePhoto(upload, R.id.carview_front, "a blurred photo".getBytes(StandardCharsets.UTF_8));
        until("the OCR refusal", () -> "未识别到证件信息，请重新拍摄".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", form.name.getValue());

        // These bytes do read, but as idcard_back, while the front card expects the front side.
        FreeRiderMainActivityTest.takePhoto(upload, R.id.carview_front, back);
        until("the wrong side refusal", () -> "证件类型不符，请重新拍摄".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", form.idcard.getValue());
    }
}
