package com.dranevo.taxi.activity.facerecognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.net.task.GetDriverInfoTask;
import com.pelrovik.taxi.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * J36: the face guide addresses the driver by surname (a compound one kept whole) and opens the
 * base-photo camera. The photo upload itself goes to a host the code names, so it is not run here.
 */
public class FaceRecognitionGuideActivityTest extends AppTest {
    private static final String PHONE = "13900000036";

    @Test
    public void addressesDriverBySurnameAndOpensCamera() throws Exception {
        loginAs(PHONE);
        synchronized (server.lock()) {
            server.driver(PHONE).name = "欧阳明";
        }
        new GetDriverInfoTask(RuntimeEnvironment.getApplication(), 0).start();
        until("the driver info", () -> BaseApplication.getmInstance().get("key_info") != null);

        FaceRecognitionGuideActivity guide = launch(FaceRecognitionGuideActivity.class);
        String tip = ((TextView) guide.findViewById(R.id.tv_check_driver)).getText().toString();
        assertTrue(tip, tip.endsWith("欧阳") && !tip.contains("欧阳明"));

        guide.findViewById(R.id.tv_start_camera).performClick();
        Intent next = nextStarted(guide);
        assertEquals(UploadBaseFacePictureActivity.class.getName(), next.getComponent().getClassName());
    }
}
