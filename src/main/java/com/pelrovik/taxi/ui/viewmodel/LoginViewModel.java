/*
 * Runs the phone-login step. The user must tick the agreement box before a verification code is
 * requested for the entered phone. A response code of 0 opens VerifyCodeActivity with that number.
 * A loading dialog covers the request and closes on any response.
 */
package com.pelrovik.taxi.ui.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.lh.baseutil.db.UserDb;
import com.lh.baseutil.entity.respone.CommonResponeBean;
import com.lh.baseutil.utils.ToastUtils;
import com.lh.mvvmhabit.base.BaseViewModel;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.binding.command.BindingAction;
import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.model.LoginRepository;
import com.pelrovik.taxi.ui.login.VerifyCodeActivity;

import io.reactivex.annotations.NonNull;

public class LoginViewModel extends BaseViewModel<LoginRepository> {
    /**
     * Bound to the agreement checkbox; it starts false, so login stays blocked until the user
     * ticks it.
     */
    public MutableLiveData<Boolean> isCheck = new MutableLiveData<>(false);
    public MutableLiveData<String> phone = new MutableLiveData<>("");

    private Handler handler = new Handler();

    public LoginViewModel(@NonNull Application application) {
        super(application);
        model = new LoginRepository();
    }

    public BindingCommand onLoginClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (!checkAgreement()) {
                return;
            }

            getCode();

            // getCode returns at once, so the phone is saved before the code request answers and
            // whatever its outcome.
            UserDb.savePhone(phone.getValue());

        }
    });

    private boolean checkAgreement() {
        // Unboxes the value, so it relies on the field keeping the non-null value it starts with.
        if (!isCheck.getValue()) {
            ToastUtils.showShort(getActivity().getString(R.string.string_agreement_next));
            return false;
        }
        return true;
    }


    public void getCode() {
        getActivity().showLoadingDialog();
        // Observed with the activity as lifecycle owner; the purpose string sent with the phone is
        // "driver_code".
        CommonModel.getInstance().sendCode(phone.getValue(),"driver_code").observe(getActivity(), new Observer<BaseResponse<CommonResponeBean>>() {
            @Override
            public void onChanged(BaseResponse<CommonResponeBean> response) {
                getActivity().dismissLoadingDialog();
                if (null != response && response.getCode() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_login_phone_number", phone.getValue());
                    startActivity(VerifyCodeActivity.class, bundle);
                }
            }
        });
    }



}
