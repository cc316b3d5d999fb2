/*
 * Turns phone numbers inside a string into tappable links that open the dialer with the matched
 * number. Both patterns scan the plain text, and every match gets its own clickable span.
 * LinkMovementMethod is installed so taps on those spans reach onClick.
 */
package com.dranevo.taxi.view.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 关于地址文本中的手机号码和固定电话显示
 * 可以使string的值正常显示从而实现电话点击跳转
 */
public class SpannableTextView extends AppCompatTextView {

    //手机号码
    private static final String MOBILE_REGEX = "(13|14|15|17|18|19)[0-9]{9}";
    //固定电话
    private static final String LANDLINE_REGEX = "((0\\d{2,3}))(\\d{7,8})((\\d{3}))?$";
    private Context context;

    public SpannableTextView(Context context) {
        this(context, null);
    }

    public SpannableTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpannableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setClickable(true);
    }
    public void setTextSpannablePhone(String text){
        // Without a movement method, ClickableSpan taps are not dispatched.
        setMovementMethod(LinkMovementMethod.getInstance());
        Matcher matcher;
        Matcher fAtcher;
        String number;
       SpannableString spannableString = new SpannableString(text);
       matcher = Pattern.compile(MOBILE_REGEX).matcher(spannableString.toString());
       fAtcher = Pattern.compile(LANDLINE_REGEX).matcher(spannableString.toString());
       while (matcher.find()) {
           number = matcher.group();
           // The span covers exactly the matched characters. EXCLUSIVE_EXCLUSIVE keeps text
           // inserted at either boundary outside the link.
           spannableString.setSpan(new TextClickableSpan(number), matcher.start(), matcher.end(),
                   Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
       }
        while (fAtcher.find()) {
            number = fAtcher.group();
            spannableString.setSpan(new TextClickableSpan(number), fAtcher.start(), fAtcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

       setText(spannableString);
    }

    public class TextClickableSpan extends ClickableSpan {

        private String phoneNumber;

        TextClickableSpan(String string) {
            phoneNumber = string;
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + phoneNumber));
            // Needed when the stored context is not an Activity, because starting an activity from
            // such a context requires a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // The super call keeps the default link styling such as the underline, and then the
            // colour is overridden.
            ds.setColor(Color.parseColor("#3395FF"));
        }
    }

}
