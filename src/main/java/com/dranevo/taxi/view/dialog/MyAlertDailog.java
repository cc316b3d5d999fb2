/*
 * A general alert dialog that the back key cannot cancel, built from one layout holding a title
 * text, two content texts, a WebView, a checkbox and either a left/right button pair or a single
 * button. Callers fill it through setters after construction and pick a button mode with setSingle
 * or goneSingleBtn. They register listeners through the public fields or the setters. Clicks pass
 * through ClickFilter.filter first; each button then calls its listener and dismisses, except the
 * left button after setLeftButtonClickDiss(false). dismiss also destroys the WebView, so the
 * WebView must not be used after the first dismiss. Two static helpers check phone-number strings
 * against regular expressions.
 */
package com.dranevo.taxi.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.Util.ClickFilter;
import com.pelrovik.taxi.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyAlertDailog extends Dialog implements View.OnClickListener {

    /**
     * 手机号码
     */
    private static final String MOBILE_PHONE_REGEX = "(13|14|15|17|18|19)[0-9]{9}";

    private static final String DIGITS_REGEX = "(\\d+)";
    /**
     * This and PHONE_FORMAT_TWO are used by isPhoneNumberValid. They accept 3-3-5 and 3-4-4 digit
     * groups, with the first group optionally in parentheses and the groups optionally split by
     * one hyphen or space.
     */
    private static String PHONE_FORMAT_ONE = "^\\(?(\\d{3})\\)?[- ]?(\\d{3})[- ]?(\\d{5})$";
    private static String PHONE_FORMAT_TWO = "^\\(?(\\d{3})\\)?[- ]?(\\d{4})[- ]?(\\d{4})$";
    /**
     * Used by isPhoneNumberValids. It accepts an 11-digit mobile number starting 13, 15 or 18, or
     * a landline made of a 0-led area code, an optional hyphen, a 7- or 8-digit number and an
     * optional hyphenated extension of 1 to 4 digits.
     */
    private static String PHONE_NUMBER_REGEX =
            "((^(13|15|18)[0-9]{9}$)|(^0[1,2]{1}\\d{1}-?\\d{8}$)|(^0[3-9]{1}\\d{2}-?\\d{7,8}$)|(^0[1,2]{1}\\d{1}-?\\d{8}-(\\d{1,4})$)|(^0[3-9]{1}\\d{2}-?\\d{7,8}-(\\d{1,4})$))";
    private static String PHONE_NUMBER_REGEX_UNESCAPED =
            "((^(13|15|18)[0-9]{9}$)|(^0[1,2]{1}d{1}-?d{8}$)|(^0[3-9] {1}d{2}-?d{7,8}$)|(^0[1,2]{1}d{1}-?d{8}-(d{1,4})$)|(^0[3-9]{1}d{2}-? d{7,8}-(d{1,4})$))";
    private static final String MOBILE_REGEX = "^01[3458]\\d{9}$";
    private static final String LANDLINE_REGEX = "^(010|02\\d|0[3-9]\\d{2})\\d{6,8}$";
    private static final String MOBILE_OR_LANDLINE_REGEX = "((^01[3458]\\d{9}$)|(^(010|02\\d|0[3-9]\\d{2})\\d{6,8}$))";
    private static final String LANDLINE_EXTENSION_REGEX = "^((0\\d{2,3}))(\\d{7,8})((\\d{3}))?$";
    /**
     * These are public, so callers may assign them directly; the setters below do the same. Each
     * is optional and checked for null on click.
     */
    public onClickLeftListener monClickLeftListener;
    public onClickRightListener monClickRightListener;
    public onClickSingleListener mOnClickSingleListener;

    /**
     * 隐藏"确认","取消"
     */
    public void setNoBtn() {
        // Makes messageView invisible while keeping its space. The single button's visibility is
        // left as it is.
        doubleLayout.setVisibility(View.GONE);
        messageView.setVisibility(View.INVISIBLE);
    }

    // 点击后跳转到拨号界面
    public class TextClickableSpan extends ClickableSpan {
        private String phoneNumber;

        public TextClickableSpan(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void onClick(android.view.View widget) {
            // For example, phoneNumber "13800138000" gives the URI tel:13800138000.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
            // NEW_TASK lets startActivity work even when context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    private TextView titleView;
    private TextView contentView;
    private Button leftButton;
    private Button rightButton;
    private Button singleButton;
    private WebView webView;
    private TextView contentTextView;
    private LinearLayout doubleLayout;
    private View messageView;
    private CheckBox noPromptCheckBox;
    private Context context;
    /**
     * Defaults to true; only the left button checks it.
     */
    private boolean dismissOnLeftClick = true;

    public MyAlertDailog(Context context) {
        super(context, R.style.dialog); // R.style.dialog为自定义对话框风格
        this.context = context;
        initView();
    }

    private void initView() {
        setContentView(com.dranevo.taxi.R.layout.dailog_alert); // dailog_alert为自定义的对话框布局文件
        // With cancelable false, neither the back key nor outside taps close it, so it closes only
        // through a button or a caller's dismiss.
        setCancelable(false); // 对话框不可取消
        messageView = findViewById(com.dranevo.taxi.R.id.msView);
        titleView = (TextView) findViewById(com.dranevo.taxi.R.id.tv_title);
        contentView = (TextView) findViewById(R.id.tv_content);
        contentTextView = (TextView) findViewById(com.dranevo.taxi.R.id.tv_contentT);
        webView = (WebView) findViewById(com.dranevo.taxi.R.id.wv_contentT);
        leftButton = (Button) findViewById(com.dranevo.taxi.R.id.btn_cencel);
        rightButton = (Button) findViewById(com.dranevo.taxi.R.id.btn_confirm);
        doubleLayout = (LinearLayout) findViewById(com.dranevo.taxi.R.id.layout_double);
        singleButton = (Button) findViewById(com.dranevo.taxi.R.id.btn_single);
        noPromptCheckBox = (CheckBox) findViewById(com.dranevo.taxi.R.id.cb_security_number_no_prompt);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        singleButton.setOnClickListener(this);
    }

    /**
     * Its one caller, setContentForMsg, passes titleView, which is why it marks titleView
     * clickable whatever view it receives. LinkMovementMethod is what routes taps to
     * TextClickableSpan.onClick.
     */
    private void addClickableSpans(TextView textView, String text) {
        titleView.setClickable(true);
        textView.setMovementMethod(LinkMovementMethod.getInstance()); // Set movement method to handle clicks
        SpannableString spannableString = new SpannableString(text);
// 定义正则表达式
        String phoneRegex = "(13|14|15|17|18|19)[0-9]{9}";
        String telRegex = "^((0\\d{2,3}))(\\d{7,8})((\\d{3}))?$";
// 创建 Pattern 对象
        Pattern phonePattern = Pattern.compile(phoneRegex);
        Pattern telPattern = Pattern.compile(telRegex);
// 创建 Matcher 对象
        Matcher phoneMatcher = phonePattern.matcher(spannableString.toString());
        Matcher telMatcher = telPattern.matcher(spannableString.toString());
// 查找匹配的电话号码
        while (phoneMatcher.find()) {
            String matchedNumber = phoneMatcher.group();
            TextClickableSpan clickableSpan = new TextClickableSpan(matchedNumber);
            spannableString.setSpan(clickableSpan, phoneMatcher.start(), phoneMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
// 查找匹配的固定电话号码
        while (telMatcher.find()) {
            String matchedNumber = telMatcher.group();
            TextClickableSpan clickableSpan = new TextClickableSpan(matchedNumber);
            spannableString.setSpan(clickableSpan, telMatcher.start(), telMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);
    }

    /* 验证手机号码 */
    public static boolean isPhoneNumberValid(String phoneNumber) {
        // Tries FORMAT_ONE and then FORMAT_TWO with matches(), so the whole string must fit. For
        // example, "(010) 123 45678" passes the first, "138-0013-8000" passes the second, and the
        // 10-digit "1380013800" fails both.
        String expression = PHONE_FORMAT_ONE;
        CharSequence inputStr = phoneNumber;
        Pattern pattern = Pattern.compile(expression);//将pattern与输入的phoneNumber比较
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.matches()) {
            return true;
        } else {
            expression = PHONE_FORMAT_TWO;
            pattern = Pattern.compile(expression);//将pattern与输入的phoneNumber比较
            matcher = pattern.matcher(inputStr);
            if (matcher.matches()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isPhoneNumberValids(String phoneNumber) {
        {
            // Whole-string match against PHONE_NUMBER_REGEX. For example, "021-12345678" and
            // "0755-1234567-123" pass, while "14712345678" fails, since mobiles here must start
            // with 13, 15 or 18.
            String expression = PHONE_NUMBER_REGEX;
            CharSequence inputStr = phoneNumber;
            Pattern pattern = Pattern.compile(expression);//将pattern与输入的phoneNumber比较
            Matcher matcher = pattern.matcher(inputStr);
            if (matcher.matches()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void dismiss() {
        // The WebView is torn down before the window goes away, so a destroyed WebView must not be
        // loaded again if this instance is shown a second time.
        webView.removeAllViews();
        webView.destroy();
        super.dismiss();
    }

    public boolean getCbNoPrompt() {
        // Reads the checkbox state at call time; setCbNoPromptVisible is what makes the checkbox
        // visible.
        return noPromptCheckBox.isChecked();
    }

    public void goneSingleBtn() {
        // Switches to two-button mode; setSingle does the reverse.
        singleButton.setVisibility(View.GONE);
        doubleLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // When the filter returns false, the tap is dropped before any listener runs or the dialog
        // closes.
        if (!ClickFilter.filter()) {
            return;
        }

        int i = v.getId();
        if (i == com.dranevo.taxi.R.id.btn_confirm) {
            if (monClickRightListener != null)
                monClickRightListener.onClickRight();
            dismiss();

        } else if (i == com.dranevo.taxi.R.id.btn_cencel) {
            if (monClickLeftListener != null)
                monClickLeftListener.onClickLeft();
            // With dismissOnLeftClick false, the dialog stays up after the left listener runs, and
            // the caller must close it.
            if (dismissOnLeftClick)
                dismiss();

        } else if (i == com.dranevo.taxi.R.id.btn_single) {
            if (mOnClickSingleListener != null) {
                mOnClickSingleListener.onClickSingle();
            }
            dismiss();

        }

    }

    public void setCbNoPromptVisible() {
        noPromptCheckBox.setVisibility(View.VISIBLE);
    }

    public void setContent(String str) {
        // Writes the text into titleView and hides contentView; null hides titleView too.
        contentView.setVisibility(View.GONE);
        if (str == null) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(str);

        }
    }

    public void setContent(Spanned content) {
        contentView.setVisibility(View.GONE);
        if (content == null) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(content);
            // Same as the String version, but installs LinkMovementMethod so clickable spans
            // inside the Spanned respond to taps.
            titleView.setClickable(true);
            titleView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public void setContent1(String str) {
        // Targets contentView only and leaves titleView alone; null hides contentView.
        if (str == null) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(str);
        }
    }

    public void setContent1(Spanned str) {
        if (str == null) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(str);
        }
    }

    public void setContentForMsg(String str) {
        // Like setContent, but the text goes through addClickableSpans, so phone numbers in it
        // open the dialer.
        contentView.setVisibility(View.GONE);
        if (str == null) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            addClickableSpans(titleView, str);
        }
    }

    public void setContentGravity(int gravity) {
        contentView.setGravity(gravity);
    }

    public void setContentHtml(String str) {
        contentView.setVisibility(View.GONE);
        if (str == null) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            // Html.fromHtml turns the markup into styled text; a null argument leaves contentView
            // hidden.
            contentView.setText(Html.fromHtml(str));
        }
    }

    public void setContentT(String str) {
        // Fills the second text area, contentTextView, independently of titleView and contentView.
        contentTextView.setVisibility(View.GONE);
        if (str == null) {
            contentTextView.setVisibility(View.GONE);
        } else {
            contentTextView.setVisibility(View.VISIBLE);
            contentTextView.setText(str);
        }
    }

    /**
     * Hides all text views so only the HTML is shown. The charset is passed as the encoding given
     * to loadDataWithBaseURL.
     */
    public void setContentWV(String str) {
        contentView.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        contentTextView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        // SINGLE_COLUMN lays the page out to fit the WebView's width.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // No base URL and no history URL are given, and str is loaded as text/html.
        webView.loadDataWithBaseURL(null, str, "text/html", "UTF-8", null);


    }

    public void setLeftButtonClickDiss(boolean isDiss) {
        dismissOnLeftClick = isDiss;
    }

    public void setLeftButtonColor(int ColorId) {
        // ColorId is a color resource id resolved through getResources().getColor; the right and
        // single button color setters work the same way.
        leftButton.setTextColor(context.getResources().getColor(ColorId));
    }

    public void setLeftButtonText(String text) {
        leftButton.setText(text);
    }

    public void setOnClickLeftListener(onClickLeftListener monClickLeftListener) {
        this.monClickLeftListener = monClickLeftListener;
    }

    public void setOnClickRightListener(onClickRightListener monClickRightListener) {
        this.monClickRightListener = monClickRightListener;
    }

    public void setOnClickSingleListener(onClickSingleListener mOnClickSingleListener) {
        this.mOnClickSingleListener = mOnClickSingleListener;
    }

    public void setRightButtonBackground(int resid) {
        rightButton.setBackgroundResource(resid);
    }

    public void setRightButtonText(String text) {
        rightButton.setText(text);
    }

    public void setRightButtonTextColor(int ColorId) {
        rightButton.setTextColor(context.getResources().getColor(ColorId));
    }

    public void setSingle(String text) {
        doubleLayout.setVisibility(View.GONE);
        // Hides the button pair and shows the single button with the given text.
        singleButton.setVisibility(View.VISIBLE);
        singleButton.setText(text);
    }

    public void setSingleBtnColor(int ColorId) {
        singleButton.setTextColor(context.getResources().getColor(ColorId));
    }

    public void setTitle(String str) {
        if (str == null) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(str);

        }
    }

    public void setTitleBold(String str) {
        if (str == null) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            TextPaint tp = titleView.getPaint();
            // Fake bold is set on the title view's own paint, so it stays on for any later text
            // shown in titleView through setTitle or setContent.
            tp.setFakeBoldText(true);
            titleView.setText(str);

        }
    }

    /**
     * The three listener interfaces each hold one callback for their button. Each callback runs
     * before that button's dismiss, or before no dismiss at all for the left button when
     * dismissOnLeftClick is false.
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
