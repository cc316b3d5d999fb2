/*
 * Shows a driver's withdrawable and pending balances above a paged list of bank cash records, and
 * sends the withdrawal button to a verification, binding or card-status screen. initData registers
 * a broadcast receiver, sets up the adapter and list header, then starts several independent
 * requests: record count, first page of records, balances, bank info, personal info and two
 * binding queries. Their results finish in any order. getRefresh and the refresh, load-more and
 * receiver callbacks share the paging state (orders, pageNo, loadMode), and each caller sets
 * loadMode and pageNo before calling getRefresh. bindBankCard reads the verification flags set by
 * loadPersonalInfo together with values cached on the application object under string keys.
 */
package com.dranevo.taxi.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.driver.order.AlipayInfo;
import com.dranevo.api.sdk.model.driver.order.BankCiticInfo;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.model.driver.port.AccountLeftPortBuild;
import com.dranevo.api.sdk.model.driver.port.BankAccountOrder;
import com.dranevo.api.sdk.model.driver.port.BankOrder;
import com.dranevo.api.sdk.model.driver.port.DriverOrderInfo;
import com.dranevo.api.sdk.model.driver.port.DriverOrderInfoBuild;
import com.dranevo.api.sdk.model.driver_account.BankInfoBuild;
import com.dranevo.api.sdk.model.driver_account.GetOrderBuild;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.alipaysync.AlipaySyncActivity;
import com.dranevo.taxi.activity.personalinformation.IdCarNoAuthenticationActivity;
import com.dranevo.taxi.activity.withdrawal.NewMineWithdrawalActivity;
import com.dranevo.taxi.adapter.MineBalanceListViewAdapter;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.db.UserDb;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.interfaces.broadcast.BaseBroadcast;
import com.dranevo.taxi.model.response.GetPersonalInfoResponse;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitClient;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.net.task.BankAccountLeftTask;
import com.dranevo.taxi.net.task.BankCashOrdersTask;
import com.dranevo.taxi.net.task.BankInfoTak;
import com.dranevo.taxi.net.task.DriverOrderInfoTask;
import com.dranevo.taxi.util.ArithUtil;
import com.dranevo.taxi.util.BankCiticInfoUtil;
import com.dranevo.taxi.util.FormatUtil;
import com.dranevo.taxi.util.IntentUtil;
import com.dranevo.taxi.util.shape.ShapeUtil;
import com.dranevo.taxi.util.shape.builder.Shape;
import com.dranevo.taxi.view.dialog.DialogDoubleBtn;
import com.dranevo.taxi.view.dialog.DialogSingleBtn;
import com.example.mylistview.pullListView.PullToRefreshLayout;
import com.example.mylistview.pullListView.PullableListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * The activity is both the pull-to-refresh listener (reload from page one) and the list's
 * load-more listener (append the next page), and both land in getRefresh.
 */
public class MineBalanceActivity extends BaseActivity implements PullableListView.OnLoadListener,
		PullToRefreshLayout.OnRefreshListener {

	@BindView(R.id.unMoney)
	TextView unMoney;
	@BindView(R.id.waitMoney)
	TextView waitMoney;
	private MineBalanceListViewAdapter adapter;
	/**
	 * Raw owed amount from the last successful balance response, kept as given even when negative.
	 */
	private double owedBalance;
	private double availBalance;
	/**
	 * Request code for the identity verification screen; onActivityResult reloads personal info
	 * when it comes back with this code.
	 */
	private int realNameRequestCode = 1;
	private GetPersonalInfoResponse personalInfo;

	/**
	 * This same list instance is handed to the adapter and to setmDatas; refresh clears and
	 * refills it, load-more appends to it.
	 */
	private ArrayList<BankOrder> orders = new ArrayList<BankOrder>();

	/** 每页尺寸 */
	private int pageSize = 10;
	/** 页码 */
	private int pageNo = 1;

	/**
	 * 0 means the next getRefresh result replaces the list, 1 means it is appended; it also picks
	 * which failure message is shown.
	 */
	private int loadMode = 0;
	/**
	 * Total record count from getRecords; while it is zero the top-right button shows a toast
	 * instead of opening the records screen.
	 */
	private int recordCount = 0;
	/**
	 * Both flags are derived in loadPersonalInfo and start false, so until that request succeeds
	 * bindBankCard treats the user as unverified and not under review.
	 */
	private boolean isIdVerified = false;// 实名认证，默认为认证未通过
	private boolean isIdAuditing = false;// 实名认证审核中

	@BindView(R.id.pullToRefreshLayout)
	PullToRefreshLayout pullToRefreshLayout;
	@BindView(R.id.MyListView)
	PullableListView mMyListView;
	@BindView(R.id.iv_bg)
	ImageView ivBg;
	@BindView(R.id.mTVTakeMoney)
	TextView mTVTakeMoney;

	/**
	 * 查询是否签约了支付宝功能
	 */
	private void queryAlipayBinding() {
		// The result is written both to the adapter and to the application cache under
		// "key_account_alipay", which bindBankCard later reads as a Boolean; on failure both keep
		// their earlier values.
		BankCiticInfoUtil.INSTANCE.getAlipayAcctBindQuery(mContext, new BaseBBXTask.Back() {

			@Override
			public void success(Object result) {
				// Results of any other type are ignored, so nothing is cached for them.
				if (result instanceof AlipayInfo) {
					if ("ALIPAY".equals(((AlipayInfo) result).getAcct_type())) {
						adapter.setIsRegAlipay(true);
						BaseApplication.getmInstance().put("key_account_alipay", true);
					} else {
						adapter.setIsRegAlipay(false);
						BaseApplication.getmInstance().put("key_account_alipay", false);
					}
				}
			}

			@Override
			public void fail(int code, String msg, Object error) {
			}
		});
	}

	private void queryCiticBinding() {
		// reg_stat "3" marks the adapter as not registered; any other value, including null, marks
		// it registered. The application cache key "key_account_citic" that bindBankCard reads is
		// not changed here.
		BankCiticInfoUtil.INSTANCE.getDriverCiticInfo(mContext, new BaseBBXTask.Back() {

			@Override
			public void success(Object result) {
				if (result instanceof BankCiticInfo) {
					if ("3".equals(((BankCiticInfo) result).getReg_stat())) {
						adapter.setIsRegCitic(false);
					} else {
						adapter.setIsRegCitic(true);
					}
				}
			}

			@Override
			public void fail(int code, String msg, Object error) {
			}
		});
	}

	/**
	 * @Description: 获取个人信息
	 */
	private void loadPersonalInfo() {
		// The request carries the access token and uid held by the application object.
		BaseRequest request = new BaseRequest(mContext);
		request.access_token = BaseApplication.getmInstance().getAccess_token();
		request.uid = BaseApplication.getmInstance().getUid();

		RetrofitEncryptClient.getInstance().getApiService().getPersonalInfo(request)
				.compose(RxSchedulersHelper.io_main())
				.subscribeWith(new BaseObserver<BaseResponse<GetPersonalInfoResponse>>(mContext, true) {
					@Override
					public void onNext(BaseResponse<GetPersonalInfoResponse> response) {
						// personalInfo is assigned before the status check, so a response with a
						// non-zero status still replaces the field with whatever result it
						// carries.
						personalInfo = response.getResult();
						if (response.getStatus() == 0 && personalInfo != null) {
							boolean id_card_cerrified = personalInfo.isId_card_cerrified();
							int id_card_cerrified_status = personalInfo.getId_card_cerrified_status();
							// Reduces to: status 1, or flag true with status -1. For example flag
							// false with status -1 gives false, and flag true with status 1 gives
							// true.
							isIdVerified = (id_card_cerrified && id_card_cerrified_status == -1)
									|| (id_card_cerrified && id_card_cerrified_status == 1)
									|| (!id_card_cerrified && id_card_cerrified_status == 1);
							// Review state depends only on status 0, whatever the flag says; flag
							// true with status 0 gives not verified and under review.
							isIdAuditing = (id_card_cerrified_status == 0);
							// The identity number and driver name are persisted through UserDb on
							// every successful response.
							UserDb.saveIdentityNo(mContext, personalInfo.getId_card());
							UserDb.saveIdentityName(mContext, personalInfo.getDriver_name());
						} else {
							ToastUtil.showToast(mContext, mContext.getString(R.string.pub_server_error));
						}
					}

					// Errors are swallowed, so both flags keep their previous values.
					@Override
					protected void onError(int errorCode, String message) {
					}
				});
	}

	/**
	 * 提现
	 */
	private void openWithdrawal() {
		startActivity(NewMineWithdrawalActivity.class);
	}

	/**
	 * 绑定银行卡
	 */
	public void bindBankCard() {
        // 提现到达账号
        BankInfoBuild build = (BankInfoBuild) BaseApplication.getmInstance().get("key_bank_info");
        // The account state is read as a String compared with "1", and the Alipay state as a
        // Boolean written by queryAlipayBinding; a missing Boolean counts as not registered.
        String isRegCitic = (String) BaseApplication.getmInstance().get("key_account_citic");
        Boolean isRegAlipay = (Boolean) BaseApplication.getmInstance().get("key_account_alipay");
        // The checks run in this order: Citic registration "1", then Alipay registration, then
        // missing bank info, then the fields of the cached bank info. Only the first matching
        // branch runs.
        if ("1".equals(isRegCitic)) {
            // 已经注册过中信程开户
            if (!isIdVerified) {
                if (isIdAuditing) {
                    // While verification is under review, only a single-button notice is shown and
                    // nothing else opens.
                    new DialogSingleBtn(MineBalanceActivity.this).setDialogTitle(getString(R.string.note_real_name_authentication_wait_audit)).setDialogTitleGravity(Gravity.CENTER).setDialogBtnStr(getString(R.string.dialog_btn_ok)).setDialogBtnColor(getResources().getColor(R.color.blue2)).show();
                } else {
                    // The dialog is declared final so its own listener can dismiss it. The left
                    // button only dismisses; the right one opens verification for a result.
                    final DialogDoubleBtn a = new DialogDoubleBtn(MineBalanceActivity.this);
                    a.setImageIcon(R.mipmap.icon_warn_1).setDialogTitle(getString(R.string.note_real_name_authentication)).setDialogBtnLeftText(getString(R.string.note_real_name_authentication_later)).setDialogBtnLeftIsBoldText(true).setDialogBtnLeftColor(getResources().getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color)).setDialogBtnRightText(getString(R.string.note_real_name_authentication_goto)).setDialogBtnRightIsBoldText(true).setDialogBtnRightColor(getResources().getColor(R.color.blue2))
                            .setOnDialogDoubleClickListener(new DialogDoubleBtn.OnDialogDoubleClickListener() {
                                @Override
                                public void onClickLeft() {
                                    a.dismiss();
                                }

                                @Override
                                public void onClickRight() {
                                    // 去认证
                                    Intent intent = new Intent(mContext, IdCarNoAuthenticationActivity.class);
                                    // Existing personal info is passed on only when
                                    // loadPersonalInfo has already filled it.
                                    if (personalInfo != null) {
                                        intent.putExtra("info_key", personalInfo);
                                    }
                                    // Starting with realNameRequestCode makes onActivityResult
                                    // refresh the verification flags when the user returns.
                                    MineBalanceActivity.this.startActivityForResult(intent, realNameRequestCode);
                                }
                            });
                    a.show();
                }
            } else {
                //已中信程开户认证通过，去支付宝签约界面
                Bundle bundle = new Bundle();
                // On this route the sync screen gets "intent_alipay_is_regist" false; the Alipay
                // route below passes true.
                bundle.putBoolean("intent_alipay_is_regist", false);
                startActivity(AlipaySyncActivity.class, bundle);
            }
        } else if (Boolean.TRUE.equals(isRegAlipay)) {
            //已经进行过支付宝签约，去支付宝签约界面
            if (!isIdVerified) {
                // Same verification gate as the route above; a verified user reaches the sync
                // screen with the flag true.
                if (isIdAuditing) {
                    new DialogSingleBtn(MineBalanceActivity.this).setDialogTitle(getString(R.string.note_real_name_authentication_wait_audit)).setDialogTitleGravity(Gravity.CENTER).setDialogBtnStr(getString(R.string.dialog_btn_ok)).setDialogBtnColor(getResources().getColor(R.color.blue2)).show();
                } else {
                    final DialogDoubleBtn a = new DialogDoubleBtn(MineBalanceActivity.this);
                    a.setImageIcon(R.mipmap.icon_warn_1).setDialogTitle(getString(R.string.note_real_name_authentication)).setDialogBtnLeftText(getString(R.string.note_real_name_authentication_later)).setDialogBtnLeftIsBoldText(true).setDialogBtnLeftColor(getResources().getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color)).setDialogBtnRightText(getString(R.string.note_real_name_authentication_goto)).setDialogBtnRightIsBoldText(true).setDialogBtnRightColor(getResources().getColor(R.color.blue2))
                            .setOnDialogDoubleClickListener(new DialogDoubleBtn.OnDialogDoubleClickListener() {
                                @Override
                                public void onClickLeft() {
                                    a.dismiss();
                                }

                                @Override
                                public void onClickRight() {
                                    Intent intent = new Intent(mContext, IdCarNoAuthenticationActivity.class);
                                    if (personalInfo != null) {
                                        intent.putExtra("info_key", personalInfo);
                                    }
                                    MineBalanceActivity.this.startActivityForResult(intent, realNameRequestCode);
                                }
                            });
                    a.show();
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putBoolean("intent_alipay_is_regist", true);
                startActivity(AlipaySyncActivity.class, bundle);
            }
        } else if (build == null) {
            //提现信息为空，需要获取
            new BankInfoTak(mContext, true, 1).start();
        } else {
            // Reached only when neither account is registered and bank info is cached. If the bank
            // number or institution name is empty, the user must pass the same verification gate
            // before reaching the sync screen.
            if (TextUtils.isEmpty(build.bankNo) || TextUtils.isEmpty(build.instName)) {
                // 实名认证
                if (!isIdVerified) {
                    if (isIdAuditing) {
                        new DialogSingleBtn(MineBalanceActivity.this).setDialogTitle(getString(R.string.note_real_name_authentication_wait_audit)).setDialogTitleGravity(Gravity.CENTER).setDialogBtnStr(getString(R.string.dialog_btn_ok)).setDialogBtnColor(getResources().getColor(R.color.blue2)).show();
                    } else {
                        final DialogDoubleBtn a = new DialogDoubleBtn(MineBalanceActivity.this);
                        a.setImageIcon(R.mipmap.icon_warn_1).setDialogTitle(getString(R.string.note_real_name_authentication)).setDialogBtnLeftText(getString(R.string.note_real_name_authentication_later)).setDialogBtnLeftIsBoldText(true).setDialogBtnLeftColor(getResources().getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color)).setDialogBtnRightText(getString(R.string.note_real_name_authentication_goto)).setDialogBtnRightIsBoldText(true).setDialogBtnRightColor(getResources().getColor(R.color.blue2))
                                .setOnDialogDoubleClickListener(new DialogDoubleBtn.OnDialogDoubleClickListener() {
                                    @Override
                                    public void onClickLeft() {
                                        a.dismiss();
                                    }

                                    @Override
                                    public void onClickRight() {
                                        Intent intent = new Intent(mContext, IdCarNoAuthenticationActivity.class);
                                        if (personalInfo != null) {
                                            intent.putExtra("info_key", personalInfo);
                                        }
                                        MineBalanceActivity.this.startActivityForResult(intent, realNameRequestCode);
                                    }
                                });
                        a.show();
                    }
                } else {
                Bundle bundle = new Bundle();
                bundle.putBoolean("intent_alipay_is_regist", true);
                startActivity(AlipaySyncActivity.class, bundle);

                }
            } else {
                // With both card fields filled, validFlag picks the screen: empty opens sync, "0"
                // is handled below, "1" opens the waiting screen and "2" the failure screen. Any
                // other value opens nothing.
                if (TextUtils.isEmpty(build.validFlag)) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("intent_alipay_is_regist", true);
                    startActivity(AlipaySyncActivity.class, bundle);
                } else if (build.validFlag.equals("0")) {
                    if (TextUtils.isEmpty(build.bankNo) || TextUtils.isEmpty(build.instName)) {
                        startActivity(MineAddCardActivity.class);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("intent_alipay_is_regist", true);
                        startActivity(AlipaySyncActivity.class, bundle);
                    }

                } else if (build.validFlag.equals("1")) {
                    // 审核中
                    startActivity(MineAddCardWaitingActivity.class);
                } else if (build.validFlag.equals("2")) {
                    // 绑定失败...
                    startActivity(MineAddCardFailActivity.class);
                }
            }
        }
	}

	@Override
	protected void desotryItems() {
		super.desotryItems();
	}

	/**
	 * 获取账户余额
	 */
	public void getMoneyData() {
		// On failure both balance labels read "0.00" and the stored balance fields keep their
		// previous values.
		new BankAccountLeftTask(this, new BaseBBXTask.Back() {

			@Override
			public void fail(int code, String msg, Object error) {
				unMoney.setText("0.00");
				waitMoney.setText("0.00");
			}

			@Override
			public void success(Object result) {
				if (result != null && result instanceof AccountLeftPortBuild) {
					AccountLeftPortBuild build = (AccountLeftPortBuild) result;

					// 待处理订单余额
                    double wiatBLance = StringUtils.getBalance(build.waitBalance);
					// 中信程账户余额
					double citicBalance = StringUtils.getBalance(build.citicBalance);
					// Each success replaces the result returned to the caller. The owed and
					// available amounts go back raw, while the waiting and Citic amounts go back
					// as parsed doubles.
					setResult(RESULT_OK, new Intent().putExtra("owedBlanch", build.owedBlanch).putExtra("availBlanck", build.availBlanck).putExtra("waitBlanck", wiatBLance).putExtra("citicBlanck", StringUtils.getBalance(build.citicBalance)));
					// A non-positive available balance counts as zero before the Citic balance is
					// added. For example available -5 with Citic 12.3 shows 12.3, and available 20
					// with Citic 12.3 shows 32.3, formatted by onFormatDoubleAllPriceDown.
					unMoney.setText(FormatUtil.onFormatDoubleAllPriceDown(build.availBlanck <= 0 ? ArithUtil.add(0.0, citicBalance) : ArithUtil.add(build.availBlanck, citicBalance)));
					waitMoney.setText(FormatUtil.onFormatDoubleAllPriceDown(wiatBLance));
					// The stored values are the raw ones, so a negative available balance is kept
					// here even though the label shows it as zero.
					owedBalance = build.owedBlanch;
					availBalance = build.availBlanck;
				} else {
					// A null or unexpected result shows zeros and clears owedBalance only.
					unMoney.setText("0.00");
					waitMoney.setText("0.00");
					owedBalance = 0.00;
				}
			}
		}).start();
	}

	/**
	 * Fetches only page 1 (10 rows) with transType "2015" to learn the total count; the rows
	 * themselves are not used. recordCount is reset first so a failed request leaves it at zero.
	 */
	public void getRecords() {
		recordCount = 0;
		GetOrderBuild build = new GetOrderBuild(mContext);
		build.driverID = BaseSDK.getUser(mContext).uid;
		build.transType = "2015";
		build.page = 1;
		build.rows = 10;
		new BankCashOrdersTask(mContext, false, build, new BaseBBXTask.Back() {

			@Override
			public void success(Object result) {
				if (result != null && result instanceof BankAccountOrder) {
					BankAccountOrder report = (BankAccountOrder) result;
					if (report != null) {
						int count = report.count;
						if (count > 0) {
							recordCount = count;
							// White text marks that records exist; initView starts the label in
							// notecolor1.
							tx_more.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));
						}
					}
				}
			}

			@Override
			public void fail(int code, String msg, Object error) {
			}
		}).start();
	}

	public void getRefresh() {
		// build is final so the callback can read build.page when it advances pageNo.
		final GetOrderBuild build = new GetOrderBuild(mContext);
		build.driverID = BaseSDK.getUser(mContext).uid;
		build.transType = "2015";
		build.page = pageNo;
		build.rows = pageSize;
		new BankCashOrdersTask(mContext, true, build, new BaseBBXTask.Back() {
			@Override
			public void fail(int code, String msg, Object error) {
				// A failed refresh closes the header with state 1 and shows the server message,
				// while a failed load-more shows a generic message and leaves the header alone.
				if (loadMode == 0) {
					pullToRefreshLayout.refreshFinish(1);
					ToastUtil.showToast(mContext, msg);
				} else if (loadMode == 1) {
					ToastUtil.showToast(mContext, getString(R.string.get_list_fail));
				}
			}

			@Override
			public void success(Object result) {
				if (result != null && result instanceof BankAccountOrder) {
					BankAccountOrder report = (BankAccountOrder) result;
					if (loadMode == 0) {
						if (report != null) {
							// Refresh replaces the list. pageNo moves to the page after the one
							// requested only if that page had rows. For example, page 1 returning
							// 10 of 25 rows sets pageNo 2 and reports more data.
							orders.clear();
							if (!report.data.isEmpty()) {
								orders.addAll(report.data);
								pageNo = build.page + 1;
							}
							// Whether more data exists depends on how many rows are held in total,
							// compared with the server's count.
							if (orders.size() >= report.count) {
								mMyListView.setHasMoreData(false);
							} else {
								mMyListView.setHasMoreData(true);
							}
						}
						adapter.setmDatas(orders);
						pullToRefreshLayout.refreshFinish(0);
					} else {
						if (report != null) {
							// Load-more appends and advances pageNo only on a non-empty page.
							// Continuing the example, page 2 gives 20 of 25 (more), and page 3
							// adding 5 gives 25, which stops paging and shows the "it is over"
							// toast.
							if (!report.data.isEmpty()) {
								orders.addAll(report.data);
								pageNo++;
							}
							if (orders.size() < report.count) {
								mMyListView.setHasMoreData(true);
							} else {
								mMyListView.setHasMoreData(false);
								ToastUtil.showToast(mContext, getString(R.string.it_is_over));
							}
						} else {
							mMyListView.setHasMoreData(false);
							ToastUtil.showToast(mContext, getString(R.string.it_is_over));
						}
						adapter.setmDatas(orders);
						pullToRefreshLayout.refreshFinish(0);
					}

					// 遍历报告。查询订单详情
					if (report != null && !report.data.isEmpty()) {
						for (BankOrder order : report.data) {
							if (order == null || TextUtils.isEmpty(order.transType))
								continue;

							// 只在下列情况下才需要订单详情
							if (!isSupportedTransType(Integer.parseInt(order.transType)))
								continue;

							// Type 2025 is looked up by orgOrderID and orgUid through a Retrofit
							// call tracked with addDisposable. Other supported types use orderID
							// through DriverOrderInfoTask.
							if (Integer.parseInt(order.transType) == 2025) {
								if (!TextUtils.isEmpty(order.orgOrderID)) {
									DriverOrderInfoBuild orderbuild = new DriverOrderInfoBuild(mContext);
									orderbuild.uid = order.orgUid;
									orderbuild.order_id = order.orgOrderID;
									addDisposable(RetrofitClient.getInstance().getApiService().getDriverOrderInfo(orderbuild).compose(RxSchedulersHelper.<DriverOrderInfo> io_main()).subscribeWith(new BaseObserver<DriverOrderInfo>(MineBalanceActivity.this) {
										@Override
										public void onNext(DriverOrderInfo baseResponse) {
											// A detail is applied only for status 0; any other
											// status or an error leaves the row unchanged.
											if (baseResponse.status == 0) {
												Order mOrder = baseResponse.info;
												if (mOrder != null && mOrder != null) {
													// Each adapter row is a map holding a BankOrder
													// under "BankOrder". Only the first supported row
													// whose orgOrderID equals the returned order_id gets
													// the detail, and then the list redraws.
													for (int lct = 0; lct < adapter.getmDatas().size(); lct++) {
														BankOrder bankOrder = (BankOrder) adapter.getmDatas().get(lct).get("BankOrder");
														if (!TextUtils.isEmpty(bankOrder.orgOrderID) && bankOrder.orgOrderID.equals(mOrder.order_id) && isSupportedTransType(Integer.parseInt(bankOrder.transType))) {
															bankOrder.orderDetail = mOrder;
															adapter.getmDatas().get(lct).put("BankOrder", bankOrder);
															adapter.notifyDataSetChanged();
															break;
														}
													}
												}
											}

										}

										@Override
										protected void onError(int errorCode, String message) {

										}
									}));
								}
							} else {
								if (!TextUtils.isEmpty(order.orderID)) {
									new DriverOrderInfoTask(mContext, order.orderID, new BaseBBXTask.Back() {
										@Override
										public void success(Object result) {
											if (result != null && result instanceof DriverOrderInfo) {
												DriverOrderInfo baseResponse = (DriverOrderInfo) result;
												if (baseResponse != null) {
													Order mOrder = baseResponse.info;
													if (mOrder != null && mOrder != null) {
														for (int lct = 0; lct < adapter.getmDatas().size(); lct++) {
															BankOrder bankOrder = (BankOrder) adapter.getmDatas().get(lct).get("BankOrder");
															// This path matches rows on orderID instead of
															// orgOrderID, again updating only the first match.
															if (!TextUtils.isEmpty(bankOrder.orderID) && bankOrder.orderID.equals(mOrder.order_id) && isSupportedTransType(Integer.parseInt(bankOrder.transType))) {
																bankOrder.orderDetail = mOrder;
																adapter.getmDatas().get(lct).put("BankOrder", bankOrder);
																adapter.notifyDataSetChanged();
																break;
															}
														}
													}
												}
											}

										}

										@Override
										public void fail(int code, String msg, Object error) {
										}
									}).start();
								}
							}
						}
					}

					// Runs after either mode. An empty list shows a no-data toast and a
					// transparent background; otherwise the state text is shown over a gray
					// background.
					if (orders.size() == 0) {
						ToastUtil.showToast(mContext, getString(R.string.no_data));
						mMyListView.hideStateTextView(true);
						mMyListView.setBackgroundLoadingRelative(android.R.color.transparent);
					} else {
						mMyListView.hideStateTextView(false);
						mMyListView.setBackgroundLoadingRelative(R.color.gray);
					}
				}
			}
		}).start();
	}

	@Override
	protected void initData() {
		// Connectivity changes only warn when offline. Cash-success and recharge actions reload
		// balances and page one; "action_bank_info" fetches bank info only if none is cached; the
		// waiting and notify actions always refetch bank info.
		receiver = new BaseBroadcast(this) {
			@Override
			public void onReceive(Context context, Intent intent) {
				super.onReceive(context, intent);
				String action = intent.getAction();
				if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
					boolean hasConnectivity = SystemUtil.getNetworkStatus(context);
					if (!hasConnectivity) {
						ToastUtil.showToast(context, getResources().getString(R.string.no_network));
					}
				} else if ("action_MineGetCashSuccessActivity".equals(action)) {
					getMoneyData();
					loadMode = 0;
					pageNo = 1;
					getRefresh();
				} else if ("action_RechargeActivity".equals(action)) {
					getMoneyData();
					loadMode = 0;
					pageNo = 1;
					getRefresh();
				} else if ("action_bank_info".equals(action)) {
					setBdata();
				} else if ("action_MineAddCardWaitingActivity".equals(action)) {
					new BankInfoTak(MineBalanceActivity.this.mContext, false, 1).start();
				} else if ("action_notify_adapter_bbx".equals(action)) {
					new BankInfoTak(MineBalanceActivity.this.mContext, false, 1).start();
				}
			}
		};
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		intentFilter.addAction("action_MineAddCardWaitingActivity");
		intentFilter.addAction("action_MineGetCashSuccessActivity");
		intentFilter.addAction("action_RechargeActivity");
		intentFilter.addAction("action_bank_info");
		intentFilter.addAction("action_notify_adapter_bbx");
		// The receiver is kept in the inherited receiver field.
		registerReceiver(receiver, intentFilter);

		adapter = new MineBalanceListViewAdapter(this, orders, 1);

		LayoutInflater mInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View myView = mInflater.inflate(R.layout.headerview, null);
		// The header is added before setAdapter and cannot be selected, so it never acts as a data
		// row.
		mMyListView.addHeaderView(myView, null, false);
		mMyListView.setAdapter(adapter);
		mMyListView.setBackgroundColor(getResources().getColor(R.color.transparent));

		// 是否已开通中信程账户
		boolean isRegCitic = "1".equals(BaseApplication.getmInstance().get("key_account_citic"));
		// The adapter's initial Citic state comes from the cached "key_account_citic" value, which
		// must equal the string "1".
		adapter.setIsCitic(isRegCitic);

		// These requests start one after another but finish asynchronously, with no ordering
		// between them. loadMode and pageNo are set first because getRefresh reads them.
		getRecords();
		loadMode = 0;
		pageNo = 1;
		getRefresh();
		getMoneyData();
		setBdata();
		loadPersonalInfo();
		queryCiticBinding();
		queryAlipayBinding();
	}

	@Override
	protected void initView() {
		top_left_back.setVisibility(View.VISIBLE);
		tx_mine.setVisibility(View.GONE);
		top_logo.setVisibility(View.GONE);
		tx_title.setVisibility(View.VISIBLE);
		tx_title.setText(getString(R.string.cashable_account));
		tx_more.setVisibility(View.VISIBLE);
		// The label stays in this color until getRecords finds at least one record.
		tx_more.setTextColor(getResources().getColor(R.color.notecolor1));
		tx_more.setText(getString(R.string.withdrawal_record));
		pullToRefreshLayout.setOnRefreshListener(this);
		mMyListView.setDividerHeight(0);
		mMyListView.setOnLoadListener(this);
		mMyListView.hideStateTextView(true);
		mMyListView.setBackgroundLoadingRelative(android.R.color.transparent);
		// Gives the withdrawal button a solid #232A4C background with 22.5dp corners.
		ShapeUtil.gradientBackground(new Shape.Builder().cornerRadius(ShapeUtil.dip2px(22.5f)).solidColor(Color.parseColor("#232A4C")).bulider(), mTVTakeMoney);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
        // The personal info reload runs for any result code, so the verification flags reflect
        // whatever the verification screen changed.
        if (requestCode == realNameRequestCode) {
            loadPersonalInfo();
        }
	}

	@Override
	@OnClick({ R.id.top_left_layout, R.id.top_right, R.id.mTVTakeMoney, R.id.tv_account_description})
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mTVTakeMoney:
			bindBankCard();
			break;
		case R.id.top_left_layout:
			finish();
			break;
		case R.id.top_right:
			// recordCount comes only from getRecords, so records loaded through paging do not
			// affect this check.
			if (recordCount == 0) {
				ToastUtil.showToast(mContext, getString(R.string.no_withdrawal_record));
				return;
			} else {
				Intent intent = new Intent(this, MineGetCashRecordsActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.tv_account_description:
			IntentUtil.toAccountDescritionActivity(mContext);
			break;
		default:
			// Other ids fall through to the BaseActivity handler.
			super.onClick(v);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate runs.
		setContentView(R.layout.activity_mine_balance);
		super.onCreate(savedInstanceState);
		// Bank info is fetched on every creation, even if some is already cached, unlike setBdata.
		new BankInfoTak(mContext, false, 1).start();
	}

	@Override
	public void onLoad(PullableListView view) {
		// pageNo is left as it is, so the next page after the last loaded one is requested and
		// appended.
		loadMode = 1;
		getRefresh();
	}

	@Override
	protected void onPause() {
		// Ends the analytics page that onResume starts under the same page name.
		MobclickAgent.onPageEnd("MineBalanceActivity");
		super.onPause();
	}

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		// Resetting pageNo to 1 makes getRefresh request the first page and replace the list.
		loadMode = 0;
		pageNo = 1;
		getRefresh();
	}

	@Override
	protected void onResume() {
		// Every resume reloads page one and the balances, so returning from another screen shows
		// fresh data.
		MobclickAgent.onPageStart("MineBalanceActivity");
		super.onResume();
		loadMode = 0;
		pageNo = 1;
		getRefresh();
		getMoneyData();
	}

	public void setBdata() {
		// Bank info is requested only when nothing is cached under "key_bank_info".
		BankInfoBuild build = (BankInfoBuild) BaseApplication.getmInstance().get("key_bank_info");
		if (build == null) {
			new BankInfoTak(mContext, false, 1).start();
		}
	}

	/** 是否支持的交易类型 */
	private boolean isSupportedTransType(int transType) {
		// Only these three transaction types get their order details fetched and attached to list
		// rows.
		return transType == 2004 || transType == 2025 || transType == 2032;
	}
}
