/*
 * Shows a full-width, non-cancelable dialog that loads an agreement page in a WebView and keeps
 * its confirm button disabled until a countdown has run. The countdown starts only when the page
 * first finishes loading. It ticks once a second and then enables the button. Tapping the enabled
 * button calls the listener's onSubmit, and the dialog does not close itself. dismiss tears down
 * the WebView, the timer and the listener, so the dialog cannot be used again after it.
 */
package com.dranevo.taxi.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dranevo.api.util.LogUtils;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.util.DeviceUtil;

public class AgreementDialog extends Dialog {

    private CountDownTimer countDownTimer;
    private TextView confirmButton;

    public Context context;

    /**
     * Seconds left on the countdown. It starts at 5 and onTick lowers it in place, so it also
     * drives the number in the button label.
     */
    int countdownSeconds  = 5;
    private WebView webView;
    /**
     * Makes only the first onPageFinished start the countdown, so later page loads or redirects
     * inside the WebView do not restart it or stack extra timers.
     */
    private boolean firstLoad =true;
    private AgreementOnlistener listener;
    private String url;


    public AgreementDialog(@NonNull Context context, String url,AgreementOnlistener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.url = url;

        initView();
    }

    private void initView() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_agreement);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);

        // Casting the context means the dialog must be built with an Activity; any other Context
        // makes this line throw ClassCastException.
        lp.width = DeviceUtil.getWindowWidth((Activity) context);
        dialogWindow.setAttributes(lp);
        webView = findViewById(R.id.wv_agreement);
        confirmButton = findViewById(R.id.btn_ok);
        confirmButton.setText(context.getResources().getString(R.string.btn_ok_timer, String.valueOf(countdownSeconds)));
        // The button stays disabled with the grey background until the countdown enables it.
        setConfirmEnabled(false);
        // The handler reads the listener field at click time, so once dismiss has set it to null,
        // taps do nothing.
        confirmButton.setOnClickListener( view -> {
            if (null != listener){
                listener.onSubmit();
            }
        });


        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        // LOAD_NO_CACHE makes each load fetch the page from the network rather than from the
        // WebView cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 允许JS自动打开新窗口
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置H5使用地理位置服务
        webView.getSettings().setGeolocationEnabled(true);
        // 启用DOM存储和javascript脚本
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // 加载混合模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtils.e("加载完成");
                if(firstLoad) {
                    firstLoad = false;
                    startCountdown();
                }

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            // 证书校验失败时不加载页面
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.e("跳转url="+url);
                // Returning false lets the WebView follow each link itself instead of handing it
                // to another app.
                return false;
            }


        });


        //设置WebChromeClient类
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Location is granted only to the origin that matches the configured page. Because
                // the retain argument equals allow, a grant is remembered by the WebView but a
                // denial is not.
                boolean allow = isPageOrigin(origin);
                callback.invoke(origin, allow, allow);// 监控地理权限，同意协议页面使用地理通知
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }


            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

        });


        // A null or empty url loads an empty string rather than passing null to loadUrl.
        webView.loadUrl(TextUtils.isEmpty(url) ? "" : url);


    }


    /**
     * Compares the dialog's url with the requesting origin: scheme and host case-insensitively,
     * port exactly. Empty input, or a url with no scheme or host, gives false. For example, an
     * https url and origin on the same host without explicit ports both report port -1 and match,
     * while the same host with an explicit port 8443 does not.
     */
    private boolean isPageOrigin(String origin) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(origin)) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri requester = Uri.parse(origin);
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(requester.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(requester.getHost())
                && page.getPort() == requester.getPort();
    }


    private void startCountdown() {
        // Runs countdownSeconds * 1000 ms, which is 5000 ms by default, in one-second ticks. Each
        // tick lowers the count and shows it, e.g. 5 becomes 4, 3, 2, 1. If a tick brings the
        // count to zero, the button is enabled there; otherwise onFinish enables it.
        countDownTimer = new CountDownTimer(countdownSeconds * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                countdownSeconds--;
                if (countdownSeconds > 0) {
                    confirmButton.setText(context.getResources().getString(R.string.btn_ok_timer, String.valueOf(countdownSeconds)));
                } else {
                    setConfirmEnabled(true);
                }
            }

            public void onFinish() {
                setConfirmEnabled(true);
            }
        }.start();
    }


    /**
     * Sets the enabled state, label and background together so they always agree. The enabled
     * label drops the countdown number.
     */
    private void setConfirmEnabled(boolean enabled) {
        if (enabled) {
            confirmButton.setEnabled(true);
            confirmButton.setText(context.getResources().getString(R.string.pub_dialog_confirm));
            confirmButton.setBackground(context.getDrawable(R.drawable.btn_3395ff_shape));
        } else {
            confirmButton.setEnabled(false);
            confirmButton.setBackground(context.getDrawable(R.drawable.btn_cccccc_shape));
            confirmButton.setText( context.getResources().getString(R.string.btn_ok_timer,String.valueOf(5)));
        }
    }

    @Override
    public void dismiss() {
        // The WebView is cleared and destroyed, then set to null so a second dismiss skips it. The
        // timer is cancelled because its ticks would otherwise keep writing to the button after
        // the dialog is gone.
        super.dismiss();
        if (null != webView){
            webView.clearCache(true);
            webView.destroy();
            webView =  null;
        }

        if (null != countDownTimer){
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if (null != listener){
            listener = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public interface AgreementOnlistener{
        void onSubmit();
    }
}
