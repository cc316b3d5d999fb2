/*
 * A full-width, bottom-anchored confirmation dialog whose cancel button dismisses it and whose OK
 * button runs whatever listener the caller supplies. All views are looked up in the constructor,
 * so setBtnOKListener and setContent can be called any time after construction.
 */
package com.dranevo.taxi.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelrovik.taxi.R;

public class CancelReportCheckDilaog extends Dialog {

    private Button okButton;
    private TextView confirmTxt;


    public CancelReportCheckDilaog(@NonNull Context context) {
        super(context, R.style.dialog_no_center);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(com.dranevo.taxi.R.layout.dialog_cancel_report_check);
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.picker_view_slide_anim);
            WindowManager.LayoutParams lp = window.getAttributes();
            // The width comes from the display metrics rather than an Activity, so any Context
            // works here.
            lp.width = context.getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(lp);
        }
        // The cancel button id comes from the base library's R class and not from the app's own.
        findViewById(com.lh.base.R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        okButton = (Button) findViewById(com.dranevo.taxi.R.id.btn_ok);
        confirmTxt = (TextView) findViewById(com.dranevo.taxi.R.id.tv_confirm_txt);
    }

    /**
     * The OK button gets no dismiss of its own, so the dialog stays open unless the given listener
     * dismisses it.
     */
    public void setBtnOKListener(View.OnClickListener listener){
        okButton.setOnClickListener(listener);
    }
    public void setContent(String content) {
        confirmTxt.setText(content);
    }
}
