/*
 * Shows a bottom-anchored, full-width dialog where the user enters an amount to transfer out of an
 * available balance, with the recipient's name and phone taken from the CiticWhiteInfo. The
 * constructor builds the layout and parses the balance string. It also attaches a TextWatcher that
 * reshapes typed text (leading dot, leading zero, two decimals, a 100000 cap) and enables the
 * confirm button only when the field has text. setBtnCloseListener must be called after
 * construction to give the confirm button its action. Its handler rejects zero and amounts above
 * the balance before passing the text on.
 */
package com.dranevo.taxi.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dranevo.taxi.model.response.CiticWhiteInfo;
import com.pelrovik.taxi.R;
import com.luck.picture.lib.tools.ToastUtils;

public class TranBalanceDilaog extends Dialog {
    private EditText priceInput;
    private TextView confirmButton;
    private Context context;
    /**
     * Available amount parsed from the constructor's price string. It stays 0 when that string is
     * empty, so any positive entry then fails the balance check in the confirm handler.
     */
    private double balance = 0;

    public TranBalanceDilaog(@NonNull Context context, CiticWhiteInfo whiteInfo, String pirce) {
        super(context, R.style.dialog);
        this.context = context;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(com.dranevo.taxi.R.layout.dialog_tran_balance);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            DisplayMetrics d = context.getResources().getDisplayMetrics();
            lp.width = d.widthPixels;
            dialogWindow.setAttributes(lp);
        }
        // Double.valueOf throws NumberFormatException on a non-empty, non-numeric string, which
        // aborts construction.
        if (!TextUtils.isEmpty(pirce)) {
            this.balance = Double.valueOf(pirce);
        }
        priceInput = findViewById(com.dranevo.taxi.R.id.et_price);
        confirmButton = findViewById(com.dranevo.taxi.R.id.btn_confirm);
        // The hint reads "please enter the amount to transfer" and is sized 15dp by
        // AbsoluteSizeSpan (dip = true), independent of the input's own text size.
        SpannableString content = new SpannableString("请输入需要转移的金额");
        content.setSpan(new AbsoluteSizeSpan(15, true), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceInput.setHint(new SpannedString(content));
        priceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each setText below fires this callback again with the rewritten text, so the
                // rules run repeatedly until the text stops changing. After each rewrite the
                // cursor is moved to the end.
                String content = s.toString().trim();

                // A leading dot gets a zero in front: ".5" becomes "0.5".
                if (content.startsWith(".")) {
                    priceInput.setText("0" + content);
                    priceInput.setSelection(priceInput.length());
                }

                // A leading zero not followed by a dot is dropped: "05" becomes "5", while "0.5"
                // is kept.
                if (content.startsWith("0") && content.length() > 1) {

                    if (!content.substring(1, 2).equals(".")) {
                        priceInput.setText(content.substring(1, content.length()));
                        priceInput.setSelection(priceInput.length());
                    }

                }

                // Keeps at most two digits after the dot. For "1.234", 5 - 1 - 1 = 3 > 2, so the
                // text becomes substring(0, 1 + 3) = "1.23".
                if (content.contains(".")) {
                    if (content.length() - 1 - content.indexOf(".") > 2) {
                        priceInput.setText(content.substring(0, content.indexOf(".") + 3));
                        priceInput.setSelection(priceInput.length());
                    }
                }
                // Text that does not parse, such as an empty field, leaves ints at 0, so the cap
                // below is skipped.
                double ints = 0;
                try {
                    ints = Double.valueOf(content);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Above 100000 the last character is removed: "100001" becomes "10000".
                if (ints > 100000) {
                    priceInput.setText(content.substring(0, content.length() - 1));
                    priceInput.setSelection(priceInput.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    if (!s.toString().equals("")) {
                        try {
                            long ints = Long.valueOf(s.toString());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Confirm is enabled only while the field holds text.
                if (TextUtils.isEmpty(s)) {
                    confirmButton.setEnabled(false);
                } else {
                    confirmButton.setEnabled(true);
                }
            }
        });
        if (whiteInfo != null) {
            if (!TextUtils.isEmpty(whiteInfo.getTo_driver_name())) {
                ((TextView) findViewById(R.id.tv_name)).setText(whiteInfo.getTo_driver_name());
            }
            if (!TextUtils.isEmpty(whiteInfo.getTo_driver_phone())) {
                ((TextView) findViewById(R.id.tv_phone)).setText(whiteInfo.getTo_driver_phone());
            }
        }

        ((TextView) findViewById(com.dranevo.taxi.R.id.tv_price)).setText(pirce);
    }


    /**
     * Sets the confirm button's click handler. Call it after the constructor, which is where
     * confirmButton is assigned.
     */
    public void setBtnCloseListener(final OnPriceDataListener priceListener) {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zero is checked first, then the balance; either failure shows a toast and
                // returns without calling the listener. For example, with a balance of 50 an entry
                // of 60 gets the insufficient-balance toast.
                if (priceInput != null && Double.valueOf(priceInput.getText().toString()) == 0) {
                    ToastUtils.s(context, "转移金额不可为0");
                    return;
                }
                if (priceInput != null && Double.valueOf(priceInput.getText().toString()) > balance) {
                    ToastUtils.s(context, "可转移余额不足");
                    return;
                }
                // The listener receives the text as typed, for example "12.50". The dialog is not
                // dismissed here.
                if (priceListener != null) {
                    priceListener.getPrice(TextUtils.isEmpty(priceInput.getText()) ? "" : priceInput.getText().toString());
                }

            }
        });
    }

    /**
     * Receives the amount text once it has passed both checks.
     */
    public interface OnPriceDataListener {
        void getPrice(String priceString);
    }
}
