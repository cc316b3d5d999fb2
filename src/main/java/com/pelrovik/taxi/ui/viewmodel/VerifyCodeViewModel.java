/*
 * Handles the code-entry step of login for the number held in phone. getCode asks for the code to
 * be resent and sets showCodeDown on success, and login submits the phone and the code. A
 * successful login stores the returned user, records the phone in OrderListManager, and hands off
 * through LoginUtil.loginToBbx when the stored mode is 2; otherwise it starts MainActivity in a
 * fresh task. It then finishes this screen. Both calls show a loading dialog and dismiss it on any
 * response, and a failure leaves the screen unchanged.
 */
package com.pelrovik.taxi.ui.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.dranevo.taxi.db.manager.OrderListManager;
import com.lh.baseutil.db.UserDb;
import com.lh.baseutil.entity.respone.CommonResponeBean;
import com.lh.baseutil.entity.respone.login.LoginBean;
import com.lh.mvvmhabit.base.BaseViewModel;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.model.LoginRepository;
import com.pelrovik.taxi.ui.main.MainActivity;
import com.pelrovik.taxi.utils.LoginUtil;

public class VerifyCodeViewModel extends BaseViewModel<LoginRepository> {
    /**
     * Sent by both requests and empty at first, so it must be set before getCode or login runs.
     */
    public String phone = "";
    public MutableLiveData<String> phoneData = new MutableLiveData<>();
    public MutableLiveData<String> code = new MutableLiveData<>();

    public MutableLiveData<Boolean> showCodeDown = new MutableLiveData<>();

    public VerifyCodeViewModel(@NonNull Application application) {
        super(application);
        model = new LoginRepository();
    }

    public void getCode() {
        getActivity().showLoadingDialog();
        CommonModel.getInstance().sendCode(phone, "driver_code").observe(getActivity(), new Observer<BaseResponse<CommonResponeBean>>() {
            @Override
            public void onChanged(BaseResponse<CommonResponeBean> response) {
                getActivity().dismissLoadingDialog();
                if (null != response && response.getCode() == 0) {
                    showCodeDown.setValue(true);
                }
            }
        });
    }

    public void login() {
        getActivity().showLoadingDialog();
        model.login(phone, code.getValue(), 2).observe(getActivity(), new Observer<BaseResponse<LoginBean>>() {
            @Override
            public void onChanged(BaseResponse<LoginBean> response) {
                getActivity().dismissLoadingDialog();
                // Only a response code of 0 counts as success, and the phone is inserted only when
                // the result and its phone are present.
                if (null != response && response.getCode() == 0) {
                    UserDb.updateUser(response.getResult());
                    if (null != response.getResult() && !TextUtils.isEmpty(response.getResult().getPhone())) {
                        OrderListManager.getInstance(getActivity()).insert(response.getResult().getPhone());
                    }
                    if (UserDb.getMode() == 2) {
                        LoginUtil.loginToBbx(getActivity(), false);
                    } else {
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        // NEW_TASK together with CLEAR_TASK drops the existing activities, so
                        // MainActivity starts in an empty task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        getActivity().startActivity(intent);
                    }

                    // Runs after either branch, and only on a successful response.
                    finish();
                }
            }
        });
    }


}
