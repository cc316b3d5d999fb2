/*
 * Shows a bottom-anchored form that cannot be cancelled by the user. It collects an account holder
 * name, an account number and an optional ID card number, then passes them to a registered
 * callback. The constructor builds everything through setupViews, so the views exist as soon as
 * the dialog is created. A caller only has to register OnBindingAlipayCallback before the user
 * taps commit. Commit validates the input, hands the trimmed values to the callback, hides the
 * keyboard and dismisses. The close icon only hides the keyboard and dismisses.
 */
package com.lh.base.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.lh.base.R;
import com.lh.baseutil.utils.DeviceUtil;
import com.lh.baseutil.utils.KeyBoardUtil;
import com.lh.baseutil.utils.ToastUtils;

/**
 * <p>
 *     描述：绑定支付宝
 * </p>
 */
public class BindingAlipayDialog extends Dialog {
    /**
     * Used to show toasts, close the keyboard and size the window. setupViews casts it to
     * Activity, so it must be an Activity.
     */
    private final Context context;

    private OnBindingAlipayCallback callback;
    private EditText etName;
    private EditText etAccount;
    private EditText etIdCard;

    public BindingAlipayDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
        setupViews();
    }

    private int getLayoutId() {
        return R.layout.dialog_binding_alipay;
    }

    private void setupViews() {
        // 设置布局
        setContentView(getLayoutId());

        // 获取 Window 对象，设置属性
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.picker_view_slide_anim);
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            // The width comes from the hosting Activity's window width, so the sheet spans that
            // window fully. The cast fails if the context is not an Activity.
            params.width = DeviceUtil.getWindowWidth((Activity) context);
            window.setAttributes(params);

        }

        // 设置不可点击外部关闭
        setCancelable(false);
        // Back presses and outside taps do nothing, so the close icon and the commit button are
        // the only ways to leave.
        setCanceledOnTouchOutside(false);


        etName = findViewById(R.id.et_name);
        etAccount = findViewById(R.id.et_account);
        etIdCard = findViewById(R.id.et_idcard);

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyBoardUtil.closeKeyBoard(context, etName);
                KeyBoardUtil.closeKeyBoard(context, etAccount);
                dismiss();
            }
        });
        findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nameFinal = etName.getText().toString().trim();
                String accountFinal = etAccount.getText().toString().trim();
                String idCardFinal = etIdCard.getText().toString().trim();

                // Validation runs only when a callback is registered. Without one, the tap just
                // hides the keyboard and dismisses. The name is checked before the account, so
                // with both empty only the name hint is shown. A failed check returns early, which
                // keeps the dialog open with the user's input intact.
                if (null != callback){
                    if (TextUtils.isEmpty(nameFinal)) {
                        ToastUtils.showShort(context.getString(R.string.my_wallet_binding_alipay_name_hint));
                        return;
                    } else if (TextUtils.isEmpty(accountFinal)) {
                        ToastUtils.showShort(context.getString(R.string.my_wallet_binding_alipay_account_hint));
                        return;
                    }

                    // The ID card number is optional, so it never blocks the commit.
                    if (TextUtils.isEmpty(idCardFinal)){
                        idCardFinal = "";
                    }

                    callback.onCommit(nameFinal, accountFinal, idCardFinal);
                }
                KeyBoardUtil.closeKeyBoard(context, etName);
                KeyBoardUtil.closeKeyBoard(context, etAccount);
                KeyBoardUtil.closeKeyBoard(context, etIdCard);
                dismiss();
            }
        });

    }

    public void setOnBindingAlipayCallback(OnBindingAlipayCallback callback){
        this.callback = callback;
    }

    public interface OnBindingAlipayCallback {
        void onCommit(String accountName, String accountNum, String idCard);
    }
}
