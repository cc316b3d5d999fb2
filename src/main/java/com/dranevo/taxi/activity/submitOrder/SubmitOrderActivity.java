/*
 * Shows the order creation form: name, phone number, destination address, current time and a code
 * image, with a submit button. User actions go to SubmitOrderPresenter (phone edits, taps on the
 * address and submit, and a destination returned by the address screen), and the presenter answers
 * through the SubmitOrderView methods to show the address, enable submit, set the image and switch
 * loading states. Back presses do not finish the screen here; they show a confirmation dialog
 * whose right button asks the presenter to close the driver record.
 */
package com.dranevo.taxi.activity.submitOrder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.utils.NetworkLoadingUtils;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.model.response.DriveringServiceLotBean;
import com.dranevo.taxi.view.dialog.MyAlertDailog;
import com.example.Util.ClickFilter;

public class SubmitOrderActivity extends BaseAppCompatActivity implements SubmitOrderContract.SubmitOrderView {
    /**
     * Extra key under which the address screen returns the chosen PoiInfo.
     */
    public static final String ADDRESS_INFO_KEY = "address_info_key";
    /**
     * Extra key of the DriveringServiceLotBean city info; both activities read it from their
     * starting intent.
     */
    public static final String CITY_INFO_KEY = "city_info_key";

    @BindView(R.id.rl_top_layout)
    RelativeLayout rlTopLayout;
    @BindView(R.id.et_name)
    TextView etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private SubmitOrderPresenter presenter;
    private NetworkLoadingUtils loadingUtils;
    private MyAlertDailog exitDialog;

    @Override
    protected BasePresenter getmPresenter() {
        return null;
    }

    @Override
    public void showLoading(boolean useDialog) {
        // useDialog chooses between a blocking dialog and the inline loading view; complete has to
        // get the same flag to hide the one that was shown.
        if (useDialog) {
            showLoadingDialog();
        } else {
            loadingUtils.showLoading();
        }
    }

    @Override
    public void showNoData(boolean useDialog) {

    }

    @Override
    public void showNetworkErr(boolean useDialog) {
        loadingUtils.showNetwrokErr();
    }

    @Override
    public void complete(boolean useDialog) {
        if (useDialog) {
            dismissLoadingDialog();
        } else {
            loadingUtils.complete();
        }
    }

    @Override
    public void showAddress(String address) {
        tvEndAddress.setText(StringUtils.parseEmpty(address));
    }

    @Override
    public void setSubmitState(boolean enable) {
        btnSubmit.setEnabled(enable);
    }

    @Override
    public String getName() {
        // Gives an empty string once the views are unbound instead of failing.
        return etName == null ? "" : etName.getText().toString();
    }

    @Override
    public void setCodeImage(Bitmap bitmap) {
        ivQrCode.setImageBitmap(bitmap);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for request code 0 that carries data sets the end address; any
        // other result is ignored.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK && data != null) {
            if (presenter != null) {
                presenter.setEndAddress((PoiInfo) data.getParcelableExtra(ADDRESS_INFO_KEY));
            }
        }
    }

    @Override
    public void onBackPressed() {
        DriverDetail driverDetail = (DriverDetail)BaseApplication.getmInstance().get("key_info");
        if(driverDetail!=null){
            // The cached driver details get record status 0 on every back press, even if the
            // dialog is then cancelled.
            driverDetail.record_status=0;
        }
        // The dialog is built once and reused on later back presses.
        if (exitDialog == null) {
            exitDialog = new MyAlertDailog(this);
            exitDialog.setContent("是否确定退出?");
            exitDialog.setLeftButtonColor(com.pelrovik.taxi.R.color.pub_main_level_text_color);
            exitDialog.setRightButtonTextColor(R.color.home_driving_service_dialog);
            exitDialog.setOnClickRightListener(new MyAlertDailog.onClickRightListener() {
                @Override
                public void onClickRight() {
                    if (presenter != null) presenter.closeDriverRecord();
                }
            });
            exitDialog.setLeftButtonText(getString(R.string.home_driving_service_cancel));
            exitDialog.setRightButtonText(getString(R.string.home_driving_service_ok));
        }
        // Prevents showing a second copy of the dialog or showing it on a finishing activity.
        if (!exitDialog.isShowing() && !isFinishing()) {
            exitDialog.show();
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.tv_end_address, R.id.btn_submit})
    public void onClick(View view) {
        // A tap is dropped when ClickFilter.filter() returns false.
        if (!ClickFilter.filter()) return;
        switch (view.getId()) {
            case R.id.tv_end_address:
                if (presenter != null) presenter.jumpAddress();
                break;
            case R.id.btn_submit:
                if (presenter != null) presenter.submit();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_submit_order);
        super.onCreate(savedInstanceState);
        setTopTitle(getString(R.string.order_get_create));
        rlTopLayout.setBackgroundResource(R.color.online_car_top_bg_color);
        tvTime.setText(TimeUtil.getCurTime("yyyy-MM-dd HH:mm"));
        // This presenter is built without the phone extra that the address screen passes to its
        // own presenter.
        presenter = new SubmitOrderPresenter(this, this, (DriveringServiceLotBean) getIntent().getParcelableExtra(CITY_INFO_KEY));
        loadingUtils = new NetworkLoadingUtils(this);
        loadingUtils.setReloadCallback(new NetworkLoadingUtils.ReloadCallback() {
            @Override
            public void reload() {
                // Retrying after a load error asks for the code image again.
                presenter.getCodeImage();
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit hands the whole current phone text to the presenter.
                if (presenter != null)
                    presenter.setPhone(s.toString());
            }
        });
        // Runs last, once the presenter, the loading helper and the phone watcher are all in
        // place.
        presenter.getCacheData();
    }
}
