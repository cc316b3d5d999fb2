/*
 * Shows a certificate submission explanation dialog that back presses and outside taps cannot
 * close. Its only exit is the submit text, which dismisses the dialog and then calls the
 * registered callback, if one is set.
 */
package com.dranevo.taxi.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelrovik.taxi.R;

/**
 * 证件提交说明对话框
 * */

public class SubmitCertificatesExplainDialog extends Dialog {

    private HowToSubmitCertificates callback;

    public SubmitCertificatesExplainDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        initView();
    }

    private void initView(){

        setContentView(com.dranevo.taxi.R.layout.dialog_submit_certificates);

        setCancelable(false);

        setCanceledOnTouchOutside(false);

        // Dismissal comes before the callback, so the callback runs while the dialog is already
        // closing.
        findViewById(com.dranevo.taxi.R.id.tv_to_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (null != callback)
                    callback.howToSubmit();
            }
        });
    }

    public void setHowToSubmitCertificates(HowToSubmitCertificates callback) {
        this.callback = callback;
    }

    public interface HowToSubmitCertificates{
        void howToSubmit();
    }
}
