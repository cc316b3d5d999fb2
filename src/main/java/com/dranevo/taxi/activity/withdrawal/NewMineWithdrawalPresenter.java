/*
 * Runs a bank withdrawal screen: it loads the driver's bank card binding state, the minimum
 * withdrawal and a combined balance through async callbacks, then checks typed amounts and sends
 * the withdrawal request. Each load writes one field that later steps read: bankCiticInfo from
 * loadBankCards, amtLimit from loadDriverInfo and mineBalance from refreshBalance. withdrawAll,
 * applyWithdraw and the amount watcher read these fields, so until the loads succeed they see 0 or
 * an empty card record. Loading indicators are ended through view.complete on the card and signing
 * paths.
 */
package com.dranevo.taxi.activity.withdrawal;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.dranevo.api.sdk.model.driver.order.BankCiticInfo;
import com.dranevo.api.sdk.model.driver.port.AccountLeftPortBuild;
import com.dranevo.api.sdk.model.driver.port.GetDrawLimit;
import com.dranevo.api.sdk.model.driver_account.BbxWithdraw;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.model.response.CiticResponse;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.task.BankAccountLeftTask;
import com.dranevo.taxi.net.task.BankGetCashTask;
import com.dranevo.taxi.net.task.BankGetDrawLimitTask;
import com.dranevo.taxi.util.ArithUtil;
import com.dranevo.taxi.util.BaiduTTSUtil;
import com.dranevo.taxi.util.BankCiticInfoUtil;
import com.dranevo.taxi.util.FormatUtil;
import com.dranevo.taxi.util.Util;
import com.dranevo.taxi.util.shape.ShapeUtil;
import com.dranevo.taxi.util.shape.builder.Shape;

public class NewMineWithdrawalPresenter extends NewMineWithdrawalContract.NewMineWithdrawalBasePresenter {
	private Context context;
	private NewMineWithdrawalContract.MineWithdrawalView view;
	private EditText amountEditText;
	/**
	 * Available balance plus bank balance after the round-down formatter; 0 until refreshBalance
	 * succeeds, so until then every positive amount typed disables the apply button.
	 */
	private double mineBalance;
	/**
	 * Null until loadBankCards receives a BankCiticInfo; read through getBankCiticInfo, which
	 * substitutes an empty object.
	 */
	private BankCiticInfo bankCiticInfo;
	/**
	 * Minimum withdrawal amount; it stays 0 until loadDriverInfo succeeds, and while it is 0 the
	 * check in applyWithdraw passes any positive amount.
	 */
	private double amtLimit;

	public NewMineWithdrawalPresenter(Context context, NewMineWithdrawalContract.MineWithdrawalView view) {
		this.context = context;
		this.view = view;
	}

	@Override
	void loadBankCards() {
		view.showLoading(true);
		BankCiticInfoUtil.INSTANCE.getDriverCiticInfo(context, new BaseBBXTask.Back() {
			@Override
			public void fail(int errCode, String errStr, Object data) {
				view.complete(true);
				ToastUtil.showToast(context, errStr);
			}

			@Override
			public void success(Object data) {
				if (data instanceof BankCiticInfo) {
					bankCiticInfo = (BankCiticInfo) data;
					// "1" means the signing status must be checked first, "2" means a card is
					// bound and shown, and any other value shows the unbound state.
					if ("1".equals(bankCiticInfo.getBind_card_stat())) {
						//获取签约状态
						getCiticAuthentionInfo(true);
					} else if ("2".equals(bankCiticInfo.getBind_card_stat())) {
						view.complete(true);
						// 转换为ListBean类型
						BankCiticInfo.ListBean bankItem = new BankCiticInfo.ListBean();
						bankItem.setBank_card_no(bankCiticInfo.getBank_card_no());
						bankItem.setBank_code(bankCiticInfo.getBank_code());
						view.setBankCardInfo(bankItem);
						view.setBankCardNums(bankCiticInfo.getList().size());
						view.setBankCardNoBind(true);
					} else {
						view.complete(true);
						view.setBankCardNoBind(false);
					}
				}
			}
		});

	}

	@Override
	int getBankIconResId(String bankCode) {
		return Util.getBankIconBybankcode(bankCode);
	}

	@Override
	String getBankName(String bankCode) {
		return Util.getBankNameBybankcode(bankCode);
	}

	/**
	 * isLoadBankBack is true when called from loadBankCards; a "0" status then ends loading as
	 * unbound, while false reloads the cards. Failure, any other status or an unexpected response
	 * type all end loading and show the unbound state.
	 */
	public void getCiticAuthentionInfo(final boolean isLoadBankBack) {
		BankCiticInfoUtil.INSTANCE.setCiticAuthentication(context, BaseSDK.getUser(context).uid, BaseSDK.getUser(context).access_token, new BaseBBXTask.Back() {
			@Override
			public void fail(int errCode, String errStr, Object data) {
				view.complete(true);
				view.setBankCardNoBind(false);
				ToastUtil.showToast(context, errStr);
			}

			@Override
			public void success(Object data) {
				if (data instanceof CiticResponse) {
					CiticResponse citicResponse = (CiticResponse) data;
					if ("0".equals(citicResponse.getStatus())) {
						if (isLoadBankBack) {
							view.complete(true);
							view.setBankCardNoBind(false);
						} else {
							loadBankCards();
						}
					} else {
						view.complete(true);
						view.setBankCardNoBind(false);
					}
				} else {
					view.complete(true);
					view.setBankCardNoBind(false);
				}
			}
		});
	}

	@Override
	void loadDriverInfo() {
		new BankGetDrawLimitTask(context, new BaseBBXTask.Back() {
			@Override
			public void success(Object data) {
				if (data != null && data instanceof GetDrawLimit) {
					GetDrawLimit drawLimit = (GetDrawLimit) data;
					// The field keeps whatever value is parsed, but only a positive limit is
					// passed to the view.
					if (!TextUtils.isEmpty(drawLimit.amtLimit)) {
						//提取最低的提现金额
						amtLimit = StringUtils.parseStringToDouble(drawLimit.amtLimit);
						if (amtLimit > 0) {
							view.setAmtLimit(amtLimit);
						}
					}
				}
			}

			@Override
			public void fail(int errCode, String errStr, Object data) {
				ToastUtil.showToast(context, errStr);
			}
		}).start();
	}

	@Override
	void refreshBalance() {
		new BankAccountLeftTask(context, new BaseBBXTask.Back() {
			@Override
			public void success(Object data) {
				if (data != null && data instanceof AccountLeftPortBuild) {
					AccountLeftPortBuild accountLeftPort = (AccountLeftPortBuild) data;
					double citicBalance = StringUtils.getBalance(accountLeftPort.citicBalance);
					// The balance is availBlanck plus the bank balance, added with ArithUtil and
					// passed through the round-down price formatter before it is stored and shown.
					mineBalance = FormatUtil.onFormatDoublePriceRoundDown(ArithUtil.add(accountLeftPort.availBlanck, citicBalance));
					view.setMineBalance(mineBalance);
				}
			}

			@Override
			public void fail(int errCode, String errStr, Object data) {
				ToastUtil.showToast(context, errStr);
			}
		}).start();
	}

	@Override
	void withdrawAll() {
		view.setWithdrawMoneyAll(String.valueOf(mineBalance));
	}

	@Override
	void applyWithdraw(String withdraw) {
		// Double.valueOf throws NumberFormatException on empty or non-numeric text, so callers
		// must pass a number.
		final Double money = Double.valueOf(withdraw);
		// Only amounts below the minimum are rejected: with a limit of 10, an amount of 5 gives a
		// toast and spoken message showing "10.0", while exactly 10 is sent.
		if (amtLimit > money) {
			ToastUtil.showToast(context, context.getString(R.string.withdraw_cash_money_error, amtLimit + ""));
			BaiduTTSUtil.play(context, context.getString(R.string.withdraw_cash_money_error, amtLimit + ""));
		} else {
			// The card number comes from getBankCiticInfo, which gives an empty record if cards
			// have not loaded.
			new BankGetCashTask(context, money, getBankCiticInfo().getBank_card_no(), new BaseBBXTask.Back() {
				@Override
				public void fail(int errCode, String errStr, Object data) {
					ToastUtil.showToast(context, errStr);
					BaiduTTSUtil.play(context, errStr);
				}

				@Override
				public void success(Object data) {
					if (data instanceof BbxWithdraw) {
						BbxWithdraw bbxWithdraw = (BbxWithdraw) data;
						// The view gets the requested amount along with the server's withdrawal
						// record.
						view.applyWithdrawSuccess(money, bbxWithdraw);
					}
				}
			}).start();
		}

	}

	@Override
	double getBalance() {
		return mineBalance;
	}

	@Override
	void setApplyButtonColor(View mView, int color) {
		// Rounded background with 6dp corners, filled with the given color.
		Shape buttonDrawable = new Shape.Builder().cornerRadius(ShapeUtil.dip2px(6.0F)).solidColor(color).bulider();
		ShapeUtil.gradientBackground(buttonDrawable, mView);
	}

	@Override
	void watchAmountInput(EditText editText) {
		// The field is set before the listener is added because afterTextChanged reads
		// amountEditText, not its argument.
		this.amountEditText = editText;
		editText.addTextChangedListener(amountWatcher);
	}

	@Override
	BankCiticInfo getBankCiticInfo() {
		return bankCiticInfo == null ? new BankCiticInfo() : bankCiticInfo;
	}

	@Override
	protected void releaseResource() {

	}

	private TextWatcher amountWatcher = new TextWatcher() {

		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		public void afterTextChanged(Editable s) {

			double amount = 0d;
			if (!TextUtils.isEmpty(amountEditText.getText().toString())) {
				amount = StringUtils.parseStringToDouble(amountEditText.getText().toString());
			}
			// The service charge note is updated on every edit, with 0 for empty text.
			view.setServiceChargeNote(amount);
			// With a balance of 100: typing 50 enables apply and clears the over-limit status, 150
			// disables apply and sets it, and 0 or empty disables apply without it. The minimum
			// amount is not checked here, only in applyWithdraw.
			if (amount > 0) {
				if (amount <= mineBalance) {
					//在额度范围内
					view.setApplyBtnIsEnable(true);
					view.setWithdrawCashStatus(false);
				} else {
					//超出额度
					view.setApplyBtnIsEnable(false);
					view.setWithdrawCashStatus(true);
				}
			} else {
				//输入的提现金额为无效金额
				view.setApplyBtnIsEnable(false);
				view.setWithdrawCashStatus(false);
			}
		}
	};
}
