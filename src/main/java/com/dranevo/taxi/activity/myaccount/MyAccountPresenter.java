/*
 * Backs the driver's account screen. It fetches the balance, driver counts and certification state
 * and pushes them to the view, builds the list of helper tiles, and routes taps on those tiles to
 * screens or requests. The tile list is rebuilt by a chain: refreshDriverHelpers calls
 * loadDataReportState, which calls loadDriverTabAndBuild, which calls buildHelperList. Each step
 * waits for its response or error before starting the next, so the list is filled once both the
 * data-report flag and the transfer flag are known. Fields set by buildHelperList and the
 * data-report step are read later by loadDriverCount, the data-report tile and DataReportActivity.
 * Screens opened for a result come back through handleActivityResult with the three request codes.
 */
package com.dranevo.taxi.activity.myaccount;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dranevo.api.sdk.Config;
import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.driver.GpsInfo;
import com.dranevo.api.sdk.model.driver.mypay.GetMyPayBuild;
import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.api.sdk.model.driver.port.AccountLeftPortBuild;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver_account.BankDriverInfoBuild;
import com.dranevo.api.sdk.model.driver_account.PayAgentBuild;
import com.dranevo.api.sdk.model.share.GetQRCodeUrlResBean;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.DataReportActivity;
import com.dranevo.taxi.activity.DownloadOffBdMapActivity;
import com.dranevo.taxi.activity.HelpGetOrderActivity;
import com.dranevo.taxi.activity.MyServiceLineActivity;
import com.dranevo.taxi.activity.RecommendActivity;
import com.dranevo.taxi.activity.ScanCodeActivity;
import com.dranevo.taxi.activity.WebActivity;
import com.dranevo.taxi.activity.balancetransfer.BalanceTransferActivity;
import com.dranevo.taxi.activity.balancetransfer.EntrustApplyForActivity;
import com.dranevo.taxi.activity.balancetransfer.WaitEntrustApplyForActivity;
import com.dranevo.taxi.activity.myaccount.takeorderset.TakeOrderSetActivity;
import com.dranevo.taxi.activity.mywallet.MyWalletActivity;
import com.dranevo.taxi.activity.personalinformation.PersonalInformationActivity;
import com.dranevo.taxi.activity.zx.myProfit.MyProfitActivity;
import com.dranevo.taxi.activity.zx.mypay.activity.MyPayRecordActivity;
import com.dranevo.taxi.baselib.constant.CommonValue;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.enumeration.DataInterfaceEnum;
import com.dranevo.taxi.fastbus.utils.GsonUtil;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.model.DriverCountsBean;
import com.dranevo.taxi.model.DriverHelperModel;
import com.dranevo.taxi.model.request.CommonReportRequest;
import com.dranevo.taxi.model.request.DataReportRequest;
import com.dranevo.taxi.model.request.DriverCountRequest;
import com.dranevo.taxi.model.response.CheckCertifiedResponse;
import com.dranevo.taxi.model.response.CiticWhiteInfo;
import com.dranevo.taxi.model.response.DataInitResponse;
import com.dranevo.taxi.model.response.DriverTabResponse;
import com.dranevo.taxi.model.response.GetPersonalInfoResponse;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitClient;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.net.task.GetDriverInfoTask;
import com.dranevo.taxi.util.ArithUtil;
import com.dranevo.taxi.util.DriverExtendUtils;
import com.dranevo.taxi.util.DriverInfoUtil;
import com.dranevo.taxi.util.FormatUtil;
import com.dranevo.taxi.util.JumpActivityUtil;
import com.dranevo.taxi.util.MD5Util;
import com.dranevo.taxi.util.OneKeyAlarmUtil;
import com.dranevo.taxi.util.PrevalenceUtil;
import com.dranevo.taxi.util.TelUtil;
import com.example.Util.ClickFilter;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class MyAccountPresenter extends MyAccountContract.Presenter {
    /**
     * Request codes used with startActivityForResult; handleActivityResult switches on these same
     * values, so any new one must be added in both places.
     */
    private static final int REQUEST_TAKE_ORDER_SET = 10;
    private static final int REQUEST_PERSONAL_INFO = 11;
    private static final int REQUEST_MY_WALLET = 12;

    private Context context;
    private MyAccountContract.View view;
    /**
     * Sent to the driver-count request as 1 or 0. It starts false and only buildHelperList sets it
     * (to true), so the count request made from the constructor always sends 0.
     */
    private boolean isDesignateMode = false;
    /**
     * Filled by the data-report response when its upload flag is 1 and passed to
     * DataReportActivity as the "date" extra. It stays empty until such a response has arrived.
     */
    String firstOpenDate = "";
    /**
     * Chooses between the plain and the message variant of the data-report icon. It is set from
     * the pending-data flag in the same response that sets firstOpenDate.
     */
    private boolean hasPendingData = false;

    /**
     * Construction starts the driver-count and certification requests at once. Context and view
     * must therefore be usable before this returns.
     */
    MyAccountPresenter(Context context, MyAccountContract.View view) {
        this.context = context;
        this.view = view;
        initData();
    }

    @Override
    protected void releaseResource() {
    }

    @Override
    void loadData() {
        // The balance query is a wrapped call: the inner BankDriverInfoBuild carries the driver
        // id, and the outer PayAgentBuild carries credentials and the target path in domain. This
        // is the same envelope pattern used for the transfer and tab queries below.
        BankDriverInfoBuild build = new BankDriverInfoBuild(context);
        build.driverID = BaseApplication.getmInstance().getUid();
        PayAgentBuild agentBuild = new PayAgentBuild(context);
        agentBuild.uid = BaseApplication.getmInstance().getUid();
        agentBuild.access_token = BaseApplication.getmInstance().getAccess_token();
        agentBuild.domain = "/api/blanchQuery";
        agentBuild.params = build;
        addDisposable(RetrofitEncryptClient.getInstance()
                .getApiService()
                .getAccountBalance(agentBuild)
                .compose(RxSchedulersHelper.<AccountLeftPortBuild>io_main())
                .subscribeWith(new BaseObserver<AccountLeftPortBuild>(context, false) {
                    @Override
                    public void onNext(AccountLeftPortBuild build) {
                        // Only status 0 updates the view. Any other status, or a null body, leaves
                        // the previously shown balance untouched.
                        if (build != null && build.status == 0) {
                            if (view != null) {
                                double citicBalance = StringUtils.getBalance(build.citicBalance);
                                double waitBalance = StringUtils.getBalance(build.waitBalance);
                                // Total shown is (availBlanck + owedBlanch) + (citicBalance +
                                // waitBalance), then formatted by the round-down formatter. For
                                // example, 10.5 + 2 + 3.25 + 0.1 gives 15.85 before formatting.
                                // The two string fields are first turned into doubles by
                                // StringUtils.getBalance.
                                String balance = FormatUtil.onFormatDoubleAllPriceRoundDown(ArithUtil.add(ArithUtil.add(build.availBlanck, build.owedBlanch), ArithUtil.add(citicBalance, waitBalance)));
                                view.showAccountBalance(balance);
                            }
                        }
                    }


                    // A failed balance request is ignored, so the screen keeps whatever balance it
                    // showed before.
                    @Override
                    protected void onError(int errorCode, String errorMsg) {

                    }
                }));
    }

    @Override
    void refreshDriverHelpers(List<DriverHelperModel> helperList) {
        // The list passed in is cleared and refilled later on the callback path, not here. The
        // caller should pass the same list instance its adapter displays, because notifyData is
        // called once the list has been refilled.
        loadDataReportState(helperList);
    }

    @Override
    void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Result codes other than these three fall through without action.
        switch (requestCode) {
            case REQUEST_TAKE_ORDER_SET:
                // Driver info is only re-fetched when the settings screen reports success.
                if (resultCode == Activity.RESULT_OK) {
                    new GetDriverInfoTask(context, 0).start();
                }

                break;
            case REQUEST_PERSONAL_INFO:
                // The certification state is re-read only when the personal-info screen returns
                // RESULT_OK with a non-null Intent. A back press with no data leaves the badges as
                // they were.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    loadCertifiedState();
                }
                break;
            case REQUEST_MY_WALLET:
                // The balance is re-read whatever the result code, so returning from the wallet by
                // any route refreshes the amount.
                loadData();
                break;
        }
    }

    @Override
    void onDriverHelperClick(DriverHelperModel helperModel) {
        // Taps rejected by ClickFilter are dropped before any request or navigation starts.
        if (!ClickFilter.filter())
            return;
        // Each case must match a helper type assigned in buildHelperList. A type with no case here
        // does nothing when tapped.
        switch (helperModel.getHelper_type()) {
            case HelperType.CALL_SERVICE://客服
                // Despite its name, refreshDriverDetail is what starts the customer-service call
                // here.
                refreshDriverDetail();
                break;
            case HelperType.SCAN_ORDER://扫码
                openScanCode();
                break;
            case HelperType.OFFLINE_MAP://离线地图
                context.startActivity(new Intent(context, DownloadOffBdMapActivity.class));
                break;
            case HelperType.RECOMMEND_FOCUS://推荐关注
                openRecommend();
                break;
            case HelperType.MINE_LINE://我的线路
                context.startActivity(new Intent(context, MyServiceLineActivity.class));
                break;
            case HelperType.ORDER_SETTING://接单设置
                ((Activity) context).startActivityForResult(new Intent(context, TakeOrderSetActivity.class), REQUEST_TAKE_ORDER_SET);
                break;
            case HelperType.DESIGNATER_MODE://网约车
                // DESIGNATER_MODE is the tile shown while the driver is already in designate mode,
                // so it switches away with false. CAR_DRIVER_MODE is shown otherwise and switches
                // into that mode with true.
                cutDriverMode(false);
                break;
            case HelperType.CAR_DRIVER_MODE://切换代驾司机
                cutDriverMode(true);
                break;
            case HelperType.DESIGNATED_DRIVER_INSURANCE://代驾保险咨询热线
                view.designatedDriverInsurancePhone();
                break;
            case HelperType.PLACE_ORDER://帮打单
                context.startActivity(new Intent(context, HelpGetOrderActivity.class)
                        .putExtra("url", Config.getInstance().BASE_WEB_URL + "/create_order?driver_id=" + BaseApplication.getmInstance().getUid()));
                break;
            case HelperType.MINE_ACCOUNT://我的钱包
                ((Activity) context).startActivityForResult(new Intent(context, MyWalletActivity.class), REQUEST_MY_WALLET);
                break;
            case HelperType.DATA_REPORT://数据上报
                // If the data-report state has not loaded with an upload flag of 1, this passes an
                // empty date.
                context.startActivity(new Intent(context, DataReportActivity.class).putExtra("date", firstOpenDate));
                break;
            case HelperType.DRIVER_RECRUIT://邀请有礼
                context.startActivity(new Intent(context, WebActivity.class).putExtra("url", Config.getInstance().URL_DRIVER_RECUIT
                        + "?uid=" + BaseApplication.getmInstance().getUid()
                        + "&access_token=" + BaseApplication.getmInstance().getAccess_token()));

                break;
            case HelperType.DRIVER_MY_PAY://我的缴费
                // Both payment tiles open the same record screen. The helper type, passed as an
                // extra, tells that screen which kind of record to show.
                context.startActivity(new Intent(context, MyPayRecordActivity.class).putExtra("intent_jump_from_my_account_type", HelperType.DRIVER_MY_PAY));
                break;
            case HelperType.DRIVER_MY_CAR_CHARGE://车辆缴费
                context.startActivity(new Intent(context, MyPayRecordActivity.class).putExtra("intent_jump_from_my_account_type", HelperType.DRIVER_MY_CAR_CHARGE));
                break;
            case HelperType.DRIVER_MY_PROFIT://我的分润
                context.startActivity(new Intent(context, MyProfitActivity.class));
                break;
            case HelperType.DRIVER_PREVENTION://防疫
                // With cached driver info, the check is made against the driver's line id, the
                // current location and cur_pre_dispatched_id, and the upload callbacks do nothing
                // here. Without driver info, the prevention screen is opened directly with a null
                // argument.
                DriverDetail driverDetail = getDriverDetail();
                if (driverDetail != null) {
                    PrevalenceUtil.checkPrevalence(context, driverDetail.line_id, new GpsInfo(BaseApplication.getmInstance().getNowBDLocation().getLatitude(), BaseApplication.getmInstance().getNowBDLocation().getLongitude()), driverDetail.cur_pre_dispatched_id, new PrevalenceUtil.UploadState() {
                        @Override
                        public void upLoadSuccess(String stationName) {

                        }

                        @Override
                        public void upLoadFail() {

                        }
                    }, true);
                } else {
                    JumpActivityUtil.jumpEpidemicPrevention(context, null, true);
                }
                break;
            case HelperType.DRIVER_BALANCE_TRANSFER://余额转移
                checkCiticWhiteAndJump();
                break;
            case HelperType.ONE_KEY_ALARM://一键报警
                OneKeyAlarmUtil.show(context);
                break;
        }
    }

    @Override
    void refreshDriverDetail() {
        // The call flow returns a disposable, which is registered so it is handled like the
        // presenter's other requests.
        addDisposable(TelUtil.onCallKF(context));
    }

    @Override
    public DriverDetail getDriverDetail() {
        // Reads the driver info cached on the application under "key_info". It returns null until
        // that info has been stored, which is why most callers here check for null first.
        return (DriverDetail) (BaseApplication.getmInstance().get("key_info"));

    }

    @Override
    public void jumpInformation() {
        // The personal-info screen is not opened directly. The profile is fetched first and handed
        // over as the "info_key" extra, and a non-zero status or empty result shows a server-error
        // toast instead.
        BaseRequest baseRequest = new BaseRequest(context);
        baseRequest.access_token = BaseApplication.getmInstance().getAccess_token();
        baseRequest.uid = BaseApplication.getmInstance().getUid();
        addDisposable(RetrofitEncryptClient.getInstance().getApiService().getPersonalInfo(baseRequest)
                .compose(RxSchedulersHelper.<BaseResponse<GetPersonalInfoResponse>>io_main())
                .subscribeWith(new BaseObserver<BaseResponse<GetPersonalInfoResponse>>(context, true) {
                    @Override
                    public void onNext(BaseResponse<GetPersonalInfoResponse> info) {
                        if (info.getStatus() == 0 && info.getResult() != null) {
                            Intent intent = new Intent(context, PersonalInformationActivity.class);
                            intent.putExtra("info_key", info.getResult());
                            intent.putExtra("explain_key", false);
                            ((Activity) context).startActivityForResult(intent
                                    , REQUEST_PERSONAL_INFO);
                        } else {
                            ToastUtil.showToast(context, context.getString(R.string.pub_server_error));
                        }
                    }

                    @Override
                    protected void onError(int errorCode, String errorMsg) {
                    }

                }));
    }

    /**
     * Both requests run in parallel; neither depends on the other's result.
     */
    private void initData() {


        loadDriverCount();
        loadCertifiedState();
    }

    /**
     * Clears the list and refills it in a fixed order, then notifies the view. Example: a driver
     * of the UADD type who supports designate driving but is not in that mode, with data report
     * on, the transfer flag off, no extension flags and scan allowed, gets 13 tiles. They are
     * balance, data report, call service, scan, offline map, recommend, my line, order setting,
     * switch-to-designate, place order, invite, prevention and alarm.
     */
    private void buildHelperList(List<DriverHelperModel> helperList, boolean hasDataReport, boolean isOpenCitic) {
        // With a null list nothing is built and notifyData is not called.
        if (helperList == null) {
            return;
        }

        // Clearing first keeps repeated refreshes from appending duplicate tiles.
        helperList.clear();

        DriverHelperModel moneyModel = new DriverHelperModel();
        moneyModel.setHelper_name(context.getString(R.string.homepage_account_balance));
        moneyModel.setHelper_type(HelperType.MINE_ACCOUNT);
        moneyModel.setHelper_icon(R.mipmap.myaccount_ic_call_service);
        helperList.add(moneyModel);

        // The data-report tile needs both the flag from loadDataReportState and cached driver
        // info.
        if (hasDataReport && getDriverDetail() != null) {
            DriverHelperModel reportModel = new DriverHelperModel();
            reportModel.setHelper_name(context.getString(R.string.data_report));
            reportModel.setHelper_type(HelperType.DATA_REPORT);
            reportModel.setHelper_icon(hasPendingData ? R.mipmap.ic_my_datareport_message : R.mipmap.ic_my_datareport);
            helperList.add(reportModel);
        }


        DriverHelperModel phoneModel = new DriverHelperModel();
        phoneModel.setHelper_name(context.getString(R.string.tv_security_number_call_service_tel));
        phoneModel.setHelper_type(HelperType.CALL_SERVICE);
        phoneModel.setHelper_icon(R.mipmap.myaccount_ic_call_service);
        helperList.add(phoneModel);

        // Scan order needs driver info, and DriverInfoUtil must not mark it hidden for this
        // driver.
        if (getDriverDetail() != null && !DriverInfoUtil.isGoneScanOrder(getDriverDetail())) {
            DriverHelperModel scanOrder = new DriverHelperModel();
            scanOrder.setHelper_name(context.getString(R.string.scan_order));
            scanOrder.setHelper_type(HelperType.SCAN_ORDER);
            scanOrder.setHelper_icon(R.mipmap.myaccount_ic_scan);
            helperList.add(scanOrder);
        }

        DriverHelperModel model1 = new DriverHelperModel();
        model1.setHelper_name(context.getString(R.string.offline_map));
        model1.setHelper_type(HelperType.OFFLINE_MAP);
        model1.setHelper_icon(R.mipmap.myaccount_ic_off_map);
        helperList.add(model1);

        DriverHelperModel model2 = new DriverHelperModel();
        model2.setHelper_name(context.getString(R.string.recommend_follows));
        model2.setHelper_type(HelperType.RECOMMEND_FOCUS);
        model2.setHelper_icon(R.mipmap.myaccount_ic_recommend_focus);
        helperList.add(model2);

        //仅 driver_type 为 100 的司机显示我的线路
        if (getDriverDetail() != null && getDriverDetail().driver_type == CommonValue.UADD_DRIVER_TYPE) {
            DriverHelperModel model3 = new DriverHelperModel();
            model3.setHelper_name(context.getString(R.string.mine_line));
            model3.setHelper_type(HelperType.MINE_LINE);
            model3.setHelper_icon(R.mipmap.myaccount_ic_myline);
            helperList.add(model3);
        }

        //代驾模式下不显示接单设置
        if (!DriverInfoUtil.isDesignateDriverMode(getDriverDetail())) {
            DriverHelperModel model4 = new DriverHelperModel();
            model4.setHelper_name(context.getString(R.string.order_to_set));
            model4.setHelper_type(HelperType.ORDER_SETTING);
            model4.setHelper_icon(R.mipmap.myaccount_ic_order_set);
            helperList.add(model4);
        }

        // Drivers who support designate driving get exactly one mode-switch tile. In designate
        // mode they also get the insurance hotline tile, and isDesignateMode is set.
        if (DriverInfoUtil.isSupportDesignateDriver(getDriverDetail())) {


            if (DriverInfoUtil.isDesignateDriverMode(getDriverDetail())) {
                // The next loadDriverCount call will send 1 because of this assignment.
                isDesignateMode = true;
                DriverHelperModel model5 = new DriverHelperModel();
                model5.setHelper_name(context.getString(R.string.my_account_to_car_driver_mode));
                model5.setHelper_type(HelperType.DESIGNATER_MODE);
                model5.setHelper_icon(R.mipmap.myaccount_ic_car_driver);
                helperList.add(model5);

                //如果是代驾模式就展示代驾保险
                DriverHelperModel model6 = new DriverHelperModel();
                model6.setHelper_name(context.getString(R.string.my_account_driver_insurance));
                model6.setHelper_type(HelperType.DESIGNATED_DRIVER_INSURANCE);
                model6.setHelper_icon(R.mipmap.iv_my_account_driver_insurance);
                helperList.add(model6);
            } else {
                DriverHelperModel model5 = new DriverHelperModel();
                model5.setHelper_name(context.getString(R.string.my_account_to_designter_mode));
                model5.setHelper_type(HelperType.CAR_DRIVER_MODE);
                model5.setHelper_icon(R.mipmap.myaccount_ic_designter);
                helperList.add(model5);
            }
        }

        //仅 driver_type 为 100 的司机显示帮打单
        if (getDriverDetail() != null && getDriverDetail().driver_type == CommonValue.UADD_DRIVER_TYPE) {
            DriverHelperModel placeOrderModel = new DriverHelperModel();
            placeOrderModel.setHelper_name(context.getString(R.string.place_order));
            placeOrderModel.setHelper_type(HelperType.PLACE_ORDER);
            placeOrderModel.setHelper_icon(R.mipmap.myaccount_place_order);
            helperList.add(placeOrderModel);
        }

        // Invite, prevention and one-key alarm are added for every driver, with alarm always last.
        DriverHelperModel helperModel = new DriverHelperModel();
        helperModel.setHelper_name(context.getString(R.string.invite_gift));
        helperModel.setHelper_type(HelperType.DRIVER_RECRUIT);
        helperModel.setHelper_icon(R.mipmap.ic_yaoqingyouli);
        helperList.add(helperModel);

        DriverHelperModel epidemicPrevention = new DriverHelperModel();
        epidemicPrevention.setHelper_name(context.getString(R.string.epidemic_prevention));
        epidemicPrevention.setHelper_type(HelperType.DRIVER_PREVENTION);
        epidemicPrevention.setHelper_icon(R.mipmap.icon_epidemic_prevention);
        helperList.add(epidemicPrevention);


        // These three tiles depend only on the flags from DriverExtendUtils, not on driver info.
        if (DriverExtendUtils.init().isShowCiticPayCost()) {//中信代驾费
            DriverHelperModel citicPayCost = new DriverHelperModel();
            citicPayCost.setHelper_name(context.getString(R.string.my_pay));
            citicPayCost.setHelper_type(HelperType.DRIVER_MY_PAY);
            citicPayCost.setHelper_icon(R.mipmap.ic_my_pay);
            helperList.add(citicPayCost);
        }

        if (DriverExtendUtils.init().isShowFeeSplitting()) {//分润
            DriverHelperModel myProfit = new DriverHelperModel();
            myProfit.setHelper_name(context.getString(R.string.text_mine_my_profit));
            myProfit.setHelper_type(HelperType.DRIVER_MY_PROFIT);
            myProfit.setHelper_icon(R.mipmap.icon_mine_my_profit);
            helperList.add(myProfit);
        }

        if (DriverExtendUtils.init().isShowCiticCarCharge()) {
            DriverHelperModel citicCarChange = new DriverHelperModel();
            citicCarChange.setHelper_name(context.getString(R.string.text_mine_my_car_pay));
            citicCarChange.setHelper_type(HelperType.DRIVER_MY_CAR_CHARGE);
            citicCarChange.setHelper_icon(R.mipmap.icon_my_car_pay);
            helperList.add(citicCarChange);
        }

        // The transfer tile needs the flag from the tab query in loadDriverTabAndBuild, plus
        // cached driver info.
        if (isOpenCitic && getDriverDetail() != null) {
            DriverHelperModel balanceTransfer = new DriverHelperModel();
            balanceTransfer.setHelper_name(context.getString(R.string.balance_transfer));
            balanceTransfer.setHelper_type(HelperType.DRIVER_BALANCE_TRANSFER);
            balanceTransfer.setHelper_icon(R.mipmap.icon_balance_transfer);
            helperList.add(balanceTransfer);
        }

        DriverHelperModel oneKeyAlarm = new DriverHelperModel();
        oneKeyAlarm.setHelper_name(context.getString(R.string.one_key_alarm));
        oneKeyAlarm.setHelper_type(HelperType.ONE_KEY_ALARM);
        oneKeyAlarm.setHelper_icon(R.mipmap.ic_one_key_alarm_red);
        helperList.add(oneKeyAlarm);

        // The view is told to redraw only after the whole list is rebuilt, so it never shows a
        // half-filled list.
        if (view != null) {
            view.notifyData();
        }
    }

    /**
     * Shows a loading dialog, then calls one of two endpoints depending on the target mode. On
     * status 0 the view returns to the home screen. On any other status the server message is
     * shown as a toast, and both the response and error paths dismiss the dialog.
     */
    private void cutDriverMode(boolean isDesignter) {
        view.showLoadDialog();
        BaseRequest baseRequest = new BaseRequest(context);
        baseRequest.setUid(BaseApplication.getmInstance().getUid());
        baseRequest.setAccess_token(BaseApplication.getmInstance().getAccess_token());
        if (isDesignter) {//切换代驾司机
            addDisposable(RetrofitEncryptClient.getInstance().getApiService().cutDesignaterDriver(baseRequest).compose(RxSchedulersHelper.io_main())
                    .subscribeWith(new BaseObserver<BaseResponse>(context) {
                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            view.disLoadDialog();
                            // A null response only dismisses the dialog, with no toast or
                            // navigation.
                            if (baseResponse != null) {
                                if (baseResponse.getStatus() == 0) {
                                    view.backHomeActivity();
                                } else {
                                    ToastUtil.showToast(context, baseResponse.getMessage());
                                }
                            }
                        }

                        @Override
                        protected void onError(int errorCode, String errorMsg) {
                            view.disLoadDialog();
                        }

                    }));
        } else {//切换到网约车模式
            addDisposable(RetrofitEncryptClient.getInstance().getApiService().cutNetCarDriver(baseRequest).compose(RxSchedulersHelper.io_main())
                    .subscribeWith(new BaseObserver<BaseResponse>(context) {
                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            view.disLoadDialog();
                            if (baseResponse != null) {
                                if (baseResponse.getStatus() == 0) {
                                    view.backHomeActivity();
                                } else {
                                    ToastUtil.showToast(context, baseResponse.getMessage());
                                }
                            }
                        }

                        @Override
                        protected void onError(int errorCode, String errorMsg) {
                            view.disLoadDialog();
                        }

                    }));
        }
    }

    /**
     * Sends the current mode flag along with the credentials. The view is updated only when the
     * status is 0, the result is present and the view is still set.
     */
    void loadDriverCount() {

        DriverCountRequest request = new DriverCountRequest(context);
        request.uid = BaseApplication.getmInstance().getUid();
        request.access_token = BaseApplication.getmInstance().getAccess_token();
        request.setIs_drivering_service_mode(isDesignateMode ? 1 : 0);
        addDisposable(RetrofitEncryptClient.getInstance().getApiService().driverCounts(request)
                .compose(RxSchedulersHelper.<BaseResponse<DriverCountsBean>>io_main())
                .subscribeWith(new BaseObserver<BaseResponse<DriverCountsBean>>(context, true) {
                    @Override
                    public void onNext(BaseResponse<DriverCountsBean> response) {
                        if (response.getStatus() == 0 && response.getResult() != null
                                && view != null) {
                            view.showDriverCountInfo(response.getResult());
                        }
                    }

                    @Override
                    protected void onError(int errorCode, String errorMsg) {

                    }
                }));
    }

    /**
     * Requests a QR address with type 2 and a signature that is the MD5 of the uid joined with a
     * fixed suffix, encoded as UTF-8. On status 0 with a non-empty URL, the scan screen opens with
     * that URL and the QR id as "channel_id"; otherwise nothing happens.
     */
    private void openScanCode() {
        addDisposable(RetrofitClient.getInstance().getApiService().
                getWQRCodeUrl(Config.getInstance().BASE_GETQRCODE_URL, BaseApplication.getmInstance().getUid(), 2,
                        MD5Util.MD5Encode(BaseApplication.getmInstance().getUid() + "bbx_app2", "UTF-8"),
                        Config.app_channel)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<GetQRCodeUrlResBean>(context, true) {
                    @Override
                    public void onNext(GetQRCodeUrlResBean resBean) {
                        if (resBean.status == 0 && !TextUtils.isEmpty(resBean.url)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", resBean.url);
                            bundle.putString("channel_id", resBean.qr_id);
                            context.startActivity(new Intent(context, ScanCodeActivity.class)
                                    .putExtras(bundle));
                        }
                    }

                    @Override
                    protected void onError(int errorCode, String errorMsg) {

                    }
                }));
    }

    /**
     * Same request as openScanCode but with type 1 and its own suffix in the signature. Only the
     * URL is passed on to the recommend screen.
     */
    private void openRecommend() {
        addDisposable(RetrofitClient.getInstance().getApiService().
                getWQRCodeUrl(Config.getInstance().BASE_GETQRCODE_URL, BaseApplication.getmInstance().getUid(), 1,
                        MD5Util.MD5Encode(BaseApplication.getmInstance().getUid() + "bbx_app1", "UTF-8"),
                        Config.app_channel)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<GetQRCodeUrlResBean>(context, true) {
                    @Override
                    public void onNext(GetQRCodeUrlResBean resBean) {
                        if (resBean.status == 0 && !TextUtils.isEmpty(resBean.url)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", resBean.url);
                            context.startActivity(new Intent(context, RecommendActivity.class)
                                    .putExtras(bundle));
                        }
                    }

                    @Override
                    protected void onError(int errorCode, String errorMsg) {

                    }
                }));
    }

    /**
     * Turns the certification info into three booleans for the view: id certified, car certified,
     * and a combined net flag that is true only when both the net driver and net car fields equal
     * 1.
     */
    private void loadCertifiedState() {
        BaseRequest request = new BaseRequest(context);
        request.access_token = BaseApplication.getmInstance().getAccess_token();
        request.uid = BaseApplication.getmInstance().getUid();

        addDisposable(RetrofitEncryptClient.getInstance().getApiService().checkCertified(request).
                compose(RxSchedulersHelper.<BaseResponse<CheckCertifiedResponse>>io_main()).
                subscribeWith(new BaseObserver<BaseResponse<CheckCertifiedResponse>>(context, false) {
                    @Override
                    public void onNext(BaseResponse<CheckCertifiedResponse> checkCertifiedResponse) {
                        // A missing body, result or certify info leaves the view unchanged.
                        if (checkCertifiedResponse == null || checkCertifiedResponse.getResult() == null
                                || checkCertifiedResponse.getResult().getCertifiy_info() == null) {
                            return;
                        }
                        if (view != null) {
                            view.setCardCertifyedState(checkCertifiedResponse.getResult().getCertifiy_info().getId_certifyed() == 1
                                    , checkCertifiedResponse.getResult().getCertifiy_info().getCar_certified() == 1,
                                    checkCertifiedResponse.getResult().getCertifiy_info().getNet_driver_certifyed() == 1
                                            && checkCertifiedResponse.getResult().getCertifiy_info().getNet_car() == 1);
                        }
                    }

                    @Override
                    protected void onError(int errorCode, String errorMsg) {

                    }
                }));
    }

    /**
     * Without cached driver info or with an empty om_code, this returns silently and no dialog is
     * shown. Credentials here come from BaseSDK.getUser rather than BaseApplication.
     */
    private void checkCiticWhiteAndJump() {
        DriverDetail driverDetail = (DriverDetail) BaseApplication.getmInstance().get("key_info");//获取司机信息 司机信息是否为空
        if (driverDetail == null || TextUtils.isEmpty(driverDetail.om_code))
            return;

        view.showLoadDialog();
        Login user = BaseSDK.getUser(context);
        PayAgentBuild agentBuild = new PayAgentBuild(context);
        GetMyPayBuild build = new GetMyPayBuild(context);

        agentBuild.domain = "/openAcct/getCiticWhiteInfo";
        agentBuild.access_token = user.access_token;
        agentBuild.uid = user.uid;
        build.driver_id = agentBuild.uid;
        agentBuild.params = build;
        addDisposable(RetrofitEncryptClient.getInstance().getApiService().
                getCiticWhiteInfo(agentBuild)
                .compose(RxSchedulersHelper.<CiticWhiteInfo>io_main())
                .subscribeWith(new BaseObserver<CiticWhiteInfo>(context) {
                    @Override
                    public void onNext(CiticWhiteInfo info) {
                        view.disLoadDialog();
                        if (info != null && info.getStatus() == 0) {
                            // The approval state picks the screen. "0" opens the transfer screen
                            // with the info, "3" opens the waiting screen, and anything else,
                            // including empty or null, opens the entrust application with the
                            // info. A non-zero status opens nothing.
                            if (!TextUtils.isEmpty(info.getAppro_stat()) && info.getAppro_stat().equals("0")) {
                                Intent intent = new Intent(context, BalanceTransferActivity.class);
                                intent.putExtra("data", info);
                                context.startActivity(intent);
                            } else if (!TextUtils.isEmpty(info.getAppro_stat()) && info.getAppro_stat().equals("3")) {

                                context.startActivity(new Intent(context, WaitEntrustApplyForActivity.class));
                            } else {
                                Intent intent = new Intent(context, EntrustApplyForActivity.class);
                                intent.putExtra("data", info);
                                context.startActivity(intent);
                            }
                        }
                    }

                    @Override
                    protected void onError(int errorCode, String errorMsg) {
                        view.disLoadDialog();

                    }
                }));

    }


    /**
     * First step of the tile-building chain. Without driver info or om_code, the report query is
     * skipped and the chain continues with the data-report flag false.
     */
    private void loadDataReportState(List<DriverHelperModel> helperList) {
        DriverDetail driverDetail = (DriverDetail) BaseApplication.getmInstance().get("key_info");//获取司机信息 司机信息是否为空
        if (driverDetail == null || TextUtils.isEmpty(driverDetail.om_code)) {
            loadDriverTabAndBuild(helperList, false);
            return;
        }
        // Each step of the chain shows its own loading dialog and dismisses it in both callbacks
        // before moving on.
        view.showLoadDialog();
        CommonReportRequest request = new CommonReportRequest(context);
        request.setDriver_id(BaseApplication.getmInstance().getUid());
        request.setAccess_token(BaseApplication.getmInstance().getAccess_token());
        request.setUri(DataInterfaceEnum.INITDRIVERDAILYDATA.getCode());
        DataReportRequest request1 = new DataReportRequest();
        request1.setDetailFlag(0);
        request1.setUid(BaseApplication.getmInstance().getUid());
        request1.setMotorCadeCode(driverDetail.om_code);
        request.setParameters(request1);
        // The endpoint is BASE_URL with "api/" replaced by "pub/Common/supply". A base URL ending
        // in api/ therefore ends in pub/Common/supply instead; String.replace changes every
        // occurrence.
        addDisposable(RetrofitEncryptClient.getInstance().getApiService().getCommonSupply(request, Config.getInstance().BASE_URL.replace("api/", "pub/Common/supply")).compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(context) {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        view.disLoadDialog();
                        boolean isOpenDataReport = false;
                        if (objectBaseResponse != null) {
                            try {
                                if (objectBaseResponse.getStatus() == 0) {
                                    // The result arrives as an untyped object, so it is serialized
                                    // back to JSON and parsed as a nested
                                    // BaseResponse<DataInitResponse> to reach its typed fields.
                                    String json = GsonUtil.getInstance().toJson(objectBaseResponse.getResult());
                                    BaseResponse<DataInitResponse> dataInitResponseBaseResponse = GsonUtil.getInstance().fromJson(json, new TypeToken<BaseResponse<DataInitResponse>>() {
                                    }.getType());
                                    if (dataInitResponseBaseResponse != null && dataInitResponseBaseResponse.getResult() != null) {
                                        if (objectBaseResponse.getStatus() == 0) {
                                            // Only an upload flag of 1 turns the report tile on
                                            // and updates the date and pending flag. Any other
                                            // value leaves firstOpenDate and hasPendingData at
                                            // their previous values.
                                            if (dataInitResponseBaseResponse.getResult().getUploadFlag() == 1) {
                                                isOpenDataReport = true;
                                                firstOpenDate = dataInitResponseBaseResponse.getResult().getFirstOpenDate();
                                                hasPendingData = dataInitResponseBaseResponse.getResult().getPendingDataFlag() != 0;
                                            }
                                        }

                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The next step runs on every response path, so the list is rebuilt even
                        // when the report data is missing or unreadable.
                        loadDriverTabAndBuild(helperList, isOpenDataReport);
                    }

                    @Override
                    protected void onError(int errorCode, String errorMsg) {
                        view.disLoadDialog();
                        loadDriverTabAndBuild(helperList, false);
                    }
                }));
    }

    /**
     * Second step of the chain. Without driver info or om_code, the list is built at once with the
     * transfer flag false; otherwise the tab query decides that flag.
     */
    private void loadDriverTabAndBuild(List<DriverHelperModel> helperList, boolean hasDataReport) {
        DriverDetail driverDetail = (DriverDetail) BaseApplication.getmInstance().get("key_info");//获取司机信息 司机信息是否为空
        if (driverDetail == null || TextUtils.isEmpty(driverDetail.om_code)) {
            buildHelperList(helperList, hasDataReport, false);
            return;
        }

        view.showLoadDialog();
        Login user = BaseSDK.getUser(context);
        PayAgentBuild agentBuild = new PayAgentBuild(context);
        GetMyPayBuild build = new GetMyPayBuild(context);

        agentBuild.domain = "/api/driverTabQuery";
        agentBuild.access_token = user.access_token;
        agentBuild.uid = user.uid;
        build.driver_id = agentBuild.uid;
        agentBuild.params = build;
        addDisposable(RetrofitEncryptClient.getInstance().getApiService().
                getDriverTabQuery(agentBuild)
                .compose(RxSchedulersHelper.<DriverTabResponse>io_main())
                .subscribeWith(new BaseObserver<DriverTabResponse>(context) {
                    @Override
                    public void onNext(DriverTabResponse response) {
                        view.disLoadDialog();
                        boolean isOpenCitic = false;
                        try {
                            // A status of 0 and a non-empty citic-white value are what enable the
                            // balance-transfer tile.
                            if (response != null && response.getStatus() == 0 && !TextUtils.isEmpty(response.getCiticWhite())) {
                                isOpenCitic = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        buildHelperList(helperList, hasDataReport, isOpenCitic);
                    }

                    @Override
                    protected void onError(int errorCode, String errorMsg) {
                        view.disLoadDialog();
                        // A failed tab query still rebuilds the list, keeping the data-report flag
                        // from the previous step and leaving the transfer tile out.
                        buildHelperList(helperList, hasDataReport, false);
                    }
                }));
    }
}
