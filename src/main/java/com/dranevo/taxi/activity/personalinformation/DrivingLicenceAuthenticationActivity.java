/*
 * Runs the screen where a driver photographs a driving licence, has it recognised and submits the
 * result. A card view takes the picture through TakePictureActivity and reports its recognition
 * through a listener. That listener stores the result in identifyResponse and enables the upload
 * button only when the front side was read. Pressing upload shows a loading dialog and uploads the
 * photo, unless the result already carries an image URL, then posts the licence fields and image
 * to the certification API. On success the first-issue date goes out over RxBus and the screen
 * closes. Leaving while a result is held asks for confirmation first.
 */
package com.dranevo.taxi.activity.personalinformation;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.util.TimeUtils;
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
import com.dranevo.taxi.model.request.DrivingLicenceAuthenticationRequest;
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

public class DrivingLicenceAuthenticationActivity extends BaseActivity {

    public static final String DRIVING_LICENCE_DATE_KEY = "get_driver_license_date_key";

    /**
     * The session user is read in initView, and its uid and access_token are attached to the
     * submission, so submitting relies on initView having run.
     */
    Login loginUser;
    @BindView(R.id.carview_front)
    InformationPhotographCardView carviewFront;
    @BindView(R.id.tv_driving_licence_date)
    TextView tvDrivingLicenceDate;
    @BindView(R.id.tv_upload_information)
    TextView tvUploadInformation;
    @BindView(R.id.tv_information_check_is_right)
    TextView tvInformationCheckIsRight;
    @BindView(R.id.layout_information_driving_licence_date)
    LinearLayout layoutInformationDrivingLicenceDate;

    /**
     * Holds the latest recognition result from the card view, or null before any photo has been
     * recognised. While it is null, back navigation exits without a prompt.
     */
    IdentifyResponse identifyResponse;
    private MyAlertDailog leaveDialog;
    /**
     * Path returned by the picture screen, used for the upload when the recognition result has no
     * image URL yet.
     */
    String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so the base class's onCreate already runs
        // with this layout in place.
        setContentView(R.layout.activity_driving_licence_authentication);
        super.onCreate(savedInstanceState);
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
        Drawable iconDrawable = mContext.getResources().getDrawable(R.drawable.icon_id_edit);
        // 这一步必须要做,否则不会显示.
        iconDrawable.setBounds(0, 0, iconDrawable.getMinimumWidth(), iconDrawable.getMinimumHeight());
        tx_more.setCompoundDrawables(iconDrawable, null, null, null);
        tx_more.setText("手动填写");
        // The title-bar action replaces this screen with the manual entry screen. finish is called
        // first so this screen does not stay underneath.
        tx_more.setOnClickListener(v -> {
            finish();
            startActivity(new Intent(DrivingLicenceAuthenticationActivity.this, ManualDrivingLicenceAuthActivity.class));
        });
        tx_title.setText(getString(R.string.information_driving_licence_authentication));
        loginUser = BaseSDK.getUser(mContext);
        // The driver's personal info passed under "info_key" is optional, and when it is present
        // only the driver name is shown on the card.
        GetPersonalInfoResponse response = (GetPersonalInfoResponse) getIntent().getParcelableExtra("info_key");
        if (response != null) {
            carviewFront.setDriverName(response.getDriver_name());
        }
        carviewFront.setCardType(2);
        carviewFront.setOnTakePictureListener(new InformationPhotographCardView.OnTakePictureListener() {
            @Override
            public void takePicture() {
                // Camera and storage permissions are requested before the picture screen opens
                // with request code 0. The picture screen opens whether the permissions are
                // granted or denied.
                Acp.getInstance(mContext)
                        .request(new AcpOptions.Builder().setPermissions(Manifest.permission.CAMERA
                                        , Manifest.permission.READ_EXTERNAL_STORAGE
                                        , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .build(), new AcpListener() {
                            @Override
                            public void onGranted() {
                                startActivityForResult(new Intent(mContext, TakePictureActivity.class), 0);
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean permanentlyDenied) {
                                startActivityForResult(new Intent(mContext, TakePictureActivity.class), 0);
                            }
                        });
            }
        });
        carviewFront.setOnIdentifyCertificateResultListener(new InformationPhotographCardView.OnIdentifyCertificateResultListener() {
            @Override
            public void identifyCertificateResult(IdentifyResponse result) {
                identifyResponse = result;
                // Upload is enabled only when the front-side info was recognised. Otherwise the
                // date is cleared and upload is disabled, so a failed later photo also cancels an
                // earlier good one.
                if (result != null && result.getInfo_Positive() != null) {
                    tvDrivingLicenceDate.setText(TimeUtils.initDateFormatYYYY_MM_DD(identifyResponse.getInfo_Positive().getFirstGetDocDate()));
                    tvUploadInformation.setEnabled(true);
                } else {
                    tvUploadInformation.setEnabled(false);
                    tvDrivingLicenceDate.setText("");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful result that has data is handled, whatever its request code. The file name
        // extra is stored and given to the card view, and the Disposable it returns goes to
        // addDisposable.
        if (resultCode == RESULT_OK && data != null) {
            filePath = data.getStringExtra("file_name");
            addDisposable(carviewFront.setFilePath(filePath));
        }
    }

    @OnClick({R.id.tv_upload_information, R.id.top_left_layout})
    @Override
    public void onClick(View v) {
        // The top-left area goes through onBackPressed so the leave prompt still applies, and any
        // other id falls through to the base class.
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
        // With no recognition result there is nothing to submit, so the click does nothing and no
        // loading dialog appears.
        if (identifyResponse == null) {
            return;
        }
        showLoadingDialog();
        // When the result already holds a non-empty image URL, for example after an earlier upload
        // succeeded, the upload step is skipped.
        if (identifyResponse.getImages() != null && !StringUtils.isEmpty(identifyResponse.getImages().getUrl())) {
            submitCertification();
            return;
        }
        addDisposable(UpLoadFileUtil.upLoadFile(mContext, filePath, new UpLoadFileUtil.UpLoadListener() {
            @Override
            public void upLoadSuccess(ImageUploadResponse returnModel) {
                // The raw and thumbnail addresses from the upload are written into the recognition
                // result, so submitCertification reads both image URLs from one place.
                DrivingLicenceAuthenticationActivity.this.identifyResponse.getImages().setUrl(returnModel.getRaw());
                DrivingLicenceAuthenticationActivity.this.identifyResponse.getImages().setThumbnailUrl(returnModel.getThumbnail());
                submitCertification();
            }

            @Override
            public void upLoadFail() {
                // On upload failure only the loading dialog closes. The result still has no URL,
                // so the next click uploads again.
                disLoadingDialog();
            }
        }));
    }

    private void submitCertification() {
        // Builds the request from the front-side recognition plus the session user, so it relies
        // on identifyResponse and its front-side info being non-null.
        DrivingLicenceAuthenticationRequest request = new DrivingLicenceAuthenticationRequest(mContext);
        request.setDriver_licence(identifyResponse.getInfo_Positive().getNum());
        request.setGet_driver_license_date(identifyResponse.getInfo_Positive().getFirstGetDocDate());
        request.setDriver_license_on(identifyResponse.getInfo_Positive().getStart_date());
        request.setDriver_license_off(identifyResponse.getInfo_Positive().getEnd_date());
        request.uid = loginUser.uid;
        request.access_token = loginUser.access_token;
        ArrayList<ImagesBean> listIamges = new ArrayList<>();
        ImagesBean frontBean = new ImagesBean();
        frontBean.setImage_type("7");
        frontBean.setImage_type_name(getString(R.string.information_authentication_driving_license));
        frontBean.setImage_url(identifyResponse.getImages().getUrl());
        frontBean.setImage_thumbnail_url(identifyResponse.getImages().getThumbnailUrl());
        listIamges.add(frontBean);
        request.setImages(listIamges);
        addDisposable(RetrofitEncryptClient
                .getInstance()
                .getApiService()
                .drivingLicenseCertification(request)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseResponse>(mContext, false) {
                    @Override
                    public void onNext(BaseResponse response) {
                        disLoadingDialog();
                        // Status 0 counts as success: the first-issue date is posted on RxBus
                        // under code 13, and then the screen closes.
                        if (response != null && response.getStatus() == 0) {
                            RxBus.getDefault().post(new RxBusMessage(13, identifyResponse.getInfo_Positive().getFirstGetDocDate()));
                            finish();
                        } else {
                            // On any other status the server's message is shown, or the generic
                            // request-failed text when that message is empty, and the screen stays
                            // open for another try.
                            if (!StringUtils.isEmpty(response.getMessage())) {
                                ToastUtil.showToast(mContext, response.getMessage());
                            } else {
                                ToastUtil.showToast(mContext, getString(R.string.request_fail));
                            }
                        }
                    }

                    @Override
                    protected void onError(int errorCode, String message) {
                        // This override only closes the loading dialog, so identifyResponse is
                        // kept for a retry.
                        disLoadingDialog();
                    }
                }));
    }

    @Override
    public void onBackPressed() {
        // A held recognition result counts as unsaved input, so leaving asks for confirmation.
        // With none, the screen simply closes.
        if (identifyResponse != null) {
            showLeaveDialog();
        } else {
            finish();
        }
    }

    public void showLeaveDialog() {
        // The dialog is built once and then reused, and the isShowing check keeps a repeated back
        // press from showing it twice.
        if (leaveDialog == null) {
            leaveDialog = new MyAlertDailog(mContext);
            leaveDialog.setTitle(getString(R.string.dialog_warm_reminder_title));
            leaveDialog.setContent1(getString(R.string.information_content_save_tips));
            leaveDialog.setLeftButtonText(getString(R.string.leave));
            // Leave dismisses the dialog and closes the screen, while the right button only
            // dismisses it and keeps the screen open.
            leaveDialog.setOnClickLeftListener(new MyAlertDailog.onClickLeftListener() {
                @Override
                public void onClickLeft() {
                    leaveDialog.dismiss();
                    DrivingLicenceAuthenticationActivity.this.finish();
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
        if (!leaveDialog.isShowing())
            leaveDialog.show();
    }

    @Override
    protected void onResume() {
        // MobclickAgent page timing starts before super.onResume and ends before super.onPause,
        // both under the same class name string.
        MobclickAgent.onPageStart("DrivingLicenceAuthenticationActivity");
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd("DrivingLicenceAuthenticationActivity");
        super.onPause();
    }
}
