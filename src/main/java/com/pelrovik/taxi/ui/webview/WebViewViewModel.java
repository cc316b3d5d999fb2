/*
 * Holds the state shared with GeneralWebActivity: the page and pay addresses, the title LiveData
 * bound to the layout, and the WebView reference used for back navigation. The activity must call
 * setWebView before onBackClick can go back through history; without that reference, back simply
 * finishes.
 */
package com.pelrovik.taxi.ui.webview;

import android.app.Application;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lh.mvvmhabit.base.BaseViewModel;

public class WebViewViewModel extends BaseViewModel {
    /**
     * Set by the activity in initWebSettings and null until then.
     */
    private WebView webView;
    //title
    public MutableLiveData<String> webTitle = new MutableLiveData<>("");
    //网页地址
    public String URL = "";
    //支付返回地址
    public String PAY_URL = "";
    public boolean isShowReload = false;//是否显示刷新页面按钮

    public WebView getWebView() {
        return webView;
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    public String getPAY_URL() {
        return PAY_URL;
    }

    public void setPAY_URL(String PAY_URL) {
        this.PAY_URL = PAY_URL;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public WebViewViewModel(@NonNull Application application) {
        super(application);
    }

    /*--------------------------------------------- click start ---------------------------------------------*/
    /*返回*/
    public void onBackClick() {
        // When the WebView is absent or at the start of its history, the activity returned by
        // getActivity() is finished instead.
        if (getWebView() != null && getWebView().canGoBack()) {
            getWebView().goBack();
        } else {
            getActivity().finish();
        }
    }

    /*--------------------------------------------- click end ---------------------------------------------*/


}
