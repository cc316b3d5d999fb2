/*
 * A bottom dialog that asks for a passenger count and hands a positive integer to an
 * OnOkClickListener. initView wires the two buttons and a text watcher that strips leading zeros.
 * onClick checks the entry, and on success calls the listener and then dismisses. show() clears
 * the previous entry each time the dialog opens, then brings up the soft keyboard shortly after.
 * The OK button does nothing, and does not close the dialog, until a listener is set.
 */
package com.dranevo.taxi.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.util.KeyBoardUtil;
import com.pelrovik.taxi.R;

public class CarSeatEditDialog extends Dialog implements View.OnClickListener {

    private EditText editText;
    private TextView btnCancle, btnOk;

    private Context mContext;

    /**
     * Read at OK-click time; while it is null, OK neither validates nor dismisses.
     */
    private OnOkClickListener onOkClickListener;

    public CarSeatEditDialog(@NonNull Context context) {
        super(context, R.style.dialog_no_center);
        this.mContext = context;
        initView();
    }

    private void initView() {
        setContentView(com.dranevo.taxi.R.layout.layout_car_seat);
        getWindow().setGravity(Gravity.BOTTOM);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog is stretched to the full screen width taken from the display metrics.
        lp.width = mContext.getResources().getDisplayMetrics().widthPixels;
        getWindow().setAttributes(lp);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        editText = (EditText) findViewById(com.dranevo.taxi.R.id.editText);
        btnCancle = (TextView) findViewById(com.lh.base.R.id.btn_cancel);
        btnOk = (TextView) findViewById(com.dranevo.taxi.R.id.btn_ok);
        btnOk.setOnClickListener(this);
        btnCancle.setOnClickListener(this);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 去掉开头的0
                String text = editText.getText().toString();
                // The leading zero is dropped and the rest kept: "07" becomes "7" and "012" becomes "12".
                // setText re-enters this watcher, which drops further leading zeros until none remain.
                if (text.length() > 1 && text.startsWith("0")) {
                    editText.setText(text.substring(1));
                    editText.setSelection(editText.length());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.lh.base.R.id.btn_cancel) {
            dismiss();
        } else if (id == com.dranevo.taxi.R.id.btn_ok) {
            // The input is checked only when a listener exists.
            if (null != onOkClickListener) {
                String trim = editText.getText().toString().trim();
                // The trimmed text must be non-empty and parse above zero. The watcher leaves a
                // lone "0", which fails here and shows the toast with the dialog still open. "3"
                // calls onOk(3) and then closes the dialog.
                if (!TextUtils.isEmpty(trim) && Integer.valueOf(trim) > 0) {
                    onOkClickListener.onOk(Integer.valueOf(trim));
                    dismiss();
                } else {
                    ToastUtil.showToast(mContext, mContext.getString(com.dranevo.taxi.R.string.passenger_number_must_large_zero));
                }

            }
        }
    }

    public void setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
    }

    public interface OnOkClickListener {
        void onOk(int peoples);
    }

    /**
     * Does nothing while the dialog is already showing, so a repeat call keeps the typed text.
     */
    @Override
    public void show() {
        if (!isShowing()) {
            if (editText != null) {
                // Clearing before super.show() means each opening starts with an empty field.
                editText.setText("");
            }
            super.show();
            // The keyboard request is posted 100 ms later on this thread's looper, so it runs
            // after the dialog has been shown.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    KeyBoardUtil.openKeyBoard(mContext);
                }
            }, 100);

        }
    }

}
