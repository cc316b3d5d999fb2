/*
 * Shows the extracted driver details for checking and submits them through
 * AuthenticationResultPresenter, which initData creates and which reads the intent or saved state.
 * The presenter calls back registerSuccess and showResult. Once the success dialog is up, its
 * button and the back key both lead to the main screen rather than back into registration.
 */
package com.dranevo.taxi.activity.register;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.api.util.TimeUtils;
import com.dranevo.taxi.R;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.model.response.IdentifyResponse;
import com.umeng.analytics.MobclickAgent;

public class AuthenticationResultActivity extends BaseAppCompatActivity implements AuthenticationResultContract.View {
    @BindView(R.id.tv_authentication_info_name)
    TextView tvAuthenticationInfoName;
    @BindView(R.id.tv_authentication_info_id_card)
    TextView tvAuthenticationInfoIdCard;
    @BindView(R.id.tv_authentication_info_time)
    TextView tvAuthenticationInfoTime;
    @BindView(R.id.tv_authentication_info_car_number)
    TextView tvAuthenticationInfoCarNumber;
    @BindView(R.id.tv_authentication_info_owner)
    TextView tvAuthenticationInfoOwner;

    AuthenticationSuccessDialog successDialog;


    /**
     * Created in initData and returned from getmPresenter to the base class.
     */
    AuthenticationResultPresenter presenter;

    @Override
    protected BasePresenter getmPresenter() {
        return presenter;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new AuthenticationResultPresenter(this, this);
        presenter.onCreateGetData(savedInstanceState);
    }

    @Override
    protected void initView() {
        setTopTitle(getString(R.string.authentication_submit_information_check));
    }

    @Override
    public void onBackPressed() {
        // While the success dialog is visible, back goes to the main screen instead of to the
        // earlier step.
        if (successDialog != null && successDialog.isShowing()) {
            presenter.goMainActivity();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the base class's setup already finds the
        // content view.
        setContentView(R.layout.activity_authentication_result);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        // Page tracking is paired: the page ends on pause and starts again on resume.
        MobclickAgent.onPageEnd("AuthenticationResultActivity");
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("AuthenticationResultActivity");
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter adds its state to the same bundle that initData later passes to
        // onCreateGetData.
        presenter.savaData(outState);
    }

    @OnClick(R.id.submit)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.submit) {
            presenter.submit();
        }
    }

    @Override
    public void registerSuccess() {
        // The dialog is built once and reused. It is shown only when it is not already visible and
        // the activity is not finishing, so it is never opened on a closing window.
        if (successDialog == null) {
            successDialog = new AuthenticationSuccessDialog(this);
            successDialog.setOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (successDialog.isShowing() && !isFinishing()) {
                        successDialog.dismiss();
                    }
                    presenter.goMainActivity();
                }
            });
        }
        if (!successDialog.isShowing() && !isFinishing()) {
            successDialog.show();
        }
    }

    @Override
    public void showResult(IdentifyResponse idCard, IdentifyResponse drivingLicense, IdentifyResponse vehicleLicense) {
        tvAuthenticationInfoName.setText(StringUtils.parseEmpty(idCard.getInfo_Positive().getName()));
        tvAuthenticationInfoIdCard.setText(StringUtils.parseEmpty(idCard.getInfo_Positive().getNum()));
        tvAuthenticationInfoOwner.setText(StringUtils.parseEmpty(vehicleLicense.getInfo_Positive().getOwner()));
        tvAuthenticationInfoCarNumber.setText(StringUtils.parseEmpty(vehicleLicense.getInfo_Positive().getPlate_num()));
        // The time shown is the driving licence end date, passed through parseEmpty and then
        // reformatted by TimeUtils.initDateFormatYYYY_MM_DD.
        tvAuthenticationInfoTime.setText(TimeUtils.initDateFormatYYYY_MM_DD(StringUtils.parseEmpty(drivingLicense.getInfo_Positive().getEnd_date())));

    }
}
