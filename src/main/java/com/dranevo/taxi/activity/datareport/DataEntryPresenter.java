/*
 * Drives the daily operating-data entry screen. It reads the date, vehicle and upload status from
 * the launching Intent. It then loads the fleet's entry configuration, and after that the day's
 * saved data, merging the saved values into the configuration response that other screens read.
 * Results from the mileage and cost screens come back through handleActivityResult, which
 * overwrites the same fields that submit packs into one request. ReportSubmitObserver handles the
 * reply to that request. Every request goes to one common supply endpoint and is told apart by its
 * URI code.
 */
package com.dranevo.taxi.activity.datareport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.Config;
import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.enumeration.DataInterfaceEnum;
import com.dranevo.taxi.fastbus.utils.GsonUtil;
import com.dranevo.taxi.model.datareport.BeforePic;
import com.dranevo.taxi.model.datareport.EnergyDailyData;
import com.dranevo.taxi.model.datareport.EnergyType;
import com.dranevo.taxi.model.datareport.HighSpeedExpensesBean;
import com.dranevo.taxi.model.datareport.MiliageItem;
import com.dranevo.taxi.model.datareport.OtherData;
import com.dranevo.taxi.model.request.CommonReportRequest;
import com.dranevo.taxi.model.request.CostDataReportRequest;
import com.dranevo.taxi.model.request.DataInitRequest;
import com.dranevo.taxi.model.request.DataReportRequest;
import com.dranevo.taxi.model.response.DailyDateResponse;
import com.dranevo.taxi.model.response.DataInitResponse;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class DataEntryPresenter extends DataEntryContract.Presenter{
    /**
     * Intent extra key under which the mileage screen returns its MiliageItem, read in
     * handleActivityResult.
     */
    public static final String MILIAGEITEM = "miliageitem";

    DataEntryContract.View view;
    Context context;
    /**
     * Configuration from the detail request (detailFlag 1). The daily load and activity results
     * change its result in place, and getmDataInitResponse hands that result to callers, so it
     * must be set before either of them runs.
     */
    private BaseResponse<DataInitResponse> initResponse;
    /**
     * Saved daily data for this vehicle and date; its pieces are copied into initResponse and into
     * the fields below.
     */
    private BaseResponse<DataInitResponse> dailyResponse;
    /**
     * Taken from the Intent, with 0 when the extra is missing, and sent as a string in the daily
     * query and in submit.
     */
    private long vehicleId;
    private String date;
    private String auditRemark;
    // 上传状态
    private int uploadStatus;
    // 是否加载了详情
    private boolean detailLoaded;
    // 里程信息
    private MiliageItem mileageItem;
    // 日常信息  加油 用电 其他等
    private int lastEnergyType;
    /**
     * Energy values for the day. They are seeded from saved data or replaced by the cost screen,
     * and submit sends them as energyItems.
     */
    private List<EnergyDailyData> dailyData;
    // 过路费信息
    private List<HighSpeedExpensesBean> highSpeedExpensesBeans;
    // 其他信息
    private List<OtherData> otherItems;
    // 是否填写里程信息
    private boolean fillCarMileage;
    // 是否填写费用信息
    private boolean fillCost;

    /**
     * The callbacks cast context to DataEntryActivity, so the context passed here has to be that
     * activity.
     */
    DataEntryPresenter(Context context, DataEntryContract.View view) {
        this.context = context;
        this.view = view;
    }

    /**
     * 检查当前日期的数据是否已上传
     */
    private void checkDateUploaded(final String date) {
        // Queries the day list with the FINDDRIVERDAILYDATAS code, data type 2, the given date and
        // the driver's fleet code. The view is locked only when an entry for this date has upload
        // status 2.
        CommonReportRequest commonReportRequest = new CommonReportRequest(context);
        commonReportRequest.setDriver_id(BaseApplication.getmInstance().getUid());
        commonReportRequest.setAccess_token(BaseApplication.getmInstance().getAccess_token());
        commonReportRequest.setUri(DataInterfaceEnum.FINDDRIVERDAILYDATAS.getCode());
        DataReportRequest request = new DataReportRequest();
        request.setDataType(2);
        request.setDate(date);
        request.setUid(BaseApplication.getmInstance().getUid());
        // The DriverDetail is read from the application store under "key_info"; its om_code
        // becomes the fleet code.
        request.setMotorCadeCode(((DriverDetail) BaseApplication.getmInstance().get("key_info")).om_code);
        commonReportRequest.setParameters(request);
        // The endpoint is BASE_URL with "api/" replaced by "pub/Common/supply", so a base ending
        // in "api/" ends in "pub/Common/supply" instead; the subscription is registered through
        // addDisposable.
        addDisposable(RetrofitEncryptClient.getInstance()
                .getApiService().getCommonSupply(commonReportRequest, Config.getInstance().BASE_URL.replace("api/", "pub/Common/supply"))
                .compose(RxSchedulersHelper.io_main()).subscribeWith(new BaseObserver<BaseResponse<Object>>(context, true) {
            @Override
            public void onNext(final BaseResponse<Object> response) {
                try {
                    if (response != null && response.getStatus() == 0) {
                        String json = GsonUtil.getInstance().toJson(response.getResult());
                        // The outer result is itself a serialized BaseResponse, so it is turned
                        // back into JSON and parsed again to get a typed DailyDateResponse.
                        final BaseResponse<DailyDateResponse> dailyDateResponse = (BaseResponse<DailyDateResponse>) GsonUtil.getInstance().fromJson(json, new TypeToken<BaseResponse<DailyDateResponse>>() {
                        }.getType());
                        if (dailyDateResponse != null && dailyDateResponse.getResult() != null && response.getStatus() == 0
                                && dailyDateResponse.getResult().getCalendarDatas() != null && dailyDateResponse.getResult().getCalendarDatas().size() > 0) {
                            for (DailyDateResponse.CalendarDatasBean calendarDatasBean : dailyDateResponse.getResult().getCalendarDatas()) {
                                // 已上传(不可选中)
                                if (TextUtils.equals(calendarDatasBean.getDate(), date) && calendarDatasBean.getUploadStatus() == 2) {
                                    ((DataEntryActivity) context).setViewClick();
                                    // The view is locked once, at the first matching entry, and
                                    // the scan stops there.
                                    return;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Parse or cast failures are only printed, so the screen stays editable.
                    e.printStackTrace();
                }
            }

            @Override
            protected void onError(int code, String message) {
            }
        }));
    }

    @Override
    void loadDate(final String date, final boolean detailFlag) {
        // Runs in two modes. With detailFlag true it fetches the configuration
        // (INITDRIVERDAILYDATA, detailFlag 1) with no vehicle or date. With false it fetches the
        // saved data for this vehicle and date (GETDRIVERDAILYDATA).
        CommonReportRequest commonReportRequest = new CommonReportRequest(context);
        commonReportRequest.setDriver_id(BaseApplication.getmInstance().getUid());
        commonReportRequest.setAccess_token(BaseApplication.getmInstance().getAccess_token());
        DataInitRequest request = new DataInitRequest();
        request.uid = BaseApplication.getmInstance().getUid();
        request.motorCadeCode = ((DriverDetail) BaseApplication.getmInstance().get("key_info")).om_code;
        if (!detailFlag) {
            // The saved-data request is only made for upload status 1, 2 or 3. With the default 0
            // it returns at once: no request is made, detailLoaded stays false and no saved values
            // are merged.
            if (!(this.uploadStatus == 1 || this.uploadStatus == 2 || this.uploadStatus == 3)) {
                return;
            }
            request.vehicleId = String.valueOf(this.vehicleId);
            request.date = date;
            commonReportRequest.setParameters(request);
            commonReportRequest.setUri(DataInterfaceEnum.GETDRIVERDAILYDATA.getCode());
        } else {
            request.detailFlag = 1; // 1代表查询详情
            commonReportRequest.setParameters(request);
            commonReportRequest.setUri(DataInterfaceEnum.INITDRIVERDAILYDATA.getCode());
        }
        addDisposable(RetrofitEncryptClient.getInstance()
                .getApiService().getCommonSupply(commonReportRequest, Config.getInstance().BASE_URL.replace("api/", "pub/Common/supply"))
                .compose(RxSchedulersHelper.io_main()).subscribeWith(new BaseObserver<BaseResponse<Object>>(context, true) {
            @Override
            public void onNext(BaseResponse<Object> response) {
                // As in checkDateUploaded, the outer result holds a second BaseResponse that is
                // re-parsed below.
                if (response.getStatus() == 0 && response.getResult() != null) {
                    if (detailFlag) {
                        // 详情初始化
                        initResponse = (BaseResponse<DataInitResponse>) GsonUtil.getInstance().fromJson(GsonUtil.getInstance().toJson(response.getResult()), new TypeToken<BaseResponse<DataInitResponse>>() {
                        }.getType());
                        // The saved-data load is started only after the configuration has been
                        // stored and shown, so initResponse is set by the time the daily branch
                        // writes into it.
                        if (initResponse.getStatus() == 0) {
                            view.showData(initResponse.getResult(), detailFlag);
                            loadDate(date, false);
                        }
                    } else {
                        // 每日运营数据初始化详情 根据车辆 日期
                        dailyResponse = (BaseResponse<DataInitResponse>) GsonUtil.getInstance().fromJson(GsonUtil.getInstance().toJson(response.getResult()), new TypeToken<BaseResponse<DataInitResponse>>() {
                        }.getType());
                        if (dailyResponse.getStatus() == 0 && dailyResponse.getResult() != null) {
                            // Set before the merge, so isDetail reports true even if the merge
                            // below fails partway.
                            detailLoaded = true;
                            mileageItem = dailyResponse.getResult().getMileageItem();
                            // Each before-picture is cloned and appended to oldPics; this adds to
                            // what oldPics already holds and does not replace it.
                            if (mileageItem != null && mileageItem.getBeforePics() != null && mileageItem.getBeforePics().size() > 0) {
                                for (BeforePic beforePic : mileageItem.getBeforePics()) {
                                    mileageItem.getOldPics().add(beforePic.clone());
                                }
                            }
                            // The merge only runs when the saved data has an expenditure item. Its
                            // expenditure details always replace the configuration's, and an
                            // energy item is created only when the saved data has one.
                            if (dailyResponse.getResult().getExpenditureItem() != null) {
                                if (initResponse.getResult().getExpenditureItem() == null) {
                                    initResponse.getResult().setExpenditureItem(new DataInitResponse.ExpenditureItem());
                                }
                                initResponse.getResult().getExpenditureItem().setExpenditureDetails(dailyResponse.getResult().getExpenditureItem().getExpenditureDetails());
                                if (initResponse.getResult().getExpenditureItem().getEnergyItem() == null && dailyResponse.getResult().getExpenditureItem().getEnergyItem() != null) {
                                    initResponse.getResult().getExpenditureItem().setEnergyItem(new DataInitResponse.EnergyItem());
                                }
                                if (dailyResponse.getResult().getExpenditureItem().getEnergyItem() != null) {
                                    // Besides copying maxSn, types and the current data, this
                                    // seeds lastEnergyType and dailyData from the saved values, so
                                    // a submit without visiting the cost screen still sends them.
                                    initResponse.getResult().getExpenditureItem().getEnergyItem().setMaxSn(dailyResponse.getResult().getExpenditureItem().getEnergyItem().getMaxSn());
                                    lastEnergyType = dailyResponse.getResult().getExpenditureItem().getEnergyItem().getCurrentEnergyDailyData().getType();
                                    dailyData = dailyResponse.getResult().getExpenditureItem().getEnergyItem().getCurrentEnergyDailyData().getValues();
                                    initResponse.getResult().getExpenditureItem().getEnergyItem().setDetailCurrentEnergyDailyData(dailyResponse.getResult().getExpenditureItem().getEnergyItem().getCurrentEnergyDailyData());
                                    initResponse.getResult().getExpenditureItem().getEnergyItem().setEnergyTypes(dailyResponse.getResult().getExpenditureItem().getEnergyItem().getEnergyTypes());
                                    //上一次能源默认类型
                                    if (initResponse.getResult().getExpenditureItem().getEnergyItem().getLastEnergyDailyData() == null) {
                                        // When the configuration has no last-energy entry, one is
                                        // built from the saved current type. For example, a saved
                                        // type 2 gives a last type of 2.
                                        EnergyType energyType = new EnergyType();
                                        energyType.setType(dailyResponse.getResult().getExpenditureItem().getEnergyItem().getCurrentEnergyDailyData().getType());
                                        initResponse.getResult().getExpenditureItem().getEnergyItem().setLastEnergyDailyData(energyType);
                                    }
                                }
                                // A highway-fee container is created only when the saved list is
                                // non-empty; an empty list leaves the configuration without one.
                                if (initResponse.getResult().getExpenditureItem().getHighSpeedExpensesItem() == null &&
                                        dailyResponse.getResult().getExpenditureItem().getHighSpeedExpensesItems() != null
                                        && dailyResponse.getResult().getExpenditureItem().getHighSpeedExpensesItems().size() > 0) {
                                    initResponse.getResult().getExpenditureItem().setHighSpeedExpensesItem(new DataInitResponse.HighSpeedExpensesItem());
                                }
                                // The highway-fee maxSn and hint text are copied only when both
                                // the saved config and the container exist.
                                if (dailyResponse.getResult().getExpenditureItem().getHighSpeedExpensesItemConfig() != null
                                        && initResponse.getResult().getExpenditureItem().getHighSpeedExpensesItem() != null) {
                                    //高速费
                                    initResponse.getResult().getExpenditureItem().getHighSpeedExpensesItem().setMaxSn(dailyResponse.getResult().getExpenditureItem().getHighSpeedExpensesItemConfig().getMaxSn());
                                    initResponse.getResult().getExpenditureItem().getHighSpeedExpensesItem().setHintText(dailyResponse.getResult().getExpenditureItem().getHighSpeedExpensesItemConfig().getHintText());
                                }
                                // With a container present, the saved highway-fee list becomes
                                // both the field and the container's detail values, so both refer
                                // to one list.
                                if (initResponse.getResult().getExpenditureItem().getHighSpeedExpensesItem() != null) {
                                    highSpeedExpensesBeans = dailyResponse.getResult().getExpenditureItem().getHighSpeedExpensesItems();
                                    initResponse.getResult().getExpenditureItem().getHighSpeedExpensesItem().setDetailValues(dailyResponse.getResult().getExpenditureItem().getHighSpeedExpensesItems());
                                }
                                //其他
                                if (dailyResponse.getResult().getExpenditureItem().getOtherItems() != null &&
                                        dailyResponse.getResult().getExpenditureItem().getOtherItems().size() > 0) {
                                    // Other items are taken only when the list is non-empty; with
                                    // an empty list, otherItems keeps its previous value.
                                    otherItems = dailyResponse.getResult().getExpenditureItem().getOtherItems();
                                    initResponse.getResult().getExpenditureItem().setDetailOtherItems(otherItems);
                                }
                            }

                            // The view receives the saved result with detailFlag false, after the
                            // configuration was shown with true.
                            view.showData(dailyResponse.getResult(), detailFlag);

                            // Upload status 2 from the server locks the view, as in
                            // checkDateUploaded.
                            if (dailyResponse.getResult().getUploadStatus() == 2) {
                                ((DataEntryActivity) context).setViewClick();
                            }
                        } else {
                            // Inner failure: the inner message is shown and no fields change.
                            ToastUtil.showToast(context, dailyResponse.getMessage());
                        }
                    }
                } else {
                    ToastUtil.showToast(context, response.getMessage());
                }
            }

            @Override
            protected void onError(int code, String message) {
                // Network or observer errors only show a toast; the fields keep their previous
                // values.
                ToastUtil.showToast(context, message);
            }
        }));
    }

    @Override
    void submit() {
        // Builds the submit body from the current fields. Values that were never loaded or
        // returned from a sub-screen are sent as null, and lastEnergyType is sent as 0.
        CostDataReportRequest reportRequest = new CostDataReportRequest();
        reportRequest.uid = BaseApplication.getmInstance().getUid();
        reportRequest.vehicleId = String.valueOf(this.vehicleId);
        reportRequest.date = this.date;
        // The same DriverDetail is handed to the observer, which uses its driver type to pick the
        // exit destination.
        DriverDetail driverDetail = (DriverDetail) BaseApplication.getmInstance().get("key_info");
        reportRequest.motorCadeCode = driverDetail.om_code;
        reportRequest.mileageItem = this.mileageItem;
        reportRequest.energyItems = this.dailyData;
        reportRequest.lastEnergyType = this.lastEnergyType;
        reportRequest.highSpeedExpensesItems = this.highSpeedExpensesBeans;
        reportRequest.otherItems = this.otherItems;
        CommonReportRequest commonReportRequest = new CommonReportRequest(context);
        commonReportRequest.setDriver_id(BaseApplication.getmInstance().getUid());
        commonReportRequest.setAccess_token(BaseApplication.getmInstance().getAccess_token());
        commonReportRequest.setUri(DataInterfaceEnum.SUBMITDRIVERDAILYDATA.getCode());
        commonReportRequest.setParameters(reportRequest);
        // ReportSubmitObserver reads the view and context back from this presenter to act on the
        // reply.
        addDisposable(RetrofitEncryptClient.getInstance()
                .getApiService().getCommonSupply(commonReportRequest, Config.getInstance().BASE_URL.replace("api/", "pub/Common/supply"))
                .compose(RxSchedulersHelper.io_main()).subscribeWith(new ReportSubmitObserver(this, context, true, driverDetail)));
    }

    @Override
    void refreshStatus(int status) {
    }

    @Override
    void initFromIntent(Intent intent) {
        // Every extra is re-read on each call. vehicleId and uploadStatus default to 0, and
        // uploadStatus 0 later stops the saved-data load.
        date = intent.getStringExtra("date");
        vehicleId = intent.getLongExtra("vehicleId", 0);
        auditRemark = intent.getStringExtra("auditRemark");
        uploadStatus = intent.getIntExtra("uploadStatus", 0);
        // The header shows the date, two spaces and its weekday from TimeUtil.
        view.showDate(date + "  " + TimeUtil.getWeekOfDate(date));
        // Starts the configuration load, which in turn triggers the saved-data load.
        loadDate(date, true);

    }

    @Override
    void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK leaves every field and flag unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // CAR_MILEAGE is the mileage screen; it replaces mileageItem entirely.
                case DataEntryActivity.CAR_MILEAGE:
                    fillCarMileage = true;
                    mileageItem = (MiliageItem) data.getSerializableExtra(MILIAGEITEM);
                    view.showCarMileageTxt();
                    break;
                // DATA_REPORT is the cost screen. All four values are overwritten, so a missing
                // extra becomes null (type becomes 0).
                case DataEntryActivity.DATA_REPORT:
                    fillCost = true;
                    lastEnergyType = data.getIntExtra("type", 0);
                    dailyData = (List<EnergyDailyData>) data.getSerializableExtra("ENERGYITEM");
                    highSpeedExpensesBeans = (List<HighSpeedExpensesBean>) data.getSerializableExtra("HIGHSPEEDEXPENSESITEM");
                    otherItems = (List<OtherData>) data.getSerializableExtra("OTHERITEM");
                    // The returned energy type and values are mirrored into initResponse, so
                    // getmDataInitResponse reflects them; a current-data object is created when
                    // none exists.
                    if (dailyData != null) {
                        if (initResponse.getResult().getExpenditureItem().getEnergyItem().getCurrentEnergyDailyData() == null) {
                            DataInitResponse.CurrentEnergyDailyData currentEnergyDailyData = new DataInitResponse.CurrentEnergyDailyData();
                            currentEnergyDailyData.setType(lastEnergyType);
                            currentEnergyDailyData.setValues(dailyData);
                            initResponse.getResult().getExpenditureItem().getEnergyItem().setCurrentEnergyDailyData(currentEnergyDailyData);
                        } else {
                            initResponse.getResult().getExpenditureItem().getEnergyItem().getCurrentEnergyDailyData().setType(lastEnergyType);
                            initResponse.getResult().getExpenditureItem().getEnergyItem().getCurrentEnergyDailyData().setValues(dailyData);
                        }
                    }
                    // Highway-fee values go into the configuration's existing container.
                    if (highSpeedExpensesBeans != null) {
                        initResponse.getResult().getExpenditureItem().getHighSpeedExpensesItem().setValues(highSpeedExpensesBeans);
                    }
                    // Other items are stored on the expenditure item itself.
                    if (otherItems != null) {
                        initResponse.getResult().getExpenditureItem().setOtherItems(otherItems);
                    }
                    view.showCostReportTxt();
                    break;
            }
        }
    }

    @Override
    protected void releaseResource() {

    }

    /**
     * True only after a saved-data response with status 0.
     */
    public boolean isDetail() {
        return detailLoaded;
    }

    public String getDate() {
        return date;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    /**
     * Returns the configuration's result, including everything merged into it.
     */
    public DataInitResponse getmDataInitResponse() {
        return initResponse.getResult();
    }

    /**
     * Set by a mileage-screen result and never cleared.
     */
    public boolean isFillCarMileage() {
        return fillCarMileage;
    }

    /**
     * Set by a cost-screen result and never cleared.
     */
    public boolean isFillCost() {
        return fillCost;
    }

    public MiliageItem getMiliageItem() {
        return mileageItem;
    }

    public List<HighSpeedExpensesBean> getHighSpeedExpensesBeans() {
        return highSpeedExpensesBeans;
    }

    public List<EnergyDailyData> getDailyData() {
        return dailyData;
    }

    public List<OtherData> getOtherItems() {
        return otherItems;
    }
}
