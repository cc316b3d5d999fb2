/*
 * Shows a title-less, window-width dialog anchored to the bottom, with a cancel button and two
 * action buttons. Each action button dismisses the dialog and then calls its matching method on
 * OnTwoButtonClickOnlistener, while cancel only dismisses. The three-argument constructor supplies
 * the dialog_no_center style, and both constructors set up the window and buttons through init.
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
import androidx.annotation.StyleRes;

import com.dranevo.taxi.baselib.util.DeviceUtil;
import com.pelrovik.taxi.R;

/**
 * describe: 带两个按钮
 */
public class TwoButtonDialog extends Dialog {

    public Context context;
    public OnTwoButtonClickOnlistener onTwoButtonClickOnlistener;

    public TwoButtonDialog(@NonNull Context context, boolean cancelable, OnTwoButtonClickOnlistener onTwoButtonClickOnlistener) {
        // Uses the dialog_no_center theme as the default.
        this(context, R.style.dialog_no_center,cancelable, onTwoButtonClickOnlistener);
    }

    public TwoButtonDialog(@NonNull Context context, @StyleRes int themeResId,boolean cancelable, OnTwoButtonClickOnlistener onTwoButtonClickOnlistener) {
        super(context, themeResId);
        this.context = context;
        this.onTwoButtonClickOnlistener = onTwoButtonClickOnlistener;
        init(cancelable);
    }

    private void init(boolean cancelable) {
        // requestWindowFeature has to run before setContentView; Android throws an
        // AndroidRuntimeException if features are requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题
        // The transparent window background lets the layout's own shape show at the edges.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(com.dranevo.taxi.R.layout.dialog_two_button);

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // The width comes from DeviceUtil through a cast to Activity, so a context that is not an
        // Activity throws ClassCastException here.
        lp.width = DeviceUtil.getWindowWidth((Activity) context);
        window.setAttributes(lp);
        // Cancel closes the dialog without calling either callback.
        findViewById(com.lh.base.R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView btn_fist = findViewById(com.dranevo.taxi.R.id.btn_fist);
        TextView btn_second = findViewById(com.dranevo.taxi.R.id.btn_second);
        btn_fist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs. With a null listener, the
                // button only closes the dialog.
                dismiss();
                if (onTwoButtonClickOnlistener != null) {
                    onTwoButtonClickOnlistener.onFisrt();
                }
            }
        });

        btn_second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onTwoButtonClickOnlistener != null) {
                    onTwoButtonClickOnlistener.onSecond();
                }
            }
        });
    }

    /**
     * onFisrt answers btn_fist and onSecond answers btn_second.
     */
    public interface OnTwoButtonClickOnlistener {
        void onFisrt();
        void onSecond();
    }
}
