/*
 * Collects a driver's licence photo, the issuing authority and four dates, then uploads the photo
 * and posts a certification request, finishing with RESULT_OK when the server accepts it. The
 * photo path comes back from TakePictureActivity through onActivityResult. One shared
 * TimePickerView writes into one of the four Date fields, chosen by pickerType, which
 * onViewClicked sets before opening the picker. After every input change updateSubmitButton runs
 * again, so the upload button is enabled only when all six inputs are present. On submit the image
 * is uploaded once and the response is cached for retries; taking a new photo clears that cache.
 */
package com.dranevo.taxi.activity.personalinformation;

import android.Manifest;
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
import com.dranevo.taxi.model.request.NetDriverLicenseCertificationRequest;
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

/**
 * 网约车驾驶证认证界面
 */
public class InternetDriverCardAuthenticationActivity extends BaseActivity {
    @BindView(R.id.carview_front)
    InformationPhotographCardView carviewFront;
    @BindView(R.id.et_certifying_authority)
    EditText etCertifyingAuthority;
    @BindView(R.id.tv_certificate_date)
    TextView tvCertificateDate;
    @BindView(R.id.tv_first_certificate_date)
    TextView tvFirstCertificateDate;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_upload_information)
    TextView tvUploadInformation;

    /**
     * Created lazily by showLeaveDialog and reused on later back presses.
     */
    private MyAlertDailog leaveDialog;
    /**
     * Path read from the "file_name" extra of the camera result; an empty value means no photo has
     * been taken yet.
     */
    String filePath;
    /**
     * 유효증권 발행일자
     */
    Date issueDate;
    /**
     * 여객운수 종업자격증 처음 수취일자
     */
    Date firstReceiveDate;
    /**
     * 여객운수 종업자격증 만료 시작날자
     */
    Date startDate;
    /**
     * 여객운수 종업자격증 만료 종료날자
     */
    Date endDate;

    /**
     * One picker serves all four date rows; it is created in initView and reseeded with the row's
     * own date before each show.
     */
    TimePickerView timePicker;
    /**
     * Which row opened the picker: 0 issue date, 1 first-receive date, 2 validity start, 3
     * validity end; onTimeSelect reads it to decide which field to fill.
     */
    int pickerType;

    /**
     * Current user, loaded in initView; its access_token and uid authenticate the certification
     * request.
     */
    Login login;
    /**
     * Cached result of the image upload; null means the photo must still be uploaded, so a failed
     * request can be resent without uploading the same image again.
     */
    ImageUploadResponse uploadResponse;

    /**
     * Enables the button only when the photo path is non-empty, all four dates are set and the
     * authority text is non-blank after trimming; for example, four dates and a photo with an
     * authority of only spaces still leave it disabled.
     */
    private void updateSubmitButton() {
        if (StringUtils.isEmpty(filePath) || (issueDate == null) || (firstReceiveDate == null) || (startDate == null) || (endDate == null) || StringUtils.isEmpty(etCertifyingAuthority.getText().toString().trim())) {
            tvUploadInformation.setEnabled(false);
        } else {
            tvUploadInformation.setEnabled(true);
        }
    }

    /**
     * Expects uploadResponse, login and all four dates to be non-null; it is only reached from
     * uploadImageThenSubmit once an upload response exists, and dates are sent as compact yyyyMMdd
     * strings.
     */
    private void submitRequest() {
        NetDriverLicenseCertificationRequest request = new NetDriverLicenseCertificationRequest(mContext);
        request.access_token = login.access_token;
        request.uid = login.uid;
        request.setIssue_org(etCertifyingAuthority.getText().toString());
        request.setIssue_date(TimeUtils.getDateToString(issueDate.getTime(), "yyyyMMdd"));
        request.setFirst_receive_card_date(TimeUtils.getDateToString(firstReceiveDate.getTime(), "yyyyMMdd"));
        request.setCard_start_date(TimeUtils.getDateToString(startDate.getTime(), "yyyyMMdd"));
        request.setCard_end_date(TimeUtils.getDateToString(endDate.getTime(), "yyyyMMdd"));
        request.setImage_url(uploadResponse.getRaw());
        request.setImage_thumbnail_url(uploadResponse.getThumbnail());

        // The call runs on an IO thread and its result is delivered on the main thread; it is
        // registered through addDisposable.
        addDisposable(RetrofitEncryptClient.getInstance().getApiService().netDriverLicenseCertification(request)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseResponse>(mContext, false) {
                    @Override
                    public void onNext(BaseResponse value) {
                        InternetDriverCardAuthenticationActivity.this.disLoadingDialog();
                        // Status 0 means accepted: the launching intent is returned with RESULT_OK
                        // and the screen closes; otherwise the server message is shown, or a
                        // generic failure text when it is empty.
                        if (value != null && value.getStatus() == 0) {
                            Intent i = getIntent();
                            setResult(RESULT_OK, i);
                            finish();
                        } else {
                            if (!StringUtils.isEmpty(value.getMessage())) {
                                ToastUtil.showToast(InternetDriverCardAuthenticationActivity.this.mContext, value.getMessage());
                            } else {
                                ToastUtil.showToast(InternetDriverCardAuthenticationActivity.this.mContext, getString(R.string.request_fail));
                            }
                        }
                    }

                    @Override
                    protected void onError(int code, String errorMessage) {
                        InternetDriverCardAuthenticationActivity.this.disLoadingDialog();
                    }
                }));
    }

    /**
     * Shows the loading dialog first; an upload failure dismisses it here, and any request outcome
     * dismisses it in submitRequest's observer.
     */
    private void uploadImageThenSubmit() {
        showLoadingDialog();
        //先上传照片
        if (uploadResponse == null) {
            addDisposable(UpLoadFileUtil.upLoadFile(mContext, filePath, new UpLoadFileUtil.UpLoadListener() {
                @Override
                public void upLoadSuccess(ImageUploadResponse mUploadResponse) {
                    uploadResponse = mUploadResponse;
                    submitRequest();
                }

                @Override
                public void upLoadFail() {
                    disLoadingDialog();
                }
            }));
        } else {
            submitRequest();
        }
    }

    /**
     * Hides the soft keyboard so it does not cover the date picker; this only acts when the input
     * method is active and a focused view has a window token.
     */
    public void hintKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Styles the title bar, loads the user, wires the photo card to the camera, filters the
     * authority field and builds the shared date picker.
     */
    @Override
    protected void initView() {
        mRelativeLayout.setBackgroundDrawable(getResources().getDrawable(R.color.online_car_top_bg_color));
        tx_title.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));
        top_left_back.setVisibility(View.VISIBLE);
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);
        tx_title.setVisibility(View.VISIBLE);
        tx_more.setVisibility(View.GONE);
        tx_title.setText(getString(R.string.information_internet_driver_card));

        login = BaseSDK.getUser(mContext);
        carviewFront.setCardType(4);
        carviewFront.setOnTakePictureListener(new InformationPhotographCardView.OnTakePictureListener() {
            @Override
            public void takePicture() {
                // Asks for camera and storage permissions, then starts TakePictureActivity with
                // request code 0 from both callbacks.
                Acp.getInstance(mContext).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .build(), new AcpListener() {
                    @Override
                    public void onGranted() {
                        startActivityForResult(new Intent(mContext, TakePictureActivity.class), 0);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean isNeverAsk) {
                        startActivityForResult(new Intent(mContext, TakePictureActivity.class), 0);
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
                // Removes every character outside U+4E00–U+9FA5 (CJK ideographs) and trims. If
                // that changed the text, the filtered text is written back and the cursor moved to
                // the end. Writing it back calls this method again, and that second pass finds
                // nothing to strip and refreshes the button. For example, typing "x" into an empty
                // field sets it back to "", and the second pass then runs updateSubmitButton.
                String replaceLetter = Pattern.compile("[^\u4e00-\u9fa5]").matcher(s.toString()).replaceAll("").trim();
                if (!replaceLetter.equals(s.toString())) {
                    etCertifyingAuthority.setText(replaceLetter);
                    etCertifyingAuthority.setSelection(etCertifyingAuthority.length());
                } else {
                    updateSubmitButton();

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Stores the picked date in the field selected by pickerType, shows it as yyyy-MM-dd in
        // the matching row, then rechecks the button.
        timePicker = PickerViewUtil.creatTimePickerView(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                switch (pickerType) {
                    case 0://驾驶证领证日期
                        issueDate = date;
                        tvCertificateDate.setText(TimeUtils.getTime(date, "yyyy-MM-dd"));
                        break;
                    case 1://初次领证日期
                        firstReceiveDate = date;
                        tvFirstCertificateDate.setText(TimeUtils.getTime(date, "yyyy-MM-dd"));
                        break;
                    case 2:// 有效期开始日期
                        startDate = date;
                        tvStartDate.setText(TimeUtils.getTime(date, "yyyy-MM-dd"));
                        break;
                    case 3://有效期截止日期
                        endDate = date;
                        tvEndDate.setText(TimeUtils.getTime(date, "yyyy-MM-dd"));
                        break;
                }
                updateSubmitButton();
            }
        });
    }

    /**
     * Every RESULT_OK with data is treated as a photo, since the request code is not checked; the
     * card shows the new image and uploadResponse is cleared so the next submit uploads this file.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            filePath = data.getStringExtra("file_name");
            addDisposable(carviewFront.setFilePath(filePath));
            updateSubmitButton();
            uploadResponse = null;
        }

    }

    /**
     * Leaves at once only when all six inputs are empty; any entered value brings up the
     * confirmation dialog instead. The title bar's back button also routes here.
     */
    @Override
    public void onBackPressed() {
        if (StringUtils.isEmpty(filePath) && (issueDate == null) && (firstReceiveDate == null) && (startDate == null) && (endDate == null) && StringUtils.isEmpty(etCertifyingAuthority.getText().toString().trim())) {
            super.onBackPressed();
        } else {
            showLeaveDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is in place before BaseActivity's onCreate runs; keep this order when
        // changing setup.
        setContentView(R.layout.activity_internet_driver_card_authentication_bbx);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        // Analytics page tracking is paired with onResume, using the class name as the page key.
        MobclickAgent.onPageEnd("InternetDriverCardAuthenticationActivity");
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("InternetDriverCardAuthenticationActivity");
        super.onResume();
    }

    /**
     * Each date row hides the keyboard, records its pickerType and seeds the picker with its
     * stored date, or with the current time when none is set yet.
     */
    @OnClick({R.id.top_left_layout, R.id.layout_information_certificate_date, R.id.layout_information_first_certificate_date, R.id.layout_information_start_date, R.id.layout_information_end_date, R.id.tv_upload_information})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_left_layout:
                onBackPressed();
                break;
            case R.id.layout_information_certificate_date://领证日期
                hintKeyBoard();
                pickerType = 0;
                Calendar instance = Calendar.getInstance();
                if (issueDate != null) {
                    instance.setTime(issueDate);
                }
                timePicker.setDate(instance);
                timePicker.show();
                break;
            case R.id.layout_information_first_certificate_date://初次领证日期
                hintKeyBoard();
                pickerType = 1;
                Calendar instance1 = Calendar.getInstance();
                if (firstReceiveDate != null) {
                    instance1.setTime(firstReceiveDate);
                }
                timePicker.setDate(instance1);
                timePicker.show();
                break;
            case R.id.layout_information_start_date://有效期开始日期
                hintKeyBoard();
                pickerType = 2;
                Calendar instance2 = Calendar.getInstance();
                if (startDate != null) {
                    instance2.setTime(startDate);
                }
                timePicker.setDate(instance2);
                timePicker.show();
                break;
            case R.id.layout_information_end_date://有效期结束日期
                hintKeyBoard();
                pickerType = 3;
                Calendar instance3 = Calendar.getInstance();
                if (endDate != null) {
                    instance3.setTime(endDate);
                }
                timePicker.setDate(instance3);
                timePicker.show();
                break;
            case R.id.tv_upload_information:
                uploadImageThenSubmit();
                break;
        }
    }

    /**
     * The dialog is built once; the left button closes the screen and drops the entries, the right
     * one only dismisses. The isShowing check prevents stacking a second show.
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
}
