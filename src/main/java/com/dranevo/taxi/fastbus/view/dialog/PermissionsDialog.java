/*
 * Builds a two-button prompt on DialogDoubleBtn whose handlers are fixed in the constructor. The
 * left handler may finish the hosting Activity, and the right one opens this package's system
 * details page. setPermissionsContent replaces only the message text afterwards.
 */
package com.dranevo.taxi.fastbus.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.dranevo.taxi.R;
import com.dranevo.taxi.view.dialog.DialogDoubleBtn;

/**
 * Tells the driver a permission was refused and offers the app's settings page. The text is for
 * the camera unless setPermissionsContent(2) picks location. With finishOnCancel (the default)
 * cancelling also closes the screen, which cannot work without the permission.
 */
public class PermissionsDialog extends DialogDoubleBtn {
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_LOCATION = 2;

    private final Context context;

    public PermissionsDialog(@NonNull Context context) {
        this(context, true);
    }

    public PermissionsDialog(@NonNull final Context context, final boolean finishOnCancel) {
        super(context, context.getString(R.string.permissions_dialog_title),
                context.getString(R.string.permissions_dialog_camera),
                context.getString(R.string.cancel), context.getString(R.string.permissions_dialog_setting));
        this.context = context;
        // Back presses and outside touches cannot close it, so the driver has to press one of the
        // two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setOnDialogDoubleClickListener(new OnDialogDoubleClickListener() {
            @Override
            public void onClickLeft() {
                // Finishes only when the context is an Activity; otherwise the click does nothing
                // here.
                if (finishOnCancel && context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }

            @Override
            public void onClickRight() {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.getPackageName(), null));
                // Starting an activity from a context that is not an Activity needs a new task.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        });
    }

    public void setPermissionsContent(int type) {
        // Any type other than TYPE_LOCATION, e.g. 1 or 5, shows the camera text.
        setDialogContent(context.getString(type == TYPE_LOCATION ? R.string.permissions_dialog_location
                : R.string.permissions_dialog_camera));
    }
}
