/*
 * Wraps runtime permission requests made through XXPermissions with explanation dialogs and a
 * route into the system settings screen. The public permission overloads store the calling
 * Activity in the shared weak reference activityRef, may show a description dialog chosen by a
 * type string, then request the permissions and report onGranted or onDenied. The private helpers
 * for titles, texts, the description dialog, the settings prompt and the settings launch all read
 * activityRef, so a permission call or checkLocationPermissionAlways must set it before they run.
 * The two dialog fields are static and shared across calls, so a new request may reuse or replace
 * a dialog opened by an earlier one.
 */
package com.lh.base.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.lh.base.R;
import com.lh.base.listener.OnCustomPermissions;
import com.lh.base.listener.OnCustomPermissionsShowDialog;
import com.dranevo.taxi.baselib.util.permission.acp.MiuiOs;
import com.lh.base.widget.dialog.DialogDoubleBtn;
import com.lh.base.widget.dialog.PermissionDescDialog;
import com.lh.baseutil.db.PermissionDb;
import com.lh.baseutil.db.manager.DBManager;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

/**
 * All members are static, so the dialogs and the Activity reference are shared by every caller in
 * the process.
 */
public class PermissionsUtils {
    /**
     * 相机权限类型
     */
    public static final String PERMISSION_CAMERA_TYPE = "permission_camera_type";
    /**
     * 存储权限类型
     */
    public static final String PERMISSION_STORAGE_TYPE = "permission_storage_type";
    /**
     * 定位权限类型
     */
    public static final String PERMISSION_LOCATION_TYPE = "permission_location_type";
    /**
     * 定位权限
     */
    public static List<String> LOCATION_PERMISSIONS = Arrays.asList(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

    /**
     * Settings prompt built by applyCustomDialog; it is set back to null when either button is
     * pressed or the prompt is cleared, so a non-null value means a prompt may still be open.
     */
    private static DialogDoubleBtn doubleBtnDialog;
    /**
     * Description dialog shown while a request is pending; reused while its context is the current
     * Activity, otherwise rebuilt, and dropped by dismissDescDialog.
     */
    private static PermissionDescDialog descDialog;
    /**
     * Current Activity used by every helper that builds dialogs, loads strings or launches
     * settings; held weakly so the screen is not kept alive by this class.
     */
    private static WeakReference<Activity> activityRef;
    /**
     * Request code passed to startActivityForResult on each settings launch, in both
     * openAppSettings and startSetting.
     */
    private static final int REQUEST_SETTING_CODE = 57;

    /**
     * 检查后台定位权限
     */
    public static void checkLocationPermissionAlways(Activity activity) {
        // The reference is replaced only when it is empty, cleared, or points to another Activity,
        // so repeated calls from one screen keep the same WeakReference.
        if (activityRef == null || activityRef.get() == null || !activity.equals(activityRef.get())) {
            activityRef = new WeakReference<>(activity);
        }
        activity = activityRef.get();
        // Nothing is shown unless hasPermission reports the location list granted and the stored
        // flag reads false, so this prompt only follows a foreground location grant.
        if (!hasPermission(activity, LOCATION_PERMISSIONS) || PermissionDb.getPermissionLocationAlways()) {
            return;
        }
        // The flag is saved before the dialog appears, so the user's choice does not affect it;
        // later calls return early as long as getPermissionLocationAlways reads this flag back.
        PermissionDb.savePermissionLocationAlways(true);
        // This dialog is not kept in doubleBtnDialog, so clearCustomDialog and applyCustomDialog
        // cannot close it.
        new DialogDoubleBtn(activity)
                .setDialogTitle(activity.getString(R.string.string_main_notice))
                .setDialogContent(activity.getString(R.string.string_permission_location_always))
                .setDialogBtnLeftColor(activity.getResources().getColor(R.color.black_333))
                .setDialogBtnLeftStr(activity.getString(R.string.string_dialog_left_later))
                .setDialogBtnRightColor(activity.getResources().getColor(R.color.blue_4977ff))
                .setDialogBtnRightStr(activity.getString(R.string.string_dialog_right_goto_open))
                .setOnDialogDoubleClickListener(new DialogDoubleBtn.OnDialogDoubleClickListener() {
                    @Override
                    public void onClickRight() {
                        // openAppSettings reads activityRef, which was pointed at this Activity
                        // above.
                        openAppSettings();
                    }

                    // Later only closes the dialog; nothing is reset.
                    @Override
                    public void onClickLeft() {
                    }
                })
                .setCancel(false)
                .show();
    }

    /**
     * Closes only the description dialog; a settings prompt in doubleBtnDialog stays open.
     */
    static void dismissDialog() {
        dismissDescDialog();
    }

    /**
     * Passing null to applyCustomDialog closes the settings prompt and shows nothing new.
     */
    static void clearCustomDialog() {
        clearCustomDialogSync();
    }

    private static void dismissDescDialog() {
        if (descDialog != null) {
            descDialog.dismiss();
            // Nulling the field makes showDescDialog build a fresh dialog next time.
            descDialog = null;
        }
    }

    /**
     * Maps a type constant to its explanation text from the current Activity's resources; any
     * other string yields an empty string. It reads activityRef, so a permission call must have
     * set it first.
     */
    private static String getPermissionContent(String permissionType) {
        String content = "";
        // A null type throws NullPointerException here, because a Java switch on a String calls
        // hashCode on it.
        switch (permissionType) {
            case PERMISSION_CAMERA_TYPE:
                content = activityRef.get().getString(R.string.permission_camera_content);
                break;
            case PERMISSION_STORAGE_TYPE:
                content = activityRef.get().getString(R.string.permission_storage_content);
                break;
            case PERMISSION_LOCATION_TYPE:
                content = activityRef.get().getString(R.string.permission_location_content);
                break;
            default:
                break;
        }
        return content;
    }

    /**
     * Same mapping as getPermissionContent, but for the title resources; an unknown type gives an
     * empty title.
     */
    private static String getPermissionTitle(String permissionType) {
        String title = "";
        switch (permissionType) {
            case PERMISSION_CAMERA_TYPE:
                title = activityRef.get().getString(R.string.permission_camera_title);
                break;
            case PERMISSION_STORAGE_TYPE:
                title = activityRef.get().getString(R.string.permission_storage_title);
                break;
            case PERMISSION_LOCATION_TYPE:
                title = activityRef.get().getString(R.string.permission_location_title);
                break;
            default:
                break;
        }
        return title;
    }

    /**
     * Delegates the check for the whole list to XXPermissions.
     */
    public static boolean hasPermission(Context context, List<String> permissions) {
        return XXPermissions.hasPermission(context, permissions);
    }


    /**
     * Synchronized on the class like applyCustomDialog, so clearing and showing the settings
     * prompt never interleave across threads.
     */
    private synchronized static void clearCustomDialogSync() {
       applyCustomDialog(null);
    }

    private synchronized static void applyCustomDialog(final OnCustomPermissionsShowDialog customDialog) {
        // null closes the settings prompt; a callback shows it and hears when it is closed.
        if (doubleBtnDialog != null && doubleBtnDialog.isShowing()) {
            doubleBtnDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so a stale instance is never reused.
        doubleBtnDialog = null;
        // Without a callback, or without a live Activity that is not finishing, the call ends here
        // having only closed the old prompt.
        if (customDialog == null || activityRef == null || activityRef.get() == null || activityRef.get().isFinishing()) {
            return;
        }
        Activity activity = activityRef.get();
        doubleBtnDialog = new DialogDoubleBtn(activity)
                .setDialogTitle(activity.getString(R.string.string_main_notice))
                .setDialogContent(activity.getString(R.string.string_permission_location_request))
                .setDialogBtnLeftStr(activity.getString(R.string.string_dialog_left_later))
                .setDialogBtnRightStr(activity.getString(R.string.permissions_dialog_setting))
                .setOnDialogDoubleClickListener(new DialogDoubleBtn.OnDialogDoubleClickListener() {
                    @Override
                    public void onClickRight() {
                        // Cleared on click so a later applyCustomDialog does not try to dismiss
                        // this prompt again.
                        doubleBtnDialog = null;
                        openAppSettings();
                        // The caller hears of the close after the settings launch has been
                        // attempted.
                        customDialog.onSettingDialogClose();
                    }

                    @Override
                    public void onClickLeft() {
                        // Later clears the field and reports the close without opening settings.
                        doubleBtnDialog = null;
                        customDialog.onSettingDialogClose();
                    }
                })
                .setCancel(false);
        doubleBtnDialog.show();
    }

    /**
     * Fills the shared description dialog with the type's title and text and shows it if it is not
     * already visible. Exceptions while building or showing are caught and ignored, so the
     * permission request that follows still runs.
     */
    private static void showDescDialog(String permissionType) {
        try {
            String title = getPermissionTitle(permissionType);
            String content = getPermissionContent(permissionType);
            if (activityRef != null && activityRef.get() != null) {
                // Reused only when its context is the current Activity, so a dialog tied to an
                // earlier screen is not shown over a new one.
                if (descDialog == null || !descDialog.getmContext().equals(activityRef.get())) {
                    descDialog = new PermissionDescDialog(activityRef.get());
                }
                descDialog.setTitle(title);
                descDialog.setContent(content);
                // Calling again while it is visible just swaps the text in place.
                if (!descDialog.isShowing()) {
                    descDialog.show();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Launches a settings screen for the Activity in activityRef: the MIUI screen first, then the
     * app details page, then the list of all applications. It does nothing when the reference is
     * empty or cleared.
     */
    private static void openAppSettings() {
        if (activityRef == null || activityRef.get() == null) {
            return;
        }
        // On MIUI the vendor intent is used only if something can handle it; otherwise the
        // standard screens are tried.
        if (MiuiOs.isMIUI()) {
            Intent miuiIntent = MiuiOs.getSettingIntent(activityRef.get());
            if (MiuiOs.isIntentAvailable(activityRef.get(), miuiIntent)) {
                activityRef.get().startActivityForResult(miuiIntent, REQUEST_SETTING_CODE);
                return;
            }
        }
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // For a package named com.example.app the data URI is package:com.example.app, which
            // targets this app's own details page.
            Uri uri = Uri.parse("package:" + activityRef.get().getPackageName());
            intent.setData(uri);
            activityRef.get().startActivityForResult(intent, REQUEST_SETTING_CODE);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            try {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                activityRef.get().startActivityForResult(intent, REQUEST_SETTING_CODE);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * 判断权限是否申请
     *
     * @param activity               当前界面对象
     * @param permissions            需要申请的权限列表
     * @param onCustomPermissions    结果回调
     */
    public static void permission(final Activity activity,
                                  List<String> permissions,
                                  final String typeStr,
                                  final OnCustomPermissions onCustomPermissions) {
        // Same as the five-argument form with clearDialog set to true, so a denial also closes any
        // settings prompt.
        permission(activity, permissions, true, typeStr, onCustomPermissions);
    }

    /**
     * Same launch chain as openAppSettings, but for the given Activity rather than activityRef; a
     * null Activity does nothing.
     */
    public static void startSetting(Activity activity) {
        if (activity != null) {
            if (MiuiOs.isMIUI()) {
                Intent miuiIntent = MiuiOs.getSettingIntent(activity);
                if (MiuiOs.isIntentAvailable(activity, miuiIntent)) {
                    activity.startActivityForResult(miuiIntent, REQUEST_SETTING_CODE);
                    return;
                }
            }
            try {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + activity.getPackageName());
                intent.setData(uri);
                activity.startActivityForResult(intent, REQUEST_SETTING_CODE);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                try {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                    activity.startActivityForResult(intent, REQUEST_SETTING_CODE);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * 判断权限是否申请
     *
     * @param activity               当前界面对象
     * @param permissions            需要申请的权限列表
     * @param clearDialog            自动清除自定义对话框
     * @param typeStr                权限类型
     * @param onCustomPermissions    结果回调
     */
    public static void permission(final Activity activity,
                                  List<String> permissions,
                                  final boolean clearDialog,
                                  final String typeStr,
                                  final OnCustomPermissions onCustomPermissions) {
        // Points activityRef at the caller, so the dialogs and strings below come from this
        // Activity.
        if (activityRef == null || activityRef.get() == null || !activity.equals(activityRef.get())) {
            activityRef = new WeakReference<>(activity);
        }
        // When hasTypeExit returns true for typeStr the request goes straight to the system;
        // otherwise an explanation is shown first and the request waits for the positive button.
        if (DBManager.getInstance(activityRef.get()).hasTypeExit(typeStr)) {
            XXPermissions.with(activity)
                    .permission(permissions)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            // The description dialog is closed on each outcome, whichever branch
                            // opened it.
                            dismissDialog();
                            // The type is recorded on every hasPermission callback, including a
                            // partial grant.
                            DBManager.getInstance(activityRef.get()).insertPermission(typeStr);
                            if (onCustomPermissions != null) {
                                // isAll is false on a partial grant: with LOCATION_PERMISSIONS,
                                // granting coarse but not fine gives one granted entry, isAll
                                // false, and therefore onDenied.
                                if (isAll) {
                                    onCustomPermissions.onGranted();
                                } else {
                                    onCustomPermissions.onDenied();
                                    // Here clearDialog only closes an existing settings prompt; it
                                    // never opens one.
                                    if (clearDialog) {
                                        clearCustomDialog();
                                    }
                                }
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean never) {
                            // The denied list and the never flag are not used; every refusal maps
                            // to onDenied.
                            dismissDialog();
                            if (onCustomPermissions != null) {
                                onCustomPermissions.onDenied();
                            }
                            if (clearDialog) {
                                clearCustomDialog();
                            }
                        }
                    });
        } else {
            // Shows the shared description dialog as well as an AlertDialog with the same title
            // and text.
            showDescDialog(typeStr);
            // Pressing the negative button or back closes both dialogs and reports a denial. No
            // request is made.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle(getPermissionTitle(typeStr))
                    .setMessage(getPermissionContent(typeStr))
                    .setPositiveButton("确定", (dialog, which) -> {
                        XXPermissions.with(activity)
                                .permission(permissions)
                                .request(new OnPermission() {
                                    @Override
                                    public void hasPermission(List<String> grant, boolean isAll) {
                                        dismissDialog();
                                        // As in the direct branch, the type is recorded after any
                                        // hasPermission callback.
                                        DBManager.getInstance(activityRef.get()).insertPermission(typeStr);
                                        if (onCustomPermissions != null) {
                                            if (isAll) {
                                                onCustomPermissions.onGranted();
                                            } else {
                                                onCustomPermissions.onDenied();
                                                if (clearDialog) {
                                                    clearCustomDialog();
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void noPermission(List<String> denied, boolean never) {
                                        dismissDialog();
                                        if (onCustomPermissions != null) {
                                            onCustomPermissions.onDenied();
                                        }
                                        if (clearDialog) {
                                            clearCustomDialog();
                                        }
                                    }
                                });

                    })
                    .setNegativeButton("取消", (dialog, which) -> {
                        // Closes the description dialog; the AlertDialog closes itself when a
                        // button is pressed.
                        dismissDialog();
                        if (onCustomPermissions != null) {
                            onCustomPermissions.onDenied();
                        }
                    })
                    .setOnCancelListener(dialog -> {
                        dismissDialog();
                        if (onCustomPermissions != null) {
                            onCustomPermissions.onDenied();
                        }
                    });
            builder.show();
        }
    }

    /**
     * 判断权限是否申请
     *
     * @param activity               当前界面对象
     * @param permissions            需要申请的权限列表
     * @param clearDialog            自动清除自定义对话框
     * @param typeStr                权限类型
     * @param onCustomPermissions    结果回调
     */
    public static void permission(final Activity activity,
                                  List<String> permissions,
                                  final boolean clearDialog,
                                  final String typeStr,
                                  final OnCustomPermissionsShowDialog onCustomPermissions) {
        // This overload always requests at once; the description dialog is added only when
        // hasTypeExit returns false.
        if (activityRef == null || activityRef.get() == null || !activity.equals(activityRef.get())) {
            activityRef = new WeakReference<>(activity);
        }
        if (!DBManager.getInstance(activityRef.get()).hasTypeExit(typeStr)) {
            showDescDialog(typeStr);
        }
        // Unlike the OnCustomPermissions form, nothing is passed to insertPermission here.
        XXPermissions.with(activity)
                .permission(permissions)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        dismissDialog();
                        if (onCustomPermissions != null) {
                            if (isAll) {
                                onCustomPermissions.onGranted();
                            } else {
                                onCustomPermissions.onDenied();
                                // A partial grant only clears the settings prompt.
                                if (clearDialog) {
                                    clearCustomDialog();
                                }
                            }
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        dismissDialog();
                        if (onCustomPermissions != null) {
                            onCustomPermissions.onDenied();
                        }
                        if (clearDialog) {
                            // On an outright refusal with clearDialog true, the settings prompt is
                            // shown with this callback, which then receives onSettingDialogClose
                            // when either button is pressed.
                            applyCustomDialog(onCustomPermissions);
                        }
                    }
                });
    }


}
