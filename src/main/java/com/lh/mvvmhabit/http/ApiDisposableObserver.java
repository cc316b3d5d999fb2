/*
 * Base observer for API calls that turns a response's status code into either onResult or onError.
 * onNext unwraps a ListModel or a BaseResponse into a code, a message and a payload. A code other
 * than success becomes a ResponseThrowable passed to onError, which posts RxBus events for token
 * expiry and two other codes and shows toasts controlled by the showToast flag. onStart checks
 * connectivity before any items arrive, and CodeRule holds the codes being compared.
 */
package com.lh.mvvmhabit.http;

import android.content.Context;

import com.lh.baseutil.entity.ListModel;
import com.lh.baseutil.rxbus.RxBus;
import com.lh.baseutil.rxbus.RxBusFlags;
import com.lh.baseutil.utils.KLog;
import com.lh.baseutil.utils.ToastUtils;
import com.lh.baseutil.utils.Utils;

import io.reactivex.observers.DisposableObserver;

/**
 * <pre>
 *     desc   : Api结果请求订阅基类
 *
 * </pre>
 */

public abstract class ApiDisposableObserver<T> extends DisposableObserver<T> {

    /**
     * Receives only payloads whose code equals CodeRule.CODE_SUCCESS: for a ListModel the whole
     * model, for a BaseResponse its result, or its data when result is null.
     */
    public abstract void onResult(T response);

    /**
     * Defaults to true and is changed through showToast(boolean); onError reads it for every toast
     * except the token-expiry one.
     */
    private boolean showToast = true;
    private Context context;

    //onNext返回数据需要判断返回的状态码，如果是错误，则调用基类的onError方法
    @Override
    public void onNext(Object t) {
        int code;
        String msg;
        Object data;
        // Any value that is not a ListModel is cast to BaseResponse, so a different response type
        // makes that cast throw ClassCastException.
        if (t instanceof ListModel) {
            // listModel 方式
            ListModel listModel = (ListModel) t;
            code = listModel.getCode();
            msg = listModel.getMsg();
            data = listModel;
        } else {
            // 正常方式
            BaseResponse baseResponse = (BaseResponse) t;
            code = baseResponse.getCode();
            msg = baseResponse.getMessage();
            // result takes priority over data; data is used only when result is null, and it may
            // be null too.
            if (null != baseResponse.getResult()) {
                data = baseResponse.getResult();
            } else {
                data = baseResponse.getData();
            }
        }
        // For example, a code of 20004 skips onResult and reaches onError as a ResponseThrowable
        // that carries 20004 and the server message.
        if (code != CodeRule.CODE_SUCCESS) {
            ResponseThrowable responseThrowable = new ResponseThrowable(new Exception(msg), code);
            if (t instanceof ListModel) {
                // listModel 方式
                responseThrowable.message = msg;
            } else {
                responseThrowable.message = msg;
            }
            onError(responseThrowable);
        } else {
            // Unchecked cast: the payload type is not checked here, so a mismatch with T only
            // shows up where the subclass uses the value.
            onResult((T) data);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (e instanceof ResponseThrowable) {
            ResponseThrowable throwable = (ResponseThrowable) e;
            switch (throwable.code) {
                // All three token-expiry codes share this branch; its toast ignores showToast, and
                // the RxBus post carries no payload.
                case CodeRule.OUTTIME_TOKEN:
                case CodeRule.OUTTIME_TOKEN2:
                case CodeRule.OUTTIME_TOKEN1:
                    //过期token
                    ToastUtils.showShort("token已过期，请重新登录");
                    RxBus.getDefault().post(RxBusFlags.MSG_LOGIN_TOKEN_TIME_OUT, null);
                    break;
                // Codes 20003 and 20004 only post RxBus events and show no toast; 20004 forwards
                // the server message as the payload.
                case CodeRule.CODE_20003:
                    RxBus.getDefault().post(RxBusFlags.MSG_GLOBAL_FACE_AUTH, "人脸人别");
                    break;
                case CodeRule.CODE_20004:
                    RxBus.getDefault().post(RxBusFlags.MSG_GLOBAL_UN_AUTH, throwable.message);
                    break;
                // An SMS failure uses a long toast, and every other code falls through to a short
                // toast of the server message.
                case CodeRule.CODE_SMS_FAIL:
                    if (showToast) {
                        ToastUtils.showLong(throwable.message);
                    }
                    break;
                default:
                    if (showToast) {
                        ToastUtils.showShort(throwable.message);
                    }

            }

        } else {
            // Any throwable that is not a ResponseThrowable gets one fixed message instead of its
            // own text.
            if (showToast) {
                ToastUtils.showShort("网络异常");
            }
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Connectivity is checked with the context from Utils; when offline it logs and calls
        // onComplete, which is empty here, and the observer is not disposed.
        boolean isNetworkConnected = NetworkUtil.isNetworkAvailable(Utils.getContext());
        if (!isNetworkConnected) {
            KLog.d( "无网络，读取缓存数据");
            onComplete();
        }
    }

    /**
     * Returns this for chaining, typed as the raw ApiDisposableObserver.
     */
    public ApiDisposableObserver showToast(boolean show) {
        this.showToast = show;
        return this;
    }

    /**
     * 约定异常处理规则
     */
    public static final class CodeRule {
        //成功
        public static final int CODE_SUCCESS = 0;

        /**
         * Has the same value 0 as CODE_SUCCESS, so comparing a code against either one gives the
         * same result.
         */
        public static final int CODE_AGENT_STATE_SUCCESS = 0;
        public static final int CODE_SMS_FAIL = 30003;
        public static final int CODE_3333 = 3333;
        public static final int CODE_4444 = 4444;
        public static final int CODE_6666 = 6666;
        public static final int CODE_10001 = 10001;
        public static final int CODE_10003 = 10003;
        public static final int CODE_20003 = 20003;
        public static final int CODE_20004 = 20004;

        public static final int CODE_LOCATION_UNVALID = 45007;
        // token过期错误码
        public static final int OUTTIME_TOKEN = -10105;
        public static final int OUTTIME_TOKEN2 = -11;
        public static final int OUTTIME_TOKEN1 = -10108;
    }
}
