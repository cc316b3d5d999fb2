/*
 * Hosts the login screen and turns two phrases inside the agreement text into link spans that open
 * agreement URLs from Constants. The base activity inflates the layout and binds the view model,
 * initView then builds the span text, and leaving the screen closes the soft keyboard before the
 * base class finishes it.
 */
package com.pelrovik.taxi.ui.login;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;

import com.lh.base.widget.CustomURLSpan;
import com.lh.baseutil.utils.KeyBoardUtil;
import com.lh.mvvmhabit.base.BaseActivity;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.constant.Constants;
import com.pelrovik.taxi.databinding.ActivityLoginBinding;
import com.pelrovik.taxi.ui.viewmodel.LoginViewModel;
import com.pelrovik.taxi.widget.CustomMovementMethod;

/**
 * <p>描述：登录</p>
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding,LoginViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }

    @Override
    public void finishActivity() {
        // The keyboard is closed before the base class finishes the screen.
        KeyBoardUtil.closeKeyBoard(this);
        super.finishActivity();
    }

    @Override
    public void initView() {
        super.initView();
        setupAgreementLinks();
    }


    private void setupAgreementLinks() {
        String text = getString(R.string.string_agreement);
        SpannableString spannableString = new SpannableString(text);
        String end = getString(R.string.bbx_user_service_agreement);
        String end1 = getString(R.string.bbx_user_private_agreement);
        // Both phrase strings must occur inside the agreement text, because their indexOf
        // positions are used directly as span starts.
        int start = text.indexOf(end);
        int start1 = text.indexOf(end1);
        // Span lengths are fixed counts of 6 and 13 characters rather than the phrase lengths; for
        // example, a start of 10 covers characters 10 through 15. EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge out of the span.
        spannableString.setSpan(new CustomURLSpan(this,
                Constants.BBX_DRIVER_SERVICE_AGREEMENT_URL), start, start + 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new CustomURLSpan(this,
                Constants.URL_USER_PRIVACY_AGREEMENT), start1, start1 + 13,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvLoginPrompt.setText(spannableString);
        // A fully transparent highlight hides the tap highlight on the links, and a TextView needs
        // a movement method to pass taps on to clickable spans.
        binding.tvLoginPrompt.setHighlightColor(Color.parseColor("#00000000"));
        binding.tvLoginPrompt.setMovementMethod(new CustomMovementMethod(this));
    }
}
