/*
 * Screen where a driver photographs five document types, identified by the constants ID_CARD
 * through ONLINE_CAR_HAILING, shows each recognition result and submits. Tapping a slot opens one
 * shared AuthenticationDialog set to that type. The dialog calls back onTackPicture, which starts
 * TakePictureActivity using the type as request code. onActivityResult hands the returned file
 * name and that code to the presenter. The AuthenticationContract.View callbacks then fill the
 * matching slot, prefill the licence date, show or hide the name-mismatch panel and enable or
 * disable the submit button.
 */
package com.dranevo.taxi.activity.register;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranevo.api.util.TimeUtils;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.model.response.IdentifyResponse;
import com.dranevo.taxi.util.OrderOperateUtil;
import com.dranevo.taxi.view.dialog.DateDialog;
import com.dranevo.taxi.view.dialog.MyAlertDailog;
import com.dranevo.taxi.view.widget.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;

/**
 * 功能介绍: 身份验证相关界面
 */
public class AuthenticationActivity extends BaseAppCompatActivity implements AuthenticationContract.View, AuthenticationDialog.AuthenticationListener {

    /**
     * These values are both the dialog type and the request code for TakePictureActivity, so
     * onActivityResult can route a photo back to its slot through requestCode alone. They must
     * stay distinct; for example, a photo taken for VEHICLE_LICENCE returns with requestCode 7 and
     * is handed to the presenter as type 7.
     */
    public static final int ID_CARD = 5;
    public static final int DRIVING_LICENCE = 6;
    public static final int VEHICLE_LICENCE = 7;
    public static final int TRANSPORTATION = 8;
    public static final int ONLINE_CAR_HAILING = 9;

    /**
     * Acts as the submit button: showResult enables it, while hideResult and hideNameDifferent
     * disable it.
     */
    @BindView(R.id.login)
    Button login;
    @BindView(R.id.iv_dashed_id_card)
    ImageView ivDashedIdCard;
    @BindView(R.id.iv_id_card_img)
    RoundedImageView ivIdCardImg;
    @BindView(R.id.layout_id_card)
    FrameLayout layoutIdCard;
    @BindView(R.id.tv_id_card_upload_again)
    TextView tvIdCardUploadAgain;
    @BindView(R.id.layout_id_card_result)
    LinearLayout layoutIdCardResult;
    @BindView(R.id.iv_id_card_result_state)
    ImageView ivIdCardResultState;
    @BindView(R.id.tv_id_card_result_prompt)
    TextView tvIdCardResultPrompt;
    @BindView(R.id.iv_dashed_driving_licence)
    ImageView ivDashedDrivingLicence;
    @BindView(R.id.iv_driving_licence_img)
    RoundedImageView ivDrivingLicenceImg;
    @BindView(R.id.layout_driving_licence)
    FrameLayout layoutDrivingLicence;
    @BindView(R.id.tv_driving_licence_upload_again)
    TextView tvDrivingLicenceUploadAgain;
    @BindView(R.id.layout_driving_licence_result)
    LinearLayout layoutDrivingLicenceResult;
    @BindView(R.id.iv_driving_licence_result_state)
    ImageView ivDrivingLicenceResultState;
    @BindView(R.id.tv_driving_licence_result_prompt)
    TextView tvDrivingLicenceResultPrompt;
    @BindView(R.id.iv_dashed_vehicle_license)
    ImageView ivDashedVehicleLicense;
    @BindView(R.id.iv_vehicle_license_img)
    RoundedImageView ivVehicleLicenseImg;
    @BindView(R.id.layout_vehicle_license)
    FrameLayout layoutVehicleLicense;
    @BindView(R.id.tv_vehicle_license_upload_again)
    TextView tvVehicleLicenseUploadAgain;
    @BindView(R.id.layout_vehicle_license_result)
    LinearLayout layoutVehicleLicenseResult;
    @BindView(R.id.iv_vehicle_license_result_state)
    ImageView ivVehicleLicenseResultState;
    @BindView(R.id.tv_vehicle_license_result_prompt)
    TextView tvVehicleLicenseResultPrompt;
    @BindView(R.id.iv_dashed_transportation)
    ImageView ivDashedTransportation;
    @BindView(R.id.layout_transportation)
    FrameLayout layoutTransportation;
    @BindView(R.id.iv_transportation_img)
    RoundedImageView ivTransportationImg;
    @BindView(R.id.tv_transportation_upload_again)
    TextView tvTransportationUploadAgain;
    @BindView(R.id.iv_dashed_online_car_hailing)
    ImageView ivDashedOnlineCarHailing;
    @BindView(R.id.layout_online_car_hailing)
    FrameLayout layoutOnlineCarHailing;
    @BindView(R.id.iv_online_car_hailing_img)
    RoundedImageView ivOnlineCarHailingImg;
    @BindView(R.id.tv_online_car_hailing_upload_again)
    TextView tvOnlineCarHailingUploadAgain;
    @BindView(R.id.tv_get_driver_license_date)
    TextView tvGetDriverLicenseDate;
    @BindView(R.id.layout_name_different)
    LinearLayout layoutNameDifferent;
    @BindView(R.id.tv_id_card_info_name)
    TextView tvIdCardInfoName;
    @BindView(R.id.tv_driving_licence_info_name)
    TextView tvDrivingLicenceInfoName;

    /**
     * Created in initData rather than declared with a value, so it is null until initData has run;
     * getmPresenter returns this field as it stands.
     */
    AuthenticationPresenter presenter;
    /**
     * A single dialog instance is reused for all five document types; setType retargets it before
     * each show.
     */
    AuthenticationDialog authenticationDialog;
    /**
     * Built on the first back press and reused afterwards.
     */
    MyAlertDailog returnDialog;
    /**
     * Built on the first tap of the date label; its listener stays attached for later selections.
     */
    DateDialog dateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout inflation and ButterKnife binding happen before super.onCreate, so any view
        // access during the base class's creation step finds the bound fields already set.
        setContentView(R.layout.activity_authentication);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BasePresenter getmPresenter() {
        return presenter;
    }

    @Override
    protected void initView() {
        setTopTitle(getString(R.string.tv_authentication_title));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The activity is passed in both constructor positions. onCreateGetData receives the same
        // bundle that savaData filled in onSaveInstanceState, so state can survive recreation.
        presenter = new AuthenticationPresenter(this, this);
        presenter.onCreateGetData(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or a null intent is ignored. Otherwise the "file_name" extra and the
        // request code, which is one of the type constants, go to the presenter.
        if (resultCode == RESULT_OK && data != null) {
            presenter.authenticationImg(data.getStringExtra("file_name"), requestCode);
        }
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly; it toggles a confirmation dialog, so a second press while
        // that dialog is showing just dismisses it. The isFinishing checks keep a dialog from
        // being shown on a closing activity.
        if (returnDialog == null) {
            returnDialog = OrderOperateUtil.createAuthenticationReturnDialog(this);
        }
        if (returnDialog.isShowing() && !isFinishing()) {
            returnDialog.dismiss();
        } else if (!returnDialog.isShowing() && !isFinishing()) {
            returnDialog.show();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter's state is written into the same bundle after the framework's own state.
        presenter.savaData(outState);
    }

    /**
     * This and the next three View callbacks are left empty, so loading, empty and network-error
     * states show nothing on this screen.
     */
    @Override
    public void showLoading(boolean isLoading) {

    }

    @Override
    public void showNoData(boolean isEmpty) {

    }

    @Override
    public void showNetworkErr(boolean isError) {

    }

    @Override
    public void complete(boolean isEmpty) {

    }

    @OnClick({R.id.iv_dashed_id_card, R.id.tv_id_card_upload_again, R.id.iv_dashed_driving_licence,
            R.id.tv_driving_licence_upload_again, R.id.iv_dashed_vehicle_license, R.id.tv_transportation_upload_again,
            R.id.tv_vehicle_license_upload_again, R.id.iv_dashed_transportation, R.id.tv_online_car_hailing_upload_again,
            R.id.iv_dashed_online_car_hailing, R.id.login, R.id.tv_get_driver_license_date})
    public void onViewClicked(View view) {
        // The ID card, driving licence and vehicle licence slots ask presenter.isCanAuthentication
        // first. The transportation and online car-hailing slots open the dialog without that
        // check.
        switch (view.getId()) {
            case R.id.iv_dashed_id_card:
            case R.id.tv_id_card_upload_again:
                if (presenter.isCanAuthentication()) {
                    // The activity registers as the dialog's listener, so onCommit and
                    // onTackPicture come back here whichever type the dialog is set to.
                    if (authenticationDialog == null) {
                        authenticationDialog = new AuthenticationDialog(this);
                        authenticationDialog.setActivity(this);
                        authenticationDialog.setAuthenticationClick(this);
                    }
                    // The type is set again on every open because the dialog is shared. For
                    // example, opening ID card and then driving licence reuses the same instance,
                    // now set to 6.
                    authenticationDialog.setType(ID_CARD);
                    // The isShowing check avoids a second show() on a dialog already on screen.
                    if (authenticationDialog != null && !authenticationDialog.isShowing() && !isFinishing()) {
                        authenticationDialog.show();
                    }
                } else {
                    // When the presenter refuses, only a toast appears and no dialog opens.
                    ToastUtil.showToast(this, getString(R.string.tv_no_can_authentication));
                }
                break;
            case R.id.iv_dashed_driving_licence:
            case R.id.tv_driving_licence_upload_again:
                if (presenter.isCanAuthentication()) {
                    if (authenticationDialog == null) {
                        authenticationDialog = new AuthenticationDialog(this);
                        authenticationDialog.setActivity(this);
                        authenticationDialog.setAuthenticationClick(this);
                    }
                    authenticationDialog.setType(DRIVING_LICENCE);
                    if (authenticationDialog != null && !authenticationDialog.isShowing() && !isFinishing()) {
                        authenticationDialog.show();
                    }
                } else {
                    ToastUtil.showToast(this, getString(R.string.tv_no_can_authentication));
                }
                break;
            case R.id.iv_dashed_vehicle_license:
            case R.id.tv_vehicle_license_upload_again:
                if (presenter.isCanAuthentication()) {
                    if (authenticationDialog == null) {
                        authenticationDialog = new AuthenticationDialog(this);
                        authenticationDialog.setActivity(this);
                        authenticationDialog.setAuthenticationClick(this);
                    }
                    authenticationDialog.setType(VEHICLE_LICENCE);
                    if (authenticationDialog != null && !authenticationDialog.isShowing() && !isFinishing()) {
                        authenticationDialog.show();
                    }
                } else {
                    ToastUtil.showToast(this, getString(R.string.tv_no_can_authentication));
                }
                break;
            case R.id.iv_dashed_transportation:
            case R.id.tv_transportation_upload_again:
                // No isCanAuthentication check applies here, unlike the first three slots.
                if (authenticationDialog == null) {
                    authenticationDialog = new AuthenticationDialog(this);
                    authenticationDialog.setActivity(this);
                    authenticationDialog.setAuthenticationClick(this);
                }
                authenticationDialog.setType(TRANSPORTATION);
                if (authenticationDialog != null && !authenticationDialog.isShowing() && !isFinishing()) {
                    authenticationDialog.show();
                }
                break;
            case R.id.iv_dashed_online_car_hailing:
            case R.id.tv_online_car_hailing_upload_again:
                if (authenticationDialog == null) {
                    authenticationDialog = new AuthenticationDialog(this);
                    authenticationDialog.setActivity(this);
                    authenticationDialog.setAuthenticationClick(this);
                }
                authenticationDialog.setType(ONLINE_CAR_HAILING);
                if (authenticationDialog != null && !authenticationDialog.isShowing() && !isFinishing()) {
                    authenticationDialog.show();
                }
                break;
            case R.id.login:
                // Submission and navigation are left entirely to the presenter.
                presenter.goSubmitActivity();
                break;
            case R.id.tv_get_driver_license_date:
                // The picked date goes to two places: it is formatted as year-month-day for the
                // label, and the unformatted string is stored in the presenter.
                if (dateDialog == null) {
                    dateDialog = new DateDialog(this);
                    dateDialog.setmSelectDate(new DateDialog.SelectDate() {
                        @Override
                        public void selectDate(String date) {
                            tvGetDriverLicenseDate.setText(TimeUtils.initDateFormatYYYY_MM_DD(date));
                            presenter.setDriverLicenseDate(date);
                        }
                    });
                }
                if (dateDialog != null && !dateDialog.isShowing() && !isFinishing()) {
                    dateDialog.show();
                }
                break;
        }
    }

    @Override
    public void setDialogAuthenticationResult(boolean result) {
        // If the dialog was never created, the result is dropped.
        if (authenticationDialog != null) {
            authenticationDialog.authenticationResult(result);
        }
    }

    @Override
    public void onCommit(int authenType) {
        // The dialog's commit is forwarded with the dialog's current type so the presenter saves
        // the data for that document.
        presenter.saveAuthenticationData(authenType);
    }

    @Override
    public void setDialogImg(String path) {
        if (authenticationDialog != null) {
            authenticationDialog.takePictureResult(path);
        }
    }

    @Override
    public void onTackPicture(int authenType) {
        // Transportation and online car-hailing launch the camera at once. The other three types
        // re-check isCanAuthentication here as well, since the check done when the dialog opened
        // may no longer hold. A type outside these five, with authentication allowed, starts
        // nothing.
        if (authenType == TRANSPORTATION) {
            startActivityForResult(new Intent(this, TakePictureActivity.class), TRANSPORTATION);
        } else if (authenType == ONLINE_CAR_HAILING) {
            startActivityForResult(new Intent(this, TakePictureActivity.class), ONLINE_CAR_HAILING);
        } else {
            if (presenter.isCanAuthentication()) {
                switch (authenType) {
                    case ID_CARD:
                        startActivityForResult(new Intent(this, TakePictureActivity.class), ID_CARD);
                        break;
                    case DRIVING_LICENCE:
                        startActivityForResult(new Intent(this, TakePictureActivity.class), DRIVING_LICENCE);
                        break;
                    case VEHICLE_LICENCE:
                        startActivityForResult(new Intent(this, TakePictureActivity.class), VEHICLE_LICENCE);
                        break;
                }
            } else {
                ToastUtil.showToast(this, getString(R.string.tv_no_can_authentication));
            }
        }
    }

    @Override
    public void setImage(int authenType, IdentifyResponse idCardResponse) {
        // A null response or empty file name leaves the slot untouched. Otherwise the local file
        // at getFileName is decoded into the slot image, the dashed placeholder is hidden and
        // "upload again" is shown. The first three types also show a result row that starts as
        // success, and switches to the prompt icon and error text when isSuccess is false.
        if (idCardResponse != null && !StringUtils.isEmpty(idCardResponse.getFileName())) {
            int prompt = R.string.tv_authentication_success;
            int iImg = R.mipmap.iv_authentication_sucess;
            switch (authenType) {
                case ID_CARD:
                    ivDashedIdCard.setVisibility(View.GONE);
                    ivIdCardImg.setVisibility(View.VISIBLE);
                    Bitmap bm = BitmapFactory.decodeFile(idCardResponse.getFileName());
                    ivIdCardImg.setImageBitmap(bm);
                    tvIdCardUploadAgain.setVisibility(View.VISIBLE);
                    layoutIdCardResult.setVisibility(View.VISIBLE);
                    if (!idCardResponse.isSuccess()) {
                        iImg = R.mipmap.iv_authentication_prompt;
                        prompt = R.string.tv_authentication_error;
                    }
                    ivIdCardResultState.setImageResource(iImg);
                    tvIdCardResultPrompt.setText(getString(prompt));
                    break;
                case DRIVING_LICENCE:
                    ivDashedDrivingLicence.setVisibility(View.GONE);
                    ivDrivingLicenceImg.setVisibility(View.VISIBLE);
                    bm = BitmapFactory.decodeFile(idCardResponse.getFileName());
                    ivDrivingLicenceImg.setImageBitmap(bm);
                    // A successful driving licence read with a non-empty first-issue date fills
                    // both the label and the presenter, the same two targets as a manual pick. A
                    // failed read leaves any earlier date in place.
                    if (idCardResponse.isSuccess() && idCardResponse.getInfo_Positive() != null
                            && !TextUtils.isEmpty(idCardResponse.getInfo_Positive().getFirstGetDocDate())) {
                        tvGetDriverLicenseDate.setText(TimeUtils.initDateFormatYYYY_MM_DD(idCardResponse.getInfo_Positive().getFirstGetDocDate()));
                        presenter.setDriverLicenseDate(idCardResponse.getInfo_Positive().getFirstGetDocDate());
                    }
                    tvDrivingLicenceUploadAgain.setVisibility(View.VISIBLE);
                    layoutDrivingLicenceResult.setVisibility(View.VISIBLE);
                    if (!idCardResponse.isSuccess()) {
                        iImg = R.mipmap.iv_authentication_prompt;
                        prompt = R.string.tv_authentication_error;
                    }
                    ivDrivingLicenceResultState.setImageResource(iImg);
                    tvDrivingLicenceResultPrompt.setText(getString(prompt));
                    break;
                case VEHICLE_LICENCE:
                    ivDashedVehicleLicense.setVisibility(View.GONE);
                    ivVehicleLicenseImg.setVisibility(View.VISIBLE);
                    bm = BitmapFactory.decodeFile(idCardResponse.getFileName());
                    ivVehicleLicenseImg.setImageBitmap(bm);
                    tvVehicleLicenseUploadAgain.setVisibility(View.VISIBLE);
                    layoutVehicleLicenseResult.setVisibility(View.VISIBLE);
                    if (!idCardResponse.isSuccess()) {
                        iImg = R.mipmap.iv_authentication_prompt;
                        prompt = R.string.tv_authentication_error;
                    }
                    ivVehicleLicenseResultState.setImageResource(iImg);
                    tvVehicleLicenseResultPrompt.setText(getString(prompt));
                    break;
                // The last two types get no result row; only the photo and the "upload again" link
                // are shown.
                case TRANSPORTATION:
                    ivDashedTransportation.setVisibility(View.GONE);
                    ivTransportationImg.setVisibility(View.VISIBLE);
                    bm = BitmapFactory.decodeFile(idCardResponse.getFileName());
                    ivTransportationImg.setImageBitmap(bm);
                    tvTransportationUploadAgain.setVisibility(View.VISIBLE);
                    break;
                case ONLINE_CAR_HAILING:
                    ivDashedOnlineCarHailing.setVisibility(View.GONE);
                    ivOnlineCarHailingImg.setVisibility(View.VISIBLE);
                    bm = BitmapFactory.decodeFile(idCardResponse.getFileName());
                    ivOnlineCarHailingImg.setImageBitmap(bm);
                    tvOnlineCarHailingUploadAgain.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public void showResult(IdentifyResponse idCard, IdentifyResponse drivingLicense, IdentifyResponse vehicleLicense) {
        // The three responses are not read here; the method only enables submission.
        login.setEnabled(true);
    }

    @Override
    public void hideResult() {
        login.setEnabled(false);
    }

    @Override
    public void showNameDifferent(IdentifyResponse idCard, IdentifyResponse drivingLicense) {
        // Both responses must have a non-null getInfo_Positive(), since getName() is called on it
        // directly. Only the returned name goes through StringUtils.parseEmpty.
        layoutNameDifferent.setVisibility(View.VISIBLE);
        tvIdCardInfoName.setText(StringUtils.parseEmpty(idCard.getInfo_Positive().getName()));
        tvDrivingLicenceInfoName.setText(StringUtils.parseEmpty(drivingLicense.getInfo_Positive().getName()));
    }

    @Override
    public void hideNameDifferent() {
        // Hiding the mismatch panel also disables submission, so a later showResult call is needed
        // to enable it again.
        login.setEnabled(false);
        layoutNameDifferent.setVisibility(View.GONE);
    }

    @Override
    public void showDriverLicenseDate(String date) {
        // An empty date leaves the label showing whatever it had before.
        if (!StringUtils.isEmpty(date)) {
            tvGetDriverLicenseDate.setText(TimeUtils.initDateFormatYYYY_MM_DD(date));
        }
    }

    @Override
    protected void onResume() {
        // The page name must match the one passed to onPageEnd in onPause so the analytics start
        // and end events pair up.
        MobclickAgent.onPageStart("AuthenticationActivity");
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd("AuthenticationActivity");
        super.onPause();
    }

}
