/*
 * Shows a driver's schedule plans in a pull-to-refresh list and lets the driver start or end a
 * trip, switch the shown day, open a recruit or promo page, and switch driver mode. The activity
 * is the view side of SchedulingPlanContract: the presenter owns the adapter and all loading, and
 * calls back into showLoading, complete, showNoData, showNetworkErr, setSchedulePlanDatas and
 * setTimeData. The tapped plan is kept in currentPlan, so the dialog callbacks, handlePlanAction
 * and departCar all act on the same plan. RxBus codes and a broadcast trigger refreshes from
 * outside. onResume starts the presenter's timed refreshes and onPause stops them.
 */
package com.dranevo.taxi.fastbus.scheduleplan;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.Config;
import com.dranevo.api.sdk.model.driver.port.OrderMessage;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.api.util.TimeUtils;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.WebActivity;
import com.dranevo.taxi.baselib.constant.CommonValue;
import com.dranevo.taxi.baselib.listener.OnRecyclerViewItemListener;
import com.dranevo.taxi.baselib.rxbus.RxBus;
import com.dranevo.taxi.baselib.rxbus.RxBusMessage;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.baselib.util.permission.acp.Acp;
import com.dranevo.taxi.baselib.util.permission.acp.AcpListener;
import com.dranevo.taxi.baselib.util.permission.acp.AcpOptions;
import com.dranevo.taxi.baselib.view.xrecycerview.XRecyclerView;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.entity.response.FlightStationInfoRespone;
import com.dranevo.taxi.fastbus.entity.response.JourneyBean;
import com.dranevo.taxi.fastbus.entity.response.SchedulePlanResponseBean;
import com.dranevo.taxi.fastbus.personalcenter.PersonalCenterActivity;
import com.dranevo.taxi.fastbus.utils.NetworkLoadingUtils;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.fastbus.view.dialog.FinishFlightPromptDailog;
import com.dranevo.taxi.fastbus.view.dialog.SelectTimeDataDialog;
import com.dranevo.taxi.interfaces.broadcast.BaseBroadcast;
import com.dranevo.taxi.util.BaiduNaviUtil;
import com.dranevo.taxi.util.HomeActUtils;
import com.dranevo.taxi.util.LocationUtils;
import com.dranevo.taxi.util.LoginUtil;
import com.dranevo.taxi.util.OrderUtil;
import com.dranevo.taxi.view.dialog.AgreementDialog;
import com.dranevo.taxi.view.dialog.DialogDoubleBtn;
import com.dranevo.taxi.view.dialog.MyAlertDailog;
import com.bumptech.glide.Glide;
import com.lh.base.utils.PermissionsUtils;
import com.lh.baseutil.db.UserDb;
import com.lh.baseutil.db.manager.OrderListManagerNew;
import com.lh.baseutil.entity.bean.main.DriverOptionBean;
import com.lh.baseutil.entity.respone.main.SwitchJumpRespone;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.ui.main.MainActivity;
import com.pelrovik.taxi.utils.VersionUpdateUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * @Description:排班方案界面
 */
public class SchedulingPlanActivity extends BaseAppCompatActivity implements SchedulingPlanContract.View,
        HomeActUtils.HomeActCallback {
    public static final String FLIGHT_ID_KEY = "flight_id_key";
    public static final String FLIGHTS_NO_KEY = "flights_no_key";
    public static final String DISPATCHED_ID_KEY = "dispatched_id_key";

    /**
     * Created in initData and returned by getmPresenter. It is null until initData runs, which is
     * why onResume and onPause check it.
     */
    private SchedulingPlanPresenter presenter;

    private NetworkLoadingUtils loadingUtils;

    @BindView(R.id.XRecyclerView)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.iv_driver_recruit)
    ImageView ivDriverRecruit;
    @BindView(R.id.tv_data)
    TextView tvData;

    //选择日期的Dialog
    private SelectTimeDataDialog selectTimeDialog;

    @Override
    protected BasePresenter getmPresenter() {
        return presenter;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The presenter must exist first, because initView and setListener reach the adapter
        // through presenter.getAdapter().
        presenter = new SchedulingPlanPresenter(this, this);
        // Asks for phone-state and both location permissions. Both callbacks are empty, so the
        // screen carries on whatever the user answers; location is checked again in onRestart.
        Acp.getInstance(SchedulingPlanActivity.this).request(new AcpOptions.Builder().setPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION).build(), new AcpListener() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied(List<String> permissions, boolean isAlwaysDenied) {
            }
        });

        // The base onReceive runs first. Then the "action_notify_adapter_bbx" action redraws the
        // top-left message icon and the list through updateMsgUI.
        notifyReceiver = new BaseBroadcast(SchedulingPlanActivity.this) {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                if ("action_notify_adapter_bbx".equals(intent.getAction())) {
                    updateMsgUI();
                }
            }
        };
        IntentFilter notifyIntentFilter = new IntentFilter();
        notifyIntentFilter.addAction("action_notify_adapter_bbx");
        registerReceiver(notifyReceiver, notifyIntentFilter);
    }

    @Override
    protected void initView() {
        setTopLineVisiable(View.VISIBLE);
        setTopBgColor(R.color.online_car_top_bg_color);
        // The top-right mode-switch option shows only when the stored mode switch is 1;
        // onTopOptionBtnClick applies the same check again.
        int switchEntrance = UserDb.getModeSwitch();
        setTopRightOption(switchEntrance == 1 ? View.VISIBLE : View.GONE);

        // A missing extra counts as coming from login (default true) and not from a notification
        // (default false).
        jumpFromLogin = getIntent().getBooleanExtra("intent_jump_from_fastbus_login", true);
        jumpFromNotify = getIntent().getBooleanExtra("intent_jump_from_notify", false);
        // From login, the left button is the user icon that opens the personal center; otherwise
        // it is a back arrow. This matches the branches in onTopLeftBtnClick and onBackPressed.
        if (!jumpFromLogin) {
            setTopLeftBtn(R.mipmap.btn_top_back);
        } else {
            setTopLeftBtn(R.mipmap.homepage_ic_user);
        }
        presenter.refreshDispatchIdList("");

        // The recruit banner is shown only when the screen was reached from login.
        ivDriverRecruit.setVisibility(jumpFromLogin ? View.VISIBLE : View.GONE);
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mXRecyclerView.setAdapter(presenter.getAdapter());
        // Only pull-to-refresh is used; onLoadMore in setListener is empty.
        mXRecyclerView.setLoadingMoreEnabled(false);
        tvData.setText(getString(com.pelrovik.taxi.R.string.today));

        // Must be built before setListener, which registers the reload callback on loadingUtils.
        loadingUtils = new NetworkLoadingUtils(this);

        setListener();
        // The first load runs in non-refresh mode, so showLoading hides the list behind the
        // loading view until complete or an error arrives.
        presenter.getSchedulePlan(false);

        // The subscription is keyed by this activity's hashCode. Code 10 updates one row's status
        // and reloads; 9 only redraws; 19 re-checks the data report; 119 updates the message icon;
        // 104 re-reads the dispatch ids and redraws; 7 reloads in refresh mode.
        RxBus.getDefault().toSubscribe(RxBusMessage.class, hashCode(), new Consumer<RxBusMessage>() {
            @Override
            public void accept(RxBusMessage rxBusMessage) throws Exception {
                if (rxBusMessage.getCode() == 10) {
                    // A code-10 message must carry a SchedulePlanResponseBean; any other object
                    // type throws ClassCastException on this cast.
                    SchedulePlanResponseBean bean = (SchedulePlanResponseBean) rxBusMessage.getObject();
                    //更新列表中itemevent
                    onNotifyAdapterData(bean.getDispatched_id(), bean.getStatus());
                } else if (rxBusMessage.getCode() == 9) {
                    //刷新列表的订单
                    onNotifyAdapterData();
                } else if (rxBusMessage.getCode() == 19) {
                    //刷新是否已经上传过数据
                    presenter.getDataReport();
                } else if (119 == rxBusMessage.getCode()) {
                    //刷新消息总数
                    updateMsgUI();
                } else if (104 == rxBusMessage.getCode()) {
                    //刷新列表，改变已读未读状态
                    presenter.refreshDispatchIdList("");
                    presenter.getAdapter().notifyDataSetChanged();
                } else if (7 == rxBusMessage.getCode()) {
                    presenter.getSchedulePlan(true);
                }

            }
        });


        VersionUpdateUtils.init(this).checkVersion();
    }

    //确定对话框
    private MyAlertDailog noticeDialog;
    //协议对话框
    private AgreementDialog agreementDialog;
    //协议对话框是否正在显示
    private boolean promiseShown = false;

    private List<FlightStationInfoRespone.StationInfosBean> stationInfos;
    /**
     * Built lazily in showFinishOrderDialog and reused after that.
     */
    private MyAlertDailog lookFlightDialog;


    public void setListener() {
        presenter.getAdapter().setOnRecyclerViewItemListener(new OnRecyclerViewItemListener() {

            @Override
            public void onRecyclerViewItemClick(RecyclerView.ViewHolder holder, int position) {
                // A row tap passes both the position and its item to the presenter.
                presenter.itemClick(position, presenter.getAdapter().getItem(position));
            }
        });

        presenter.getAdapter().setOnItemBtnClickListener(new SchedulingPlanAdapter.OnItemBtnClickListener() {
            @Override
            public void itemBtnClick(int position) {
                // Stored in a field so that the warning dialog callbacks, handlePlanAction and
                // departCar all work on this plan.
                currentPlan = presenter.getAdapter().getItem(position);
                boolean leavedFlight = false;
                // The warning path is taken when parserCurTime returns a negative value for the
                // plan's dispatched datetime and OrderUtil marks the dispatch as a Maas flight.
                long between = TimeUtils.parserCurTime("yyyy-MM-dd HH:mm:ss", currentPlan.getFlights_dispatched_datetime());
                if (between < 0 && OrderUtil.getIsMaasFlight(currentPlan.getDispatched_id())) {
                    leavedFlight = true;
                }
                // For status 0, the warning also needs max passengers to differ from the booked
                // user count. For example, max 7 with 7 booked drops the warning and goes straight
                // to handlePlanAction. Status 1 keeps the first result.
                if (currentPlan.getStatus() == 0) {
                    if (leavedFlight && currentPlan.getMax_passenger() != currentPlan.getD_user_count()) {
                        leavedFlight = true;
                    } else {
                        leavedFlight = false;
                    }
                }

                if (leavedFlight) {
                    // Stays empty for any status other than 0 or 1.
                    String noticeContent = "";
                    if (currentPlan.getStatus() == 0) {
                        noticeContent = String.format(getResources().getString(R.string.scheduling_trip_notice2),
                                getResources().getString(R.string.start_car));
                    } else if (currentPlan.getStatus() == 1) {
                        noticeContent = String.format(getResources().getString(R.string.scheduling_trip_notice2),
                                getResources().getString(R.string.finish_way));
                    }
                    String departtime = currentPlan.getFlights_dispatched_datetime();
                    // The departure time is cut to HH:mm for the title. The title is passed
                    // through Html.fromHtml, so the string resource may carry markup.
                    departtime = TimeUtil.changeTimeFormat(departtime, "HH:mm");

                    DialogDoubleBtn dialog = new DialogDoubleBtn(SchedulingPlanActivity.this);
                    dialog.setDialogTitle(Html.fromHtml(String.format(getResources().getString(R.string.scheduling_trip_notice),
                            departtime))).setDialogContent(noticeContent, false).setDialogContentSize(17).setDialogContentColor(getResources().getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color)).setDialogContentGravity(Gravity.CENTER).setDialogBtnLeftColor(getResources().getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color)).setDialogBtnLeftText(getResources().getString(R.string.pub_dialog_confirm)).setDialogBtnRightColor(getResources().getColor(R.color.pub_main_color)).setDialogBtnRightText(getResources().getString(R.string.pub_dialog_cancel)).show();
                    // The left button is confirm. For status 0 it runs handlePlanAction; for
                    // status 1 it calls finishFlight directly, without the second confirmation
                    // that handlePlanAction would show. The right button (cancel) does nothing.
                    dialog.setOnDialogDoubleClickListener(new DialogDoubleBtn.OnDialogDoubleClickListener() {
                        @Override
                        public void onClickLeft() {
                            if (currentPlan.getStatus() == 0) {
                                //判断行程有没有开始
                                handlePlanAction();
                            } else if (currentPlan.getStatus() == 1) {
                                //结束行程
                                presenter.finishFlight(currentPlan.getDispatched_id(), currentPlan.getFlight_id());
                            }

                        }

                        @Override
                        public void onClickRight() {
                        }
                    });
                } else {
                    // With no warning, status 1 still gets the finish confirmation through
                    // showFinishFlightDialog.
                    handlePlanAction();
                }
            }
        });

        // Pull-to-refresh reloads in refresh mode, so the XRecyclerView header shows progress
        // instead of the full loading view.
        mXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                presenter.getSchedulePlan(true);
            }

            @Override
            public void onLoadMore() {
            }
        });
        // Retry from the error or empty view reloads in non-refresh mode, which brings the full
        // loading view back.
        loadingUtils.setReloadCallback(new NetworkLoadingUtils.ReloadCallback() {

            @Override
            public void reload() {
                presenter.getSchedulePlan(false);
            }
        });

    }

    private FinishFlightPromptDailog finishPromptDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate. jumpFromLogin and jumpFromNotify are read after
        // super returns, but they are assigned only in initView. If initView has not run by then,
        // both are still false and fromLogin is false.
        setContentView(R.layout.activity_scheduling_plan);
        super.onCreate(savedInstanceState);
        boolean fromLogin = jumpFromLogin && !jumpFromNotify;
        LoginUtil.fastBusLoginSuccess(SchedulingPlanActivity.this, fromLogin);
        BaiduNaviUtil.initNavi(this);

    }

    /**
     * The recruit URL carries the uid and access token. It is replaced by homeActUrl when
     * showHomeAct reported an activity with a non-empty url. btn_data opens the day picker.
     */
    @OnClick({R.id.iv_driver_recruit, R.id.btn_data})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_driver_recruit:
                String url = Config.getInstance().URL_DRIVER_RECUIT + "?uid=" + BaseApplication.getmInstance().getUid()
                        + "&access_token=" + BaseApplication.getmInstance().getAccess_token();

                if (hasHomeAct && !TextUtils.isEmpty(homeActUrl)) {
                    url = homeActUrl;
                }
                startActivity(new Intent(SchedulingPlanActivity.this, WebActivity.class).putExtra("url", url));
                break;
            case R.id.btn_data:
                //选择日期
                showSelectTimeDataDialog();
                break;
        }
    }

    /**
     * 行程结束逻辑
     */
    private void showFinishFlightDialog(final SchedulePlanResponseBean bean) {
        // The dialog is built once, but the right-button listener is replaced on every call, so
        // confirming finishes the bean passed now, not the first one shown.
        if (finishFlightDialog == null) {
            finishFlightDialog = new MyAlertDailog(this);
            finishFlightDialog.setLeftButtonText(SchedulingPlanActivity.this.getResources().getString(R.string.pub_dialog_cancel));
            finishFlightDialog.setLeftButtonColor(R.color.dialog_cancel_color);
            finishFlightDialog.setRightButtonText(SchedulingPlanActivity.this.getResources().getString(R.string.pub_dialog_confirm));
        }
        finishFlightDialog.setOnClickRightListener(new MyAlertDailog.onClickRightListener() {
            @Override
            public void onClickRight() {
                finishFlightDialog.dismiss();
                presenter.finishFlight(bean.getDispatched_id(), bean.getFlight_id());
            }
        });
        finishFlightDialog.setContent(getResources().getString(R.string.tv_finish_flight));
        // The guard prevents showing the dialog twice or on an activity that is finishing.
        if (!finishFlightDialog.isShowing() && !this.isFinishing())
            finishFlightDialog.show();
    }

    /**
     * 具体逻辑处理
     */
    private void handlePlanAction() {
        // currentPlan is null until an item button is tapped, so this method depends on
        // itemBtnClick running first. Status 0 asks the presenter to load data; status 1 asks for
        // confirmation; other statuses do nothing.
        if (currentPlan.getStatus() == 0) {
            //判断行程有没有开始
            presenter.loadData();
        } else if (currentPlan.getStatus() == 1) {
            //结束行程
            showFinishFlightDialog(currentPlan);
        }

    }

    /**
     * Filled by the HomeActUtils callback requested in onResume and read by the recruit click.
     */
    private boolean hasHomeAct;
    private String homeActUrl;

    @Override
    public void showHomeAct(boolean hasHomeAct, String picUrl, String url) {
        this.hasHomeAct = hasHomeAct;
        this.homeActUrl = url;
        // The remote picture is loaded only when both URLs are non-empty; otherwise the bundled
        // icon is shown. The click handler checks only url, so a non-empty url is opened even when
        // the default icon is showing.
        if (hasHomeAct && !TextUtils.isEmpty(url) && !TextUtils.isEmpty(picUrl)) {
            Glide.with(this).load(picUrl).into(ivDriverRecruit);
        } else {
            ivDriverRecruit.setImageResource(R.mipmap.icon_fast_join_driver);
        }
    }

    @Override
    public void showFlightStationInfo(FlightStationInfoRespone.StationInfosBean stationInfo,
                                      boolean needexpandable, boolean canExpandable, int flightType) {
        // A null station info is ignored and the adapter is left unchanged.
        if (stationInfo != null)
            presenter.getAdapter().setStationInfoList(stationInfo, needexpandable, canExpandable, flightType);
    }

    @Override
    public void showFinishOrderDialog(final JourneyBean journeyBean, final SchedulePlanResponseBean bean) {
        if (journeyBean != null) {
            // The dialog is built once; the click listener is set on every call, so it opens the
            // current journeyBean.
            if (lookFlightDialog == null) {
                lookFlightDialog = new MyAlertDailog(this);
                lookFlightDialog.setSingle(getString(R.string.look_flight));
                lookFlightDialog.setContent(getString(R.string.look_flight_tip));

            }
            lookFlightDialog.setOnClickSingleListener(new
                    MyAlertDailog.onClickSingleListener() {
                        @Override
                        public void onClickSingle() {
                            // Opens the station detail for the journey's dispatch and flight, with
                            // the presenter flag 1.
                            presenter.toStationListDetailActivity(journeyBean.getDispatched_id(), journeyBean.getFlight_id()
                                    , 1);
                        }
                    });
            // Same guard as the other dialogs: do not re-show it or show it while finishing.
            if (!lookFlightDialog.isShowing() && !this.isFinishing())
                lookFlightDialog.show();
        }
    }

    /**
     * 显示日期选择Dialog
     */
    public void showSelectTimeDataDialog() {
        // The dialog is reused, and its listener is reset each time. A pick stores the day type in
        // the presenter and reloads in non-refresh mode; the label is then updated by setTimeData.
        if (selectTimeDialog == null) {
            selectTimeDialog = new SelectTimeDataDialog(SchedulingPlanActivity.this);
        }
        selectTimeDialog.setOnSelectDataListener(new SelectTimeDataDialog.OnSelectDataListener() {
            @Override
            public void selectData(int type) {
                presenter.setNowDataType(type);
                presenter.getSchedulePlan(false);
            }
        });
        if (!selectTimeDialog.isShowing()) {
            selectTimeDialog.show();
        }
    }

    private long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        // When not from login, Back simply closes the screen. From login, two presses within 2000
        // ms exit the app. Example: a press at 10000 shows the toast and stores 10000. A press at
        // 11500 is 1500 ms later, so the app exits. A press at 12500 instead is 2500 ms later, so
        // the toast shows again and the time is reset.
        if (!jumpFromLogin) {
            finish();
        } else {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtil.showToast(this, getString(R.string.exit_again));
                lastBackPressTime = System.currentTimeMillis();
            } else {
                ToastUtil.cancelToast();
                BaseApplication.getmInstance().onAppExit();
            }
        }
    }

    @Override
    protected void onTopLeftBtnClick() {
        // When not from login, the screen returns RESULT_OK to its caller; from login, the same
        // button opens the personal center.
        if (!jumpFromLogin) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            startActivity(PersonalCenterActivity.class);
        }
    }

    /**
     * Registered in initData for the "action_notify_adapter_bbx" action.
     */
    private BroadcastReceiver notifyReceiver;
    //结束行程确认框
    private MyAlertDailog finishFlightDialog;
    //当前操作的排班方案
    private SchedulePlanResponseBean currentPlan = null;
    /**
     * Set in initView from the intent extras and read by the back, top-left and message-icon
     * logic.
     */
    private boolean jumpFromLogin, jumpFromNotify;

    @Override
    public void showTopRightView(boolean showtop, boolean refresh) {
    }

    @Override
    public void showPromise(String promiseStr) {
        // promiseShown stops agreement dialogs from stacking. It is cleared only on submit, which
        // also refreshes through the presenter; each call that passes the guard builds a new
        // dialog.
        if (!promiseShown) {
            promiseShown = true;
            agreementDialog = new AgreementDialog(SchedulingPlanActivity.this, promiseStr, new AgreementDialog.AgreementOnlistener() {
                @Override
                public void onSubmit() {
                    presenter.onRefresh();
                    promiseShown = false;
                    agreementDialog.dismiss();
                }
            });
            agreementDialog.show();
        }
    }

    @Override
    protected void onTopRightBtnClick() {

    }

    //切换司机模式
    @Override
    protected void onTopOptionBtnClick() {
        // The mode switch is re-read at click time. The server's in-progress order count decides:
        // above 0 asks first, exactly 0 switches at once. A failed code or a null result does
        // nothing.
        int switchEntrance = UserDb.getModeSwitch();
        if (switchEntrance == 1) {
            CommonModel.getInstance().getBbxProgressOrderCount("").observe(this, new Observer<BaseResponse<SwitchJumpRespone>>() {
                @Override
                public void onChanged(BaseResponse<SwitchJumpRespone> baseResponse) {
                    if (baseResponse != null && baseResponse.getCode() == 0 && baseResponse.getResult() != null) {
                        if (baseResponse.getResult().getCount() > 0) {
                            showSwitchModeDialog();
                        } else {
                            switchDriverMode();
                        }
                    }
                }
            });
        }

    }

    /**
     * Left switches the mode anyway; right only closes the dialog.
     */
    private void showSwitchModeDialog() {
        new DialogDoubleBtn(SchedulingPlanActivity.this)
                .setDialogTitle(getString(R.string.string_main_notice))
                .setDialogContent(getString(R.string.string_main_notice_content2))
                .setDialogBtnLeftText(getString(R.string.string_main_notice_switch))
                .setDialogBtnLeftColor(getResources().getColor(R.color.blue_4977ff))
                .setDialogBtnRightText(getString(R.string.string_main_notice_none))
                .setDialogBtnRightColor(getResources().getColor(R.color.black_333))
                .setOnDialogDoubleClickListener(new DialogDoubleBtn.OnDialogDoubleClickListener() {
                    @Override
                    public void onClickLeft() {
                        switchDriverMode();
                    }

                    @Override
                    public void onClickRight() {

                    }
                })
                .show();
    }

    /**
     * On code 0, the returned mode is saved unless the result is null or the mode is -1. After
     * that the taxi SDK is initialised lazily and MainActivity is opened; this activity is not
     * finished here.
     */
    private void switchDriverMode() {
        CommonModel.getInstance().setDriverOptionSwitch(1).observe(this,
                new Observer<BaseResponse<DriverOptionBean>>() {
                    @Override
                    public void onChanged(BaseResponse<DriverOptionBean> baseResponse) {
                        if (baseResponse != null && baseResponse.getCode() == 0) {
                            if (baseResponse.getResult() != null && baseResponse.getResult().getMode() != -1) {
                                OrderListManagerNew.getInstance(SchedulingPlanActivity.this).updateUserMode(baseResponse.getResult().getMode());
                            }
                            MyApplication.mIns.lazyInitTaxiSdk();
                            startActivity(MainActivity.class);
                        }
                    }
                });
    }

    /**
     * The unread list is fetched with an empty type filter. The badge icon is used when coming
     * from login or when the stored driver_type equals FASTBUS_DRIVER_TYPE, so the icon may differ
     * from initView's choice. onTopLeftBtnClick still branches on jumpFromLogin alone.
     */
    public void updateMsgUI() {
        List<OrderMessage> unReadMsgs = OrderListManager.getInstance
                (SchedulingPlanActivity.this).getOrderTypeUnReadMessages("");
        if (jumpFromLogin || SharedPreUtil.getIntValue(BaseApplication.getmInstance().getBaseAppContext(), "driver_type", 0) == CommonValue.FASTBUS_DRIVER_TYPE) {
            setTopLeftBtn(unReadMsgs.size() > 0 ?
                    R.mipmap.homepage_ic_user_message : R.mipmap.homepage_ic_user);
        } else {
            setTopLeftBtn(R.mipmap.btn_top_back);
        }

        // Redrawn so that rows reflect the current read or unread state.
        presenter.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The data report is fetched only when the application holds a "key_info" value.
        if (BaseApplication.getmInstance().get("key_info") != null) {
            presenter.getDataReport();
        }
        updateMsgUI();

        // The timed and station refreshes started here are stopped in onPause. The home activity
        // is fetched with type 1, with this activity as the callback.
        if (presenter != null) {
            presenter.timedRefreshData();
            presenter.stationRefreshData();
            HomeActUtils.getInstance().getHomeAct(this, 1, this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) {
            // isNeedRefresh is set before the timers stop, so the presenter knows a refresh is due
            // when the screen comes back.
            presenter.isNeedRefresh = true;
            presenter.closeTimeRefresh();
            presenter.closeStationRefresh();
        }
    }

    //在忘记开启定位，拒绝权限等在管理器弹出来，重新onstart的方法中处理
    @Override
    protected void onRestart() {
        super.onRestart();
        // Catches location permission or service that was denied or turned off while the user was
        // in another screen.
        PermissionsUtils.checkLocationPermissionAlways(this);
    }

    /**
     * The row is patched at once, then the full list is reloaded in refresh mode to pick up the
     * server state.
     */
    @Override
    public void onNotifyAdapterData(String dispatchedId, int status) {
        //刷新列表[itemstatus状态已经更改]
        presenter.getAdapter().updateData(dispatchedId, status);
        presenter.getSchedulePlan(true);
    }

    @Override
    public void onRefreshList() {
        // A plan was set out: the list is reloaded in refresh mode to show its new state.
        presenter.getSchedulePlan(true);
    }

    @Override
    public void onNotifyAdapterData() {
        presenter.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void departCar() {
        // Acts on the plan stored by the last item-button tap.
        presenter.onPlanClick(currentPlan);
    }

    @Override
    public void setSchedulePlanDatas(List<SchedulePlanResponseBean> list) {
        presenter.getAdapter().setData(list);
    }

    /**
     * Only a non-refresh load swaps the list for the loading view; a refresh relies on the pull
     * header.
     */
    @Override
    public void showLoading(boolean refresh) {
        if (!refresh && loadingUtils != null) {
            loadingUtils.showLoading();
            mXRecyclerView.setVisibility(View.GONE);
        }

    }

    @Override
    public void complete(boolean refresh) {
        // A non-refresh load restores the list. Any other case ends the loading view and stops the
        // pull header; this includes a non-refresh load when loadingUtils is null.
        if (!refresh && loadingUtils != null) {
            loadingUtils.complete();
            mXRecyclerView.setVisibility(View.VISIBLE);
        } else {
            loadingUtils.complete();
            mXRecyclerView.refreshComplete();
        }

    }

    @Override
    public void showNetworkErr(boolean refresh) {
        // Stops the pull header if a refresh was running, then swaps the list for the error view,
        // whose retry reloads in non-refresh mode.
        if (refresh)
            mXRecyclerView.refreshComplete();
        loadingUtils.showNetwrokErr();
        mXRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void setTimeData(int type, String time) {
        // Type 1 is yesterday, 2 today and 3 tomorrow. An empty time shows only the word.
        // Otherwise the given date is shifted by -1 or +1 day through getOldDate for yesterday or
        // tomorrow, and used as-is for today. Any other type leaves the label unchanged.
        switch (type) {
            case 3:
                //明日
                if (StringUtils.isEmpty(time)) {
                    tvData.setText(getString(com.pelrovik.taxi.R.string.tomorrow));
                } else {
                    tvData.setText(getString(R.string.data_tomorrow, TimeUtil.getOldDate(time, 1)));
                }
                break;
            case 2:
                //今日
                if (StringUtils.isEmpty(time)) {
                    tvData.setText(getString(com.pelrovik.taxi.R.string.today));
                } else {
                    tvData.setText(getString(R.string.data_today, time));
                }
                break;
            case 1:
                //昨日
                if (StringUtils.isEmpty(time)) {
                    tvData.setText(getString(com.pelrovik.taxi.R.string.yesterday));
                } else {
                    tvData.setText(getString(R.string.data_yesterday, TimeUtil.getOldDate(time, -1)));
                }
                break;
        }
    }

    @Override
    public void showContainsMaasFlight(boolean isMaasFlight) {
        // Schedules containing a Maas flight start location with the value 3000; otherwise
        // LocationUtils.setLocationTime is called instead.
        if (isMaasFlight) {
            BaseApplication.getmInstance().startLocation(3000);
        } else {
            LocationUtils.setLocationTime();
        }
    }

    @Override
    public void showNoData(boolean refresh) {

        // Unlike showNetworkErr, the list stays visible next to the "no schedule plan" message.
        if (refresh)
            mXRecyclerView.refreshComplete();
        loadingUtils.showNoData(getResources().getString(R.string.tv_no_schedule_plan));
        mXRecyclerView.setVisibility(View.VISIBLE);
    }
}
