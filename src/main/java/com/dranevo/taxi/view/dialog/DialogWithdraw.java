/*
 * Shows a withdrawal confirmation with the amount, the service charge, two buttons and a
 * rules-detail icon, at three quarters of the window width. Back key and outside taps cannot
 * cancel it, so the two buttons are the only ways it closes itself. The icon reports through the
 * same listener but leaves the dialog open. Amount and fee are filled through fluent setters after
 * construction.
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

import com.dranevo.taxi.baselib.util.DeviceUtil;
import com.pelrovik.taxi.R;

public class DialogWithdraw extends Dialog implements View.OnClickListener {

    private TextView withdrawMoneyView, serviceChargeView;
    private OnDialogWithdrawClickListener listener;

    private Context context;

    public interface OnDialogWithdrawClickListener {
        void onClickLeft();

        void onClickRight();

        void onClickRulesDetail();
    }

    public DialogWithdraw(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
        initView();
    }

    private void initView() {
        setContentView(getLayoutId());
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(com.dranevo.taxi.R.style.picker_view_scale_anim);
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams wl = window.getAttributes();
            // For example, a 720 px window gives 720 * 3 / 4 = 540 px. The context must be an
            // Activity, or the cast throws.
            wl.width = DeviceUtil.getWindowWidth((Activity) context) * 3 / 4;
            window.setAttributes(wl);
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        withdrawMoneyView = findViewById(com.dranevo.taxi.R.id.tv_withdraw_money);
        serviceChargeView = findViewById(com.dranevo.taxi.R.id.tv_service_charge_money);
        // All three clickable views share this class's onClick, which tells them apart by view id.
        findViewById(com.dranevo.taxi.R.id.iv_rules_detail).setOnClickListener(this);
        findViewById(com.dranevo.taxi.R.id.tv_dialog_double_left).setOnClickListener(this);
        findViewById(com.dranevo.taxi.R.id.tv_dialog_double_right).setOnClickListener(this);
    }

    private int getLayoutId() {
        return com.dranevo.taxi.R.layout.dialog_withdraw;
    }

    public void setOnDialogWithdrawClickListener(OnDialogWithdrawClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        // Both buttons call their listener first and then dismiss; with no listener set they just
        // close the dialog.
        if (resId == com.dranevo.taxi.R.id.tv_dialog_double_left) {
            if (listener != null) {
                listener.onClickLeft();
            }
            dismiss();
        } else if (resId == com.dranevo.taxi.R.id.tv_dialog_double_right) {
            if (listener != null) {
                listener.onClickRight();
            }
            dismiss();
        } else if (resId == com.dranevo.taxi.R.id.iv_rules_detail) {
            // Unlike the two buttons, this branch leaves the dialog showing.
            if (listener != null) {
                listener.onClickRulesDetail();
            }
        }
    }

    /**
     * 设置提现金额
     *
     * @param withdrawMoney
     */
    public DialogWithdraw setWithdrawMoney(double withdrawMoney) {
        // String.valueOf(double) prints Java's default form, so 10 shows as "10.0" and 12.5 as
        // "12.5", with no fixed decimals or currency sign.
        withdrawMoneyView.setText(String.valueOf(withdrawMoney));
        return this;
    }

    /**
     * 设置手续费金额
     *
     * @param serviceMoney
     */
    public DialogWithdraw setServiceChargeMoney(String serviceMoney) {
        // The argument is already a String; String.valueOf only turns null into the text "null".
        serviceChargeView.setText(String.valueOf(serviceMoney));
        return this;
    }


}
