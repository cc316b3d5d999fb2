/*
 * Shows a fixed, non-cancellable dialog built from dialog_authentition_success; the caller reacts
 * to taps through setOnClick.
 */
package com.dranevo.taxi.activity.register;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.dranevo.taxi.R;

public class AuthenticationSuccessDialog extends Dialog {
    Context context;
    public AuthenticationSuccessDialog(@NonNull Context context) {
        this(context, 0);
    }

    /**
     * themeResId is not used; the fixed dialog style is always applied.
     */
    public AuthenticationSuccessDialog(@NonNull Context context, int themeResId) {
        super(context, com.pelrovik.taxi.R.style.dialog);
        this.context=context;
        setupDialog();
    }

    private void setupDialog() {
        setContentView(R.layout.dialog_authentition_success);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * The listener is set on layout_root, so a tap anywhere on the content fires it. Nothing here
     * dismisses the dialog.
     */
    public void setOnClick(View.OnClickListener onClick){
        findViewById(com.pelrovik.taxi.R.id.layout_root).setOnClickListener(onClick);

    }

}
