/*
 * Lets the user add a passenger by name and identity number. It checks the pair with an
 * identity-match service and, on a match, registers the passenger and hands the result back to the
 * screen that started it. initData reads the user id from the launching intent. initView wires a
 * text watcher that enables the confirm button only for a non-empty name and an identity number of
 * at least 18 characters. onClick validates again and then starts the chain verifyIdentity,
 * addPassenger, returnResult. Each request shows the loading dialog, and each callback dismisses
 * it before doing anything else.
 */
package com.dranevo.taxi.activity.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.api.sdk.Config;
import com.dranevo.api.sdk.model.driver.returns.PassengersBean;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.model.AddPassenger;
import com.dranevo.taxi.model.request.AddPassengerRequest;
import com.dranevo.taxi.model.request.IdentityMatchRequest;
import com.dranevo.taxi.model.response.IdentityMatchBean;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;

import java.util.List;

public class PassengerInfoModifyActivity extends BaseAppCompatActivity implements TextWatcher {
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_identity_num)
    EditText edtIdCardNum;
    @BindView(R.id.btn_confirm)
    Button btnComfirm;

    private List<PassengersBean> passengerList;
    private String userId;

    @Override
    protected BasePresenter getmPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getIntent().getStringExtra("authentication_user_name");
        // userId is sent as user_id when the passenger is added; it comes from the caller's
        // authentication_user_id extra and is null if that extra is absent.
        userId = getIntent().getStringExtra("authentication_user_id");
        passengerList = (List<PassengersBean>) getIntent().getSerializableExtra("authentication_passenger_list");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before the base class's onCreate runs, so it is already in place for
        // whatever that onCreate does.
        setContentView(R.layout.activity_passenger_info_modify);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setTopTitle(getString(R.string.anthentication_add_passenger));
        // The starting state checks only that both fields are non-empty; the 18-character minimum
        // applies once onTextChanged fires.
        if (StringUtils.isEmpty(edtName.getText().toString().trim()) || StringUtils.isEmpty(edtIdCardNum.getText().toString().trim())) {
            setComfirmEnable(false);
        } else {
            setComfirmEnable(true);
        }
        edtName.addTextChangedListener(this);
        edtIdCardNum.addTextChangedListener(this);
    }

    @OnClick({R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                String name = edtName.getText().toString().trim();
                String idCardNum = edtIdCardNum.getText().toString().trim();
                // These checks run in order on every tap, each stopping with its own toast: an
                // empty name, then a name rejected by StringUtils.isRuleName, then an empty
                // identity number.
                if (StringUtils.isEmpty(name)) {
                    ToastUtil.showToast(this, getString(R.string.input_passenger_name));
                    return;
                }
                if (!StringUtils.isRuleName(name)) {
                    ToastUtil.showToast(this, getString(R.string.input_name_valid));
                    return;
                }
                if (StringUtils.isEmpty(idCardNum)) {
                    ToastUtil.showToast(this, getString(R.string.string_identity_num_hunt));
                    return;
                }
                verifyIdentity(name, idCardNum);
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String username = edtName.getText().toString().trim();
        String idNum = edtIdCardNum.getText().toString().trim();
        // Both fields are read afresh whichever one changed. Example: a name with a 17-character
        // identity number keeps confirm disabled, typing the 18th character enables it, and longer
        // input stays enabled.
        if (StringUtils.isEmpty(username) || StringUtils.isEmpty(idNum) || idNum.length() < 18) {
            setComfirmEnable(false);
        } else {
            setComfirmEnable(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Keeps the enabled flag and the background in step, picking one of two drawables by the flag.
     */
    public void setComfirmEnable(boolean enable) {
        btnComfirm.setEnabled(enable);
        btnComfirm.setBackgroundResource(enable ? R.drawable.shape_solid_blue_r7 : R.drawable.shape_solid_98_r7);
    }

    private void verifyIdentity(final String userName, final String userIdCard) {
        // Sends the name and identity number, with the app's uid and access token, to the
        // identity-match endpoint, whose address is built by replacing each "api/" in the
        // configured base URL.
        IdentityMatchRequest request = new IdentityMatchRequest(this);
        request.setAccess_token(BaseApplication.getmInstance().getAccess_token());
        request.setUid(BaseApplication.getmInstance().getUid());
        request.setId_card(userIdCard);
        request.setUser_name(userName);
        showLoadingDialog();
        addDisposable(RetrofitEncryptClient
                .getInstance()
                .getApiService()
                .getIdentityMatch(Config.getInstance().BASE_URL.replace("api/",
                        "/pub/BaiduFace/personIdMatch"), request)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseResponse<IdentityMatchBean>>(this, false) {
                    @Override
                    public void onNext(BaseResponse<IdentityMatchBean> response) {
                        PassengerInfoModifyActivity.this.dismissLoadingDialog();
                        // A non-zero status counts as failure and shows the server's message; only
                        // status 0 goes on to read the result.
                        if (response.getStatus() != 0) {
                            ToastUtil.showToast(PassengerInfoModifyActivity.this, response.getMessage());
                            return;
                        }
                        IdentityMatchBean result = response.getResult();
                        // A missing result ends the flow without a toast and leaves the user on
                        // the form.
                        if (result == null) return;
                        // Only the string "1" counts as a match; any other value, including null,
                        // shows the identity-card error and no passenger is added.
                        if ("1".equals(result.getMatched())) {
                            addPassenger(userName, userIdCard);
                        } else {
                            ToastUtil.showToast(PassengerInfoModifyActivity.this, PassengerInfoModifyActivity.this.getString(R.string.identity_card_error));
                        }
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        PassengerInfoModifyActivity.this.dismissLoadingDialog();
                        ToastUtil.showToast(PassengerInfoModifyActivity.this, msg);
                    }
                }));
    }

    /**
     * Registers the verified passenger against userId with user_type "1", id_type "0" and an empty
     * contact phone, the same codes PassengersActivity gives the local entry it builds from this
     * result.
     */
    private void addPassenger(final String userName, final String userIdCard) {
        AddPassengerRequest request = new AddPassengerRequest(this);
        request.setUid(BaseApplication.getmInstance().getUid());
        request.setAccess_token(BaseApplication.getmInstance().getAccess_token());
        request.setUser_id(userId);
        request.setUser_name(userName);
        request.setUser_type("1");
        request.setId_type("0");
        request.setId_card(userIdCard);
        request.setContact_phone("");
        showLoadingDialog();
        addDisposable(RetrofitEncryptClient
                .getInstance()
                .getApiService()
                .addOrderDetailPassenger(request)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseResponse<AddPassenger>>(this, false) {
                    @Override
                    public void onNext(BaseResponse<AddPassenger> response) {
                        PassengerInfoModifyActivity.this.dismissLoadingDialog();
                        if (response.getStatus() != 0) {
                            ToastUtil.showToast(PassengerInfoModifyActivity.this, response.getMessage());
                            return;
                        }
                        // The new server-side id is what PassengersActivity stores for the
                        // passenger, so returnResult runs only after this request succeeds.
                        String passengerId = response.getResult().getId();
                        returnResult(passengerId, userName, userIdCard);
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        PassengerInfoModifyActivity.this.dismissLoadingDialog();
                        ToastUtil.showToast(PassengerInfoModifyActivity.this, msg);
                    }
                }));
    }

    /**
     * The three extra keys are the ones PassengersActivity reads for request code 101; finish
     * closes this screen right after the result is set.
     */
    private void returnResult(String passengerId, String userName, String userIdCard) {
        Intent intent = new Intent();
        intent.putExtra("authentication_passenger_id", passengerId);
        intent.putExtra("authentication_user_name", userName);
        intent.putExtra("authentication_id_card", userIdCard);
        setResult(RESULT_OK, intent);
        finish();
    }
}
