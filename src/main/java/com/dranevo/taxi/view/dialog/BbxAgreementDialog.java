/*
 * Shows a non-cancelable consent dialog, four fifths of the screen wide, whose text explains the
 * permissions the app uses and links the service terms and privacy policy. initView runs the body
 * and each key phrase through StringUtils.ToDBC, finds the phrases with indexOf, and lays
 * clickable URL spans and bold spans over them. It then gives the text to the TextView with a
 * custom movement method so the links respond to taps. Either button dismisses the dialog first
 * and then reports agree or cancel through the optional listener.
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

import com.dranevo.api.sdk.Config;
import com.dranevo.taxi.baselib.util.DeviceUtil;
import com.dranevo.taxi.constant.Constants;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.util.shape.ShapeUtil;
import com.dranevo.taxi.util.shape.builder.Shape;
import com.dranevo.taxi.view.CustomMovementMethod;
import com.dranevo.taxi.view.CustomURLSpan;
import com.pelrovik.taxi.R;

import java.util.ArrayList;
import java.util.List;

public class BbxAgreementDialog extends Dialog implements View.OnClickListener {


    /**
     * Body text. Each phrase marked below must occur in it exactly as written, because a phrase
     * that is not found gives indexOf -1 and setSpan then throws.
     */
    private String agreementText = "\n感谢您对全能车主端的信任\n\n"+
            "为更好保护您的权益以及履行监管要求您在使用全能车主端产品或服务前，请认真阅读并充分理解相关《服务条款》和《隐私政策》。当您点击同意相关条款，并开始使用产品或服务，即表示您已经理解并同意该条款，该条款将构成对您具有法律约束力的文件。\n\n1.保护用户隐私是全能车主端的一项基本政策,全能车主端已使用符合业界标准的安全防护措施保护您的个人信息。\n\n"+
            "2.基于您的授权，我们会申请和使用您的:存储权限,用于下载及缓存相关文件；位置服务：包含SDK位置功能（如百度地图SDK），以便收集精确位置或基础位置信息用于提供导航、周边搜索等服务；设备信息(包含OAID、MAC地址等)，用于推送和安全风控；消息通知权限，用于订单推送及奖励等重要信息；相机相册权限，上传驾驶证等证件信息，拍照；电话权限，用于联系乘客；获取软件安装列表，判断是否安装微信/支付宝（用于分享/支付跳转）;360加固SDK，会获取匿名设备标识符OAID，用于设备风险识别、反欺诈及加固服务效果分析，保障 App 免受破解、注入、调试等安全威胁。\n\n"+
            "3.未经您的授权同意，我们不会将您的信息共享给第三方或用于您未授权的其他用途。";

    private String serviceTermsName = "《服务条款》";
    private String privacyPolicyName = "《隐私政策》";
    private String consentText = "当您点击同意相关条款，并开始使用产品或服务，即表示您已经理解并同意该条款，该条款将构成对您具有法律约束力的文件";

    /**
     * Permission phrases to bold. Their leading semicolons are part of the match and are converted
     * the same way as the body, so they still line up with agreementText.
     */
    private String storagePermissionText = "存储权限";
    private String locationServiceText = "；位置服务";
    private String deviceInfoText = "；设备信息(包含OAID、MAC地址等)";
    private String messageNoticeText = "；消息通知权限";
    private String cameraPermissionText = "；相机相册权限";
    private String phonePermissionText = "；电话权限";


    private Context context;

    public BbxAgreementDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
        initView();
    }

    private void initView() {
        setContentView(getContentLayout());
        final Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(com.dranevo.taxi.R.style.picker_view_scale_anim);
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams wlp = window.getAttributes();
            // Width is four fifths of the window, e.g. 1080 px becomes 864. The cast requires an
            // Activity context.
            wlp.width = DeviceUtil.getWindowWidth((Activity) context)*4/5;
            window.setAttributes(wlp);
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        TextView tv_content = findViewById(R.id.tv_content);
        LinearLayout ll_content = findViewById(com.dranevo.taxi.R.id.ll_content);
        ShapeUtil.gradientBackground(new Shape.Builder()
                .solidColor(Color.parseColor("#ffffff"))
                .cornerRadius(ShapeUtil.dip2px(18))
                .bulider(), ll_content);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        TextView tv_agree = findViewById(com.dranevo.taxi.R.id.tv_agree);
        ShapeUtil.gradientBackground(new Shape.Builder()
                .solidColor(Color.parseColor("#F4F6F8"))
                .cornerRadius(ShapeUtil.dip2px(20))
                .bulider(), tv_cancel);

        ShapeUtil.gradientBackground(new Shape.Builder()
                .solidColor(Color.parseColor("#3395FF"))
                .cornerRadius(ShapeUtil.dip2px(20))
                .bulider(), tv_agree);
        tv_cancel.setOnClickListener(this);
        tv_agree.setOnClickListener(this);
        //全角转半角
        agreementText = StringUtils.ToDBC(agreementText);
        serviceTermsName = StringUtils.ToDBC(serviceTermsName);
        privacyPolicyName = StringUtils.ToDBC(privacyPolicyName);
        List<String> list = new ArrayList<>();
        list.add(StringUtils.ToDBC(consentText));
        list.add(StringUtils.ToDBC(storagePermissionText));
        list.add(StringUtils.ToDBC(locationServiceText));
        list.add(StringUtils.ToDBC(deviceInfoText));
        list.add(StringUtils.ToDBC(messageNoticeText));
        list.add(StringUtils.ToDBC(cameraPermissionText));
        list.add(StringUtils.ToDBC(phonePermissionText));

        SpannableString spannableString = new SpannableString(agreementText);
        // indexOf returns the first occurrence, and each title appears only once in the body.
        int serviceStart = agreementText.indexOf(serviceTermsName);
        int privacyStart = agreementText.indexOf(privacyPolicyName);
        // The service terms link appends Constants.WEBVIEW_SERIVICE_ID to its configured URL,
        // while the privacy link uses its URL as is.
        CustomURLSpan span = new CustomURLSpan(context, Config.getInstance().BBX_DRIVER_SERVICE_AGREEMENT_URL + Constants.WEBVIEW_SERIVICE_ID);
        // 6 is the length of each bracketed title: the two brackets plus four characters. A title
        // of another length would need a different end offset here.
        spannableString.setSpan(span, serviceStart, serviceStart + 6
                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span = new CustomURLSpan(context, Config.getInstance().BBX_DRIVER_PRIVATE_AGREEMENT_URL);
        spannableString.setSpan(span, privacyStart, privacyStart + 6
                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), serviceStart, serviceStart + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), privacyStart, privacyStart + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Bolds each phrase over its own length, e.g. storagePermissionText covers 4 characters
        // starting where it first appears.
        for (String item:
                list) {
            int start = agreementText.indexOf(item);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, start + item.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv_content.setText(spannableString);
        // A transparent highlight keeps a tapped link from showing a coloured flash.
        tv_content.setHighlightColor(Color.parseColor("#00000000"));
        tv_content.setMovementMethod(new CustomMovementMethod(context));
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the callback, so the listener runs with it already
        // closed. Without a listener, a tap only closes it.
        int id = v.getId();
        if (id == com.dranevo.taxi.R.id.tv_agree) {
            dismiss();
            if (listener != null) {
                listener.clickRight();
            }
        } else if (id == R.id.tv_cancel) {
            dismiss();
            if (listener != null) {
                listener.clickLeft();
            }
        }
    }

    private OnDialogCliclListener listener;

    public void setOnDialogCliclListener(OnDialogCliclListener v) {
        this.listener = v;
    }


    /**
     * clickLeft comes from the cancel button and clickRight from the agree button.
     */
    public interface OnDialogCliclListener {

        void clickLeft();

        void clickRight();
    }

    private int getContentLayout() {
        return com.dranevo.taxi.R.layout.dialog_agreement_note;
    }

}
