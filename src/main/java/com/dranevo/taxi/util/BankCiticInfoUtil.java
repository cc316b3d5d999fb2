/*
 * Wraps the driver's bank card and account calls. Each method builds a request, starts a task or a
 * Retrofit call, and passes the outcome to the caller's BaseBBXTask.Back unchanged. bindCiticCard
 * fills a BankCiticInfoBuild from the logged-in user, the query and unbind methods start their
 * tasks directly, and setCiticAuthentication posts a CiticRequest through the encrypting Retrofit
 * client. No state is shared between calls, and results arrive later through the callbacks.
 */
package com.dranevo.taxi.util;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver_account.BankCiticInfoBuild;
import com.dranevo.api.util.LogUtils;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.model.request.CiticRequest;
import com.dranevo.taxi.model.response.CiticResponse;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.net.task.AlipayAcctBindQueryTask;
import com.dranevo.taxi.net.task.BankCardCiticAddTask;
import com.dranevo.taxi.net.task.BankCardCiticUnbindTask;
import com.dranevo.taxi.net.task.BankGetCiticInfoTask;

/**
 * 功能  中信银行帮助类，添加解绑，查询银行卡，查询支付宝绑定状态
 */
public enum  BankCiticInfoUtil {
    /**
     * The one enum constant, used as the single shared instance.
     */
    INSTANCE;

    public void bindCiticCard(Context mContext, String bankCode, String bankCardNo, String bankPhone,
                                 BaseBBXTask.Back callback) {
        // The merchant id sent is the uid of the user that BaseSDK returns for this context.
        Login user = BaseSDK.getUser(mContext);
        BankCiticInfoBuild r = new BankCiticInfoBuild(mContext);
        r.mch_id = user.uid;
        r.mch_type = "3";//司机
        r.bank_code = bankCode;
        r.bank_card_no = bankCardNo;
        r.bank_phone = bankPhone;

        // The wrapper callback forwards fail and success unchanged, so callers receive the task's
        // code, message and payload as they are.
        new BankCardCiticAddTask(mContext, r, false, new BaseBBXTask.Back() {
            @Override
            public void fail(int code, String error, Object o) {
                callback.fail(code, error, o);
            }

            @Override
            public void success(Object o) {
                callback.success(o);
            }
        }).start();
    }

    public void getAlipayAcctBindQuery(Context mContext,BaseBBXTask.Back callback){
        new AlipayAcctBindQueryTask(mContext, true, new BaseBBXTask.Back() {
            @Override
            public void fail(int code, String error, Object o) {
                callback.fail(code, error, o);
            }

            @Override
            public void success(Object o) {
                callback.success(o);
            }
        }).start();
    }

    public void getDriverCiticInfo(Context mContext, BaseBBXTask.Back callback){
        new BankGetCiticInfoTask(mContext, true, new BaseBBXTask.Back() {
            @Override
            public void fail(int code, String error, Object o) {
                callback.fail(code, error, o);
            }

            @Override
            public void success(Object o) {
                callback.success(o);
            }
        }).start();
    }

    /**
     * @param mContext
     * @param callback
     */
    public void setCiticAuthentication(Context mContext,String driver_id,String access_token,BaseBBXTask.Back callback){
        CiticRequest citicRequest = new CiticRequest();
        citicRequest.setDriver_id(driver_id);
        citicRequest.setAccess_token(access_token);

        // access_token 不写入日志
        LogUtils.e("params = driver_id=" + driver_id);

        // The call is composed with io_main before subscribing. onNext passes on only getResult()
        // of the response, and onError calls callback.fail with the code, the message and a null
        // payload.
        RetrofitEncryptClient.getInstance().getApiService().getCiticAuthorInfo(citicRequest)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseResponse<CiticResponse>>(mContext,false){
                    @Override
                    public void onNext(BaseResponse<CiticResponse> citicResponseBaseResponse) {
                        callback.success(citicResponseBaseResponse.getResult());
                    }

                    @Override
                    protected void onError(int errorCode, String msg) {
                        callback.fail(errorCode, msg, null);
                    }
                });
    }

    public void unbindCiticCard(Context mContext, String bank_no, BaseBBXTask.Back back) {
        new BankCardCiticUnbindTask(mContext, bank_no, true, new BaseBBXTask.Back() {
            @Override
            public void fail(int code, String error, Object o) {
                // Logs the failure message, or the success payload, with LogUtils.e before
                // forwarding it.
                LogUtils.e("unbindCiticCard ==fail  = " + error);
                back.fail(code, error, o);
            }

            @Override
            public void success(Object o) {
                LogUtils.e("unbindCiticCard ==success  = " + o);
                back.success(o);
            }
        }).start();
    }

    /**
     * Sends the same request as the callback overload, but drops both the result and any error, so
     * callers learn nothing of the outcome.
     */
    public void setCiticAuthentication(Context mContext, String driver_id, String access_token) {
        CiticRequest citicRequest = new CiticRequest();
        citicRequest.setDriver_id(driver_id);
        citicRequest.setAccess_token(access_token);

        // access_token 不写入日志
        LogUtils.e("params = driver_id=" + driver_id);

        RetrofitEncryptClient.getInstance().getApiService().getCiticAuthorInfo(citicRequest)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseResponse<CiticResponse>>(mContext,false){
                    @Override
                    public void onNext(BaseResponse<CiticResponse> citicResponseBaseResponse) {

                    }

                    @Override
                    protected void onError(int errorCode, String msg) {
                    }
                });
    }
}
