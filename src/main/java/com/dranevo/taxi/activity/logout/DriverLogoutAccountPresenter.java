/*
 * Handles the data and network side of account cancellation and reports back only through the view
 * contract. sendCode and submitCancellation each build a request, show loading, and subscribe
 * through io_main. Each one registers its subscription with addDisposable. Every success and error
 * path calls complete to hide the loading dialog. The bound phone comes from OrderListManager, not
 * from the cached driver detail that loadInfo reads.
 */
package com.dranevo.taxi.activity.logout;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.model.Code;
import com.dranevo.taxi.model.request.CodeRequest;
import com.dranevo.taxi.model.request.DriverCancellationRequest;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.util.LoginUtil;

public class DriverLogoutAccountPresenter extends DriverLogoutAccountContract.BaseDriverLogoutAccountPresenter {


    private DriverLogoutAccountContract.DriverLogoutAccountView view;
    private Context context;
    /**
     * Filled in loadInfo from the application-wide store under "key_info". A missing entry leaves
     * it null, while a value of another type makes the cast throw.
     */
    private DriverDetail driverDetail;


    public DriverLogoutAccountPresenter(Context context, DriverLogoutAccountContract.DriverLogoutAccountView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    void sendCode(String phone) {
        CodeRequest codeRequest = new CodeRequest(context);
        codeRequest.setPhone(phone);
        // Fixed type codes sent with every code request from this screen; the activity never
        // varies them.
        codeRequest.setCode_type("10");
        codeRequest.setType("1");
        view.showLoading(true);
        addDisposable(RetrofitEncryptClient.getInstance().getApiService().getCancallationCode(codeRequest)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<Code>(context, false) {
                    @Override
                    public void onNext(Code code) {
                        view.complete(true);
                        // Status 0 counts as sent. Any other status shows the server's message and
                        // calls showGetCodeSuccess(false), which re-enables the get-code label.
                        if(code.getStatus() == 0){
                            //刷新验证码信息
                            view.showGetCodeSuccess(true);
                            ToastUtil.showToast(context, context.getString(R.string.string_code_send_success));
                        }else {
                            //提示异常信息
                            ToastUtil.showToast(context, code.getMessage());
                            view.showGetCodeSuccess(false);
                        }
                    }

                    @Override
                    protected void onError(int errorCode, String errorMsg) {
                        view.complete(true);
                        ToastUtil.showToast(context, errorMsg);
                        view.showGetCodeSuccess(false);
                    }
                })
        );
    }

    @Override
    void loadInfo() {
        // Submit starts disabled until the text watcher sees more than three characters.
        view.showBtnEnable(false);
        this.driverDetail = (DriverDetail) BaseApplication.getmInstance().get("key_info");
        // The phone shown comes from getBindPhone, not from driverDetail.
        view.showBindPhone(getBindPhone());
    }

    @Override
    void submitCancellation(String code) {
        view.showLoading(true);

        DriverCancellationRequest cancellationRequest = new DriverCancellationRequest(context);

        // The request carries the uid and access token from application state plus the entered
        // code.
        cancellationRequest.setUid(BaseApplication.getmInstance().getUid());
        cancellationRequest.setAccess_token(BaseApplication.getmInstance().getAccess_token());
        cancellationRequest.setVcode(code);

        addDisposable(RetrofitEncryptClient.getInstance()
                .getApiService()
                .driverCancellation(cancellationRequest)
                .compose(RxSchedulersHelper.<BaseResponse>io_main())
                .subscribeWith(new BaseObserver<BaseResponse>(context) {
                    @Override
                    public void onNext(BaseResponse baseData) {
                        //提交注销界面
                        view.complete(true);
                        // Only status 0 calls LoginUtil.exit; any other status leaves the driver
                        // on this screen with the server's message.
                        if(baseData.getStatus() == 0){
                            //取消成功，执行原来的退出逻辑
                            LoginUtil.exit(context);
                            ToastUtil.showToast(context, context.getString(R.string.string_logout_success));
                        }else {
                            //显示提示信息
                            ToastUtil.showToast(context, baseData.getMessage());
                        }

                    }

                    @Override
                    protected void onError(int errorCode, String errorMsg) {
                        // On failure the code field and button are left as they were, so the
                        // driver can resubmit.
                        ToastUtil.showToast(context, errorMsg);
                        view.complete(true);
                    }
                }));
    }


    /**
     * 获取绑定的手机号码
     */
    String getBindPhone() {
        // The activity calls this both to display the phone and before sending a code; an empty
        // result blocks sending.
        return OrderListManager.getInstance(context).getPhoneMessage();
    }

    @Override
    protected void releaseResource() {

    }




}
