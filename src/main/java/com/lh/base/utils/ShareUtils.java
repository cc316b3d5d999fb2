/*
 * Shares a web link through the share SDK's ShareAction and reports the outcome back to the app.
 * Both overloads build the same UMWeb card from the link, title, description and thumbnail, add
 * the app name as text, and hand it to the chosen SHARE_MEDIA. They differ only in how the outcome
 * is reported. The first overload calls an optional OnShareStatusListener and shows a toast. The
 * second posts a WebViewCallBackBean on RxBus so a web page can match the result by its
 * callbackId.
 */
package com.lh.base.utils;

import android.app.Activity;

import com.lh.base.R;
import com.lh.base.listener.OnShareStatusListener;
import com.lh.baseutil.entity.bean.web.WebViewCallBackBean;
import com.lh.baseutil.rxbus.RxBus;
import com.lh.baseutil.rxbus.RxBusFlags;
import com.lh.baseutil.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareUtils {

    /**
     * The thumbnail comes from a drawable resource id, and statusListener may be null. Success
     * passes true to the listener, while error and cancel both pass false, so the flag alone
     * cannot tell those two apart; only the toast differs.
     */
    public static void performShare(final Activity activity, SHARE_MEDIA share_media, String url,
                                    String title, String desc, int image_res, final OnShareStatusListener statusListener) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setDescription(desc);//描述
        UMImage image = new UMImage(activity, image_res);
        web.setThumb(image);  //缩略图
        // The callback methods below run when the platform reports the outcome after share() is
        // called. They use the captured activity to look up the toast strings.
        new ShareAction(activity).
                withText(activity.getString(R.string.app_name)).withMedia(web)
                .setPlatform(share_media)//传入平台
                .setCallback(new UMShareListener() {

                                 // Start is ignored; only the final outcome is reported.
                                 @Override
                                 public void onStart(SHARE_MEDIA share_media) {

                                 }

                                 @Override
                                 public void onResult(SHARE_MEDIA share_media) {
                                     // The listener is notified before the toast is shown.
                                     if (statusListener != null) {
                                         statusListener.onShareStatus(true);
                                     }
                                     ToastUtils.showShort(activity.getString(R.string.share_success));
                                 }

                                 @Override
                                 public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                     if (statusListener != null) {
                                         statusListener.onShareStatus(false);
                                     }
                                     // An error whose localized message contains "2008" gets the
                                     // share_uninstall text, and every other error gets
                                     // share_fail. The listener has already received false in both
                                     // cases.
                                     if (throwable.getLocalizedMessage().contains("2008")) {
                                         //未安装该APP
                                         ToastUtils.showShort(activity.getString(R.string.share_uninstall));
                                     } else {
                                         ToastUtils.showShort(activity.getString(R.string.share_fail));
                                     }

                                 }

                                 @Override
                                 public void onCancel(SHARE_MEDIA share_media) {
                                     // A cancel counts as failure for the listener but has its own
                                     // toast.
                                     if (statusListener != null) {
                                         statusListener.onShareStatus(false);
                                     }
                                     ToastUtils.showShort(activity.getString(R.string.share_cancel));
                                 }
                             }

                ).share();

    }

    /**
     * Variant driven by a web page: the thumbnail is loaded from image_url, no toast is shown, and
     * each outcome is posted on RxBus event MSG_WEBVIEW_CALLBACK_WEB_PAGE as a WebViewCallBackBean carrying callbackId.
     */
    public static void performShare(final Activity activity, SHARE_MEDIA share_media, String url,
                                    String title, String desc, String image_url, OnShareStatusListener statusListener,
                                    final String callbackId) {
        // This builds the same card as the resource overload; only the thumbnail source differs.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setDescription(desc);//描述
        UMImage image = new UMImage(activity, image_url);
        web.setThumb(image);  //缩略图
        new ShareAction(activity).
                withText(activity.getString(R.string.app_name)).withMedia(web)
                .setPlatform(share_media)//传入平台
                .setCallback(new UMShareListener() {

                                 @Override
                                 public void onStart(SHARE_MEDIA share_media) {

                                 }

                                 @Override
                                 public void onResult(SHARE_MEDIA share_media) {
                                     // Codes sent to the page are 200 on success, -201 when the
                                     // error message contains "2008", -1 on any other error and
                                     // -101 on cancel.
                                     RxBus.getDefault().post(RxBusFlags.MSG_WEBVIEW_CALLBACK_WEB_PAGE, new WebViewCallBackBean(callbackId, 200));
                                 }

                                 @Override
                                 public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                     // The same "2008" check as in the other overload chooses
                                     // between the two negative codes.
                                     if (throwable.getLocalizedMessage().contains("2008")) {
                                         //未安装该APP
                                         RxBus.getDefault().post(RxBusFlags.MSG_WEBVIEW_CALLBACK_WEB_PAGE, new WebViewCallBackBean(callbackId, -201));
                                     } else {
                                         RxBus.getDefault().post(RxBusFlags.MSG_WEBVIEW_CALLBACK_WEB_PAGE, new WebViewCallBackBean(callbackId, -1));
                                     }

                                 }

                                 @Override
                                 public void onCancel(SHARE_MEDIA share_media) {

                                     RxBus.getDefault().post(RxBusFlags.MSG_WEBVIEW_CALLBACK_WEB_PAGE, new WebViewCallBackBean(callbackId, -101));
                                 }
                             }

                ).share();

    }

}
