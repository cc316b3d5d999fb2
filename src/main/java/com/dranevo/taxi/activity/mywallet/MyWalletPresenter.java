/*
 * Loads wallet data from the server and pushes it to the View. Each load wraps a request in a
 * PayAgentBuild carrying the uid, the access token and an endpoint path, then sends it through the
 * encrypting Retrofit client on the io_main schedulers and registers the subscription with
 * addDisposable. Only responses with status 0 reach the view; errors are ignored. The four balance
 * fields hold the last values shown, so handleActivityResult can skip a refresh when a returning
 * screen reports the same balances.
 */
package com.dranevo.taxi.activity.mywallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranevo.api.sdk.model.driver.port.AccountLeftPortBuild;
import com.dranevo.api.sdk.model.driver_account.BankDriverInfoBuild;
import com.dranevo.api.sdk.model.driver_account.PayAgentBuild;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.model.request.DriverTodayBillRequest;
import com.dranevo.taxi.model.request.PayCostAmtRequest;
import com.dranevo.taxi.model.response.DriverTodayBillResponse;
import com.dranevo.taxi.model.response.PayCostAmtResponse;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.util.ArithUtil;
import com.dranevo.taxi.util.FormatUtil;

public class MyWalletPresenter extends MyWalletContract.Prensenter {

	/**
	 * Keys under which child screens put balances in their result Intent; handleActivityResult
	 * reads them.
	 */
	public static final String OWEDBLANCN_KEY = "owedBlanch";
	public static final String AVAILLANCN_KEY = "availBlanck";
	public static final String WAITBLANCN_KEY = "waitBlanck";
	public static final String CITICBLANCN_KEY = "citicBlanck";

	/**
	 * Request codes the activity passes to startActivityForResult and handleActivityResult
	 * matches.
	 */
	static final int REQUEST_BALANCE = 1;
	static final int REQUEST_PAY_COST = 2;

	private Context context;
	private MyWalletContract.View view;

	//钱包的相关记录
	private double owedBalance;//欠费余额
	/**
	 * These cache the last values given to updateBalances and start at 0 until the first load.
	 */
	private double availBalance;//可用余额
	private double waitBalance;//待入账余额
	private double citicBalance;//虚拟账户余额

	MyWalletPresenter(Context context, MyWalletContract.View view) {
		this.context = context;
		this.view = view;
	}

	@Override
	protected void releaseResource() {

	}

	/**
	 * The total adds all four balances. The withdrawable amount is citic alone when avail is at or
	 * below 0, otherwise avail plus citic. The arrears are owed alone. For example, avail 50, owed
	 * 20, wait 10 and citic 5 give a total of 85 and a withdrawable 55; with avail -3 the
	 * withdrawable is 5.
	 */
	private void updateBalances(double availBalance, double owedBalance, double waitBalance, double citicBalance) {
		this.owedBalance = owedBalance;
		this.availBalance = availBalance;
		this.waitBalance = waitBalance;
		this.citicBalance = citicBalance;
		// The cached fields are updated even with no view, so later comparisons still use the
		// newest values.
		if (view != null) {
			//可提现余额只显示虚拟账户和可提现账户之和
			view.showAccountBalance(FormatUtil.onFormatDoubleAllPriceRoundDown(ArithUtil.add(ArithUtil.add(availBalance, owedBalance),ArithUtil.add(citicBalance, waitBalance))), FormatUtil.onFormatDoubleAllPriceDown(availBalance <= 0 ? ArithUtil.add (0, citicBalance): ArithUtil.add(availBalance, citicBalance)), FormatUtil.onFormatDoubleAllPrice(owedBalance));
			view.showWaitBalance(FormatUtil.onFormatDoubleAllPrice(waitBalance));
		}
	}

	@Override
	void loadAccountBalance() {
		BankDriverInfoBuild bankDriverInfoBean = new BankDriverInfoBuild(context);
		bankDriverInfoBean.driverID = BaseApplication.getmInstance().getUid();

		PayAgentBuild payAgentBuild=new PayAgentBuild(context);
		payAgentBuild.uid=BaseApplication.getmInstance().getUid();
		payAgentBuild.access_token=BaseApplication.getmInstance().getAccess_token();
		payAgentBuild.domain="/api/blanchQuery";
		payAgentBuild.params=bankDriverInfoBean;
		addDisposable(RetrofitEncryptClient.getInstance().getApiService().getAccountBalance(payAgentBuild).compose(RxSchedulersHelper.io_main()).subscribeWith(new BaseObserver<AccountLeftPortBuild>(context, true) {
			@Override
			public void onNext(AccountLeftPortBuild t) {
				//成功状态
				if (t != null && t.status==0) {
					// Wait and citic arrive as strings and go through StringUtils.getBalance,
					// while avail and owed are used as they come.
					double waitBalance= StringUtils.getBalance(t.waitBalance);
					double citicBalance= StringUtils.getBalance(t.citicBalance);
					updateBalances(t.availBlanck, t.owedBlanch, waitBalance,citicBalance);
				}
			}

			// Errors are swallowed; the view keeps whatever it showed before.
			@Override
			protected void onError(int errorType, String errorMessage) {
			}
		}));
	}

	/**
	 * 获取今日账单
	 */
	@Override
	void loadTodayBill() {
		// Same request pattern as the balance load, aimed at the daily total endpoint. The
		// response goes to the view unformatted.
		DriverTodayBillRequest todayBillRequest=new DriverTodayBillRequest(context);
		todayBillRequest.setDriver_id(BaseApplication.getmInstance().getUid());
		PayAgentBuild payAgentBuild=new PayAgentBuild(context);
		payAgentBuild.uid=BaseApplication.getmInstance().getUid();
		payAgentBuild.access_token=BaseApplication.getmInstance().getAccess_token();
		payAgentBuild.domain="/api/driverDayTotle";
		payAgentBuild.params=todayBillRequest;
		addDisposable(RetrofitEncryptClient.getInstance().getApiService().getDriverTodayBill(payAgentBuild).compose(RxSchedulersHelper.io_main()).subscribeWith(new BaseObserver<DriverTodayBillResponse>(context) {
			@Override
			public void onNext(@NonNull DriverTodayBillResponse driverTodayBillResponse) {
				if (driverTodayBillResponse!=null) {
					if (driverTodayBillResponse.getStatus()==0 && view!=null) {
						view.showTodayBill(driverTodayBillResponse);
					}
				}
			}

			@Override
			protected void onError(int errorType, String errorMessage) {

			}
		}));
	}

	/**
	 * 获取代缴费金额
	 */
	@Override
	void loadPayCost() {
		// Same request pattern, aimed at the charge balance endpoint. The amount string is passed
		// on as it comes.
		PayCostAmtRequest payCostAmtRequest=new PayCostAmtRequest(context);
		payCostAmtRequest.setDriver_id(BaseApplication.getmInstance().getUid());
		PayAgentBuild payAgentBuild=new PayAgentBuild(context);
		payAgentBuild.uid=BaseApplication.getmInstance().getUid();
		payAgentBuild.access_token=BaseApplication.getmInstance().getAccess_token();
		payAgentBuild.domain="/openCharge/chargeBalanceQuery";
		payAgentBuild.params=payCostAmtRequest;
		addDisposable(RetrofitEncryptClient.getInstance().getApiService().getDriverPayCost(payAgentBuild).compose(RxSchedulersHelper.io_main()).subscribeWith(new BaseObserver<PayCostAmtResponse>(context) {
			@Override
			public void onNext(@NonNull PayCostAmtResponse payCostAmtResponse) {
				if (payCostAmtResponse!=null) {
					if (payCostAmtResponse.getStatus()==0 && view!=null) {
						view.showPayCost(payCostAmtResponse.getAmt());
					}
				}
			}

			@Override
			protected void onError(int errorType, String errorMessage) {

			}
		}));
	}

	/**
	 * 处理余额进入的各种返回的结果
	 */
	@Override
	void handleActivityResult(final int requestCode, final int resultCode, @Nullable Intent data) {

		// Missing extras read as 0. Exact comparison with the cached values means only a real
		// change updates the balances and reloads today's bill. Identical values skip both.
		if (requestCode==REQUEST_BALANCE && resultCode == Activity.RESULT_OK) {
			double owedBlanch = data.getDoubleExtra(OWEDBLANCN_KEY, 0);
			double availBlanck = data.getDoubleExtra(AVAILLANCN_KEY, 0);
			double waitBlanck = data.getDoubleExtra(WAITBLANCN_KEY, 0);
			double citicBlanck = data.getDoubleExtra(CITICBLANCN_KEY, 0);
			if (this.owedBalance != owedBlanch || this.availBalance != availBlanck || this.waitBalance != waitBlanck || this.citicBalance != citicBlanck) {
				updateBalances(availBlanck, owedBlanch, waitBlanck,citicBlanck);
				//刷新当日账单
				loadTodayBill();
			}
		}else if (requestCode == REQUEST_PAY_COST && resultCode == Activity.RESULT_OK) {
			//刷新账户余额和待缴费金额
			loadAccountBalance();
			// A pay-cost result carries no balances, so both the balance and the pay-cost amount
			// are fetched from the server again.
			loadPayCost();
		}
	}

}
