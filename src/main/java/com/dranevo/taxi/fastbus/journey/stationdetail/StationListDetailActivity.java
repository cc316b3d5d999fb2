/*
 * Shows a flight's station list in two tabs, on-car (index 0) and off-car (index 1). Each tab is a
 * fragment that is created the first time its tab is shown, and switching tabs hides the other
 * fragment. The presenter loads the schedule details, and showDetails stores the flight info and
 * the driver line status, then refreshes the fragments and shows the current tab. Broadcasts,
 * RxBus messages, onResume and the reload callback trigger refreshes or new loads. The fragments
 * call back through the two interaction listener interfaces, and the activity turns those calls
 * into dialogs, scans and presenter requests. A slide control ends the trip after a confirmation
 * dialog.
 */
package com.dranevo.taxi.fastbus.journey.stationdetail;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.util.TimeUtils;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.map.OrderHomePageActivity;
import com.dranevo.taxi.baselib.listener.OnCustomPermissions;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.baselib.rxbus.RxBus;
import com.dranevo.taxi.baselib.rxbus.RxBusMessage;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.entity.response.FlightInfoBean;
import com.dranevo.taxi.fastbus.entity.response.PassengerBean;
import com.dranevo.taxi.fastbus.qrcode.ScanActivity;
import com.dranevo.taxi.fastbus.sweepcodeticket.SweepCodeTicketActivity;
import com.dranevo.taxi.fastbus.utils.NetworkLoadingUtils;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.fastbus.view.dialog.PermissionsDialog;
import com.dranevo.taxi.interfaces.broadcast.BaseBroadcast;
import com.dranevo.taxi.model.response.DispatchIdListRespone;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.task.DispatchOrderListTask;
import com.dranevo.taxi.util.CommonUtil;
import com.dranevo.taxi.util.OrderUtil;
import com.dranevo.taxi.util.PermissionsUtils;
import com.dranevo.taxi.view.dialog.DialogDoubleBtn;
import com.dranevo.taxi.view.dialog.MyAlertDailog;
import com.dranevo.taxi.view.dialog.NaviMapListDialog;
import com.dranevo.taxi.view.widget.LeftSileRelativeLayout;

import io.reactivex.functions.Consumer;

import java.util.List;

public class StationListDetailActivity extends BaseAppCompatActivity implements StationListDetailContract.View, OnCarStationFragment.OnOnCarFragmentInteractionListener, OffCarStationFragment.OnOffCarFragmentInteractionListener {

    /**
     * Null until its tab is first shown or the fragment is restored from saved state, so every use
     * checks for null.
     */
    private OnCarStationFragment onCarFragment;
    private OffCarStationFragment offCarFragment;
    private FragmentManager fragmentManager;
    /**
     * Keys under which the fragment manager stores the fragment references in the saved-state
     * bundle.
     */
    private static final String OFFCAR_FRAGMENT_KEY = "offcar_fg_key", ONCAR_FRAGMENT_KEY = "oncar_fg_key";
    @BindView(R.id.tv_station_title)
    TextView tvStationTitle;
    @BindView(R.id.tv_right_txt)
    TextView tvRightTxt;
    private NaviMapListDialog naviMapListDialog;
    /**
     * Key for the tab index in both the launching intent and the saved bundle.
     */
    public final static String NOW_POSITION = "nowPosition";
    @BindView(R.id.tv_oncar_station)
    TextView tvOncarStation;
    @BindView(R.id.tv_offcar_station)
    TextView tvOffcarStation;
    @BindView(R.id.v_oncar_underline)
    View vOncarUnderline;
    @BindView(R.id.v_offcar_underline)
    View vOffcarUnderline;
    /**
     * Only 0 and 1 have a case in switchFragment.
     */
    private int currentTab;
    /**
     * Starts as the intent extra; showDetails replaces it with the id from the loaded flight info.
     */
    private String flightId;
    private String dispatchedId;
    private MyAlertDailog finishFlightDialog;
    private PermissionsDialog permissionsDialog;
    private StationListDetailPresenter presenter;
    public BroadcastReceiver onlineCarReceiver;
    private DialogDoubleBtn resignDialog;
    private MyAlertDailog checkTicketDialog;
    /**
     * Set only by showDetails, so it is 0 until then; the value 1 enables the slide-to-finish
     * control, and the value is passed to both fragments.
     */
    private int driverLineStatus;
    // 是否重新加载详情
    private boolean reloadOnDetails = true;
    private MyAlertDailog onlineCarOrderTipDialog;
    /**
     * Set before replacePay so that the next showDetails refreshes the fragments even when
     * reloadOnDetails is false; showDetails clears it.
     */
    private boolean pendingReload = false;
    private NetworkLoadingUtils loadingUtils;
    /**
     * Null until the first showDetails; the slide handler and the online-car tip both check it
     * before use.
     */
    private FlightInfoBean flightInfo;
    @BindView(R.id.tv_finish_way)
    LeftSileRelativeLayout tvFinishWay;//滑动结束行程

    @Override
    protected BasePresenter getmPresenter() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_station_list_detail);
        super.onCreate(savedInstanceState);
        // super.onReceive runs first for every action, and then the action decides between a plain
        // refresh and a tab switch.
        onlineCarReceiver = new BaseBroadcast(this){
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);

                // The three adapter and off-car actions only push the current data into the
                // attached fragments. The switch action moves to tab 1 unless that tab is already
                // showing.
                if ("action_notify_adapter_bbx".equals(intent.getAction()) || "action_notify_adapter_bbx1".equals(intent.getAction()) || "action_notify_offcar".equals(intent.getAction())) {
                    refreshFragments();
                } else {
                    if ("action_notify_switch_to_offcar_fragment".equals(intent.getAction())) {
                        if (currentTab == 1) {
                            return;
                        }
                        currentTab = 1;
                        switchFragment();
                        refreshFragments();
                    }
                }

            }
        };
        // The filter lists exactly the four actions the receiver handles; the receiver is
        // unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_notify_adapter_bbx");
        intentFilter.addAction("action_notify_adapter_bbx1");
        intentFilter.addAction("action_notify_offcar");
        intentFilter.addAction("action_notify_switch_to_offcar_fragment");
        //注册
        registerReceiver(onlineCarReceiver, intentFilter);
    }

    @Override
    public void showLoading(boolean isShow) {
        showLoadingDialog();
    }

    @Override
    public void showNetworkErr(boolean networkErr) {
        dismissLoadingDialog();
    }

    @Override
    public void showNoData(boolean noData) {
        dismissLoadingDialog();
        // Every fragment that already exists is marked empty, whatever the argument says.
        if (onCarFragment != null) {
            onCarFragment.setNoData(true);
        }
        if (offCarFragment != null) {
            offCarFragment.setNoData(true);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The presenter is created before any load, so initView and the RxBus handler can call it.
        presenter = new StationListDetailPresenter(this, this);
        dispatchedId = getIntent().getStringExtra("dispatched_id_key");
        flightId = getIntent().getStringExtra("flight_id_key");
        fragmentManager = getFragmentManager();
        // Restoring the fragment references lets switchFragment reuse the fragments the system
        // re-added instead of adding a second copy to the container.
        if (savedInstanceState != null) {
            currentTab = savedInstanceState.getInt(NOW_POSITION);
            onCarFragment = (OnCarStationFragment) fragmentManager.getFragment(savedInstanceState, ONCAR_FRAGMENT_KEY);
            offCarFragment = (OffCarStationFragment) fragmentManager.getFragment(savedInstanceState, OFFCAR_FRAGMENT_KEY);
        }
        // The tab comes from the launching intent and defaults to 0 (on-car).
        currentTab = getIntent().getIntExtra(NOW_POSITION, 0);

        // The subscription is keyed by this activity's hashCode. Code 6 refreshes the fragments,
        // and code 7 reloads the details from the server.
        RxBus.getDefault().toSubscribe(RxBusMessage.class, hashCode(), new Consumer<RxBusMessage>() {
            @Override
            public void accept(RxBusMessage rxBusMessage) throws Exception {
                if (rxBusMessage != null) {
                    if (6 == rxBusMessage.getCode()) {
                        refreshFragments();
                    } else if (7 == rxBusMessage.getCode()) {
                        String in_works = (String) rxBusMessage.getObject();
                        // Example: the object "from_map" sets reloadOnDetails to false, so the
                        // next showDetails keeps the fragments as they are; null, empty or any
                        // other text sets it to true.
                        if (StringUtils.isEmpty(in_works) || !"from_map".equals(in_works)) {
                            reloadOnDetails = true;
                        } else {
                            reloadOnDetails = false;
                        }
                        presenter.loadSchedulingDetails(dispatchedId, flightId);
                    }
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (onCarFragment != null) {
            fragmentManager.putFragment(outState, ONCAR_FRAGMENT_KEY, onCarFragment);
        }
        if (offCarFragment != null) {
            fragmentManager.putFragment(outState, OFFCAR_FRAGMENT_KEY, offCarFragment);
        }
        outState.putInt(NOW_POSITION, currentTab);
    }

    @Override
    protected void initView() {
        loadingUtils = new NetworkLoadingUtils(this);
        // The retry from the network-error view repeats the same details load.
        loadingUtils.setReloadCallback(new NetworkLoadingUtils.ReloadCallback() {
            @Override
            public void reload() {
                presenter.loadSchedulingDetails(dispatchedId, flightId);
            }
        });
        // Results arrive later through showDetails, which repeats the MaaS visibility block below
        // with the loaded line status.
        presenter.loadSchedulingDetails(dispatchedId, flightId);
        tvRightTxt.setVisibility(View.VISIBLE);
        if (OrderUtil.getIsMaasFlight(dispatchedId)) {
            tvRightTxt.setVisibility(View.GONE);
            tvFinishWay.setVisibility(View.VISIBLE);
            // Unless showDetails has already run, driverLineStatus is still 0 here, so the slide
            // starts disabled.
            tvFinishWay.setEnabledTouch(driverLineStatus == 1);
        } else {
            tvFinishWay.setVisibility(View.GONE);
        }
        tvFinishWay.setDefaultText(getString(R.string.finish_way), "");
        tvFinishWay.setOnSlideListener(new LeftSileRelativeLayout.OnNewSlideListener() {
            @Override
            public void onSile() {
                // The slider snaps back at once, so a cancelled dialog leaves the control ready
                // for another slide.
                tvFinishWay.reset();
                boolean is = false;
                if (flightInfo != null) {
                    // The reminder appears only for a MaaS flight whose dispatch datetime, parsed
                    // as yyyy-MM-dd HH:mm:ss, makes parserCurTime return a negative value.
                    // Otherwise the plain finish dialog is shown.
                    if (TimeUtils.parserCurTime("yyyy-MM-dd HH:mm:ss", flightInfo.getFlights_dispatched_datetime()) < 0 && OrderUtil.getIsMaasFlight(dispatchedId)) {
                        is = true;
                    }
                }
                if (is) { //提醒
                    String jio = getResources().getString(R.string.scheduling_trip_notice);
                    String jio2 = getResources().getString(R.string.scheduling_trip_notice2);
                    String finish = getResources().getString(R.string.finish_way);
                    // The content gets the finish label, and the title gets the dispatch time in
                    // HH:mm form.
                    jio2 = String.format(jio2, finish);
                    String time = TimeUtil.changeTimeFormat(flightInfo.getFlights_dispatched_datetime(), "HH:mm");
                    jio = String.format(jio, time);
                    DialogDoubleBtn doubleBtn = new DialogDoubleBtn(StationListDetailActivity.this);
                    doubleBtn.setDialogTitle(Html.fromHtml(jio)).
                            setDialogContent(jio2, false).
                            setDialogContentSize(17).
                            setDialogContentColor(getResources().getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color)).
                            setDialogContentGravity(Gravity.CENTER).
                            setDialogBtnLeftColor(getResources().getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color)).
                            setDialogBtnLeftText(getResources().getString(R.string.pub_dialog_confirm)).
                            setDialogBtnRightColor(getResources().getColor(R.color.pub_main_color)).
                            setDialogBtnRightText(getResources().getString(R.string.pub_dialog_cancel)).
                            show();
                    // The left button carries the confirm text and finishes the flight; the right
                    // button (cancel) only closes the dialog.
                    doubleBtn.setOnDialogDoubleClickListener(new DialogDoubleBtn.OnDialogDoubleClickListener() {
                        @Override
                        public void onClickLeft() {
                            //提交行程
                            presenter.finishFlight(dispatchedId,flightId);
                        }

                        @Override
                        public void onClickRight() {

                        }
                    });

                } else {
                    //结束行程
                    showFinishFlightDialog();
                }

            }
        });
        // When the dispatch id is not in the cached list, its details are fetched, and the first
        // result is appended to the application's list.
        if (!OrderUtil.getIsContainsDispatchedId(dispatchedId)) {
            DispatchOrderListTask dispatchOrderListTask = new DispatchOrderListTask(this, dispatchedId, new BaseBBXTask.Back() {
                @Override
                public void success(Object o) {
                    if (o != null) {
                        BaseResponse baseResponse = (BaseResponse) o;
                        if (baseResponse.getStatus() == 0) {
                            // Only status 0 with a non-empty result is used; failures are ignored,
                            // and the right text stays as initView set it.
                            if (baseResponse.getResult() != null && ((List<DispatchIdListRespone>) baseResponse.getResult()).size() > 0) {
                                DispatchIdListRespone respone = ((List<DispatchIdListRespone>) baseResponse.getResult()).get(0);
                                BaseApplication.getmInstance().mDispatchIdList.add(respone);
                                // The right text is hidden for a result with type "2" and sub_type
                                // "4".
                                if ("2".equals(respone.getType()) && "4".equals(respone.getSub_type())) {
                                    tvRightTxt.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }

                @Override
                public void fail(int i, String s, Object o) {

                }
            });
        }
    }

    /**
     * Only fragments attached to the activity get new data, so a fragment created but not yet
     * added is skipped.
     */
    private void refreshFragments() {
        if (onCarFragment != null) {
            if (onCarFragment.isAdded()) {
                onCarFragment.setData();
                onCarFragment.setDriverLineInfoStatus(driverLineStatus);
            }
        }
        if (offCarFragment != null) {
            if (offCarFragment.isAdded()) {
                offCarFragment.setData();
                offCarFragment.setDriverLineInfoStatus(driverLineStatus);
            }
        }
    }

    private void switchFragment() {
        // Both fragments are hidden first and only the current one is shown, so at most one is
        // visible after the commit.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        if (onCarFragment != null) {
            fragmentTransaction.hide(onCarFragment);
        }
        if (offCarFragment != null) {
            fragmentTransaction.hide(offCarFragment);
        }
        switch (currentTab) {
            case 0:
                tvOncarStation.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));
                tvOffcarStation.setTextColor(getResources().getColor(R.color.tv_dialog_content));
                vOncarUnderline.setVisibility(View.VISIBLE);
                vOffcarUnderline.setVisibility(View.GONE);
                // Created on first use and added to the container in the same transaction that
                // shows it.
                if (onCarFragment == null) {
                    onCarFragment = new OnCarStationFragment();
                    fragmentTransaction.add(R.id.fl_fragment_container, onCarFragment);
                }
                // A fragment restored from saved state may have no listener, so the activity
                // attaches itself when the listener is null.
                if (onCarFragment.getOnOnCarFragmentInteractionListener() == null) {
                    onCarFragment.setOnOnCarFragmentInteractionListener(this);
                }
                fragmentTransaction.show(onCarFragment);
                onCarFragment.setIsMaas(OrderUtil.getIsMaasFlight(dispatchedId));
                onCarFragment.setDriverLineInfoStatus(driverLineStatus);
                break;
            case 1:
                tvOncarStation.setTextColor(getResources().getColor(R.color.tv_dialog_content));
                tvOffcarStation.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));
                vOncarUnderline.setVisibility(View.GONE);
                vOffcarUnderline.setVisibility(View.VISIBLE);
                if (offCarFragment == null) {
                    offCarFragment = new OffCarStationFragment();
                    fragmentTransaction.add(R.id.fl_fragment_container, offCarFragment);
                }
                if (offCarFragment.getOnOffCarFragmentInteractionListener() == null) {
                    offCarFragment.setOnOffCarFragmentInteractionListener(this);
                }
                fragmentTransaction.show(offCarFragment);
                offCarFragment.setIsMaas(OrderUtil.getIsMaasFlight(dispatchedId));
                offCarFragment.setDriverLineInfoStatus(driverLineStatus);
                break;
        }
        // commitAllowingStateLoss lets a broadcast or a callback switch tabs after the state is
        // saved without throwing, at the cost of that change possibly not being saved.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void resign(PassengerBean passengerBean) {
        // A new dialog is built on every call. Confirm sends the order and passenger ids to
        // createChangeOrder, and cancel does nothing.
        resignDialog = new DialogDoubleBtn(this);
        resignDialog.setDialogTitle("温馨提示").setDialogContent("确认改派当前订单").
                setDialogContentGravity(Gravity.CENTER).
                setDialogBtnLeftText("取消").
                setDialogBtnLeftColor(getResources().getColor(R.color.pub_second_level_text_color)).
                setDialogBtnRightText("确认").setDialogBtnRightColor(this.getResources().getColor(R.color.pub_main_color));
        if (!resignDialog.isShowing() && !isFinishing()) {
            resignDialog.show();
        }
        resignDialog.setOnDialogDoubleClickListener(new DialogDoubleBtn.OnDialogDoubleClickListener() {
            @Override
            public void onClickLeft() {
            }

            @Override
            public void onClickRight() {
                // 调用后台改派接口
                presenter.createChangeOrder(StationListDetailActivity.this, passengerBean.getOrder_id(), passengerBean.getPassenger_id());
            }
        });
    }

    @Override
    public void scanCheckTicket() {
        // If camera permission is granted, the scanner opens with the flight and dispatch ids; if
        // denied, one permissions dialog, reused across calls, is shown.
        PermissionsUtils.permission(StationListDetailActivity.this, PermissionsUtils.needCameraPermissions, false, "permission_camera_type",
                new OnCustomPermissions() {
                    @Override
                    public void onGranted() {
                        startActivity(new Intent(StationListDetailActivity.this, ScanActivity.class).putExtra("flight_id_key", flightId).putExtra("dispatched_id_key", dispatchedId));
                    }

                    @Override
                    public void onDenied() {
                        if (permissionsDialog == null) {
                            permissionsDialog = new PermissionsDialog(StationListDetailActivity.this, false);
                        }
                        if (!permissionsDialog.isShowing() && !isFinishing()) {
                            permissionsDialog.show();
                        }
                    }
                });
    }

    @Override
    public void payoffPassenger(PassengerBean passengerBean) {
        if (presenter != null) {
            // The flag is set before the request so that the reload which follows the payment
            // refreshes the fragments.
            pendingReload = true;
            presenter.replacePay(passengerBean);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in onCreate.
        if (onlineCarReceiver != null) {
            //注销
            unregisterReceiver(onlineCarReceiver);
        }
    }

    @Override
    public void showFinishFlightDialog() {
        // The dialog and its buttons are built once; the content is set again on every call.
        if (finishFlightDialog == null) {
            finishFlightDialog = new MyAlertDailog(StationListDetailActivity.this);
            finishFlightDialog.setOnClickRightListener(new MyAlertDailog.onClickRightListener() {
                @Override
                public void onClickRight() {
                    finishFlightDialog.dismiss();
                    // The dialog closes before the request, so a second tap cannot send it twice.
                    presenter.finishFlight(dispatchedId, flightId);
                }
            });
            finishFlightDialog.setLeftButtonText(getResources().getString(R.string.pub_dialog_cancel));
            finishFlightDialog.setLeftButtonColor(R.color.dialog_cancel_color);
            finishFlightDialog.setRightButtonText(getResources().getString(R.string.pub_dialog_confirm));

        }
        finishFlightDialog.setContent(getResources().getString(R.string.tv_finish_flight));
        if (!finishFlightDialog.isShowing() && !isFinishing()) {
            finishFlightDialog.show();
        }
    }

    @Override
    public void showOnlinecarOrderTip() {
        // Built once, with a single button that opens the order home page with is_on_car false,
        // plus the dispatched id when flight info has loaded.
        if (onlineCarOrderTipDialog == null) {
            onlineCarOrderTipDialog = new MyAlertDailog(this);
            onlineCarOrderTipDialog.setContent(getString(R.string.not_finish_tip));
            onlineCarOrderTipDialog.setSingle(getString(R.string.look_online_car_order));
            onlineCarOrderTipDialog.setOnClickSingleListener(new MyAlertDailog.onClickSingleListener() {
                @Override
                public void onClickSingle() {
                    Intent goOrderIntent = new Intent(StationListDetailActivity.this, OrderHomePageActivity.class);
                    goOrderIntent.putExtra("is_on_car", false);
                    if (flightInfo != null) {
                        goOrderIntent.putExtra("dispatched_id", flightInfo.getDispatched_id());
                    }
                    startActivity(goOrderIntent);
                }
            });
        }
        if (!onlineCarOrderTipDialog.isShowing() && !isFinishing()) {
            onlineCarOrderTipDialog.show();
        }
    }


    @Override
    public void showDetails(FlightInfoBean flightInfoBean, int stationCount, int offCaredStationCount, int driverLineInfo) {
        this.flightInfo = flightInfoBean;
        // From here on, scans and finish requests use the server's flight id.
        flightId = String.valueOf(flightInfoBean.getFlights_id());
        driverLineStatus = driverLineInfo;
        if (OrderUtil.getIsMaasFlight(dispatchedId)) {
            tvRightTxt.setVisibility(View.GONE);
            tvFinishWay.setVisibility(View.VISIBLE);
            tvFinishWay.setEnabledTouch(driverLineInfo == 1);
        } else {
            tvFinishWay.setVisibility(View.GONE);
        }
        setTitle(stationCount, offCaredStationCount);
        // Example: on the first load, reloadOnDetails is true, so both fragments refresh and the
        // current tab is shown. After an RxBus code 7 message carrying "from_map", it is false,
        // and only a pending payment reload forces the refresh.
        if (reloadOnDetails || pendingReload) {
            pendingReload = false;
            refreshFragments();
            // The refresh only reaches fragments already added; switchFragment then creates the
            // current tab's fragment if needed and passes it the line status.
            switchFragment();
        }
    }

    @Override
    public void complete(boolean success) {
        dismissLoadingDialog();
    }

    @Override
    public void startNavi(double lat, double lng, String address, boolean isStartNavi) {
        List<String> naviAppList = CommonUtil.getInstallNaviAppList(this);
        // With no navigation app installed (a null or empty list), only a toast is shown.
        if (naviAppList != null && naviAppList.size() > 0) {
            if (naviMapListDialog == null) {
                naviMapListDialog = new NaviMapListDialog(this);
            }
            // The dialog is reused, and its data is replaced on every call.
            naviMapListDialog.setData(naviAppList, isStartNavi, lat, lng, address);
            if (!isFinishing() && !naviMapListDialog.isShowing()) {
                naviMapListDialog.show();
            }
        } else {
            ToastUtil.showToast(this, "您未安装地图APP，无法导航");
        }
    }

    @OnClick({R.id.ll_oncar_station, R.id.ll_offcar_station, R.id.tv_right_txt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right_txt:
                Intent intent = new Intent(this, SweepCodeTicketActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_oncar_station:
                // Tapping the tab that is already showing does nothing.
                if (currentTab == 0) {
                    return;
                }
                currentTab = 0;
                switchFragment();
                break;
            case R.id.ll_offcar_station:
                if (currentTab == 1) {
                    return;
                }
                currentTab = 1;
                switchFragment();
                break;
        }
    }

    @Override
    public void setTitle(int count1, int count2) {
    }

    @Override
    public void checkTicket(final PassengerBean bean) {
        if (checkTicketDialog == null) {
            checkTicketDialog = new MyAlertDailog(this);
            checkTicketDialog.setContent(getResources().getString(R.string.tv_ticket_check_prompt));
            checkTicketDialog.setLeftButtonText(getResources().getString(R.string.pub_dialog_cancel));
            checkTicketDialog.setLeftButtonColor(R.color.dialog_cancel_color);
            checkTicketDialog.setRightButtonText(getResources().getString(R.string.pub_dialog_confirm));
        }
        // The confirm listener is replaced on every call, so confirming always checks the most
        // recently passed passenger.
        checkTicketDialog.setOnClickRightListener(new MyAlertDailog.onClickRightListener() {
            @Override
            public void onClickRight() {
                if (presenter != null) {
                    presenter.checkDriver(bean);
                }
            }
        });
        if (!checkTicketDialog.isShowing() && !isFinishing()) {
            checkTicketDialog.show();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The touch event goes to the visible fragment first, and the fragment's result is
        // ignored; the normal dispatch still decides the return value.
        if (onCarFragment != null && onCarFragment.isVisible()) {
            onCarFragment.dispatchTouchEvent(ev);
        }
        if (offCarFragment != null && offCarFragment.isVisible()) {
            offCarFragment.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // presenter.loaded is cleared before the refresh, so each time it is set, onResume
        // refreshes the passenger info only once.
        if (null != presenter && presenter.loaded) {
            presenter.loaded = false;
            presenter.refreshPassengerInfo();
        }
    }
}
