/*
 * Shows a non-cancelable dialog with a complete button, a button to view the service agreement and
 * an agreement checkbox. Checking the box enables the complete button and changes its text colour,
 * and unchecking reverses both. Taps on the two buttons go to the listener, and the dialog never
 * dismisses itself, so the caller must close it.
 */
package com.dranevo.taxi.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelrovik.taxi.R;

public class BbxServiceDialog extends Dialog implements View.OnClickListener {
    private OnBbxClickListener listener;
    private TextView completeButton;
    private Context context;

    public BbxServiceDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
        initView();
    }

    private void initView() {
        setContentView(com.dranevo.taxi.R.layout.dialog_bbx_service);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        completeButton = findViewById(com.dranevo.taxi.R.id.btn_complete);
        completeButton.setOnClickListener(this);
        // 查看服务协议按钮
        findViewById(com.dranevo.taxi.R.id.btn_look_agreement).setOnClickListener(this);
        // 服务协议复选框
        CheckBox checkBox = findViewById(com.dranevo.taxi.R.id.checkbox_agree);
        // Only checkbox changes update the button; its state before the first change comes from
        // the layout.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                completeButton.setEnabled(b);
                if (b) {
                    // 已勾选
                    completeButton.setTextColor(context.getResources().getColor(com.dranevo.taxi.R.color.btn_textcolor));
                } else {
                    // 未勾选
                    completeButton.setTextColor(context.getResources().getColor(com.dranevo.taxi.R.color.notecolor1));
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Without a listener, clicks on both buttons are ignored.
        if (null == listener){
            return;
        }
        int id = v.getId();
        if (id == com.dranevo.taxi.R.id.btn_complete) {
            listener.onComplete();
        } else if (id == com.dranevo.taxi.R.id.btn_look_agreement) {
            listener.onBbxAgreement();
        }

    }

    public void setOnBbxClickListener(OnBbxClickListener listener) {
        this.listener = listener;
    }

    public interface OnBbxClickListener{
        void onComplete();
        void onBbxAgreement();
    }
}
