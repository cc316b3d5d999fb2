/*
 * Shows a cancelable dialog pinned to the top of the screen and stretched to the full display
 * width, holding a title and a body text. Both constructors store their strings before initView
 * inflates the layout and finds the two text views, so text passed at construction is shown at
 * once. The setters later change both the stored string and the view. A null or empty string never
 * overwrites a view, so the layout's own text stays.
 */
package com.dranevo.taxi.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelrovik.taxi.R;

/**
 *  在相关界面弹出的权限对话框
 */
public class PermissionDescDialog extends Dialog {
    private Context context;

    private TextView titleView;
    private TextView contentView;

    private String content;
    private String title;

    public PermissionDescDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
        initView();
    }

    public PermissionDescDialog(@NonNull Context context, String title, String content) {
        super(context, R.style.dialog);
        this.context = context;
        this.title = title;
        this.content = content;
        initView();
    }
    /**
     * Must run after the fields are set, because it reads title and content; setContentView has to
     * come before findViewById or the lookups return null.
     */
    private void initView(){
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        setContentView(com.dranevo.taxi.R.layout.dialog_permission_desc);

        Window window=getWindow();
        if(null != window){
            window.setGravity(Gravity.TOP);
            WindowManager.LayoutParams wlp=window.getAttributes();
            // The width is taken from the display in pixels, so the dialog spans the screen edge
            // to edge whatever the style's default width is.
            wlp.width=context.getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(wlp);
        }

        titleView=(TextView) findViewById(com.dranevo.taxi.R.id.tv_persimison_desc_title);
        contentView=(TextView) findViewById(com.dranevo.taxi.R.id.tv_persimison_desc_content);


        // Skipping empty text leaves the layout's default title and content in place.
        if(!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }
        if(!TextUtils.isEmpty(content)){
            contentView.setText(content);
        }
    }

    public Context getmContext() {
        return context;
    }

    public void setContent(String content) {
        this.content = content;
        if(!TextUtils.isEmpty(content)){
            contentView.setText(content);
        }
    }

    public void setTitle(String title) {

        this.title = title;
        if(!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }
    }

    /**
     * Updates the stored body text and, when it is non-empty, the content view, in the same steps
     * as setContent.
     */
    public void setmContext(String content) {
        this.content = content;
        if(!TextUtils.isEmpty(content)){
            contentView.setText(content);
        }
    }
}
