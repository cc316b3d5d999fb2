/*
 * Backs the net-car wallet balance screen: a paged balance list filtered by type, a wallet
 * summary, and a withdrawal flow. List pages come from loadData, and page 1 also refreshes the
 * wallet summary in walletBeanData and balanceHistory. Withdrawal is a chain of callbacks: the
 * driver audit check, then the binding check, then either the Alipay bind dialog (auth code, then
 * commit) or the withdraw screen. Every request is observed with the activity as lifecycle owner,
 * and the shared loading dialog is shown before each request and dismissed in its callback.
 */
package com.pelrovik.taxi.ui.personal.wallet.netcar;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lh.base.widget.dialog.BindingAlipayDialog;
import com.lh.base.widget.dialog.DialogDoubleBtn;
import com.lh.baseutil.Config;
import com.lh.baseutil.entity.bean.MyBalance;
import com.lh.baseutil.entity.respone.agent.BindingInfoBean;
import com.lh.baseutil.entity.respone.agent.WalletBean;
import com.lh.baseutil.entity.respone.auth.DriverAuditBean;
import com.lh.baseutil.utils.ArithUtil;
import com.lh.baseutil.utils.FormatUtil;
import com.lh.baseutil.utils.LogUtils;
import com.lh.baseutil.utils.ToastUtils;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.base.ListBaseViewModel;
import com.lh.mvvmhabit.binding.command.BindingAction;
import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.lh.mvvmhabit.bus.event.SingleLiveEvent;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.model.AgentRespository;
import com.pelrovik.taxi.ui.authentication.FreeRiderMainActivity;
import com.pelrovik.taxi.ui.personal.adapter.MyBalanceAdapter;
import com.pelrovik.taxi.ui.personal.wallet.netcar.withdraw.WithdrawNetActivity;
import com.pelrovik.taxi.ui.webview.GeneralWebActivity;
import com.pelrovik.taxi.utils.AlipaySdkUtils;

/**
 * 网约车我的余额
 */
public class MyNetBalanceViewModel extends ListBaseViewModel<AgentRespository, MyBalance, MyBalance> {

    /**
     * Created lazily by getAdapter and reused after that.
     */
    private MyBalanceAdapter adapter;

    /**
     * Filter values passed as the balance type to getBalanceListInfoNet; C is set by the In tab
     * and D by the Out tab.
     */
    public static final String BALANCE_TYPE_C = "C";
    public static final String BALANCE_TYPE_D = "D";

    /**
     * Carries which tab was tapped: 1 for All, 2 for In, 3 for Out.
     */
    public SingleLiveEvent<Integer> tabClickEvent = new SingleLiveEvent<>();

    /**
     * Holds the last successful wallet response; the withdraw launches read its available balance
     * from here.
     */
    public MutableLiveData<WalletBean> walletBeanData = new MutableLiveData<>();

    public MutableLiveData<String> balanceHistory = new MutableLiveData<>();

    /**
     * The empty string means no filter, the All tab; it is read on every list request.
     */
    private String balanceType = "";

    /**
     * Request code for both withdraw-screen launches, from checkBindInfo and from commitBindInfo.
     */
    public static final int REQUEST_CODE_WITHDRAW = 100;

    /**
     * The shown code never changes this, so tab taps and initWalletData always ask for page 1.
     */
    private int pageNum = 1;

    private int pageSize = 10;

    /**
     * Every request below goes through the model assigned here.
     */
    public MyNetBalanceViewModel(@NonNull Application application) {
        super(application);
        model = new AgentRespository();
    }

    /**
     * Nothing is published unless the code is 0 and a result is present. Before that, empty
     * balances are replaced with "0.00" so parsing cannot fail on them.
     */
    private void loadWalletInfo() {
        model.getWalletInfoNet().observe(getActivity(), new Observer<BaseResponse<WalletBean>>() {
            @Override
            public void onChanged(BaseResponse<WalletBean> response) {
                LogUtils.e("response ==" + response);
                if (response.getCode() == 0 && response.getResult() != null) {
                    String avail_balance = response.getResult().getAvail_balance();
                    String wait_balance = response.getResult().getWait_balance();
                    avail_balance = TextUtils.isEmpty(avail_balance) ? "0.00" : avail_balance;
                    wait_balance = TextUtils.isEmpty(wait_balance) ? "0.00" : wait_balance;
                    // For example, wait_balance "12.50" and an empty avail_balance give 12.50 +
                    // 0.00 = 12.5, which is formatted and stored back into the same result as
                    // balance_all.
                    double balance_all = ArithUtil.add(Double.parseDouble(wait_balance), Double.parseDouble(avail_balance));
                    response.getResult().setBalance_all(FormatUtil.onFormatPrice(balance_all));

                    walletBeanData.setValue(response.getResult());
                    // Uses the result's balance field, not the computed balance_all, and reads it
                    // back from walletBeanData, which was set just above.
                    balanceHistory.setValue(getActivity().getString(R.string.personal_center_mine_wallet_balance_history, walletBeanData.getValue().getBalance()));
                }
            }
        });
    }

    /**
     * Returns nothing; results and the empty-list state arrive through the list contract's data
     * event and the UI null-data event.
     */
    private void loadBalanceList(int page, int size) {
        model.getBalanceListInfoNet(balanceType, page, size, listContract.getOringinDataSourceEvent(), getUC().getShowOrHideNullDataEvent());
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    @Override
    protected boolean enableLoadMore() {
        return true;
    }

    @Override
    protected boolean enableRefresh() {
        return true;
    }

    /**
     * Identity conversion, because the list item type and the response item type are the same
     * class.
     */
    @Override
    protected MyBalance convert(MyBalance data) {
        return data;
    }

    /**
     * Only page 1 reloads the wallet summary, so loading more pages fetches just the list.
     */
    @Override
    public void loadData(int pageNo, int pageSize) {
        loadBalanceList(pageNo, pageSize);
        if (pageNo == 1) {
            loadWalletInfo();
        }
    }

    /**
     * The same adapter instance is returned on every call after the first.
     */
    public BaseQuickAdapter getAdapter() {
        if (adapter == null) {
            adapter = new MyBalanceAdapter(getActivity());
        }
        return adapter;
    }

    /**
     * Exposes the current filter, which is "", C or D.
     */
    public String getDc_type() {
        return balanceType;
    }

    /**
     * Each tab resets the load helper's page count when a helper exists, so later load-more starts
     * after page 1. It then sets the filter and reloads page 1.
     */
    public BindingCommand tabClickAll = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            tabClickEvent.setValue(1);
            if (getLoadHelper() != null)
                getLoadHelper().refreshPageNum();
            // This must be set before loadData, because loadBalanceList reads balanceType when it
            // builds the request.
            balanceType = "";
            loadData(pageNum, pageSize);
        }
    });

    /**
     * The In tab works like the All tab but filters by C.
     */
    public BindingCommand tabClickIn = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            tabClickEvent.setValue(2);
            if (getLoadHelper() != null)
                getLoadHelper().refreshPageNum();
            balanceType = BALANCE_TYPE_C;
            loadData(pageNum, pageSize);
        }
    });

    /**
     * The Out tab works like the All tab but filters by D.
     */
    public BindingCommand tabClickOut = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            tabClickEvent.setValue(3);
            if (getLoadHelper() != null)
                getLoadHelper().refreshPageNum();
            balanceType = BALANCE_TYPE_D;
            loadData(pageNum, pageSize);
        }
    });

    /**
     * The initial load: page 1, so it fetches both the list and the wallet summary.
     */
    public void initWalletData() {
        loadData(pageNum, pageSize);
    }

    /**
     * Opens the general web screen with the withdraw-issue URL and a title through these bundle
     * keys.
     */
    public BindingCommand withdrawIssue = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("intent_url", Config.URL_WITHDRAW_ISSUE_NET);
            bundle.putString("intent_title", getActivity().getString(R.string.personal_center_mine_wallet_withdraw_quesition));
            startActivity(GeneralWebActivity.class, bundle);
        }
    });

    /*提现*/
    public BindingCommand withdraw = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Withdrawal always starts with the audit check, never by opening the withdraw screen
            // directly.
            getDriverAudit();
        }
    });

    /**
     * On auth_status 3 it goes on to checkBindInfo, on 1 or 2 it shows the in-review dialog, and
     * on any other value it shows the not-authenticated dialog. A null response or a non-zero code
     * only dismisses the loading dialog.
     */
    public void getDriverAudit() {
        getActivity().showLoadingDialog();
        CommonModel.getInstance().getDriverAudit().observe(getActivity(), new Observer<BaseResponse<DriverAuditBean>>() {
            @Override
            public void onChanged(BaseResponse<DriverAuditBean> driverAuditBeanBaseResponse) {
                getActivity().dismissLoadingDialog();
                if (driverAuditBeanBaseResponse != null && driverAuditBeanBaseResponse.getResult() != null && driverAuditBeanBaseResponse.getCode() == 0) {
                    if (driverAuditBeanBaseResponse.getResult().getAuth_status() == 3) {//已通过
                        checkBindInfo();
                    } else if ((driverAuditBeanBaseResponse.getResult().getAuth_status() == 1) || (driverAuditBeanBaseResponse.getResult().getAuth_status() == 2)) {//审核中
                        showAuthingDialog(getActivity().getString(R.string.authing_hint));
                    } else {//未通过
                        showNotAuthDialog(getActivity().getString(R.string.not_auth_hint));
                    }
                }
            }
        });
    }

    /**
     * An acct_type of "0" opens the bind dialog; any other value opens withdrawal directly.
     */
    private void checkBindInfo() {
        getActivity().showLoadingDialog();
        model.getBindInfoNet().observe(getActivity(), new Observer<BaseResponse<BindingInfoBean>>() {
            @Override
            public void onChanged(BaseResponse<BindingInfoBean> bindingInfoBeanBaseResponse) {
                getActivity().dismissLoadingDialog();
                if (bindingInfoBeanBaseResponse.getCode() == 0 && bindingInfoBeanBaseResponse.getResult() != null) {
                    if ("0".equals(bindingInfoBeanBaseResponse.getResult().getAcct_type())) {
                        showBindAlipayDialog();
                    } else {
                        Bundle bundle = new Bundle();
                        // Passes null when the wallet summary has not loaded yet.
                        bundle.putString("intent_wallet_avial_balance", walletBeanData.getValue() != null ? walletBeanData.getValue().getAvail_balance() : null);
                        startActivityForResult(WithdrawNetActivity.class, bundle, REQUEST_CODE_WITHDRAW);
                    }
                }
            }
        });
    }

    /**
     * Information-only dialog: the title and left button are hidden, it cannot be cancelled, and
     * the right button just dismisses it.
     */
    private void showAuthingDialog(String content) {
        DialogDoubleBtn dialog = new DialogDoubleBtn(getActivity());
        dialog.setDialogContent(content)
                .setDialogTitleVisible(View.GONE)
                .setDialogBtnLeftVisible(View.GONE)
                .setDialogBtnRightStr(getActivity().getString(R.string.ok))
                .setDialogBtnRightColor(getActivity().getResources().getColor(R.color.blue_4977ff))
                .setCancel(false)
                .show();
        dialog.setOnDialogDoubleClickListener(new DialogDoubleBtn.OnDialogDoubleClickListener() {
            @Override
            public void onClickLeft() {

            }

            @Override
            public void onClickRight() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Cannot be cancelled; its right button opens the authentication screen before dismissing the
     * dialog.
     */
    private void showNotAuthDialog(String content) {
        DialogDoubleBtn dialog = new DialogDoubleBtn(getActivity());
        dialog.setDialogContent(content)
                .setDialogTitleVisible(View.GONE)
                .setDialogBtnLeftStr(getActivity().getString(R.string.not_withdrawn))
                .setDialogBtnLeftColor(getActivity().getResources().getColor(R.color.black_333))
                .setDialogBtnRightStr(getActivity().getString(R.string.personal_center_driver_authentication_none))
                .setDialogBtnRightColor(getActivity().getResources().getColor(R.color.blue_4977ff))
                .setCancel(false)
                .show();
        dialog.setOnDialogDoubleClickListener(new DialogDoubleBtn.OnDialogDoubleClickListener() {
            @Override
            public void onClickLeft() {

            }

            @Override
            public void onClickRight() {
                startActivity(FreeRiderMainActivity.class);
                dialog.dismiss();
            }
        });
    }

    /**
     * The name, account and ID card typed into the dialog are kept and forwarded to
     * openAuthScheme.
     */
    private void showBindAlipayDialog() {
        BindingAlipayDialog dialog = new BindingAlipayDialog(getActivity());
        dialog.show();
        dialog.setOnBindingAlipayCallback(new BindingAlipayDialog.OnBindingAlipayCallback() {
            @Override
            public void onCommit(String name, String account, String idCard) {
                openAuthScheme(name, account, idCard);
            }
        });
    }

    /**
     * The bind is only committed once the Alipay SDK returns an auth code, which is sent along
     * with the three typed values.
     */
    public void openAuthScheme(String alipayName, String alipayAccount, String idCard) {
        AlipaySdkUtils.getAlipayAuth(getActivity(), new AlipaySdkUtils.AlipayAuthCallback() {
            @Override
            public void onResult(String authCode) {
                commitBindInfo(alipayName, alipayAccount, authCode, idCard);
            }
        });
    }

    /**
     * Only the result's status decides success; the top-level code and a present result are also
     * required.
     */
    private void commitBindInfo(String alipayName, String alipayAccount, String authCode, String idCard) {
        getActivity().showLoadingDialog();
        model.commitBindInfoNet(alipayName, alipayAccount, authCode, idCard).observe(getActivity(), new Observer<BaseResponse<BindingInfoBean>>() {
            @Override
            public void onChanged(BaseResponse<BindingInfoBean> bindingInfoBeanBaseResponse) {
                getActivity().dismissLoadingDialog();
                // A bind counts as successful only with code 0, a result and status "0". In that
                // case withdrawal opens with the same balance extra that checkBindInfo passes.
                if (bindingInfoBeanBaseResponse.getCode() == 0 && bindingInfoBeanBaseResponse.getResult() != null
                        && "0".equals(bindingInfoBeanBaseResponse.getResult().getStatus())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_wallet_avial_balance", walletBeanData.getValue() != null ? walletBeanData.getValue().getAvail_balance() : null);
                    startActivityForResult(WithdrawNetActivity.class, bundle, REQUEST_CODE_WITHDRAW);
                } else {
                    // A failed bind with no result body gives no feedback beyond closing the
                    // loading dialog.
                    if (bindingInfoBeanBaseResponse.getResult() != null) {
                        ToastUtils.showShort(bindingInfoBeanBaseResponse.getResult().getMessage());
                    }
                }
            }
        });
    }

    /**
     * Always reports RESULT_OK to the caller before finishing, whatever happened on this screen.
     */
    public void onClickBack() {
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }
}
