/*
 * Requests runtime permissions through XXPermissions while showing an explanation dialog that
 * matches the requested kind. Each permission overload stores the calling activity in a static
 * WeakReference and shows PermissionDescDialog with the title and text chosen by the type string,
 * then starts the request. Both result callbacks hide the explanation first, then report onGranted
 * only when every permission was granted and onDenied otherwise. When needShowDialog is set, a
 * denial or partial grant continues to a follow-up dialog. The activity reference and the dialogs
 * are shared static state, so a request from another activity replaces the stored reference.
 */
package com.dranevo.taxi.util;

import static android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
import static android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.listener.OnCustomPermissions;
import com.dranevo.taxi.baselib.listener.OnCustomPermissionsShowDialog;
import com.dranevo.taxi.baselib.util.permission.acp.MiuiOs;
import com.dranevo.taxi.view.dialog.DialogDoubleBtn;
import com.dranevo.taxi.view.dialog.PermissionDescDialog;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

/**
 * 自定义权限在app里使用
 */

public class PermissionsUtils {

    /**
     * This request code is passed with every settings screen started for result, so the activity
     * can match the result when it returns.
     */
    private static final int SETTINGS_REQUEST_CODE = 57;
    /**
     * These type keys select strings in getPermissionTitle and getPermissionContent; any other
     * string gives an empty title and text.
     */
    public static final String PERMISSION_LOCATION_TYPE = "permission_location_type";
    public static final String PERMISSION_CAMERA_TYPE = "permission_camera_type";
    public static final String PERMISSION_STORAGE_TYPE = "permission_storage_type";

    // 所需要的所有权限信息
    public static List<String> needLocationPermissions = Arrays.asList(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

    /**
     * These lists are ready to pass as the permissions argument. Pair each with its matching type
     * key, for example needCameraPermissions with PERMISSION_CAMERA_TYPE.
     */
    public static List<String> needCameraPermissions = Arrays.asList(
            Manifest.permission.CAMERA);

    public static List<String> needSdcardPermissions = Arrays.asList(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

    private static DialogDoubleBtn doubleBtnDialog = null;
    /**
     * The reference is weak so that a finished activity can be collected. Every use checks get()
     * for null, and the reference is replaced when a request comes from a different activity.
     */
    private static WeakReference<Activity> activityRef = null;
    /**
     * One explanation dialog is reused until it is dismissed, as long as it belongs to the current activity.
     */
    private static PermissionDescDialog permissionDescDialog = null;

    /**
     * 隐藏说明Dialog
     */
    static void hideDescDialog() {
        // Both permission callbacks call this before notifying the listener, so the explanation is
        // gone before any follow-up dialog appears.
        dismissDescDialog();
    }

    static void showDefaultDialog() {
        // Forwards to the follow-up dialog with no listener to notify.
        showDialogWithoutCallback();
    }

    /**
     * 关闭说明性dialog
     */
    private static void dismissDescDialog() {
        // The field is nulled after dismiss, so the next showDescDialog builds a new dialog.
        if (permissionDescDialog != null) {
            permissionDescDialog.dismiss();
            permissionDescDialog = null;
        }
    }

    /**
     * 获取提示文案内容
     */
    private static String getPermissionContent(String types) {
        // This relies on activityRef being set; the permission overloads set it before reaching
        // here. An unknown type leaves the result empty.
        String content = "";
        switch (types) {
            case PERMISSION_LOCATION_TYPE: // 位置
                content = activityRef.get().getString(R.string.permission_location_content);
                break;
            case PERMISSION_STORAGE_TYPE: // 存储空间
                content = activityRef.get().getString(R.string.permission_storage_content);
                break;
            case PERMISSION_CAMERA_TYPE: // 拍照
                content = activityRef.get().getString(R.string.permission_camera_content);
                break;
        }
        return content;
    }

    /**
     * 获取提示文案标题
     */
    private static String getPermissionTitle(String types) {
        // Uses the same type mapping as getPermissionContent but returns the title strings.
        String content = "";
        switch (types) {
            case PERMISSION_LOCATION_TYPE: // 位置
                content = activityRef.get().getString(R.string.permission_location_title);
                break;
            case PERMISSION_STORAGE_TYPE: // 存储空间
                content = activityRef.get().getString(R.string.permission_storage_title);
                break;
            case PERMISSION_CAMERA_TYPE: // 拍照
                content = activityRef.get().getString(R.string.permission_camera_title);
                break;
        }
        return content;
    }

    private static synchronized void showDialogWithoutCallback() {
        showDialog(null);
    }

    private static synchronized void showDialog(final OnCustomPermissionsShowDialog listener) {
    }

    /**
     * 说明性dialog
     */
    private static void showDescDialog(final String types) {
        // An exception while building or showing the explanation is swallowed, so it does not stop
        // the permission request that follows.
        try {
            String title = getPermissionTitle(types);
            String content = getPermissionContent(types);

            // When the activity has been collected, no dialog is shown.
            if (activityRef == null || activityRef.get() == null) {
                return;
            }

            // An existing dialog is reused only if it was built for the current activity;
            // otherwise a new one is created for it.
            if (permissionDescDialog == null || !(permissionDescDialog.getmContext().equals(activityRef.get()))) {
                permissionDescDialog = new PermissionDescDialog(activityRef.get());
            }
            permissionDescDialog.setTitle(title);
            permissionDescDialog.setContent(content);


            // Title and text are refreshed even on a visible dialog, and show runs only when it is
            // hidden, so repeated requests do not stack dialogs.
            if (!permissionDescDialog.isShowing()) {
                permissionDescDialog.show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Tries the MIUI settings intent first when on MIUI and the intent resolves, then this app's
     * details page, then the general application list if the details screen is missing. Each is
     * started for result with SETTINGS_REQUEST_CODE.
     */
    private static void openAppSettings() {
        if (activityRef == null || activityRef.get() == null) {
            return;
        }
        if (MiuiOs.isMIUI()) {
            Intent intent = MiuiOs.getSettingIntent(activityRef.get());
            if (MiuiOs.isIntentAvailable(activityRef.get(), intent)) {
                activityRef.get().startActivityForResult(intent, SETTINGS_REQUEST_CODE);
                return;
            }
        }

        try {
            // The "package:" URI points the details screen at this app's own entry.
            Intent intent = new Intent(ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.parse("package:" + activityRef.get().getPackageName()));
            activityRef.get().startActivityForResult(intent, SETTINGS_REQUEST_CODE);
        } catch (ActivityNotFoundException notFound) {
            notFound.printStackTrace();
            try {
                Intent intent = new Intent(ACTION_MANAGE_APPLICATIONS_SETTINGS);
                activityRef.get().startActivityForResult(intent, SETTINGS_REQUEST_CODE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 申请权限
     * @param context 上下文
     * @param permissions 权限列表
     * @param permissionsTYpe 权限类型 如位置：PERMISSION_LOCATION_TYPE
     * @param listener 接口
     */
    public static void permission(final Activity context, List<String> permissions,
                                  final String permissionsTYpe, final OnCustomPermissions listener) {
        // needShowDialog defaults to true.
        permission(context, permissions, true, permissionsTYpe, listener);
    }

    /**
     * 申请权限
     * @param context 上下文
     * @param permissions 权限列表
     * @param needShowDialog 点击拒绝后，是否需要弹框提示去打开权限
     * @param permissionsTYpe 权限类型 如位置：PERMISSION_LOCATION_TYPE
     * @param listener 接口
     */
    public static void permission(final Activity context, List<String> permissions,
                                  final boolean needShowDialog, final String permissionsTYpe, final OnCustomPermissions listener) {
        // The reference is refreshed when it is unset, has been collected, or belongs to another
        // activity, so the explanation attaches to the caller.
        if (activityRef == null || activityRef.get() == null || !context.equals(activityRef.get())) {
            activityRef = new WeakReference<>(context);
        }

        // The explanation is shown before the system prompt and stays until a result callback
        // hides it.
        showDescDialog(permissionsTYpe);

        XXPermissions.with(context)
                .permission(permissions)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        hideDescDialog();
                        if (listener != null) {
                            if (isAll) { // 权限申请成功
                                listener.onGranted();
                            } else { // 只有部分申请成功，也算是失败
                                listener.onDenied();
                                // Here the follow-up dialog runs only when listener is non-null,
                                // while in noPermission it runs even with a null listener.
                                if (needShowDialog) {
                                    showDefaultDialog();
                                }
                            }
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // The denied list and quick flag are not read; every denial is reported as
                        // onDenied.
                        hideDescDialog();
                        if (listener != null) {
                            listener.onDenied();
                        }

                        if (needShowDialog) {
                            showDefaultDialog();
                        }
                    }

                });
    }

    /**
     * 申请权限
     * @param context 上下文
     * @param permissions 权限列表
     * @param needShowDialog 点击拒绝后，是否需要弹框提示去打开权限
     * @param permissionsTYpe 权限类型 如位置：PERMISSION_LOCATION_TYPE
     * @param listener 接口
     */
    public static void permission(final Activity context, List<String> permissions,
                                  final boolean needShowDialog, final String permissionsTYpe, final OnCustomPermissionsShowDialog listener) {
        // This overload follows the same flow as the OnCustomPermissions one, except that a full
        // denial passes the listener to showDialog instead of calling showDefaultDialog.
        if (activityRef == null || activityRef.get() == null || !context.equals(activityRef.get())) {
            activityRef = new WeakReference<>(context);
        }

        showDescDialog(permissionsTYpe);

        XXPermissions.with(context)
                .permission(permissions)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        hideDescDialog();
                        if (listener != null) {
                            if (isAll) { // 权限申请成功
                                listener.onGranted();
                            } else { // 只有部分申请成功，也算是失败
                                listener.onDenied();
                                if (needShowDialog) {
                                    showDefaultDialog();
                                }
                            }
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        hideDescDialog();
                        if (listener != null) {
                            listener.onDenied();
                        }

                        if (needShowDialog) {
                            showDialog(listener);
                        }
                    }

                });
    }
}
