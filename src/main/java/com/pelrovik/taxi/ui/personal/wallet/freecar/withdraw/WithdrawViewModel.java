/*
 * Holds the withdrawal screen's state and its server calls through AgentRespository. loadData
 * fills the fixed rule list, then requests the bound account and the wallet balance; each request
 * shows the loading dialog and its response dismisses it. Input text arrives through etTextChange,
 * which keeps withdrawValue and enableCommit in step with availBalanceData. commitWithdraw checks
 * the amount against the balance again before posting it. A successful withdrawal or a back press
 * sets RESULT_OK on the activity and closes it.
 */
package com.pelrovik.taxi.ui.personal.wallet.freecar.withdraw;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lh.baseutil.Config;
import com.lh.baseutil.entity.respone.CommonResponeBean;
import com.lh.baseutil.entity.respone.agent.BindingInfoBean;
import com.lh.baseutil.entity.respone.agent.WalletBean;
import com.lh.baseutil.utils.LogUtils;
import com.lh.baseutil.utils.ToastUtils;
import com.lh.mvvmhabit.base.BaseViewModel;
import com.lh.mvvmhabit.binding.command.BindingAction;
import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.lh.mvvmhabit.binding.command.BindingConsumer;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.model.AgentRespository;
import com.pelrovik.taxi.ui.personal.adapter.WithdrawRulesAdapter;
import com.pelrovik.taxi.ui.personal.wallet.AlipayModifyActivity;

import java.util.ArrayList;
import java.util.List;

public class WithdrawViewModel extends BaseViewModel<AgentRespository> {
    /**
     * Lowest amount that can enable submission: 10.0 when Config.Env is ENV_RELEASE, 0.1
     * otherwise.
     */
    public static final double MIN_WITHDRAW_MONEY = Config.Env == Config.ENV_RELEASE ? 10.0D : 0.1D;
    private WithdrawRulesAdapter rulesAdapter;
    public MutableLiveData<String> bindingAccount = new MutableLiveData<>();
    public MutableLiveData<Boolean> enableCommit = new MutableLiveData<>();
    public MutableLiveData<Double> withdrawValue = new MutableLiveData<>();
    public MutableLiveData<String> availBalanceData = new MutableLiveData<>();

    public WithdrawViewModel(@NonNull Application application) {
        super(application);
        model = new AgentRespository();
    }

    /**
     * Empty or unparsable text counts as 0. Submit is enabled only for non-empty text whose value
     * lies between MIN_WITHDRAW_MONEY and the known balance, both inclusive. In release with
     * balance "25.00", "12" enables it, while "9" and "30" disable it. Any input typed before the
     * balance arrives also disables it.
     */
    public BindingCommand<String> etTextChange = new BindingCommand<>(new BindingConsumer<String>() {
        @Override
        public void call(String s) {
            double value;
            try {
                value = s != null && s.length() > 0 ? Double.parseDouble(s) : 0;
            } catch (NumberFormatException e) {
                value = 0;
            }
            withdrawValue.setValue(value);
            String availBalance = availBalanceData.getValue();
            enableCommit.setValue(s != null && s.length() > 0 && value >= MIN_WITHDRAW_MONEY
                    && availBalance != null && value <= Double.parseDouble(availBalance));
        }
    });

    public BindingCommand onModify = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("intent_from", "F_free_withdraw");
            startActivity(AlipayModifyActivity.class, bundle);
        }
    });

    public BindingCommand commitWithdraw = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            submitWithdraw();
        }
    });

    private void submitWithdraw() {
        // Checks the amount against the balance before any request is made; an amount above the
        // balance only shows a toast.
        if (withdrawValue.getValue() > Double.parseDouble(availBalanceData.getValue())) {
            ToastUtils.showShort(getActivity().getString(R.string.wallet_withdraw_exceed));
            return;
        }
        getActivity().showLoadingDialog();
        model.commitWithdraw(String.valueOf(withdrawValue.getValue())).observe(getActivity(), new Observer<BaseResponse<CommonResponeBean>>() {
            @Override
            public void onChanged(BaseResponse<CommonResponeBean> response) {
                getActivity().dismissLoadingDialog();
                // Code 0 means success, so the activity returns RESULT_OK and closes; any other
                // code shows the server message and keeps the form open.
                if (response.getCode() == 0) {
                    getActivity().setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    ToastUtils.showShort(response.getMessage());
                }
            }
        });
    }

    private void loadWalletInfo() {
        getActivity().showLoadingDialog();
        model.getWalletInfo().observe(getActivity(), new Observer<BaseResponse<WalletBean>>() {
            @Override
            public void onChanged(BaseResponse<WalletBean> response) {
                getActivity().dismissLoadingDialog();
                LogUtils.e("response ==" + response);
                if (response.getCode() == 0 && response.getResult() != null) {
                    String availStr = response.getResult().getAvail_balance();
                    response.getResult().getWait_balance();
                    // An empty or null available balance is stored as "0.00", so the label shows
                    // zero and the parses in etTextChange and submitWithdraw get a number. A
                    // failed or empty response leaves the previous value in place.
                    availStr = TextUtils.isEmpty(availStr) ? "0.00" : availStr;
                    availBalanceData.setValue(availStr);
                }
            }
        });
    }

    /**
     * Keeps the first 3 and last 4 characters around "****"; strings shorter than 5 become just
     * "****". For example "123456789" gives "123****6789". For 5 or 6 characters the kept ends
     * overlap, so "12345" gives "123****2345".
     */
    public static String replaceMiddle(String value) {
        if (value.length() < 5)
            return "****";
        else {
            return value.substring(0, 3) + "****" + value.substring(value.length() - 4);
        }
    }

    /**
     * Creates the rules adapter only once, so the RecyclerView and initRules work on the same
     * instance.
     */
    public BaseQuickAdapter getAdapter() {
        if (rulesAdapter == null) {
            rulesAdapter = new WithdrawRulesAdapter();
        }
        return rulesAdapter;
    }

    public void getBindInfo() {
        getActivity().showLoadingDialog();
        model.getBindInfo().observe(getActivity(), new Observer<BaseResponse<BindingInfoBean>>() {
            @Override
            public void onChanged(BaseResponse<BindingInfoBean> response) {
                getActivity().dismissLoadingDialog();
                if (response.getCode() == 0 && response.getResult() != null) {
                    String number = response.getResult().getAcct_no();
                    // An empty or null account number skips masking and goes into the label as it
                    // is.
                    number = TextUtils.isEmpty(number) ? number : replaceMiddle(number);
                    bindingAccount.setValue(getActivity().getString(R.string.my_wallet_withdraw_to_account, number));
                }
            }
        });
    }

    /**
     * Replaces the adapter's data with the same two fixed rule lines on each call.
     */
    public void initRules() {
        List<String> rulesList = new ArrayList<>();
        //每日提现一次
        //最低提现金额十元
        rulesList.add("1.每日提现一次");
        rulesList.add("2.最低提现金额10元");
        getAdapter().setNewData(rulesList);
    }

    /**
     * The rules are set locally first. The two requests then run independently, and each observer
     * updates only its own LiveData when its response arrives.
     */
    public void loadData() {
        initRules();
        getBindInfo();
        loadWalletInfo();
    }

    public void onClickBack() {
        // Returns RESULT_OK even when nothing was withdrawn, so the caller gets the same result as
        // after a successful withdrawal.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }
}
