/*
 * Requests a masked number for an order call from the server and dials it, with dialogs around the
 * result. callPhone builds a SecurityNumberRequest from the order id, target phone and login
 * token, cancels any earlier request, and subscribes with results delivered on the main thread. A
 * usable reply either dials the returned tel_x directly or, when tel_x differs from the target and
 * the user has not opted out, first shows a reminder dialog whose buttons dial. A failed reply or
 * an error shows a dialog that offers the service line through TelUtil.onCallKF. The context must
 * be an Activity, and clearDisposable should be called when the host is torn down.
 */
package com.dranevo.taxi.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.model.request.SecurityNumberRequest;
import com.dranevo.taxi.model.response.SecurityNumberResponse;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.view.dialog.MyAlertDailog;

import io.reactivex.disposables.Disposable;

public class SecurityNumberUtil {
    private Context context;

    public SecurityNumberUtil(Context context){
        this.context = context;
    }

    /**
     * Holds the single outstanding request; callPhone disposes it before starting a new one.
     */
    Disposable disposable;
    /**
     * Both dialogs are created the first time they are needed and then reused, so their listeners
     * must read state from fields rather than from the call that built them.
     */
    MyAlertDailog dialog,serviceDialog;
    BaseResponse<SecurityNumberResponse> response;
    String dialogToPhone;

    public void callPhone(String orderUuid, final String toPhone, Login login) {
        // An empty order id makes the whole call do nothing: no request, no dialog, no dial.
        if (!TextUtils.isEmpty(orderUuid)){
            SecurityNumberRequest request = new SecurityNumberRequest(context);
            request.access_token = login.access_token;
            request.uid = login.uid;
            request.setOrder_id(orderUuid);
            request.setTo_phone(toPhone);
            // Disposing the previous subscription stops a late reply from an earlier tap from
            // dialing or showing a dialog.
            if(disposable!=null)
                disposable.dispose();
            disposable = RetrofitEncryptClient.getInstance().getApiService().securityNumber(request)
                    .compose(RxSchedulersHelper.io_main())
                    .subscribeWith(new BaseObserver<BaseResponse<SecurityNumberResponse>>(context, true, false) {
                        @Override
                        public void onNext(BaseResponse<SecurityNumberResponse> response) {
                            // Success requires status 0, a non-null result and a non-empty tel_x;
                            // anything else goes to the service-dialog branch.
                            if (response != null && response.getStatus() == 0 && response.getResult() != null && !StringUtils.isEmpty(response.getResult().getTel_x())) {
                                // Kept in fields because the dialog listeners are built once and
                                // read the response and target phone at click time.
                                SecurityNumberUtil.this.response = response;
                                SecurityNumberUtil.this.dialogToPhone = toPhone;
                                // The reminder is shown only when tel_x differs from the target
                                // phone and the "security_number_prompt" preference is still true;
                                // it counts as true when it was never set.
                                if (!response.getResult().getTel_x().equals(toPhone) && SharedPreUtil.getBooleanValue(context,"security_number_prompt",true)) {
                                    if (dialog == null) {
                                        dialog = new MyAlertDailog(context);
                                        dialog.setTitle(context.getString(R.string.dialog_warm_reminder));
                                        dialog.setContent1(context.getString(R.string.tv_security_number_prompt));
                                        dialog.setLeftButtonText(context.getString(R.string.i_know));
                                        dialog.setRightButtonText(context.getString(R.string.security_number_no_prompt));
                                        dialog.setOnClickLeftListener(new MyAlertDailog.onClickLeftListener() {
                                            @Override
                                            public void onClickLeft() {
                                                Util.callPhone(context, StringUtils.parseEmpty(SecurityNumberUtil.this.response.getResult().getTel_x()), SecurityNumberUtil.this.dialogToPhone);
                                            }
                                        });
                                        dialog.setOnClickRightListener(new MyAlertDailog.onClickRightListener() {
                                            @Override
                                            public void onClickRight() {
                                                // Clears the preference before dialing, so later
                                                // calls skip the reminder and dial straight away.
                                                SharedPreUtil.putBooleanValue(context,"security_number_prompt",false);
                                                Util.callPhone(context, StringUtils.parseEmpty(SecurityNumberUtil.this.response.getResult().getTel_x()), SecurityNumberUtil.this.dialogToPhone);
                                            }
                                        });
                                    }
                                    // The isFinishing check keeps a dialog from appearing over a
                                    // closing Activity, and isShowing keeps it from being shown
                                    // twice.
                                    if (dialog != null && !dialog.isShowing() && !((Activity) context).isFinishing()) {
                                        dialog.show();
                                    }
                                } else {
                                    // No reminder is needed here, so this dials tel_x with the
                                    // target phone at once.
                                    Util.callPhone(context, StringUtils.parseEmpty(SecurityNumberUtil.this.response.getResult().getTel_x()), toPhone);
                                }
                            } else {
                                if (serviceDialog == null){
                                    serviceDialog = new MyAlertDailog(context);
                                    serviceDialog.setRightButtonText(context.getString(R.string.tv_security_number_call_service_tel));
                                    serviceDialog.setOnClickRightListener(new MyAlertDailog.onClickRightListener() {
                                        @Override
                                        public void onClickRight() {
                                            TelUtil.onCallKF(context);
                                        }
                                    });
                                }
                                // The content and left text are set on every show rather than at
                                // creation, because onError reuses this same dialog with different
                                // texts.
                                serviceDialog.setContent(context.getString(R.string.tv_security_number_failure));
                                serviceDialog.setLeftButtonText(context.getString(R.string.order_awarder_know));
                                if (!serviceDialog.isShowing() && !((Activity) context).isFinishing()){
                                    serviceDialog.show();
                                }
                            }
                        }

                        @Override
                        protected void onError(int status, String msg) {
                            // Builds the same shared serviceDialog as the failure branch if it
                            // does not exist yet; only the texts set below differ.
                            if (serviceDialog == null){
                                serviceDialog = new MyAlertDailog(context);
                                serviceDialog.setRightButtonText(context.getString(R.string.tv_security_number_call_service_tel));
                                serviceDialog.setOnClickRightListener(new MyAlertDailog.onClickRightListener() {
                                    @Override
                                    public void onClickRight() {
                                        TelUtil.onCallKF(context);
                                    }
                                });
                            }
                            serviceDialog.setContent(context.getString(R.string.tv_security_number_no_network));
                            serviceDialog.setLeftButtonText(context.getString(R.string.order_share_cancle));
                            if (!serviceDialog.isShowing() && !((Activity) context).isFinishing()){
                                serviceDialog.show();
                            }
                        }
                    });
        }
    }
    /**
     * Cancels any pending request so its reply cannot reach the dialogs after the host is gone.
     */
    public void clearDisposable() {
        if (disposable != null)
            disposable.dispose();
    }
}
