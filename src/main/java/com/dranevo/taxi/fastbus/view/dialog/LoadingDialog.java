/*
 * Shows a cancellable loading dialog with a prompt text that setTvPrompt fills through
 * StringUtils.parseEmpty. Taps on the root view, the back key and outside taps dismiss it. Its
 * size comes from the layout and style alone.
 */
package com.dranevo.taxi.fastbus.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dranevo.taxi.R;
import com.dranevo.taxi.fastbus.utils.StringUtils;

public class LoadingDialog extends Dialog {

    Context context;
    TextView promptText;

    public LoadingDialog(@NonNull Context context) {
        this(context, 0);
    }

    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.dialog);
        this.context = context;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_loading2);
        promptText = (TextView) findViewById(R.id.tv_prompt);
        findViewById(R.id.layout_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses only while the owning Activity is not finishing; the context must be
                // an Activity, or this cast throws on the first tap.
                if (!((Activity) context).isFinishing()) {
                    dismiss();
                }
            }
        });
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void setTvPrompt(String state) {
        if (promptText != null) {
            promptText.setText(StringUtils.parseEmpty(state));
        }
    }
}
