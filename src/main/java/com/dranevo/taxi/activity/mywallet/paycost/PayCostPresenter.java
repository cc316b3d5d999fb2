/*
 * Drives three screens for paying charges: a paged charge list, one charge's detail records, and a
 * payment screen that reads the account balance and submits the payment. Each constructor wires
 * only one of the three views, and every callback checks its own view for null, so one presenter
 * class can serve whichever screen created it. The list and detail calls post a PayAgentBuild to
 * an endpoint path through RetrofitEncryptClient and dispatch results on the main thread. Payment
 * first asks the server for a payment string, then hands it to the Alipay or WeChat client, or
 * finishes at once for balance payments. Closing the screen with RESULT_OK is how success is
 * reported to the calling activity.
 */
package com.dranevo.taxi.activity.mywallet.paycost;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dranevo.api.sdk.model.driver.port.AccountLeftPortBuild;
import com.dranevo.api.sdk.model.driver_account.PayAgentBuild;
import com.dranevo.api.util.TimeUtils;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.exception.BaseJavaResponse;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.model.request.PayCostDetailsRequest;
import com.dranevo.taxi.model.request.PayCostListRequest;
import com.dranevo.taxi.model.request.PayCostRequest;
import com.dranevo.taxi.model.response.PayCostDetailsResponse;
import com.dranevo.taxi.model.response.PayCostResponse;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.net.task.BankAccountLeftTask;
import com.dranevo.taxi.pay.alipay.PayAlipay;
import com.dranevo.taxi.pay.wechat.PayWeixin;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class PayCostPresenter extends PayCostContract.Presenter implements PayAlipay.OnAliPayFinishListener, PayWeixin.OnWeiXinPayFinishListener {
    private Context context;
    private PayCostContract.PayCostListView listView;
    private PayCostContract.PayCostDetailsView detailsView;
    private PayCostContract.PayView payView;
    /**
     * Charge being viewed or paid, passed in by the details and pay constructors; null for the
     * list screen, and both getPayCostDetails and pay return early in that case.
     */
    private PayCostResponse payCost;
    private PayCostListRequest listRequest;
    private PayCostListRequest spareListRequest;
    private List<PayCostResponse> payCostList;
    private List<PayCostResponse> morePayCostList;
    private List<PayCostDetailsResponse> payCostDetailsList;
    /**
     * Next page to fetch, 1-based. It advances only after a successful list response, so a failed
     * load retries the same page.
     */
    private int page = 1;
    /**
     * Set when a WeChat H5 payment is launched; the owning view reads it through getIsNeedExit.
     */
    private boolean needExit = false;
    private PayCostRequest payRequest;
    /**
     * Chosen payment method: 0 Alipay, 1 WeChat, 2 balance, per the case labels in pay().
     */
    private int payType;
    private PayAgentBuild listAgentBuild;
    private PayAgentBuild spareAgentBuild;
    private Disposable listDisposable;
    private Disposable detailsDisposable;

    public PayCostPresenter(Context context, PayCostContract.PayCostListView listView) {
        this.context = context;
        this.listView = listView;
    }

    public PayCostPresenter(Context context, PayCostContract.PayCostDetailsView listView, PayCostResponse data) {
        this.context = context;
        this.detailsView = listView;
        this.payCost = data;
    }

    public PayCostPresenter(Context context, PayCostContract.PayView payView, PayCostResponse data) {
        this.context = context;
        this.payView = payView;
        this.payCost = data;
    }

    public boolean getIsNeedExit() {
        return needExit;
    }

    public void setNeedExit(boolean needExit) {
        this.needExit = needExit;
    }

    @Override
    protected void setPayType(int type) {
        payType = type;
    }

    /**
     * Loads one page of 10 charges for the signed-in driver. The request and agent objects are
     * built once and reused, with only the page number changing per call. Any list request still
     * in flight is disposed first, so a late reply for an older page cannot reach
     * dispatchPayCostData and shift the page counter.
     */
    @Override
    protected void getPayCostData() {
        payCostList = null;
        if (listRequest == null) {
            listRequest = new PayCostListRequest(context);
            listRequest.setDriver_id(BaseApplication.getmInstance().getUid());
            listRequest.setRows(10);
        }
        listRequest.setPage(page);
        if (listAgentBuild == null) {
            listAgentBuild = new PayAgentBuild(context);
            listAgentBuild.uid = BaseApplication.getmInstance().getUid();
            listAgentBuild.access_token = BaseApplication.getmInstance().getAccess_token();
            listAgentBuild.domain = "/openCharge/chargeInfoQuery";
        }
        listAgentBuild.params = listRequest;
        if (listDisposable != null && !listDisposable.isDisposed()) {
            listDisposable.dispose();
        }
        // Any status other than 0, or a null response, is shown as a network error rather than an
        // empty list.
        listDisposable = RetrofitEncryptClient.getInstance().getApiService().getPayCostList(listAgentBuild)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseJavaResponse<List<PayCostResponse>>>(context, true) {
                    @Override
                    public void onNext(BaseJavaResponse<List<PayCostResponse>> response) {
                        if (response != null && response.getStatus() == 0) {
                            payCostList = response.getData();
                            dispatchPayCostData();
                        } else if (listView != null) {
                            listView.showNetworkErr(false);
                        }
                    }

                    @Override
                    protected void onError(int code, String errorMsg) {
                        if (listView != null) {
                            listView.showNetworkErr(false);
                        }
                    }
                });
        addDisposable(listDisposable);
    }

    /**
     * Resetting page to 1 makes the next reply replace the list instead of appending to it.
     */
    @Override
    protected void refreshPayCostData() {
        page = 1;
        getPayCostData();
    }


    /**
     * Example: after a refresh, page 1's rows replace the list and page becomes 2; the next
     * getPayCostData asks for page 2, its rows are appended, and page becomes 3. The counter
     * advances even when listView is null.
     */
    private void dispatchPayCostData() {
        if (listView != null) {
            if (page == 1) {
                listView.setPayCostData(payCostList);
            } else {
                listView.addPayCostData(payCostList);
            }
        }
        page++;
    }

    /**
     * Fetches the charge's payment records from the date TimeUtils.getLastYearDay returns, up to
     * 500 rows in a single page. It is keyed by the charge's id_code. The records are kept only
     * when a details view is attached, and toPay reads them later.
     */
    @Override
    protected void getPayCostDetails() {
        if (payCost == null) {
            return;
        }
        if (detailsView != null) {
            detailsView.showLoading(false);
        }
        PayCostDetailsRequest request = new PayCostDetailsRequest(context);
        request.setDriver_id(BaseApplication.getmInstance().getUid());
        request.setTime_start(TimeUtils.getLastYearDay());
        request.setPage(1);
        request.setRows(500);
        request.setId_code(payCost.getId_code());

        PayAgentBuild build = new PayAgentBuild(context);
        build.uid = BaseApplication.getmInstance().getUid();
        build.access_token = BaseApplication.getmInstance().getAccess_token();
        build.domain = "/openCharge/chargeTraceQuery";
        build.params = request;

        detailsDisposable = RetrofitEncryptClient.getInstance().getApiService().getPayCostDetails(build)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseJavaResponse<List<PayCostDetailsResponse>>>(context, true) {
                    @Override
                    public void onNext(BaseJavaResponse<List<PayCostDetailsResponse>> response) {
                        if (response != null && response.getStatus() == 0) {
                            if (detailsView != null) {
                                payCostDetailsList = response.getData();
                                detailsView.setPayCostDetails(payCost, payCostDetailsList);
                            }
                        } else {
                            if (detailsView != null) {
                                detailsView.showNetworkErr(false);
                            }
                        }
                    }

                    @Override
                    protected void onError(int code, String errorMsg) {
                        if (detailsView != null) {
                            detailsView.showNetworkErr(false);
                        }
                    }
                });
        addDisposable(detailsDisposable);
    }

    /**
     * Opens PayActivity for a result with the charge attached. When detail records were loaded,
     * the first record's order amount is passed as pay_price and its current period is written
     * into the charge before it is sent. With no records, only the charge goes. The context must
     * be an Activity, or the cast fails.
     */
    @Override
    protected void toPay() {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("payCostDataKey", payCost);
        if (payCostDetailsList != null && payCostDetailsList.size() > 0) {
            intent.putExtra("pay_price", payCostDetailsList.get(0).getOrder_amt());
            payCost.setTimes(payCostDetailsList.get(0).getCurrentPeriods());
        }
        ((Activity) context).startActivityForResult(intent, PayCostDetailsActivity.TO_PAY_CODE);
    }

    /**
     * Reads the account balance through BankAccountLeftTask. A success result that is not an
     * AccountLeftPortBuild is ignored, and a failure shows the server message as a toast.
     */
    @Override
    protected void getMoneyData() {
        if (payView != null) {
            payView.showLoading(false);
        }
        new BankAccountLeftTask(context, new BaseBBXTask.Back() {
            @Override
            public void fail(int code, String msg, Object object) {
                if (payView != null) {
                    payView.showNetworkErr(false);
                }
                ToastUtil.showToast(context, msg);
            }

            @Override
            public void success(Object object) {
                if (payView != null && object != null && object instanceof AccountLeftPortBuild) {
                    AccountLeftPortBuild build = (AccountLeftPortBuild) object;
                    payView.setPayView(build);
                }
            }
        }).start();
    }


    /**
     * Asks the server to create a payment for the charge using the gateway that matches payType.
     * The request object is built once with the id_code of the charge held at that moment and
     * reused on retries. An unknown payType leaves whatever gateway was set before.
     */
    @Override
    protected void pay() {
        if (payCost == null) {
            return;
        }
        if (payView != null) {
            payView.showLoading(true);
        }
        if (payRequest == null) {
            payRequest = new PayCostRequest(context);
            payRequest.setId_code(payCost.getId_code());
        }
        switch (payType) {
            case 0://alipay
                payRequest.setGateway("aliapp_dr");
                break;
            case 1://wechat
                payRequest.setGateway("wx_web");
                break;
            case 2://balance
                payRequest.setGateway("bbxpay");
                break;
            default:
                break;
        }

        PayAgentBuild build = new PayAgentBuild(context);
        build.uid = BaseApplication.getmInstance().getUid();
        build.access_token = BaseApplication.getmInstance().getAccess_token();
        build.domain = "/openCharge/chargePay";
        build.params = payRequest;

        // The loading state is cleared before the status is checked, so it goes away on both
        // success and error.
        addDisposable(RetrofitEncryptClient.getInstance().getApiService().pay(build)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseJavaResponse<String>>(context, true) {
                    @Override
                    public void onNext(BaseJavaResponse<String> response) {
                        if (payView != null) {
                            payView.complete(true);
                        }
                        if (response != null && response.getStatus() == 0) {
                            switch (payType) {
                                // An empty payment string launches nothing, and the screen stays
                                // open with no message.
                                case 0://alipay
                                    PayAlipay pay = new PayAlipay(((Activity) context), "");
                                    // Registering this presenter means onAliPayFinish decides
                                    // whether the screen closes.
                                    pay.setOnAliPayFinishListener(PayCostPresenter.this);
                                    if (!StringUtils.isEmpty(response.getData())) {
                                        pay.payCost(response.getData());
                                    }
                                    break;
                                case 1://wechat
                                    PayWeixin wx = new PayWeixin((Activity) context, "");
                                    setNeedExit(true);
                                    wx.payWxH5(response.getData());
                                    break;
                                // Balance payment and any other type need no client step after a
                                // status of 0, so the screen closes with RESULT_OK at once.
                                case 2://balance
                                default:
                                    finishWithResult();
                                    break;
                            }
                        } else if (response != null && !TextUtils.isEmpty(response.getMessage())) {
                            ToastUtil.showToast(context, response.getMessage());
                        }
                    }

                    @Override
                    protected void onError(int code, String errorMsg) {
                        if (!TextUtils.isEmpty(errorMsg)) {
                            ToastUtil.showToast(context, errorMsg);
                        }
                        if (payView != null) {
                            payView.complete(true);
                        }
                    }
                }));
    }

    /**
     * Reports success to the caller through RESULT_OK and closes. Every successful path ends here.
     */
    private void finishWithResult() {
        ((Activity) context).setResult(Activity.RESULT_OK);
        ((Activity) context).finish();
    }

    @Override
    public void onAliPayFinish(boolean result, String resultCode, String resultMsg) {
        if (result) {
            finishWithResult();
        } else {
            ToastUtil.showToast(context, context.getString(R.string.pay_fail));
        }
    }

    @Override
    public void onWeiXinPaying(String result, String msg) {

    }

    @Override
    public void onWeiXinPayFinish(boolean result) {
        if (result) {
            finishWithResult();
        } else {
            ToastUtil.showToast(context, context.getString(R.string.pay_fail));
        }
    }

    @Override
    public void callbackWeiXin(boolean result) {

    }

    @Override
    protected void releaseResource() {

    }
}
