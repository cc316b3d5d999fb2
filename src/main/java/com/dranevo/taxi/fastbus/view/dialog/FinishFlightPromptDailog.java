/*
 * Shows a full-width confirmation prompt with a message and two buttons. The left button always
 * dismisses, and the right button runs whatever listener the caller sets. The constructor inflates
 * the layout and binds the views once, and setmContent fills the message through
 * StringUtils.parseEmpty. The context must be an Activity because the width is read through it.
 */
package com.dranevo.taxi.fastbus.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.util.DeviceUtil;
import com.dranevo.taxi.fastbus.utils.StringUtils;

public class FinishFlightPromptDailog extends Dialog {

    Context context;
    TextView titleText;
    TextView contentText;
    TextView leftButton;
    TextView rightButton;

    public FinishFlightPromptDailog(@NonNull Context context) {
        this(context, -1);
    }

    public FinishFlightPromptDailog(@NonNull Context context, int themeResId) {
        // The dialog style is used regardless of themeResId, including the -1 passed by the
        // one-argument constructor.
        super(context, R.style.dialog);
        this.context = context;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_prompt_finish_flight);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DeviceUtil.getWindowWidth((Activity) context);
        window.setAttributes(params);

        titleText = (TextView) findViewById(R.id.dialog_title);
        contentText = (TextView) findViewById(R.id.dialog_content);
        leftButton = (TextView) findViewById(R.id.dialog_left_btn);
        rightButton = (TextView) findViewById(R.id.dialog_right_btn);
        // leftButton is used without a null check, so the layout must contain dialog_left_btn.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The right button does not dismiss by itself; the supplied listener must call dismiss if the
     * dialog should close.
     */
    public void setRightBtnCLickListener(View.OnClickListener cLickListener){
        if(rightButton!=null){
            rightButton.setOnClickListener(cLickListener);
        }
    }

    public void setmContent(String mContent) {
        if (contentText != null) {
            contentText.setText(StringUtils.parseEmpty(mContent));
        }
    }

}
