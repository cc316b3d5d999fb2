/*
 * Centered confirm-style dialog with an optional icon, a title, content text and two buttons
 * separated by a divider. Both constructors store any texts passed in, then setupViews inflates
 * the layout, sizes the window and binds the views, so every setter works right after
 * construction. Each button calls OnDialogDoubleClickListener, if one is set, and then dismisses.
 * Chained setters adjust texts, colors, boldness, visibility and cancelability after creation.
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

import androidx.annotation.NonNull;

import com.lh.base.R;

/**
 * Description:中间二选一弹窗
 */
public class DialogDoubleBtn extends Dialog {

    private Context context;
    private OnDialogDoubleClickListener listener;

    private TextView titleText, contentText, leftBtn, rightBtn;
    private View divider;
    private ImageView iconView;

    /**
     * Used only by the five-argument constructor. A null or empty value keeps the text defined in
     * the layout.
     */
    private String title, content, leftText, rightText;

    private int getLayoutId() {
        return R.layout.dialog_double_btn;
    }


    public DialogDoubleBtn(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
        setupViews();
    }


    public DialogDoubleBtn(@NonNull Context context, String title, String content, String leftText, String rightText) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.title = title;
        this.content = content;
        this.leftText = leftText;
        this.rightText = rightText;
        setupViews();
    }


    private void setupViews() {
        // 设置布局
        setContentView(getLayoutId());

        // 获取 Window 对象，设置属性
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.picker_view_scale_anim);
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            // Three quarters of the screen width. The multiplication happens before the integer
            // division to keep precision: a 1080 px screen gives 1080 * 3 / 4 = 810 px.
            params.width = context.getResources().getDisplayMetrics().widthPixels * 3 / 4;
            window.setAttributes(params);

        }

        // 设置可点击外部关闭
        setCancelable(true);
        // By default the dialog closes on back and outside taps. setCancel switches both
        // behaviours together.
        setCanceledOnTouchOutside(true);

        iconView = findViewById(R.id.iv_icon);
        titleText = findViewById(R.id.tv_dialog_double_title);
        contentText = findViewById(R.id.tv_dialog_double_content);
        leftBtn = findViewById(R.id.tv_dialog_double_left);
        divider = findViewById(R.id.v_line);

        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    listener.onClickLeft();
                }
                dismiss();
            }
        });

        rightBtn = findViewById(R.id.tv_dialog_double_right);
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    listener.onClickRight();
                }
                dismiss();
            }
        });

        // Applied after the views are bound, so texts given to the constructor override the layout
        // defaults only when they are non-empty.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }

        if (!TextUtils.isEmpty(content)) {
            contentText.setText(content);
        }

        if (!TextUtils.isEmpty(leftText)) {
            leftBtn.setText(leftText);
        }

        if (!TextUtils.isEmpty(rightText)) {
            rightBtn.setText(rightText);
        }
    }


    public Context getmContext() {
        return context;
    }


    /**
     * Uses fake bold on the text paint, so it works with any typeface without loading a bold font.
     */
    public DialogDoubleBtn setDialogBtnRightIsBoldText(boolean isBoldText) {
        this.rightBtn.getPaint().setFakeBoldText(isBoldText);
        return this;
    }

    public DialogDoubleBtn setDialogBtnLeftIsBoldText(boolean isBoldText) {
        this.leftBtn.getPaint().setFakeBoldText(isBoldText);
        return this;
    }

    public DialogDoubleBtn setCancel(boolean cancel) {
        setCancelable(cancel);
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * The value goes straight to setTextColor, so it must be a resolved ARGB color, not a color
     * resource id. The same applies to the right-button color setter.
     */
    public DialogDoubleBtn setDialogBtnLeftColor(int colorId) {
        this.leftBtn.setTextColor(colorId);
        return this;
    }

    public DialogDoubleBtn setDialogBtnLeftStr(String leftStr) {
        this.leftBtn.setText(leftStr);
        return this;
    }

    /**
     * Expects View.VISIBLE, View.INVISIBLE or View.GONE. The same state is applied to the divider,
     * so hiding the left button also hides the separator beside the right one.
     */
    public DialogDoubleBtn setDialogBtnLeftVisible(int state) {
        this.leftBtn.setVisibility(state);
        this.divider.setVisibility(state);
        return this;
    }

    public DialogDoubleBtn setDialogBtnRightColor(int colorId) {
        this.rightBtn.setTextColor(colorId);
        return this;
    }

    public DialogDoubleBtn setDialogBtnRightStr(String rightStr) {
        this.rightBtn.setText(rightStr);
        return this;
    }

    /**
     * Accepts any CharSequence, so styled text with spans can be shown as content.
     */
    public DialogDoubleBtn setDialogContent(CharSequence content) {
        this.contentText.setText(content);
        return this;
    }

    public DialogDoubleBtn setDialogContentGravity(int gravity) {
        this.contentText.setGravity(gravity);
        return this;
    }

    public DialogDoubleBtn setDialogContentVisiable(int visibility) {
        this.contentText.setVisibility(visibility);
        return this;
    }

    public DialogDoubleBtn setDialogTitle(String title) {
        this.titleText.setText(title);
        return this;
    }

    public DialogDoubleBtn setDialogTitleVisible(int visibility) {
        this.titleText.setVisibility(visibility);
        return this;
    }

    /**
     * Sets the image and makes the icon visible in one step, since the icon is shown only when an
     * image is given.
     */
    public DialogDoubleBtn setImageIcon(int resId) {
        this.iconView.setImageResource(resId);
        this.iconView.setVisibility(View.VISIBLE);
        return this;
    }

    public DialogDoubleBtn setOnDialogDoubleClickListener(OnDialogDoubleClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 控制弹窗左右两边的点击事件
     */
    public interface OnDialogDoubleClickListener {
        void onClickLeft();

        void onClickRight();
    }


}
