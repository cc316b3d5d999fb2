/*
 * Holds the state of the sign-out code screen and runs its two requests. getCode resends the SMS
 * code and signals the activity through showCodeDown. signOut submits the entered code to
 * LoginRepository and, on success, opens the login prompt, finishes the other activities and logs
 * the user out.
 */
package com.pelrovik.taxi.ui.personal.signout.code;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.lh.baseutil.entity.respone.CommonResponeBean;
import com.lh.baseutil.manager.AppManager;
import com.lh.mvvmhabit.base.BaseViewModel;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.http.ApiDisposableObserver;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.model.LoginRepository;
import com.pelrovik.taxi.ui.login.JumpLoginPromptActivity;
import com.pelrovik.taxi.utils.LoginUtil;

public class VerifyCodeSignOutViewModel extends BaseViewModel<LoginRepository> {
    /**
     * phone and from are written by VerifyCodeSignOutActivity from its intent before either
     * request can run.
     */
    public String phone = "";
    public String from = "";

    public MutableLiveData<String> phoneData = new MutableLiveData<>();
    /**
     * Read by signOut as the code to submit; nothing in this class writes it.
     */
    public MutableLiveData<String> code = new MutableLiveData<>();
    public MutableLiveData<Boolean> showCodeDown = new MutableLiveData<>();


    public VerifyCodeSignOutViewModel(@NonNull Application application) {
        super(application);
        model = new LoginRepository();
    }

    /**
     * 获取验证码
     */
    public void getCode() {
        getActivity().showLoadingDialog();

        // If from equals f_driver_sign_out, the type is bbx_cancel, matching the first send; any
        // other origin, including null, selects driver_code.
        CommonModel.getInstance().sendCode(phone, "f_driver_sign_out".equals(from) ? "bbx_cancel" : "driver_code").observe(getActivity(), new Observer<BaseResponse<CommonResponeBean>>() {
            @Override
            public void onChanged(BaseResponse<CommonResponeBean> commonResponeBeanBaseResponse) {
                //获取验证码
                getActivity().dismissLoadingDialog();
                if (commonResponeBeanBaseResponse != null && commonResponeBeanBaseResponse.getCode() == 0) {
                    showCodeDown.setValue(true);
                }

            }
        });
    }


    /**
     * 注销账户
     */
    public void signOut() {
        getActivity().showLoadingDialog();
        model.driverSignOut(code.getValue()).observe(getActivity(), new Observer<BaseResponse<CommonResponeBean>>() {
            @Override
            public void onChanged(BaseResponse<CommonResponeBean> bean) {
                getActivity().dismissLoadingDialog();
                if (bean != null) {
                    if (bean.getCode() == 0) {
                        //清除该账号  退出到登录页
                        startActivity(JumpLoginPromptActivity.class);
                        AppManager.finishOtherAllActivity(JumpLoginPromptActivity.class);
                        LoginUtil.exit(getActivity(),false);
                    } else if (bean.getCode() == ApiDisposableObserver.CodeRule.CODE_SMS_FAIL) {
                        //30003: 保持当前页面

                    } else { //注销失败 关闭当前页面
                        // Any other nonzero code closes this screen; a null reply does nothing
                        // beyond dismissing the loading dialog.
                        getActivity().finish();
                    }
                }

            }
        });
    }
}
