/*
 * Backs the contract passenger list screen: it requests the scheduling details for a schedule and
 * date, flattens them into one list for the view, and places calls through SecurityNumberUtil.
 * fetchPassengerDetail drives the view through showLoading, then either complete with showDetails,
 * showNoData, or showNetworkErr. The list it builds holds station passengers in station order,
 * followed by the orders, which is the order ContractPassengerListDecoration groups rows by. The
 * logged-in user is read in the constructor, and fetchPassengers reads it again if it is still
 * null.
 */
package com.dranevo.taxi.fastbus.passenger;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.fastbus.entity.request.SchedulingDetailsBean;
import com.dranevo.taxi.fastbus.entity.response.SchedulingDetailsResponseBean;
import com.dranevo.taxi.fastbus.entity.response.StationInfosBean;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.util.SecurityNumberUtil;

import java.util.ArrayList;
import java.util.List;

public class ContractPassengerListPresenter extends ContractPassengerListContract.Presenter {
    private SecurityNumberUtil securityNumberUtil;
    private Context context;
    private Login login;
    private ContractPassengerListContract.View view;

    public ContractPassengerListPresenter(Context context, ContractPassengerListContract.View view) {
        this.context = context;
        this.view = view;
        login = BaseSDK.getUser(context);
    }

    @Override
    void fetchPassengers(String orderId, String orderTime) {
        //安全号码外呼
        if (securityNumberUtil == null) {
            // The call helper is created on the first call and reused for every later call.
            securityNumberUtil = new SecurityNumberUtil(context);
        }
        if (login == null) {
            // The login is looked up again here only when the constructor did not find one.
            login = BaseSDK.getUser(context);
        }
        securityNumberUtil.callPhone(orderId, orderTime, login);

    }

    @Override
    protected void releaseResource() {

    }

    @Override
    void fetchPassengerDetail(String scheduleId, String date) {
        //获取乘客列表信息
        view.showLoading(false);
        // The request carries the uid and access token of the login read at construction.
        SchedulingDetailsBean schedulingDetailsBean = new SchedulingDetailsBean(context, scheduleId, date);
        schedulingDetailsBean.setUid(login.uid);
        schedulingDetailsBean.setAccess_token(login.access_token);
        addDisposable(RetrofitEncryptClient.getInstance().getApiService()
                .getSchedulingDetails(schedulingDetailsBean)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseResponse<SchedulingDetailsResponseBean>>(context, false, false) {
                    @Override
                    public void onNext(BaseResponse<SchedulingDetailsResponseBean> baseResponse) {
                        //数据处理
                        if (baseResponse != null && baseResponse.getStatus() == 0 && baseResponse.getResult() != null) {
                            // complete runs before the list is built, so the loading state ends
                            // even when the result turns out empty.
                            view.complete(false);
                            List<Object> passengerBeanList = new ArrayList<>();
                            // dataProcessing runs on the result before any station or order list
                            // is read from it.
                            baseResponse.getResult().dataProcessing();
                            if (baseResponse.getResult().getFlight_info().getStation_infos() != null) {
                                //封装乘客数据
                                for (StationInfosBean station_infos : baseResponse.getResult().getFlight_info().getStation_infos()) {
                                    // Within each station, boarded passengers come before checked
                                    // ones, and stations keep the order the response gives them.
                                    if (station_infos.getGetOnPassenger() != null)
                                        passengerBeanList.addAll(station_infos.getGetOnPassenger());
                                    if (station_infos.getGetOnPassengerCheck() != null)
                                        passengerBeanList.addAll(station_infos.getGetOnPassengerCheck());
                                }
                            }
                            //封装订单数据
                            if (baseResponse.getResult().getOrderList() != null) {
                                // Orders are appended after every passenger, so in the list an
                                // Order is never followed by a PassengerBean.
                                passengerBeanList.addAll(baseResponse.getResult().getOrderList());
                            }
                            //没有数据
                            if (passengerBeanList.size() == 0) {
                                // An empty list still goes on to showDetails after showNoData, so
                                // the view receives the empty list as well.
                                view.showNoData(false);
                            }
                            //显示乘客列表
                            view.showDetails(passengerBeanList);
                        } else {
                            // A non-zero status or a missing result shows the no-data state, and a
                            // toast appears only when the server sent a non-empty message.
                            view.showNoData(false);
                            if (null != baseResponse && !StringUtils.isEmpty(baseResponse.getMessage())) {
                                ToastUtil.showToast(context, baseResponse.getMessage());
                            }
                        }
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        // A failed request only switches the view to its inline network-error
                        // state, with no toast.
                        view.showNetworkErr(false);
                    }
                }));
    }
}
