/*
 * Downloads an update APK in the background, reports progress in a dialog and a notification, and
 * then opens the system installer. Each incoming intent carries a URL and a version.
 * onHandleIntent runs on the IntentService worker thread, resumes a partial file when one exists
 * and otherwise downloads from scratch, and posts every UI change as a message to mHandler.
 * Handler messages run on the main thread. Resume state is stored in shared preferences under keys
 * suffixed with the version, so progress is tracked separately for each version.
 */
package com.dranevo.taxi.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.dranevo.androidapi.util.DebugUtil;
import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.api.sdk.model.comm.CommValues;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.SetingActivity;
import com.dranevo.taxi.activity.WelcomeActivity;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.baselib.util.manager.AppAcitvityManager;
import com.dranevo.taxi.services.ui.MyProgressBar;
import com.dranevo.taxi.services.ui.MyUpdateDailog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 升级IntentService
 */
public class UpgradeService extends IntentService implements CommValues {
    /**
     * Message codes exchanged between the download code on the worker thread and mHandler on the
     * main thread.
     */
    private static final int MSG_SHOW_DIALOG = 0, MSG_DISMISS_DIALOG = 7,
            MSG_PROGRESS = 1,
            MSG_COMPLETE = 2, MSG_WRITE_FAIL = 3, MSG_LINK_FAIL = 5,
            MSG_REQUEST_FAIL = 6;
    /**
     * Set to this service in onCreate and used wherever a Context is needed, so no method that
     * reads it may run before onCreate.
     */
    public Context context;
    /**
     * The notification currently shown; updateProgressNotify reuses its contentView rather than
     * building a new layout each time.
     */
    private Notification notification;
    private NotificationManager notificationManager;
    /**
     * Stays null when neither the welcome nor the settings screen is running, in which case only
     * the notification reports progress.
     */
    private MyUpdateDailog updateDialog;
    private MyProgressBar progressBar;
    private static String APK_MIME_TYPE = "application/vnd.android.package-archive";
    /**
     * Static, so a second intent for the same version is ignored while this service instance is
     * alive; onDestroy resets it so a later start can download that version again.
     */
    private static String lastVersion;
    private final String downloadKey = "download", newDownloadSizeKey = "new_download_size",
            rangeKey = "range";
    private String downloadUrl = "";
    /**
     * Number of bytes already on disk when a resumed download starts; downLoadAnd sets it back to
     * 0 when the server does not honour the Range header.
     */
    private int downloadedOffset;
    private String fileName = "";

    public UpgradeService() {
        super("upgrade");
    }

    public UpgradeService(String name) {
        super(name);
    }

    /**
     * Builds the installer intent for the downloaded file in the UPDATA_PATH directory. It needs
     * FLAG_ACTIVITY_NEW_TASK because it is started from a service rather than from an activity.
     */
    public Intent getInstallIntent() {
        File apkfile = new File(UPDATA_PATH + fileName);// 创建文件的操作类
        Intent i = new Intent();
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 设置标记
        i.setAction(Intent.ACTION_VIEW);// 设置为打开文件动作
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(context,
                    SystemUtil.getAppPackageName(context) + ".bnav_provider", apkfile);
            i.setDataAndType(contentUri, APK_MIME_TYPE);
        } else {
            i.setDataAndType(Uri.fromFile(apkfile), APK_MIME_TYPE);
        }
        return i;
    }

    /**
     * Launches the installer and then closes every activity of the app, so the running app does
     * not stay on top of the installer.
     */
    public void installApk() {
        startActivity(getInstallIntent()); // 启动更新
        AppAcitvityManager.finishAllActivity();
    }

    /**
     * The ticker text comes from the given string resource. Callers then attach their own
     * RemoteViews layout to the result.
     */
    public Notification getNotify(int id) {
        String CHANNEL_ONE_ID = "bbxdrivernotify";
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ONE_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setWhen(System.currentTimeMillis())
                .setTicker(getString(id))
                .build();
        return notification;
    }

    /**
     * 显示完成通知
     */
    private void showFinishNotify() {
        // The progress bar is hidden and the install label is shown instead. Tapping the
        // notification reopens the installer, and the installer is also launched right away
        // through installApk.
        notification = getNotify(R.string.downloaded);
        RemoteViews contentView = new RemoteViews(getPackageName(),
                R.layout.notify_upgrade);
        contentView.setTextViewText(R.id.textprogress, getString(R.string.app_name));
        contentView.setTextColor(R.id.textprogress,
                context.getResources().getColor(R.color.maincolor));
        contentView.setViewVisibility(R.id.progressBar1, View.INVISIBLE);
        contentView.setTextViewText(R.id.download_complete,
                getString(R.string.install));
        contentView.setProgressBar(R.id.progressBar1, 100, 100, false);
        contentView.setImageViewResource(R.id.image, R.mipmap.logo);
        notification.contentView = contentView;
        // The notification id is R.mipmap.logo in all three notify methods, so the start, progress
        // and finish states replace one another in a single notification.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, getInstallIntent(), PendingIntent.FLAG_UPDATE_CURRENT);
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.contentIntent = pendingIntent;
        if (notificationManager != null)
            notificationManager.notify(R.mipmap.logo, notification);
        installApk();
    }

    /**
     * 开始下载时显示
     */
    private void showStartNotify() {
        // Wrapped in try/catch so that a failure to post the notification does not stop the
        // download that follows in startDownload.
        try {
            notification = getNotify(R.string.upgrade);
            RemoteViews contentView = new RemoteViews(getPackageName(),
                    R.layout.notify_upgrade);
            contentView.setTextViewText(R.id.textprogress,
                    getString(R.string.download_ready));
            contentView.setTextColor(R.id.textprogress,
                    context.getResources().getColor(R.color.maincolor));
            contentView.setTextViewText(R.id.download_complete, "");
            contentView.setProgressBar(R.id.progressBar1, 100, 0, false);
            contentView.setViewVisibility(R.id.progressBar1, View.VISIBLE);
            contentView.setImageViewResource(R.id.image, R.mipmap.logo);
            notification.contentView = contentView;
            PendingIntent nullintent = PendingIntent.getActivity(this, 0, null,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notification.contentIntent = nullintent;
            notificationManager.notify(R.mipmap.logo, notification);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 更新进度条
     */
    private void updateProgressNotify(int completeSize, int fileSize) {
        // When no notification exists yet, for example after showStartNotify failed, a fresh
        // layout is built. Otherwise the existing layout is updated in place.
        RemoteViews contentView = null;
        if (notification == null) {
            // 创建一个notification
            notification = getNotify(R.string.upgrade);
            contentView = new RemoteViews(getPackageName(), R.layout.notify_upgrade);
            contentView.setViewVisibility(R.id.progressBar1, View.VISIBLE);
            contentView.setImageViewResource(R.id.image, R.mipmap.logo);
            notification.contentView = contentView;
        } else {
            contentView = notification.contentView;
        }
        contentView.setTextViewText(R.id.download_complete, "");
        // Percentage of bytes received. For example, 512 of 2048 bytes gives 25. Values above 100
        // are shown as 99.
        int pencent = (int) ((completeSize * 1.0f / fileSize) * 100);
        if (pencent > 100) {
            pencent = 99;
        }
        contentView.setTextViewText(R.id.textprogress,
                getString(R.string.app_name) + "(" + pencent + "%" + ")");

        contentView.setTextColor(R.id.textprogress,
                context.getResources().getColor(R.color.maincolor));
        // The bar uses raw byte counts, so fileSize is the maximum and completeSize is the
        // position.
        contentView.setProgressBar(R.id.progressBar1, fileSize, completeSize,
                false);
        if (notificationManager != null)
            notificationManager.notify(R.mipmap.logo, notification);
    }

    /**
     * Keys combine a base name and the current version. For example, "download" with lastVersion
     * "3.2" becomes "download3.2". get returns -1 when nothing has been stored.
     */
    public void put(String key, int value) {
        SharedPreUtil.putIntValue(context, key + lastVersion, value);
    }

    public int get(String key) {
        return SharedPreUtil.getIntValue(context, key + lastVersion, -1);
    }

    /**
     * The dialog is attached to the welcome screen if that is running, and otherwise to the
     * settings screen. If neither is running, updateDialog and progressBar stay null and every use
     * of them is guarded.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        if (SystemUtil.isActRunning(this, WelcomeActivity.class.getName())) {
            updateDialog = new MyUpdateDailog(WelcomeActivity.instance);
            progressBar = updateDialog.getProgressBar();
            progressBar.setMax(100);
            progressBar.setProgress(0);
        } else if (SystemUtil.isActRunning(context,
                SetingActivity.class.getName())) {
            updateDialog = new MyUpdateDailog(SetingActivity.instance);
            progressBar = updateDialog.getProgressBar();
            progressBar.setMax(100);
            progressBar.setProgress(0);
        }
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        notification = null;
        notificationManager = null;
        lastVersion = "";
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // Expects the extras "intent_url" and "intent_version". A missing version throws here,
            // and the catch reports it as a link failure.
            downloadUrl = intent.getStringExtra("intent_url");
            String version = intent.getStringExtra("intent_version");
            if (version.equals(lastVersion)) {
                return;
            }
            lastVersion = version;
            // The file name is worked out before the URL is checked. An empty URL still gets a
            // name, but the method then stops with MSG_LINK_FAIL.
            fileName = getFielName(downloadUrl, version);
            if (TextUtils.isEmpty(downloadUrl)) {
                mHandler.sendEmptyMessage(MSG_LINK_FAIL);
                return;
            }
            startDownload(version);
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LINK_FAIL);
        }

    }

    /**
     * 开始下载
     */
    public void startDownload(String version) {
        // Shows the dialog and the starting notification, then picks a resume only when a positive
        // offset can be trusted. Both -1 (nothing stored) and 0 lead to a full download.
        mHandler.sendEmptyMessage(MSG_SHOW_DIALOG);
        showStartNotify();
        downloadedOffset = getBrokenPos(version);
        if (downloadedOffset != -1 && downloadedOffset > 0) {
            // 续传下载
            downLoadAnd(version);
        } else {
            downLoadAll(version);
        }
    }

    /**
     * 全新下载
     */
    public void downLoadAll(String version) {
        // Writes the whole response to the file from the start, overwriting any earlier content.
        // After each chunk it stores the running byte count under the download key so that a later
        // run can resume.
        InputStream is = null;
        FileOutputStream writer = null;
        try {
            DefaultHttpClient hc = new DefaultHttpClient();
            HttpGet hg = new HttpGet(downloadUrl);
            HttpResponse hr;
            hr = hc.execute(hg);
            HttpEntity hn = hr.getEntity();
            int size = (int) hn.getContentLength();
            // Records the server's total length for this version. If a file of exactly that length
            // is already present, isExsit posts MSG_COMPLETE and the download is skipped.
            put(newDownloadSizeKey, size);
            if (isExsit(size)) {
                return;
            }
            if (hn != null) {
                is = hn.getContent();
                if (hr.getStatusLine().getStatusCode() != 200) {
                    mHandler.sendEmptyMessage(MSG_REQUEST_FAIL);
                    return;
                }
            }
            File file = new File(UPDATA_PATH + fileName);
            File parent = file.getParentFile();
            try {
                // The file is created only when its directory is missing. Otherwise
                // FileOutputStream creates or truncates it.
                if (!parent.exists()) {
                    parent.mkdirs();
                    file.createNewFile();
                }
            } catch (Exception e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(MSG_LINK_FAIL);
                return;
            }
            writer = new FileOutputStream(file);
            byte[] data = new byte[4096];
            int total = 0;
            int len = 0;
            int i = 0;
            while ((len = is.read(data)) != -1) {
                total += len;
                // Progress is posted on the first read and then on every 100th read, which keeps
                // the main thread from being flooded with messages. A final MSG_COMPLETE carries
                // the full size.
                if ((i++ % 100) == 0) {
                    Message msg = mHandler.obtainMessage(MSG_PROGRESS, total, size);
                    mHandler.sendMessage(msg);
                }
                writer.write(data, 0, len);
                put(downloadKey, total);
            }
            Message msg = mHandler.obtainMessage(MSG_COMPLETE, size, size);
            mHandler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_WRITE_FAIL);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(MSG_WRITE_FAIL);
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(MSG_WRITE_FAIL);
                }
            }
        }
    }

    /**
     * 断点续传
     */
    public void downLoadAnd(String version) {
        // Resumes from downloadedOffset. A first connection reads only the total length, and a
        // second one requests the bytes from the offset onward. If any exception occurs, the
        // method falls back to a full download through downLoadAll.
        BufferedInputStream in = null;
        RandomAccessFile out = null;
        try {
            URL url = new URL(downloadUrl);
            HttpURLConnection con;
            HttpURLConnection sizeCon = (HttpURLConnection) url.openConnection();
            int size = sizeCon.getContentLength();
            sizeCon.disconnect();
            if (get(newDownloadSizeKey) != size) {
                put(newDownloadSizeKey, size);
            }
            if (isExsit(size)) {
                return;
            }
            con = (HttpURLConnection) url.openConnection();
            // Sends "bytes=N-", asking the server for everything from byte N onward. HTTP header
            // names are case-insensitive, so the lower-case key is accepted.
            con.addRequestProperty(rangeKey, "bytes=" + downloadedOffset + "-");
            DebugUtil.printDebugInfo("updata service responseCode===" + con.getResponseCode());
            out = new RandomAccessFile(UPDATA_PATH + fileName, "rw");
            // Any response other than 206 Partial Content returns the whole file. In that case the
            // local file is truncated and writing restarts at offset 0, so the old bytes and the
            // new response are never mixed.
            if (con.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                downloadedOffset = 0;
                out.setLength(0);
            }
            out.seek(downloadedOffset);
            in = new BufferedInputStream(con.getInputStream());
            byte[] b = new byte[4096];
            int len = 0, total = 0, i = 0;
            while ((len = in.read(b)) != -1) {
                total += len;
                // Progress and the stored resume position both count the bytes already on disk
                // plus the bytes received in this run, measured against the full size.
                if ((i++ % 100) == 0) {
                    Message msg = mHandler.obtainMessage(MSG_PROGRESS,
                            downloadedOffset + total, size);
                    mHandler.sendMessage(msg);
                }
                out.write(b, 0, len);
                put(downloadKey, downloadedOffset + total);
            }
            Message msg = mHandler.obtainMessage(MSG_COMPLETE, size, size);
            mHandler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
            DebugUtil.printDebugInfo("updata service resume download failed, restart full download");
            //开始全新下载
            downLoadAll(version);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(MSG_WRITE_FAIL);
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(MSG_WRITE_FAIL);
                }
            }
        }
    }

    /**
     * Resume position is the smaller of the stored byte count and the actual file length. For
     * example, a stored 5000 with a 4096-byte file gives 4096, and a missing file gives 0. Nothing
     * stored gives -1, which is returned because every length is at least -1.
     */
    public int getBrokenPos(String version) {
        int exsitFileLenght = (int) getExsitFileLenght();
        int brokenPos = SharedPreUtil.getIntValue(context, downloadKey + version, -1);
        if (exsitFileLenght >= brokenPos) {
            return brokenPos;
        } else {
            return exsitFileLenght;
        }
    }

    /**
     * Writes the same key that put(downloadKey, …) writes when version equals lastVersion.
     */
    public void putBrokenPos(String version, int length) {
        SharedPreUtil.putIntValue(context, downloadKey + version, length);
    }

    /**
     * 终止
     */
    public void stop() {
        // Closes the dialog, removes every notification posted by this app, and ends the service.
        mHandler.sendEmptyMessage(MSG_DISMISS_DIALOG);
        if (notificationManager != null)
            notificationManager.cancelAll();
        stopSelf();
    }

    /**
     * Built with no Looper argument while the service is constructed on the main thread, so
     * handleMessage runs on the main thread and may touch views.
     */
    public Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            switch (what) {
                case MSG_SHOW_DIALOG:
                    if (updateDialog != null) {
                        updateDialog.show();
                    }
                    break;

                case MSG_PROGRESS:
                    int com_int = msg.arg1;
                    int size = msg.arg2;
                    // Same percentage rule as the notification, capped at 99. The dialog bar
                    // itself uses raw bytes as its maximum and position.
                    float f = (com_int * 1.0f / size) * 100;
                    int d = (int) f;
                    if (d > 100) {
                        d = 99;
                    }
                    if (progressBar != null) {
                        progressBar.setMax(size);
                        progressBar.setProgress(com_int);
                        if (d >= 100) {
                            progressBar.setVisibility(View.GONE);
                            if (updateDialog != null && updateDialog.isShowing()) {
                                updateDialog.dismiss();
                            }
                        }
                    }
                    updateProgressNotify(com_int, size);
                    break;
                // Closes whichever progress dialogs are open and then shows the finish
                // notification, which also starts the installer.
                case MSG_COMPLETE:
                    WelcomeActivity instance = WelcomeActivity.instance;
                    if (instance != null) {
                        instance.dissRunningDialog();
                    }
                    if (SystemUtil.isActRunning(context,
                            SetingActivity.class.getName())) {
                        mHandler.sendEmptyMessage(MSG_DISMISS_DIALOG);
                    }
                    showFinishNotify();
                    break;
                // The write, link and request failure cases differ only in the toast text. Each
                // one closes the welcome dialog and then stops the service.
                case MSG_WRITE_FAIL:
                    instance = WelcomeActivity.instance;
                    if (instance != null) {
                        instance.dissRunningDialog();
                    }
                    ToastUtil.showToast(context, R.string.upgrade_fail);
                    stop();
                    break;
                case MSG_LINK_FAIL:
                    instance = WelcomeActivity.instance;
                    if (instance != null) {
                        instance.dissRunningDialog();
                    }
                    ToastUtil.showToast(context, R.string.link_fail);
                    stop();

                    break;
                case MSG_REQUEST_FAIL:
                    instance = WelcomeActivity.instance;
                    if (instance != null) {
                        instance.dissRunningDialog();
                    }
                    ToastUtil.showToast(context, R.string.request_fail);
                    stop();
                    break;
                case MSG_DISMISS_DIALOG:
                    if (updateDialog != null && updateDialog.isShowing())
                        updateDialog.dismiss();
                    break;
            }
        }
    };

    /**
     * Takes the text after the last "/" of the URL and appends "bbxport_", the version and ".apk".
     * For example, a URL ending in "/pkg" with version "3" gives "pkgbbxport_3.apk". A URL with no
     * "/" is used whole.
     */
    public String getFielName(String url, String ver) {
        return url.substring(url.lastIndexOf("/") + 1) + "bbxport_" + ver
                + ".apk";
    }

    /**
     * 判断版本文件是否存在
     */
    public boolean isExsit(int size) {
        // A file counts as complete only when its length equals the server's reported size
        // exactly. In that case this method itself posts MSG_COMPLETE, and callers must return
        // without downloading.
        boolean exsit = false;
        File file = new File(UPDATA_PATH + fileName);
        if (file.exists()) {
            if (size == file.length()) {
                mHandler.sendEmptyMessage(MSG_COMPLETE);
                exsit = true;
            }
        }
        return exsit;
    }

    /**
     * 获取下载临时文件的长度
     */
    public long getExsitFileLenght() {
        // Returns 0 when the file does not exist, which makes getBrokenPos choose a full download.
        long len = 0;
        File file = new File(UPDATA_PATH + fileName);
        if (file.exists()) {
            len = file.length();
        }
        return len;
    }
}
