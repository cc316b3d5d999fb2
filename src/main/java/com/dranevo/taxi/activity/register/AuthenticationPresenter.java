/*
 * Drives the document-capture step of driver registration. A photo picked for a document type is
 * uploaded for recognition (types 5 to 7) or only recorded by its path (types 8 and 9).
 * Recognition replies land in staging fields and are checked field by field;
 * saveAuthenticationData then moves a staged result into the confirmed field, and updateView
 * decides whether the view shows a name mismatch, a summary, or neither. A one-minute timer resets
 * the attempt counter. The confirmed state and the counter survive recreation through savaData and
 * onCreateGetData, and goSubmitActivity hands everything on to AuthenticationResultActivity.
 */
package com.dranevo.taxi.activity.register;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.driver.port.RegisterSuccess;
import com.dranevo.api.util.TimeUtils;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.exception.BaseJavaResponse;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.model.response.IdentifyResponse;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitClient;
import com.pelrovik.taxi.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AuthenticationPresenter extends AuthenticationContract.Presenter {

    /**
     * Keys shared by the saved-instance bundle and by the extras of the intent that opens
     * AuthenticationResultActivity; they are public so other classes can use the same names.
     */
    public static final String DRIVING_LICENCE_KEY = "DrivingLicence";
    public static final String ID_CARD_KEY = "IdCard";
    public static final String ONLINE_CAR_HAILING_KEY = "onlineCarHailing";
    public static final String PASSWORD_KEY = "password";
    public static final String PHONE_KEY = "phone";
    public static final String TRANSPORTATION_KEY = "transportation";
    public static final String VEHICLE_LICENCE_KEY = "VehicleLicense";

    /**
     * 限制认证次数key
     */
    private static final String NUMBER_KEY = "number";
    /**
     * 限制认证时间key
     */
    private static final String TIME_KEY = "time";
    /**
     * 存储获驾证时间
     */
    private static final String DRIVER_LICENSE_DATE_KEY = "driverLicenseDate";
    /**
     * 最大认证次数
     */
    private static final int MAX_AUTHENTICATION_COUNT = 15;

    /**
     * Must be an Activity, because onCreateGetData casts it to read the launching intent.
     */
    private Context context;
    private AuthenticationContract.View view;
    /**
     * Confirmed documents: the ones shown on screen, saved across recreation and passed on at
     * submit. transportation and onlineCarHailing hold only a file name.
     */
    private IdentifyResponse idCard, drivingLicense, vehicleLicense, transportation, onlineCarHailing;
    /**
     * Staging slots filled by recognition replies. They replace the confirmed fields only when
     * saveAuthenticationData runs for that type, so a rejected retake leaves the confirmed
     * document as it was.
     */
    private IdentifyResponse idCardResult, drivingLicenseResult,
            vehicleLicenseResult;

    private String phone;
    private String password;
    /**
     * Handle of the running reset timer, kept so closeTimeRefresh can stop an earlier timer before
     * a new one starts.
     */
    private Disposable timerDisposable;

    /**
     * Counts recognition replies received and is compared with MAX_AUTHENTICATION_COUNT by
     * isCanAuthentication; requests that end in onError are not counted.
     */
    int authenticationCount = 0;
    /**
     * Wall-clock millis of the first counted reply in the current window; 0 means none yet, and
     * the timer then has nothing to reset.
     */
    long firstRequestTime;
    /**
     * Date the driver obtained the licence, set by setDriverLicenseDate and required before
     * goSubmitActivity will go on.
     */
    String driverLicenseDate;
    RegisterSuccess registerSuccessInfo;

    public AuthenticationPresenter(Context context, AuthenticationContract.View view) {
        this.context = context;
        this.view = view;
        timedRefreshData();
    }

    private void closeTimeRefresh() {
        disposeIfActive(timerDisposable);
    }

    private void disposeIfActive(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Ticks every 60 seconds on the main thread, the same thread on which the reply handler
     * increments the counter. The subscription is also registered through addDisposable.
     */
    private void timedRefreshData() {
        closeTimeRefresh();
        Observable.interval(60, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(AuthenticationPresenter.this.timerDisposable = d);
                    }

                    @Override
                    public void onNext(Long value) {
                        // When a first request time exists and TimeUtil.getTimeSpace returns -30
                        // or less for it, the count restarts at 0. The next reply then records a
                        // fresh firstRequestTime, because the count is 0 again.
                        if (0 != firstRequestTime && TimeUtil.getTimeSpace(firstRequestTime) <= -30) {
                            authenticationCount = 0;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * There are three outcomes. The mismatch panel shows when the ID card and driving licence are
     * both confirmed but the names differ. The summary shows when all three recognised documents
     * succeed with matching names and both certificate photos are present. Otherwise neither
     * shows. Example: all three valid and names equal, but onlineCarHailing still null, gives
     * hideResult.
     */
    private void updateView() {
        // getInfo_Positive is read only after isSuccess, since a reply without positive info is
        // marked unsuccessful before it can be confirmed.
        if (idCard != null && drivingLicense != null && idCard.isSuccess() && drivingLicense.isSuccess()
                && !idCard.getInfo_Positive().getName().equals(drivingLicense.getInfo_Positive().getName())) {
            // 两张证件都认证成功并且名字不同
            view.hideResult();
            view.showNameDifferent(idCard, drivingLicense);
        } else {
            view.hideNameDifferent();
            if (idCard != null && drivingLicense != null && vehicleLicense != null && idCard.isSuccess() && drivingLicense.isSuccess() && vehicleLicense.isSuccess()
                    && idCard.getInfo_Positive().getName().equals(drivingLicense.getInfo_Positive().getName())
                    && transportation != null && onlineCarHailing != null) {
                view.showResult(idCard, drivingLicense, vehicleLicense);
            } else {
                view.hideResult();
            }
        }
    }

    @Override
    protected void releaseResource() {

    }

    @Override
    protected boolean isCanAuthentication() {
        return authenticationCount < MAX_AUTHENTICATION_COUNT;
    }

    /**
     * Maps the local document type to the recognition type sent to the server: 5 sends "3", 6
     * sends "2", 7 sends "1". Types 8 and 9 are not recognised; they store the path straight into
     * the confirmed field.
     */
    @Override
    protected void authenticationImg(final String path, int type) {
        String requestType = null;
        switch (type) {
            case 5:
                requestType = "3";
                break;
            case 6:
                requestType = "2";
                break;
            case 7:
                requestType = "1";
                break;
            case 8:
                transportation = new IdentifyResponse();
                transportation.setFileName(path);
                break;
            case 9:
                onlineCarHailing = new IdentifyResponse();
                onlineCarHailing.setFileName(path);
                break;
        }
        // The dialog gets the image for every type, before the upload decision.
        view.setDialogImg(path);
        // Types 8 and 9 reach here with requestType still null and end the method.
        if (StringUtils.isEmpty(requestType)) {
            return;
        }
        // Builds a multipart form with the text parts type and is_register, plus the JPEG under
        // the field name upfile.
        Map<String, RequestBody> params = new HashMap<>();
        RequestBody type1 = RequestBody.create(MediaType.parse("text/plain"), requestType);
        params.put("type", type1);
        RequestBody is_register = RequestBody.create(MediaType.parse("text/plain"), "1");
        params.put("is_register", is_register);
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("upfile", file.getName(), requestBody);
        // Copy of type that the anonymous observer below reads when sorting the reply.
        int finalType = type;
        // The reply is delivered through io_main, and the request is registered through
        // addDisposable.
        addDisposable(RetrofitClient.getInstance().getApiService().identifyCertificate(params, filePart).compose(RxSchedulersHelper.io_main()).subscribeWith(new BaseObserver<BaseJavaResponse<IdentifyResponse>>(context, true, false) {
            @Override
            protected void onError(int errorNumber, String errorMsg) {
                // A failed request reports failure to the dialog and leaves the counter and
                // staging fields unchanged.
                view.setDialogAuthenticationResult(false);
            }

            @Override
            public void onNext(BaseJavaResponse<IdentifyResponse> response) {
                // The first counted reply starts the attempt window; later replies keep that
                // start.
                if (AuthenticationPresenter.this.authenticationCount == 0) {
                    AuthenticationPresenter.this.firstRequestTime = System.currentTimeMillis();
                }
                AuthenticationPresenter.this.authenticationCount++; // 用于限制认证次数
                IdentifyResponse result;
                result = response.getData();
                // A reply with no data, or with data lacking positive-side info, becomes an
                // unsuccessful result that still carries the file path, so later steps never see
                // null.
                if (result == null) {
                    result = new IdentifyResponse();
                }
                if (result.getInfo_Positive() == null) {
                    result.setSuccess(false);
                }
                result.setFileName(path);

                switch (finalType) {
                    case 5: // 身份证
                        idCardResult = result;
                        if (idCardResult.isSuccess()) {
                            // The birthday is derived from the birth field through
                            // StringUtils.initDate.
                            result.getInfo_Positive().setBirthday(StringUtils.initDate(result.getInfo_Positive().getBirth()));
                            // An invalid name or ID number, or a missing sex, nation or address,
                            // turns a server success into a failure.
                            if (!StringUtils.isName(idCardResult.getInfo_Positive().getName())
                                    || !StringUtils.isIdCard(idCardResult.getInfo_Positive().getNum())
                                    || StringUtils.isEmpty(idCardResult.getInfo_Positive().getSex())
                                    || StringUtils.isEmpty(idCardResult.getInfo_Positive().getNation())
                                    || StringUtils.isEmpty(idCardResult.getInfo_Positive().getAddress())) {
                                // 有空、格式不正确的情况，认为是不成功
                                idCardResult.setSuccess(false);
                            }
                        }
                        break;
                    case 6: // 驾驶证
                        drivingLicenseResult = result;
                        if (drivingLicenseResult.isSuccess()) {
                            // The dates are normalised first; the checks below expect the start,
                            // end and first-issue dates to be exactly 8 characters each.
                            drivingLicenseResult.getInfo_Positive().setStart_date(StringUtils.initDate(drivingLicenseResult.getInfo_Positive().getStart_date()));
                            drivingLicenseResult.getInfo_Positive().setEnd_date(StringUtils.initDate(drivingLicenseResult.getInfo_Positive().getEnd_date()));
                            drivingLicenseResult.getInfo_Positive().setFirstGetDocDate(StringUtils.initDate(drivingLicenseResult.getInfo_Positive().getFirstGetDocDate()));

                            // An empty or very short end date is read as a validity period in
                            // years. The localized year suffix is stripped and
                            // TimeUtils.getFutureDate adds that number to an 8-character start
                            // date. Any parse failure, including a missing end date, clears the
                            // end date instead.
                            if (TextUtils.isEmpty(drivingLicenseResult.getInfo_Positive().getEnd_date()) || result.getInfo_Positive().getEnd_date().length() < 4) {
                                if (drivingLicenseResult.getInfo_Positive().getStart_date().length() == 8) {
                                    try {
                                        int year = Integer.valueOf(drivingLicenseResult.getInfo_Positive().getEnd_date().replaceAll(context.getString(R.string.pickerview_year), ""));
                                        drivingLicenseResult.getInfo_Positive().setEnd_date(TimeUtils.getFutureDate(year, drivingLicenseResult.getInfo_Positive().getStart_date()));
                                    } catch (Exception ignored) {
                                        drivingLicenseResult.getInfo_Positive().setEnd_date("");
                                    }

                                } else {
                                    drivingLicenseResult.getInfo_Positive().setEnd_date("");
                                }
                            }

                            // Whichever route was taken, an end date that is not 8 characters is
                            // cleared, so it fails the length check below.
                            if (drivingLicenseResult.getInfo_Positive().getEnd_date().length() != 8) {
                                drivingLicenseResult.getInfo_Positive().setEnd_date("");
                            }
                            // The licence fails if the name, number or vehicle type is invalid, or
                            // if any of the three dates is not 8 characters long.
                            if (!StringUtils.isName(drivingLicenseResult.getInfo_Positive().getName())
                                    || StringUtils.isEmpty(drivingLicenseResult.getInfo_Positive().getNum())
                                    || !StringUtils.isVehicleType(drivingLicenseResult.getInfo_Positive().getType())
                                    || drivingLicenseResult.getInfo_Positive().getStart_date().length() != 8
                                    || drivingLicenseResult.getInfo_Positive().getEnd_date().length() != 8
                                    || drivingLicenseResult.getInfo_Positive().getFirstGetDocDate().length() != 8) {
                                // 有空、格式不正确的情况，认为是不成功
                                drivingLicenseResult.setSuccess(false);
                            }
                        }
                        break;
                    case 7: // 行驶证
                        vehicleLicenseResult = result;
                        if (vehicleLicenseResult.isSuccess()) {
                            // Both dates are normalised before their 8-character checks.
                            vehicleLicenseResult.getInfo_Positive().setRegister_date(StringUtils.initDate(vehicleLicenseResult.getInfo_Positive().getRegister_date()));
                            vehicleLicenseResult.getInfo_Positive().setIssue_date(StringUtils.initDate(vehicleLicenseResult.getInfo_Positive().getIssue_date()));

                            // The owner, the VIN and eight more fields must all be present or
                            // well-formed; one miss marks the vehicle licence unsuccessful.
                            if (!StringUtils.isName(vehicleLicenseResult.getInfo_Positive().getOwner())
                                    || StringUtils.isEmpty(vehicleLicenseResult.getInfo_Positive().getPlate_num())
                                    || !StringUtils.isVin(vehicleLicenseResult.getInfo_Positive().getVin())
                                    || StringUtils.isEmpty(vehicleLicenseResult.getInfo_Positive().getEngine_num())
                                    || vehicleLicenseResult.getInfo_Positive().getRegister_date().length() != 8
                                    || vehicleLicenseResult.getInfo_Positive().getIssue_date().length() != 8
                                    || StringUtils.isEmpty(vehicleLicenseResult.getInfo_Positive().getAddress())
                                    || StringUtils.isEmpty(vehicleLicenseResult.getInfo_Positive().getModel())
                                    || StringUtils.isEmpty(vehicleLicenseResult.getInfo_Positive().getUse_character())
                                    || StringUtils.isEmpty(vehicleLicenseResult.getInfo_Positive().getCarType())
                                    ) {
                                // 有空、格式不正确的情况，认为是不成功
                                vehicleLicenseResult.setSuccess(false);
                            }
                        }
                        break;
                }
                if (result != null) {
                    // The dialog shows the checked outcome, which can differ from the server's own
                    // success flag.
                    view.setDialogAuthenticationResult(result.isSuccess());
                }
            }
        }));

    }

    @Override
    protected void saveAuthenticationData(int type) {
        switch (type) {
            case 5: // 身份证
                idCard = idCardResult;
                view.setImage(type, idCard);
                break;
            case 6: // 驾驶证
                drivingLicense = drivingLicenseResult;
                view.setImage(type, drivingLicense);
                break;
            case 7: // 行驶证
                vehicleLicense = vehicleLicenseResult;
                view.setImage(type, vehicleLicense);
                break;
            case 8: // 道路运输证
                view.setImage(type, transportation);
                break;
            case 9: // 网约车证
                view.setImage(type, onlineCarHailing);
                break;
        }
        updateView();
    }

    @Override
    protected void goSubmitActivity() {
        // A toast blocks submission until a licence date is chosen; whether the documents are
        // complete is not checked here.
        if (StringUtils.isEmpty(driverLicenseDate)) {
            ToastUtil.showToast(context, context.getString(com.dranevo.taxi.R.string.tv_get_driver_license_date_no));
            return;
        }
        // Each value goes out as an extra under the same keys savaData uses; the documents go as
        // serializable extras and may be null.
        Intent intent = new Intent(context, AuthenticationResultActivity.class);
        intent.putExtra(PHONE_KEY, phone);
        intent.putExtra(PASSWORD_KEY, password);
        intent.putExtra(DRIVER_LICENSE_DATE_KEY,driverLicenseDate);
        // 传入证件信息
        intent.putExtra(ID_CARD_KEY, idCard);
        intent.putExtra(DRIVING_LICENCE_KEY, drivingLicense);
        intent.putExtra(VEHICLE_LICENCE_KEY, vehicleLicense);
        intent.putExtra(TRANSPORTATION_KEY, transportation);
        intent.putExtra(ONLINE_CAR_HAILING_KEY, onlineCarHailing);
        context.startActivity(intent);
    }

    @Override
    protected void setDriverLicenseDate(String date) {
        driverLicenseDate = date;
    }

    @Override
    protected void onCreateGetData(Bundle savedInstanceState) {
        // A fresh start takes the phone and password from the launching intent; a restore reads
        // the full state back from the bundle and repaints the view.
        if (savedInstanceState == null) {
            Intent intent = ((Activity) context).getIntent();
            phone = intent.getStringExtra(PHONE_KEY);
            password = intent.getStringExtra(PASSWORD_KEY);
        } else {
            phone = savedInstanceState.getString(PHONE_KEY);
            password = savedInstanceState.getString(PASSWORD_KEY);
            // Missing entries come back as null, which matches savaData skipping null documents.
            idCard = (IdentifyResponse) savedInstanceState.getSerializable(ID_CARD_KEY);
            drivingLicense = (IdentifyResponse) savedInstanceState.getSerializable(DRIVING_LICENCE_KEY);
            vehicleLicense = (IdentifyResponse) savedInstanceState.getSerializable(VEHICLE_LICENCE_KEY);
            onlineCarHailing = (IdentifyResponse) savedInstanceState.getSerializable(ONLINE_CAR_HAILING_KEY);
            transportation = (IdentifyResponse) savedInstanceState.getSerializable(TRANSPORTATION_KEY);
            driverLicenseDate = savedInstanceState.getString(DRIVER_LICENSE_DATE_KEY);
            // Defaults of 0 mean no attempts and no window start when the keys are absent.
            authenticationCount = savedInstanceState.getInt(NUMBER_KEY, 0);
            firstRequestTime = savedInstanceState.getLong(TIME_KEY);
            // 更新View
            view.setImage(5, idCard);
            view.setImage(6, drivingLicense);
            view.setImage(7, vehicleLicense);
            view.setImage(8, transportation);
            view.setImage(9, onlineCarHailing);
            view.showDriverLicenseDate(driverLicenseDate);
            updateView();
        }
    }

    @Override
    protected void savaData(Bundle outState) {
        outState.putString(PHONE_KEY, phone);
        outState.putString(PASSWORD_KEY, password);
        if (idCard != null) {
            outState.putSerializable(ID_CARD_KEY, idCard);
        }
        if (drivingLicense != null) {
            outState.putSerializable(DRIVING_LICENCE_KEY, drivingLicense);
        }
        if (vehicleLicense != null) {
            outState.putSerializable(VEHICLE_LICENCE_KEY, vehicleLicense);
        }
        if (transportation != null) {
            outState.putSerializable(TRANSPORTATION_KEY, transportation);
        }
        if (onlineCarHailing != null) {
            outState.putSerializable(ONLINE_CAR_HAILING_KEY, onlineCarHailing);
        }
        outState.putString(DRIVER_LICENSE_DATE_KEY,driverLicenseDate);
        outState.putInt(NUMBER_KEY, authenticationCount);
        outState.putLong(TIME_KEY, firstRequestTime);
    }
}
