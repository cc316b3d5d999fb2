/*
 * Shows a non-cancelable notice about a navigation SDK's use of personal data, with a cancel
 * button and an agree button, at four fifths of the window width. initView converts the built-in
 * notice and its label strings to half-width form, finds each label and the policy link inside the
 * notice, and marks them bold. It also turns the link into a clickable span. Either button
 * dismisses the dialog and then reports which one was pressed through the listener, leaving it to
 * the caller to act on refusal or agreement.
 */
package com.dranevo.taxi.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dranevo.taxi.baselib.util.DeviceUtil;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.util.shape.ShapeUtil;
import com.dranevo.taxi.util.shape.builder.Shape;
import com.dranevo.taxi.view.CustomMovementMethod;
import com.dranevo.taxi.view.CustomURLSpan;
import com.pelrovik.taxi.R;

/**
 * @Description 高德协议tips
 */
public class GDAgreementDialog extends Dialog implements View.OnClickListener {

    private Context context;

    public interface OnDialogCliclListener {
        void clickLeft();

        void clickRight();
    }

    private OnDialogCliclListener listener;
    /**
     * Each label field below and privacyUrl must occur in this text verbatim, because initView
     * locates them with indexOf.
     */
    private String agreementText = "使用SDK名称：高德开放平台导航SDK\n" +
            "第三方名称：高德软件有限公司\n" +
            "使用目的：为了实现向用户提供基于用户位置的导航服务\n" +
            "收集个人信息：位置信息、设备信息（包括IMEI、IDFA、" +
            "Android ID、MEID、MAC地址、OAID、IMSI、硬件序列号）、" +
            "出发地、到达地。\n" +
            "隐私权政策链接：https://lbs.amap.com/pages/privacy/";

    /**
     * Serves both as the text searched for in agreementText and as the target handed to
     * CustomURLSpan.
     */
    private String privacyUrl = "https://lbs.amap.com/pages/privacy/";
    private String sdkNameLabel = "使用SDK名称：";
    private String thirdPartyLabel = "第三方名称：";
    private String purposeLabel = "使用目的：";
    private String collectLabel = "收集个人信息：";
    private String privacyLabel = "隐私权政策链接：";

    public GDAgreementDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
        initView();
    }

    private void initView() {
        setContentView(getLayoutId());
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(com.dranevo.taxi.R.style.picker_view_scale_anim);
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams wl = window.getAttributes();
            // For example, 1080 px gives 1080 * 4 / 5 = 864 px. The context must be an Activity
            // for the cast.
            wl.width = DeviceUtil.getWindowWidth((Activity) context) * 4 / 5;
            window.setAttributes(wl);
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // This id and tv_cancel come from com.pelrovik.taxi.R, while the other ids come from
        // com.dranevo.taxi.R.
        TextView contentView = findViewById(R.id.tv_content);

        LinearLayout content = findViewById(com.dranevo.taxi.R.id.ll_content);
        // Paints the content container white, with corners rounded by 18 passed through
        // ShapeUtil.dip2px.
        ShapeUtil.gradientBackground(new Shape.Builder()
                .solidColor(Color.parseColor("#ffffff")).cornerRadius(ShapeUtil.dip2px(18.0F)).bulider(), content);

        TextView cancelView = findViewById(R.id.tv_cancel);
        TextView agreeView = findViewById(com.dranevo.taxi.R.id.tv_agree);

        cancelView.setOnClickListener(this);
        agreeView.setOnClickListener(this);

        // 转为半角字符
        agreementText = StringUtils.ToDBC(agreementText);
        // The URL and labels go through the same conversion as the text, so both stay character
        // for character alike and indexOf can still find them.
        privacyUrl = StringUtils.ToDBC(privacyUrl);
        sdkNameLabel = StringUtils.ToDBC(sdkNameLabel);
        thirdPartyLabel = StringUtils.ToDBC(thirdPartyLabel);
        purposeLabel = StringUtils.ToDBC(purposeLabel);
        collectLabel  = StringUtils.ToDBC(collectLabel);
        privacyLabel  = StringUtils.ToDBC(privacyLabel);

        SpannableString spannableString = new SpannableString(agreementText);

        // 设置链接文字样式
        int urlStart = agreementText.indexOf(privacyUrl);
        // indexOf returns the first occurrence or -1. If an edit removes or changes a label in
        // only one place, -1 reaches setSpan and it throws, so the text and the labels must change
        // together.
        int sdkNameStart = agreementText.indexOf(sdkNameLabel);
        int thirdPartyStart = agreementText.indexOf(thirdPartyLabel);
        int purposeStart = agreementText.indexOf(purposeLabel);
        int collectStart = agreementText.indexOf(collectLabel);
        int privacyLabelStart = agreementText.indexOf(privacyLabel);

        // Each span runs from start to start + length, half-open. The link gets two spans over the
        // same range: the URL span and a bold style.
        spannableString.setSpan(new CustomURLSpan(context, privacyUrl), urlStart, urlStart + privacyUrl.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), urlStart, urlStart + privacyUrl.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), sdkNameStart, sdkNameStart + sdkNameLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), thirdPartyStart, thirdPartyStart + thirdPartyLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), purposeStart, purposeStart + purposeLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), collectStart, collectStart + collectLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), privacyLabelStart, privacyLabelStart + privacyLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置TextView
        contentView.setText(spannableString);
        // A transparent highlight keeps the link area from being tinted while it is pressed.
        contentView.setHighlightColor(Color.parseColor("#00000000"));
        // TextView only passes taps to clickable spans when a movement method is set;
        // CustomMovementMethod is installed for that here.
        contentView.setMovementMethod(new CustomMovementMethod(context));


    }

    public void setOnDialogCliclListener(OnDialogCliclListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        // Both branches dismiss first and then call the listener: cancel maps to clickLeft and
        // agree maps to clickRight.
        if (resId == R.id.tv_cancel) {
            dismiss();
            if (listener != null) {
                listener.clickLeft();
            }
        } else if (resId == com.dranevo.taxi.R.id.tv_agree) {
            dismiss();
            if (listener != null) {
                listener.clickRight();
            }
        }
    }

    private int getLayoutId() {
        return com.dranevo.taxi.R.layout.dialog_gd_agreement_note;
    }

}
