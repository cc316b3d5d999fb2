/*
 * Exposes methods that a web page's JavaScript can call through @JavascriptInterface. jumpPage and
 * a denied permission in saveCodeImage report back by posting a WebViewCallBackBean with the
 * caller's id and a status code (200 or -1) on RxBus under MSG_WEBVIEW_CALLBACK_WEB_PAGE. The
 * Activity is held through a WeakReference, so this bridge does not keep it alive.
 */
package com.pelrovik.taxi.jscallback;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.webkit.JavascriptInterface;

import com.lh.base.listener.OnCustomPermissions;
import com.lh.base.utils.FileDownLoader;
import com.lh.base.utils.PermissionsUtils;
import com.lh.base.utils.ShareUtils;
import com.lh.baseutil.entity.bean.web.WebViewCallBackBean;
import com.lh.baseutil.rxbus.RxBus;
import com.lh.baseutil.rxbus.RxBusFlags;
import com.pelrovik.taxi.ui.personal.wallet.freecar.MyFreeBalanceActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

/**
 * 通用的具体H5页面js回调监听类
 */
public class GeneralWebJSCallBack {

    private WeakReference<Activity> activityRef = null;

    public GeneralWebJSCallBack(Activity activity){
        // On a new instance the field is always null here, so the activity is always wrapped.
        if (activityRef == null) {
            activityRef = new WeakReference<Activity>(activity);
        }
    }

    /**
     * 跳转具体页面
     */
    @JavascriptInterface
    public void jumpPage(String id, String jumpTo) {
        // If the activity has been collected, the page gets -1 and no navigation is tried.
        if (activityRef == null || activityRef.get() == null) {
            RxBus.getDefault().post(RxBusFlags.MSG_WEBVIEW_CALLBACK_WEB_PAGE,
                    new WebViewCallBackBean(id, -1));
        }else{
            try{
               // Only "MyBalance" opens a screen; any other jumpTo value still reports 200.
               if ("MyBalance".equals(jumpTo)) {
                    activityRef.get().startActivity(new Intent(activityRef.get(), MyFreeBalanceActivity.class));
                }
                RxBus.getDefault().post(RxBusFlags.MSG_WEBVIEW_CALLBACK_WEB_PAGE,
                        new WebViewCallBackBean(id, 200));
            }catch(Exception e){
                RxBus.getDefault().post(RxBusFlags.MSG_WEBVIEW_CALLBACK_WEB_PAGE,
                        new WebViewCallBackBean(id, -1));
            }
        }
    }

    @JavascriptInterface
    public void onShare(String id, String channel, String title,
                         String resume, String url, String imgUrl) {
        // doInBackground does nothing, and onPostExecute runs on the main thread, so the share
        // call is moved there from the JavaScript bridge thread.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                // Only "weixin" and "wxfriend" start a share; any other channel does nothing and
                // posts no result.
                if (channel.equals("weixin")) {
                    ShareUtils.performShare(activityRef.get(),
                            SHARE_MEDIA.WEIXIN, title, resume, url, imgUrl,
                            null, id);
                } else if (channel.equals("wxfriend")) {
                    ShareUtils.performShare(activityRef.get(),
                            SHARE_MEDIA.WEIXIN_CIRCLE, title, resume, url,
                            imgUrl, null, id);
                }
                super.onPostExecute(result);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @JavascriptInterface
    public void saveCodeImage(final String id, final String imageUrl){
        // Storage read and write permissions are both requested before the image is saved.
        List<String> permissionList =
                Arrays.asList("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        PermissionsUtils.permission(activityRef.get(),permissionList,"permission_storage_type",
                new OnCustomPermissions() {
                    @Override
                    public void onGranted() {
                        // The download gets the caller's id along with the image URL.
                        FileDownLoader.getInstance().saveFile(activityRef.get(),imageUrl,id);
                    }
                    @Override
                    public void onDenied() {
                        // On denial, -1 goes back to the page for this id.
                        RxBus.getDefault().post(RxBusFlags.MSG_WEBVIEW_CALLBACK_WEB_PAGE,
                                new WebViewCallBackBean(id, -1));
                    }
                });
    }

}
