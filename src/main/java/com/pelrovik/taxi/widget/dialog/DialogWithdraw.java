/*
 * Shows a withdrawal confirmation dialog whose three clickable views share one onClick switch on
 * view id. The rules icon reports onClickRulesDetail and leaves the dialog open. The left and
 * right buttons report to the listener and then dismiss. The two amount setters write into the
 * binding and return this for chaining.
 */
package com.pelrovik.taxi.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lh.mvvmhabit.base.BaseDialog;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.DialogWithdrawBinding;

public class DialogWithdraw extends BaseDialog<DialogWithdrawBinding> implements View.OnClickListener {
    private Context context;
    private OnDialogWithdrawClickListener listener;

    public DialogWithdraw(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView() {

        // These ids must match the case labels in onClick, because this class is the single
        // handler for all three views.
        findViewById(R.id.iv_rules_detail).setOnClickListener(this);
        findViewById(R.id.tv_dialog_double_left).setOnClickListener(this);
        findViewById(R.id.tv_dialog_double_right).setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_rules_detail:
                // Without a listener, the rules tap does nothing, while the left and right taps
                // still dismiss.
                if (listener != null)
                    listener.onClickRulesDetail();
                break;
            case R.id.tv_dialog_double_left:
                if (listener != null)
                    listener.onClickLeft();
                dismiss();
                break;
            case R.id.tv_dialog_double_right:
                if (listener != null)
                    listener.onClickRight();
                dismiss();
                break;
        }
    }

    public void setOnDialogWithdrawClickListener(OnDialogWithdrawClickListener listener){
        this.listener = listener;
    }

    public interface OnDialogWithdrawClickListener {
        void onClickRulesDetail();
        void onClickLeft();
        void onClickRight();
    }

    public DialogWithdraw setServiceChargeMoney(String  str) {
        // String.valueOf on a String argument shows the text "null" when str is null.
        getBinding().tvServiceChargeMoney.setText(String.valueOf(str));
        return this;
    }

    public DialogWithdraw setWithdrawMoney(double withdrawMoney) {
        // String.valueOf on a double always shows at least one decimal place, so 100 displays as
        // "100.0" and 12.5 as "12.5".
        getBinding().tvWithdrawMoney.setText(String.valueOf(withdrawMoney));
        return this;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_withdraw;
    }

    @Override
    public int getWindowAnimations() {
        return R.style.picker_view_scale_anim;
    }
}
