/*
 * Fetches a metered fee through the encrypted Retrofit client instead of the BaseBBXTask flow,
 * reusing only its Back callback type. The request fires inside the constructor, so creating the
 * object is what sends it, and no handle to the subscription is kept.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.app.hubert.guide.util.LogUtil;
import com.dranevo.api.sdk.model.driver.port.MeteredFee;
import com.dranevo.api.sdk.model.driver_account.GetMeteredBuild;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;

/**
 * 计价费用查询接口
 */
public class GetMeteredFeeTask {

    private BaseBBXTask.Back back;

    GetMeteredBuild build;

    /**
     * Both constructors set back and build before calling requestFee, which reads them, so that
     * order must stay.
     */
    public GetMeteredFeeTask(Context context, GetMeteredBuild xb, boolean show, BaseBBXTask.Back back) {
        this.back = back;
        build = xb;
        requestFee(context);
    }

    public GetMeteredFeeTask(Context context, GetMeteredBuild xb, BaseBBXTask.Back back) {
        this.back = back;
        build = xb;
        requestFee(context);
    }

    private void requestFee(Context context) {
        RetrofitEncryptClient.getInstance().getApiService().getMeteredFee(build).compose(RxSchedulersHelper.io_main()).subscribeWith(new BaseObserver<MeteredFee>(context) {
            @Override
            public void onNext(MeteredFee meteredFee) {
                LogUtil.e("meteredFee = " + meteredFee);
                if (back != null) back.success(meteredFee);
            }
            @Override
            protected void onError(int errorCode, String errMsg) {
                LogUtil.e("error = " + errMsg);
                // errMsg is passed both as the message and as the cls argument, so fail handlers
                // receive a String there.
                if (back != null) back.fail(errorCode, errMsg, errMsg);
            }
        });
    }

}
