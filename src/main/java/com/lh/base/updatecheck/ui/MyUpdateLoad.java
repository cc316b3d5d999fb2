package com.lh.base.updatecheck.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;

import com.lh.baseutil.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a new version's apk into the app's download folder and opens the installer. A forced
 * update shows a progress dialog that cannot be dismissed until the download ends.
 */
public class MyUpdateLoad {

    public enum UpdateType {
        /**
         * Update found when the app starts.
         */
        TYPE_QIDONG,
        /**
         * Update asked for from the settings.
         */
        TYPE_SETTING
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void downloadApk(final Activity activity, boolean isForce, UpdateType type, final String url, final String version) {
        if (activity == null || url == null || url.isEmpty()) {
            return;
        }
        final Dialog dialog;
        final ProgressBar progressBar;
        if (isForce) {
            progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setMax(100);
            dialog = new Dialog(activity);
            dialog.setContentView(progressBar);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            dialog = null;
            progressBar = null;
        }
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        final File apk = new File(dir, "app_" + (version == null ? "new" : version) + ".apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = false;
                try {
                    Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
                    if (response.isSuccessful() && response.body() != null) {
                        long total = response.body().contentLength();
                        InputStream in = response.body().byteStream();
                        OutputStream out = new FileOutputStream(apk);
                        byte[] buf = new byte[8192];
                        long done = 0;
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            if (progressBar != null && total > 0) {
                                final int percent = (int) (done * 100 / total);
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressBar.setProgress(percent);
                                    }
                                });
                            }
                        }
                        out.close();
                        in.close();
                        ok = true;
                    }
                    response.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final boolean success = ok;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (success) {
                            install(activity, apk);
                        } else {
                            ToastUtils.showShort("下载失败");
                        }
                    }
                });
            }
        }).start();
    }

    private void install(Activity activity, File apk) {
        try {
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
