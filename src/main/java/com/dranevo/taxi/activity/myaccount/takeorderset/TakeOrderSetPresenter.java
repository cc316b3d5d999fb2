/*
 * Makes the settings screen's three network calls and passes the replies to the view. Each call is
 * built on RetrofitEncryptClient, passed through the io_main transformer and registered with
 * addDisposable. A status of 0 counts as success, and the result then goes to the matching view
 * callback. Other statuses in the two load calls show the server message as a toast. The onError
 * handlers are empty, so a failed request leaves the screen as it is. The car list uses a request
 * built once with the stored uid and access token, while the settings read uses a new BaseRequest
 * and the save sends the bean itself.
 */
package com.dranevo.taxi.activity.myaccount.takeorderset;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.model.OptionsSettingBean;
import com.dranevo.taxi.model.response.DriverOptionsRepone;
import com.dranevo.taxi.model.response.MultipleCarListResponse;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;

public class TakeOrderSetPresenter extends TakeOrderSetContract.Prensenter {

    private TakeOrderSetContract.View view;
    private Context context;
    /**
     * Built once in the constructor and reused by every car list request.
     */
    private BaseRequest request;

    public TakeOrderSetPresenter(Context context, TakeOrderSetContract.View view) {
        this.context = context;
        this.view = view;
        request = new BaseRequest(context);
        // The uid and access token are read from the application singleton when the presenter is
        // created.
        request.setUid(BaseApplication.getmInstance().getUid());
        request.setAccess_token(BaseApplication.getmInstance().getAccess_token());
    }

    @Override
    void loadMultipleCarList() {
        addDisposable(RetrofitEncryptClient.getInstance().getApiService().getMultipleCarList(request)
                .compose(RxSchedulersHelper.<BaseResponse<MultipleCarListResponse>>io_main())
                .subscribeWith(new BaseObserver<BaseResponse<MultipleCarListResponse>>(context, true) {
                    @Override
                    public void onNext(BaseResponse<MultipleCarListResponse> baseResponse) {
                        // A success with a null result does nothing, and neither does a reply that
                        // arrives when view is null.
                        if (baseResponse != null && baseResponse.getStatus() == 0) {
                            if (view != null && baseResponse.getResult() != null) {
                                view.showMultipleCarList(baseResponse.getResult().getList());
                            }
                        } else {
                            // When the reply itself is null the toast text is an empty string.
                            ToastUtil.showToast(context, baseResponse != null ? baseResponse.getMessage() : "");
                        }
                    }

                    @Override
                    protected void onError(int errorType, String errorMsg) {

                    }
                }));
    }

    @Override
    void loadOptions() {
        // A new BaseRequest is built for each call, and uid and token are not set on it here.
        addDisposable(RetrofitEncryptClient.getInstance().getGatewayApiService().getOptions(new BaseRequest(context))
                .compose(RxSchedulersHelper.<BaseResponse<OptionsSettingBean>>io_main())
                .subscribeWith(new BaseObserver<BaseResponse<OptionsSettingBean>>(context, true) {
                    @Override
                    public void onNext(BaseResponse<OptionsSettingBean> baseResponse) {
                        if (baseResponse != null && baseResponse.getStatus() == 0) {
                            if (view != null && baseResponse.getResult() != null) {
                                view.showWidgetData(baseResponse.getResult());
                            }
                        } else {
                            ToastUtil.showToast(context, baseResponse != null ? baseResponse.getMessage() : "");
                        }
                    }

                    @Override
                    protected void onError(int errorType, String errorMsg) {

                    }
                }));

    }

    /**
     * Needs no extra cleanup; the requests were registered through addDisposable.
     */
    @Override
    protected void releaseResource() {

    }


    /**
     * The bean is sent as the request body. On success the view gets the multi-car flag from the
     * same final reference that was sent, for example 1 after turning the switch on, and the view
     * then updates the cached driver detail and finishes.
     */
    public void setOptions(final OptionsSettingBean options) {
        addDisposable(RetrofitEncryptClient.getInstance().getGatewayApiService().setOptions(options)
                .compose(RxSchedulersHelper.<BaseResponse<DriverOptionsRepone>>io_main())
                .subscribeWith(new BaseObserver<BaseResponse<DriverOptionsRepone>>(context, true, true) {
                    @Override
                    public void onNext(BaseResponse<DriverOptionsRepone> baseResponse) {
                        if (baseResponse != null && baseResponse.getStatus() == 0) {
                            view.setIsMultipleCarAssign(options.getIs_multiple_car_assign());
                        } else {
                            ToastUtil.showToast(context, baseResponse.getMessage());
                        }
                    }

                    @Override
                    protected void onError(int errorType, String errorMsg) {

                    }
                }));
    }
}
