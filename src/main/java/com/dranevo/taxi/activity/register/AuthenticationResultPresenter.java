/*
 * Collects the phone, password and recognised data for up to five driver documents handed over by
 * the previous screen, shows them, and turns them into a driver registration request when the user
 * submits. submit checks key fields, opens a loading dialog and starts a multipart upload for each
 * document image that has no server URL yet. Every upload callback, success or error, sets that
 * document's flag and calls registerIfAllUploaded, which acts only once all five flags are true. A
 * successful registration reply is kept for goMainActivity. onCreateGetData and savaData use the
 * same bundle keys so the state survives recreation.
 */
package com.dranevo.taxi.activity.register;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dranevo.api.sdk.model.driver.port.RegisterSuccess;
import com.dranevo.api.util.LoadingDialog;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.model.request.ImagesBean;
import com.dranevo.taxi.model.request.RegisterRequestBean;
import com.dranevo.taxi.model.response.IdentifyResponse;
import com.dranevo.taxi.model.response.ImageUploadResponse;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitClient;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.util.LoginUtil;
import com.dranevo.taxi.util.MD5Util;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AuthenticationResultPresenter extends AuthenticationResultContract.Presenter {
    /**
     * These keys are used both as extras read from the launching intent and as saved-state keys,
     * so whoever starts this screen must put its extras under these names.
     */
    public static final String PHONE_KEY = "phone";
    public static final String PASSWORD_KEY = "password";
    private static final String DRIVER_LICENSE_DATE_KEY ="driverLicenseDate";
    /**
     * context is cast to Activity in several places, so the presenter must be constructed with an
     * Activity.
     */
    private Context context;
    private String phone;
    private String password;
    //身份证
    private IdentifyResponse idCardResponse;
    public static final String ID_CARD_KEY = "IdCard";
    //驾驶证
    private IdentifyResponse drivingLicenceResponse;
    public static final String DRIVING_LICENCE_KEY = "DrivingLicence";
    //行驶证
    private IdentifyResponse vehicleLicenseResponse;
    public static final String VEHICLE_LICENCE_KEY = "VehicleLicense";
    //网约车许可证
    private IdentifyResponse onlineCarHailingResponse;
    public static final String ONLINE_CAR_HAILING_KEY = "onlineCarHailing";
    //道路运输证
    private IdentifyResponse transportationResponse;
    public static final String TRANSPORTATION_KEY = "transportation";
    private LoadingDialog loadingDialog;
    /**
     * Read from the intent or saved state and copied unchanged into the request as the date the
     * licence was obtained.
     */
    String driverLicenseDate;
    /**
     * A true flag means the image already had a URL or its upload callback has fired, whether it
     * succeeded or failed. Registration waits until all five are true.
     */
    private boolean idCardUploaded, drivingLicenceUploaded,
            vehicleLicenseUploaded,transportationUploaded,onlineCarHailingUploaded;
    private AuthenticationResultContract.View view;
    /**
     * Set only on a status-0 registration reply with a result. goMainActivity does nothing while
     * this is null.
     */
    RegisterSuccess registerSuccess;

    public AuthenticationResultPresenter(Context context, AuthenticationResultContract.View view) {
        this.context = context;
        this.view = view;

    }

    /**
     * 注册
     */
    private void registerIfAllUploaded() {
        // Each upload callback calls this method. With several uploads in flight, only the call
        // after the last one completes passes this check; earlier calls fall through and do
        // nothing.
        if (idCardUploaded && drivingLicenceUploaded && vehicleLicenseUploaded &&transportationUploaded&&onlineCarHailingUploaded) {
            //注册
            if (StringUtils.isEmpty(idCardResponse.getImages().getUrl())
                    || StringUtils.isEmpty(drivingLicenceResponse.getImages().getUrl())
                    || StringUtils.isEmpty(vehicleLicenseResponse.getImages().getUrl())
                    || transportationResponse==null||StringUtils.isEmpty(transportationResponse.getImages().getUrl())
                    || onlineCarHailingResponse==null||StringUtils.isEmpty(onlineCarHailingResponse.getImages().getUrl())
            ) {
                // The isFinishing check keeps dismiss from running against a window that is being
                // torn down.
                if (loadingDialog != null && loadingDialog.isShowing() && !((Activity) context).isFinishing()) {
                    loadingDialog.dismiss();
                }
                ToastUtil.showToast(context, context.getString(R.string.pub_request_time_out));
                return;
            }
            RegisterRequestBean registerRequestBean = new RegisterRequestBean(context);
            registerRequestBean.setPhone(phone);
            // Only the MD5 hash of the password is sent. goMainActivity hashes it the same way to
            // compare against the easy_pwd resource.
            registerRequestBean.setPassword(MD5Util.MD5Encode(password, "UTF-8"));
            registerRequestBean.setUsername(idCardResponse.getInfo_Positive().getName());
            // Sex becomes 0 only when the recognised text equals the localized woman string. Any
            // other value, including null, becomes 1.
            registerRequestBean.setSex(context.getString(R.string.woman).equals(idCardResponse.getInfo_Positive().getSex()) ? 0 : 1);//男1 女0
            registerRequestBean.setId_card(idCardResponse.getInfo_Positive().getNum());
            // The city comes from the application's current location at the moment of
            // registration, not from any document.
            registerRequestBean.setCity(BaseApplication.getmInstance().getNowBDLocation().getCity());
            registerRequestBean.setDriver_birthday(idCardResponse.getInfo_Positive().getBirth());
            registerRequestBean.setDriver_nation(idCardResponse.getInfo_Positive().getNation());
            registerRequestBean.setDriver_addrs(idCardResponse.getInfo_Positive().getAddress());
            registerRequestBean.setCar_number(vehicleLicenseResponse.getInfo_Positive().getPlate_num());
            registerRequestBean.setReg_addr(vehicleLicenseResponse.getInfo_Positive().getAddress());
            // Brand and model both receive the single model field read from the vehicle licence.
            registerRequestBean.setBrand(vehicleLicenseResponse.getInfo_Positive().getModel());//品牌型号
            registerRequestBean.setModel(vehicleLicenseResponse.getInfo_Positive().getModel());//品牌型号
            registerRequestBean.setEngine_id(vehicleLicenseResponse.getInfo_Positive().getEngine_num());
            registerRequestBean.setVin(vehicleLicenseResponse.getInfo_Positive().getVin());
            registerRequestBean.setCertify_date_a(vehicleLicenseResponse.getInfo_Positive().getRegister_date());
            registerRequestBean.setCertify_date_b(vehicleLicenseResponse.getInfo_Positive().getIssue_date());
            registerRequestBean.setUse_property(vehicleLicenseResponse.getInfo_Positive().getUse_character());
            registerRequestBean.setDriver_permit_type(vehicleLicenseResponse.getInfo_Positive().getCarType());//车辆类型
            registerRequestBean.setDriver_permit_owner(vehicleLicenseResponse.getInfo_Positive().getOwner());
            registerRequestBean.setDriver_licence(drivingLicenceResponse.getInfo_Positive().getNum());
            registerRequestBean.setVehicle_type(drivingLicenceResponse.getInfo_Positive().getType());//准驾车型
            registerRequestBean.setDriver_license_on(drivingLicenceResponse.getInfo_Positive().getStart_date());
            registerRequestBean.setDriver_license_off(drivingLicenceResponse.getInfo_Positive().getEnd_date());
            registerRequestBean.setGet_driver_license_date(driverLicenseDate);
            // Each document adds one entry holding its type code, its localized display name, and
            // the URL and thumbnail URL that uploadImage wrote back.
            List<ImagesBean> imagesBeans = new ArrayList<>();
            //身份证
            ImagesBean idCardBaen = new ImagesBean();
            idCardBaen.setImage_type("6");
            idCardBaen.setImage_type_name(context.getString(R.string.tv_authentication_submit_id_card));//身份证名称
            idCardBaen.setImage_url(idCardResponse.getImages().getUrl());//身份证照片url地址
            idCardBaen.setImage_thumbnail_url(idCardResponse.getImages().getThumbnailUrl());//身份证缩略图
            imagesBeans.add(idCardBaen);
            //驾驶证
            ImagesBean drivingLicenceBaen = new ImagesBean();
            drivingLicenceBaen.setImage_type("7");
            drivingLicenceBaen.setImage_type_name(context.getString(R.string.tv_authentication_submit_driving_licence));//驾驶证名称
            drivingLicenceBaen.setImage_url(drivingLicenceResponse.getImages().getUrl());//驾驶证照片url地址
            drivingLicenceBaen.setImage_thumbnail_url(drivingLicenceResponse.getImages().getThumbnailUrl());//驾驶证缩略图
            imagesBeans.add(drivingLicenceBaen);
            //行驶证
            ImagesBean vehicleLicenseBaen = new ImagesBean();
            vehicleLicenseBaen.setImage_type("3");
            vehicleLicenseBaen.setImage_type_name(context.getString(R.string.tv_authentication_submit_vehicle_license));//行驶证名称
            vehicleLicenseBaen.setImage_url(vehicleLicenseResponse.getImages().getUrl());//行驶证照片url地址
            vehicleLicenseBaen.setImage_thumbnail_url(vehicleLicenseResponse.getImages().getThumbnailUrl());//行驶证缩略图
            imagesBeans.add(vehicleLicenseBaen);
            if(onlineCarHailingResponse!=null) {
                //网约车许可证
                ImagesBean carHailingBaen = new ImagesBean();
                carHailingBaen.setImage_type("11");
                carHailingBaen.setImage_type_name(context.getString(R.string.tv_authentication_submit_online_car_hailing));//网约车许可证名称
                carHailingBaen.setImage_url(onlineCarHailingResponse.getImages().getUrl());//网约车许可证照片url地址
                carHailingBaen.setImage_thumbnail_url(onlineCarHailingResponse.getImages().getThumbnailUrl());//网约车许可证缩略图
                imagesBeans.add(carHailingBaen);
            }
            if(transportationResponse!=null) {
                //道路运输证
                ImagesBean transportationBaen = new ImagesBean();
                transportationBaen.setImage_type("12");
                transportationBaen.setImage_type_name(context.getString(R.string.tv_authentication_submit_transportation));//道路运输证名称
                transportationBaen.setImage_url(transportationResponse.getImages().getUrl());//道路运输证照片url地址
                transportationBaen.setImage_thumbnail_url(transportationResponse.getImages().getThumbnailUrl());//道路运输证缩略图
                imagesBeans.add(transportationBaen);
            }
            registerRequestBean.setImages(imagesBeans);
                addDisposable(RetrofitEncryptClient.getInstance().getApiService().driverRegister(registerRequestBean)
                    .compose(RxSchedulersHelper.io_main())
                        .subscribeWith(new BaseObserver<BaseResponse<RegisterSuccess>>(context,false, true) {
                            @Override
                            public void onNext(BaseResponse<RegisterSuccess> o) {
                                // The loading dialog opened in submit is closed only here, in
                                // onError, or in the empty-URL branch. It therefore stays visible
                                // across all uploads and the registration call.
                                if( loadingDialog != null && loadingDialog.isShowing() && !((Activity) context).isFinishing())
                                    loadingDialog.dismiss();
                                // Status 0 with a non-null result counts as success. The result is
                                // kept for goMainActivity and the view is notified so it can move
                                // on.
                                if (o != null && o.getStatus() == 0 && o.getResult() != null) {
                                    registerSuccess = o.getResult();
                                    view.registerSuccess();
                                } else {
                                    if (o != null && !StringUtils.isEmpty(o.getMessage())) {
                                        ToastUtil.showToast(context, o.getMessage());
                                    }
                                    // Status -200 also closes the screen after any server message
                                    // is shown. Other failure statuses leave the user on this
                                    // screen, able to submit again.
                                    if(o!=null && o.getStatus()==-200){
                                        ((Activity) context).finish();
                                    }
                                }
                            }

                            @Override
                            protected void onError(int code, String message) {
                                // Errors only close the loading dialog; this presenter shows no
                                // message of its own for them.
                                if (loadingDialog != null && loadingDialog.isShowing() && !((Activity) context).isFinishing())
                                    loadingDialog.dismiss();
                            }
                        }));
        }

    }

    /**
     * 上传
     */
    private void uploadImage(File file, int imageType) {
        // The file is always sent as image/jpeg under the form field upfile, whatever its actual
        // format.
        RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part imageBodyPart =
                MultipartBody.Part.createFormData("upfile", file.getName(), imageBody);

        Map<String, RequestBody> imageParams = new HashMap<>();
        // Each upload carries a fresh random UUID as object_id, so repeated uploads of the same
        // file get different ids.
        imageParams.put("object_id", RequestBody.create(MediaType.parse("text/plain"), UUID.randomUUID().toString()));
        addDisposable(RetrofitClient.getInstance().getApiService()
                        .imageUpload(com.dranevo.api.sdk.Config.getInstance().UPLOAD_URL_IMAGES_HTTP,imageBodyPart, imageParams)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseResponse<ImageUploadResponse>>(context,false, false) {


                            @Override
                            public void onNext(BaseResponse<ImageUploadResponse> o) {
                                // The flag is set before the reply is checked, so a non-zero
                                // status still counts as done and leaves the URL empty, which
                                // registerIfAllUploaded then reports as a failure. Returned URLs
                                // are written into the same IdentifyResponse objects, so a later
                                // submit skips images that are already uploaded.
                                switch (imageType) {
                                    case AuthenticationActivity.ID_CARD: {
                                        idCardUploaded = true;
                                        if (o != null && o.getStatus() == 0 && o.getResult() != null) {
                                            idCardResponse.getImages().setUrl(o.getResult().getRaw());
                                            idCardResponse.getImages().setThumbnailUrl(o.getResult().getThumbnail());
                                        }
                                    }
                                    break;

                                    case AuthenticationActivity.DRIVING_LICENCE:
                                        drivingLicenceUploaded = true;
                                        if (o != null && o.getStatus() == 0 && o.getResult() != null) {
                                            drivingLicenceResponse.getImages().setUrl(o.getResult().getRaw());
                                            drivingLicenceResponse.getImages().setThumbnailUrl(o.getResult().getThumbnail());
                                        }
                                        break;
                                    case AuthenticationActivity.VEHICLE_LICENCE:
                                        vehicleLicenseUploaded = true;
                                        if (o != null && o.getStatus() == 0 && o.getResult() != null) {
                                            vehicleLicenseResponse.getImages().setUrl(o.getResult().getRaw());
                                            vehicleLicenseResponse.getImages().setThumbnailUrl(o.getResult().getThumbnail());
                                        }
                                        break;
                                    case AuthenticationActivity.TRANSPORTATION:
                                        transportationUploaded = true;
                                        if (o != null && o.getStatus() == 0 && o.getResult() != null) {
                                            transportationResponse.getImages().setUrl(o.getResult().getRaw());
                                            transportationResponse.getImages().setThumbnailUrl(o.getResult().getThumbnail());
                                        }
                                        break;
                                    case AuthenticationActivity.ONLINE_CAR_HAILING:
                                        onlineCarHailingUploaded = true;
                                        if (o != null && o.getStatus() == 0 && o.getResult() != null) {
                                            onlineCarHailingResponse.getImages().setUrl(o.getResult().getRaw());
                                            onlineCarHailingResponse.getImages().setThumbnailUrl(o.getResult().getThumbnail());
                                        }
                                        break;
                                }
                                // Called after every reply so that whichever upload finishes last
                                // triggers registration.
                                registerIfAllUploaded();
                            }


                    @Override
                            protected void onError(int code, String message) {
                                // An error marks the document as done without a URL. The pending
                                // set can therefore still empty, and the empty-URL branch of
                                // registerIfAllUploaded closes the dialog instead of leaving it
                                // spinning.
                                switch (imageType) {
                                    case AuthenticationActivity.ID_CARD:
                                        idCardUploaded = true;
                                        break;
                                    case AuthenticationActivity.DRIVING_LICENCE:
                                        drivingLicenceUploaded = true;
                                        break;
                                    case AuthenticationActivity.VEHICLE_LICENCE:
                                        vehicleLicenseUploaded = true;
                                        break;
                                    case AuthenticationActivity.TRANSPORTATION:
                                        transportationUploaded = true;
                                        break;
                                    case AuthenticationActivity.ONLINE_CAR_HAILING:
                                        onlineCarHailingUploaded = true;
                                        break;
                                }
                                registerIfAllUploaded();
                            }

                        }));

    }

    @Override
    protected void goMainActivity() {
        //登录成功
        if (null != registerSuccess
                && !TextUtils.isEmpty(registerSuccess.uid)
                && !TextUtils.isEmpty(registerSuccess.access_token)){
            // When the password's MD5 matches the easy_pwd resource, key_mima_easy is set to 1 and
            // the plain password is passed to insertLoginType. Otherwise the flag is 0 and an
            // empty string is passed.
            if (!TextUtils.isEmpty(password) && MD5Util.MD5Encode(password, "UTF-8").equals(context.getString(R.string.easy_pwd))) {
                BaseApplication.getmInstance().put("key_mima_easy", 1);
                OrderListManager.getInstance(context).insertLoginType(2, password);
            } else {
                BaseApplication.getmInstance().put("key_mima_easy", 0);
                OrderListManager.getInstance(context).insertLoginType(2, "");
            }
            // The phone from the intent or saved state is handed over together with the uid, token
            // and driver info from the registration reply.
            LoginUtil.loginSuccessToMain(context, registerSuccess.uid, registerSuccess.access_token, phone,registerSuccess.driver_info);
        }
    }

    @Override
    protected void onCreateGetData(Bundle savedInstanceState) {
        // A null bundle means a fresh start, so values come from the launching intent; otherwise
        // they come from what savaData wrote. Any document missing from its source ends up null.
        if (savedInstanceState == null) {
            Intent intent = ((Activity) context).getIntent();
            phone = intent.getStringExtra(PHONE_KEY);
            password = intent.getStringExtra(PASSWORD_KEY);
            idCardResponse = (IdentifyResponse) intent.getSerializableExtra(ID_CARD_KEY);
            drivingLicenceResponse = (IdentifyResponse) intent.getSerializableExtra(DRIVING_LICENCE_KEY);
            vehicleLicenseResponse = (IdentifyResponse) intent.getSerializableExtra(VEHICLE_LICENCE_KEY);
            onlineCarHailingResponse = (IdentifyResponse) intent.getSerializableExtra(ONLINE_CAR_HAILING_KEY);
            transportationResponse = (IdentifyResponse) intent.getSerializableExtra(TRANSPORTATION_KEY);
            driverLicenseDate =intent.getStringExtra(DRIVER_LICENSE_DATE_KEY);
        } else {
            phone = savedInstanceState.getString(PHONE_KEY);
            password = savedInstanceState.getString(PASSWORD_KEY);
            idCardResponse = (IdentifyResponse) savedInstanceState.getSerializable(ID_CARD_KEY);
            drivingLicenceResponse = (IdentifyResponse) savedInstanceState.getSerializable(DRIVING_LICENCE_KEY);
            vehicleLicenseResponse = (IdentifyResponse) savedInstanceState.getSerializable(VEHICLE_LICENCE_KEY);
            onlineCarHailingResponse = (IdentifyResponse) savedInstanceState.getSerializable(ONLINE_CAR_HAILING_KEY);
            transportationResponse = (IdentifyResponse) savedInstanceState.getSerializable(TRANSPORTATION_KEY);
            driverLicenseDate =savedInstanceState.getString(DRIVER_LICENSE_DATE_KEY);

        }

         // Only the three required documents are passed to the view. The two optional ones are
         // kept solely for registration.
         view.showResult(idCardResponse, drivingLicenceResponse, vehicleLicenseResponse);
    }

    @Override
    protected void savaData(Bundle outState) {
        // The upload flags and registerSuccess are not saved. submit sets every flag again before
        // its final check.
        outState.putString(PHONE_KEY, phone);
        outState.putString(PASSWORD_KEY, password);
        // Null responses are skipped, so after recreation getSerializable returns null for them,
        // which matches the fresh-start state. Phone, password and date are written even when
        // null.
        if (idCardResponse != null)
            outState.putSerializable(ID_CARD_KEY, idCardResponse);
        if (drivingLicenceResponse != null)
            outState.putSerializable(DRIVING_LICENCE_KEY, drivingLicenceResponse);
        if (vehicleLicenseResponse != null)
            outState.putSerializable(VEHICLE_LICENCE_KEY, vehicleLicenseResponse);

        if (transportationResponse != null)
            outState.putSerializable(TRANSPORTATION_KEY, transportationResponse);
        if (onlineCarHailingResponse != null)
            outState.putSerializable(ONLINE_CAR_HAILING_KEY,onlineCarHailingResponse);

        outState.putString(DRIVER_LICENSE_DATE_KEY, driverLicenseDate);
    }

    @Override
    protected void submit() {
        // Validation stops at the first missing field, in this order: ID name, ID number, driving
        // licence end date, plate number, vehicle owner. Each shows its own message, and nothing
        // is uploaded.
        if (StringUtils.isEmpty(idCardResponse.getInfo_Positive().getName())) {
            ToastUtil.showToast(context, context.getString(R.string.tv_id_card_name_error));
            return;
        }
        if (StringUtils.isEmpty(idCardResponse.getInfo_Positive().getNum())) {
            ToastUtil.showToast(context, context.getString(R.string.tv_id_card_error));
            return;
        }
        if (StringUtils.isEmpty(drivingLicenceResponse.getInfo_Positive().getEnd_date())) {
            ToastUtil.showToast(context, context.getString(R.string.tv_driving_licence_error));
            return;
        }
        if (StringUtils.isEmpty(vehicleLicenseResponse.getInfo_Positive().getPlate_num())) {
            ToastUtil.showToast(context, context.getString(R.string.tv_vehicle_license_error));
            return;
        }
        if (StringUtils.isEmpty(vehicleLicenseResponse.getInfo_Positive().getOwner())) {
            ToastUtil.showToast(context, context.getString(R.string.tv_vehicle_license_owner_error));
            return;
        }
        // The dialog is created once and reused across submits. show is skipped if it is already
        // visible or the Activity is finishing.
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(context, false);
        if (!loadingDialog.isShowing() && !((Activity) context).isFinishing())
            loadingDialog.show();

        // Each flag is cleared before its upload starts and set to true when a URL already exists.
        // A resubmit after a partial failure therefore uploads only the missing images.
        if (StringUtils.isEmpty(idCardResponse.getImages().getUrl())) {
            idCardUploaded = false;
            uploadImage(new File(idCardResponse.getFileName()), AuthenticationActivity.ID_CARD);
        } else {
            idCardUploaded = true;
        }
        if (StringUtils.isEmpty(drivingLicenceResponse.getImages().getUrl())) {
            drivingLicenceUploaded = false;
            uploadImage(new File(drivingLicenceResponse.getFileName()), AuthenticationActivity.DRIVING_LICENCE);
        } else {
            drivingLicenceUploaded = true;
        }
        if (StringUtils.isEmpty(vehicleLicenseResponse.getImages().getUrl())) {
            vehicleLicenseUploaded = false;
            uploadImage(new File(vehicleLicenseResponse.getFileName()), AuthenticationActivity.VEHICLE_LICENCE);
        } else {
            vehicleLicenseUploaded = true;
        }
        // A null optional document counts as done here, without any upload.
        if (transportationResponse!=null && StringUtils.isEmpty(transportationResponse.getImages().getUrl())) {
            transportationUploaded = false;
            uploadImage(new File(transportationResponse.getFileName()), AuthenticationActivity.TRANSPORTATION);
        } else {
            transportationUploaded = true;
        }
        if (onlineCarHailingResponse!=null && StringUtils.isEmpty(onlineCarHailingResponse.getImages().getUrl())) {
            onlineCarHailingUploaded = false;
            uploadImage(new File(onlineCarHailingResponse.getFileName()), AuthenticationActivity.ONLINE_CAR_HAILING);
        } else {
            onlineCarHailingUploaded = true;
        }
        // Covers the case where no upload was needed: all flags are already true, so registration
        // starts at once. If any upload is pending, this call returns without acting.
        registerIfAllUploaded();

    }

    @Override
    protected void releaseResource() {

    }

}
