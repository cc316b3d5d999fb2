/*
 * Shows a web page in an in-app WebView, loading the address passed in the intent and, when a pay
 * address is also given, sending that pay address as a Referer header. initView reads the extras
 * into WebViewViewModel and configures the WebView through initWebSettings before the first load,
 * so the clients and the JavaScript bridge are already in place. The WebViewClient and
 * WebChromeClient callbacks drive the progress bar, the reload layout and the title LiveData, and
 * hasLoadError carries state from one callback to the next. An RxBus subscription passes callback
 * messages from native code back into the page as a JavaScript call. Back presses walk the page
 * history before closing the screen.
 */
package com.pelrovik.taxi.ui.webview;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lh.baseutil.entity.bean.web.WebViewCallBackBean;
import com.lh.baseutil.rxbus.RxBus;
import com.lh.baseutil.rxbus.RxBusFlags;
import com.lh.baseutil.rxbus.RxBusMessage;
import com.lh.baseutil.utils.StringUtils;
import com.lh.mvvmhabit.base.BaseActivity;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityGeneralWebBinding;
import com.pelrovik.taxi.jscallback.GeneralWebJSCallBack;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class GeneralWebActivity extends BaseActivity<ActivityGeneralWebBinding, WebViewViewModel> {

    /**
     * Set by onReceivedError and cleared by onPageStarted; onPageFinished reads it so a failed
     * load keeps the reload layout showing instead of the WebView.
     */
    private boolean hasLoadError = false;//是否加载错误

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_general_web;
    }

    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }

    @Override
    public void initView() {
        // A missing extra comes back as null, and a null or empty pay address selects the plain
        // load below.
        viewModel.setURL(getIntent().getStringExtra("intent_url"));
        viewModel.setPAY_URL(getIntent().getStringExtra("intent_pay_url"));
        String title = getIntent().getStringExtra("intent_title");
        // The intent title stays shown until the page supplies a usable one.
        viewModel.webTitle.setValue(title);

        // Settings, clients and the JavaScript interface must be installed before loadUrl, so that
        // the first page load already reports its progress, errors and title.
        initWebSettings();

        // With no pay address, the page URL is loaded only if it is non-empty; with one, the page
        // URL is loaded and the pay address goes out as its Referer header.
        if (TextUtils.isEmpty(viewModel.getPAY_URL())) {
            if (!TextUtils.isEmpty(viewModel.getURL())) {
                binding.webView.loadUrl(viewModel.getURL());
            }
        } else {
            Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("Referer", viewModel.getPAY_URL());
            binding.webView.loadUrl(viewModel.getURL(), extraHeaders);
        }

        //JS回调处理
        RxBus.getDefault().toSubscribe(RxBusMessage.class, hashCode(), new Consumer<RxBusMessage>() {
            @Override
            public void accept(RxBusMessage rxBusMessage) throws Exception {
                // The subscription is keyed by this activity's hashCode(), and every message code
                // other than MSG_WEBVIEW_CALLBACK_WEB_PAGE is ignored.
                if (rxBusMessage.getCode() == RxBusFlags.MSG_WEBVIEW_CALLBACK_WEB_PAGE) {
                    WebViewCallBackBean data = (WebViewCallBackBean) rxBusMessage.getObject();
                    // flag and code are spliced as-is into the script text, so flag 1 and code 0
                    // make the page run onBbxFreeRideExecCallback(1,0); the page must define that
                    // function, and its return value is discarded.
                    binding.webView.evaluateJavascript("onBbxFreeRideExecCallback(" + data.flag + "," + data.code + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
                }
            }
        });
    }

    private void initWebSettings() {
        // The view model needs this reference so onBackClick can step back through the page
        // history.
        viewModel.setWebView(binding.webView);
        binding.webView.getSettings().setBlockNetworkImage(false);// 不阻塞网络图片
        binding.webView.getSettings().setLoadWithOverviewMode(true);// 概览方式自适应加载
        binding.webView.getSettings().setUseWideViewPort(true);// 双击后的自适应内容大小
        binding.webView.getSettings().setSupportZoom(true);// 放大缩小工具
        // Each load goes to the network rather than to the cache.
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        binding.webView.getSettings().setGeolocationEnabled(true);// 启用地理定位
        binding.webView.getSettings().setDomStorageEnabled(true);// 设置可以使用localStorage

        // 启用JavaScript
        binding.webView.getSettings().setJavaScriptEnabled(true);

        // setMixedContentMode exists only from API 21; compatibility mode lets an HTTPS page load
        // some HTTP resources.
        if (Build.VERSION.SDK_INT >= 21) {
            binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //添加内部方法回调
        binding.webView.addJavascriptInterface(new GeneralWebJSCallBack(this), "BbxFreeRiderJs");

        // On a failed load the callbacks run onPageStarted, then onReceivedError, then
        // onPageFinished, which is why the error flag is reset at the start and checked at the
        // finish.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progressBar.setVisibility(View.INVISIBLE);
                //加载地址失败后，不重新显示webView
                if ( !hasLoadError) {
                    binding.layoutReload.setVisibility(View.GONE);
                    binding.webView.setVisibility(View.VISIBLE);
                }

                // A title that starts with "http" or equals the URL is only the address, so it is
                // dropped and the current title stays; a page whose reported title equals its URL
                // leaves webTitle unchanged.
                String title = StringUtils.parseEmpty(view.getTitle());
                if (title.startsWith("http") || title.equals(url)) {
                    title = "";
                }
                if (!TextUtils.isEmpty(title)) {
                    viewModel.webTitle.setValue(title);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.layoutReload.setVisibility(View.GONE);
                // Resetting here lets a retried load that succeeds show the WebView again.
                hasLoadError = false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {


                // Swaps the WebView for the reload layout, and the flag stops onPageFinished from
                // swapping back.
                binding.layoutReload.setVisibility(View.VISIBLE);
                binding.webView.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.INVISIBLE);

                hasLoadError = true;

            }

            // Cancelling means a page with a certificate error never loads, and the user gets no
            // prompt.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时不继续加载
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // tel: links go to the dialer through an ACTION_VIEW intent instead of loading in
                // the WebView.
                if (url.startsWith("tel:")) {//跳转到拨打电话页面
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    return true;
                } else if (url.startsWith("weixin://")) { //自定义的scheme
                    // A custom-scheme link is handed to whichever app handles it, and this
                    // activity then finishes, so back does not return to this page.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    finish();
                    return true;
                } else if (url.contains("https://wx.tenpay.com/")) {
                    // Links on the payment host open in a new instance of this activity that
                    // carries only intent_url, so that load sends no Referer header and this page
                    // stays below it.
                    startActivity(new Intent(GeneralWebActivity.this, GeneralWebActivity.class).putExtra("intent_url", url));
                    return true;
                }
                // Returning false lets the WebView load every other URL itself.
                return false;
            }
        });

        binding.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // The dialog cannot be dismissed without pressing a button, and retain is passed
                // as false, so the choice is not remembered and later requests prompt again.
                new AlertDialog.Builder(GeneralWebActivity.this)
                        .setMessage("是否允许 " + origin + " 获取您的位置？")
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, true, false);//注意个函数，第二个参数就是是否同意定位权限，第三个是是否希望内核记住
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100 and goes straight onto the bar.
                binding.progressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Empty titles are skipped so the title already shown is not blanked out.
                if (!TextUtils.isEmpty(title)) {
                    viewModel.webTitle.setValue(title);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back goes through the page history first and finishes only when there is none.
        viewModel.onBackClick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clearCache(true) also deletes the disk cache files, and the WebView cache is shared
        // across the app, so other WebViews lose theirs too.
        if (binding.webView != null) {
            binding.webView.clearCache(true);
        }
    }
}
