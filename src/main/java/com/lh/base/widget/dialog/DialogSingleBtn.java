/*
 * Centered dialog with one button, built entirely in its constructors. initViews inflates the
 * layout, sizes the window and binds the icon, title, content and button views, so the setters
 * work right after construction. Each setter returns this, so calls can be chained before showing.
 * Tapping the button runs the listener's onSure, if one is set, and then dismisses.
 */
package com.lh.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.lh.base.R;

/**
 * 单按钮dialog
 */
public class DialogSingleBtn extends Dialog {

    private TextView contentView;
    private OnBtnClickListener clickListener;
    private Context context;
    private TextView titleView;
    private String title;
    private ImageView icon;
    private String content;
    private TextView btnView;
    private String btnText;

    public DialogSingleBtn(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
        initViews();
    }

    /**
     * Fields are assigned before initViews so it can apply them. A null or empty title, content or
     * button text leaves the text the layout defines.
     */
    public DialogSingleBtn(@NonNull Context context, String title, String content, String btnText) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.title = title;
        this.content = content;
        this.btnText = btnText;
        initViews();
    }

    private int getLayoutId() {
        return R.layout.dialog_single_btn;
    }

    private void initViews() {

        setContentView(getLayoutId());

        // When there is no window, the animation, gravity and width steps are skipped and the
        // layout's own size applies.
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.picker_view_scale_anim);
            window.setGravity(Gravity.CENTER);
            //设置dialog宽度为屏幕的3/4
            WindowManager.LayoutParams params = window.getAttributes();
            // Integer arithmetic on the screen width: a 1080 px screen gives 810 px, and any
            // remainder is dropped.
            params.width = context.getResources().getDisplayMetrics().widthPixels * 3 / 4;
            window.setAttributes(params);
        }
        // Both cancel paths start enabled; setCancelableAndTouchOutide can switch them together
        // later.
        setCancelable(true);// true 表示可按返回键关闭dialog
        setCanceledOnTouchOutside(true);//true 代表当在手机屏幕上点击屏幕外可消失弹框，false则屏幕外不消失弹框
        icon = (ImageView) findViewById(R.id.iv_icon);
        titleView = (TextView) findViewById(R.id.tv_dialog_double_title);
        contentView = (TextView) findViewById(R.id.tv_dialog_double_content);
        btnView = (TextView) findViewById(R.id.tv_dialog_btn);
        btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, and the dialog still closes when no listener
                // is set.
                if (clickListener != null) clickListener.onSure();
                dismiss();
            }
        });

        // Empty checks let the short constructor, which leaves these fields null, keep the
        // layout's text.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
        if (!TextUtils.isEmpty(btnText)) {
            btnView.setText(btnText);
        }
    }

    /**
     * 设置dialog标题
     */
    public DialogSingleBtn setDialogTitle(String title) {
        titleView.setText(title);
        return this;
    }

    /**
     * 设置dialog标题位置
     */
    public DialogSingleBtn setDialogTitleGravity(int dialogDoubleTitleGravity) {
        // Takes android.view.Gravity constants, applied to the title text view.
        titleView.setGravity(dialogDoubleTitleGravity);
        return this;
    }

    /**
     * 设置dialog标题是否可见
     *
     */
    public DialogSingleBtn setDialogTitleVisiable(int visiable) {
        // Takes View visibility constants such as View.GONE.
        titleView.setVisibility(visiable);
        return this;
    }


    /**
     * 设置dialog内容
     */
    public DialogSingleBtn setDialogContent(CharSequence dialogContent) {
        contentView.setText(dialogContent);
        return this;
    }

    /**
     * 设置dialog内容位置
     */
    public DialogSingleBtn setDialogContentGravity(int dialogContentGravity) {
        contentView.setGravity(dialogContentGravity);
        return this;
    }

    /**
     * 设置dialog按钮文字
     *
     */
    public DialogSingleBtn setDialogBtnStr(String dialogBtnStr) {
        btnView.setText(dialogBtnStr);
        return this;
    }

    /**
     * 设置dialog按钮文字颜色
     */
    public DialogSingleBtn setDialogBtnColor(@ColorInt int color) {
        btnView.setTextColor(color);
        return this;
    }

    /**
     * 设置dialog的图标
     */
    public DialogSingleBtn setImageIcon(@DrawableRes int imgRes) {
        // The icon is shown only once an image is set here.
        icon.setImageResource(imgRes);
        icon.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 设置dialog能否被取消
     */
    public DialogSingleBtn setCancelableAndTouchOutide(boolean enble) {
        // Sets back-key and outside-touch cancelling to the same flag, replacing the true values
        // set in initViews.
        setCancelable(enble);
        setCanceledOnTouchOutside(enble);
        return this;
    }

    /**
     * 设置dialog按钮点击监听
     */
    public DialogSingleBtn setOnClickListener(OnBtnClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    /**
     * 按钮点击监听
     */
    public interface OnBtnClickListener {
        void onSure();
    }
}
