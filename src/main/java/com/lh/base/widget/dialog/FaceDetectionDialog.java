/*
 * Result dialog with an image, two text lines and left and right buttons. The constructor inflates
 * the layout and binds the views, so the setters work right after construction. The back key and
 * outside touches cannot cancel it, so it closes only through the buttons. Each button runs its
 * callback and then dismisses.
 */
package com.lh.base.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lh.base.R;
import com.lh.baseutil.utils.DeviceUtil;
import com.lh.baseutil.utils.StringUtils;

import io.reactivex.annotations.NonNull;

/**
 * 人脸识别结果提示,左右两个按钮
 */
public class FaceDetectionDialog extends Dialog implements View.OnClickListener {

    /**
     * Bound in initViews and filled by the setters below.
     */
    ImageView promptTypeView;
    TextView resultView;
    TextView resultPromptView;
    TextView leftView;
    TextView rightView;

    private OnClickCallBack callBack;

    private Context context;

    public FaceDetectionDialog(@NonNull Context context) {
        // -1 means no theme was given; the other constructor then uses R.style.dialog.
        this(context, -1);
    }

    public FaceDetectionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId != -1 ? themeResId : R.style.dialog);
        this.context = context;
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.dialog_face_detection);
        // Neither the back key nor an outside touch closes the dialog, so only the two buttons
        // dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置dialog宽度为窗口宽度
        lp.width = DeviceUtil.getWindowWidth((Activity) context);
        window.setAttributes(lp);

        promptTypeView = (ImageView) findViewById(R.id.iv_prompt_type);
        resultView = (TextView) findViewById(R.id.tv_result);
        resultPromptView = (TextView) findViewById(R.id.tv_result_prompt);
        leftView = (TextView) findViewById(R.id.tv_left);
        rightView = (TextView) findViewById(R.id.tv_right);
        leftView.setOnClickListener(this);
        rightView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_left) {
            if (callBack != null) {
                callBack.onLeftClick();
            }
            // The callback runs first either way. dismiss is then skipped if the dialog is no
            // longer showing or the host Activity is finishing.
            if (isShowing() && !((Activity) context).isFinishing()) {
                dismiss();
            }
        } else if (id == R.id.tv_right) {
            if (callBack != null) {
                callBack.onRightClick();
            }
            if (isShowing() && !((Activity) context).isFinishing()) {
                dismiss();
            }
        }
    }

    /**
     * 按钮点击回调接口
     */
    public interface OnClickCallBack {
        void onLeftClick();

        void onRightClick();
    }


    /**
     * 设置ivPromptType图片
     */
    public void setIvPromptType(int num) {
        // num is a drawable resource id passed straight to setImageResource.
        promptTypeView.setImageResource(num);
    }

    /**
     * 设置tvLeft内容
     */
    public void setTvLeft(String str) {
        leftView.setText(StringUtils.parseEmpty(str));
    }

    /**
     * 设置tvRight内容
     */
    public void setTvRight(String str) {
        rightView.setText(StringUtils.parseEmpty(str));
    }


    /**
     * 设置按钮点击监听
     */
    public void setOnClickCallBack(OnClickCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * 设置识别结果
     */
    public void setTvResult(String tvResult) {
        // Text is set as given, with no parseEmpty step as the button setters have.
        this.resultView.setText(tvResult);
    }

    /**
     * 设置识别状态
     */
    public void setTvResultPrompt(String tvResultPrompt) {
        this.resultPromptView.setText(tvResultPrompt);
    }
}
