package com.dranevo.taxi.activity.facerecognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.homepage.HomePageActivity;
import com.dranevo.taxi.activity.homepage.HomePageActivityTest;
import com.google.gson.JsonParser;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.ui.WelcomeActivity;

import org.facedetect.DetectionBasedTracker;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Standby asks a driver with no base face photo to take one: the guide addresses the driver
 * by surname (a compound one kept whole) and opens the camera; the driver takes the photo (not in
 * the dark) and uploads it. Then the live check sends its frame, which the server cannot compare
 * without its face engine.
 */
@Config(shadows = FaceRecognitionGuideActivityTest.Lens.class)
public class FaceRecognitionGuideActivityTest extends AppTest {
    private static final String PHONE = "13900000036";

    /** The device's camera: its shots are the JPEG of what the lens sees. */
    @Implements(Camera.class)
    public static class Lens extends ShadowCamera {
        static Camera current;
        @RealObject
        private Camera camera;

        @Implementation
        protected void setPreviewCallback(Camera.PreviewCallback callback) {
            current = camera;
            super.setPreviewCallback(callback);
        }

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            android.graphics.Bitmap face = android.graphics.Bitmap.createBitmap(48, 64, android.graphics.Bitmap.Config.ARGB_8888);
            face.eraseColor(0xFFE0B090);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            face.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
            if (shutter != null) shutter.onShutter();
            if (jpeg != null) jpeg.onPictureTaken(out.toByteArray(), camera);
        }
    }

    @Test
    public void uploadsBaseFaceAndRunsTheLiveCheck() throws Exception {
        HomePageActivityTest.loginBbx(PHONE, 0);
        synchronized (server.lock()) {
            server.driver(PHONE).name = "欧阳明";
        }
        server.requireFaceCheck(PHONE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomePageActivity home = follow(nextStarted(launch(WelcomeActivity.class)));
        View on = home.findViewById(R.id.btn_now_report);
        until("the workbench off duty", () -> on.getVisibility() == View.VISIBLE);
        on.performClick(); // standby asks for the face check first: no base photo yet, so the guide opens
        Intent toGuide = nextStarted(home);
        FaceRecognitionGuideActivity guide = follow(toGuide);
        String tip = ((TextView) guide.findViewById(R.id.tv_check_driver)).getText().toString();
        assertTrue(tip, tip.endsWith("欧阳") && !tip.contains("欧阳明"));

        guide.findViewById(R.id.tv_start_camera).performClick();
        Intent next = nextStarted(guide);
        assertEquals(UploadBaseFacePictureActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<UploadBaseFacePictureActivity> cameraScreen = Robolectric.buildActivity(UploadBaseFacePictureActivity.class, next).setup();
        UploadBaseFacePictureActivity camera = cameraScreen.get();
        Camera lens = openSurface(cameraScreen, R.id.capture_preview);
        TextView submit = camera.findViewById(R.id.tv_submit), prompt = camera.findViewById(com.lh.base.R.id.tv_prompt);
        String tooDark = FaceDetectionUtil.getStateMessage(DetectionBasedTracker.TOO_DARK, camera);
        showFrames(lens, 0x10, () -> tooDark.contentEquals(prompt.getText()));
        assertFalse(submit.isEnabled()); // no shot in the dark
        showFrames(lens, 0xB0, submit::isEnabled);
        submit.performClick(); // take the photo
        assertNotNull(camera.capturedImage);
        idle();
        submit.performClick(); // upload it
        until("the base face set", camera::isFinishing);
        assertEquals(UploadBaseFacePictureActivity.UPLOAD_BASE_FACE_SUCCESS, shadowOf(camera).getResultCode());
        shadowOf(guide).receiveResult(next, shadowOf(camera).getResultCode(), null);
        shadowOf(home).receiveResult(toGuide, shadowOf(guide).getResultCode(), null);
        String url = JsonParser.parseString(server.bbxCertificate(PHONE, "face")).getAsJsonObject().get("image_url").getAsString();
        assertTrue(Arrays.equals(camera.capturedImage, server.photo(url)));

        Intent toCheck = nextStarted(home); // with the base photo set, standby asks for the live check
        ActivityController<FaceDetectionActivity> checkScreen = Robolectric.buildActivity(FaceDetectionActivity.class, toCheck).setup();
        FaceDetectionActivity check = checkScreen.get();
        showFrames(openSurface(checkScreen, R.id.view_surface), 0xB0, () -> check.imageUrl != null);
        until("the check answered", () -> check.dialog != null && check.dialog.isShowing());
        assertNotNull(server.photo(check.imageUrl));
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("api/driver/check_face")));
        assertTrue(server.unknownPaths().toString(), server.unknownPaths().isEmpty());
    }

    /** The screen's preview surface comes up while the screen is paused (here: by the camera prompt); the camera it opened. */
    private static Camera openSurface(ActivityController<? extends Activity> screen, int surfaceId) {
        SurfaceView surface = screen.get().findViewById(surfaceId);
        for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(surface).getFakeSurfaceHolder().getCallbacks())) {
            callback.surfaceCreated(surface.getHolder());
        }
        screen.pause().resume();
        idle();
        return Lens.current;
    }

    /** Preview frames of the given brightness (0xB0: a face in good light) until the screen reacts. */
    private static void showFrames(Camera lens, int brightness, java.util.function.BooleanSupplier seen) {
        Camera.Size size = lens.getParameters().getPreviewSize();
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, 0, size.width * size.height, (byte) brightness);
        Arrays.fill(frame, size.width * size.height, frame.length, (byte) 0x80); // grey: no colour
        until("the camera sees a face", () -> {
            shadowOf(lens).invokePreviewCallback(frame.clone());
            return seen.getAsBoolean();
        });
    }
}
