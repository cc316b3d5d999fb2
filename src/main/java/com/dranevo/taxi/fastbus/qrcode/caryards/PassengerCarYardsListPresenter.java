/*
 * Supplies the passenger list and ticket checks for the passenger-code screen. loadCarYardList
 * runs synchronously: it parses a journey record stored as JSON in shared preferences and joins
 * the boarding passengers of every station, keeping their stored order. checkTicket sends one
 * passenger's travel code and order id along with the login credentials. On status zero it plays
 * the returned voice text, updates the local cache and tells the view to drop that passenger.
 * Network subscriptions are registered through the base presenter's addDisposable.
 */
package com.dranevo.taxi.fastbus.qrcode.caryards;

import android.content.Context;
import android.text.TextUtils;

import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.fastbus.entity.request.CheckTicketCodeRequestBean;
import com.dranevo.taxi.fastbus.entity.response.FlightInfoBean;
import com.dranevo.taxi.fastbus.entity.response.PassengerBean;
import com.dranevo.taxi.fastbus.entity.response.StationInfosBean;
import com.dranevo.taxi.fastbus.utils.SharedPreferenceUtil;
import com.dranevo.taxi.fastbus.utils.UpdateCachaUtil;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.util.BaiduTTSUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class PassengerCarYardsListPresenter extends PassengerCarYardsListContract.Presenter {

    private Context context;
    private SharedPreferenceUtil preferenceUtil;
    private PassengerCarYardsListContract.View view;
    private Login loginUser;

    public PassengerCarYardsListPresenter(Context context, PassengerCarYardsListContract.View view) {
        this.context = context;
        this.view = view;
        preferenceUtil = new SharedPreferenceUtil(this.context);
        // The user is read once here. checkTicket reads its uid and access token, so that call
        // throws if this user is null.
        loginUser = BaseSDK.getUser(this.context);
    }

    @Override
    void loadCarYardList() {
        // The key is the value stored under sha_phone_c followed by a fixed suffix. A missing
        // record parses to null, and the check below treats that as no passengers.
        FlightInfoBean flightInfoBean = new Gson().fromJson(preferenceUtil.getData("journey_info_save_file_name_sp",
                SharedPreUtil.getStringValue(context, "sha_phone_c", "") + "journey_info_save_key"), FlightInfoBean.class);
        List<PassengerBean> cars = new ArrayList<>();
        if(flightInfoBean != null && flightInfoBean.getStation_infos() != null){
            // Stations are walked in stored order, and each station's passengers are appended
            // together. For stations A with two passengers and B with one, the list is A1, A2, B1,
            // and the decoration draws headers above positions 0 and 2.
            for(StationInfosBean stationInfosBean : flightInfoBean.getStation_infos()){
                if(stationInfosBean.getGetOnPassenger() != null){
                    cars.addAll(stationInfosBean.getGetOnPassenger());
                }
            }
        }
        // The loading state is cleared, or replaced by no-data, before the list is handed over.
        // The list is handed over even when it is empty.
        if(cars.size() == 0){
            view.showNoData(false);
        }else{
            view.complete(false);
        }
        view.setCarYardList(cars);
    }

    @Override
    void checkTicket(final PassengerBean passengerBean) {
        CheckTicketCodeRequestBean requestBean = new CheckTicketCodeRequestBean(context);
        requestBean.setTravel_code(passengerBean.getTravel_code());
        requestBean.setOrder_id(passengerBean.getOrder_id());
        requestBean.uid = loginUser.uid;
        requestBean.access_token = loginUser.access_token;
        // io_main runs the request off the main thread and delivers onNext on the main thread,
        // where the view may be touched.
        addDisposable(RetrofitEncryptClient.getInstance().getApiService().checkTravelCode(requestBean)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseResponse<PassengerBean>>(context, true) {
                    @Override
                    protected void onError(int code, String errorMsg) {

                    }

                    @Override
                    public void onNext(BaseResponse<PassengerBean> response) {
                        if (response != null) {
                            // A null response does nothing. A non-zero status shows the server
                            // message as a toast and leaves the row in place.
                            if (response.getStatus() == 0) {
                                if(!TextUtils.isEmpty(response.getResult().getTts_msg())){
                                    BaiduTTSUtil.play(context, response.getResult().getTts_msg());
                                }
                                UpdateCachaUtil.updateCache(context, response.getResult());
                                // The requested passenger is passed back rather than the response
                                // result. The view removes it with List.remove, which matches by
                                // equals, and this is the object it holds in its list.
                                view.passCheckTicketSuccess(passengerBean);
                            }else{
                                ToastUtil.showToast(context, response.getMessage());
                            }
                        }
                    }
                }));
    }

    @Override
    protected void releaseResource() {

    }
}
