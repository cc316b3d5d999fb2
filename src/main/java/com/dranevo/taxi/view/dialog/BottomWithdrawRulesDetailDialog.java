/*
 * Shows withdrawal-rule text in a bottom-anchored, full-width dialog that the user can close only
 * with the acknowledge button. The constructor stores the text and builds the view at once. The
 * text replaces the layout's own text only when it is non-empty.
 */
package com.dranevo.taxi.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dranevo.taxi.baselib.util.DeviceUtil;
import com.pelrovik.taxi.R;

/**
 * 底部Dialog，提现规则详情
 */
public class BottomWithdrawRulesDetailDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private String content;

    public BottomWithdrawRulesDetailDialog(@NonNull Context context, String content) {
        super(context, R.style.dialog);
        this.context = context;
        this.content = content;
        initView();
    }

    private void initView() {
        setContentView(com.dranevo.taxi.R.layout.dialog_bottom_withdraw_rules_detail);

        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.picker_view_slide_anim);
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            // The context must be an Activity for this cast to succeed.
            lp.width = DeviceUtil.getWindowWidth((Activity) context);
            window.setAttributes(lp);
        }
        // Back presses and outside taps are turned off, so the tv_know button in onClick is the
        // only way this dialog dismisses itself.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        TextView tv_content = ((TextView)findViewById(R.id.tv_content));

        View tv_know = findViewById(com.dranevo.taxi.R.id.tv_know);
        tv_know.setOnClickListener(this);
        // For a null or empty content, the text view keeps whatever text the layout gives it.
        if(!TextUtils.isEmpty(content)){
            tv_content.setText(content);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.dranevo.taxi.R.id.tv_know:
                dismiss();
                break;

        }
    }



}
