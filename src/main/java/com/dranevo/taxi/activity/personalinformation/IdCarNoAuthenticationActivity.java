/*
 * Lets a driver certify their ID card by photographing its front and back, then sends the
 * recognised details and both image URLs to the server. initView gives each card view a
 * take-picture listener that requests camera and storage permissions and launches
 * TakePictureActivity with IDCARD_FRONT or IDCARD_BACK. onActivityResult stores the returned file
 * paths, and the front card reports a recognition result into identifyResponse. The upload button
 * is enabled only once a recognition result and a back image both exist. It uploads any missing
 * images, and each completion calls uploadIdCardInfo, which submits only after both status flags
 * reach 1.
 */
package com.dranevo.taxi.activity.personalinformation;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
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
import com.dranevo.taxi.model.request.IdCardCertificationRequest;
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
 * 身份证认证页面
 */
public class IdCarNoAuthenticationActivity extends BaseActivity {

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to tell which
     * side of the card a returned photo belongs to.
     */
    public static final int IDCARD_FRONT = 1;
    public static final int IDCARD_BACK = 2;

    @BindView(R.id.carview_front)
    InformationPhotographCardView carviewFront;
    @BindView(R.id.carview_back)
    InformationPhotographCardView carviewBack;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName; //司机姓名
    @BindView(R.id.tv_id_card_no)
    TextView tvIdCardNo; //身份证号码
    @BindView(R.id.tv_upload_information)
    TextView tvUploadInformation;

    public static final String IDCARDNUM_KEY = "idcardnum_key";

    /**
     * Recognition result for the front side, set by the front card's listener. Whether it is null
     * decides the upload button, the leave dialog and the contents of the certification request.
     */
    private IdentifyResponse identifyResponse;
    private String frontImagePath; //照片正面照本地路径
    private String backImagePath; //照片背面照本地路径
    /**
     * Per-side state for the current submission: 0 while pending, 1 once the image URL is
     * available, -1 after a failed upload. Both are reset to 0 on each upload click.
     */
    private int frontUploadStatus;
    private int backUploadStatus;
    /**
     * Cached back-image upload result, so a retried submission skips uploading the back again. It
     * is cleared whenever a new back photo is taken.
     */
    private ImageUploadResponse backUploadResponse; //背面照上传返回数据
    private MyAlertDailog leaveDialog;

    @Override
    protected void initView() {
        mRelativeLayout.setBackgroundDrawable(getResources().getDrawable(R.color.online_car_top_bg_color));
        tx_title.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));
        top_left_back.setVisibility(View.VISIBLE);
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);
        tx_title.setVisibility(View.VISIBLE);
        tx_more.setVisibility(View.VISIBLE);
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_id_edit);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tx_more.setCompoundDrawables(drawable, null, null, null);
        tx_more.setText("手动填写");
        // Manual entry finishes this screen before starting the manual form, so this screen is not
        // left behind it.
        tx_more.setOnClickListener(view -> {
            IdCarNoAuthenticationActivity.this.finish();
            startActivity(new Intent(IdCarNoAuthenticationActivity.this, ManualIdCarAuthenticationActivity.class));
        });
        tx_title.setText(getString(R.string.information_id_card_authentication));

        // Pre-fills the formatted name and ID number from the personal info passed under
        // "info_key". With no such extra, the fields keep their layout text.
        GetPersonalInfoResponse getPersonalInfoResponse = getIntent().getParcelableExtra("info_key");
        if (getPersonalInfoResponse != null) {
            tvDriverName.setText(StringUtils.formatName(getPersonalInfoResponse.getDriver_name()));
            tvIdCardNo.setText(StringUtils.formatIdCard(getPersonalInfoResponse.getId_card()));
            carviewFront.setDriverName(getPersonalInfoResponse.getDriver_name());
        }
        // The front card gets type 0 and the driver name from the intent; the back card below gets
        // type 1.
        carviewFront.setCardType(0);
        carviewFront.setOnTakePictureListener(new InformationPhotographCardView.OnTakePictureListener() {
            @Override
            public void takePicture() {
                //获取相机权限
                Acp.getInstance(mContext).request(new AcpOptions.Builder()
                                .setPermissions(Manifest.permission.CAMERA
                                        , Manifest.permission.READ_EXTERNAL_STORAGE
                                        , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                //打开相机拍照控件
                                startActivityForResult(new Intent(mContext, TakePictureActivity.class), IDCARD_FRONT);
                            }

                            // A denied permission still launches the capture screen, so both
                            // outcomes issue the same request; the back card below behaves the
                            // same way.
                            @Override
                            public void onDenied(List<String> permissions, boolean isAlwaysDenied) {
                                startActivityForResult(new Intent(mContext, TakePictureActivity.class), IDCARD_FRONT);

                            }
                        });
            }
        });
        // Receives the front card's recognition result. A result with a front info block
        // overwrites the name and ID fields. The button is re-evaluated because a null result
        // disables it again.
        carviewFront.setOnIdentifyCertificateResultListener(new InformationPhotographCardView.OnIdentifyCertificateResultListener() {
            @Override
            public void identifyCertificateResult(IdentifyResponse idResponse) {
                identifyResponse = idResponse;
                if (identifyResponse != null && identifyResponse.getInfo_Positive() != null) {
                    tvDriverName.setText(identifyResponse.getInfo_Positive().getName());
                    tvIdCardNo.setText(identifyResponse.getInfo_Positive().getNum());
                }
                // Enabled only when both a recognition result and a back photo path exist; for
                // example, recognition done but no back photo yet keeps it disabled.
                tvUploadInformation.setEnabled(identifyResponse == null || backImagePath == null ? false : true);
            }
        });
        carviewBack.setCardType(1);
        carviewBack.setOnTakePictureListener(new InformationPhotographCardView.OnTakePictureListener() {
            @Override
            public void takePicture() {
                //获取相机权限
                Acp.getInstance(mContext).request(new AcpOptions.Builder()
                                .setPermissions(Manifest.permission.CAMERA
                                        , Manifest.permission.READ_EXTERNAL_STORAGE
                                        , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                //打开相机拍照控件
                                startActivityForResult(new Intent(mContext, TakePictureActivity.class), IDCARD_BACK);
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean isAlwaysDenied) {
                                startActivityForResult(new Intent(mContext, TakePictureActivity.class), IDCARD_BACK);

                            }
                        });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures, or results without data, leave the stored paths and views untouched.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case IDCARD_FRONT:
                    frontImagePath = data.getStringExtra("file_name");
                    // The front card takes the new photo and returns a Disposable, which is
                    // registered with addDisposable alongside the activity's other subscriptions.
                    addDisposable(carviewFront.setFilePath(data.getStringExtra("file_name")));
                    break;
                case IDCARD_BACK:
                    backImagePath = data.getStringExtra("file_name");
                    carviewBack.setFilePath(data.getStringExtra("file_name"));
                    tvUploadInformation.setEnabled(identifyResponse == null || backImagePath == null ? false : true);
                    // A new back photo invalidates any earlier back upload, so the next submit
                    // uploads it again.
                    backUploadResponse = null;
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves directly only when nothing has been recognised and no back photo exists; either
        // one triggers the confirmation dialog instead.
        if (identifyResponse == null && StringUtils.isEmpty(backImagePath)) {
            finish();
        } else {
            showLeaveDialog();
        }
    }

    @Override
    @OnClick({R.id.top_left_layout, R.id.tv_upload_information})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_left_layout:
                // The header back area takes the same confirmation path as the hardware back key.
                onBackPressed();
                break;
            case R.id.tv_upload_information:
                // Statuses are reset so that only callbacks from this round can satisfy
                // uploadIdCardInfo's check that both equal 1.
                frontUploadStatus = 0;
                backUploadStatus = 0;
                showLoadingDialog();
                // The front image is uploaded only when the recognition result has no image URL;
                // otherwise it counts as done at once. A successful upload writes the raw and
                // thumbnail URLs into that result, where uploadIdCardInfo reads them.
                if (identifyResponse.getImages() == null || StringUtils.isEmpty(identifyResponse.getImages().getUrl())) {
                    addDisposable(UpLoadFileUtil.upLoadFile(mContext, frontImagePath, new UpLoadFileUtil.UpLoadListener() {
                        @Override
                        public void upLoadSuccess(ImageUploadResponse uploadResponse) {
                            frontUploadStatus = 1;
                            identifyResponse.getImages().setUrl(uploadResponse.getRaw());
                            identifyResponse.getImages().setThumbnailUrl(uploadResponse.getThumbnail());
                            uploadIdCardInfo();
                        }
                        @Override
                        public void upLoadFail() {
                            frontUploadStatus = -1;
                            uploadIdCardInfo();
                        }
                    }));
                }else{
                    // With the back status still 0, this call returns without action; the back
                    // branch below makes the deciding call.
                    frontUploadStatus = 1;
                    uploadIdCardInfo();
                }
                // The back side reuses a cached upload response when one exists, so a retry after
                // a failed submission does not upload it again.
                if (backUploadResponse == null) {
                    //上传图片
                    addDisposable(UpLoadFileUtil.upLoadFile(mContext, backImagePath, new UpLoadFileUtil.UpLoadListener() {
                        @Override
                        public void upLoadSuccess(ImageUploadResponse uploadResponse) {
                            backUploadStatus = 1;
                            backUploadResponse = uploadResponse;
                            uploadIdCardInfo();
                        }
                        @Override
                        public void upLoadFail() {
                            backUploadStatus = -1;
                            uploadIdCardInfo();
                        }
                    }));
                }else{
                    backUploadStatus = 1;
                    uploadIdCardInfo();
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so whatever the base class does in its onCreate
        // already sees this content view.
        setContentView(R.layout.activity_id_car_no_authentication);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        // Page-time analytics are keyed by the simple class name. The start in onResume and the
        // end in onPause bracket each visible period.
        MobclickAgent.onPageEnd(IdCarNoAuthenticationActivity.class.getSimpleName());
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart(IdCarNoAuthenticationActivity.class.getSimpleName());
        super.onResume();
    }

    /**
     * 显示离开询问popup
     */
    public void showLeaveDialog() {
        // The dialog is built once and reused. The left button leaves the screen; the right one
        // only dismisses the dialog.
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
        // Showing is skipped while the dialog is already visible or the activity is finishing, so
        // repeated back presses open at most one dialog.
        if (!leaveDialog.isShowing() && !isFinishing())
            leaveDialog.show();
    }

    /**
     * 上传身份证信息至服务器
     */
    public void uploadIdCardInfo() {
        // Called after each side finishes, and submits only when both statuses are 1. Example:
        // front done (1) with back pending (0) takes the silent middle branch. If the back then
        // fails (-1), the next call reaches the last branch, which shows the failure toast and
        // closes the loading dialog.
        if (frontUploadStatus == 1 && backUploadStatus == 1) {
            IdCardCertificationRequest request = new IdCardCertificationRequest(mContext);
            Login user = BaseSDK.getUser(mContext);
            // Credentials come from the stored login; every personal detail comes from the front
            // recognition result.
            request.uid = user.uid;
            request.access_token = user.access_token;
            request.setSex(identifyResponse.getInfo_Positive().getSex());
            request.setBirthday(identifyResponse.getInfo_Positive().getBirth());
            request.setNation(identifyResponse.getInfo_Positive().getNation());
            request.setAddress(identifyResponse.getInfo_Positive().getAddress());
            request.setId_card(identifyResponse.getInfo_Positive().getNum());
            List<ImagesBean> imagesList = new ArrayList<>();
            ImagesBean bdzImage = new ImagesBean();//身份证正面
            // The front image is typed "6" and takes its URLs from identifyResponse; the back
            // image below is typed "8" and takes its URLs from backUploadResponse.
            bdzImage.setImage_type("6");
            bdzImage.setImage_type_name(mContext.getString(R.string.information_idcarno_front));
            bdzImage.setImage_url(identifyResponse.getImages().getUrl());
            bdzImage.setImage_thumbnail_url(identifyResponse.getImages().getThumbnailUrl());
            imagesList.add(bdzImage);
            ImagesBean gbzImage = new ImagesBean();//国徽面
            gbzImage.setImage_type("8");
            gbzImage.setImage_type_name(mContext.getString(R.string.information_idcarno_back));
            gbzImage.setImage_url(backUploadResponse.getRaw());
            gbzImage.setImage_thumbnail_url(backUploadResponse.getThumbnail());
            imagesList.add(gbzImage);
            request.setImages(imagesList);

            addDisposable(RetrofitEncryptClient.getInstance().getApiService()
                    .idCardCertification(request)
                    .compose(RxSchedulersHelper.io_main())
                    .subscribeWith(new BaseObserver<BaseResponse>(mContext, false) {
                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            disLoadingDialog();
                            // Status 0 counts as success: a bus message with code 11 carries the
                            // recognised ID number to subscribers, and the screen closes.
                            // Otherwise the server's message is shown, falling back to a generic
                            // failure text.
                            if (baseResponse != null && baseResponse.getStatus() == 0) {
                                RxBus.getDefault().post(new RxBusMessage(11, identifyResponse.getInfo_Positive().getNum()));
                                IdCarNoAuthenticationActivity.this.finish();
                            } else if (baseResponse != null && !StringUtils.isEmpty(baseResponse.getMessage())) {
                                ToastUtil.showToast(mContext, baseResponse.getMessage());
                            } else {
                                ToastUtil.showToast(mContext, getString(R.string.information_save_fail));
                            }
                        }

                        @Override
                        protected void onError(int code, String message) {
                            // On errors only the loading dialog is closed here, so the user can
                            // tap upload again.
                            disLoadingDialog();
                        }
                    }));
        } else if(frontUploadStatus==0 || backUploadStatus==0){
            //没有进行到到保存信息的步骤
        }else{
            //保存信息失败
            ToastUtil.showToast(mContext, getString(R.string.information_save_fail));
            disLoadingDialog();
        }
    }
}
