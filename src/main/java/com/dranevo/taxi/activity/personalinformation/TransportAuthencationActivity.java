/*
 * Collects a transport-licence photo, a certificate number, an issuing body and three dates, then
 * uploads the photo and submits everything in one encrypted request. Every input change funnels
 * into updateSubmitButton, which enables the submit view only once all six values are present.
 * Submitting goes through uploadImageThenSubmit, which reuses a cached upload response in
 * uploadedImage until a new picture is chosen, and then calls submitTransportLicense. One shared
 * date picker serves the three date rows, and datePickerType records which row opened it. Leaving
 * with any input filled asks for confirmation first.
 */
package com.dranevo.taxi.activity.personalinformation;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.baselib.util.permission.acp.Acp;
import com.dranevo.taxi.baselib.util.permission.acp.AcpListener;
import com.dranevo.taxi.baselib.util.permission.acp.AcpOptions;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.model.request.UploadTransportBean;
import com.dranevo.taxi.model.response.ImageUploadResponse;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.pickerview.listener.OnTimeSelectListener;
import com.dranevo.taxi.pickerview.view.TimePickerView;
import com.dranevo.taxi.util.PickerViewUtil;
import com.dranevo.taxi.util.UpLoadFileUtil;
import com.dranevo.taxi.view.dialog.MyAlertDailog;
import com.dranevo.taxi.view.widget.informationcardview.InformationPhotographCardView;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

public class TransportAuthencationActivity extends BaseActivity {

    @BindView(R.id.carview_front)
    InformationPhotographCardView carviewFront;
    @BindView(R.id.et_certifying_authority)
    EditText etCertifyingAuthority;
    @BindView(R.id.tv_certificate_date)
    TextView tvCertificateDate;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_upload_information)
    TextView tvUploadInformation;
    @BindView(R.id.et_transport_number)
    EditText etTransportNumber;


    /**
     * Dates picked for the issue, start and end rows; each stays null until picked, and a null
     * keeps the submit view disabled and makes the picker open at the current date.
     */
    Date certificateDate;
    Date startDate;
    Date endDate;

    /**
     * Built lazily on the first showLeaveDialog call and reused afterwards.
     */
    private MyAlertDailog leaveDialog;
    TimePickerView timePickerView;
    /**
     * Path of the last photo returned by TakePictureActivity; empty means no photo has been taken
     * yet.
     */
    String filePath;
    /**
     * 0 for the issue date, 1 for the start date, 2 for the end date; onViewClicked sets it before
     * showing the picker and onTimeSelect reads it, so it must be set before every show.
     */
    int datePickerType;
    /**
     * Loaded in initView; supplies the access_token and uid sent with the submission.
     */
    Login user;
    /**
     * Result of uploading the current photo; null means the current photo has not been uploaded
     * yet, and onActivityResult resets it when a new photo arrives.
     */
    ImageUploadResponse uploadedImage;

    @OnClick({R.id.layout_information_certificate_date, R.id.layout_information_start_date, R.id.layout_information_end_date, R.id.tv_upload_information, R.id.top_left_layout})
    public void onViewClicked(View view) {
        // Each date row hides the keyboard, records its row in datePickerType, and opens the
        // shared picker at that row's chosen date, or at the current date if none is chosen yet.
        switch (view.getId()) {
            case R.id.layout_information_certificate_date:
                hintKeyBoard();
                datePickerType = 0;
                Calendar certificateCalendar = Calendar.getInstance();
                if (certificateDate != null) {
                    certificateCalendar.setTime(certificateDate);
                }
                timePickerView.setDate(certificateCalendar);
                timePickerView.show();
                break;
            case R.id.layout_information_start_date:
                hintKeyBoard();
                datePickerType = 1;
                Calendar startCalendar = Calendar.getInstance();
                if (startDate != null) {
                    startCalendar.setTime(startDate);
                }
                timePickerView.setDate(startCalendar);
                timePickerView.show();
                break;
            case R.id.layout_information_end_date:
                hintKeyBoard();
                datePickerType = 2;
                Calendar endCalendar = Calendar.getInstance();
                if (endDate != null) {
                    endCalendar.setTime(endDate);
                }
                timePickerView.setDate(endCalendar);
                timePickerView.show();
                break;
            // Reached only while updateSubmitButton has enabled this view, because a disabled view
            // does not deliver clicks.
            case R.id.tv_upload_information:
                uploadImageThenSubmit();
                break;
            // The title-bar back area goes through onBackPressed, so the unsaved-input check
            // applies here too.
            case R.id.top_left_layout:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * The text fields are trimmed before the check, so a field holding only spaces still counts as
     * empty.
     */
    private void updateSubmitButton() {
        if (StringUtils.isEmpty(filePath) || certificateDate == null || startDate == null
                || StringUtils.isEmpty(etTransportNumber.getText().toString().trim())
                || endDate == null || StringUtils.isEmpty(etCertifyingAuthority.getText().toString().trim())) {
            tvUploadInformation.setEnabled(false);
        } else {
            tvUploadInformation.setEnabled(true);
        }
    }

    /**
     * Needs uploadedImage and all three dates to be non-null; that holds because it runs only
     * after an upload succeeds or with a cached upload, and the submit view is enabled only once
     * the dates are set.
     */
    private void submitTransportLicense() {
        UploadTransportBean uploadTransportBean = new UploadTransportBean(mContext);

        uploadTransportBean.access_token = user.access_token;
        uploadTransportBean.uid = user.uid;
        uploadTransportBean.setCertificate_no(etTransportNumber.getText().toString());
        uploadTransportBean.setIssue_org(etCertifyingAuthority.getText().toString());
        // Dates are sent as eight digits with no separators (year, month, day), unlike the dashed
        // form shown on screen.
        uploadTransportBean.setIssue_date(TimeUtils.getDateToString(certificateDate.getTime(), "yyyyMMdd"));
        uploadTransportBean.setCard_start_date(TimeUtils.getDateToString(startDate.getTime(), "yyyyMMdd"));
        uploadTransportBean.setCard_end_date(TimeUtils.getDateToString(endDate.getTime(), "yyyyMMdd"));
        uploadTransportBean.setImage_url(uploadedImage.getRaw());
        uploadTransportBean.setImage_thumbnail_url(uploadedImage.getThumbnail());

        // The call is registered through addDisposable, and io_main delivers the result on the
        // main thread so the callbacks can touch views.
        addDisposable(RetrofitEncryptClient.getInstance().getApiService().netVehicleTransportLicenseCertification(uploadTransportBean)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseResponse>(mContext, false) {

                    @Override
                    protected void onError(int errorCode, String msg) {
                        // Only the loading dialog is closed; the inputs and the cached upload
                        // stay, so a retry skips the photo upload.
                        TransportAuthencationActivity.this.disLoadingDialog();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        TransportAuthencationActivity.this.disLoadingDialog();
                        // Status 0 returns RESULT_OK to the caller with the launching intent and
                        // closes the screen; otherwise the server's message is shown, or a generic
                        // failure text if that message is empty.
                        if (response != null && response.getStatus() == 0) {
                            Intent intent = getIntent();
                            setResult(RESULT_OK, intent);
                            finish();
                        } else if (!StringUtils.isEmpty(response.getMessage())) {
                            ToastUtil.showToast(TransportAuthencationActivity.this.mContext, response.getMessage());
                        } else {
                            ToastUtil.showToast(TransportAuthencationActivity.this.mContext, getString(R.string.request_fail));
                        }
                    }

                }));

    }

    /**
     * Shows the loading dialog that each outcome closes: upload failure here, or onError or onNext
     * in submitTransportLicense.
     */
    private void uploadImageThenSubmit() {
        showLoadingDialog();
        // The first submit after choosing a photo uploads it and caches the response before
        // submitting; a retry after a failed submission goes straight to submitTransportLicense.
        if (uploadedImage == null) {
            addDisposable(UpLoadFileUtil.upLoadFile(mContext, filePath, new UpLoadFileUtil.UpLoadListener() {

                @Override
                public void upLoadSuccess(ImageUploadResponse imageUploadResponse) {
                    uploadedImage = imageUploadResponse;
                    submitTransportLicense();
                }

                @Override
                public void upLoadFail() {
                    disLoadingDialog();
                }
            }));
        } else {
            submitTransportLicense();
        }

    }

    /**
     * Hides the keyboard only when the input method is active and some view has focus with a
     * window token; the date rows call it so the keyboard is closed while the picker is open.
     */
    public void hintKeyBoard() {
        //强制隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    protected void onPause() {
        // Pairs with onPageStart in onResume under the same page name, so analytics can time each
        // visit.
        MobclickAgent.onPageEnd("TransportAuthencationActivity");
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("TransportAuthencationActivity");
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
        tx_more.setVisibility(View.GONE);
        tx_title.setText(getString(R.string.information_transport));

        user = BaseSDK.getUser(mContext);

        carviewFront.setCardType(5);
        // Tapping the card requests camera and storage permissions; both onGranted and onDenied
        // open TakePictureActivity with request code 0, whose result comes back in
        // onActivityResult.
        carviewFront.setOnTakePictureListener(new InformationPhotographCardView.OnTakePictureListener() {
            @Override
            public void takePicture() {
                Acp.getInstance(mContext).request(new AcpOptions.Builder().setPermissions(
                        Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).build(), new AcpListener() {
                    @Override
                    public void onGranted() {
                        int REQUEST_CODE = 0;
                        Intent intent = new Intent(mContext, TakePictureActivity.class);
                        TransportAuthencationActivity.this.startActivityForResult(intent, REQUEST_CODE);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean isAlwaysDenied) {
                        int REQUEST_CODE = 0;
                        Intent intent = new Intent(mContext, TakePictureActivity.class);
                        TransportAuthencationActivity.this.startActivityForResult(intent, REQUEST_CODE);
                    }
                });
            }
        });

        etCertifyingAuthority.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removes every character outside U+4E00 to U+9FA5 (CJK ideographs). For example,
                // typing into a field holding "Abc交通局" yields "交通局", which differs, so setText
                // runs; that fires this callback again with the cleaned text, which now matches,
                // and only then updates the submit view. The cursor is moved to the end after the
                // replacement.
                String regEx = "[^\\u4E00-\\u9FA5]";
                Pattern pat = Pattern.compile(regEx);
                String replaced = pat.matcher(s.toString()).replaceAll("").trim();
                if (!replaced.equals(s.toString())) {
                    etCertifyingAuthority.setText(replaced);
                    etCertifyingAuthority.setSelection(etCertifyingAuthority.length());
                } else {
                    updateSubmitButton();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etTransportNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same filter as the issuing-body field, but digits 0 to 9 are also kept, so
                // "粤A12" becomes "粤12".
                String replaced = Pattern.compile("[^\\u4E00-\\u9FA50-9]*").matcher(s.toString()).replaceAll("").trim();
                if (!replaced.equals(s.toString())) {
                    etTransportNumber.setText(replaced);
                    etTransportNumber.setSelection(etTransportNumber.length());
                } else {
                    updateSubmitButton();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Stores the picked date in the field chosen by datePickerType, shows it as year-month-day
        // with dashes, and re-checks the submit view.
        timePickerView = PickerViewUtil.creatTimePickerView(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                switch (datePickerType) {
                    case 2:
                        endDate = date;
                        tvEndDate.setText(TimeUtils.getTime(date, "yyyy-MM-dd"));
                        break;
                    case 1:
                        startDate = date;
                        tvStartDate.setText(TimeUtils.getTime(date, "yyyy-MM-dd"));
                        break;
                    case 0:
                        certificateDate = date;
                        tvCertificateDate.setText(TimeUtils.getTime(date, "yyyy-MM-dd"));
                        break;
                }
                updateSubmitButton();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked: any OK result with data supplies the "file_name" extra,
        // which is shown in the card and clears uploadedImage so the next submit uploads the new
        // photo.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                filePath = data.getStringExtra("file_name");
                addDisposable(carviewFront.setFilePath(filePath));

                updateSubmitButton();
                uploadedImage = null;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves at once only when all six inputs are empty; any single value, including a photo
        // alone, brings up the confirmation dialog.
        if (StringUtils.isEmpty(filePath) && certificateDate == null && startDate == null
                && StringUtils.isEmpty(etTransportNumber.getText().toString().trim())
                && endDate == null && StringUtils.isEmpty(etCertifyingAuthority.getText().toString().trim())) {
            super.onBackPressed();
        } else {
            showLeaveDialog();
        }

    }

    /**
     * The left button dismisses the dialog and finishes the screen directly, skipping the
     * empty-input check; the right one only dismisses it. The isShowing check keeps repeated back
     * presses from showing it twice.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base class's onCreate runs, so the view hierarchy already
        // exists during that setup.
        setContentView(R.layout.activity_transport_authentication_bbx);
        super.onCreate(savedInstanceState);
    }
}
