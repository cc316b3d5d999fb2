/*
 * Shows a driver's identity, licence and vehicle certification details and sends each tap on a row
 * to the screen that certifies that item. The data first arrives as a parcelable extra in
 * initView. getInformation then re-fetches it from the server, and RxBus messages and activity
 * results patch it locally. Every path writes into personalInfo and redraws rows through
 * refreshPersonalInfo or the two internet-licence helpers. Each row is put either in a locked
 * style (grey text, arrow hidden, disabled) or an open one (main or yellow text, arrow shown,
 * enabled). Vehicle colour is picked from a dialog whose list is loaded from the server, and the
 * choice is saved by a second request.
 */
package com.dranevo.taxi.activity.personalinformation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.util.TimeUtils;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.baselib.rxbus.RxBus;
import com.dranevo.taxi.baselib.rxbus.RxBusMessage;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.db.UserDb;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.model.request.UpdateVehicleColorRequest;
import com.dranevo.taxi.model.response.CarColorBean;
import com.dranevo.taxi.model.response.GetPersonalInfoResponse;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Consumer;

/**
 * Screen state lives in personalInfo; the views bound below only mirror it.
 */
public class PersonalInformationActivity extends BaseActivity {
	/**
	 * Request codes given to startActivityForResult in onClick and matched in onActivityResult;
	 * only these three rows expect a result back.
	 */
	public static final int TELL_PHONE_REQUESTCODE = 1;
	public static final int NET_DRIVING_LICENCE_REQUESTCODE = 4;
	public static final int NET_TRANSPORT_CARD_REQUESTCODE = 5;

	/**
	 * Extra key used three ways: reading the incoming info in initView, passing it to child
	 * screens in onClick, and returning it in onBackPressed.
	 */
	public static final String INFO_KEY = "info_key";
	public static final String EXPLAIN_KEY = "explain_key";
	/**
	 * Read once in initView; the colour list and colour update requests take their token and uid
	 * from it.
	 */
	private Login login;


	/**
	 * Null when the launching intent carried no INFO_KEY extra; refreshPersonalInfo then leaves
	 * every row as laid out.
	 */
	private GetPersonalInfoResponse personalInfo;
	/**
	 * While true, onBackPressed ignores the back key.
	 */
	private boolean explainShowing; // 是否显示说明

	@BindView(R.id.tv_driver_name)
	TextView tvDriverName;//司机姓名：
	@BindView(R.id.tv_contact_cell_phone)
	TextView tvContactCellPhone;//联系手机
	@BindView(R.id.lin_contact_cell_phone)
	LinearLayout linContactCellPhone;//联系手机
	@BindView(R.id.tv_driver_card_no)
	TextView tvDriverCardNo;//司机身份证号：
	@BindView(R.id.ll_driver_card_no)
	LinearLayout llDriverCardNo;//司机身份证号
	@BindView(R.id.tv_driving_licence_data)
	TextView tvDrivingLicenceData;//领取驾驶证日期：
	@BindView(R.id.lin_driving_licence_data)
	LinearLayout linDrivingLicenceData;
	@BindView(R.id.tv_driving_licence_for_internet_status)
	TextView tvDrivingLicenceForInternetStatus;//网约车驾驶证：
	@BindView(R.id.lin_driving_licence_for_internet)
	LinearLayout linDrivingLicenceForInternet;
	@BindView(R.id.tv_license_plate)
	TextView tvLicensePlate;//营运牌照
	@BindView(R.id.tv_transport_for_internet_status)
	TextView tvTransportForInternetStatus;//网约车运输证：
	@BindView(R.id.lin_transport_for_internet)
	LinearLayout linTransportForInternet;
	@BindView(R.id.tv_vehicle_license)
	TextView tvVehicleLicense;// 车辆证件
	@BindView(R.id.ll_vehicle_license)
	LinearLayout llVehicleLicense;
	@BindView(R.id.lin_information_shape)
	LinearLayout linInformationShape;
	@BindView(R.id.view_top_shade)
	View viewTopShade;

	@BindView(R.id.img_driving_licence_data_arrow)
	ImageView imgDrivingLicenceDataArrow;
	@BindView(R.id.img_driving_licence_for_internet_arrow)
	ImageView imgDrivingLicenceForInternetArrow;
	@BindView(R.id.img_transport_for_internet_arrow)
	ImageView imgTransportForInternetArrow;
	@BindView(R.id.img_vehicle_license_arrow)
	ImageView imgVehicleLicenseArrow;
	@BindView(R.id.img_driver_card_no_arrow)
	ImageView imgDriverCardNoArrow;


	@BindView(R.id.tv_car_color)
	TextView tvCarColor;
	@BindView(R.id.img_car_color_arrow)
	ImageView imgCarColorArrow;
	@BindView(R.id.layout_car_color)
	View layout_car_color;
	/**
	 * Redraws every row from personalInfo and does nothing if it is null; each certification row
	 * ends up either locked (grey, no arrow, disabled) or open for another attempt.
	 */
	private void refreshPersonalInfo() {
		if(personalInfo != null){
			tvDriverName.setText(personalInfo.getDriver_name());
			tvContactCellPhone.setText(StringUtils.formatPhone(personalInfo.getTelphone()));
			// Status 1 and status 0 both lock the ID row: 1 shows the formatted ID number in grey,
			// 0 shows the wait-examine text in yellow.
			if (personalInfo.getId_card_cerrified_status() == 1
					|| personalInfo.getId_card_cerrified_status() == 0) {
				if (personalInfo.getId_card_cerrified_status() == 1) {
					tvDriverCardNo.setText(StringUtils
							.formatIdCard(personalInfo.getId_card()));
					tvDriverCardNo.setTextColor(getResources().getColor(
							R.color.pub_second_level_text_color));
				} else {
					tvDriverCardNo.setTextColor(getResources().getColor(
							R.color.pub_yellow_color));
					tvDriverCardNo.setText(getString(R.string.information_wait_examine));
				}
				imgDriverCardNoArrow.setVisibility(View.GONE);
				llDriverCardNo.setEnabled(false);
			} else {
				// Status 2 shows the rest-authentication text. Any other status falls back to the
				// isId_card_cerrified flag: the formatted ID when it is set, the
				// wait-authentication text when it is not.
				if (personalInfo.getId_card_cerrified_status() == 2) {
					tvDriverCardNo.setText(getString(R.string.information_rest_authentication));
				} else {
					tvDriverCardNo.setText(personalInfo.isId_card_cerrified() ? StringUtils
							.formatIdCard(personalInfo.getId_card()) : getString(R.string.information_wait_authentication));
				}
				// The grey, locked style needs status -1 and the flag together. With status 2, or
				// with another status and the flag set, the row stays main-coloured, shows its
				// arrow and stays enabled.
				tvDriverCardNo.setTextColor(getResources().getColor(
						personalInfo.getId_card_cerrified_status() == -1
								&& personalInfo.isId_card_cerrified() ? R.color.pub_second_level_text_color : R.color.pub_main_color));
				imgDriverCardNoArrow
						.setVisibility(personalInfo.getId_card_cerrified_status() == -1
								&& personalInfo.isId_card_cerrified() ? View.GONE : View.VISIBLE);
				llDriverCardNo
						.setEnabled(!(personalInfo.getId_card_cerrified_status() == -1 && personalInfo
								.isId_card_cerrified()));
			}
			// A certified licence shows its date as yyyy-MM-dd and locks the row; otherwise the
			// row invites authentication.
			if (personalInfo.isDriving_license_cerrified()) {
				tvDrivingLicenceData.setText(TimeUtils
						.initDateFormatYYYY_MM_DD(personalInfo
								.getGet_driver_license_date()));
				tvDrivingLicenceData.setTextColor(getResources().getColor(
						R.color.pub_second_level_text_color));
				imgDrivingLicenceDataArrow.setVisibility(View.GONE);
				linDrivingLicenceData.setEnabled(false);
			} else {
				tvDrivingLicenceData.setTextColor(getResources().getColor(
						R.color.pub_main_color));
				tvDrivingLicenceData
						.setText(getString(R.string.information_wait_authentication));
				imgDrivingLicenceDataArrow.setVisibility(View.VISIBLE);
				linDrivingLicenceData.setEnabled(true);
			}

			// An empty or null plate number shows the unbound-car text instead.
			tvLicensePlate
					.setText(TextUtils.isEmpty(personalInfo.getCar_number()) ? getString(R.string.information_unbound_car) : personalInfo.getCar_number());
			if (personalInfo.isCar_cerrified()) {
				tvVehicleLicense.setTextColor(getResources().getColor(
						R.color.pub_second_level_text_color));
				tvVehicleLicense.setText(getString(R.string.information_pass_authentication));
				imgVehicleLicenseArrow.setVisibility(View.GONE);
				llVehicleLicense.setEnabled(false);
			} else {
				tvVehicleLicense.setText(getString(R.string.information_wait_authentication));
				tvVehicleLicense
						.setTextColor(getResources().getColor(R.color.pub_main_color));
				imgVehicleLicenseArrow.setVisibility(View.VISIBLE);
				llVehicleLicense.setEnabled(true);
			}
			// There is no else branch, so an id of 0 or less leaves the colour row as it was; a
			// row locked by an earlier refresh or a successful update stays locked.
			if(personalInfo.getVehicle_color_id() > 0){
				tvCarColor.setText(personalInfo.getVehicle_color_name());
				imgCarColorArrow.setVisibility(View.GONE);
				layout_car_color.setEnabled(false);
			}

			// Both helpers read personalInfo without a null check, so they rely on the guard
			// above.
			refreshDriverLicenseInternetStatus();
			refreshCarLicenseInternetStatus();
		}
	}

	/**
	 * Maps the online-ride driver licence status: 1 passes and locks in grey; -1 invites
	 * authentication and stays open; 0 shows wait-examine in yellow and locks; any other value
	 * asks for a re-upload and stays open.
	 */
	private void refreshDriverLicenseInternetStatus() {
		if (personalInfo.getNet_driver_license_status() == 1) {
			tvDrivingLicenceForInternetStatus
					.setTextColor(getResources().getColor(
							R.color.pub_second_level_text_color));
			tvDrivingLicenceForInternetStatus.setText(getString(R.string.information_pass_authentication));
			imgDrivingLicenceForInternetArrow
					.setVisibility(View.GONE);
			linDrivingLicenceForInternet.setEnabled(false);
		} else if (personalInfo.getNet_driver_license_status() == -1) {
			tvDrivingLicenceForInternetStatus
					.setTextColor(getResources().getColor(
							R.color.pub_main_color));
			tvDrivingLicenceForInternetStatus
					.setText(getString(R.string.information_wait_authentication));
			imgDrivingLicenceForInternetArrow.setVisibility(View.VISIBLE);
			linDrivingLicenceForInternet.setEnabled(true);
		} else if (personalInfo.getNet_driver_license_status() == 0) {
			tvDrivingLicenceForInternetStatus
					.setTextColor(getResources().getColor(
							R.color.pub_yellow_color));
			tvDrivingLicenceForInternetStatus.setText(getString(R.string.information_wait_examine));
			imgDrivingLicenceForInternetArrow.setVisibility(View.GONE);
			linDrivingLicenceForInternet.setEnabled(false);
		} else {
			tvDrivingLicenceForInternetStatus
					.setTextColor(getResources().getColor(
							R.color.pub_main_color));
			tvDrivingLicenceForInternetStatus.setText(getString(R.string.information_please_reupload));
			imgDrivingLicenceForInternetArrow.setVisibility(View.VISIBLE);
			linDrivingLicenceForInternet.setEnabled(true);
		}

	}

	/**
	 * Uses the same four-way mapping for the transport certificate status as the driver licence
	 * helper: 1, -1, 0, then any other value.
	 */
	private void refreshCarLicenseInternetStatus() {
		if (personalInfo.getNet_car_license_status() == 1) {
			tvTransportForInternetStatus.setTextColor(getResources().getColor(
					R.color.pub_second_level_text_color));
			tvTransportForInternetStatus.setText(getString(R.string.information_pass_authentication));
			imgTransportForInternetArrow.setVisibility(View.GONE);
			linTransportForInternet.setEnabled(false);
		} else if (personalInfo.getNet_car_license_status() == -1) {
			tvTransportForInternetStatus.setTextColor(getResources().getColor(
					R.color.pub_main_color));
			tvTransportForInternetStatus.setText(getString(R.string.information_wait_authentication));
			imgTransportForInternetArrow.setVisibility(View.VISIBLE);
			linTransportForInternet.setEnabled(true);
		} else if (personalInfo.getNet_car_license_status() == 0) {
			tvTransportForInternetStatus.setTextColor(getResources().getColor(
					R.color.pub_yellow_color));
			tvTransportForInternetStatus.setText(getString(R.string.information_wait_examine));
			imgTransportForInternetArrow.setVisibility(View.GONE);
			linTransportForInternet.setEnabled(false);
		} else {
			tvTransportForInternetStatus
					.setTextColor(getResources().getColor(
							R.color.pub_main_color));
			tvTransportForInternetStatus.setText(getString(R.string.information_please_reupload));
			imgTransportForInternetArrow.setVisibility(View.VISIBLE);
			linTransportForInternet.setEnabled(true);
		}
	}

	/**
	 * Re-fetches the full profile with the current user's token and uid; io_main lets the
	 * callbacks below touch views directly.
	 */
	public void getInformation() {
		showLoadingDialog();
		BaseRequest request = new BaseRequest(mContext);
		Login user = BaseSDK.getUser(mContext);
		request.access_token = user.access_token;
		request.uid = user.uid ;
		RetrofitEncryptClient.getInstance().getApiService().getPersonalInfo(request).compose(RxSchedulersHelper.io_main()).subscribeWith(new BaseObserver<BaseResponse<GetPersonalInfoResponse>>(mContext,false) {
			@Override
			public void onNext(BaseResponse<GetPersonalInfoResponse> response) {
				PersonalInformationActivity.this.disLoadingDialog();
				// Only status 0 with a non-null result counts as success; anything else shows the
				// generic server-error toast and leaves personalInfo unchanged.
				if (response.getStatus() == 0 && response.getResult() != null) {
					// Stores the ID number and name through UserDb before the screen is redrawn.
					UserDb.saveIdentityNo(PersonalInformationActivity.this,
							response.getResult().getId_card());
					UserDb.saveIdentityName(PersonalInformationActivity.this,
							response.getResult().getDriver_name());
					// Replaces the whole object, so fields patched locally by RxBus messages or
					// activity results are overwritten with the server's values.
					personalInfo = response.getResult();
					refreshPersonalInfo();
				} else {
					ToastUtil.showToast(PersonalInformationActivity.this.mContext,
							PersonalInformationActivity.this.mContext.getString(R.string.pub_server_error));
				}
			}
			@Override
			protected void onError(int error ,String msg) {
				PersonalInformationActivity.this.disLoadingDialog();
			}
		});
	}

	@Override
	protected void initData() {
		super.initData();
		// Subscribes under this activity's hashCode so child certification screens can push
		// updates while this screen stays open.
		RxBus.getDefault().toSubscribe(RxBusMessage.class, hashCode(), new Consumer<RxBusMessage>() {
			@Override
			public void accept(RxBusMessage rxBusMessages) throws Exception {
				switch (rxBusMessages.getCode()) {
				// Code 11 carries an ID number string. The row is redrawn and locked at once, then
				// getInformation confirms it with the server.
				case 11:
					if(rxBusMessages.getObject() != null){
						tvDriverCardNo.setText(StringUtils.formatIdCard((String) rxBusMessages.getObject()));
						tvDriverCardNo
								.setTextColor(getResources().getColor(R.color.pub_second_level_text_color));
						imgDriverCardNoArrow.setVisibility(View.GONE);
					}
					// Runs even when the payload is null, so the row is locked and marked
					// certified regardless.
					personalInfo.setId_card_cerrified(true);
					llDriverCardNo.setEnabled(false);
					getInformation();
					break;
				// Code 12 carries a plate number. It is applied only when present, and no server
				// refresh follows.
				case 12:
					if(rxBusMessages.getObject() != null){
						personalInfo.setCar_number((String) rxBusMessages.getObject());
						personalInfo.setCar_cerrified(true);
						tvLicensePlate.setText(TextUtils.isEmpty(personalInfo
								.getCar_number()) ? getString(R.string.information_unbound_car) : personalInfo
								.getCar_number());
						tvVehicleLicense.setTextColor(getResources().getColor(
								R.color.pub_second_level_text_color));
						tvVehicleLicense.setText(getString(R.string.information_pass_authentication));
						imgVehicleLicenseArrow.setVisibility(View.GONE);
						llVehicleLicense.setEnabled(false);
					}
					break;
				// Code 13 carries a licence date string in the format TimeUtils expects.
				// getInformation runs even when the payload is null.
				case 13:
					if(rxBusMessages.getObject() != null){
						personalInfo.setDriving_license_cerrified(true);
						personalInfo.setGet_driver_license_date((String) rxBusMessages.getObject());
						linDrivingLicenceData.setEnabled(false);
						tvDrivingLicenceData.setTextColor(getResources().getColor(
								R.color.pub_second_level_text_color));
						imgDrivingLicenceDataArrow.setVisibility(View.GONE);
						tvDrivingLicenceData.setText(TimeUtils
								.initDateFormatYYYY_MM_DD(personalInfo
										.getGet_driver_license_date()));
					}
					getInformation();
					break;
				default:
					break;
				}
			}
		});
	}


	@Override
	protected void initView() {
		// The assignment stores the extra into explainShowing and tests it in one step.
		if ((explainShowing = getIntent().getBooleanExtra(
				EXPLAIN_KEY, false))) {
			linInformationShape.setVisibility(View.VISIBLE);
			viewTopShade.setVisibility(View.VISIBLE);
		}
		login = BaseSDK.getUser(mContext);
		// May leave personalInfo null; the refreshPersonalInfo call at the end copes with that.
		personalInfo = getIntent().getParcelableExtra(INFO_KEY);

		// Restyles the shared header: back arrow and title shown, the other header items hidden.
		mRelativeLayout.setBackgroundDrawable(getResources().getDrawable(com.dranevo.taxi.R.color.online_car_top_bg_color));
		// The title color comes from the com.pelrovik.taxi R class, not com.dranevo.taxi.
		tx_title.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));
		top_left_back.setVisibility(View.VISIBLE);
		tx_mine.setVisibility(View.GONE);
		top_logo.setVisibility(View.GONE);
		tx_title.setVisibility(View.VISIBLE);
		tx_more.setVisibility(View.GONE);

		tx_title.setText(getString(R.string.information_personal_title));

		// Draws the rows from the intent data before any server fetch has happened.
		refreshPersonalInfo();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each case acts only on RESULT_OK with non-null data, so a cancelled child screen changes
		// nothing.
		switch (requestCode) {
		case TELL_PHONE_REQUESTCODE:
			if(resultCode == RESULT_OK && data != null){
				// The new phone number comes back under the "new_tell_phone" extra and is applied
				// locally without a server refresh.
				personalInfo.setTelphone(data.getStringExtra("new_tell_phone"));
				tvContactCellPhone.setText(StringUtils.formatPhone(personalInfo.getTelphone()));
			}
			break;
		case NET_DRIVING_LICENCE_REQUESTCODE:
			if(resultCode == RESULT_OK && data != null){
				// Setting status 0 makes the row show wait-examine and lock at once;
				// getInformation then syncs it with the server.
				personalInfo.setNet_driver_license_status(0);
				refreshDriverLicenseInternetStatus();
				getInformation();
			}
			break;
		case NET_TRANSPORT_CARD_REQUESTCODE:
			if(resultCode == RESULT_OK && data != null){
				// Same optimistic step as the driver licence case, here for the transport
				// certificate.
				personalInfo.setNet_car_license_status(0);
				refreshCarLicenseInternetStatus();
				getInformation();
			}
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// While the explanation overlay shows, back is swallowed and super is not called.
		if (!explainShowing) {
			// The caller gets the possibly updated info back only if some info exists; the
			// activity finishes either way.
			if (personalInfo != null)
				setResult(
						RESULT_OK,
						new Intent().putExtra(
								PersonalInformationActivity.INFO_KEY,
								personalInfo));
			finish();
		}
	}


	@Override
	@OnClick({R.id.layout_car_color, R.id.tv_i_know, R.id.lin_contact_cell_phone, R.id.top_left_layout, R.id.lin_driving_licence_for_internet, R.id.lin_transport_for_internet, R.id.ll_vehicle_license, R.id.lin_driving_licence_data, R.id.ll_driver_card_no, R.id.lin_information_shape})
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.lin_contact_cell_phone:
			intent = new Intent(this, TellPhoneExplainActivity.class);
			if (personalInfo != null)
				intent.putExtra(INFO_KEY, personalInfo);
			startActivityForResult(intent, TELL_PHONE_REQUESTCODE);
			break;
		// The internet certification screens get no INFO_KEY extra and report back through
		// onActivityResult.
		case R.id.lin_driving_licence_for_internet:
			intent = new Intent(this,
					InternetDriverCardAuthenticationActivity.class);
			startActivityForResult(intent, NET_DRIVING_LICENCE_REQUESTCODE);
			break;
		case R.id.lin_transport_for_internet:
			intent = new Intent(this, TransportAuthencationActivity.class);
			startActivityForResult(intent, NET_TRANSPORT_CARD_REQUESTCODE);
			break;
		case R.id.ll_vehicle_license:
			intent = new Intent(this, CarLicenceAuthenticationActivity.class);
			if (personalInfo != null)
				intent.putExtra(INFO_KEY,
						personalInfo);
			startActivity(intent);
			break;
		case R.id.lin_driving_licence_data:
			intent = new Intent(this,DrivingLicenceAuthenticationActivity.class);
			if (personalInfo != null)
				intent.putExtra(INFO_KEY,	personalInfo);
			startActivity(intent);
			break;
		case R.id.top_left_layout:
			onBackPressed();
			break;
		case R.id.ll_driver_card_no:
			intent = new Intent(this, IdCarNoAuthenticationActivity.class);
			if (personalInfo != null)
				intent.putExtra(INFO_KEY,
						personalInfo);
			startActivity(intent);
			break;
		// Dismisses the overlay and clears explainShowing, which lets back work again.
		case R.id.tv_i_know:
			explainShowing = false;
			linInformationShape.setVisibility(View.GONE);
			viewTopShade.setVisibility(View.GONE);
			break;
			// With no dialog, or a dialog with a null or empty list, the list is fetched first,
			// and that fetch shows the dialog. Otherwise the cached dialog is shown again if it is
			// not already showing.
			case R.id.layout_car_color:
				if(carColorDialog == null || carColorDialog.getCarColorBeanList() == null || carColorDialog.getCarColorBeanList().size() <= 0)
				getVehicleColorList();
				else if(!carColorDialog.isShowing() && !isFinishing()){
					carColorDialog.show();
				}
				break;
		// Covers the other bound ids, including lin_information_shape, which has no case of its
		// own, so taps on the overlay go to the base class handler.
		default:
			super.onClick(v);
			break;
		}
	}

	/**
	 * Created lazily on the first successful colour list fetch and reused after that; its list is
	 * replaced on every fetch.
	 */
	private CarColorSelectDialog carColorDialog;
	/**
	 * Set only after the server accepts an update.
	 */
	private CarColorBean.CarColor selectedCarColor;

	/**
	 * 获取车辆颜色列表
	 */
	private void getVehicleColorList() {
		BaseRequest baseRequest = new BaseRequest(mContext);
		baseRequest.access_token = login.access_token;
		baseRequest.uid = login.uid;
		RetrofitEncryptClient.getInstance().getApiService().getVehicleColorList(baseRequest)
				.compose(RxSchedulersHelper.<BaseResponse<CarColorBean>>io_main()).subscribeWith(new BaseObserver<BaseResponse<CarColorBean>>(mContext, true) {
			@Override
			public void onNext(BaseResponse<CarColorBean> response) {
				// A null response or a non-zero status leaves the dialog as it was, with no
				// message shown.
				if (null != response && response.getStatus() == 0){
					// The dialog and its selection callback are built once; later fetches reuse
					// them.
					if(carColorDialog == null){
						carColorDialog = new CarColorSelectDialog(PersonalInformationActivity.this.mContext);
						carColorDialog.setSelectColorCallback(new CarColorSelectDialog.ColorSelectedCallback() {
							@Override
							public void onColorSelected(CarColorBean.CarColor carColor) {
								// Dismisses only a showing dialog on a live activity, then sends
								// the chosen colour to the server.
								if(carColorDialog != null && carColorDialog.isShowing() && !isFinishing()){
									carColorDialog.dismiss();
								}
								// 更新网约车牌照颜色
								updateVehicleColor(carColor);
							}
						});
					}
					carColorDialog.setCarColorBeanList(response.getResult().getList());
					// Skips show() while the dialog is already up or the activity is finishing.
					if(!carColorDialog.isShowing() && !isFinishing()){
						carColorDialog.show();
					}
				}
			}

			// A failed fetch leaves the dialog as it was; this override does nothing.
			@Override
			protected void onError(int error, String msg) {

			}
		});
	}

	/**
	 * 更新车牌颜色
	 */
	private void updateVehicleColor(final CarColorBean.CarColor carColor) {
		// Sends both the colour id and its name taken from the dialog selection.
		UpdateVehicleColorRequest request = new UpdateVehicleColorRequest(mContext);
		request.access_token = login.access_token;
		request.uid = login.uid;
		request.setVehicle_color_id( carColor.getId());
		request.setVehicle_color_name(carColor.getName());
		RetrofitEncryptClient.getInstance().getApiService().setVehicleColor(request)
				.compose(RxSchedulersHelper.<BaseResponse>io_main()).subscribeWith(new BaseObserver<BaseResponse>(mContext, true) {
			@Override
			protected void onError(int error, String msg) {

			}

			@Override
			public void onNext(BaseResponse response) {
				// On success the colour row is locked, so it is never picked a second time, like a
				// colour loaded with an id above 0 in refreshPersonalInfo.
				if (null != response && response.getStatus() == 0){
					// 更新颜色并隐藏
					selectedCarColor = carColor;
					tvCarColor.setText(selectedCarColor.getName());
					imgCarColorArrow.setVisibility(View.GONE);
					layout_car_color.setEnabled(false);
				}else {
					// On failure the server's message is shown when it is not empty; otherwise the
					// generic request-failed text is shown.
					if(!StringUtils.isEmpty(response.getMessage())){
						ToastUtil.showToast(PersonalInformationActivity.this.mContext, response.getMessage());
					}else {
						ToastUtil.showToast(PersonalInformationActivity.this.mContext, getString(R.string.request_fail));
					}
				}
			}
		});

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_personal_information);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onPause() {
		// The page name must match the one passed to onPageStart in onResume so the analytics page
		// start and end pair up.
		MobclickAgent.onPageEnd("PersonalInformationActivity");
		super.onPause();
	}

	@Override
	protected void onResume() {
		MobclickAgent.onPageStart("PersonalInformationActivity");
		super.onResume();
	}
}
