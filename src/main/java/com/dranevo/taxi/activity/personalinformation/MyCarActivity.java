/*
 * Shows the driver's licence plate and body colour, filled from a GetPersonalInfoResponse passed
 * under "info_key". A tap on the plate row opens CarLicenceAuthenticationActivity. A tap on the
 * colour row fetches the colour list on first use, keeps it in CarColorSelectDialog and shows that
 * dialog. Picking a colour sends an update request, and the colour is recorded in selectedCarColor
 * only when the server reports status 0. A value that is already set, certified or newly saved
 * locks its row by disabling it and hiding its arrow. On back, any new plate or colour is returned
 * to the caller as result extras.
 */
package com.dranevo.taxi.activity.personalinformation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.model.request.UpdateVehicleColorRequest;
import com.dranevo.taxi.model.response.CarColorBean;
import com.dranevo.taxi.model.response.GetPersonalInfoResponse;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.umeng.analytics.MobclickAgent;

public class MyCarActivity extends BaseActivity {

  // 车牌号
  @BindView(R.id.tv_license_plate)
  TextView tvLicensePlate;

  @BindView(R.id.img_license_plate_arrow)
  ImageView imgLicensePlateArrow;

  // 车身颜色
  @BindView(R.id.tv_car_color)
  TextView tvCarColor;

  @BindView(R.id.img_car_color_arrow)
  ImageView imgCarColorArrow;

  @BindView(R.id.layout_plate)
  View layout_plate;

  @BindView(R.id.layout_car_color)
  View layout_car_color;

  /**
   * Extra key under which the saved colour is returned in the result intent.
   */
  public static final String COLOR_KEY = "color_key";

  /**
   * Supplies access_token and uid for both network requests.
   */
  Login login;
  GetPersonalInfoResponse personalInfo;
  CarColorSelectDialog colorSelectDialog;

  // 临时变量
  CarColorBean.CarColor selectedCarColor;
  /**
   * Set from the plate screen's result. Together with selectedCarColor it decides whether going
   * back returns a result.
   */
  String plateNumber;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setContentView(R.layout.activity_my_car_bbx);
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
    tx_more.setVisibility(View.GONE);

    tx_title.setText(getString(R.string.information_mine_car));

    // Reads the logged-in user. Its token and uid are copied into each request below.
    login = BaseSDK.getUser(mContext);
    // May be null. In that case nothing is pre-filled and both rows stay enabled.
    personalInfo = getIntent().getParcelableExtra("info_key");
    if (personalInfo != null) {
      tvLicensePlate.setText(personalInfo.getCar_number());
      // A certified car's plate cannot be changed here, so the plate row is locked.
      if (personalInfo.isCar_cerrified()) {
        imgLicensePlateArrow.setVisibility(View.INVISIBLE);
        layout_plate.setEnabled(false);
      }
      // A colour id above zero counts as already set. For example, id 3 shows its name and locks
      // the row, while id 0 leaves the row editable.
      if (personalInfo.getVehicle_color_id() > 0) {
        tvCarColor.setText(personalInfo.getVehicle_color_name());
        imgCarColorArrow.setVisibility(View.INVISIBLE);
        layout_car_color.setEnabled(false);
      }
    }
  }

  @Override
  protected void onResume() {
    MobclickAgent.onPageStart("MyCarActivity");
    super.onResume();
  }

  @Override
  protected void onPause() {
    MobclickAgent.onPageEnd("MyCarActivity");
    super.onPause();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any OK result that has data is accepted without checking requestCode. The only request this
    // screen starts uses code 0.
    if (resultCode == RESULT_OK && data != null) {
      plateNumber = data.getStringExtra("car_plate_key");
      tvLicensePlate.setText(plateNumber);
      layout_plate.setEnabled(false);
      imgLicensePlateArrow.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public void onBackPressed() {
    // Nothing changed this session, so the default back behaviour runs and no result is set.
    if (StringUtils.isEmpty(plateNumber) && selectedCarColor == null) {
      super.onBackPressed();
    } else {
      // Reuses the launching intent as the result, so its original extras go back along with the
      // new plate and colour.
      Intent data = getIntent();
      if (!StringUtils.isEmpty(plateNumber)) {
        data.putExtra("car_plate_key", plateNumber);
      }
      if (selectedCarColor != null) {
        data.putExtra(COLOR_KEY, selectedCarColor);
      }
      setResult(RESULT_OK, data);
      finish();
    }
  }

  @OnClick({R.id.top_left_layout, R.id.layout_plate, R.id.layout_car_color})
  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.top_left_layout:
        onBackPressed();
        break;
      case R.id.layout_plate:
        // Passes personalInfo on when available so the plate screen can use the driver's existing
        // data. Its result arrives in onActivityResult.
        Intent intent = new Intent(this, CarLicenceAuthenticationActivity.class);
        if (personalInfo != null) {
          intent.putExtra("info_key", personalInfo);
        }
        startActivityForResult(intent, 0);
        break;
      case R.id.layout_car_color:
        // A non-empty cached list reuses the dialog without a network call. An empty or missing
        // list fetches it again.
        if(colorSelectDialog != null && colorSelectDialog.getCarColorBeanList() != null  && colorSelectDialog.getCarColorBeanList().size() >0){
          if(!colorSelectDialog.isShowing() && ! isFinishing()){
            colorSelectDialog.show();
          }
        }else {
          BaseRequest request = new BaseRequest(mContext);
          request.access_token = login.access_token;
          request.uid = login.uid;
          RetrofitEncryptClient.getInstance()
              .getApiService()
              .getVehicleColorList(request)
              .compose(RxSchedulersHelper.io_main())
              .subscribeWith(new BaseObserver<BaseResponse<CarColorBean>>(mContext, true) {
                // Failures are ignored here: no message is shown and the dialog does not open.
                @Override
                protected void onError(int code, String msg) {

                }

                @Override
                public void onNext(BaseResponse<CarColorBean> response) {
                  // Status 0 means success. Any other status, or a null response, leaves the
                  // dialog unchanged.
                  if (response != null && response.getStatus() == 0) {
                    // The dialog and its callback are created only once. Later fetches only
                    // replace its list.
                    if (colorSelectDialog == null) {
                      colorSelectDialog = new CarColorSelectDialog(mContext);
                      colorSelectDialog.setSelectColorCallback(new CarColorSelectDialog.ColorSelectedCallback() {
                        @Override
                        public void onColorSelected(CarColorBean.CarColor carColor) {
                          // Dismisses the dialog before saving. The row is locked only after the
                          // server accepts the colour.
                          if(colorSelectDialog != null && colorSelectDialog.isShowing() && !isFinishing()){
                            colorSelectDialog.dismiss();
                          }
                          updateCarColor(carColor);
                        }
                      });
                    }
                    colorSelectDialog.setCarColorBeanList(response.getResult().getList());
                    if(!colorSelectDialog.isShowing() && !isFinishing()){
                      colorSelectDialog.show();
                    }
                  }
                }
              });
        }
        break;
      default:
        super.onClick(view);
        break;
    }
  }

  /**
   * Sends the chosen colour's id and name. On status 0 it stores the colour for the back result,
   * shows its name and locks the row. Otherwise it shows the server's message, or the generic
   * failure text when that message is empty.
   */
  private void updateCarColor(final CarColorBean.CarColor carColor) {
    final UpdateVehicleColorRequest request = new UpdateVehicleColorRequest(mContext);
    request.access_token = login.access_token;
    request.uid = login.uid;
    request.setVehicle_color_id(carColor.getId());
    request.setVehicle_color_name(carColor.getName());
    RetrofitEncryptClient.getInstance()
        .getApiService()
        .setVehicleColor(request)
        .compose(RxSchedulersHelper.io_main())
        .subscribeWith(new BaseObserver<BaseResponse>(mContext, true) {
          @Override
          protected void onError(int code, String msg) {

          }

          @Override
          public void onNext(BaseResponse response) {
            if (response != null && response.getStatus() == 0) {
              selectedCarColor = carColor;
              tvCarColor.setText(selectedCarColor.getName());
              imgCarColorArrow.setVisibility(View.INVISIBLE);
              layout_car_color.setEnabled(false);
            }else {
              if(!StringUtils.isEmpty(response.getMessage())){
                ToastUtil.showToast(mContext,response.getMessage());
              }else {
                ToastUtil.showToast(mContext,getString(R.string.request_fail));
              }
            }
          }
        });
  }
}
