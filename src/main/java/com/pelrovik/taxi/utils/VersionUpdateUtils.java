/*
 * Checks the server for a newer app version and drives the update UI on the Activity last passed
 * to init. checkVersion observes CommonModel's response and shows an update dialog when an update
 * exists and VersionDb says a check is due or the caller asked for the dialog; otherwise it may
 * show an up-to-date notice. Choosing to update records the check time, asks for storage
 * permissions and then starts the APK download through MyUpdateLoad. needCheckVersion only reports
 * through a callback whether an update exists. init must run before any other method, since each
 * of them reads the static Activity reference.
 */
package com.pelrovik.taxi.utils;

import android.Manifest;
import android.app.Activity;
import android.view.Gravity;

import androidx.lifecycle.Observer;

import com.dranevo.taxi.view.dialog.MyAlertDailog;
import com.lh.base.listener.OnCustomPermissions;
import com.lh.base.updatecheck.ui.MyUpdateLoad;
import com.lh.base.utils.PermissionsUtils;
import com.lh.baseutil.db.VersionDb;
import com.lh.baseutil.entity.respone.VersionRespone;
import com.lh.baseutil.utils.ToastUtils;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.R;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public class VersionUpdateUtils {
    private static VersionUpdateUtils instance;
    /**
     * Static and weak, so each init call retargets the one shared instance at a new Activity
     * without keeping the old one alive.
     */
    private static WeakReference<Activity> activityRef;
    private MyAlertDailog alertDialog;
    /**
     * Records which Activity alertDialog was built for, so onshowNoUpdate rebuilds it after init
     * has switched Activities.
     */
    private WeakReference<Activity> alertDialogActivityRef;

    /**
     * Denying the permission does nothing; the download runs only in onGranted, with force_update
     * == 1 passed as the forced flag.
     */
    private void downloadUpdate(VersionRespone respone) {
        PermissionsUtils.permission(activityRef.get(), Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), "permission_storage_type", new OnCustomPermissions() {
            @Override
            public void onDenied() {
            }

            @Override
            public void onGranted() {
                new MyUpdateLoad().downloadApk(activityRef.get(), respone.getForce_update() == 1,
                        MyUpdateLoad.UpdateType.TYPE_QIDONG,
                        respone.getDownload_url(), respone.getVersion());
                ToastUtils.showShort(activityRef.get().getResources().getString(R.string.downloading));
            }
        });
    }

    private void showUpdateDialog(VersionRespone respone) {
        com.lh.base.widget.dialog.MyAlertDailog dailog = new com.lh.base.widget.dialog.MyAlertDailog(activityRef.get());
        String description = "";
        try {
            // Server line breaks written as <br> become newlines; a null description throws here
            // and leaves the empty string.
            description = respone.getDescription().replace("<br>", "\n");
        } catch (Exception e) {}
        if (description != null && description.contains("\n")) {
            dailog.setContent2Gravity(Gravity.START);
        }
        dailog.setTitle(activityRef.get().getResources().getString(R.string.mydailog_update_content_Force));
        dailog.setContent2(description);
        // A forced update offers a single confirm button and no cancel; an optional one offers
        // cancel and confirm, and either choice stores the current time through VersionDb.
        if (respone.getForce_update() == 1) {
            dailog.setSingle(activityRef.get().getResources().getString(R.string.mydailog_confirm_update));
            dailog.setOnClickSingleListener(new com.lh.base.widget.dialog.MyAlertDailog.onClickSingleListener() {
                @Override
                public void onClickSingle() {
                    VersionDb.saveCheckVersionTime(System.currentTimeMillis());
                    downloadUpdate(respone);
                }
            });
        } else {
            dailog.setLeftButtonText(activityRef.get().getResources().getString(R.string.mydailog_cancel_update));
            dailog.setRightButtonText(activityRef.get().getResources().getString(R.string.mydailog_confirm_update));
            dailog.setOnClickRightListener(new com.lh.base.widget.dialog.MyAlertDailog.onClickRightListener() {
                @Override
                public void onClickRight() {
                    VersionDb.saveCheckVersionTime(System.currentTimeMillis());
                    downloadUpdate(respone);
                }
            });
            dailog.setOnClickLeftListener(new com.lh.base.widget.dialog.MyAlertDailog.onClickLeftListener() {
                @Override
                public void onClickLeft() {
                    VersionDb.saveCheckVersionTime(System.currentTimeMillis());
                }
            });
        }
        if (!activityRef.get().isFinishing()) {
            dailog.show();
        }
    }

    /**
     * The Activity reference is replaced on every call, but the instance is created only once and
     * reused afterwards.
     */
    public static VersionUpdateUtils init(Activity context) {
        activityRef = new WeakReference<>(context);
        if (instance == null) {
            instance = new VersionUpdateUtils();
        }
        return instance;
    }

    public void checkVersion(boolean onshowDialog) {
        CommonModel.getInstance().checkVersion(activityRef.get(), 8001).observeForever(new Observer<BaseResponse<VersionRespone>>() {
            @Override
            public void onChanged(BaseResponse<VersionRespone> response) {
                // The response can arrive after the Activity has been collected, in which case
                // nothing is shown.
                if (activityRef.get() == null) {
                    return;
                }
                if (response != null
                        && response.getCode() == 0
                        && response.getResult() != null
                        && response.getResult().isUpdata()) {
                    // An available update is shown only if VersionDb reports a check is due or
                    // onshowDialog forces it; with no update or a failed response, the up-to-date
                    // notice appears only when onshowDialog is true.
                    if (VersionDb.needCheckVersion()
                            || onshowDialog) {
                        showUpdateDialog(response.getResult());
                    }
                } else if (onshowDialog) {
                    onshowNoUpdate();
                }
            }
        });
    }

    public void needCheckVersion(checkVersionCallback callback) {
        CommonModel.getInstance().checkVersion(activityRef.get(), 8001).observeForever(new Observer<BaseResponse<VersionRespone>>() {
            @Override
            public void onChanged(BaseResponse<VersionRespone> response) {
                // A null response, a non-zero code or a missing result all report false, the same
                // as no update.
                callback.checkCallback(
                        response != null
                                && response.getCode() == 0
                                && response.getResult() != null
                                && response.getResult().isUpdata());

            }
        });
    }


    /**
     * The dialog is built once per Activity and reused, and is not shown again while it is already showing.
     */
    public void onshowNoUpdate() {
        // Comparing the remembered Activity with the current one rebuilds the dialog after init
        // switches Activities, or after the old Activity was collected and its weak reference
        // returns null.
        if (alertDialog == null || alertDialogActivityRef.get() != activityRef.get()) {
            alertDialogActivityRef = new WeakReference<>(activityRef.get());
            alertDialog = new MyAlertDailog(activityRef.get());
            alertDialog.setTitle(activityRef.get().getString(R.string.mydailog_title));
            alertDialog.setContent(activityRef.get().getString(R.string.mydailog_update_latest));
            alertDialog.setSingle(activityRef.get().getString(R.string.ok));
            alertDialog.setOnClickSingleListener(new MyAlertDailog.onClickSingleListener() {
                @Override
                public void onClickSingle() {
                    alertDialog.dismiss();
                }
            });
        }
        if (!activityRef.get().isFinishing() && !alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    /**
     * Equivalent to checkVersion(false): a dialog appears only when an update exists and VersionDb
     * says a check is due, and no up-to-date notice is shown.
     */
    public void checkVersion() {
        checkVersion(false);
    }

    public interface checkVersionCallback {
        void checkCallback(boolean need);
    }
}
