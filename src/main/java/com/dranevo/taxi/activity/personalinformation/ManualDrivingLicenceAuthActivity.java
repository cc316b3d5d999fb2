/*
 * Collects a driving licence's details by hand, optionally with a photo, and submits them for
 * certification. Taking a photo asks for permissions and then opens TakePictureActivity.
 * onActivityResult hands the returned file path to the card view, and that view's recognition
 * callback pre-fills the number, name and dates. One shared time picker fills the three date
 * fields, with pickerType choosing the target, and list dialogs pick the vehicle class and
 * validity period. Every edit runs updateSubmitEnabled to gate the submit button, and submitting
 * uploads the photo first when a path exists, then builds and sends the request.
 */
package com.dranevo.taxi.activity.personalinformation;

import android.Manifest;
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
import com.dranevo.taxi.model.request.DrivingLicenceAuthenticationRequest;
import com.dranevo.taxi.model.request.ImagesBean;
import com.dranevo.taxi.model.response.GetPersonalInfoResponse;
import com.dranevo.taxi.model.response.IdentifyResponse;
import com.dranevo.taxi.model.response.ImageUploadResponse;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.pickerview.listener.OnTimeSelectListener;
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
 * 驾驶证认证
 */

public class ManualDrivingLicenceAuthActivity extends BaseActivity implements TextWatcher {

    /**
     * Public key constant for the first-issue date; nothing in this class reads it.
     */
    public static final String DRIVING_LICENCE_DATE_KEY = "get_driver_license_date_key";//驾驶证首次领证日期

    //日期文本长度（yyyy-MM-dd）
    public static final int CAR_DATA_LENTH = 10;

    /**
     * Card view that shows the licence photo, starts the capture flow and reports recognition
     * results back through a listener.
     */
    @BindView(R.id.carview_front)
    NoInformationPhotographCardView carviewFront;

    @BindView(R.id.et_driver_card_no)
    EditText edDriverCardNo;//驾驶证号

    @BindView(R.id.et_driver_name)
    EditText etName;//姓名

    @BindView(R.id.et_driver_address)
    EditText etAddress;//地址

    @BindView(R.id.tv_birthday_date)
    TextView tvBirthdayDate;//出生日期

    @BindView(R.id.tv_start_date)
    TextView tvStartDate;//初次领证日期

    @BindView(R.id.tv_effective_date)
    TextView tvEffectiveDate;//有效年限

    @BindView(R.id.tv_effective_start_date)
    TextView tvEffectiveStartDate;//有效开始日期

    @BindView(R.id.tv_start_car_type)
    TextView tvStartCarType;//准驾车类型

    /**
     * Confirmation shown on leaving with unsaved input; built lazily once and reused.
     */
    private MyAlertDailog leaveDialog;

    @BindView(R.id.tv_upload_information)
    TextView tvUploadInformation;
    /**
     * Dates kept from the picker so that reopening it starts at the previous choice; OCR pre-fill
     * only sets the text views, not these fields.
     */
    Date birthdayDate;//出生日期
    Date startDate;//初次领证日期
    Date effectiveStartDate;//有效开始日期

    private SelectDataDialog selectDataDialog;

    /**
     * Remembers which list the current SelectDataDialog was built for, so the dialog is rebuilt
     * when the other list is requested.
     */
    private String dataDialogType = "";//弹框类型

    /**
     * Validity choices; index 0 ("6年") is the initial display, and submitDrivingLicence parses the
     * number or treats "长期" specially.
     */
    private List<String> effectiveTypes = Arrays.asList("6年", "10年", "长期");

    /**
     * Vehicle class choices; index 5 is "C1", the initial display.
     */
    private List<String> carTypes = Arrays.asList("A1", "A2", "A3", "B1", "B2", "C1", "C2");

    //选择
    TimePickerView timePickerView;

    /**
     * Set by showTimePicker before the picker opens and read in onTimeSelect, so the single picker
     * knows which field to write.
     */
    int pickerType;//选择器类型，0，出生；1，初次领证；2，有效开始日期

    Login login;

    private SharedPreferenceUtil sharedPrefs;

    /**
     * Holds the recognition result and also carries the uploaded image URLs into the request;
     * initView sets it to an empty instance so the submit path is never skipped for a null value.
     */
    IdentifyResponse identifyResponse;//图片识别结果参数

    /**
     * Local path of the captured photo; a non-empty value is required to enable submit and
     * triggers an upload before submitting.
     */
    String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_manual_driving_licence_auth);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Preset defaults, so the class and validity fields are never empty even if the user never
        // opens their dialogs.
        tvStartCarType.setText(carTypes.get(5));//准驾车型，默认C1
        tvEffectiveDate.setText(effectiveTypes.get(0));
        identifyResponse = new IdentifyResponse();
        mRelativeLayout.setBackgroundDrawable(getResources().getDrawable(R.color.online_car_top_bg_color));
        tx_title.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));
        top_left_back.setVisibility(View.VISIBLE);
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);
        tx_title.setVisibility(View.VISIBLE);
        tx_more.setVisibility(View.VISIBLE);
        Drawable icon_detail = mContext.getResources().getDrawable(R.drawable.icon_id_scan);
        icon_detail.setBounds(0, 0, icon_detail.getMinimumWidth(), icon_detail.getMinimumHeight());
        tx_more.setCompoundDrawables(icon_detail, null, null, null);
        tx_more.setText("智能扫描");
        // The scan button closes this manual form and opens the automatic recognition screen
        // instead.
        tx_more.setOnClickListener(view -> {
            finish();
            startActivity(new Intent(ManualDrivingLicenceAuthActivity.this, DrivingLicenceAuthenticationActivity.class));
        });
        tx_title.setText(getString(R.string.information_driving_licence_authentication));
        // Logged-in user whose uid and access_token are copied into the submit request.
        login = BaseSDK.getUser(mContext);
        Intent intent = getIntent();
        // Optional personal info passed in by the caller; when present, the driver name is shown
        // on the card view.
        GetPersonalInfoResponse getPersonalInfoResponse = intent.getParcelableExtra("info_key");
        if (getPersonalInfoResponse != null) {
            carviewFront.setDriverName(getPersonalInfoResponse.getDriver_name());
        }
        carviewFront.setCardType(2);
        // Both the granted and denied callbacks open the camera screen with request code 0, so
        // capture is attempted whatever the permission outcome.
        carviewFront.setOnTakePictureListener(() -> Acp.getInstance(mContext).request(new AcpOptions.Builder().setPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).build(), new AcpListener() {
            @Override
            public void onGranted()
            {
                Intent intent = new Intent(mContext, TakePictureActivity.class);
                startActivityForResult(intent, 0);
            }

            @Override
            public void onDenied(List<String> permissions, boolean isPermanentlyDenied)
            {
                Intent intent = new Intent(mContext, TakePictureActivity.class);
                startActivityForResult(intent, 0);
            }
        }));

        // One picker serves all three date fields and formats each chosen date as yyyy-MM-dd,
        // which is 10 characters and so matches CAR_DATA_LENTH.
        timePickerView = PickerViewUtil.creatTimePickerViewNew(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Any pickerType other than 0, 1 or 2 stores nothing, but the submit state is
                // still recomputed below.
                switch (pickerType) {
                    case 0:
                        birthdayDate = date;
                        tvBirthdayDate.setText(TimeUtils.getTime(date, "yyyy-MM-dd"));
                        break;
                    case 1:
                        startDate = date;
                        tvStartDate.setText(TimeUtils.getTime(date, "yyyy-MM-dd"));
                        break;
                    case 2:
                        effectiveStartDate = date;
                        tvEffectiveStartDate.setText(TimeUtils.getTime(date, "yyyy-MM-dd"));
                        break;
                }
                updateSubmitEnabled();
            }
        });

        // All three edit texts share this activity as their TextWatcher, so any typing re-runs
        // updateSubmitEnabled through afterTextChanged.
        edDriverCardNo.addTextChangedListener(this);
        etName.addTextChangedListener(this);
        etAddress.addTextChangedListener(this);
        // Recognition fills only the fields whose values are non-empty and leaves the user's
        // existing input for the rest.
        carviewFront.setOnIdentifyCertificateResultListener(new NoInformationPhotographCardView.OnIdentifyCertificateResultListener() {
                                                                @Override
                                                                public void identifyCertificateResult(IdentifyResponse identifyResponse)
                                                                {
                                                                    // A null result keeps the previous identifyResponse,
                                                                    // so earlier image URLs stay available for the
                                                                    // submit request.
                                                                    if (identifyResponse != null) {
                                                                        ManualDrivingLicenceAuthActivity.this.identifyResponse = identifyResponse;
                                                                        if (identifyResponse != null && identifyResponse.getInfo_Positive() != null) {
                                                                            ManualDrivingLicenceAuthActivity.this.identifyResponse = identifyResponse;
                                                                            if (!TextUtils.isEmpty(identifyResponse.getInfo_Positive().getNum())) {
                                                                                edDriverCardNo.setText(ManualDrivingLicenceAuthActivity.this.identifyResponse.getInfo_Positive().getNum());
                                                                            }
                                                                            if (!TextUtils.isEmpty(ManualDrivingLicenceAuthActivity.this.identifyResponse.getInfo_Positive().getName())) {
                                                                                etName.setText(ManualDrivingLicenceAuthActivity.this.identifyResponse.getInfo_Positive().getName());
                                                                            }
                                                                            if (!TextUtils.isEmpty(ManualDrivingLicenceAuthActivity.this.identifyResponse.getInfo_Positive().getFirstGetDocDate())) {
                                                                                // OCR dates are shown as returned; if their length
                                                                                // is not 10, updateSubmitEnabled keeps submit
                                                                                // disabled until the user picks a date.
                                                                                tvStartDate.setText(ManualDrivingLicenceAuthActivity.this.identifyResponse.getInfo_Positive().getFirstGetDocDate());
                                                                            }
                                                                            // The validity period is derived only when both the
                                                                            // start and end dates are present; otherwise
                                                                            // tvEffectiveDate keeps its current value.
                                                                            String startDate = ManualDrivingLicenceAuthActivity.this.identifyResponse.getInfo_Positive().getStart_date();
                                                                            if (!TextUtils.isEmpty(startDate)) {
                                                                                tvEffectiveStartDate.setText(startDate);
                                                                                String endDate = ManualDrivingLicenceAuthActivity.this.identifyResponse.getInfo_Positive().getEnd_date();
                                                                                if (!TextUtils.isEmpty(endDate)) {
                                                                                    try {
                                                                                        //获取年限
                                                                                        int startYear = Integer.parseInt(startDate.substring(0, 4));
                                                                                        // The first four characters are read as the year;
                                                                                        // for example, a start of "2015..." and an end of
                                                                                        // "2025..." give 10, shown as "10年".
                                                                                        int endYear = Integer.parseInt(endDate.substring(0, 4));
                                                                                        String autoYear;//驾驶证有效年限,默认是6年
                                                                                        // An end year that is not after the start year falls
                                                                                        // back to "6"; a substring or parse failure falls
                                                                                        // back to "6年" in the catch below.
                                                                                        if (endYear > startYear) {
                                                                                            autoYear = String.valueOf(endYear - startYear);
                                                                                        } else {
                                                                                            autoYear = "6";
                                                                                        }
                                                                                        tvEffectiveDate.setText(StringUtils.jointStr(autoYear, "年"));
                                                                                    } catch (Exception e) {
                                                                                        //年月拆分异常,按六年处理
                                                                                        tvEffectiveDate.setText("6年");
                                                                                    }
                                                                                }
                                                                            }
                                                                            // Runs after OCR because setText on the date text
                                                                            // views does not go through the TextWatcher.
                                                                            updateSubmitEnabled();
                                                                        }
                                                                    }
                                                                }
                                                            }

        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or a missing intent leaves filePath and the card unchanged.
        if (resultCode == RESULT_OK && data != null) {
            filePath = data.getStringExtra("file_name");
            // The card view's work is returned as a disposable and registered so that it is
            // released with the activity.
            addDisposable(carviewFront.setFilePath(filePath));
            updateSubmitEnabled();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves silently only when the photo, number, name and both dates are all empty; the
        // address and class fields are not checked.
        if (TextUtils.isEmpty(filePath)
                && TextUtils.isEmpty(edDriverCardNo.getText())
                && TextUtils.isEmpty(etName.getText())
                && TextUtils.isEmpty(tvStartDate.getText())
                && TextUtils.isEmpty(tvEffectiveStartDate.getText())
        ) {//如果都没有输入，直接返回
            finish();
        } else {//输入了，出弹框提醒
            showLeaveDialog();
        }
    }

    /**
     * The loading dialog opened here is closed by the upload failure callback or by the submit
     * observer's callbacks.
     */
    private void uploadAndSubmit() {
        if (identifyResponse != null) {
            showLoadingDialog();
            // With a photo, submission waits for the upload so that the image URLs are set before
            // the request is built.
            if (!TextUtils.isEmpty(filePath)) {
                addDisposable(UpLoadFileUtil.upLoadFile(mContext, filePath, new UpLoadFileUtil.UpLoadListener() {
                    @Override
                    public void upLoadFail() {
                        disLoadingDialog();
                    }

                    @Override
                    public void upLoadSuccess(ImageUploadResponse imageUploadResponse) {
                        // The upload's raw and thumbnail URLs are written into identifyResponse,
                        // which is where submitDrivingLicence reads them.
                        identifyResponse.getImages().setUrl(imageUploadResponse.getRaw());
                        identifyResponse.getImages().setThumbnailUrl(imageUploadResponse.getThumbnail());
                        submitDrivingLicence();
                    }
                }));
            } else {
                //直接提交
                submitDrivingLicence();
            }
        }
    }

    private void submitDrivingLicence() {
        DrivingLicenceAuthenticationRequest drivingLicenceAuthenticationRequest = new DrivingLicenceAuthenticationRequest(mContext);
        drivingLicenceAuthenticationRequest.setDriver_licence(edDriverCardNo.getText().toString().trim());
        // The dates are taken from the text views, not the Date fields, so both picker and OCR
        // values are sent after StringUtils.initDate processes them.
        drivingLicenceAuthenticationRequest.setGet_driver_license_date(StringUtils.initDate(tvStartDate.getText().toString()));
        String startDate = tvEffectiveStartDate.getText().toString();
        drivingLicenceAuthenticationRequest.setDriver_license_on(StringUtils.initDate(startDate));
        String effectiveDate = tvEffectiveDate.getText().toString();
        // A recognized end date wins over a computed one, even if the user later changed the
        // validity period or start date.
        if (identifyResponse != null && identifyResponse.getInfo_Positive() != null && !TextUtils.isEmpty(identifyResponse.getInfo_Positive().getEnd_date())) {//优先图片识别
            drivingLicenceAuthenticationRequest.setDriver_license_off(identifyResponse.getInfo_Positive().getEnd_date());
        } else if (!StringUtils.isEmpty(effectiveDate)) {
            // Fallback of 6 years if the text cannot be parsed; for example, "10年" becomes "10"
            // and parses to 10, while "abc" stays 6.
            int effectiveYears = 6;
            // "长期" is sent as 100 years past the start date.
            if ("长期".equals(effectiveDate)) {
                effectiveYears = 100;
            } else {
                if (effectiveDate.contains("年")) {
                    effectiveDate = effectiveDate.replace("年", "");
                }
                try {
                    effectiveYears = Integer.parseInt(effectiveDate);
                } catch (Exception e) {

                }
            }
            // The expiry date is computed from the raw start-date text plus the year count,
            // formatted as yyyyMMdd.
            String endTime = TimeUtils.getFutureDate(effectiveYears, startDate, "yyyyMMdd");
            drivingLicenceAuthenticationRequest.setDriver_license_off(endTime);
        } else {
            // An empty validity text sends an empty expiry date.
            drivingLicenceAuthenticationRequest.setDriver_license_off("");
        }
        drivingLicenceAuthenticationRequest.setDriver_name(etName.getText().toString());
        drivingLicenceAuthenticationRequest.setDriving_type(tvStartCarType.getText().toString());//准驾车型，默认C1
        // This sends effectiveDate after the "年" has been stripped in the computed branch, but
        // with its suffix intact when OCR supplied the end date.
        drivingLicenceAuthenticationRequest.setDriver_licence_available_year(effectiveDate);
        // Credentials come from the user loaded in initView.
        drivingLicenceAuthenticationRequest.uid = login.uid;
        drivingLicenceAuthenticationRequest.access_token = login.access_token;
        // A single image entry is sent; its URLs come from identifyResponse and are the ones
        // filled by the upload.
        ArrayList<ImagesBean> imagesBeans = new ArrayList<>();
        ImagesBean imagesBean = new ImagesBean();
        imagesBean.setImage_type("7");
        imagesBean.setImage_type_name(getString(R.string.information_authentication_driving_license));
        imagesBean.setImage_url(identifyResponse.getImages().getUrl());
        imagesBean.setImage_thumbnail_url(identifyResponse.getImages().getThumbnailUrl());
        imagesBeans.add(imagesBean);
        drivingLicenceAuthenticationRequest.setImages(imagesBeans);

        // The request runs on an IO thread and is observed on the main thread, and its disposable
        // is tracked by the activity.
        addDisposable(RetrofitEncryptClient.getInstance().getApiService().drivingLicenseCertification(drivingLicenceAuthenticationRequest)
                .compose(RxSchedulersHelper.io_main()).subscribeWith(new BaseObserver<BaseResponse>(mContext, false) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        disLoadingDialog();
                        // Status 0 means success; any other status shows the server message, or a
                        // generic failure text when the message is empty.
                        if (baseResponse != null && baseResponse.getStatus() == 0) {//提交成功
                            //发送消息驾驶证领证信息
                            RxBus.getDefault().post(new RxBusMessage(13, tvStartDate.getText().toString()));
                            finish();
                        } else if (!StringUtils.isEmpty(baseResponse.getMessage())) {
                            ToastUtil.showToast(mContext, baseResponse.getMessage());
                        } else {
                            ToastUtil.showToast(mContext, getString(R.string.request_fail));
                        }
                    }

                    @Override
                    protected void onError(int errorCode, String errorMsg) {
                        disLoadingDialog();
                    }
                }));
    }

    /**
     * Picker rows, the back button, submit and the two list dialogs are routed here; unlisted ids
     * go to the base class.
     */
    @OnClick({R.id.layout_information_birthday_date, R.id.layout_information_start_date, R.id.layout_information_effective_date, R.id.top_left_layout, R.id.tv_upload_information,
            R.id.layout_information_effective_start_date, R.id.layout_information_car_type})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_left_layout:
                onBackPressed();
                break;
            case R.id.layout_information_birthday_date://选择出生日期
                showTimePicker(0);
                break;
            case R.id.layout_information_start_date://选择初次领证日期
                showTimePicker(1);
                break;
            case R.id.layout_information_effective_start_date://选择有效开始日期
                showTimePicker(2);
                break;
            case R.id.tv_upload_information://提交
                uploadAndSubmit();
                break;
            case R.id.layout_information_car_type://选择准驾车型
                showDataDialog(carTypes, tvStartCarType.getText().toString(), "car_type");
                break;
            case R.id.layout_information_effective_date://选择有效期
                showDataDialog(effectiveTypes, tvEffectiveDate.getText().toString(), "effective_type");
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    /**
     * Hides the keyboard first so the picker is not covered, then records which field the picker
     * will write.
     */
    private void showTimePicker(int pickerType) {
        hintKeyBoard();
        this.pickerType = pickerType;
        Calendar calendar = Calendar.getInstance();
        // The picker opens at the last date chosen for that field, or at the current time if none
        // has been chosen.
        if (pickerType == 0 && birthdayDate != null) {
            calendar.setTime(birthdayDate);
        } else if (pickerType == 1 && startDate != null) {
            calendar.setTime(startDate);
        } else if (pickerType == 2 && effectiveStartDate != null) {
            calendar.setTime(effectiveStartDate);
        }
        timePickerView.setDate(calendar);
        timePickerView.show();
    }

    //判断当前控件中填写了多少内容
    private int getTextLength(View view) {
        // Counts trimmed characters, so text made only of spaces counts as zero.
        int length = 0;
        if (view instanceof TextView) {
            length = ((TextView) view).getText().toString().trim().length();
        } else if (view instanceof EditText) {
            length = ((EditText) view).getText().toString().trim().length();
        }
        return length;
    }

    //更新提交按钮状态
    private void updateSubmitEnabled() {
        // For example, a start date of "2020-01-05" has 10 characters and passes, while "2020-1-5"
        // has 8 and keeps submit disabled.
        if (TextUtils.isEmpty(filePath)
                || TextUtils.isEmpty(edDriverCardNo.getText())
                || TextUtils.isEmpty(etName.getText())
                || TextUtils.isEmpty(tvStartDate.getText())
                || TextUtils.isEmpty(tvEffectiveStartDate.getText())
                || getTextLength(tvStartDate) != CAR_DATA_LENTH
                || getTextLength(tvEffectiveStartDate) != CAR_DATA_LENTH) {
            tvUploadInformation.setEnabled(false);
        } else {
            tvUploadInformation.setEnabled(true);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Re-evaluated after every edit, so clearing a field disables submit at once.
        updateSubmitEnabled();
    }

    /**
     * The keyboard is hidden only when the input method is active and a focused view with a window
     * token exists.
     */
    public void hintKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && getCurrentFocus() != null) {
            //拿到view的token 不为空
            if (getCurrentFocus().getWindowToken() != null) {
                //表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public void showDataDialog(List<String> dataList, String selectValue, final String type) {
        // The dialog is reused for the same list type and rebuilt when the type changes, since
        // each list needs its own data.
        if (selectDataDialog == null || !dataDialogType.equals(type)) {
            selectDataDialog = new SelectDataDialog(ManualDrivingLicenceAuthActivity.this, dataList, selectValue);
            dataDialogType = type;
        }
        // The listener is reattached on every call, and it writes to whichever field matches
        // dataDialogType.
        selectDataDialog.setOnSelectDataListener(new SelectDataDialog.OnSelectDataListener() {
            @Override
            public void selectData(String data) {
                switch (dataDialogType) {
                    case "car_type":
                        tvStartCarType.setText(data);
                        break;
                    case "effective_type":
                        tvEffectiveDate.setText(data);
                        break;
                    default:
                        break;
                }
            }
        });
        // The show guard keeps repeated taps from showing an already open dialog again.
        if (!selectDataDialog.isShowing())
            selectDataDialog.show();
    }

    /**
     * The left button discards input and finishes the activity, and the right button only closes
     * the dialog.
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

    /**
     * Analytics page tracking starts here and is paired with onPageEnd in onPause.
     */
    @Override
    protected void onResume() {
        // 手动统计页面
        MobclickAgent.onPageStart("DrivingLicenceAuthenticationActivity");
        super.onResume();
    }

    /**
     * Ends the analytics page session opened in onResume.
     */
    @Override
    protected void onPause() {
        // 手动统计页面
        MobclickAgent.onPageEnd("DrivingLicenceAuthenticationActivity");
        super.onPause();

    }
}
