/*
 * Lets a driver photograph the vehicle licence, shows the owner and plate read from the picture,
 * and submits the recognised details together with the image. The photo path comes back from
 * TakePictureActivity in onActivityResult and is handed to the card view. The card view reports
 * its recognition result through a listener, which stores identifyResponse and enables upload.
 * Upload first sends the image when the result carries no image URL, and then submitCarLicence
 * builds and posts the request. identifyResponse is the shared state: it gates submission and
 * decides whether leaving asks for confirmation.
 */
package com.dranevo.taxi.activity.personalinformation;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.register.TakePictureActivity;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.baselib.rxbus.RxBus;
import com.dranevo.taxi.baselib.rxbus.RxBusMessage;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.baselib.util.permission.acp.Acp;
import com.dranevo.taxi.baselib.util.permission.acp.AcpListener;
import com.dranevo.taxi.baselib.util.permission.acp.AcpOptions;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.model.request.CarLicenceAuthenticationRequest;
import com.dranevo.taxi.model.request.ImagesBean;
import com.dranevo.taxi.model.response.GetPersonalInfoResponse;
import com.dranevo.taxi.model.response.IdentifyResponse;
import com.dranevo.taxi.model.response.ImageUploadResponse;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.util.UpLoadFileUtil;
import com.dranevo.taxi.view.dialog.MyAlertDailog;
import com.dranevo.taxi.view.widget.informationcardview.InformationPhotographCardView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 行驶证认证
 */
public class CarLicenceAuthenticationActivity extends BaseActivity {

    private MyAlertDailog leaveDialog;
    /**
     * Path of the last photo returned by TakePictureActivity. It is uploaded only when recognition
     * supplied no image URL.
     */
    private String imageFilePath;
    public static final String CAR_PLATE_KEY = "car_plate_key";
    @BindView(R.id.carview_front)
    InformationPhotographCardView carviewFront;
    @BindView(R.id.layout_information_license_plate)
    LinearLayout layoutInformationLicensePlate;
    @BindView(R.id.tv_upload_information)
    TextView tvUploadInformation;
    @BindView(R.id.layout_information_vehicle_license_owner)
    LinearLayout layoutInformationVehicleLicenseOwner;

    /**
     * Holds whatever the card view last reported, which may be null. While it is null, upload does
     * nothing and back leaves without asking.
     */
    IdentifyResponse identifyResponse;
    Login login;
    @BindView(R.id.tv_vehicle_license_owner)
    TextView tvVehicleLicenseOwner;
    @BindView(R.id.tv_license_plate)
    TextView tvLicensePlate;
    @BindView(R.id.tv_information_check_is_right)
    TextView tvInformationCheckIsRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_car_licence_authentication);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd("CarLicenceAuthenticationActivity"); // 保持跟界面名称一致
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("CarLicenceAuthenticationActivity"); // 保持跟界面名保持一致
        super.onResume();
    }

    @Override
    protected void initView() {
        mRelativeLayout.setBackgroundDrawable(getResources().getDrawable(R.color.online_car_top_bg_color));
        tx_title.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));
        top_left_back.setVisibility(View.VISIBLE);
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);
        tx_title.setVisibility(View.VISIBLE);
        tx_more.setVisibility(View.VISIBLE);
        Drawable drawable= mContext.getResources().getDrawable(R.drawable.icon_id_edit);
        // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
        // drawable's minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tx_more.setCompoundDrawables(drawable,null,null,null);
        tx_more.setText("手动填写");
        // Manual entry replaces this screen rather than stacking on it. Because this activity is
        // finished, back from the manual screen does not return here.
        tx_more.setOnClickListener(v -> {
            finish();
            startActivity(new Intent(this,ManualCarLicenceAuthenticationActivity.class));
        });
        tx_title.setText(getString(R.string.information_car_authentication));
        login = BaseSDK.getUser(mContext);
        // Only the plate number is taken from the optional info_key extra to prefill the card.
        // Without that extra, nothing is prefilled.
        GetPersonalInfoResponse infoResponse = getIntent().getParcelableExtra("info_key");
        if (infoResponse!=null){
            carviewFront.setCarNumber(infoResponse.getCar_number());
        }
        carviewFront.setCardType(3);
        carviewFront.setOnTakePictureListener(new InformationPhotographCardView.OnTakePictureListener() {
            @Override
            public void takePicture() {
                // TakePictureActivity is started for a result with request code 0. Its result
                // arrives in onActivityResult, where the photo path is read.
                Acp.getInstance(mContext).request(new AcpOptions.Builder().setPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).build(), new AcpListener() {
                    @Override
                    public void onGranted() {
                        startActivityForResult(new Intent(mContext, TakePictureActivity.class),0);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean b) {
                        startActivityForResult(new Intent(mContext, TakePictureActivity.class),0);

                    }
                });
            }
        });
        carviewFront.setOnIdentifyCertificateResultListener(new InformationPhotographCardView.OnIdentifyCertificateResultListener() {
            @Override
            public void identifyCertificateResult(IdentifyResponse response) {
                identifyResponse = response;
                // Upload is enabled only when the result carries front-side info. A non-null
                // result without that info still leaves identifyResponse non-null, so back then
                // asks for confirmation even though upload is disabled.
                if (response != null && response.getInfo_Positive() != null) {
                    tvVehicleLicenseOwner.setText(StringUtils.parseEmpty(identifyResponse.getInfo_Positive().getOwner()));
                    tvLicensePlate.setText(StringUtils.parseEmpty(identifyResponse.getInfo_Positive().getPlate_num()));
                    tvUploadInformation.setEnabled(true);
                } else {
                    tvVehicleLicenseOwner.setText("");
                    tvLicensePlate.setText("");
                    tvUploadInformation.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result that has data replaces imageFilePath and hands the path to the card view.
        // The returned subscription is registered with addDisposable.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                imageFilePath = data.getStringExtra("file_name");
                addDisposable(carviewFront.setFilePath(imageFilePath));
            }
        }
    }

    @Override
    @OnClick({R.id.top_left_layout, R.id.tv_upload_information})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_left_layout:
                onBackPressed();
                break;
            case R.id.tv_upload_information:
                uploadAndSubmit();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private void uploadAndSubmit() {
        // The loading dialog shown here is closed by the submit callbacks or by an upload failure.
        if (identifyResponse != null) {
            showLoadingDialog();
            // If recognition already returned an image URL, the photo is not uploaded again.
            // Otherwise it is uploaded from imageFilePath, and the returned raw and thumbnail URLs
            // are written into the result's images before submitting.
            if (identifyResponse.getImages() != null && !StringUtils.isEmpty(identifyResponse.getImages().getUrl())) {
                submitCarLicence();
            } else {
                addDisposable( UpLoadFileUtil.upLoadFile(mContext,imageFilePath, new UpLoadFileUtil.UpLoadListener() {
                    @Override
                    public void upLoadSuccess(ImageUploadResponse imageUploadResponse) {
                        identifyResponse.getImages().setUrl(imageUploadResponse.getRaw());
                        identifyResponse.getImages().setThumbnailUrl(imageUploadResponse.getThumbnail());
                        submitCarLicence();
                    }

                    @Override
                    public void upLoadFail() {
                        disLoadingDialog();
                    }
                }));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Once a recognition result exists, leaving asks for confirmation so the recognised data
        // is not dropped silently.
        if (identifyResponse != null) {
            showLeaveDialog();
        } else {
            finish();
        }
    }

    /**
     * Builds the certification request from the recognised front-side fields, so identifyResponse,
     * its info_Positive and its images must all be non-null. The model is sent both as model and
     * as brand. The car type is sent both as driver_permit_type and, mapped, as vehicle_type.
     */
    private void submitCarLicence() {
        CarLicenceAuthenticationRequest request = new CarLicenceAuthenticationRequest(mContext);
        request.uid = login.uid;
        request.access_token = login.access_token;
        request.setCar_number(identifyResponse.getInfo_Positive().getPlate_num());
        request.setCertify_date_a(identifyResponse.getInfo_Positive().getRegister_date());
        request.setCertify_date_b(identifyResponse.getInfo_Positive().getIssue_date());
        request.setModel(identifyResponse.getInfo_Positive().getModel());
        request.setEngine_id(identifyResponse.getInfo_Positive().getEngine_num());
        request.setVin(identifyResponse.getInfo_Positive().getVin());
        request.setDriver_permit_type(identifyResponse.getInfo_Positive().getCarType());
        // vehicle_type is "2" only when the car type equals this exact string. It is "1" for any
        // other value, including null.
        request.setVehicle_type("小型普通客车".equals(identifyResponse.getInfo_Positive().getCarType()) ? "2" : "1");
        request.setDriver_permit_owner(identifyResponse.getInfo_Positive().getOwner());
        request.setBrand(identifyResponse.getInfo_Positive().getModel());
        request.setReg_addr(identifyResponse.getInfo_Positive().getAddress());
        request.setUse_property(identifyResponse.getInfo_Positive().getUse_character());
        ArrayList<ImagesBean> imagesList = new ArrayList<>();
        ImagesBean imagesBean = new ImagesBean();
        imagesBean.setImage_type("3");
        imagesBean.setImage_type_name(getString(R.string.tv_authentication_submit_vehicle_license));
        imagesBean.setImage_url(identifyResponse.getImages().getUrl());
        imagesBean.setImage_thumbnail_url(identifyResponse.getImages().getThumbnailUrl());
        imagesList.add(imagesBean);
        request.setImages(imagesList);


        addDisposable( RetrofitEncryptClient.getInstance().getApiService().vehicleLicenseCertification(request).compose(RxSchedulersHelper.io_main()).subscribeWith( new BaseObserver<BaseResponse>(mContext,false){

            @Override
            public void onNext(BaseResponse baseResponse) {
                disLoadingDialog();
                // Success is either status 0 or a non-zero status whose message equals the
                // information_car_successed string; for example, status 1 with that message still
                // counts. Both cases post the plate number on RxBus with code 12 and close the
                // screen, and they differ only in the toast.
                if (baseResponse != null && (baseResponse.getStatus() == 0 || getString(R.string.information_car_successed).equals(baseResponse.getMessage()))) {
                    if (baseResponse.getStatus()==0) {
                        ToastUtil.showToast(mContext, getString(R.string.information_car_success));
                    }else {
                        ToastUtil.showToast(mContext, getString(R.string.information_car_successed));
                    }
                    RxBus.getDefault().post(new RxBusMessage(12, identifyResponse.getInfo_Positive().getPlate_num()));
                    finish();
                } else if (!StringUtils.isEmpty(baseResponse.getMessage())) {
                    // On failure the server's own message is shown when it is non-empty; otherwise
                    // the generic request_fail text is shown.
                    ToastUtil.showToast(mContext, baseResponse.getMessage());
                } else {
                    ToastUtil.showToast(mContext, getString(R.string.request_fail));
                }
            }

            @Override
            protected void onError(int errorCode, String msg) {
                // Closing the loading dialog on error leaves the screen usable for another
                // attempt.
                disLoadingDialog();
            }
        }));

    }

    /**
     * The left button closes the dialog and finishes the screen, while the right button only
     * closes the dialog. The dialog is built once and is not shown again while it is already
     * visible.
     */
    public void showLeaveDialog() {
        if (leaveDialog == null) {
            leaveDialog = new MyAlertDailog(mContext);
            leaveDialog.setTitle(getString(R.string.dialog_warm_reminder_title));
            leaveDialog.setContent1(getString(R.string.information_content_save_tips));
            leaveDialog.setLeftButtonText(getString(R.string.leave));
            leaveDialog.setOnClickLeftListener(new MyAlertDailog.onClickLeftListener() {
                @Override
                public void onClickLeft() {
                    leaveDialog.dismiss();
                    finish();
                }
            });
            leaveDialog.setRightButtonText(getString(R.string.order_share_cancle));
            leaveDialog.setOnClickRightListener(new MyAlertDailog.onClickRightListener() {
                @Override
                public void onClickRight() {
                    leaveDialog.dismiss();
                }
            });
        }
        if (!leaveDialog.isShowing()) {
            leaveDialog.show();
        }
    }

    @OnClick(R.id.tv_upload_information)
    public void onViewClicked() {
    }
}
