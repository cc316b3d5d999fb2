/*
 * A reusable alert dialog. The caller fills a title, secondary text, extra text or HTML content,
 * chooses two buttons, a single button or none, and registers per-button listeners before calling
 * show. show proceeds only for a non-finishing Activity context and animates the inner layout in.
 * dismiss first animates the layout out and closes the window only when that animation ends, which
 * dismissAllowed tracks. The cancelable flag mirrors the Dialog setting and decides whether a tap
 * on the root view closes the dialog, and phone numbers in a message can become spans that open
 * the dialer.
 */
package com.dranevo.taxi.view.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrovik.taxi.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OwnPriceDailog extends Dialog implements View.OnClickListener {

    private static final String DIGITS_REGEX = "(\\d+)";

    //手机号验证
    private static final String MOBILE_PHONE_REGEX = "1\\d{10}";
    /**
     * Whole-string match of three, three and five digits, as in "(ddd) ddd-ddddd"; the first group
     * may sit in parentheses, and each gap may be one hyphen or one space.
     */
    private static String phonePatternThreeFourFive = "^\\(?(\\d{3})\\)?[- ]?(\\d{3})[- ]?(\\d{5})$";
    /**
     * The same shape with three, four and four digits.
     */
    private static String phonePatternThreeFourFour = "^\\(?(\\d{3})\\)?[- ]?(\\d{4})[- ]?(\\d{4})$";

    /**
     * Used by isPhoneNumberValids; every alternative is anchored, so the input must match as a
     * whole, and some alternatives allow a hyphen plus one to four trailing digits.
     */
    private static String chinesePhoneRegex = "((^(13|15|18)[0-9]{9}$)|(^0[1,2]{1}\\d{1}-?\\d{8}$)|(^0[3-9]{1}\\d{2}-?\\d{7,8}$)|(^0[1,2]{1}\\d{1}-?\\d{8}-(\\d{1,4})$)|(^0[3-9]{1}\\d{2}-?\\d{7,8}-(\\d{1,4})$))";
    private static String chinesePhoneRegexLoose = "((^(13|15|18)[0-9]{9}$)|(^0[1,2]{1}d{1}-?d{8}$)|(^0[3-9] {1}d{2}-?d{7,8}$)|(^0[1,2]{1}d{1}-?d{8}-(d{1,4})$)|(^0[3-9]{1}d{2}-? d{7,8}-(d{1,4})$))";

    private static final String mobileNumberRegex = "^01[3458]\\d{9}$";
    private static final String landlineNumberRegex = "^(010|02\\d|0[3-9]\\d{2})\\d{6,8}$";
    private static final String mobileOrLandlineRegex = "((^01[3458]\\d{9}$)|(^(010|02\\d|0[3-9]\\d{2})\\d{6,8}$))";
    /**
     * Used by linkPhoneNumbers: an optional "(+86)" or "86-" prefix, an optional group of 0 plus
     * two or three digits, a seven- or eight-digit run starting with 2 to 9, and an optional
     * hyphen plus one to four digits.
     */
    private static final String phoneWithCountryCodeRegex = "(?:(\\(\\+?86\\))(0[0-9]{2,3}\\-?)?([2-9][0-9]{6,7})+(\\-[0-9]{1,4})?)|(?:(86-?)?(0[0-9]{2,3}\\-?)?([2-9][0-9]{6,7})+(\\-[0-9]{1,4})?)";


    private TextView titleView, contentView, contentTextView;
    private WebView contentWebView;
    private Button cancelButton, confirmButton;
    private View messageView;
    private LinearLayout doubleButtonLayout;

    private Button singleButton;

    /**
     * The listener fields are public and can also be set directly; each is optional and is skipped
     * when null.
     */
    public onClickLeftListener monClickLeftListener;

    public onClickRightListener monClickRightListener;

    public onClickSingleListener mOnClickSingleListener;

    /**
     * The inner container that the show and dismiss animations move; it stays hidden until show.
     */
    public LinearLayout layout_dailog;

    public OwnPriceDailog(Context context) {
        super(context, R.style.dialog);
        // context is assigned before initView; show checks this caller-supplied context, and the
        // dialer span starts activities from it.
        this.context = context;
        initView();
    }

    /**
     * Mirrors Dialog's cancelable state for the root-view tap; initView sets it to false.
     */
    private boolean cancelable = true;

    /**
     * false while the dialog is shown, so dismiss animates first; the animation end sets it to
     * true, so the second dismiss call closes the window.
     */
    private boolean dismissAllowed = false;
    private Context context;

    private void initView() {
        View view = View.inflate(getContext(), com.dranevo.taxi.R.layout.dailog_alert_own, null);
        setContentView(view);
        messageView = findViewById(com.dranevo.taxi.R.id.msView);
        titleView = (TextView) findViewById(com.dranevo.taxi.R.id.tv_title);
        contentView = (TextView) findViewById(R.id.tv_content);
        contentTextView = (TextView) findViewById(com.dranevo.taxi.R.id.tv_contentT);
        contentWebView = (WebView) findViewById(com.dranevo.taxi.R.id.wv_contentT);
        cancelButton = (Button) findViewById(com.dranevo.taxi.R.id.btn_cencel);
        confirmButton = (Button) findViewById(com.dranevo.taxi.R.id.btn_confirm);
        doubleButtonLayout = (LinearLayout) findViewById(com.dranevo.taxi.R.id.layout_double);
        layout_dailog = (LinearLayout) findViewById(com.dranevo.taxi.R.id.layout_dailog);
        singleButton = (Button) findViewById(com.dranevo.taxi.R.id.btn_single);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        singleButton.setOnClickListener(this);
        // Stays GONE until show makes it visible together with the entry animation.
        layout_dailog.setVisibility(View.GONE);
        // The dialog starts out not cancelable, so neither the back key nor a tap on the root view
        // closes it until setCancelable(true) is called.
        setCancelable(false);
        // A tap on the inflated root view closes the dialog, with animation, only when cancelable
        // is true.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (cancelable) {
                    OwnPriceDailog.this.dismiss();

                }

            }

        });
    }

    /**
     * A span holding one matched number; tapping it opens the dialer prefilled with that text,
     * without placing a call.
     */
    public class TextClickableSpan extends ClickableSpan {
        private String phoneNumber;

        public TextClickableSpan(String phoneNumber) {
            super();
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void onClick(View v) {
            String phoneNumber = this.phoneNumber;
            Intent dialIntent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + phoneNumber));
            // NEW_TASK lets the dialer start from a context that is not an Activity.
            dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(dialIntent);
        }
    }

    /**
     * 从msg中查找电话号码，若存在就添加点击拨打电话的功能
     */
    private void linkPhoneNumbers(TextView textViewMsg, String msg) {
        // titleView is always made clickable. LinkMovementMethod on the target view is what
        // delivers taps to the spans; without it the spans render but never fire.
        titleView.setClickable(true);
        textViewMsg.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString spannable = new SpannableString(msg);
        // The mobile pattern has no anchors, so it finds a 1 followed by ten digits anywhere in
        // the text, including inside a longer run of digits.
        Pattern pattern = Pattern.compile(MOBILE_PHONE_REGEX);
        Matcher matcher = pattern.matcher(spannable.toString());

        // 查找固定电话号码
        Pattern pattern1 = Pattern.compile(phoneWithCountryCodeRegex);
        Matcher matcher1 = pattern1.matcher(spannable.toString());

        // Mobile matches are marked first, then landline matches; where both patterns cover the
        // same digits, both spans are attached.
        while (matcher.find()) {
            // 找出合乎条件的字符;
            String tempString = matcher.group();// 获取matcher所匹配的字符串。
            // 将属性添加到属性对象中
            spannable.setSpan(new TextClickableSpan(tempString),
                    matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        while (matcher1.find()) {
            // 找出合乎条件的字符;
            String tempString = matcher1.group();// 获取matcher所匹配的字符串。
            // 将属性添加到属性对象中
            spannable.setSpan(new TextClickableSpan(tempString),
                    matcher1.start(), matcher1.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textViewMsg.setText(spannable);
    }

    private static boolean isActivity(Context context) {
        if (context instanceof Activity) {
            return true;
        }
        return false;
    }

    /**
     * Returns true when the whole string fits either the 3-3-5 or the 3-4-4 pattern; both patterns
     * are compiled again on each call, and a null input throws from Pattern.matcher.
     */
    public static boolean isPhoneNumberValid(String phoneNumber) {
        Pattern pattern = Pattern.compile(phonePatternThreeFourFive);
        Matcher matcher = pattern.matcher(phoneNumber);
        Pattern pattern2 = Pattern.compile(phonePatternThreeFourFour);
        Matcher matcher2 = pattern2.matcher(phoneNumber);

        return matcher.matches() || matcher2.matches();
    }

    public static boolean isPhoneNumberValids(String phoneNumber) {
        Pattern pattern = Pattern.compile(chinesePhoneRegex);
        Matcher matcher = pattern.matcher(phoneNumber);
        return matcher.matches();
    }

    /**
     * false for any non-Activity context, such as the application context, and for an Activity
     * that is finishing.
     */
    public static boolean isRunningAct(Context mContext) {
        return (isActivity(mContext))
                && !((Activity) mContext).isFinishing();
    }

    @SuppressLint("NewApi")
    @Override
    public void dismiss() {
        // Second phase: reached from the animation-end callback once dismissAllowed is true.
        if (dismissAllowed) {
            super.dismiss();
            return;
        }
        // First phase: plays the exit animation on the inner layout and defers the real dismissal
        // to the animation's end.
        Animation anim = AnimationUtils.loadAnimation(context, com.dranevo.taxi.R.anim.dialog_out);
        layout_dailog.startAnimation(anim);

        // The listener is registered right after startAnimation and still catches the end, because
        // the animation only runs on later frames.
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Set before the recursive call so that call takes the super.dismiss branch
                // instead of animating again.
                dismissAllowed = true;
                OwnPriceDailog.this.dismiss();

            }
        });


    }

    @Override
    public void onClick(View v) {
        // Each button runs its optional listener first and then closes the dialog through the
        // animated dismiss.
        switch (v.getId()) {
            case com.dranevo.taxi.R.id.btn_cencel:
                if (monClickLeftListener != null) {
                    monClickLeftListener.onClickLeft();
                }

                OwnPriceDailog.this.dismiss();
                break;
            case com.dranevo.taxi.R.id.btn_confirm:
                if (monClickRightListener != null) {
                    monClickRightListener.onClickRight();
                }

                OwnPriceDailog.this.dismiss();
                break;
            case com.dranevo.taxi.R.id.btn_single:
                if (mOnClickSingleListener != null) {
                    mOnClickSingleListener.onClickSingle();
                }

                OwnPriceDailog.this.dismiss();
        }

    }

    @Override
    public void setCancelable(boolean cancelable) {
        // Keeps the local flag in step so the root-view tap follows the same rule as the back key.
        this.cancelable = cancelable;
        super.setCancelable(cancelable);
    }

    /**
     * Writes the message into titleView and hides the secondary contentView; null hides titleView
     * as well. setTitle writes the same view, so the later call wins.
     */
    public void setContent(String msg) {
        contentView.setVisibility(View.GONE);
        if (msg == null) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(msg);
        }
    }

    /**
     * 第二个字段
     */
    public void setContent1(String msg) {
        // Fills the secondary contentView, and null hides it; a later setContent call hides it
        // again.
        if (msg == null) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(msg);
        }
    }

    /**
     * 替换setContent 会自动添加可以点击的电话号码功能
     */
    public void setContentForMsg(String msg) {
        // Same as setContent, except that numbers matching the mobile or landline patterns become
        // tappable dialer spans.
        contentView.setVisibility(View.GONE);
        if (msg == null) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            linkPhoneNumbers(titleView, msg);
        }
    }

    /**
     * 设置对话框内容的对齐方式
     */
    public void setContentGravity(int gravity) {
        // Affects only the secondary contentView, not the titleView that setContent fills.
        contentView.setGravity(gravity);
    }

    /**
     * 功能:设置tv_contentT的文本
     */
    public void setContentT(String msg) {
        contentTextView.setVisibility(View.GONE);
        if (msg == null) {
            contentTextView.setVisibility(View.GONE);
        } else {
            contentTextView.setVisibility(View.VISIBLE);
            contentTextView.setText(msg);
        }
    }


    /**
     * 功能:用WebView显示HTML内容
     */
    public void setContentWV(String msg) {
        // Hides all other text views. The HTML is passed as raw text with UTF-8 as its
        // charset.
        contentView.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        contentTextView.setVisibility(View.GONE);
        contentWebView.setVisibility(View.VISIBLE);
        WebSettings settings = contentWebView.getSettings();
        // SINGLE_COLUMN lays the content out to the view's width.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        contentWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        String mimeType = "text/html";
        String encoding = "UTF-8";
        // With a null base URL, relative links and resources in the HTML have nothing to resolve
        // against.
        contentWebView.loadDataWithBaseURL(null, msg, mimeType, encoding, null);
    }

    public void setLeftButtonText(String text) {
        cancelButton.setText(text);
    }

    /**
     * 设置不显示按钮的布局
     */
    public void setNoBtn() {
        // INVISIBLE rather than GONE keeps messageView's space in the layout; the single button's
        // state is left as it is.
        doubleButtonLayout.setVisibility(View.GONE);
        messageView.setVisibility(View.INVISIBLE);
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

    public void setRightButtonText(String text) {
        confirmButton.setText(text);
    }

    //设置中间单个按钮
    public void setSingle(String text) {
        // Replaces the two-button row with the single button, whose taps go to
        // mOnClickSingleListener.
        doubleButtonLayout.setVisibility(View.GONE);
        singleButton.setVisibility(View.VISIBLE);
        singleButton.setText(text);
    }

    public void setTitle(String title) {
        // A null or empty title hides titleView.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
    }

    @Override
    public void show() {
        try {
            // Does nothing for a non-Activity or finishing context, so the dialog can stay hidden
            // without any error.
            if (isRunningAct(context)) {
                super.show();
                Animation anim = AnimationUtils.loadAnimation(context,
                        com.dranevo.taxi.R.anim.dialog_in);
                // Visibility is set right after the entry animation starts; both take effect on
                // the next frame.
                layout_dailog.startAnimation(anim);
                layout_dailog.setVisibility(View.VISIBLE);
                // Reset so that the next dismiss animates out again.
                dismissAllowed = false;
            }
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface onClickLeftListener {
        void onClickLeft();
    }

    public interface onClickRightListener {
        void onClickRight();
    }

    public interface onClickSingleListener {
        void onClickSingle();
    }

    /**
     * 设置spanned text时用这个方法
     */
    public void setContent1(Spanned text) {
        // Spanned variant of setContent1; styling in the text is kept.
        if (text == null) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(text);
        }
    }

    /**
     * 设置spanned text时用这个方法，可以显示带links的超链接
     */
    public void setContent(Spanned text) {
        // Like setContent(String), but it also enables LinkMovementMethod so that clickable or URL
        // spans in the text respond to taps.
        contentView.setVisibility(View.GONE);
        if (text == null) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(text);
            titleView.setClickable(true);
            titleView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
