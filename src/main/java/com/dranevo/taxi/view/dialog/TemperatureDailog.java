/*
 * Shows a non-cancelable dialog with a numeric text field and two buttons, and also holds static
 * phone-number validators and a helper that turns phone numbers in text into dial links. The
 * cancel button calls the left listener and then dismisses, unless setLeftButtonClickDiss(false)
 * was called. The confirm button passes the field's text to the right listener and always
 * dismisses. Setters change the title, field text, button texts and colors, and the visibility of
 * the checkbox and the button row.
 */
package com.dranevo.taxi.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranevo.taxi.R;
import com.dranevo.taxi.util.filter.DecimalDigitsInputFilter;
import com.example.Util.ClickFilter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TemperatureDailog extends Dialog implements View.OnClickListener {
    private LinearLayout doubleLayout;
    private TextView cancelButton, confirmButton;
    private View messageView;
    private TextView titleView;

    private EditText contentEdit;
    public onClickLeftListener monClickLeftListener;
    public onClickRightListener monClickRightListener;
    public onClickSingleListener mOnClickSingleListener;

    /**
     * Read by the cancel branch of onClick; it is true by default, so cancel closes the dialog.
     */
    private boolean leftDismissEnabled = true;

    private Context context;


    private CheckBox noPromptBox;


    /**
     * Three digits with optional parentheses, then 3 and 5 digits with an optional hyphen or space
     * before each group, e.g. "(010) 123-45678".
     */
    private static String PHONE_PATTERN_ONE  = "^\\(?(\\d{3})\\)?[- ]?(\\d{3})[- ]?(\\d{5})$";
    /**
     * The same shape split 3-4-4, e.g. "138 1234 5678".
     */
    private static String PHONE_PATTERN_TWO  = "^\\(?(\\d{3})\\)?[- ]?(\\d{4})[- ]?(\\d{4})$";

    /**
     * Mobile numbers starting with 13, 15 or 18 followed by nine more digits, or area-code numbers
     * with an optional hyphen and an optional hyphenated extension of 1 to 4 digits.
     */
    private static String PHONE_PATTERN_THREE = "((^(13|15|18)[0-9]{9}$)|(^0[1,2]{1}\\d{1}-?\\d{8}$)|(^0[3-9]{1}\\d{2}-?\\d{7,8}$)|(^0[1,2]{1}\\d{1}-?\\d{8}-(\\d{1,4})$)|(^0[3-9]{1}\\d{2}-?\\d{7,8}-(\\d{1,4})$))";
    private static String PHONE_PATTERN_FOUR = "((^(13|15|18)[0-9]{9}$)|(^0[1,2]{1}d{1}-?d{8}$)|(^0[3-9] {1}d{2}-?d{7,8}$)|(^0[1,2]{1}d{1}-?d{8}-(d{1,4})$)|(^0[3-9]{1}d{2}-? d{7,8}-(d{1,4})$))";


    private static final String MOBILE_PATTERN_SHORT = "^01[3458]\\d{9}$";

    /**
     * Area code 010, 02x, or a four-digit code starting 03 to 09, followed by 6 to 8 digits, e.g.
     * "0101234567".
     */
    private static final String LANDLINE_PATTERN="^(010|02\\d|0[3-9]\\d{2})\\d{6,8}$";//固话
    /**
     * Unanchored, so find() picks 11-digit mobile numbers out of longer text.
     */
    private static final String MOBILE_PHONE_PATTERN = "(13|14|15|17|18|19)[0-9]{9}";
    private static final String DIGITS_PATTERN ="(\\d+)";
    /**
     * Each alternative keeps its own ^ and $ anchors, so the whole input must match one of them.
     */
    private static final String ANY_PHONE_PATTERN = "((" + MOBILE_PATTERN_SHORT + ")|(" + LANDLINE_PATTERN + "" + "))";

    /**
     * Anchored at both ends, so it matches only when the entire text is one landline number: a 3-
     * or 4-digit code starting with 0, then 7 or 8 digits and an optional 3-digit extension.
     */
    private static final String AREA_PHONE_PATTERN="^((0\\d{2,3}))(\\d{7,8})((\\d{3}))?$";//固话


    public TemperatureDailog(Context context) {
        super(context, R.style.TemperatureDailog);
        this.context = context;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dailog_alert_temperature);
        setCancelable(false);
        messageView = findViewById(R.id.msView);
        titleView = (TextView) findViewById(R.id.tv_title);
        cancelButton = (TextView) findViewById(R.id.btn_cencel);
        confirmButton = (TextView) findViewById(R.id.btn_confirm);
        doubleLayout = (LinearLayout) findViewById(R.id.layout_double);
        noPromptBox = (CheckBox) findViewById(R.id.cb_security_number_no_prompt);

        contentEdit = (EditText) findViewById(R.id.et_content);

        // Focus is requested at construction so the field is ready for typing when the dialog is
        // shown.
        contentEdit.setFocusable(true);
        contentEdit.setFocusableInTouchMode(true);
        contentEdit.requestFocus();

        // Replaces any filters set in the layout with a single DecimalDigitsInputFilter built with
        // 3 and 1.
        InputFilter[] iFilter = new InputFilter[]{new DecimalDigitsInputFilter(3, 1)};
        contentEdit.setFilters(iFilter);


        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

    }


    // 将文本中的电话号码设为可点击拨号的链接
    private void linkifyPhoneNumbers(TextView textView, String all) {

        titleView.setClickable(true);
        // Without LinkMovementMethod, the clickable spans would not receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString spannableString = new SpannableString(all);
        Pattern p = Pattern.compile(MOBILE_PHONE_PATTERN);//手机号
        Pattern p1 = Pattern.compile(AREA_PHONE_PATTERN);//固话


        Matcher m = p.matcher(spannableString.toString());
        Matcher m1 = p1.matcher(spannableString.toString());
        // Each match gets its own span; "call 13812345678" gets one span over the 11 digits, and a
        // region matched by both patterns gets two spans.
        while (m.find()) {
            final String phone = m.group();//获取到符合正则的字符串
            TextClickableSpan clickableSpan = new TextClickableSpan(phone);
            spannableString.setSpan(clickableSpan, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        while (m1.find()) {
            final String phone = m1.group();
            TextClickableSpan clickableSpan = new TextClickableSpan(phone);
            spannableString.setSpan(clickableSpan, m1.start(), m1.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);


    }


    /**
     * Holds one matched number and opens the dialer for it on click; as an inner class it uses the
     * dialog's context.
     */
    public class TextClickableSpan extends ClickableSpan {
        private String phoneNumber;

        public TextClickableSpan(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void onClick(View widget) {

            String number = this.phoneNumber;
            Intent phoneIntent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + number));
            // NEW_TASK lets the dialer start even when context is not an Activity.
            phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(phoneIntent);

        }
    }


    //校验手机号
    public static boolean isPhoneNumberValid(String phoneNumber) {
        // Needs a non-null argument; returns true only when the whole string matches
        // PHONE_PATTERN_ONE or PHONE_PATTERN_TWO, so extra characters around a number make it
        // fail.
        boolean isValid = false;
        Pattern p1 = Pattern.compile(PHONE_PATTERN_ONE);
        Matcher m1 = p1.matcher(phoneNumber);
        Pattern p2 = Pattern.compile(PHONE_PATTERN_TWO);
        Matcher m2 = p2.matcher(phoneNumber);

        if (m1.matches() || m2.matches()) {
            isValid = true;
        }

        return isValid;
    }


    //校验电话号
    public static boolean isPhoneNumberValids(String phoneNumber) {
        // True only when the entire string matches PHONE_PATTERN_THREE; e.g. "13812345678" passes
        // and "12812345678" does not.
        boolean isValid = false;
        Pattern p1 = Pattern.compile(PHONE_PATTERN_THREE);
        Matcher m1 = p1.matcher(phoneNumber);

        if (m1.matches()) {
            isValid = true;
        }

        return isValid;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * setCbNoPromptVisible shows the checkbox; this method reads whether it is checked.
     */
    public boolean getCbNoPrompt() {
        return noPromptBox.isChecked();
    }

    @Override
    public void onClick(View v) {

        // Returns without acting whenever ClickFilter.filter() reports false.
        if (!ClickFilter.filter()) return;
        int id = v.getId();
        if (id == R.id.btn_cencel) {//相当于取消
            if (monClickLeftListener != null) {
                monClickLeftListener.onClickLeft();
            }
            // The left listener runs before dismissal is decided, so it still fires when dismissal
            // is disabled.
            if (leftDismissEnabled) {
                dismiss();
            }
        } else if (id == R.id.btn_confirm) {//相当于确定ok
            if (monClickRightListener != null) {
                // Passes the raw field text, which may be empty; any checking of it is left to the
                // listener.
                monClickRightListener.onClickRight(contentEdit.getText().toString());
            }
            dismiss();
        }


    }


    //定义左边按钮点击事件
    public interface onClickLeftListener {
        public void onClickLeft();
    }

    public interface onClickSingleListener {
        public void onClickSingle();
    }

    //定义右边按钮点击事件
    public interface onClickRightListener {
        public void onClickRight(String num);
    }


    public void setOnClickLeftListener(onClickLeftListener monClickLeftListener) {
        this.monClickLeftListener = monClickLeftListener;
    }

    public void setOnClickSingleListener(onClickSingleListener monClickSingleListener) {
        this.mOnClickSingleListener = monClickSingleListener;
    }

    public void setOnClickRightListener(onClickRightListener monClickRightListener) {
        this.monClickRightListener = monClickRightListener;
    }


    /**
     * null hides the title; any other string, including an empty one, shows it.
     */
    public void setTitle(String title) {
        if (title == null) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);

        }
    }


    public void setContent(String content) {

        // content must be non-null, because its length is used to place the cursor at the end of
        // the new text.
        if (contentEdit != null) {
            contentEdit.setText(content);
            contentEdit.setSelection(content.length());
        }
    }


    /**
     * 设置左边按钮点击是否关闭
     */
    public void setLeftButtonClickDiss(boolean enable) {
        leftDismissEnabled = enable;
    }

    public void setLeftButtonText(String content) {
        cancelButton.setText(content);
    }

    public void setLeftButtonColor(int colorId) {
        cancelButton.setTextColor(context.getResources().getColor(colorId));
    }

    /**
     * The message view becomes INVISIBLE rather than GONE, so it keeps its space while the button
     * row collapses.
     */
    public void setNoBtn() {
        doubleLayout.setVisibility(View.GONE);
        messageView.setVisibility(View.INVISIBLE);
    }

    public void setCbNoPromptVisible() {
        noPromptBox.setVisibility(View.VISIBLE);
    }

    public void setRightButtonText(String content) {
        confirmButton.setText(content);
    }

    public void setRightButtonBackground(int id) {
        confirmButton.setBackgroundResource(id);
    }

    public void setRightButtonTextColor(int colorId) {
        confirmButton.setTextColor(context.getResources().getColor(colorId));
    }

}
