package com.lh.base.utils;

import com.lh.baseutil.entity.bean.web.WebViewCallBackBean;
import com.lh.baseutil.rxbus.RxBus;

import io.reactivex.functions.Consumer;

class SaveResultConsumer implements Consumer<Boolean> {
    final BitmapSaveTarget target;

    SaveResultConsumer(BitmapSaveTarget target) {
        this.target = target;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        if (!aBoolean){
            RxBus.getDefault().post(18,new WebViewCallBackBean(target.fileName,-1));
        }else{
            RxBus.getDefault().post(18,new WebViewCallBackBean(target.fileName,200));
        }
    }
}
