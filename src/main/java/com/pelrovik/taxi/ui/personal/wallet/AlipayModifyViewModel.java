/*
 * Runs the Alipay binding flow: send an SMS code to the stored contact phone, verify the code, get
 * an auth code from the Alipay SDK, then submit name, account, ID number and auth code to one of
 * two binding endpoints chosen by the launch source. Each step starts only when the previous
 * response has code 0, and each network step shows the loading dialog and dismisses it when its
 * response arrives. initIntenData has to be called first, because it records the launch source and
 * builds the 60-second timer that gates the get-code button. A successful bind posts an RxBus
 * update and closes the screen.
 */
package com.pelrovik.taxi.ui.personal.wallet;

import android.app.Application;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.lh.baseutil.db.UserDb;
import com.lh.baseutil.entity.respone.CommonResponeBean;
import com.lh.baseutil.entity.respone.agent.BindingInfoBean;
import com.lh.baseutil.rxbus.RxBus;
import com.lh.baseutil.rxbus.RxBusFlags;
import com.lh.baseutil.utils.ToastUtils;
import com.lh.mvvmhabit.base.BaseViewModel;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.binding.command.BindingAction;
import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.model.AgentRespository;
import com.pelrovik.taxi.utils.AlipaySdkUtils;

public class AlipayModifyViewModel extends BaseViewModel<AgentRespository> {
    /**
     * Form values start as empty strings; whatever they hold at commit time is sent as-is, with no
     * validation in this class.
     */
    public MutableLiveData<String> userNameData = new MutableLiveData<>("");
    public MutableLiveData<String> idCardNoData = new MutableLiveData<>("");
    public MutableLiveData<String> alipayAccountData = new MutableLiveData<>("");
    public MutableLiveData<String> verCodeData = new MutableLiveData<>("");
    public MutableLiveData<String> contractPhoneData = new MutableLiveData<>("");
    /**
     * Button text, replaced by the remaining seconds while the timer runs and restored in
     * onFinish.
     */
    public MutableLiveData<String> countDownMsg = new MutableLiveData<>("获取验证码");

    public MutableLiveData<Boolean> enableGetCode = new MutableLiveData<>(true);

    /**
     * Null until initIntenData runs; the success path in getCode starts it without a null check.
     */
    public CountDownTimer mCountDownTimer;
    /**标记从那个页面跳转过来的*/
    private String intentFrom;
    public AlipayModifyViewModel(@NonNull Application application) {
        super(application);
        model = new AgentRespository();
        // The contact phone is read once here from the stored personal info, and it is the number
        // getCode sends to.
        contractPhoneData.setValue(UserDb.getPersonalInfo().getContact_phone());
    }

    /**
     * 发送验证码
     */
    public BindingCommand onGetCode = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            getCode();
        }
    });

    /**
     * 提交绑定支付宝信息
     */
    public BindingCommand onCommit = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            checkCode();
        }
    });

    /**
     * 验证验证码,验证成 功后跳转方式支付宝授权登录
     */
    public void checkCode() {
        // An empty code does nothing and shows no message.
        if (!TextUtils.isEmpty(verCodeData.getValue())) {
            getActivity().showLoadingDialog();
            // Uses the same "pay_code" type as getCode.
            CommonModel.getInstance().checkCode(verCodeData.getValue(), "pay_code")
                    .observe(getActivity(), new Observer<BaseResponse<CommonResponeBean>>() {
                        @Override
                        public void onChanged(BaseResponse<CommonResponeBean> commonResponeBeanBaseResponse) {
                            getActivity().dismissLoadingDialog();
                            // On a non-zero code the dialog closes and the flow stops; Alipay auth
                            // starts only after verification passes.
                            if (commonResponeBeanBaseResponse.getCode() == 0) {
                                startAlipayAuth();
                            }
                        }
                    });
        }

    }

    /**
     * 发送验证码
     */
    public void getCode() {
        // Without a stored contact phone the request is skipped.
        if (!TextUtils.isEmpty(contractPhoneData.getValue())) {
            getActivity().showLoadingDialog();
            CommonModel.getInstance().sendCode(contractPhoneData.getValue(), "pay_code")
                    .observe(getActivity(), new Observer<BaseResponse<CommonResponeBean>>() {
                        @Override
                        public void onChanged(BaseResponse<CommonResponeBean> commonResponeBeanBaseResponse) {
                            getActivity().dismissLoadingDialog();
                            if (commonResponeBeanBaseResponse.getCode() == 0) {
                                ToastUtils.showShort("验证码已发送");
                                // The timer starts only after the server accepts the send, so a
                                // failed send leaves the button enabled.
                                mCountDownTimer.start();
                            }
                        }
                    });
        }
    }

    private void startAlipayAuth() {
        // The auth code from the SDK callback is passed straight to commitBinding.
        AlipaySdkUtils.getAlipayAuth(getActivity(), new AlipaySdkUtils.AlipayAuthCallback() {
            @Override
            public void onResult(String authCode) {
                commitBinding(authCode);
            }
        });
    }

    private void commitBinding(String authCode) {
        getActivity().showLoadingDialog();
        // Launch source "F_free_withdraw" selects commitBindInfo; any other value, including a
        // missing extra, selects commitBindInfoNet with the same four arguments.
        if (!TextUtils.isEmpty(intentFrom) && "F_free_withdraw".equals(intentFrom)) {
            model.commitBindInfo(userNameData.getValue(), alipayAccountData.getValue(),
                    authCode, idCardNoData.getValue())
                    .observe(getActivity(), new Observer<BaseResponse<BindingInfoBean>>() {
                        @Override
                        public void onChanged(BaseResponse<BindingInfoBean> commonResponeBeanBaseResponse) {
                            getActivity().dismissLoadingDialog();
                            handleBindResult(commonResponeBeanBaseResponse);
                        }
                    });
        } else {
            model.commitBindInfoNet(userNameData.getValue(), alipayAccountData.getValue(),
                    authCode, idCardNoData.getValue())
                    .observe(getActivity(), new Observer<BaseResponse<BindingInfoBean>>() {
                        @Override
                        public void onChanged(BaseResponse<BindingInfoBean> commonResponeBeanBaseResponse) {
                            getActivity().dismissLoadingDialog();
                            handleBindResult(commonResponeBeanBaseResponse);
                        }
                    });
        }

    }

    private void handleBindResult(BaseResponse<BindingInfoBean> res) {
        // Success needs all three: response code 0, a result body, and result status "0"; for
        // example, code 0 with status "1" is handled as a failure.
        if (res.getCode() == 0 && res.getResult() != null && "0".equals(res.getResult().getStatus())) {
            //绑定成功
            RxBus.getDefault().post(RxBusFlags.MSG_UPDATE_WITHDRAW_ACCOUNT, null);
            // The broadcast goes out with no payload before the screen closes.
            finish();
        } else {
            // With no result body, the failure shows nothing.
            if (res.getResult() != null)
                ToastUtils.showShort(res.getResult().getMessage());
        }
    }

    public CountDownTimer getCountDownTimer() {
        return mCountDownTimer;
    }

    public void initIntenData(Intent intent) {
        intentFrom = intent.getStringExtra("intent_from");
        // 60000 ms in total, with a tick every 1000 ms.
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                enableGetCode.setValue(false);
                // Integer division drops the fraction, so 45500 ms left shows "45s".
                countDownMsg.setValue( l / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Re-enables the button so a new code can be requested.
                enableGetCode.setValue(true);
                countDownMsg.setValue( "获取验证码");
            }
        };
    }
}
