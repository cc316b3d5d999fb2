/*
 * Shows a full-width, non-cancellable prompt with a state line, a message and two buttons.
 * initView binds the four text views once. The setters then fill the texts through
 * StringUtils.parseEmpty and attach caller-supplied button listeners, each guarded against a
 * missing view. Back and outside taps are disabled and neither button dismisses on its own, so the
 * caller's listeners must close the dialog.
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

/**
 * 验票提示弹窗
 */
public class CheckTicketDialog extends Dialog {

    Context context;
    TextView stateText;
    TextView contentText;
    TextView leftButton;
    TextView rightButton;

    public CheckTicketDialog(@NonNull Context context) {
        this(context, 0);
    }

    public CheckTicketDialog(@NonNull Context context, int themeResId) {
        // Always uses the dialog style; themeResId is ignored.
        super(context, R.style.dialog);
        this.context = context;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_check_ticket);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width comes from the Activity's window; a non-Activity context fails this cast.
        params.width = DeviceUtil.getWindowWidth((Activity) context);
        window.setAttributes(params);
        // The back key and outside taps do nothing, so only the button listeners can end the
        // dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        stateText = (TextView) findViewById(R.id.dialog_state);
        contentText = (TextView) findViewById(R.id.dialog_content);
        leftButton = (TextView) findViewById(R.id.dialog_left_btn);
        rightButton = (TextView) findViewById(R.id.dialog_right_btn);
    }

    public void setDialogState(String state) {
        if (stateText != null) {
            stateText.setText(StringUtils.parseEmpty(state));
        }
    }

    public void setLeftBtnCLickListener(View.OnClickListener cLickListener) {
        if (leftButton != null) {
            leftButton.setOnClickListener(cLickListener);
        }
    }

    public void setRightBtnCLickListener(View.OnClickListener cLickListener) {
        if (rightButton != null) {
            rightButton.setOnClickListener(cLickListener);
        }
    }

    /**
     * Takes a View visibility constant, e.g. View.GONE to leave only the right button.
     */
    public void setleftBtnVisibility(int visibility) {
        if (leftButton != null) {
            leftButton.setVisibility(visibility);
        }
    }

    public void setmContent(String mContent) {
        if (contentText != null) {
            contentText.setText(StringUtils.parseEmpty(mContent));
        }
    }
}
