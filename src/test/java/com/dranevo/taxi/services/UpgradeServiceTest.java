/*
 * Drives the app's update path against the server. The latest version is read back through the
 * app's own version check, and the update service is started from the intent that ServiceUtil
 * queues. The service is run by hand through create and startCommand. The outcome is judged by the
 * installer intent, the bytes in the update folder, the finished-download notification or a
 * failure toast. The download helper skips the settings screen and feeds the service directly.
 */
package com.dranevo.taxi.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.app.NotificationManager;
import android.content.Intent;

import com.dranevo.api.sdk.model.comm.CommValues;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.SetingActivity;
import com.dranevo.taxi.util.ServiceUtil;
import com.lh.baseutil.entity.respone.VersionRespone;
import com.lh.mvvmhabit.base.CommonModel;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.Screen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * An update published and accepted in the settings (after a first "not now") is downloaded
 * by the update service from its URL into the update folder and handed to the installer; a
 * package the server no longer serves ends in a failure message, with nothing installed.
 */
public class UpgradeServiceTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The update the server offers now, as the app's version check reads it. */
    private VersionRespone latest() {
        // A one-element array lets the observer lambda store the answer, since a captured local
        // must be effectively final; the wait below ends once it is set.
        VersionRespone[] latest = new VersionRespone[1];
        // observeForever needs no lifecycle owner, so the observer stays registered after this
        // method returns.
        CommonModel.getInstance().checkVersion(app, 8001).observeForever(r -> latest[0] = r.getResult());
        until("the version check", () -> latest[0] != null);
        return latest[0];
    }

    private void download(VersionRespone version) {
        // ServiceUtil only asks the application to start the service, and Robolectric records that
        // intent without running anything. So the intent is taken off the queue and handed to a
        // service built by hand.
        ServiceUtil.startUploadApk(app, version.getDownload_url(), version.getVersion());
        Intent start = shadowOf(app).getNextStartedService();
        Robolectric.buildService(UpgradeService.class, start).create().startCommand(0, 1);
    }

    @Test
    public void settingsUpdateIsDownloadedAndOpenedForInstall() throws Exception {
        loginAs("13900000041");
        server.publishVersion("9.9.9", false, "修复若干问题");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SetingActivity settings = launch(SetingActivity.class);
        settings.findViewById(R.id.btn_update).performClick();
        until("the update offer", () -> Screen.showingDialog() != null);
        Screen.showingDialog().findViewById(com.lh.base.R.id.btn_cencel).performClick(); // not now
        // Declining must start nothing, so the only service start that can follow comes from the
        // confirm below.
        assertNull(shadowOf(app).getNextStartedService());

        settings.findViewById(R.id.btn_update).performClick();
        until("the update offer again", () -> Screen.showingDialog() != null);
        Screen.showingDialog().findViewById(com.lh.base.R.id.btn_confirm).performClick();
        // After the confirm, an AlertDialog about storage appears even with both permissions
        // granted; the service start comes only after its positive button.
        until("the storage permission's explanation", () -> Screen.showingDialog() instanceof AlertDialog);
        ((AlertDialog) Screen.showingDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] started = new Intent[1];
        // The assignment inside the condition keeps the intent that ended the wait, because
        // getNextStartedService removes it from Robolectric's queue.
        until("the update service", () -> (started[0] = shadowOf(app).getNextStartedService()) != null);
        Intent start = started[0];
        assertEquals(UpgradeService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(UpgradeService.class, start).create().startCommand(0, 1);

        Intent[] install = new Intent[1];
        until("the installer", () -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("com.pelrovik.taxi.bnav_provider", install[0].getData().getAuthority());
        // The installed file is named by the content URI's last path segment and looked up in
        // CommValues.UPDATA_PATH. It is then compared byte for byte with a fresh read of the URL
        // carried in the intent_url extra.
        String name = install[0].getData().getLastPathSegment();
        byte[] served;
        try (InputStream in = new URL(start.getStringExtra("intent_url")).openStream()) {
            served = in.readAllBytes();
        }
        assertArrayEquals(served, Files.readAllBytes(new File(CommValues.UPDATA_PATH, name).toPath()));
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        android.app.Notification done = shadowOf(nm).getNotification(R.mipmap.logo);
        assertNotNull("the finished download's notification", done);
        // The notification uses a RemoteViews layout, so it is inflated into a throwaway frame to
        // read its text, progress bar and image.
        android.view.View shown = done.contentView.apply(app, new android.widget.FrameLayout(app));
        assertEquals(app.getString(R.string.install), ((android.widget.TextView) shown.findViewById(R.id.download_complete)).getText().toString());
        assertEquals(android.view.View.INVISIBLE, shown.findViewById(R.id.progressBar1).getVisibility());
        assertNotNull(((android.widget.ImageView) shown.findViewById(R.id.image)).getDrawable());
    }

    @Test
    public void interruptedDownloadEndsInTheWholePackage() throws Exception {
        server.publishVersion("9.9.7", false, "");
        VersionRespone version = latest();
        byte[] served;
        try (InputStream in = new URL(version.getDownload_url()).openStream()) {
            served = in.readAllBytes();
        }
        // an earlier download of this version stopped halfway
        String url = version.getDownload_url();
        // This path has to match the file the service resumes into: the URL's last segment, then
        // bbxport_, then the version and .apk. For example, a URL ending in /a.apk with version v
        // gives a.apkbbxport_v.apk.
        File apk = new File(CommValues.UPDATA_PATH, url.substring(url.lastIndexOf('/') + 1) + "bbxport_" + version.getVersion() + ".apk");
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), Arrays.copyOf(served, served.length / 2));
        // The int stored under download plus the version records how many bytes are already on
        // disk. Starting from that half, the service must end with a file equal to the whole
        // served package.
        SharedPreUtil.putIntValue(app, "download" + version.getVersion(), served.length / 2);

        download(version);

        until("the installer", () -> shadowOf(app).getNextStartedActivity() != null);
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void packageNoLongerServedFailsWithoutInstalling() {
        server.publishVersion("9.9.8", false, "");
        VersionRespone replaced = latest();
        // The older version's URL is fetched before the newer publish, so the download below asks
        // for a package the server has replaced.
        server.publishVersion("9.9.9", false, "");

        download(replaced);

        until("the failure message", () -> app.getString(R.string.request_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getNextStartedActivity());
        // A notification count of zero shows that the failed download leaves no progress or
        // completion notification behind.
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager.class)).size());
    }
}
