/*
 * A non-cancelable prompt with an icon, a title, a message and two buttons, stretched to the
 * window width. Callers set the texts and a ClickCallback; each button click runs the matching
 * callback method and then dismisses the dialog if it can still be dismissed.
 */
package com.dranevo.taxi.activity.facerecognition;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.util.DeviceUtil;
import com.dranevo.taxi.fastbus.utils.StringUtils;

/**
 * Description:人脸检测提示
 */

public class FaceDetectionDialog extends Dialog {

    @BindView(R.id.iv_prompt_type)
    ImageView ivPromptType;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_result_prompt)
    TextView tvResultPrompt;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    private Context context;
    private ClickCallback clickCallback;

    public FaceDetectionDialog(@NonNull Context context) {
        // -1 means no theme was given, so the default dialog style is used.
        this(context, -1);
    }

    public FaceDetectionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId != -1 ? themeResId : com.pelrovik.taxi.R.style.dialog);
        this.context = context;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_face_detection);
        ButterKnife.bind(this);

        // Back key and outside touches are both disabled, so the dialog closes only through one of
        // its two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // The context is cast to Activity here and in onViewClicked, so the dialog must be created
        // with an Activity.
        wl.width = DeviceUtil.getWindowWidth((Activity) context);
        window.setAttributes(wl);
    }

    /**
     * The callback runs before dismiss. If the callback finishes the activity, as the left button
     * does in the face detection screen, dismiss is skipped because isFinishing is then true.
     */
    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                if (clickCallback != null) {
                    clickCallback.onLeftClick();
                }
                if (isShowing() && !((Activity) context).isFinishing()) {
                    dismiss();
                }
                break;
            case R.id.tv_right:
                if (clickCallback != null) {
                    clickCallback.onRightClick();
                }
                if (isShowing() && !((Activity) context).isFinishing()) {
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    public void setIvPromptType(int resId) {
        ivPromptType.setImageResource(resId);
    }

    public void setOnClickCallBack(ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    public void setTvLeft(String left) {
        tvLeft.setText(StringUtils.parseEmpty(left));
    }

    public void setTvResult(String result) {
        tvResult.setText(result);
    }

    public void setTvResultPrompt(String resultPrompt) {
        tvResultPrompt.setText(resultPrompt);
    }

    public void setTvRight(String right) {
        tvRight.setText(StringUtils.parseEmpty(right));
    }

    /**
     * Receives the left and right button clicks; either method may be left unhandled by passing no
     * callback, in which case a click only dismisses.
     */
    interface ClickCallback {
        void onLeftClick();

        void onRightClick();
    }
}
