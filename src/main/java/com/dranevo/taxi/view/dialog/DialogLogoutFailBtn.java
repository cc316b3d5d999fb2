/*
 * A centered single-button dialog at three quarters of the window width, with an optional title
 * and content. Its button calls an OnDialogClickListener and then dismisses. Texts come from the
 * full constructor, which changes views only for non-empty values, or from chainable setters that
 * return this. Those setters work any time after construction because initView looks up the views
 * first.
 */
package com.dranevo.taxi.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dranevo.taxi.baselib.util.DeviceUtil;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.pelrovik.taxi.R;

public class DialogLogoutFailBtn extends Dialog implements View.OnClickListener {

    private TextView titleText, contentText;
    private TextView button;
    private Context context;
    private String title, content, btnText;
    private OnDialogClickListener listener;

    public DialogLogoutFailBtn(@NonNull Context context, String title, String content, String btnText) {
        super(context, R.style.dialog);
        this.context = context;
        this.title = title;
        this.content = content;
        this.btnText = btnText;
        initView();
    }

    /**
     * No texts are stored, so the layout's defaults stay until the setters are used.
     */
    public DialogLogoutFailBtn(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
        initView();
    }

    private int getLayoutId() {
        return com.dranevo.taxi.R.layout.dialog_logout_fail_btn;
    }

    private void initView() {
        setContentView(getLayoutId());
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(com.dranevo.taxi.R.style.picker_view_scale_anim);
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            // The context must be an Activity; a 720 px window gives 720 * 3 / 4 = 540 px.
            lp.width = DeviceUtil.getWindowWidth((Activity) context) * 3 / 4;
            window.setAttributes(lp);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        titleText = (TextView) findViewById(com.dranevo.taxi.R.id.tv_dialog_double_title);
        contentText = (TextView) findViewById(com.dranevo.taxi.R.id.tv_dialog_double_content);
        button = (TextView) findViewById(com.dranevo.taxi.R.id.tv_dialog_btn);
        button.setOnClickListener(this);
        // The title and content are shown only when text is given; otherwise they keep the
        // layout's visibility.
        if (!StringUtils.isEmpty(title)) {
            titleText.setText(title);
            titleText.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isEmpty(content)) {
            contentText.setText(content);
            contentText.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isEmpty(btnText)) {
            button.setText(btnText);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.dranevo.taxi.R.id.tv_dialog_btn:
                // The listener is called before the dismiss; with no listener the button still
                // closes the dialog.
                if (listener != null)
                    listener.onItemClick();
                dismiss();
                break;

        }
    }

    /**
     * Returns this, so calls can be chained with the other setters.
     */
    public DialogLogoutFailBtn setDialogBtnColor(int color) {
        /**
         * 设置按钮颜色
         *
         * @param color
         */
        button.setTextColor(color);
        return this;
    }

    public DialogLogoutFailBtn setDialogBtnStr(String str) {
        /**
         * 设置按钮的显示文案
         *
         * @param str
         */
        button.setText(str);
        return this;
    }

    public DialogLogoutFailBtn setDialogContent(String contentStr) {
        /**
         * 设置内容的显示文案
         *
         * @param contentStr
         */
        contentText.setText(contentStr);
        // The content becomes visible even if the layout hid it, since setting text alone would
        // not show it.
        contentText.setVisibility(View.VISIBLE);
        return this;
    }

    public DialogLogoutFailBtn setDialogTitle(String titleStr) {
        /**
         * 设置标题的显示文案
         *
         * @param titleStr
         */
        titleText.setText(titleStr);
        titleText.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Takes a View visibility constant, for example to hide a title the layout shows.
     */
    public DialogLogoutFailBtn setDialogTitleVisibility(int visibility) {
        /**
         * 设置标题栏是否显示
         *
         * @param visibility
         */
        titleText.setVisibility(visibility);
        return this;
    }

    /**
     * Unlike the setters, this returns nothing, so it ends a call chain.
     */
    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    public interface OnDialogClickListener {
        void onItemClick();
    }
}
