/*
 * A cancelable dialog pinned to the top of the screen at full display width that shows a
 * permission title and description. Text can come through the three-argument constructor, which
 * stores it before initView applies it. It can also come later through the setters, which store
 * the value and update the view at once. Null or empty text is skipped, so the view keeps its
 * layout text or whatever was set before.
 */
package com.lh.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lh.base.R;

public class PermissionDescDialog extends Dialog {
    private String content;

    private String title;
    private Context context;
    private TextView contentView;
    private TextView titleView;

    public PermissionDescDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
        initView();
    }

    private void initView() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_permission_desc);
        Window window = this.getWindow();
        if (window != null) {
            // Gravity TOP, combined with a width equal to the display width in pixels, stretches
            // the dialog across the full screen width at the top.
            window.setGravity(Gravity.TOP);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = context.getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(params);
        }
        titleView = findViewById(R.id.tv_persimison_desc_title);
        contentView = findViewById(R.id.tv_persimison_desc_content);
        // With the one-argument constructor, title and content are still null here, so the
        // layout's own text stays.
        if (!TextUtils.isEmpty(this.title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(this.content)) {
            contentView.setText(content);
        }
    }

    public Context getmContext() {
        return context;
    }

    public void setContent(String content) {
        this.content = content;
        if (!TextUtils.isEmpty(this.content)) {
            contentView.setText(content);
        }
    }

    public void setTitle(String title) {
        this.title = title;
        if (!TextUtils.isEmpty(this.title)) {
            titleView.setText(title);
        }
    }

    /**
     * Behaves like setContent: it stores the value in content and updates contentView.
     */
    public void setmContext(String content) {
        this.content = content;
        if (!TextUtils.isEmpty(this.content)) {
            contentView.setText(content);
        }
    }

    public PermissionDescDialog(@NonNull Context context, String title, String content) {
        super(context, R.style.CustomDialog);
        this.title = title;
        this.content = content;
        this.context = context;
        initView();
    }
}
