package com.dranevo.taxi.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;

import com.dranevo.api.sdk.model.comm.CommValues;
import com.dranevo.taxi.R;
import com.dranevo.taxi.util.ServiceUtil;
import com.lh.baseutil.entity.respone.VersionRespone;
import com.lh.mvvmhabit.base.CommonModel;
import com.pelrovik.taxi.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/**
 * J41: a published update is downloaded from its URL into the update folder and handed to the
 * installer; a package the server no longer serves ends in a failure message, with nothing installed.
 */
public class UpgradeServiceTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The update the server offers now, as the app's version check reads it. */
    private VersionRespone latest() {
        VersionRespone[] latest = new VersionRespone[1];
        CommonModel.getInstance().checkVersion(app, 8001).observeForever(r -> latest[0] = r.getResult());
        until("the version check", () -> latest[0] != null);
        return latest[0];
    }

    private void download(VersionRespone version) {
        ServiceUtil.startUploadApk(app, version.getDownload_url(), version.getVersion());
        Intent start = shadowOf(app).getNextStartedService();
        Robolectric.buildService(UpgradeService.class, start).create().startCommand(0, 1);
    }

    @Test
    public void publishedUpdateIsDownloadedAndOpenedForInstall() throws Exception {
        server.publishVersion("9.9.9", false, "修复若干问题");
        VersionRespone latest = latest();

        download(latest);

        Intent[] install = new Intent[1];
        until("the installer", () -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("com.pelrovik.taxi.bnav_provider", install[0].getData().getAuthority());
        String name = install[0].getData().getLastPathSegment();
        byte[] served;
        try (InputStream in = new URL(latest.getDownload_url()).openStream()) {
            served = in.readAllBytes();
        }
        assertArrayEquals(served, Files.readAllBytes(new File(CommValues.UPDATA_PATH, name).toPath()));
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        assertNotNull("the finished download's notification", shadowOf(nm).getNotification(R.mipmap.logo));
    }

    @Test
    public void packageNoLongerServedFailsWithoutInstalling() {
        server.publishVersion("9.9.8", false, "");
        VersionRespone replaced = latest();
        server.publishVersion("9.9.9", false, "");

        download(replaced);

        until("the failure message", () -> app.getString(R.string.request_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager.class)).size());
    }
}
