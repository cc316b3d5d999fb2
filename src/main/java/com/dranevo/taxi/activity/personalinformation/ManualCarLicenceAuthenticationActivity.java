/*
 * A form screen where a driver enters vehicle licence details by hand, or fills them from a
 * recognised photo of the licence, and submits them for certification. The photo comes back from
 * TakePictureActivity through onActivityResult, is shown in the card view, and the card view's
 * recognition callback copies any non-empty extracted fields into the inputs. Every change to a
 * required input re-runs refreshSubmitEnabled, which gates the submit button. Submitting first
 * uploads the photo, stores the returned URLs in identifyResponse, then sends one request and, on
 * success, posts the plate on the RxBus and closes. Leaving with any input filled asks for
 * confirmation first.
 */
package com.dranevo.taxi.activity.personalinformation;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.dranevo.taxi.fastbus.utils.SharedPreferenceUtil;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.model.request.CarLicenceAuthenticationRequest;
import com.dranevo.taxi.model.request.ImagesBean;
import com.dranevo.taxi.model.response.DataPayIdentifyResponse;
import com.dranevo.taxi.model.response.GetPersonalInfoResponse;
import com.dranevo.taxi.model.response.IdentifyResponse;
import com.dranevo.taxi.model.response.ImageUploadResponse;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.pickerview.view.TimePickerView;
import com.dranevo.taxi.util.PickerViewUtil;
import com.dranevo.taxi.util.UpLoadFileUtil;
import com.dranevo.taxi.view.dialog.MyAlertDailog;
import com.dranevo.taxi.view.dialog.SelectDataDialog;
import com.dranevo.taxi.view.widget.informationcardview.NoInformationPhotographCardView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 手动车辆认证页
 */
public class ManualCarLicenceAuthenticationActivity extends BaseActivity implements TextWatcher {

    /**
     * Text of the first carTypeOptions entry; submitCarLicence compares the chosen car type
     * against it to pick vehicle_type "2", and any other text gives "1".
     */
    public static final String CAR_TYPE_SMALL_BUS_KEY = "小型普通客车";
    public static final String CAR_TYPE_SMALL_CAR_KEY = "小型轿车";
    /**
     * Exact trimmed length a date label must have for submit to be enabled, matching the
     * yyyy-MM-dd form that the date picker writes, for example "2019-03-05" has 10 characters.
     */
    public static final int CAR_DATA_LENGTH = 10;
    public static final String CAR_PLATE_KEY = "car_plate_key";

    @BindView(R.id.carview_front)
    NoInformationPhotographCardView carviewFront;

    @BindView(R.id.et_driver_address)
    EditText etAddress;
    @BindView(R.id.et_driver_brand_model)
    EditText etBrandModel;
    @BindView(R.id.et_driver_car_code)
    EditText etCarCode;
    @BindView(R.id.et_driver_engine_code)
    EditText etEngineCode;
    @BindView(R.id.et_vehicle_license_owner)
    EditText etOwner;
    @BindView(R.id.et_license_plate)
    EditText etLitLicense;

    @BindView(R.id.tv_start_car_type)
    TextView tvStartCarType;
    @BindView(R.id.tv_start_car_use)
    TextView tvUse;
    @BindView(R.id.tv_register_date)
    TextView tvRegisterDate;
    @BindView(R.id.tv_certificates_date)
    TextView tvCertificatesDate;
    @BindView(R.id.tv_upload_information)
    TextView tvUploadInformation;

    /**
     * Last dates chosen in the picker; they are set only from the picker callback and used to
     * preselect the picker when it is opened again.
     */
    Date registerDate, certificateDate;
    TimePickerView datePicker;

    private MyAlertDailog leaveDialog;

    /**
     * Which date field the shared picker is editing: 0 for the register date, 1 for the
     * certificate date. It is set by showDatePicker and read by the picker callback.
     */
    int pickerType;
    /**
     * Holds the recognition result, and the images object inside it carries the uploaded photo
     * URLs into the request. initView creates an empty one and the recognition callback only
     * replaces it with a non-null result, so it is non-null once initView has run.
     */
    IdentifyResponse identifyResponse;
    Login user;
    /**
     * Local path of the taken photo from onActivityResult; an empty value keeps submit disabled
     * and counts as an empty form in onBackPressed.
     */
    private String filePath;
    private SharedPreferenceUtil sharedPreferenceUtil;

    private List<String> useOptions = Arrays.asList("预约出租客运", "非营运", "营运");
    private List<String> carTypeOptions = Arrays.asList("小型普通客车", "小型轿车");
    /**
     * Key of the options list the cached dataDialog was built for; starting as an empty string
     * ensures the first showDataDialog call builds a dialog.
     */
    private String dataDialogKey = "";
    private SelectDataDialog dataDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_manual_car_licence_authentication);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd("CarLicenceAuthenticationActivity");
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("CarLicenceAuthenticationActivity");
        super.onResume();
    }

    /**
     * Enables submit only when a photo exists, the plate, owner, address, car type, VIN, engine
     * number and both dates are non-empty, and both dates are exactly CAR_DATA_LENGTH long after
     * trimming. Brand/model and use are not part of the check.
     */
    private void refreshSubmitEnabled() {
        if (TextUtils.isEmpty(filePath) ||
                TextUtils.isEmpty(etLitLicense.getText()) ||
                TextUtils.isEmpty(etOwner.getText()) ||
                TextUtils.isEmpty(etAddress.getText()) ||
                TextUtils.isEmpty(tvStartCarType.getText()) ||
                TextUtils.isEmpty(etCarCode.getText()) ||
                TextUtils.isEmpty(etEngineCode.getText()) ||
                TextUtils.isEmpty(tvRegisterDate.getText()) ||
                TextUtils.isEmpty(tvCertificatesDate.getText()) ||
                tvRegisterDate.getText().toString().trim().length() != CAR_DATA_LENGTH ||
                tvCertificatesDate.getText().toString().trim().length() != CAR_DATA_LENGTH) {
            tvUploadInformation.setEnabled(false);
        } else {
            tvUploadInformation.setEnabled(true);
        }
    }

    /**
     * 显示日期选择框
     *
     * @param type 何种选择
     */
    private void showDatePicker(int type) {
        // Hides the soft keyboard first so it is not left open over the picker.
        hintKeyBoard();
        // Remembered so the single picker callback built in initView knows which field to fill.
        pickerType = type;
        // Starts from the current date; only a date previously chosen in the picker for the same
        // field overrides it, so a date filled in by recognition still opens the picker on today.
        Calendar calendar = Calendar.getInstance();
        if (type == 0 && registerDate != null) {
            calendar.setTime(registerDate);

        } else if (type == 1 && certificateDate != null) {
            calendar.setTime(certificateDate);
        }
        datePicker.setDate(calendar);
        datePicker.show();
    }

    private void uploadAndSubmit() {
        // Does nothing while identifyResponse is null, and leaves the loading dialog closed in
        // that case.
        if (identifyResponse != null) {
            showLoadingDialog();
            // With a photo, submission waits for the upload and runs only in the success callback;
            // a failed upload just closes the loading dialog and sends nothing.
            if (!TextUtils.isEmpty(filePath)) {
                addDisposable(UpLoadFileUtil.upLoadFile(mContext, filePath, new UpLoadFileUtil.UpLoadListener() {
                    @Override
                    public void upLoadFail() {
                        disLoadingDialog();
                    }

                    @Override
                    public void upLoadSuccess(ImageUploadResponse imageUploadResponse) {
                        // Writes the uploaded raw and thumbnail URLs into the recognition result,
                        // which is where submitCarLicence reads the image URLs from.
                        identifyResponse.getImages().setUrl(imageUploadResponse.getRaw());
                        identifyResponse.getImages().setThumbnailUrl(imageUploadResponse.getThumbnail());
                        submitCarLicence();
                    }
                }));
            } else {
                // Without a local photo the request goes out with whatever URLs identifyResponse
                // already holds.
                submitCarLicence();
            }
        }
    }

    private void submitCarLicence() {
        // Builds the request from the current text of the inputs, so values typed after
        // recognition win over recognised ones.
        CarLicenceAuthenticationRequest request = new CarLicenceAuthenticationRequest(mContext);
        request.uid = user.uid;
        request.access_token = user.access_token;
        request.setCar_number(etLitLicense.getText().toString());//车牌号
        // The yyyy-MM-dd labels are passed through StringUtils.initDate before sending.
        request.setCertify_date_a(StringUtils.initDate(tvRegisterDate.getText().toString()));//注册日期
        request.setCertify_date_b(StringUtils.initDate(tvCertificatesDate.getText().toString()));//发证日期
        request.setModel(etBrandModel.getText().toString());//品牌型号
        request.setEngine_id(etEngineCode.getText().toString());//发动机号码
        request.setVin(etCarCode.getText().toString());//车辆识别代码
        request.setDriver_permit_type(tvStartCarType.getText().toString());//初始车辆描述
        // Example: "小型轿车" does not equal the bus label, so vehicle_type is "1"; the bus label
        // itself gives "2".
        request.setVehicle_type(CAR_TYPE_SMALL_BUS_KEY.equals(tvStartCarType.getText().toString()) ? "2" : "1");//本次车辆描述
        request.setDriver_permit_owner(etOwner.getText().toString());//所有人
        // Brand and model are both filled from the same brand/model input.
        request.setBrand(etBrandModel.getText().toString());//品牌型号
        request.setReg_addr(etAddress.getText().toString());//住址
        request.setUse_property(tvUse.getText().toString());//使用性质

        // Exactly one image, the vehicle licence photo, is sent, tagged with image type "3".
        ArrayList<ImagesBean> imagesBeans = new ArrayList<>();
        ImagesBean imagesBean = new ImagesBean();
        imagesBean.setImage_type("3");
        imagesBean.setImage_type_name(getString(R.string.tv_authentication_submit_vehicle_license));
        imagesBean.setImage_url(identifyResponse.getImages().getUrl());
        imagesBean.setImage_thumbnail_url(identifyResponse.getImages().getThumbnailUrl());
        imagesBeans.add(imagesBean);
        request.setImages(imagesBeans);
        addDisposable(RetrofitEncryptClient.getInstance().getApiService().vehicleLicenseCertification(request).compose(RxSchedulersHelper.io_main()).subscribeWith(new BaseObserver<BaseResponse>(mContext, false) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                disLoadingDialog();
                // Counts as success either on status 0 or when the server message equals the
                // information_car_successed string, and the toast differs between the two cases.
                if (baseResponse != null && (baseResponse.getStatus() == 0 || getString(R.string.information_car_successed).equals(baseResponse.getMessage()))) {
                    if (baseResponse.getStatus() == 0) {
                        ToastUtil.showToast(mContext, getString(R.string.information_car_success));
                    } else {
                        ToastUtil.showToast(mContext, getString(R.string.information_car_successed));
                    }
                    // Posts message code 12 with the plate text so subscribers elsewhere can pick
                    // up the new plate, then closes the screen.
                    RxBus.getDefault().post(new RxBusMessage(12, etLitLicense.getText().toString()));
                    finish();
                } else {
                    // On any other response the server message is shown, or a generic failure text
                    // when the message is empty.
                    if (!StringUtils.isEmpty(baseResponse.getMessage())) {
                        ToastUtil.showToast(mContext, baseResponse.getMessage());
                    } else {
                        ToastUtil.showToast(mContext, getString(R.string.request_fail));
                    }
                }
            }

            @Override
            protected void onError(int code, String errorMsg) {
                // On error only the loading dialog is closed; the screen stays open with its
                // inputs intact.
                disLoadingDialog();

            }
        }));
    }

    @Override
    @OnClick({R.id.layout_information_register_date, R.id.layout_information_car_type, R.id.tv_upload_information, R.id.top_left_layout, R.id.layout_information_car_use, R.id.layout_information_certificates_date})
    public void onClick(View view) {
        // Routes the clicks bound by the annotation above; ids not listed here fall through to
        // BaseActivity's handler.
        switch (view.getId()) {
            case R.id.top_left_layout:
                onBackPressed();
                break;
            case R.id.layout_information_car_use:
                // Each list passes a distinct key, so showDataDialog can tell when it must rebuild
                // its cached dialog.
                showDataDialog(useOptions, tvUse.getText().toString(), "use_type");

                break;
            case R.id.layout_information_car_type:
                showDataDialog(carTypeOptions, tvStartCarType.getText().toString(), "car_type_model");
                break;
            case R.id.layout_information_register_date:
                showDatePicker(0);
                break;
            case R.id.layout_information_certificates_date:
                showDatePicker(1);
                break;
            case R.id.tv_upload_information:
                // Reached only when refreshSubmitEnabled has enabled this view.
                uploadAndSubmit();
                break;
            default:
                super.onClick(view);
                break;

        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Registered on the six edit texts in initView; the date and car type labels are not
        // watched, so their setters call refreshSubmitEnabled themselves where needed.
        refreshSubmitEnabled();
    }

    public void hintKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when an input method is active and a focused view with a window
        // token exists to hide it from.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    protected void initView() {
        // Both labels always start with the first option, so they are never empty; onBackPressed
        // leaves them out of its empty-form test for that reason.
        tvStartCarType.setText(carTypeOptions.get(0));
        tvUse.setText(useOptions.get(0));
        // Non-null from here on, which lets uploadAndSubmit proceed even when no recognition
        // result ever arrives.
        identifyResponse = new IdentifyResponse();
        mRelativeLayout.setBackgroundDrawable(getResources().getDrawable(R.color.online_car_top_bg_color));
        tx_title.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));
        top_left_back.setVisibility(View.VISIBLE);
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);
        tx_title.setVisibility(View.VISIBLE);
        tx_more.setVisibility(View.VISIBLE);
        Drawable img = mContext.getResources().getDrawable(com.dranevo.taxi.R.drawable.icon_id_scan);
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        tx_more.setCompoundDrawables(img, null, null, null);
        tx_more.setText("智能扫描");
        // The scan button closes this manual form and opens CarLicenceAuthenticationActivity in
        // its place.
        tx_more.setOnClickListener(v -> {
            finish();
            startActivity(new Intent(this, CarLicenceAuthenticationActivity.class));
        });
        tx_title.setText(getString(R.string.information_car_authentication));
        user = BaseSDK.getUser(mContext);
        // The optional info_key extra only supplies the car number shown on the card view.
        GetPersonalInfoResponse getPersonalInfoResponse = getIntent().getParcelableExtra("info_key");
        if(getPersonalInfoResponse!=null) {
            carviewFront.setCarNumber(getPersonalInfoResponse.getCar_number());
        }
        carviewFront.setCardType(3);
        carviewFront.setOnTakePictureListener(this::takePicture);
        // Runs when the card view finishes recognising a photo; it keeps the result for submission
        // and copies each non-empty extracted field, so blank fields keep what the user entered.
        carviewFront.setOnIdentifyCertificateResultListener(identifyResult -> {
            if (identifyResult != null) {
                identifyResponse = identifyResult;
                if (identifyResult != null) {
                    DataPayIdentifyResponse infoPositive = identifyResult.getInfo_Positive();
                    if (infoPositive != null) {
                        if (!StringUtils.isEmpty(infoPositive.getPlate_num())) {
                            etLitLicense.setText(infoPositive.getPlate_num());

                        }
                        if (!StringUtils.isEmpty(infoPositive.getCarType())) {
                            tvStartCarType.setText(infoPositive.getCarType());

                        }
                        if (!StringUtils.isEmpty(infoPositive.getOwner())) {
                            etOwner.setText(infoPositive.getOwner());

                        }
                        if (!StringUtils.isEmpty(infoPositive.getAddress())) {
                            etAddress.setText(infoPositive.getAddress());
                        }
                        if (!StringUtils.isEmpty(infoPositive.getUse_character())) {
                            tvUse.setText(infoPositive.getUse_character());
                        }
                        if (!StringUtils.isEmpty(infoPositive.getUse_character())) {
                            tvUse.setText(infoPositive.getUse_character());
                        }
                        if (!StringUtils.isEmpty(infoPositive.getModel())) {
                            etBrandModel.setText(infoPositive.getModel());

                        }
                        if (!StringUtils.isEmpty(infoPositive.getVin())) {
                            etCarCode.setText(infoPositive.getVin());

                        }

                        if (!StringUtils.isEmpty(infoPositive.getEngine_num())) {
                            etEngineCode.setText(infoPositive.getEngine_num());

                        }
                        if (!StringUtils.isEmpty(infoPositive.getRegister_date())) {
                            //行驶证信息提取注册日期格式yyyy-MM-dd(String)
                            tvRegisterDate.setText(infoPositive.getRegister_date());
                        }
                        if (!StringUtils.isEmpty(infoPositive.getIssue_date())) {
                            //行驶证信息提取发证日期格式yyyy-MM-dd(String)
                            tvCertificatesDate.setText(infoPositive.getIssue_date());
                        }
                        // Needed because the two date labels have no text watcher, so setting them
                        // alone would not re-check the submit button.
                        refreshSubmitEnabled();
                    }
                }
            }
        });

        // One picker is shared by both date fields; the callback uses pickerType to decide which
        // date and label to update, then re-checks the submit button.
        datePicker = PickerViewUtil.creatTimePickerViewNew(this, (date, v) -> {
            switch (pickerType) {
                case 0:
                    registerDate = date;
                    tvRegisterDate.setText(TimeUtils.getTime(date, "yyyy-MM-dd"));
                    break;
                case 1:
                    certificateDate = date;
                    tvCertificatesDate.setText(TimeUtils.getTime(date, "yyyy-MM-dd"));
                    break;
            }
            refreshSubmitEnabled();
        });
        // Text watchers cover only the typed fields; changes to the labels are re-checked from the
        // picker, recognition and photo callbacks.
        etLitLicense.addTextChangedListener(this);
        etOwner.addTextChangedListener(this);
        etAddress.addTextChangedListener(this);
        etBrandModel.addTextChangedListener(this);
        etCarCode.addTextChangedListener(this);
        etEngineCode.addTextChangedListener(this);
    }

    private void takePicture() {
        // Asks for camera and storage access, then opens TakePictureActivity with request code 0
        // whether access is granted or denied.
        Acp.getInstance(mContext).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .build(), new AcpListener() {
            @Override
            public void onGranted() {
                startActivityForResult(new Intent(mContext, TakePictureActivity.class), 0);
            }

            @Override
            public void onDenied(List<String> permissions, boolean isAlwaysDenied) {
                startActivityForResult(new Intent(mContext, TakePictureActivity.class), 0);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result carrying data is taken as a photo, without checking requestCode, and its
        // file_name extra becomes the new filePath.
        if (resultCode == RESULT_OK && data != null) {
            filePath = data.getStringExtra("file_name");
            // The card view returns a disposable for loading the file, and it is tracked with the
            // screen's other subscriptions.
            addDisposable(carviewFront.setFilePath(filePath));
            refreshSubmitEnabled();
        }
    }

    @Override
    public void onBackPressed() {
        // Closes at once only when every user-filled input is empty; the car type and use labels
        // are skipped because initView always fills them.
        if (TextUtils.isEmpty(filePath) &&
                TextUtils.isEmpty(etLitLicense.getText()) &&
                TextUtils.isEmpty(etOwner.getText()) &&
                TextUtils.isEmpty(etAddress.getText()) &&
                TextUtils.isEmpty(etCarCode.getText()) &&
                TextUtils.isEmpty(etBrandModel.getText()) &&
                TextUtils.isEmpty(etEngineCode.getText()) &&
                TextUtils.isEmpty(tvRegisterDate.getText()) &&
                TextUtils.isEmpty(tvCertificatesDate.getText())) {
            finish();
        } else {
            showLeaveDialog();
        }
    }

    public void showDataDialog(List<String> options, String selectData, String key) {
        // Reuses the cached dialog while the same list is requested, and rebuilds it when the key
        // changes; selectData only takes effect when a new dialog is built.
        if (dataDialog == null || !dataDialogKey.equals(key)) {
            dataDialog = new SelectDataDialog(this, options, selectData);
            dataDialogKey = key;
        }
        // The listener is set again on every call and switches on dataDialogKey, so a selection
        // always goes to the label of the list most recently opened.
        dataDialog.setOnSelectDataListener(new SelectDataDialog.OnSelectDataListener() {
            @Override
            public void selectData(String data) {

                switch (dataDialogKey) {
                    case "use_type":
                        tvUse.setText(data);
                        break;
                    case "car_type_model":
                        tvStartCarType.setText(data);
                        break;
                }

            }
        });
        // Guards against calling show on a dialog that is already visible.
        if (!dataDialog.isShowing()) {
            dataDialog.show();
        }
    }

    /**
     * 显示离开提示
     */
    public void showLeaveDialog() {
        // Built once and reused; the left button leaves the screen without saving and the right
        // button only closes the dialog.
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
        // Skips show when the dialog is already visible, so repeated back presses do not stack it.
        if (!leaveDialog.isShowing()) {
            leaveDialog.show();
        }
    }

    @OnClick(R.id.tv_upload_information)
    public void onViewClicked() {
    }
}
