/*
 * Builds a non-cancelable consent dialog for the service agreement and privacy policy, sized to
 * four fifths of the window width. Both buttons dismiss the dialog and then notify the listener:
 * cancel calls clickLeft and agree calls clickRight. The body text, the two link titles and a list
 * of phrases to bold are all passed through StringUtils.toDBC, then located in the body with
 * indexOf. Links and bold spans are attached there, and taps are handled by CustomMovementMethod.
 */
package com.pelrovik.taxi.widget.dialog;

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

import com.lh.base.widget.CustomURLSpan;
import com.lh.baseutil.utils.DeviceUtil;
import com.lh.baseutil.utils.StringUtils;
import com.lh.baseutil.utils.Utils;
import com.lh.baseutil.utils.shape.ShapeUtil;
import com.lh.baseutil.utils.shape.builder.Shape;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.constant.Constants;
import com.pelrovik.taxi.widget.CustomMovementMethod;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class BbxAgreementDialog extends Dialog {
    private Context context;
    private OnDialogCliclListener listener;
    /**
     * Read from resources when the field initialises. It must stay declared above
     * agreementContent, whose initialiser embeds it.
     */
    private String userServiceAgreement = Utils.getContext().getString(R.string.bbx_user_service_agreement);
    private String privacyPolicyTitle = "《隐私政策》";
    private String agreementConsentText = "当您点击同意相关条款，并开始使用产品或服务，即表示您已经理解并同意该条款，该条款将构成对您具有法律约束力的文件";

    private String storagePermissionText = "存储权限";
    private String locationServiceText = "；位置服务";
    private String deviceInfoText = "；设备信息(包含OAID、MAC地址等)";
    private String notificationPermissionText = "；消息通知权限";
    private String cameraPermissionText = "；相机相册权限";
    private String phonePermissionText = "；电话权限";

    /**
     * Each phrase that is bolded or linked later must occur in this text exactly as written.
     * Otherwise indexOf returns -1 and setSpan is given a negative start.
     */
    private String agreementContent = "\n" +
            "感谢您对全能车主端的信任\n" +
            "\n" +
            "为更好保护您的权益以及履行监管要求您在使用全能车主端产品或服务前，请认真阅读并充分理解相关"+ userServiceAgreement +"和《隐私政策》。当您点击同意相关条款，并开始使用产品或服务，即表示您已经理解并同意该条款，该条款将构成对您具有法律约束力的文件。\n" +
            "\n" +
            "1.保护用户隐私是全能车主端的一项基本政策,全能车主端已使用符合业界标准的安全防护措施保护您的个人信息。\n" +
            "\n" +
            "2.基于您的授权，我们会申请和使用您的:存储权限,用于下载及缓存相关文件；位置服务：包含SDK位置功能（如百度地图SDK），以便收集精确位置或基础位置信息用于提供导航、周边搜索等服务；设备信息(包含OAID、MAC地址等)，用于推送和安全风控；消息通知权限，用于订单推送及奖励等重要信息；相机相册权限，上传驾驶证等证件信息，拍照；电话权限，用于联系乘客；获取软件安装列表，判断是否安装微信/支付宝（用于分享/支付跳转）;360加固SDK，会获取匿名设备标识符OAID，用于设备风险识别、反欺诈及加固服务效果分析，保障 App 免受破解、注入、调试等安全威胁。。\n" +
            "\n" +
            "3.未经过您的授权同意，我们不会将您的信息共享给第三方或用于您未授权的其他用途。";

    public BbxAgreementDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
        setupViews();
    }

    private void setupViews() {
        setContentView(getLayoutId());
        Window mWindow = getWindow();
        if (mWindow != null) {
            mWindow.setWindowAnimations(R.style.picker_view_scale_anim);
            mWindow.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            // Multiplying before dividing keeps integer precision; a 1080 px window gives 1080 * 4
            // / 5 = 864 px. The cast requires the dialog to be built with an Activity context.
            lp.width = DeviceUtil.getWindowWidth((Activity) this.context) * 4 / 5;
            mWindow.setAttributes(lp);
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        TextView tv_content = findViewById(R.id.tv_content);
        LinearLayout ll_content = findViewById(R.id.ll_content);
        Shape shape = new Shape.Builder()
                .solidColor(Color.parseColor("#ffffff"))
                .cornerRadius(ShapeUtil.dip2px(18.0F))
                .bulider();
        ShapeUtil.gradientBackground(shape, ll_content);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        TextView tv_agree = findViewById(R.id.tv_agree);
        Shape shape2 = new Shape.Builder()
                .solidColor(Color.parseColor("#F4F6F8"))
                .cornerRadius(ShapeUtil.dip2px(20.0F))
                .bulider();
        ShapeUtil.gradientBackground(shape2, tv_cancel);
        Shape shape3 = new Shape.Builder()
                .solidColor(Color.parseColor("#3395FF"))
                .cornerRadius(ShapeUtil.dip2px(20.0F))
                .bulider();
        ShapeUtil.gradientBackground(shape3, tv_agree);
        // Dismissal happens before the callback, so a listener that reopens or replaces the dialog
        // acts after it has closed.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.clickLeft();
                }
            }
        });
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.clickRight();
                }
            }
        });

        // Every searched string goes through the same toDBC conversion as the content, so the
        // indexOf lookups compare like with like.
        agreementContent = StringUtils.toDBC(agreementContent);
        userServiceAgreement = StringUtils.toDBC(userServiceAgreement);
        privacyPolicyTitle = StringUtils.toDBC(privacyPolicyTitle);
        List<String> titleList = new ArrayList<>();
        titleList.add(StringUtils.toDBC(agreementConsentText));
        titleList.add(StringUtils.toDBC(storagePermissionText));
        titleList.add(StringUtils.toDBC(locationServiceText));
        titleList.add(StringUtils.toDBC(deviceInfoText));
        titleList.add(StringUtils.toDBC(notificationPermissionText));
        titleList.add(StringUtils.toDBC(cameraPermissionText));
        titleList.add(StringUtils.toDBC(phonePermissionText));
        SpannableString spannableString = new SpannableString(agreementContent);
        // indexOf finds only the first occurrence, so each link and each bold span marks only the
        // first match of its text.
        int agreementStart = agreementContent.indexOf(userServiceAgreement);
        int privateStart = agreementContent.indexOf(privacyPolicyTitle);
        CustomURLSpan userAgreeSpan = new CustomURLSpan(context, Constants.BBX_DRIVER_SERVICE_AGREEMENT_URL);
        // The span length is fixed at six characters. That matches privacyPolicyTitle, whose
        // brackets plus four characters make six, and the agreement link uses the same width.
        spannableString.setSpan(userAgreeSpan, agreementStart, agreementStart + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        CustomURLSpan userPrivateSpan = new CustomURLSpan(context, Constants.URL_USER_PRIVACY_AGREEMENT);
        spannableString.setSpan(userPrivateSpan, privateStart, privateStart + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), agreementStart, agreementStart + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), privateStart, privateStart + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each phrase is bolded over its own length. Phrases that begin with a separator also bold
        // that separator.
        for (String s : titleList) {
            int titleStart = agreementContent.indexOf(s);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), titleStart, titleStart + s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        tv_content.setText(spannableString);
        // A transparent highlight keeps a tapped link from showing a selection colour.
        tv_content.setHighlightColor(Color.parseColor("#00000000"));
        tv_content.setMovementMethod(new CustomMovementMethod(context));

    }

    private int getLayoutId() {
        return R.layout.dialog_agreement_note;
    }

    /**
     * The listener is read at click time, so it may be set any time after construction.
     */
    public void setOnDialogCliclListener(OnDialogCliclListener listener) {
        this.listener = listener;
    }

    public interface OnDialogCliclListener {
        void clickLeft();

        void clickRight();
    }

}
