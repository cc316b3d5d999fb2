/*
 * A general-purpose modal alert dialog built from one layout that holds a title view, two body
 * text views, a WebView, a two-button row, a single button and a checkbox. Callers create it and
 * then choose which parts to show through the setters. Each setter changes visibility only on the
 * views it touches, so when two setters share a view, the last call wins. A button click first
 * runs the matching listener and then dismisses, except that the left button dismisses only while
 * dismissOnLeftClick is true. dismiss also tears down the WebView, and setContentForMsg turns
 * phone numbers in the message into spans that open the dialer.
 */
package com.lh.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lh.base.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * desc:项目通用dialog
 **/

public class MyAlertDailog extends Dialog {
    /**
     * Eleven digits: a two-digit prefix from the list plus nine more, so 13812345678 matches. It
     * has no anchors, so find() can pick such runs out of longer text.
     */
    private static final String PHONE_REGEX = "(13|14|15|17|18|19)[0-9]{9}";
    private static final String DIGITS_REGEX = "(\\d+)";
    private static String formatted10DigitPhone = "^\\(?(\\d{3})\\)?[- ]?(\\d{3})[- ]?(\\d{5})$";
    private static String  formatted11DigitPhone= "^\\(?(\\d{3})\\)?[- ]?(\\d{4})[- ]?(\\d{4})$";
    /**
     * Used by isPhoneNumberValids: a mobile number with prefix 13, 15 or 18, or a landline
     * starting with 0 with an optional dash before the local digits, each optionally followed by a
     * dash and a one-to-four-digit extension. For example, 010-12345678 and 010-12345678-123 both
     * match.
     */
    private static String VALID_PHONE_REGEX_A = "((^(13|15|18)[0-9]{9}$)|(^0[1,2]{1}\\d{1}-?\\d{8}$)" +
            "|(^0[3-9]{1}\\d{2}-?\\d{7,8}$)|(^0[1,2]{1}\\d{1}-?\\d{8}-(\\d{1,4})$)" +
            "|(^0[3-9]{1}\\d{2}-?\\d{7,8}-(\\d{1,4})$))";
    private static String VALID_PHONE_REGEX_B = "((^(13|15|18)[0-9]{9}$)|(^0[1,2]{1}d{1}-?d{8}$)" +
            "|(^0[3-9] {1}d{2}-?d{7,8}$)|(^0[1,2]{1}d{1}-?d{8}-(d{1,4})$)" +
            "|(^0[3-9]{1}d{2}-? d{7,8}-(d{1,4})$))";
    private static final String MOBILE_REGEX = "^01[3458]\\d{9}$";//手机号码
    private static final String LANDLINE_REGEX = "^(010|02\\d|0[3-9]\\d{2})\\d{6,8}$";//固话正则
    private static final String PHONE_NUMBER_REGEX = "((^01[3458]\\d{9}$)|(^(010|02\\d|0[3-9]\\d{2})\\d{6,8}$))";
    /**
     * Anchored with ^ and $ and compiled without MULTILINE, so in linkPhoneNumbers it matches only
     * when the whole message is one number: a 0 plus two or three digits, then seven or eight
     * digits, then an optional three.
     */
    private static final String LANDLINE_EXT_REGEX = "^((0\\d{2,3}))(\\d{7,8})((\\d{3}))?$";
    private Context context;
    private View messageContainer;
    private TextView titleView;
    private TextView contentView;
    private TextView contentTView;
    private Button cancelButton;
    private Button confirmButton;
    private LinearLayout doubleButtonLayout;
    /**
     * The listeners are public and may also be assigned directly. Each is checked for null at
     * click time, so a missing one only skips its callback.
     */
    public onClickLeftListener monClickLeftListener;
    public onClickRightListener monClickRightListener;
    public onClickSingleListener mOnClickSingleListener;
    /**
     * Read on every left-button click, so setLeftButtonClickDiss can change it after the dialog is
     * built.
     */
    private boolean dismissOnLeftClick = true;
    private Button singleButton;
    private CheckBox noPromptCheckBox;
    private WebView webContent;

    public MyAlertDailog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.dailog_alert);
        // Back presses and outside taps do not close the dialog; only the buttons or an explicit
        // dismiss call do.
        setCancelable(false);
        messageContainer = findViewById(R.id.msView);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        contentTView = findViewById(R.id.tv_contentT);
        webContent = findViewById(R.id.wv_contentT);
        cancelButton = findViewById(R.id.btn_cencel);
        confirmButton = findViewById(R.id.btn_confirm);
        doubleButtonLayout = findViewById(R.id.layout_double);
        singleButton = findViewById(R.id.btn_single);
        noPromptCheckBox = findViewById(R.id.cb_security_number_no_prompt);
        // The left button calls its listener first and closes only while dismissOnLeftClick is
        // true, which lets a caller keep the dialog open after that click.
        cancelButton.setOnClickListener(v -> {
            if (monClickLeftListener != null) monClickLeftListener.onClickLeft();
            if (dismissOnLeftClick) dismiss();
        });

        // The right and single buttons always dismiss after their listener returns, whatever the
        // listener does.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (monClickRightListener != null) monClickRightListener.onClickRight();
                dismiss();
            }
        });
        singleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickSingleListener != null) mOnClickSingleListener.onClickSingle();
                dismiss();
            }
        });
    }

    /**
     * Wraps each match of PHONE_REGEX, and then each match of LANDLINE_EXT_REGEX, in a
     * TextClickableSpan over its exact character range. LinkMovementMethod is what lets taps on
     * those spans reach onClick. For example, in "Call 13812345678 now" the span covers indexes 5
     * to 16.
     */
    private void linkPhoneNumbers(final TextView textView, String input) {
        titleView.setClickable(true);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        final SpannableString text = new SpannableString(input);
        Pattern pattern = Pattern.compile(PHONE_REGEX);
        Matcher matcher = pattern.matcher(text.toString());
        Pattern patternNo = Pattern.compile(LANDLINE_EXT_REGEX);
        Matcher matcherNo = patternNo.matcher(text.toString());
        while (matcher.find()) {
            String number = matcher.group();
            text.setSpan(new TextClickableSpan(number), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        while (matcherNo.find()) {
            String number = matcherNo.group();
            text.setSpan(new TextClickableSpan(number), matcherNo.start(), matcherNo.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // setText runs only after both loops, so the view receives the finished spannable once.
        textView.setText(text);
    }

    /**
     * Accepts eleven digits grouped 3-3-5 or 3-4-4, with optional parentheses around the first
     * group and an optional dash or space between groups. 138-1234-5678 passes the second pattern,
     * and 13812345678 passes both. matches() needs the whole string to fit, and a null argument
     * throws from Pattern.matcher.
     */
    public static boolean isPhoneNumberValid(String phoneNumber) {
        Pattern pat1 = Pattern.compile(formatted10DigitPhone);
        Pattern pat2 = Pattern.compile(formatted11DigitPhone);
        Matcher m1 = pat1.matcher(phoneNumber);
        Matcher m2 = pat2.matcher(phoneNumber);
        if (m1.matches() || m2.matches()) {
            return true;
        }
        return false;
    }

    /**
     * A whole-string check against VALID_PHONE_REGEX_A only; the result is true exactly when that
     * pattern matches.
     */
    public static boolean isPhoneNumberValids(String phoneNumber){
        Pattern pat1 = Pattern.compile(VALID_PHONE_REGEX_A);
        Matcher m= pat1.matcher(phoneNumber);
        if(m.matches()) {
            return true;
        }
        return false;
    }

    /**
     * Clears and destroys the WebView on every close, whether or not setContentWV filled it, and
     * then performs the normal dismissal.
     */
    @Override public void dismiss() {
        webContent.removeAllViews();
        webContent.destroy();
        super.dismiss();
    }

    /**
     * Returns the checkbox state at the moment of the call. The box becomes visible only after
     * setCbNoPromptVisible.
     */
    public boolean getCbNoPrompt() {
        return noPromptCheckBox.isChecked();
    }

    /**
     * Hides the single button and shows the two-button row, the reverse of setSingle.
     */
    public void goneSingleBtn() {
        singleButton.setVisibility(View.GONE);
        doubleButtonLayout.setVisibility(View.VISIBLE);
    }

    public void setCbNoPromptVisible() {
        noPromptCheckBox.setVisibility(View.VISIBLE);
    }

    /**
     * Puts the text in titleView, not contentView, and hides contentView. A null message hides
     * titleView as well.
     */
    public void setContent(String message) {
        contentView.setVisibility(View.GONE);
        if (message == null) titleView.setVisibility(View.GONE);
        else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(message);
        }
    }

    /**
     * Shows the text in contentView without touching titleView. A null message hides the view,
     * while an empty string still shows it empty.
     */
    public void setContent1(String message) {
        if (message == null) contentView.setVisibility(View.GONE);
        else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(message);
        }
    }

    public void setContent1(Spanned message) {
        if (message == null) contentView.setVisibility(View.GONE);
        else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(message);
        }
    }

    /**
     * Same as setContent1, except that an empty string also hides contentView.
     */
    public void setContent2(String message) {
        if (message == null || message.equals("")) contentView.setVisibility(View.GONE);
        else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(message);
        }
    }

    public void setContent2Gravity(int gravity) {
        contentView.setGravity(gravity);
    }

    /**
     * The Spanned variant of setContent also enables LinkMovementMethod, so any ClickableSpan in
     * the text responds to taps.
     */
    public void setContent(Spanned message) {
        contentView.setVisibility(View.GONE);
        if (message == null) titleView.setVisibility(View.GONE);
        else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(message);
            titleView.setClickable(true);
            titleView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Like setContent, except that linkPhoneNumbers gives the title clickable spans around
     * detected phone numbers.
     */
    public void setContentForMsg(String message) {
        contentView.setVisibility(View.GONE);
        if (message == null) titleView.setVisibility(View.GONE);
        else {
            titleView.setVisibility(View.VISIBLE);
            linkPhoneNumbers(titleView, message);
        }
    }

    public void setContentGravity(int gravity) {
        contentView.setGravity(gravity);
    }

    /**
     * Renders the message as HTML through Html.fromHtml in contentView. A null message leaves the
     * view hidden.
     */
    public void setContentHtml(String message) {
        contentView.setVisibility(View.GONE);
        if (message == null) contentView.setVisibility(View.GONE);
        else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(Html.fromHtml(message));
        }
    }

    /**
     * Affects only contentTView; a null message leaves it hidden.
     */
    public void setContentT(String message) {
        contentTView.setVisibility(View.GONE);
        if (message == null) contentTView.setVisibility(View.GONE);
        else {
            contentTView.setVisibility(View.VISIBLE);
            contentTView.setText(message);
        }
    }

    /**
     * Hides every text view so that only the WebView shows. The charset is carried in the MIME
     * type and encoding passed to loadDataWithBaseURL.
     */
    public void setContentWV(String message) {
        contentView.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        contentTView.setVisibility(View.GONE);
        webContent.setVisibility(View.VISIBLE);
        // Asks the WebView to lay the page out in a single column so it fits the dialog width.
        webContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webContent.getSettings().setDefaultTextEncodingName("UTF-8");
        // With a null base URL, relative links in the HTML have no base to resolve against.
        webContent.loadDataWithBaseURL(null, message, "text/html; charset=UTF-8", "UTF-8", null);
    }

    public void setLeftButtonClickDiss(boolean dismissOnClick) {
        this.dismissOnLeftClick = dismissOnClick;
    }

    /**
     * color is a colour resource id resolved through the stored context, not a packed colour
     * value. The other colour setters work the same way.
     */
    public void setLeftButtonColor(int color) {
        cancelButton.setTextColor(context.getResources().getColor(color));
    }

    public void setLeftButtonText(String message) {
        cancelButton.setText(message);
    }

    /**
     * Hides the two-button row and makes messageContainer INVISIBLE, which keeps its space in the
     * layout. The single button's visibility is left unchanged.
     */
    public void setNoBtn() {
        doubleButtonLayout.setVisibility(View.GONE);
        messageContainer.setVisibility(View.INVISIBLE);
    }

    public void setOnClickLeftListener(onClickLeftListener listener) {
        this.monClickLeftListener = listener;
    }

    public void setOnClickRightListener(onClickRightListener listener) {
        this.monClickRightListener = listener;
    }

    public void setOnClickSingleListener(onClickSingleListener listener) {
        this.mOnClickSingleListener = listener;
    }

    public void setRightButtonBackground(int res) {
        confirmButton.setBackgroundResource(res);
    }

    public void setRightButtonText(String message) {
        confirmButton.setText(message);
    }

    public void setRightButtonTextColor(int color) {
        confirmButton.setTextColor(context.getResources().getColor(color));
    }

    /**
     * Switches to the one-button layout by hiding the two-button row; goneSingleBtn undoes this.
     */
    public void setSingle(String message) {
        doubleButtonLayout.setVisibility(View.GONE);
        singleButton.setVisibility(View.VISIBLE);
        singleButton.setText(message);
    }

    public void setSingleBtnColor(int color) {
        singleButton.setTextColor(context.getResources().getColor(color));
    }

    public void setTitle(String message) {
        if (message == null) titleView.setVisibility(View.GONE);
        else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(message);
        }
    }

    /**
     * setFakeBoldText changes the title's paint, so the bold stays for any text set on titleView
     * later, including text from setContent.
     */
    public void setTitleBold(String message) {
        if (message == null) titleView.setVisibility(View.GONE);
        else {
            titleView.setVisibility(View.VISIBLE);
            titleView.getPaint().setFakeBoldText(true);
            titleView.setText(message);
        }
    }

    /**
     * A non-static inner class, so onClick can reach the dialog's context. Each instance keeps the
     * matched number it dials.
     */
    public class TextClickableSpan extends ClickableSpan {
        private String text;

        public TextClickableSpan(String text) {
            this.text = text;
        }

        @Override
        public void onClick(View widget) {
            String number = text;
            // ACTION_DIAL opens the dialer with the number filled in and places no call, so no
            // call permission is needed. FLAG_ACTIVITY_NEW_TASK lets the activity start when
            // context is not an Activity.
            Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
            dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(dialIntent);
        }
    }

    /**
     * Callbacks for the left, right and single buttons; each one runs before its button's dismiss.
     */
    public interface onClickLeftListener {
        void onClickLeft();
    }

    public interface onClickRightListener {
        void onClickRight();
    }

    public interface onClickSingleListener {
        void onClickSingle();
    }
}
