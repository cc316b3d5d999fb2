/*
 * Presenter for a data report screen that sends two operations through one encrypted supply
 * endpoint: loading a driver's daily calendar data and submitting a day as not driven. Each call
 * first needs the driver detail stored in the application under "key_info". Each call wraps a
 * DataReportRequest in a CommonReportRequest whose uri picks the operation. Replies come as an
 * untyped envelope whose result is turned back into JSON and parsed as a second typed envelope, so
 * both an outer and an inner status are checked before the view is told the outcome. Each
 * subscription is registered through addDisposable.
 */
package com.dranevo.taxi.activity.datareport;

import android.content.Context;
import android.text.TextUtils;

import com.dranevo.api.sdk.Config;
import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.enumeration.DataInterfaceEnum;
import com.dranevo.taxi.fastbus.utils.GsonUtil;
import com.dranevo.taxi.model.request.CommonReportRequest;
import com.dranevo.taxi.model.request.DataReportRequest;
import com.dranevo.taxi.model.response.DailyDateResponse;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.google.gson.reflect.TypeToken;

public class DataReportPresenter extends DataReportContract.Presenter {

    private Context context;
    private DataReportContract.View view;

    public DataReportPresenter(Context context, DataReportContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void findDriverDailyDatas(String date, int dataType) {
        // The driver detail is checked before anything else, so when it is missing no loading
        // dialog appears and no request is sent.
        DriverDetail driverDetail = (DriverDetail) BaseApplication.getmInstance().get("key_info");
        if (driverDetail != null) {
            view.showLoadDialog();
            CommonReportRequest commonReportRequest = new CommonReportRequest(context);
            commonReportRequest.setDriver_id(BaseApplication.getmInstance().getUid());
            commonReportRequest.setAccess_token(BaseApplication.getmInstance().getAccess_token());
            // The uri code tells the shared supply endpoint which operation to run, and the
            // parameters object carries that operation's fields.
            commonReportRequest.setUri(DataInterfaceEnum.FINDDRIVERDAILYDATAS.getCode());
            DataReportRequest dataReportRequest = new DataReportRequest();
            dataReportRequest.setDataType(dataType);
            dataReportRequest.setDate(date);
            dataReportRequest.setUid(BaseApplication.getmInstance().getUid());
            dataReportRequest.setMotorCadeCode((driverDetail).om_code);
            commonReportRequest.setParameters(dataReportRequest);
            // The endpoint is built from BASE_URL by replacing "api/" with "pub/Common/supply", so
            // "host/api/" becomes "host/pub/Common/supply"; String.replace changes every
            // occurrence, not just the last.
            addDisposable(RetrofitEncryptClient.getInstance().getApiService().getCommonSupply(commonReportRequest,
                    Config.getInstance().BASE_URL.replace("api/", "pub/Common/supply"))
                    .compose(RxSchedulersHelper.io_main())
                    .subscribeWith(new BaseObserver<BaseResponse<Object>>(context) {
                        @Override
                        public void onNext(BaseResponse<Object> responseResult) {
                            try {
                                if (responseResult != null && responseResult.getStatus() == 0) {
                                    // Gson leaves the outer result as a generic object, so it is
                                    // written back to JSON and parsed again with a TypeToken to
                                    // get a typed BaseResponse<DailyDateResponse>.
                                    String dataList = GsonUtil.getInstance().toJson(responseResult.getResult());
                                    BaseResponse<DailyDateResponse> baseResponse = (BaseResponse<DailyDateResponse>) GsonUtil.getInstance().fromJson
                                            (dataList, new TypeToken<BaseResponse<DailyDateResponse>>() {
                                            }.getType());
                                    if (baseResponse != null) {
                                        if (baseResponse.getStatus() == 0) {
                                            if (baseResponse.getResult() != null) {
                                                // Calendar data is bound only when the list is
                                                // non-empty, but the missing-data notice text is
                                                // passed on whenever the inner result exists, even
                                                // if that text is null.
                                                if (baseResponse.getResult().getCalendarDatas() != null && baseResponse.getResult().getCalendarDatas().size() > 0) {
                                                    view.bindDate(baseResponse.getResult().getCalendarDatas());
                                                }
                                                view.getNotifyText(baseResponse.getResult().getMissingDataNoticeText());
                                            }
                                        } else if (baseResponse.getStatus() == 602) {
                                            view.showDataReportClose(TextUtils.isEmpty(baseResponse.getMessage()) ? "" : baseResponse.getMessage());
                                        }
                                    } else {
                                        view.errorUI();
                                    }
                                } else {
                                    view.errorUI();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                view.errorUI();
                            } finally {
                                view.disLoadDialog();
                            }
                        }

                        @Override
                        protected void onError(int errorCode, String errorMsg) {
                            view.errorUI();
                            view.disLoadDialog();
                        }
                    }));
        }
    }

    @Override
    protected void releaseResource() {

    }

    @Override
    public void submitDriverNotDrivingData(String date, long vehicleId) {
        // Unlike findDriverDailyDatas, the dialog is shown before the driver detail is checked, so
        // the missing-detail branch has to close it again.
        view.showLoadDialog();
        CommonReportRequest commonReportRequest = new CommonReportRequest(context);
        commonReportRequest.setDriver_id(BaseApplication.getmInstance().getUid());
        commonReportRequest.setAccess_token(BaseApplication.getmInstance().getAccess_token());
        commonReportRequest.setUri(DataInterfaceEnum.SUBMITDRIVERNOTDRIVINGDATA.getCode());
        DataReportRequest dataReportRequest = new DataReportRequest();
        dataReportRequest.setDate(date);
        dataReportRequest.setUid(BaseApplication.getmInstance().getUid());
        dataReportRequest.setVehicleId(vehicleId);
        DriverDetail driverDetail = (DriverDetail) BaseApplication.getmInstance().get("key_info");
        if (driverDetail == null) {
            view.disLoadDialog();
            return;
        }
        dataReportRequest.setMotorCadeCode((driverDetail).om_code);
        commonReportRequest.setParameters(dataReportRequest);
        addDisposable(RetrofitEncryptClient.getInstance().getApiService().getCommonSupply(commonReportRequest,
                Config.getInstance().BASE_URL.replace("api/", "pub/Common/supply"))
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(context) {
                    @Override
                    public void onNext(BaseResponse<Object> responseResult) {
                        try {
                            // The dialog is closed first, so it is gone on every onNext path,
                            // including ones that throw.
                            view.disLoadDialog();
                            // A null outer result, a null inner result or a non-zero outer status
                            // ends silently here, with no error state shown.
                            if (responseResult != null && responseResult.getResult() != null && responseResult.getStatus() == 0) {
                                String dataList = GsonUtil.getInstance().toJson(responseResult.getResult());
                                // The inner envelope is parsed as a raw BaseResponse because only
                                // its status and message are read.
                                BaseResponse baseResponse = (BaseResponse) GsonUtil.getInstance().fromJson
                                        (dataList, new TypeToken<BaseResponse>() {
                                        }.getType());
                                if (baseResponse != null) {
                                    if (baseResponse.getStatus() == 0) {
                                        // On inner success the view is told to scroll to and
                                        // select the current day, so it can refresh its calendar.
                                        view.scrollSlelectCurentDay();
                                    } else if (baseResponse.getStatus() == 602) {
                                        view.showDataReportClose(TextUtils.isEmpty(baseResponse.getMessage()) ? "" : baseResponse.getMessage());
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(int errorCode, String errorMsg) {
                        // Failures here only close the dialog; unlike the daily data request, no
                        // error state is shown.
                        view.disLoadDialog();
                    }
                }));
    }
}
