/*
 * Loads a dispatch's scheduling details for the order list screen and places calls to passengers.
 * loadDetails shows loading, builds a request with the stored user's uid and token, and sends it
 * through the encrypted Retrofit client. The subscription goes to addDisposable so the base
 * presenter can manage it. On success the two result lists are merged into one list for the view.
 * A bad response leads to the no-data state, and a transport error to the network-error state.
 * callPhone creates SecurityNumberUtil only on its first call and reloads the user if none was
 * found at construction.
 */
package com.dranevo.taxi.fastbus.completedorder;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.fastbus.entity.request.SchedulingDetailsBean;
import com.dranevo.taxi.fastbus.entity.response.SchedulingDetailsResponseBean;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.util.SecurityNumberUtil;

import java.util.ArrayList;
import java.util.List;

public class PassengerOrderListPresenter extends PassengerOrderListContract.Presenter {
    private Context context;
    private com.dranevo.taxi.fastbus.completedorder.PassengerOrderListContract.View view;
    /**
     * user is read in the constructor; callPhone fetches it again if it was null, but loadDetails
     * uses it as it is.
     */
    private Login user;
    private SecurityNumberUtil securityNumberUtil;

    public PassengerOrderListPresenter(Context context, com.dranevo.taxi.fastbus.completedorder.PassengerOrderListContract.View view) {
        this.context = context;
        this.view = view;
        user = BaseSDK.getUser(context);
    }
    @Override
    void callPhone(String type, String mPhone) {
        // The helper is created only when the first call is placed, then reused for every later
        // call.
        if (securityNumberUtil == null) {
            securityNumberUtil = new SecurityNumberUtil(context);
        }
        if (user == null) {
            user = BaseSDK.getUser(context);
        }
        securityNumberUtil.callPhone(type, mPhone, user);
    }
    @Override
    void loadDetails(String dispatchedId, String flightId) {
        view.showLoading(false);
        SchedulingDetailsBean schedulingDetailsBean = new SchedulingDetailsBean(context, dispatchedId, flightId);
        // Credentials are copied from the stored login into each request rather than kept in the
        // request bean.
        schedulingDetailsBean.setUid(user.uid);
        schedulingDetailsBean.setAccess_token(user.access_token);
        addDisposable(RetrofitEncryptClient.getInstance().getApiService().getSchedulingDetails(schedulingDetailsBean)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseResponse<SchedulingDetailsResponseBean>>(context, false, false) {
                    @Override
                    public void onNext(BaseResponse<SchedulingDetailsResponseBean> detailsResponseBeanBaseResponse) {
                        // A result counts as success only if the response is non-null, its status
                        // is 0 and its result is non-null; anything else goes to the no-data
                        // branch.
                        if (detailsResponseBeanBaseResponse != null && detailsResponseBeanBaseResponse.getStatus() == 0 && detailsResponseBeanBaseResponse.getResult() != null) {
                            // The overlay is dismissed before the data is shown, so a retry after
                            // an error clears the error screen.
                            view.complete(false);
                            // getList entries come first, then getOrderList entries, so that is
                            // the order the adapter shows them in.
                            List<Object> datas = new ArrayList<>();
                            if (detailsResponseBeanBaseResponse.getResult().getList() != null) {
                                datas.addAll(detailsResponseBeanBaseResponse.getResult().getList());
                            }
                            if (detailsResponseBeanBaseResponse.getResult().getOrderList() != null) {
                                datas.addAll(detailsResponseBeanBaseResponse.getResult().getOrderList());
                            }
                            // An empty merged list shows the no-data state, and showDetails still
                            // runs with the empty list so rows from an earlier load are cleared.
                            if (datas.size() == 0) {
                                view.showNoData(false);
                            }
                            view.showDetails(datas);
                        } else {
                            // A failed status shows no-data and, if the server sent a non-empty
                            // message, also shows it as a toast.
                            view.showNoData(false);
                            if (detailsResponseBeanBaseResponse != null && !StringUtils.isEmpty(detailsResponseBeanBaseResponse.getMessage())) {
                                ToastUtil.showToast(context, detailsResponseBeanBaseResponse.getMessage());
                            }
                        }
                    }

                    @Override
                    protected void onError(int errorCode, String errorMsg) {
                        // Transport errors show the error overlay, whose reload button calls
                        // loadDetails again through the activity.
                        view.showNetworkErr(false);
                    }
                }));
    }

    @Override
    protected void releaseResource() {

    }
}
