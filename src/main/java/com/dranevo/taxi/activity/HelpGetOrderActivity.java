/*
 * Shows a web page, loaded from the "url" intent extra, in a WebView. It exposes JSHook to the
 * page's JavaScript so the page can read the driver's location, close this screen, open the order
 * home page and start sharing an order. Sharing runs as a chain: openShareMenu stores the order id
 * in orderId and shows a SharePopupWindow. The QQ and WEIXIN choices call shareWxUrl, which asks
 * the server for a share link; driverInfo then loads the order and builds a title and description,
 * and shareOnWetCat hands them to the share SDK. The WebViewClient callbacks use loadFailed to
 * switch between the page, the progress bar and the reload layout.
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
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.comm.CommValues;
import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.model.driver.port.DriverOrderInfo;
import com.dranevo.api.sdk.model.share.DriverWxShareBean;
import com.dranevo.api.sdk.model.share.JsLocationInfoBean;
import com.dranevo.api.sdk.model.share.ShareWxBean;
import com.dranevo.api.util.TimeUtils;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.map.OrderHomePageActivity;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitClient;
import com.dranevo.taxi.net.task.DriverOrderInfoTask;
import com.dranevo.taxi.net.task.GetCurLineIdTask;
import com.dranevo.taxi.util.Util;
import com.dranevo.taxi.view.popupwindow.SharePopupWindow;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.json.JSONObject;

public class HelpGetOrderActivity extends BaseAppCompatActivity implements CommValues {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.layout_reload)
    LinearLayout layoutReload;
    /**
     * Set by onReceivedError and cleared by onPageStarted. onPageFinished checks it, so a failed
     * page keeps the reload layout instead of showing the WebView again, because onPageFinished
     * can still run after an error.
     */
    private boolean loadFailed = false;
    /**
     * Order id from the last successful openShareMenu call. The popup callbacks read it when an
     * item is tapped, so a later openShareMenu call made before the tap replaces it.
     */
    private String orderId = "";

    /**
     * The page calls these methods on a WebView background thread, not the main thread. That is
     * why the methods that touch views post their work with runOnUiThread.
     */
    @SuppressLint("JavascriptInterface")
    public class JSHook {

        // 获取司机当前位置
        @JavascriptInterface
        public String getDriverPos() {
            String curCity = BaseApplication.getmInstance().getNowBDLocation().getCity();
            String curProvince = BaseApplication.getmInstance().getNowBDLocation().getProvince();
            // District and street are joined with one space into the detail field; latitude and
            // longitude are sent as strings through String.valueOf.
            String street = BaseApplication.getmInstance().getNowBDLocation().getDistrict() + " " + BaseApplication.getmInstance().getNowBDLocation().getStreet();

            JsLocationInfoBean jsLocationInfoBean = new JsLocationInfoBean();
            jsLocationInfoBean.setProvince(curProvince);
            jsLocationInfoBean.setCurrentCity(curCity);
            jsLocationInfoBean.setCurrentCityDetail(street);
            jsLocationInfoBean.setStartLat(String.valueOf(BaseApplication.getmInstance().getNowBDLocation().getLatitude()));
            jsLocationInfoBean.setStartLng(String.valueOf(BaseApplication.getmInstance().getNowBDLocation().getLongitude()));

            // The page gets whatever JsLocationInfoBean.toString() produces, so the format the
            // page parses is set by that method.
            return jsLocationInfoBean.toString();
        }

        //关闭当前页面
        @JavascriptInterface
        public void goAppMoreOrder() {
            HelpGetOrderActivity.this.finish();
        }

        //打开订单首页并关闭当前页面
        @JavascriptInterface
        public void goAppOrderList() {
            // Opens the order home page first and then finishes this screen, so pressing back from
            // the home page does not return here.
            startActivity(OrderHomePageActivity.class);
            HelpGetOrderActivity.this.finish();
        }

        //JS空方法，app无操作
        @JavascriptInterface
        public void carOut() {
        }

        //data 为 JSON，取其中的 order_id 后弹出分享窗口
        @JavascriptInterface
        public void openShareMenu(String data) {
            try {
                // If data is not JSON or lacks order_id, an exception is thrown before orderId is
                // assigned; the catch only logs it, so orderId keeps its old value and no popup
                // appears.
                JSONObject jsonObject = new JSONObject(data);
                orderId = jsonObject.getString("order_id");
                // The popup has to be built on the main thread, so it is posted there after
                // orderId is set.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showShareWindows();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void refreshAppOrderList() {
            // Starts GetCurLineIdTask with this activity and false as arguments; the page gets no
            // return value.
            new GetCurLineIdTask(HelpGetOrderActivity.this, false).start();
        }

        //判断司机是否具有分享权限，返回 {"value":...}，无司机信息时为1
        @JavascriptInterface
        public String checkDriverPower() {
            // Reads the DriverDetail the application keeps under "key_info". The cast throws
            // ClassCastException if another type is stored there.
            DriverDetail driverDetail = (DriverDetail) BaseApplication.getmInstance().get("key_info");
            // The JSON is built by hand: order_share 0 gives {"value":0}.
            return ("{\"value\":" + (driverDetail != null ? driverDetail.order_share : 1) + "}");
        }

        @JavascriptInterface
        public void appBack() {
            HelpGetOrderActivity.this.finish();
        }

        @JavascriptInterface
        public void showAndroid() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Calls the page's global show function with a fixed text. loadUrl must run on
                    // the UI thread, hence the post.
                    webView.loadUrl("javascript:show('" + "来自手机内的内容！！！" + "')");
                }
            });
        }
    }

    /**
     * Anchors the popup at the WebView. Each of the three choices reads orderId when it is tapped,
     * not when the popup opens.
     */
    public void showShareWindows() {
        new SharePopupWindow(webView, this, new SharePopupWindow.ShareItemClickListener() {
            @Override
            public void shareToFriend() {
                // Passes orderId as the "order_id" extra.
                startActivity(new Intent(HelpGetOrderActivity.this, DriverFriendListActivity.class)
                        .putExtra("order_id", orderId));
            }

            @Override
            public void shareToQq() {
                // QQ sends share type 1 and WEIXIN sends type 0; the type goes to the server in
                // the ShareWxBean.
                shareWxUrl(BaseApplication.getmInstance().getUid(),
                        BaseApplication.getmInstance().getAccess_token(), orderId, SHARE_MEDIA.QQ, 1);
            }

            @Override
            public void shareToWetCat() {
                shareWxUrl(BaseApplication.getmInstance().getUid(),
                        BaseApplication.getmInstance().getAccess_token(), orderId, SHARE_MEDIA.WEIXIN, 0);
            }
        });
    }

    public void shareWxUrl(String driver_id, String accessToken, final String order_id, final SHARE_MEDIA share_media, int shareId) {
        ShareWxBean shareWxBean = new ShareWxBean(getApplicationContext());
        shareWxBean.setDriver_id(driver_id);
        shareWxBean.setOrder_id(order_id);
        shareWxBean.setType(shareId);
        // The request passes through RxSchedulersHelper.io_main() before subscribing, and
        // addDisposable registers the subscription with the base activity.
        addDisposable(RetrofitClient.getInstance().getApiService().shareWxUrl(shareWxBean)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<DriverWxShareBean>(HelpGetOrderActivity.this, true) {
                    @Override
                    public void onNext(DriverWxShareBean result) {
                        int status = result.getStatus();
                        // Only status 0 continues the chain, and the result string becomes the URL
                        // that is shared. Any other status, and onError, end the share with no
                        // further step here.
                        if (status == 0) {
                            driverInfo(order_id, result.getResult(), share_media);
                        }
                    }

                    @Override
                    protected void onError(int status, String error) {

                    }
                }));
    }

    /**
     * Looks up the order with DriverOrderInfoTask and turns it into the share title and
     * description before calling shareOnWetCat. fail is empty, so a failed lookup ends the share.
     */
    public void driverInfo(String order_id, final String url, final SHARE_MEDIA share_media) {
        DriverOrderInfoTask task = new DriverOrderInfoTask(this, order_id, new BaseBBXTask.Back() {
            @Override
            public void success(Object back) {
                if (back != null) {
                    if (back instanceof DriverOrderInfo) {
                        DriverOrderInfo driverOrderInfo = (DriverOrderInfo) back;
                        if (driverOrderInfo != null) {
                            Order orderInfo = driverOrderInfo.info;
                            if (orderInfo != null && orderInfo != null) {
                                String order_time = orderInfo.getTimes();
                                int order_type = orderInfo.getOrder_type();
                                // Only the first two characters of the start and end addresses are
                                // used, so each address must have at least two characters or
                                // substring throws.
                                String start = orderInfo.getLocations().getStart().getAddress().substring(0, 2);
                                int seat = orderInfo.getLocations().getCount();
                                String end = orderInfo.getLocations().getEnd().getAddress().substring(0, 2);

                                String orderTime;
                                String timeEmergency = "";
                                String date = order_time;
                                String time = "";
                                String message = "";
                                String title = "";
                                String week = "";
                                String getPeopleNum = "";
                                // For order types 1 and 5, the order's seat_num is turned into
                                // Chinese numerals and placed in package_one_car_seat. Other types
                                // use the locations count with spell_number, and only when it is
                                // above zero; otherwise the seat part stays empty.
                                if (order_type == 1 || order_type == 5) {
                                    getPeopleNum = getString(R.string.package_one_car_seat, Util.numbertoChineseString(orderInfo.seat_num));
                                } else {
                                    if (seat > 0) {
                                        getPeopleNum = getString(R.string.spell_number, seat);
                                    }
                                }
                                if (!TextUtils.isEmpty(order_time)) {
                                    // order_time is parsed with the pattern "yyyy-MM-dd HH:mm:ss",
                                    // which the week and difference calls below also expect.
                                    long orderDateMillis = TimeUtil.getStringToDateSF(order_time);
                                    week = TimeUtil.getWeekOfDate("yyyy-MM-dd HH:mm:ss", order_time);
                                    String difference = TimeUtil.getBeforeTime("yyyy-MM-dd HH:mm:ss",
                                            TimeUtil.getTime(), order_time);
                                    week = " " + week;
                                    boolean isSameDay = TimeUtil.isSameDayOfMillis(orderDateMillis,
                                            System.currentTimeMillis());
                                    // difference is parsed as an integer and compared with 2 * 60
                                    // = 120. For example, 90 gives the emergency prefix; 300 on a
                                    // different day gives make_an_appointment; 300 on the same day
                                    // gives no prefix. A non-numeric value makes Integer.valueOf
                                    // throw NumberFormatException.
                                    if (!TextUtils.isEmpty(difference)) {
                                        int getHourFromMinute = Integer.valueOf(difference);
                                        if (getHourFromMinute <= 2 * 60) {
                                            timeEmergency = getString(R.string.emergency);
                                        } else {
                                            if (!isSameDay) {
                                                timeEmergency = getString(R.string.make_an_appointment);
                                            }
                                        }
                                    }
                                    // The date and time are reformatted only when order_time is
                                    // present. Otherwise date keeps the raw order_time and time
                                    // stays empty.
                                    long millsTime = TimeUtils.getStringToDate1(order_time);
                                    date = TimeUtils.getDateToString(millsTime, "M月dd日");
                                    time = TimeUtils.getDateToString(millsTime, "HH:mm");
                                }
                                // The title is the prefix, then start → end, two spaces, then the
                                // seat text. The prefix is empty when no time rule applied.
                                title = timeEmergency + start + "→" + end
                                        + "  " + getPeopleNum;
                                orderTime = date;
                                String order_message = orderInfo.getOrder_message();
                                if (!TextUtils.isEmpty(order_message)) {
                                    message = "(" + order_message + ")";
                                }

                                // The description is the date, the weekday with its leading space,
                                // the time, the start_off text, and then the bracketed order
                                // message if there is one.
                                String describe = orderTime + week + " " + time + getString(R.string.start_off) + message;
                                // order_type is passed on so shareOnWetCat can choose the
                                // thumbnail.
                                shareOnWetCat(url, title, describe, order_type, share_media);
                            }
                        }
                    }
                }
            }

            @Override
            public void fail(int errorType, String error, Object back) {

            }
        });
        task.start();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void initView() {
        setTopLayoutVisiable(View.GONE);
        // All settings and the bridge are applied before the loadUrl at the end, so the first page
        // already has them.
        WebSettings webSettings = webView.getSettings();
        webSettings.setBlockNetworkImage(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        // With LOAD_NO_CACHE every load goes to the network; onDestroy also clears the cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//支持通过js打开新的窗口
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);

        // setMixedContentMode exists only from API 21, hence the version check. Compatibility mode
        // lets an HTTPS page load some HTTP content.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings
                    .MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The page reaches JSHook through the global name bbxshareOrdderJS, so the page must use
        // exactly this spelling.
        webView.addJavascriptInterface(new JSHook(), "bbxshareOrdderJS");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                if (!loadFailed) {
                    layoutReload.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
                layoutReload.setVisibility(View.GONE);
                // Reset at the start of every load, so a reload after an error can show the page
                // again.
                loadFailed = false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                layoutReload.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                loadFailed = true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load instead of going ahead.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: links go to the system through ACTION_VIEW and are consumed here. Every
                // other URL returns false, so the WebView loads it itself.
                if (url.startsWith("tel:")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin,
                                                           final GeolocationPermissions.Callback callback) {
                // The page's location request is answered by the user's choice in a dialog that
                // cannot be dismissed; the third invoke argument, false, means the choice is not
                // remembered for later requests.
                new AlertDialog.Builder(HelpGetOrderActivity.this)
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
                // Progress runs from 0 to 100 and drives the bar that onPageStarted shows and
                // onPageFinished hides.
                progressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes a loading dialog shown by shareOnWetCat's onStart if it is still open when this
        // screen resumes.
        dismissLoadingDialog();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onBackPressed() {
        // Back moves through the page's own history first and finishes the screen only when there
        // is no history left.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        finish();
    }

    @OnClick({R.id.btn_reload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reload:
                if (webView != null) {
                    // The reload goes through onPageStarted again, which clears loadFailed and
                    // hides the reload layout.
                    webView.reload();
                }
                break;
        }
    }

    @Override
    protected BasePresenter getmPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is in place for anything the base
        // onCreate does with the views.
        setContentView(R.layout.activity_help_order);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // clearCache(true) also removes cached files on disk, not only those in memory.
            webView.clearCache(true);
        }
    }

    /**
     * type chooses the thumbnail: 0 gives upc, 2 gives icon_h, 3 gives icon_s, and 1 or any other
     * value keeps ubc. For example, order type 5 falls through to ubc.
     */
    public void shareOnWetCat(final String url, String title, String describe, int type, SHARE_MEDIA share_media) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setDescription(describe);//描述
        int shareImageResource = R.drawable.ubc;//缩略图
        switch (type) {
            case 0:
                shareImageResource = R.drawable.upc;//缩略图
                break;
            case 1:
                shareImageResource = R.drawable.ubc;//缩略图
                break;
            case 2:
                shareImageResource = R.drawable.icon_h;//缩略图
                break;
            case 3:
                shareImageResource = R.drawable.icon_s;//缩略图
                break;
        }
        UMImage umImage = new UMImage(this, shareImageResource);
        web.setThumb(umImage);  //缩略图
        // The share text comes from bbx_share. The callbacks show a loading dialog on start, then
        // dismiss it with a toast for success, failure or cancel.
        new ShareAction(this).withText(getString(R.string.bbx_share)).withMedia(web).setPlatform(share_media)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                        showLoadingDialog();
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        dismissLoadingDialog();
                        ToastUtil.showToast(HelpGetOrderActivity.this, getString(R.string.share_success));
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        dismissLoadingDialog();
                        ToastUtil.showToast(HelpGetOrderActivity.this, getString(R.string.share_fail));
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        dismissLoadingDialog();
                        ToastUtil.showToast(HelpGetOrderActivity.this, getString(R.string.share_cancel));
                    }
                }).share();
    }
}
