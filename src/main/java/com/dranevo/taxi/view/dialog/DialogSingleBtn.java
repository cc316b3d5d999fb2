/*
 * Builds a centered, cancelable dialog with an optional icon, title and body text and one confirm
 * button, sized to three quarters of the window width. Both constructors end in initView, which
 * inflates the layout, binds the views and applies any texts passed in, so every fluent setter can
 * be used right after construction. Tapping the button runs the registered listener first and then
 * dismisses.
 */
package com.dranevo.taxi.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dranevo.taxi.baselib.util.DeviceUtil;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.pelrovik.taxi.R;

/**
 * @Description 单个按钮的dialog
 */
public class DialogSingleBtn extends Dialog implements View.OnClickListener {

    /**
     * Bound once in initView and then reused by the setters, which need the layout to define all
     * four ids.
     */
    private TextView titleView, contentView, confirmView;
    private ImageView iconView;
    /**
     * Held only for the initView call in the constructor; later changes go through the setters,
     * which write to the views directly.
     */
    private String title, content, buttonText;
    private OnDialogClickListener listener;
    private Context context;

    public interface OnDialogClickListener {
        void onItemClick();
    }

    public DialogSingleBtn(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
        initView();
    }

    /**
     * Texts passed here are applied once during construction, exactly as the matching setters
     * would apply them.
     */
    public DialogSingleBtn(@NonNull Context context, String title, String content, String buttonText) {
        super(context, R.style.dialog);
        this.context = context;
        this.title = title;
        this.content = content;
        this.buttonText = buttonText;
        initView();
    }

    private void initView() {
        setContentView(getLayoutId());
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(com.dranevo.taxi.R.style.picker_view_scale_anim);
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams wl = window.getAttributes();
            // Integer math on the window width: for example, 1080 px gives 1080 * 3 / 4 = 810 px.
            // The cast requires context to be an Activity, or construction throws
            // ClassCastException.
            wl.width = DeviceUtil.getWindowWidth((Activity) context) * 3 / 4;
            window.setAttributes(wl);
        }
        // Back key and outside taps close the dialog without calling the listener; only the
        // confirm button reaches it.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        iconView = findViewById(com.dranevo.taxi.R.id.iv_icon);
        titleView = findViewById(com.dranevo.taxi.R.id.tv_dialog_double_title);
        contentView = findViewById(com.dranevo.taxi.R.id.tv_dialog_double_content);
        confirmView = findViewById(com.dranevo.taxi.R.id.tv_dialog_btn);
        confirmView.setOnClickListener(this);

        // A text replaces the layout's default only when it is non-empty per StringUtils.isEmpty.
        // Otherwise the view keeps the text and visibility from the layout, which is how the
        // one-argument constructor leaves all three.
        if (!StringUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isEmpty(content)) {
            contentView.setText(content);
            contentView.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isEmpty(buttonText)) {
            confirmView.setText(buttonText);
        }
    }

    private int getLayoutId() {
        return com.dranevo.taxi.R.layout.dialog_single_btn;
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }


    @Override
    public void onClick(View v) {
        int resId = v.getId();
        // Only the confirm button is wired to this handler. The listener is optional, and the
        // dialog closes whether or not one is set.
        if (resId == com.dranevo.taxi.R.id.tv_dialog_btn) {
            if (listener != null) {
                listener.onItemClick();
            }
            dismiss();
        }
    }

    /**
     * 设置Icon
     *
     * @param resId
     */
    public DialogSingleBtn setImageIcon(int resId) {
        // The icon stays as the layout declares it until this is called.
        iconView.setImageResource(resId);
        iconView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 设置Title
     *
     * @param dialogTitle
     */
    public DialogSingleBtn setDialogTitle(String dialogTitle) {
        titleView.setText(dialogTitle);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 设置Title是否可显示
     *
     * @param visibility
     */
    public DialogSingleBtn setDialogTitleVisibility(int visibility) {
        titleView.setVisibility(visibility);
        return this;
    }

    /**
     * 设置Title的对其方式
     *
     * @param gravity
     */
    public DialogSingleBtn setDialogTitleGravity(int gravity) {
        titleView.setGravity(gravity);
        return this;
    }


    /**
     * 设置dialog内容
     *
     * @param dialogContent
     */
    public DialogSingleBtn setDialogContent(String dialogContent) {
        contentView.setText(dialogContent);
        contentView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 设置Content的对其方式
     *
     * @param gravity
     */
    public DialogSingleBtn setDialogContentGravity(int gravity) {
        contentView.setGravity(gravity);
        return this;
    }


    /**
     * 设置确定按钮文字
     *
     * @param dialogButtonName
     */
    public DialogSingleBtn setDialogBtnStr(String dialogButtonName) {
        confirmView.setText(dialogButtonName);
        return this;
    }


    public DialogSingleBtn setDialogBtnColor(int resId) {
        // The value goes straight to setTextColor, so it is read as a color value, not looked up
        // as a resource id.
        confirmView.setTextColor(resId);
        return this;
    }


}
