/*
 * A non-cancelable prompt, two thirds of the window wide, telling the user a permission is missing
 * and offering two ways out. Cancel dismisses and by default finishes the host Activity; settings
 * dismisses and opens this app's details page in system settings. Every constructor ends in the
 * (Context, int) one, which builds the views. The Context must be an Activity, because it is cast
 * for sizing and for finishing.
 */
package com.lh.base.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lh.base.R;
import com.lh.baseutil.utils.DeviceUtil;

import io.reactivex.annotations.NonNull;

public class PermissionsDialog extends Dialog {
    public static final int PERMISSION_LOCATION = 2;
    public static final int PERMISSION_CAMERA = 1;
    private Context context;
    private TextView messageView;
    private boolean finishOnCancel = true;

    public PermissionsDialog(@NonNull Context context) {
        this(context, -1);
    }

    private void initView() {
        setContentView(R.layout.dialog_permissions);
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // For example, a window width of 1080 pixels gives 720. The multiplication happens before
        // the division, so integer rounding loses less.
        params.width = DeviceUtil.getWindowWidth((Activity) context) * 2 / 3;
        window.setAttributes(params);
        setCancelable(false);
        messageView = (TextView) findViewById(R.id.tv_permissions);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (finishOnCancel) {
                    ((Activity) context).finish();
                }
            }
        });
        findViewById(R.id.tv_permissions_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(intent);
            }
        });
    }


    /**
     * Camera and any unknown type keep the general prompt; only PERMISSION_LOCATION switches to
     * the location text.
     */
    public void setPermissionsContent(int type) {
        int strId = R.string.tv_permissions_prompt;
        switch (type) {
            case PERMISSION_CAMERA:
                break;
            case PERMISSION_LOCATION:
                strId = R.string.tv_permissions_prompt_location;
                break;
        }
        if (messageView != null) {
            messageView.setText(strId);
        }
    }

    public PermissionsDialog(@NonNull Context context, boolean finish) {
        this(context, -1);
        // Set after initView has run, which still takes effect because the cancel listener reads
        // finishOnCancel at click time.
        this.finishOnCancel = finish;
    }

    public PermissionsDialog(@NonNull Context context, int resStyle) {
        super(context, R.style.dialog);
        this.context = context;
        initView();
    }
}
