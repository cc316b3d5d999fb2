/*
 * Full-width bottom dialog that submits a code on its own once the field reaches four characters.
 * Submitting closes the keyboard, dismisses the dialog and passes the trimmed text to
 * OnNumberCallback.getPhone. The close icon calls onClose instead. showKeyBoard focuses the field
 * and opens the keyboard after a short delay.
 */
package com.pelrovik.taxi.widget.dialog;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.lh.baseutil.utils.KeyBoardUtil;
import com.lh.mvvmhabit.base.BaseDialog;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.DialogVerificationCodeBinding;

public class VerificationCodeDialog extends BaseDialog<DialogVerificationCodeBinding> {

    private Context context;

    public VerificationCodeDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Dismisses before calling back, so the callback runs with the dialog already closed.
     */
    private void submitCode(String code) {
        KeyBoardUtil.closeKeyBoard(context, getBinding().etCode);
        dismiss();
        if(numberCallback != null) {
            numberCallback.getPhone(code);
        }
    }

    @Override
    public void initView() {
        getBinding().ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtil.closeKeyBoard(context, getBinding().etCode);
                if(numberCallback != null) {
                    numberCallback.onClose();
                }
                dismiss();
            }
        });

        getBinding().etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The raw length is checked before trimming. "1234" submits "1234" and " 123"
                // submits "123". Pasting five characters at once never equals 4, so nothing is
                // sent.
                if(s.toString().length() == 4) {
                    submitCode(s.toString().trim());
                }
            }
        });
    }

    public void showKeyBoard() {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread. The 100 ms delay runs the focus request after the
        // current work.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getBinding().etCode.setFocusable(true);
                getBinding().etCode.setFocusableInTouchMode(true);
                getBinding().etCode.requestFocus();
                KeyBoardUtil.openKeyBoard(context, getBinding().etCode);
            }
        }, 100);
    }

    private OnNumberCallback numberCallback;

    public void setOnNumberCallback(OnNumberCallback callback) {
        this.numberCallback = callback;
    }

    public interface OnNumberCallback {
        void getPhone(String code);
        void onClose();
    }

    @Override
    public boolean isMatchWidth() {
        return true;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_verification_code;
    }
}
