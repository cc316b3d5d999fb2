/*
 * Shows a web page in an embedded WebView with a title bar, progress bar and reload panel.
 * initView configures the WebView and installs a page client that drives the progress bar, reload
 * panel and title from load events. It also installs a chrome client that asks the user before
 * granting geolocation, then loads the URL extra, optionally with a Referer header. The loadError
 * flag links onPageStarted, onReceivedError and onPageFinished, and decides whether the page or
 * the reload panel ends up visible. The reload button and back handling both act on the same
 * WebView.
 */
package com.dranevo.taxi.activity;

import android.annotation.SuppressLint;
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
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.api.util.LogUtils;
import com.dranevo.taxi.R;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.util.WebviewUtil;

import java.util.HashMap;
import java.util.Map;

public class WebActivity extends BaseAppCompatActivity {

    /**
     * Intent extra keys: URL is the page to load, a non-empty PAY_URL is sent as the Referer
     * header, and TITLE fixes the bar title.
     */
    public static final String URL = "url";
    public static final String PAY_URL ="pay_url";
    public static final String TITLE = "title";
    /**
     * When empty, the bar title follows the loaded page's own title in onPageFinished.
     */
    private String title;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.layout_reload)
    LinearLayout layoutReload;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before super.onCreate so it already exists while the base class's
        // onCreate runs.
        setContentView(R.layout.activity_web);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BasePresenter getmPresenter() {
        return null;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        title = StringUtils.parseEmpty(getIntent().getStringExtra(TITLE));
        setTopTitle(title);
        setTopBgColor(com.pelrovik.taxi.R.color.white);
        setTopLeftBtn(R.mipmap.back_ic_black_arrow);
        setTopTitleTextColor(com.pelrovik.taxi.R.color.pub_main_level_text_color);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        // LOAD_NO_CACHE sends every load, reloads included, to the network instead of reusing
        // cached copies.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Mixed content mode exists only from API 21; compatibility mode lets an HTTPS page load
        // some HTTP subresources.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Progress hides on every finish, but the page is shown only if no error arrived
                // since onPageStarted, so after a failure the reload panel stays.
                progressBar.setVisibility(View.INVISIBLE);
                if (!loadError) {
                    layoutReload.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                }
                // For example, a page titled Order shows Order, while a page whose title begins
                // with http or equals its URL leaves the bar blank.
                if (TextUtils.isEmpty(title)) {
                    String t = StringUtils.parseEmpty(view.getTitle());
                    if (t.startsWith("http") || t.equals(url)) {
                        t = "";
                    }
                    setTopTitle(t);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Starting a load clears the previous error, so a reload after a failure can
                // reveal the page once onPageFinished runs.
                progressBar.setVisibility(View.VISIBLE);
                layoutReload.setVisibility(View.GONE);
                loadError = false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                layoutReload.setVisibility(View.VISIBLE);
                // The WebView stays hidden until a later load finishes without error.
                webView.setVisibility(View.GONE);
                progressBar.setVisibility(View.INVISIBLE);
                loadError = true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Reject pages whose certificate cannot be verified
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.e("跳转url=" + url);
                // Phone links go to another app through ACTION_VIEW; returning true keeps the
                // WebView from trying to load them.
                if (url.startsWith("tel:")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                } else if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    finish();
                    return true;
                } else if (url.contains("scheme")) {
                    Uri uri = Uri.parse(url);
                    if (WebviewUtil.checkEltUri(WebActivity.this,uri)) {
                        WebviewUtil.openUri(WebActivity.this, url, uri);
                        return true;
                    }
                }
                // Returning false lets the WebView load the URL itself.
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

            /**
             * 申请地理位置权限
             */
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // The dialog cannot be dismissed without choosing, and both buttons answer with
                // retain false, so the same origin is asked again on its next request.
                new AlertDialog.Builder(WebActivity.this)
                        .setMessage("是否允许 " + origin + " 获取您的位置？")
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, true, false);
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
                // newProgress runs from 0 to 100 and is passed straight to the bar.
                progressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
        // Without PAY_URL the URL extra loads plainly; otherwise the same URL loads with PAY_URL
        // as its Referer header.
        String pay_url = getIntent().getStringExtra(PAY_URL);
        if(TextUtils.isEmpty(pay_url)){
            webView.loadUrl(getIntent().getStringExtra(URL));
        }else {
            Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("Referer", pay_url);
            webView.loadUrl(getIntent().getStringExtra(URL),extraHeaders);
        }
    }

    @OnClick(R.id.btn_reload)
    public void onClick(View view){
        if(view.getId()==R.id.btn_reload){
            if (webView != null) {
                // Reloading fires onPageStarted again, which clears loadError and hides the reload
                // panel.
                webView.reload();
            }
        }
    }

    @Override
    protected void onTopLeftBtnClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back walks the web history first and closes the screen only when no earlier page exists;
        // the top-left button goes the same way.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }


    /**
     * Written only by the page client callbacks; it stays false until the first load error.
     */
    private boolean loadError = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Passing true also deletes the WebView's disk cache files, not just the memory cache.
            webView.clearCache(true);
        }
    }


}
