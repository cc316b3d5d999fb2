/*
 * Backs the wallet balance screen. It pages a list of balance records filtered by dcType, and each
 * page-1 load also fetches the wallet totals and publishes them as LiveData. The tab commands set
 * dcType ("" for all, "C" or "D"), reset the load helper's page count and reload. Withdraw runs a
 * chain of requests: driver audit status, then bound account info; when acct_type is "0", an
 * Alipay binding dialog, Alipay auth and a bind submission follow. The success paths open
 * WithdrawActivity for a result. Each request shows the activity's loading dialog and dismisses it
 * when its response arrives.
 */
package com.pelrovik.taxi.ui.personal.wallet.freecar;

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
import com.pelrovik.taxi.ui.personal.wallet.freecar.withdraw.WithdrawActivity;
import com.pelrovik.taxi.ui.webview.GeneralWebActivity;
import com.pelrovik.taxi.utils.AlipaySdkUtils;

public class MyFreeBalanceViewModel extends ListBaseViewModel<AgentRespository, MyBalance, MyBalance> {
    /**
     * MyFreeBalanceActivity.onActivityResult checks this same code and reloads wallet data on
     * RESULT_OK.
     */
    public static final int REQUEST_CODE_WITHDRAW = 100;
    /**
     * These hold the same values as the literals the income and expense tabs assign to dcType.
     */
    public static final String BALANCE_TYPE_C = "C";
    public static final String BALANCE_TYPE_D = "D";

    /**
     * Created lazily in getAdapter, so the activity's list and its empty-view helper share one
     * instance.
     */
    private MyBalanceAdapter balanceAdapter;

    /**
     * Holds 1, 2 or 3 for the all, income and expense tabs. The tab commands set it, and so does
     * the activity at start.
     */
    public SingleLiveEvent<Integer> tabClickEvent = new SingleLiveEvent<>();

    public MutableLiveData<WalletBean> walletBeanData = new MutableLiveData<>();
    public MutableLiveData<String> balanceHistory = new MutableLiveData<>();
    /**
     * Sent as the filter with each list request: empty for all records, "C" or "D" for the other
     * tabs.
     */
    private String dcType = "";
    /**
     * Neither paging field is reassigned in this class, so initWalletData and every tab command
     * call loadData(1, 10).
     */
    private int pageNum = 1;
    private int pageSize = 10;


    public MyFreeBalanceViewModel(@NonNull Application application) {
        super(application);
        // This one repository serves every request made by this class except the driver audit,
        // which goes through CommonModel.
        model = new AgentRespository();
    }

    @Override
    protected boolean enableRefresh() {
        return true;
    }

    @Override
    protected boolean enableLoadMore() {
        return true;
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    /**
     * Built with the current activity on the first call and reused after that.
     */
    public BaseQuickAdapter getAdapter() {

        if(balanceAdapter == null)
            balanceAdapter = new MyBalanceAdapter(getActivity());

        return balanceAdapter;
    }



    @Override
    protected MyBalance convert(MyBalance keyBugs) {
        return keyBugs;
    }

    public void initWalletData() {

        loadData(pageNum, pageSize);
    }

    @Override
    public void loadData(int pageNum, int pageSize) {
        loadBalanceList(pageNum, pageSize);

        if(pageNum == 1) {

            loadWalletInfo();
        }
    }

    private void loadWalletInfo() {
        // Observing with the activity as owner ties delivery of the response to the activity's
        // lifecycle.
        model.getWalletInfo().observe(getActivity(), new Observer<BaseResponse<WalletBean>>() {
            @Override
            public void onChanged(BaseResponse<WalletBean> response) {
                LogUtils.e("response ==" + response);
                if (response.getCode() == 0) {
                    if (response != null && response.getResult() != null) {
                        String balance = response.getResult().getAvail_balance();
                        String wait_balance = response.getResult().getWait_balance();
                        // An empty balance counts as 0.00, and so does an empty wait_balance
                        // below. For example, avail "12.50" plus wait "3.20" gives 15.7, which
                        // onFormatPrice turns into the balance_all string.
                        if(TextUtils.isEmpty(balance))
                            balance = "0.00";

                        /**
                         * 余额
                         */
                        double balanceAll = ArithUtil.add( Double.parseDouble(TextUtils.isEmpty(wait_balance) ? "0.00" : wait_balance), Double.parseDouble(balance));
                        String balanceAll2 = FormatUtil.onFormatPrice(balanceAll);

                        response.getResult().setBalance_all(balanceAll2);
                        // walletBeanData must be set before the next line, because balanceHistory
                        // reads it back through getValue().
                        walletBeanData.setValue(response.getResult());

                        // The history text uses getBalance(), a different field from the computed
                        // balance_all.
                        balanceHistory.setValue(getActivity().getString(R.string.personal_center_mine_wallet_balance_history, walletBeanData.getValue().getBalance()));

                    }
                }
            }
        });

    }

    private void loadBalanceList(int pageNum, int pageSize) {

        // The repository receives the dcType filter and the paging values. Rows go to the list
        // contract's origin data event and the empty-data status goes to the UI change event.
        model.getBalanceListInfo(dcType, pageNum, pageSize, (MutableLiveData) listContract.getOringinDataSourceEvent(), getUC().getShowOrHideNullDataEvent());

    }

    public void onClickBack() {

        // The result is always OK, whatever happened on the screen.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    /**
     * 全部
     */
    public BindingCommand tabClickAll = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            tabClickEvent.setValue(1);
            // The page count is reset so the next page-1 check, such as the one in the activity's
            // empty-view handler, applies to the new filter.
            if(getLoadHelper() != null)
                getLoadHelper().refreshPageNum();

            // dcType has to be set before loadData, because loadBalanceList reads the field.
            dcType = "";
            loadData(pageNum, pageSize);


        }
    });

    /**
     * 收入
     */
    public BindingCommand tabClickIn = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            tabClickEvent.setValue(2);
            if(getLoadHelper() != null)
                getLoadHelper().refreshPageNum();

            // Same steps as tabClickAll, but records are filtered by "C".
            dcType = "C";
            loadData(pageNum, pageSize);

        }
    });


    /**
     * 支出
     */
    public BindingCommand tabClickOut = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            tabClickEvent.setValue(3);
            if(getLoadHelper() != null)
                getLoadHelper().refreshPageNum();

            // Same steps as tabClickAll, but records are filtered by "D".
            dcType = "D";
            loadData(pageNum, pageSize);


        }
    });

    /**
     * 提现问题
     */
    public BindingCommand withdrawIssue = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            Bundle bundle = new Bundle();
            // Opens the withdraw help page in GeneralWebActivity, passing the URL and title under
            // these bundle keys.
            bundle.putString("intent_url", Config.URL_WITHDRAW_ISSUE);
            bundle.putString("intent_title", getActivity().getString(R.string.personal_center_mine_wallet_withdraw_quesition));
            startActivity(GeneralWebActivity.class, bundle);
        }
    });

    /**
     * 提现
     */
    public BindingCommand withdraw = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Withdrawal always starts by checking the driver audit status, never by opening the
            // withdraw screen directly.
            getDriverAudit();
        }
    });


    public String getDc_type() {
        return dcType;
    }


    /**
     * 查询车主身份信息
     */
    public void getDriverAudit() {
        // The callback dismisses the dialog before checking the response, so it closes even when
        // nothing else happens.
        getActivity().showLoadingDialog();
        CommonModel.getInstance().getDriverAudit().observe(getActivity(), new Observer<BaseResponse<DriverAuditBean>>() {
            @Override
            public void onChanged(BaseResponse<DriverAuditBean> response) {
                getActivity().dismissLoadingDialog();
                if(response != null && response.getResult() != null && response.getCode() == 0) {
                    // auth_status 3 moves on to the bound-account check. Status 1 or 2 shows an
                    // in-progress notice, and any other value shows the not-authenticated dialog.
                    // A null result or a nonzero code shows nothing.
                    if(response.getResult().getAuth_status() == 3) {
                        checkBindInfo();
                    } else if(response.getResult().getAuth_status() == 1 || response.getResult().getAuth_status() == 2) {
                        showAuthingDialog(getActivity().getString(R.string.authing_hint));
                    } else {
                        showNotAuthDialog(getActivity().getString(R.string.not_auth_hint));
                    }
                }

            }
        });
    }

    private void showNotAuthDialog(String msg) {
        // The right button opens FreeRiderMainActivity and dismisses the dialog. The left
        // handler's body is empty.
        DialogDoubleBtn dialog = new DialogDoubleBtn(getActivity());
        dialog.setDialogContent(msg).setDialogTitleVisible(View.GONE)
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

    private void showAuthingDialog(String msg) {
        // The left button is hidden, and the single right button only dismisses the dialog.
        DialogDoubleBtn dialog = new DialogDoubleBtn(getActivity());
        dialog.setDialogContent(msg).setDialogTitleVisible(View.GONE)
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
     * 添加绑定信息
     */
    private void submitBindInfo(String name, String account, String auth_code, String idNumber) {
        // This is reached from the Alipay auth callback, which supplies auth_code, together with
        // the name, account and id number entered in the binding dialog.
        getActivity().showLoadingDialog();
        model.commitBindInfo(name, account, auth_code, idNumber).observe(getActivity(), new Observer<BaseResponse<BindingInfoBean>>() {
            @Override
            public void onChanged(BaseResponse<BindingInfoBean> baseResponse) {
                getActivity().dismissLoadingDialog();
                // Withdraw opens only for code 0 with status "0". Otherwise the result's message
                // is shown if there is one. This launch passes the available balance and
                // REQUEST_CODE_WITHDRAW, so the activity reloads on RESULT_OK.
                if(baseResponse.getCode() == 0 && baseResponse.getResult() != null &&  "0".equals(baseResponse.getResult().getStatus())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_wallet_avial_balance", getAvailBalance());
                    startActivityForResult(WithdrawActivity.class, bundle, REQUEST_CODE_WITHDRAW);
                } else if(baseResponse.getResult() != null) {
                    ToastUtils.showShort(baseResponse.getResult().getMessage());
                }
            }
        });
    }

    /**
     * 查询绑定的账户信息
     */
    private void checkBindInfo() {

        getActivity().showLoadingDialog();
        model.getBindInfo().observe(getActivity(), new Observer<BaseResponse<BindingInfoBean>>() {
            @Override
            public void onChanged(BaseResponse<BindingInfoBean> response) {
                getActivity().dismissLoadingDialog();
                // acct_type "0" leads to the Alipay binding flow. Any other type opens the
                // withdraw screen with the available balance. A nonzero code or null result does
                // nothing more.
                if(response.getCode() == 0 && response.getResult() != null) {
                    if("0".equals(response.getResult().getAcct_type())) {
                        showBindingAlipayDialog();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("intent_wallet_avial_balance", getAvailBalance());
                        startActivityForResult(WithdrawActivity.class, bundle, REQUEST_CODE_WITHDRAW);

                    }
                }

            }
        });
    }

    /**
     * Returns null when the wallet info has not loaded yet; that null is then put into the bundle
     * as is.
     */
    private String getAvailBalance() {
        WalletBean wallet = walletBeanData.getValue();
        return wallet != null ? wallet.getAvail_balance() : null;
    }

    private void showBindingAlipayDialog() {
        // The dialog is shown first and its callback attached right after. On commit, the entered
        // values go to openAuthScheme.
        BindingAlipayDialog dialog = new BindingAlipayDialog(getActivity());
        dialog.show();
        dialog.setOnBindingAlipayCallback(new BindingAlipayDialog.OnBindingAlipayCallback() {
            @Override
            public void onCommit(String name, String accont, String idNumber) {

                //拉起支付宝
                openAuthScheme(name, accont, idNumber);
            }
        });
    }

    /**
     * 拉起支付宝授权，成功后提交绑定信息
     */
    public void openAuthScheme(String name, String accont, String idNumber) {
        // The auth callback supplies only the auth code. The name, account and id number captured
        // from the dialog are passed on with it to submitBindInfo.
        AlipaySdkUtils.getAlipayAuth(getActivity(), new AlipaySdkUtils.AlipayAuthCallback(){
            @Override
            public void onResult(String authCode) {
                submitBindInfo(name, accont, authCode, idNumber);
            }
        });
    }

}
