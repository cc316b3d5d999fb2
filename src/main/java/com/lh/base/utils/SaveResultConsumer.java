/*
 * Receives the gallery save result on the main thread and posts it on RxBus as a web page
 * callback. The callback carries the target's file name with code 200 for success or -1 for
 * failure.
 */
package com.lh.base.utils;

import com.lh.baseutil.entity.bean.web.WebViewCallBackBean;
import com.lh.baseutil.rxbus.RxBus;
import com.lh.baseutil.rxbus.RxBusFlags;

import io.reactivex.functions.Consumer;

class SaveResultConsumer implements Consumer<Boolean> {
    final BitmapSaveTarget target;

    SaveResultConsumer(BitmapSaveTarget target) {
        this.target = target;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        if (!aBoolean){
            RxBus.getDefault().post(RxBusFlags.MSG_WEBVIEW_CALLBACK_WEB_PAGE, new WebViewCallBackBean(target.fileName,-1));
        }else{
            RxBus.getDefault().post(RxBusFlags.MSG_WEBVIEW_CALLBACK_WEB_PAGE, new WebViewCallBackBean(target.fileName,200));
        }
    }
}
