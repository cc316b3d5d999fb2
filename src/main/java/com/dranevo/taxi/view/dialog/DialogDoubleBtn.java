/*
 * A centered two-button dialog at three quarters of the window width. It has an optional icon,
 * title and content, and each button reports to an OnDialogDoubleClickListener and then dismisses.
 * Texts can come through the full constructor, where only non-empty values change the layout. They
 * can also come through the chainable setters, which return this and work any time after
 * construction because initView looks up every view first. The title and content only become
 * visible when set. The spacer view changes only through the visibility and spacer setters.
 */
package com.dranevo.taxi.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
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

public class DialogDoubleBtn extends Dialog implements View.OnClickListener {
    private TextView titleText, contentText;
    private TextView leftButton, rightButton;
    private ImageView iconView;
    private View spacerView;
    private Context context;
    private String title, content, leftText, rightText;
    private OnDialogDoubleClickListener listener;

    /**
     * Null or empty texts leave the matching views as the layout defines them.
     */
    public DialogDoubleBtn(@NonNull Context context, String title, String content, String leftText, String rightText) {
        super(context, R.style.dialog);
        this.context = context;
        this.title = title;
        this.content = content;
        this.leftText = leftText;
        this.rightText = rightText;
        initView();
    }

    /**
     * All four texts stay null here, so initView changes none of the views and the setters supply
     * the texts later.
     */
    public DialogDoubleBtn(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
        initView();
    }

    private int getLayoutId() {
        return R.layout.dialog_double_btn;
    }

    private void initView() {
        setContentView(getLayoutId());
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(com.dranevo.taxi.R.style.picker_view_scale_anim);
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            // The context must be an Activity; with a window 1080 px wide, integer math gives 1080
            // * 3 / 4 = 810 px.
            lp.width = DeviceUtil.getWindowWidth((Activity) context) * 3 / 4;
            window.setAttributes(lp);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        iconView = (ImageView) findViewById(com.dranevo.taxi.R.id.iv_icon);
        titleText = (TextView) findViewById(com.dranevo.taxi.R.id.tv_dialog_double_title);
        contentText = (TextView) findViewById(com.dranevo.taxi.R.id.tv_dialog_double_content);
        spacerView = findViewById(com.dranevo.taxi.R.id.view_height_20);
        leftButton = (TextView) findViewById(com.dranevo.taxi.R.id.tv_dialog_double_left);
        rightButton = (TextView) findViewById(com.dranevo.taxi.R.id.tv_dialog_double_right);

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        // The title and content are made visible only when they have text; otherwise they keep the
        // layout's visibility.
        if (!StringUtils.isEmpty(title)) {
            titleText.setText(title);
            titleText.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isEmpty(content)) {
            contentText.setText(content);
            contentText.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isEmpty(leftText)) {
            leftButton.setText(leftText);
        }
        if (!StringUtils.isEmpty(rightText)) {
            rightButton.setText(rightText);
        }
    }

    public Context getmContext() {
        return context;
    }

    /**
     * The listener runs before dismiss, and the dialog closes on either button whether or not a
     * listener is set.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.dranevo.taxi.R.id.tv_dialog_double_left:
                if (listener != null) {
                    listener.onClickLeft();
                }
                dismiss();
                break;
            case com.dranevo.taxi.R.id.tv_dialog_double_right:
                if (listener != null) {
                    listener.onClickRight();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * One flag controls both the back key and outside taps.
     */
    public DialogDoubleBtn setCancel(boolean bool) {
        setCancelable(bool);
        setCanceledOnTouchOutside(bool);
        return this;
    }

    public DialogDoubleBtn setDialogBtnLeftColor(int color) {
        leftButton.setTextColor(color);
        return this;
    }

    public DialogDoubleBtn setDialogBtnLeftIsBoldText(boolean isBoldText) {
        // Fake bold changes only the button's paint, so it works without a bold font.
        leftButton.getPaint().setFakeBoldText(isBoldText);
        return this;
    }

    public DialogDoubleBtn setDialogBtnLeftText(String leftString) {
        leftButton.setText(leftString);
        return this;
    }

    public DialogDoubleBtn setDialogBtnRightColor(int color) {
        rightButton.setTextColor(color);
        return this;
    }

    public DialogDoubleBtn setDialogBtnRightIsBoldText(boolean isBoldText) {
        rightButton.getPaint().setFakeBoldText(isBoldText);
        return this;
    }

    public DialogDoubleBtn setDialogBtnRightText(String rightStr) {
        rightButton.setText(rightStr);
        return this;
    }

    public DialogDoubleBtn setDialogContent(String contentStr) {
        contentText.setText(contentStr);
        contentText.setVisibility(View.VISIBLE);
        return this;
    }

    public DialogDoubleBtn setDialogContentColor(int color) {
        contentText.setTextColor(color);
        return this;
    }

    public DialogDoubleBtn setDialogContentGravity(int gravity) {
        contentText.setGravity(gravity);
        return this;
    }

    public DialogDoubleBtn setDialogContentSize(int size) {
        // The size is taken in dip units, not sp.
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        return this;
    }

    /**
     * Expects a View visibility constant and applies it to the spacer as well as the content.
     */
    public DialogDoubleBtn setDialogContentVisiable(int visiable) {
        spacerView.setVisibility(visiable);
        contentText.setVisibility(visiable);
        return this;
    }

    public DialogDoubleBtn setDialogTitle(String titleStr) {
        titleText.setText(titleStr);
        titleText.setVisibility(View.VISIBLE);
        return this;
    }

    public DialogDoubleBtn setDialogTitleSize(int size) {
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        return this;
    }

    public DialogDoubleBtn setDialogTitleVisible(int visible) {
        titleText.setVisibility(visible);
        return this;
    }

    public DialogDoubleBtn setImageIcon(int ico) {
        iconView.setImageResource(ico);
        iconView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Read at click time, so it can be set or replaced after the dialog is shown.
     */
    public DialogDoubleBtn setOnDialogDoubleClickListener(OnDialogDoubleClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnDialogDoubleClickListener {
        void onClickLeft();

        void onClickRight();
    }

    /**
     * The CharSequence overloads keep styling, such as spans, that a String would not carry.
     */
    public DialogDoubleBtn setDialogContent(CharSequence contentStr) {
        contentText.setText(contentStr);
        contentText.setVisibility(View.VISIBLE);
        return this;
    }

    public DialogDoubleBtn setDialogTitle(CharSequence titleStr) {
        titleText.setText(titleStr);
        titleText.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Also shows or hides the spacer, so the content can sit flush when the spacer is not needed.
     */
    public DialogDoubleBtn setDialogContent(CharSequence contentStr, boolean isShowSpacer) {
        contentText.setText(contentStr);
        contentText.setVisibility(View.VISIBLE);
        spacerView.setVisibility(isShowSpacer ? View.VISIBLE : View.GONE);
        return this;
    }
}
