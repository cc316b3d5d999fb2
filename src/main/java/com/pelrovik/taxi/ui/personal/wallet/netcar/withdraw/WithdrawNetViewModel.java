/*
 * Holds the state and actions of the withdrawal screen: it fetches the bound account and the
 * available balance from AgentRespository, checks the typed amount against a minimum and that
 * balance, and submits the withdrawal. Text changes flow through etTextChange into withdrawValue
 * and enableCommit, which the screen observes. Each network answer arrives as LiveData observed on
 * the current activity, with a loading dialog shown before the request and dismissed in the
 * callback. submitWithdraw parses availBalanceData, so it relies on loadWalletInfo having set it.
 */
package com.pelrovik.taxi.ui.personal.wallet.netcar.withdraw;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lh.baseutil.Config;
import com.lh.baseutil.entity.respone.CommonAgentResponeBean;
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

public class WithdrawNetViewModel extends BaseViewModel<AgentRespository> {
    //提现规则列表适配器
    private WithdrawRulesAdapter rulesAdapter;
    /**
     * Holds the masked account text that getBindInfo builds from a string resource.
     */
    public MutableLiveData<String> bindingAccount = new MutableLiveData<>();
    //是否可提交
    public MutableLiveData<Boolean> enableCommit = new MutableLiveData<>();
    public MutableLiveData<Double> withdrawValue = new MutableLiveData<>();
    public MutableLiveData<String> availBalanceData = new MutableLiveData<>();
    /**
     * Minimum amount is 10 in the release environment and 0.1 in any other.
     */
    public static final double MIN_WITHDRAW_MONEY = Config.Env == Config.ENV_RELEASE ? 10d : 0.1;
    /**
     * Runs on each text change. Null, empty or unparsable text counts as 0. Commit is enabled only
     * when the amount is at least MIN_WITHDRAW_MONEY and no more than the loaded balance. For
     * example, in release "12.5" against "20.00" enables it, "5" or "25" does not, and nothing
     * enables it before a balance arrives.
     */
    public BindingCommand<String> etTextChange = new BindingCommand<>(new BindingConsumer<String>() {
        @Override
        public void call(String s) {
            withdrawValue.setValue(s != null && s.length() > 0 ? parseAmount(s) : 0);
            enableCommit.setValue(s != null && s.length() > 0 && parseAmount(s) >= MIN_WITHDRAW_MONEY && availBalanceData.getValue() != null && withdrawValue.getValue() <= Double.parseDouble(availBalanceData.getValue()));
        }
    });
    public BindingCommand onModify = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("intent_from", "F_net_withdraw");
            startActivity(AlipayModifyActivity.class, bundle);
        }
    });

    public BindingCommand commitWithdraw = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            submitWithdraw();
        }
    });

    public WithdrawNetViewModel(@NonNull Application application) {
        super(application);
        this.model = new AgentRespository();
    }

    private void submitWithdraw() {
        // Checks the amount against the balance again before any request is sent; this parses
        // availBalanceData and so needs the balance loaded.
        if (withdrawValue.getValue() > Double.parseDouble(availBalanceData.getValue())) {
            ToastUtils.showShort(getActivity().getString(R.string.wallet_withdraw_exceed));
            return;
        }
        getActivity().showLoadingDialog();
        // The amount is sent in Double's string form, e.g. 12.5 becomes "12.5" and 10 becomes
        // "10.0".
        model.commitWithdrawNet(String.valueOf(withdrawValue.getValue())).observe(getActivity(), new Observer<BaseResponse<CommonAgentResponeBean>>() {
            @Override
            public void onChanged(BaseResponse<CommonAgentResponeBean> commonAgentResponeBeanBaseResponse) {
                getActivity().dismissLoadingDialog();
                // Success needs code 0, a result and status "0"; only then does the screen finish
                // with RESULT_OK. A failure that carries a result shows its message; one without a
                // result only closes the loading dialog.
                if (commonAgentResponeBeanBaseResponse.getCode() == 0 && commonAgentResponeBeanBaseResponse.getResult() != null && "0".equals(commonAgentResponeBeanBaseResponse.getResult().getStatus())) {
                    //申请成功
                    getActivity().setResult(Activity.RESULT_OK);
                    finish();
                } else if (commonAgentResponeBeanBaseResponse.getResult() != null) {
                    ToastUtils.showShort(commonAgentResponeBeanBaseResponse.getResult().getMessage());
                }
            }
        });

    }

    private void loadWalletInfo() {
        getActivity().showLoadingDialog();
        model.getWalletInfoNet().observe(getActivity(), new Observer<BaseResponse<WalletBean>>() {
            @Override
            public void onChanged(BaseResponse<WalletBean> walletBeanBaseResponse) {
                getActivity().dismissLoadingDialog();
                LogUtils.e("response ==" + walletBeanBaseResponse);
                if (walletBeanBaseResponse.getCode() == 0 && walletBeanBaseResponse.getResult() != null) {
                    String availBalance = walletBeanBaseResponse.getResult().getAvail_balance();
                    walletBeanBaseResponse.getResult().getWait_balance();
                    // A missing or empty balance becomes "0.00", so availBalanceData is never set
                    // to an empty string here.
                    availBalance = TextUtils.isEmpty(availBalance) ? "0.00" : availBalance;
                    availBalanceData.setValue(availBalance);
                }
            }
        });
    }

    //隐藏中间号码作特殊显示
    public static String replaceMiddle(String content) {
        // Keeps the first three and last four characters, e.g. "1234567890" becomes "123****7890";
        // content shorter than 5 gives just "****".
        if (content.length() < 5) {
            return "****";
        }
        return content.substring(0, 3) + "****" + content.substring(content.length() - 4);
    }

    /**
     * Turns unparsable text into 0 instead of throwing, so such input then fails the minimum
     * check.
     */
    private static double parseAmount(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Created on first call and reused, so initRules and the screen's RecyclerView share one
     * adapter.
     */
    public BaseQuickAdapter getAdapter() {
        if (rulesAdapter == null) {
            rulesAdapter = new WithdrawRulesAdapter();
        }
        return rulesAdapter;
    }

    public void getBindInfo() {
        getActivity().showLoadingDialog();
        model.getBindInfoNet().observe(getActivity(), new Observer<BaseResponse<BindingInfoBean>>() {
            @Override
            public void onChanged(BaseResponse<BindingInfoBean> infoBeanBaseResponse) {
                getActivity().dismissLoadingDialog();
                if (infoBeanBaseResponse.getCode() == 0 && infoBeanBaseResponse.getResult() != null && "0".equals(infoBeanBaseResponse.getResult().getStatus())) {
                    // An empty account number goes into the string resource as it is; any other is
                    // masked first.
                    String accountNo = infoBeanBaseResponse.getResult().getAcct_no();
                    if (!TextUtils.isEmpty(accountNo)) {
                        accountNo = replaceMiddle(accountNo);
                    }
                    bindingAccount.setValue(getActivity().getString(R.string.my_wallet_withdraw_to_account, accountNo));
                } else if (infoBeanBaseResponse.getResult() != null) {
                    ToastUtils.showLong(infoBeanBaseResponse.getResult().getMessage());
                }
            }
        });
    }

    /**
     * The rule lines are fixed strings and replace the adapter's whole data set on each call.
     */
    public void initRules() {
        List<String> strings = new ArrayList<>();
        strings.add("1.每日提现一次");
        strings.add("2.最低提现金额10元");
        getAdapter().setNewData(strings);
    }

    /**
     * The rules are set locally, while the account and balance requests start independently and
     * may answer in either order.
     */
    public void loadData() {
        initRules();
        getBindInfo();
        loadWalletInfo();
    }

    /**
     * Returns RESULT_OK whether or not a withdrawal was made.
     */
    public void onClickBack() {
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }
}
