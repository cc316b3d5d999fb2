/*
 * Shows a centered, full-width hint dialog that slides in and opens with an HTML-formatted message
 * from resources. setContent swaps that message for plain text without HTML parsing. The close
 * button does nothing until a listener is supplied through setBtnCloseListener.
 */
package com.dranevo.taxi.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelrovik.taxi.R;

public class SingleHintTemplateDilaog extends Dialog  {

    private TextView confirmText;
    private ImageView closeButton;
    public SingleHintTemplateDilaog(@NonNull Context context) {
        super(context, R.style.dialog);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        setContentView(com.dranevo.taxi.R.layout.dialog_single_hint_template);

        Window window=getWindow();
        if(null != window){
            window.setGravity(Gravity.CENTER_VERTICAL);
            window.setWindowAnimations(R.style.picker_view_slide_anim);
            WindowManager.LayoutParams wlp=window.getAttributes();
            wlp.width=context.getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(wlp);
        }
        closeButton=(ImageView) findViewById(com.dranevo.taxi.R.id.btn_close);
        confirmText=(TextView) findViewById(com.dranevo.taxi.R.id.tv_confirm_txt);

        confirmText.setText(Html.fromHtml(context.getString(com.dranevo.taxi.R.string.main_settment_hint_tip)));
    }

    /**
     * The listener decides whether the dialog closes; back presses and outside taps still cancel
     * it on their own.
     */
    public void setBtnCloseListener(View.OnClickListener listener){
        closeButton.setOnClickListener(listener);
    }
    public void setContent(String content){
        confirmText.setText(content);
    }

}
