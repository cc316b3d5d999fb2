/*
 * Runs a driver's home screen. It puts a header and a footer around a message ListView, sends taps
 * and results to HomePagePresenter, and reacts to local broadcasts and RxBus events by refreshing
 * parts of the layout. The cached DriverDetail under "key_info" picks one of three setup paths.
 * Each path sets the shared driverType field, which refreshHomeLayout, setLineInfo,
 * setMessageModuleStatus and several dialogs then read to choose texts and visibility. initData
 * runs before initView uses the presenter, and every view callback reaches the presenter through
 * the same field.
 */
package com.dranevo.taxi.activity.homepage;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.navi.model.NaviLatLng;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.dranevo.androidapi.util.DensityUtil;
import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.Config;
import com.dranevo.api.sdk.model.comm.CommValues;
import com.dranevo.api.sdk.model.comm.returns.Area;
import com.dranevo.api.sdk.model.comm.returns.DriverLineInfo;
import com.dranevo.api.sdk.model.driver.notify.Msg;
import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.model.driver.port.DriverOrderInfo;
import com.dranevo.api.sdk.model.driver.port.OrderMessage;
import com.dranevo.api.sdk.model.driver.returns.NotifyDispatch;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.api.util.LogUtils;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.GDNaviActivity;
import com.dranevo.taxi.activity.InCityTakeOrderActivity;
import com.dranevo.taxi.activity.MineBalanceActivity;
import com.dranevo.taxi.activity.MineCommentsActivity;
import com.dranevo.taxi.activity.MineOrdersActivity;
import com.dranevo.taxi.activity.WebActivity;
import com.dranevo.taxi.activity.daijia.driver_distutaion.DriverDistributionActivity;
import com.dranevo.taxi.activity.daijia.order.mydriver.MySubstituteDrivingActivity;
import com.dranevo.taxi.activity.daijia.order.substitute.SubstituteOrderActivity;
import com.dranevo.taxi.activity.facerecognition.FaceDetectionActivity;
import com.dranevo.taxi.activity.facerecognition.FaceRecognitionGuideActivity;
import com.dranevo.taxi.activity.facerecognition.FaceRecogntionStartDialog;
import com.dranevo.taxi.activity.map.OrderHomePageActivity;
import com.dranevo.taxi.activity.myaccount.MyAccountActivity;
import com.dranevo.taxi.activity.order.NonPaymentActivity;
import com.dranevo.taxi.adapter.NotifyMsgAdapter;
import com.dranevo.taxi.baselib.constant.CommonValue;
import com.dranevo.taxi.baselib.listener.OnCustomPermissions;
import com.dranevo.taxi.baselib.net.retrofit.NetWorkUtil;
import com.dranevo.taxi.baselib.rxbus.RxBus;
import com.dranevo.taxi.baselib.rxbus.RxBusMessage;
import com.dranevo.taxi.baselib.util.DeviceUtil;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.baselib.util.manager.AppAcitvityManager;
import com.dranevo.taxi.baselib.util.permission.acp.Acp;
import com.dranevo.taxi.baselib.util.permission.acp.AcpListener;
import com.dranevo.taxi.baselib.util.permission.acp.AcpOptions;
import com.dranevo.taxi.cardview.CardView;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.scheduleplan.SchedulingPlanActivity;
import com.dranevo.taxi.fastbus.view.dialog.PermissionsDialog;
import com.dranevo.taxi.interfaces.broadcast.BaseBroadcast;
import com.dranevo.taxi.model.DriverCountsBean;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.task.DriverLineTask;
import com.dranevo.taxi.net.task.DriverOrderInfoTask;
import com.dranevo.taxi.net.task.GetDriverInfoTask;
import com.dranevo.taxi.net.task.GetUnDispatchIdsTask;
import com.dranevo.taxi.util.AirportOperation;
import com.dranevo.taxi.util.BaiduTTSUtil;
import com.dranevo.taxi.util.DriverInfoUtil;
import com.dranevo.taxi.util.LocationUtils;
import com.dranevo.taxi.util.OnMultiClickListener;
import com.dranevo.taxi.util.OrderMessageUtils;
import com.dranevo.taxi.util.OrderUtil;
import com.dranevo.taxi.util.PermissionsUtils;
import com.dranevo.taxi.util.StringUtil;
import com.dranevo.taxi.util.TestSubmitOrderUtil;
import com.dranevo.taxi.util.Util;
import com.dranevo.taxi.view.dialog.AgreementDialog;
import com.dranevo.taxi.view.dialog.CancelReportCheckDilaog;
import com.dranevo.taxi.view.dialog.DialogDoubleBtn;
import com.dranevo.taxi.view.dialog.MyAlertDailog;
import com.dranevo.taxi.view.dialog.ReportChoiceLineDialog;
import com.lh.baseutil.db.UserDb;
import com.lh.baseutil.db.manager.OrderListManagerNew;
import com.lh.baseutil.entity.bean.main.DriverOptionBean;
import com.lh.baseutil.entity.respone.main.SwitchJumpRespone;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.ui.main.MainActivity;
import com.pelrovik.taxi.utils.RouterSearchUtils;
import com.pelrovik.taxi.utils.VersionUpdateUtils;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements HomePageContract.View so the presenter can push state back through the show/set
 * callbacks further down. Implements View.OnClickListener so header views and the
 * ButterKnife-bound buttons all share one onClick switch.
 */
public class HomePageActivity extends BaseAppCompatActivity implements HomePageContract.View, CommValues, View.OnClickListener {

    /**
     * Holds the inflated header as position 0 and the footer after the last message, so adapter
     * indexes are list positions minus one.
     */
    @BindView(R.id.lv_message)
    ListView lvMessage;
    /**
     * Its visibility comes from the presenter through setAddOrderBtnVisibility. It is forced to
     * GONE for designated drivers and when auto task hall is not started. refreshHomeLayout reads
     * it to decide whether to cancel a report.
     */
    @BindView(R.id.fl_addOrder)
    FrameLayout flAddOrder;

    /**
     * These bottom buttons are shown and hidden as a group by setNotSubmitClassStatus,
     * setSubmitClassStatus and setUAddDriverInfo, so changing one state means checking all three
     * methods.
     */
    @BindView(R.id.btn_task_hall)
    Button btnTaskHall;
    @BindView(R.id.btn_received_order)
    Button btnReceivedOrder;
    @BindView(R.id.btn_uadd_select_order)
    Button btnUaddSelectOrder;
    @BindView(R.id.btn_wait_for_service)
    Button btnWaitForService;

    @BindView(R.id.btn_cancel_report)
    Button btnCancelReport;
    @BindView(R.id.btn_now_report)
    Button btnNowReport;
    @BindView(R.id.tv_submit_order)
    TextView tvSubmitOrder;


    private NotifyMsgAdapter msgAdapter;
    /**
     * Shared with msgAdapter, which is built over this same list. getMsgDatas clears it, and
     * setMessageModuleStatus decides the divider, footer and empty-text visibility from its size.
     */
    private List<OrderMessage> orderMessages = new ArrayList<>();
    /**
     * Created in initData. Most callbacks null-check it because they can fire from dialogs or
     * broadcasts at any time, though initView calls it directly.
     */
    private HomePagePresenter presenter;
    /**
     * Registered at the end of initData and unregistered in onDestroy, so it only delivers while
     * the activity exists.
     */
    private BroadcastReceiver receiver;

    private CancelReportCheckDilaog cancelReportDialog;
    //选择报班线路Dialog
    private ReportChoiceLineDialog choiceLineDialog;
    private MyAlertDailog preSentReportDialog;
    /**
     * The preSentReportDialog listeners are created once and read this field when pressed, so they
     * always act on the reminder type of the most recent showPreSentReportDialog call.
     */
    private int preSentReportType;
    /**
     * Built lazily by initGpsDialog. onResume shows it when GPS is off and dismisses it when GPS
     * is on.
     */
    private MyAlertDailog gpsDialog2;
    private MyAlertDailog timeErrDialog;
    private MyAlertDailog reportSuccessDialog;
    private MyAlertDailog exitDialog;

    private TestSubmitOrderUtil testSubmitOrderUtil;
    /**
     * One instance is shared by every location-permission denial path (free order pick, add order,
     * report). It is created on first denial with content type 2 and then reused.
     */
    private PermissionsDialog permissionsDialog;

    private View headerView;
    /**
     * Holds the header's ButterKnife bindings. Almost every layout method goes through it, so it
     * must exist before any broadcast or presenter callback touches the header.
     */
    private ViewHolder viewHolder;
    private View footerView;

    // 0 城际，1 城内，2 指定，3 量派
    private int driverType;

    /**
     * Controls the new-airport tip. When false, setNotSubmitClassStatus shows the tip with its
     * close icon. When true, the tip stays hidden. It is only read from AirportOperation for a
     * Chengdu location; otherwise it keeps its default of true.
     */
    private boolean newAirportEnabled = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before super.onCreate runs, so the views already exist when the base
        // class's onCreate proceeds.
        setContentView(R.layout.activity_homepage);
        super.onCreate(savedInstanceState);
        // Released in onDestroy through releaseResource.
        testSubmitOrderUtil = new TestSubmitOrderUtil( HomePageActivity.this );
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Runs first so the guide can highlight top_left_btn, which findViewById can only resolve
        // because onCreate already set the content view.
        showHomeGuide();

        // The presenter must exist before initView, which calls onResultIntent and bindPromise on
        // it without a null check.
        presenter = new HomePagePresenter(this, this);

        // The anonymous BaseBroadcast subclass lets the base receiver do its own handling through
        // super.onReceive before the action is dispatched here.
        receiver = new BaseBroadcast(HomePageActivity.this) {
            @Override
            public void onReceive(android.content.Context context, android.content.Intent intent) {
                super.onReceive(context, intent);
                String action = intent.getAction();
                // Line data arrived, so the guide is enabled, the rank is refreshed and the line
                // name is recomputed from the cached line list.
                if ("action_DriverLinesInfo".equals(action)) {
                    if (presenter != null) {
                        presenter.setNewbieGuideVisible(true);
                        presenter.updateRankInfo();
                    }
                    setLineInfo();
                } else if ("action_submitstandby_successed".equals(action)) {
                    showReportClassSuccessDialog();
                } else if ("action_get_info".equals(action)) {
                    setDriverInformaintion();
                    if (presenter != null) {
                        presenter.requestDriverInfo();
                        if ("1".equals((String) BaseApplication.getmInstance().get("key_account_citic"))) {
                            presenter.stopReporting();
                        }
                    }
                    updateSubwayIncomeVisibility();
                } else if ("action_notify_adapter_bbx".equals(action)) {
                    new GetDriverInfoTask(context, 0).start();
                    refreshHomeLayout();
                    getMsgDatas();
                } else if ("action_notify_adapter_bbx2".equals(action)) {
                    refreshHomeLayout();
                } else if ("action_curdriverline".equals(action)) {
                    setLineInfo();
                } else if ("action_SERVICE_CANCEL_STANDBY".equals(action)) {
                    new GetDriverInfoTask(context, 1).start();
                    if (presenter != null) {
                        if (driverType == 0) {
                            presenter.checkNewbieGuide();
                        }
                        presenter.loadMessages();
                    }
                } else if ("action_notify_offcar".equals(action)) {
                    new GetDriverInfoTask(context, 0).start();
                } else if ("action_getinfo_success".equals(action)) {
                    setLineInfo();
                    // Both branches speak the app sign plus the report-success text.
                    // Util.isChengDuCode adds the new-airport sentence on top.
                    if (Util.isChengDuCode()) {
                        BaiduTTSUtil.play(context,
                                context.getString(R.string.app_sign) + context.getString(R.string.remind_report_success) + context.getString(R.string.remind_new_airport_report_success));
                    } else {
                        BaiduTTSUtil.play(context,
                                context.getString(R.string.app_sign) + context.getString(R.string.remind_report_success));
                    }
                }
            }
        };
        // The filter must list every action compared in onReceive; an action matched there but not
        // added here would never be delivered.
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_DriverLinesInfo");
        filter.addAction("action_submitstandby_successed");
        filter.addAction("action_get_info");
        filter.addAction("action_notify_adapter_bbx");
        filter.addAction("action_notify_adapter_bbx2");
        filter.addAction("action_curdriverline");
        filter.addAction("action_DriverLinesInfo");
        filter.addAction("action_SERVICE_CANCEL_STANDBY");
        filter.addAction("action_notify_offcar");
        filter.addAction("action_getinfo_success");
        registerReceiver(receiver, filter);
    }

    @Override
    protected void initView() {
        // The option button is shown only when UserDb.getModeSwitch() is 1, the same check
        // onTopOptionBtnClick makes before switching mode.
        setTopBgColor(R.color.online_car_top_bg_color);
        setTopTitle("");
        setTopLeftBtn(R.mipmap.homepage_ic_user);
        setTopRightOption(UserDb.getModeSwitch() == 1 ? View.VISIBLE : View.GONE);

        // Must run before AirportOperation.isShow is read for the Chengdu tip later in this
        // method.
        AirportOperation.init(this);

        // The close listener only reloads messages, so closing an item depends on the adapter
        // having already changed the stored data.
        msgAdapter = new NotifyMsgAdapter(this, orderMessages);
        msgAdapter.setCloseListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                getMsgDatas();
            }
        });

        // Inflated with a null parent because ListView attaches header and footer itself.
        // ViewHolder then binds every header field onto this view.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_homepage, null);
        viewHolder = new ViewHolder(headerView);
        lvMessage.addHeaderView(headerView);
        viewHolder.rvOrderNetFree.setLayoutManager(new LinearLayoutManager(this));
        // The net-free order list only gets its adapter when the presenter already exists;
        // otherwise the RecyclerView keeps just its layout manager.
        if(presenter != null){
            viewHolder.rvOrderNetFree.setAdapter(presenter.getOrderNetFreeAdapter());
        }

        // The ad container in the header starts hidden.
        FrameLayout container = (FrameLayout) headerView.findViewById(R.id.tencent_banner_container);
        if (container != null) {
            container.setVisibility(View.GONE);
        }

        // The footer starts hidden. setMessageModuleStatus shows it only once five or more
        // messages are listed, and tapping it opens unpaid orders through the presenter.
        footerView = LayoutInflater.from(this).inflate(R.layout.footerview_homepage, null);
        footerView.setVisibility(View.GONE);
        lvMessage.addFooterView(footerView);
        footerView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    presenter.showUnpayOrder();
                }
            }
        });

        lvMessage.setAdapter(msgAdapter);
        // Position 0 is the header, so message index = position - 1. Example: with 4 messages the
        // footer sits at position 5. 5 - 1 = 4 is not below getCount() 4, so footer taps are
        // ignored, while position 3 opens message index 2.
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) return;
                if (position - 1 < msgAdapter.getCount()) {
                    OrderMessage orderMessage = (OrderMessage) msgAdapter.getItem(position - 1);
                    String isShow = orderMessage.msg_isshow;
                    // Only unread messages ("0") act. They are marked "1", and jsonData is cleared
                    // before re-serializing so the stored JSON is rebuilt from the model without
                    // the previous string. The database copy is updated and the message area
                    // reloaded.
                    if (isShow != null && isShow.equals("0")) {
                        orderMessage.msg_isshow = "1";
                        orderMessage.jsonData = null;
                        orderMessage.jsonData = new JsonBuild().setModel(orderMessage).getJsonString1();
                        OrderListManager.getInstance(HomePageActivity.this).updapteOrderMessage(orderMessage);
                        getMsgDatas();

                        // Message type "88" opens the balance screen only when driverPriceUnit is
                        // 1, and does nothing more otherwise. Every other type opens unpaid
                        // orders.
                        if (!TextUtils.isEmpty(orderMessage.msg_type) && orderMessage.msg_type.equals("88")) {
                            if (1 == BaseApplication.getmInstance().driverPriceUnit) {
                                startActivity(MineBalanceActivity.class);
                            }
                        } else {
                            if (presenter != null) {
                                presenter.showUnpayOrder();
                            }
                        }
                    }
                }
            }
        });

        // These header views funnel into this activity's onClick switch. The driver distribution
        // entry uses OnMultiClickListener instead and has no case in onClick.
        viewHolder.llTodayFinishOrder.setOnClickListener(this);
        viewHolder.ivTipClose.setOnClickListener(this);
        viewHolder.llServiceEvaluation.setOnClickListener(this);
        viewHolder.tvChangeLine.setOnClickListener(this);
        viewHolder.tvRefresh.setOnClickListener(this);
        viewHolder.tvViewOrder.setOnClickListener(this);
        viewHolder.ivNewbieGuide.setOnClickListener(this);
        viewHolder.cdvUaddDetail.setOnClickListener(this);
        viewHolder.cdvUnpayOrder.setOnClickListener(this);
        viewHolder.tvDaijiaOrder.setOnClickListener(this);
        viewHolder.tvCreateOrder.setOnClickListener(this);
        viewHolder.tvSubwayIncome.setOnClickListener(this);
        viewHolder.tvNewsMsg.setOnClickListener(this);
        viewHolder.tvDriverDistribution.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(new Intent(HomePageActivity.this, DriverDistributionActivity.class));
            }
        });

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.ivNewbieGuide.getLayoutParams();
        // Height keeps a 1035:339 width-to-height ratio of the usable width. Example: with a 1080
        // px window and a 30dp margin of 90px, height = 990 * 339 / 1035 = 324 after integer
        // division. The multiplication has to come first, because 339 / 1035 alone is 0 in int
        // arithmetic.
        params.height = (DeviceUtil.getWindowWidth(this) - DensityUtil.dip2px(this, 30)) * 339 / 1035;
        viewHolder.ivNewbieGuide.setLayoutParams(params);

        //是否显示 成都新机场 提示
        if (Util.isLocationChengDu()) {
            // Outside a Chengdu location the flag keeps its default of true, so the airport tip
            // never appears.
            newAirportEnabled = AirportOperation.isShow(BaseApplication.getmInstance().getUid());
        }

        // The presenter first handles the launching intent, then bindPromise may lead back to
        // showPromise if an agreement must be accepted.
        presenter.onResultIntent(getIntent());
        presenter.bindPromise("");

        VersionUpdateUtils.init(this).checkVersion();

        // Subscribes under this activity's hashCode as key. Code 119 refreshes the message header,
        // 104 re-runs bindPromise, and 301000 handles a pushed dispatch. Other codes and null
        // messages are ignored.
        RxBus.getDefault().toSubscribe(RxBusMessage.class, hashCode(), new Consumer<RxBusMessage>() {
            @Override
            public void accept(RxBusMessage message) throws Exception {
                if (message != null) {
                    if (119 == message.getCode()) {
                        updateMsgUI();
                    } else if (104 == message.getCode()) {
                        presenter.bindPromise("");
                    } else if (301000 == message.getCode()){
                        // While GDNaviActivity is the top activity, pushed dispatches are not
                        // routed here.
                        if (isActivityOnTop(HomePageActivity.this, GDNaviActivity.class)) {
                            return;
                        }
                        // The push payload is parsed into NotifyDispatch. Both the current
                        // location and the dispatch end point go through convertToNaviLatLng, a
                        // route search is started with the order id and status, and the order
                        // details are fetched to update local storage.
                        Msg msg = OrderMessageUtils.getPushMsg(message.getObject());
                        NotifyDispatch driverDispatch = new JsonBuild().getData(NotifyDispatch.class, msg.data);
                        com.amap.api.maps.model.LatLng target = new com.amap.api.maps.model.LatLng(BaseApplication.getmInstance().getNowBDLocation().getLatitude(), BaseApplication.getmInstance().getNowBDLocation().getLongitude());
                        NaviLatLng startPoint = convertToNaviLatLng(target.latitude, target.longitude);
                        NaviLatLng targetPoint = convertToNaviLatLng(driverDispatch.end_location.lat, driverDispatch.end_location.lng);

                        RouterSearchUtils.getInstance().getRouteSearch(HomePageActivity.this, startPoint.getLatitude(), startPoint.getLongitude(), targetPoint.getLatitude(), targetPoint.getLongitude(),
                                driverDispatch.order_id,  driverDispatch.order_status);
                        fetchDriverOrderInfo(driverDispatch.order_id);
                    }
                }
            }
        });

    }

    /**
     * Compares the top activity of the first app task with the given class name. Below API 23, or
     * with no tasks, it returns false. Example: with GDNaviActivity showing and cls =
     * GDNaviActivity.class, the class names match and it returns true.
     */
    public static boolean isActivityOnTop(Context context, Class<?> cls) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= 23) {
            List<ActivityManager.AppTask> taskList = am.getAppTasks();
            if (null == taskList || taskList.isEmpty()) {
                return false;
            }
            ComponentName component = taskList.get(0).getTaskInfo().topActivity;
            if (component != null && component.getClassName().equals(cls.getName())) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * On success, only a DriverOrderInfo with a non-null info order is written to
     * OrderListManager. Any other result and every failure leave local orders unchanged.
     */
    private void fetchDriverOrderInfo(String orderId) {
        new DriverOrderInfoTask(this, orderId, new BaseBBXTask.Back() {
            @Override
            public void success(Object back) {
                Log.e("success", "success: " + back);
                if (back != null && back instanceof DriverOrderInfo) {
                    DriverOrderInfo driverOrderInfo = (DriverOrderInfo) back;
                    if (driverOrderInfo != null) {
                        Order order = driverOrderInfo.info;
                        if (order != null) {
                            OrderListManager.getInstance(HomePageActivity.this).updapteOrder(order);
                        }
                    }
                }
            }

            @Override
            public void fail(int code, String msg, Object back) {

            }
        }).start();
    }

    /**
     * Runs Baidu's CoordinateConverter with BD09LL as the source type and wraps the result as an
     * AMap NaviLatLng. Both ends of the pushed route are converted the same way.
     */
    private NaviLatLng convertToNaviLatLng(double latitude, double longitude) {
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.BD09LL);
        converter.coord(new LatLng(latitude, longitude));
        LatLng latLng = converter.convert();
        return new NaviLatLng(latLng.latitude, latLng.longitude);
    }

    /**
     * 创建时间距今是否超过一天
     */
    public static boolean getTimed(String createTime) {
        // The difference from TimeUtil.beforeTime1 is compared against 86400 (24*60*60), so
        // exactly 86400 gives false and 86401 gives true.
        long time_diff = TimeUtil.beforeTime1("yyyy-MM-dd HH:mm:ss", createTime, TimeUtil.getTime());
        return time_diff > 24 * 60 * 60;
    }

    //首页帮助引导页
    private Controller guideController;

    /**
     * The guide is labelled "homeGuide" with a show count of 1. Tapping the highlighted top-left
     * button removes the guide and opens MyAccountActivity with MYACCOUNT_RESULT, the same as
     * onTopLeftBtnClick. The iv_know check removes it while it is still showing.
     */
    private void showHomeGuide() {
        //引导页
        guideController = NewbieGuide.with(HomePageActivity.this)
                .setLabel("homeGuide")
                .setShowCounts(1)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(findViewById(R.id.top_left_btn), new HighlightOptions.Builder()
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (guideController != null) {
                                            guideController.remove();
                                        }
                                        startActivityForResult(new Intent(HomePageActivity.this, MyAccountActivity.class), HomePagePresenter.MYACCOUNT_RESULT);
                                    }
                                })
                                .build())
                        .setEverywhereCancelable(true)
                        .setLayoutRes(R.layout.item_layout_home_guide, R.id.iv_know)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {
                                if (view.getId() == R.id.iv_know) {
                                    if (controller.isShowing()) {
                                        controller.remove();
                                    }
                                }
                            }
                        }))
                .build()
                .show();
    }

    /**
     * 更新预派单提示
     */
    private void updatePreSentPrompt() {
        // Hidden first so that a null presenter or no pre-sent order leaves it hidden. Otherwise
        // it fills the start city, end city and appointment time from the order.
        viewHolder.llPrompt.setVisibility(View.GONE);
        if (presenter != null) {
            Order order = presenter.getPreSentOrder();
            if (order != null) {
                viewHolder.llPrompt.setVisibility(View.VISIBLE);
                viewHolder.tvPreSent_Start_Prompt.setText(String.format(getResources().getString(R.string.pre_hint1), order.getStart().city));
                viewHolder.tvPreSent_End_Prompt.setText(order.getEnd().city);
                viewHolder.tvPreSent_Prompt.setText(String.format(getResources().getString(R.string.pre_hint2), order.getAppointTime()));
            }
        }
    }

    /**
     * Any exception from finding the container or loading the ad is logged and swallowed, so the
     * header keeps working without a banner.
     */
    private void loadTencentBanner() {
        try {
            FrameLayout container = (FrameLayout) headerView.findViewById(R.id.tencent_banner_container);
            if (container != null) {
                UnifiedBannerView banner = getBanner(container);
                banner.loadAD();
            }
        } catch (Exception e) {
            Log.e("MainActivity", "初始化腾讯广告Banner异常: " + e.getMessage());
            e.printStackTrace();
        }
    }

    private UnifiedBannerView bannerView;

    /**
     * 得到一个广告实例
     *
     * @param container
     * @return adView
     */
    protected UnifiedBannerView getBanner(FrameLayout container) {
        // The banner is built only while bannerView is null, then placed as the container's sole
        // child. Later calls skip creation and only reapply the refresh interval of 30 before
        // returning the same instance.
        if (bannerView == null) {
            if (bannerView != null) {
                bannerView.destroy();
            }
            bannerView = new UnifiedBannerView(this, "YOUR_BANNER_POS_ID", new UnifiedBannerADListener() {
                @Override
                public void onNoAD(AdError adError) {
                    Log.e("MainActivity", "腾讯广告Banner加载失败: " + adError.getErrorMsg());
                }

                @Override
                public void onADReceive() {
                    Log.i("MainActivity", "onADReceive");
                }

                @Override
                public void onADExposure() {
                    Log.i("MainActivity", "onADExposure");
                }

                @Override
                public void onADClosed() {
                    Log.i("MainActivity", "onADClosed");
                }

                @Override
                public void onADLeftApplication() {
                    Log.i("MainActivity", "onADLeftApplication");
                }

                @Override
                public void onADClicked() {
                    Log.i("MainActivity", "onADClosed");
                }
            });

            container.removeAllViews();
            container.addView(bannerView);
        }

        bannerView.setRefresh(30);
        return bannerView;
    }

    /////////////////////////////代驾/////////////////////////////////////
    private void startSubstituteOrder() {
        // Only the first stored order matters. It is saved as the substitute order, and the
        // driving screen opens when it has locations, no arrive_time and STATUS_ASSIGN; otherwise
        // the order screen opens. A null or empty list shows a toast.
        List<Order> orders = OrderListManager.getInstance(this).getOrders();
        if (orders != null && orders.size() > 0) {
            BaseApplication.getmInstance().setSubtituteOrder(orders.get(0));
            if (orders.get(0).locations != null && orders.get(0).locations.arrive_time == null
                    && orders.get(0).order_status == Order.STATUS_ASSIGN) {
                //客户没上车，司机已接单（前往的路上），跳转到跳转司机行驶
                startActivity(new Intent(HomePageActivity.this, MySubstituteDrivingActivity.class));
            } else {
                startActivity(new Intent(this, SubstituteOrderActivity.class));
            }
        } else {
            ToastUtil.showToast(HomePageActivity.this, "暂无订单");
        }
    }

    /**
     * 跳转排班计划
     */
    private void startSchedulingPlan() {
        Intent intent = new Intent(this, SchedulingPlanActivity.class);
        intent.putExtra("intent_jump_from_fastbus_login", false);
        // Uses REQUEST_CODE_TO_SUBWAY_SHUTTLE. The extra is false because this entry is not the
        // fast-bus login path.
        startActivityForResult(intent, HomePagePresenter.REQUEST_CODE_TO_SUBWAY_SHUTTLE);
    }

    /**
     * Stops showPromise from stacking agreement dialogs; it is reset only when the user submits.
     */
    private boolean promiseShowing = false;
    private AgreementDialog agreementDialog;

    /**
     * All conditions must hold: cached detail present, status 0 or 10, driver_view_standby_ranking
     * 1, and a non-empty line id. Example: status 10, ranking 1, line id "L1" gives true, while
     * status 1 with the rest the same gives false.
     */
    public boolean isNeedGetDriverRank() {
        DriverDetail driverDetail = (DriverDetail) BaseApplication.getmInstance().get("key_info");
        if (driverDetail != null) {
            if (driverDetail.status == 0 || driverDetail.status == 10) {
                if (driverDetail.driver_view_standby_ranking == 1) {
                    if (!TextUtils.isEmpty(BaseSDK.getLineId(this))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) {
            presenter.handleFaceResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (exitDialog == null) {
            exitDialog = new MyAlertDailog(this);
            exitDialog.setTitle(getString(R.string.exit_dialog_title));
            exitDialog.setContent1(getString(R.string.exit_dialog_content));
            exitDialog.setLeftButtonText(getString(R.string.order_share_cancle));
            exitDialog.setRightButtonText(getString(R.string.mydailog_confirm));
            exitDialog.setOnClickLeftListener(new MyAlertDailog.onClickLeftListener() {
                @Override
                public void onClickLeft() {
                    exitDialog.dismiss();
                }
            });
            exitDialog.setOnClickRightListener(new MyAlertDailog.onClickRightListener() {
                @Override
                public void onClickRight() {
                    exitDialog.dismiss();
                    ToastUtil.cancelToast();
                    BaseApplication.getmInstance().onAppExit();
                }
            });
        }
        exitDialog.show();
    }

    @Override
    @OnClick({R.id.btn_now_report, R.id.btn_cancel_report, R.id.btn_task_hall, R.id.btn_received_order, R.id.btn_uadd_select_order,
            R.id.btn_wait_for_service, R.id.fl_addOrder, R.id.tv_submit_order})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cdv_unpay_order:
                startActivity(NonPaymentActivity.class);
                break;
            case R.id.iv_driver_tip_close:
                dismissNewAirportTip();
                break;
            case R.id.ll_today_finish_order:
                startActivity(MineOrdersActivity.class);
                break;
            case R.id.ll_service_evaluation:
                startActivity(MineCommentsActivity.class);
                break;
            case R.id.btn_task_hall:
            case R.id.tv_view_order:
            case R.id.btn_wait_for_service:
            case R.id.cdv_uadd_detail:
            case R.id.btn_received_order:
                // Designated-mode drivers go to their substitute order. Other drivers first close
                // a running InCityTakeOrderActivity so OrderHomePageActivity does not stack on top
                // of it.
                if (DriverInfoUtil.isDesignateDriverMode((DriverDetail) BaseApplication.getmInstance().get("key_info"))) {
                    //跳转 服务列表
                    startSubstituteOrder();
                } else {
                    if (SystemUtil.isActRunning(this, InCityTakeOrderActivity.class.getName())) { //关闭打车接单页面
                        AppAcitvityManager.finishActivity(InCityTakeOrderActivity.class);
                    }
                    startActivity(OrderHomePageActivity.class);
                }
                break;
            case R.id.btn_uadd_select_order://自由接单
                // Location permission gates free order picking. Denial shows the shared
                // permissions dialog unless it is already showing or the activity is finishing. A
                // grant requests a location fix before startUaddSelectOrder.
                PermissionsUtils.permission(HomePageActivity.this, PermissionsUtils.needLocationPermissions, false, "permission_location_type", new OnCustomPermissions() {
                    @Override
                    public void onDenied() {
                        if (permissionsDialog == null) {
                            permissionsDialog = new PermissionsDialog(HomePageActivity.this, false);
                            permissionsDialog.setPermissionsContent(2);
                        }

                        if (!permissionsDialog.isShowing() && !isFinishing()) {
                            permissionsDialog.show();
                        }
                    }

                    @Override
                    public void onGranted() {
                        //打开定位
                        BaseApplication.getmInstance().requestLocation();
                        if (presenter != null) {
                            presenter.startUaddSelectOrder();
                        }
                    }
                });
                break;
            case R.id.fl_addOrder:
                // The same permission gate as free picking, but a grant leads to
                // presenter.checkFaceRecognition.
                PermissionsUtils.permission(HomePageActivity.this, PermissionsUtils.needLocationPermissions, false, "permission_location_type", new OnCustomPermissions() {
                    @Override
                    public void onDenied() {
                        if (permissionsDialog == null) {
                            permissionsDialog = new PermissionsDialog(HomePageActivity.this, false);
                            permissionsDialog.setPermissionsContent(2);
                        }

                        if (!permissionsDialog.isShowing() && !isFinishing()) {
                            permissionsDialog.show();
                        }
                    }

                    @Override
                    public void onGranted() {
                        //打开定位
                        BaseApplication.getmInstance().requestLocation();
                        if (presenter != null) {
                            presenter.checkFaceRecognition();
                        }
                    }
                });
                break;
            case R.id.tv_news_msg:
                if (presenter != null) {
                    presenter.showUnpayOrder();
                }
                break;
            case R.id.tv_change_line:
            case R.id.btn_now_report://未提交班车
                // Non-designated drivers go through startOrderReceiving. Designated drivers go
                // through showReport, which checks location permission before querying unpaid
                // orders.
                if (!DriverInfoUtil.isDesignateDriverMode((DriverDetail) BaseApplication.getmInstance().get("key_info"))) {
                    presenter.startOrderReceiving();
                } else {
                    showReport();
                }
                break;
            case R.id.btn_cancel_report:
                // A location fix is requested before confirming. The text depends on driverType 2,
                // and the OK listener is replaced on each tap. OK reloads messages and, for
                // driverType 0, checks the newbie guide again.
                BaseApplication.getmInstance().requestLocation();
                if (cancelReportDialog == null) {
                    cancelReportDialog = new CancelReportCheckDilaog(this);
                }
                cancelReportDialog.setContent(getString(driverType == 2 ? R.string.end_listen_order_confirm : R.string.cancel_class_confirm));
                cancelReportDialog.setBtnOKListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelReportDialog.dismiss();
                        if (presenter != null) {
                            presenter.loadMessages();
                        }
                        if (driverType == 0) {
                            if (presenter != null) {
                                presenter.checkNewbieGuide();
                            }
                        }
                    }
                });
                if (!cancelReportDialog.isShowing() && !isFinishing()) {
                    cancelReportDialog.show();
                }

                break;
            case R.id.tv_refresh:
                if (presenter != null) {
                    presenter.requestDriverRank(true);
                }
                break;
            case R.id.tv_view_daijia_order:
                startSubstituteOrder();
                break;
            case R.id.iv_newbie_guide:
                // Intercity is the default URL. driverType 1 and 2 pick their own, so type 3 would
                // also get the intercity page.
                Intent intent = new Intent(HomePageActivity.this, WebActivity.class);
                String url = Config.getInstance().URL_INTERCITY_GUIDE;
                if (driverType == 1) {
                    url = Config.getInstance().URL_INCITY_GUIDE;
                } else if (driverType == 2) {
                    url = Config.getInstance().URL_DESIGNATER_GUIDE;
                }
                intent.putExtra("url", url);
                startActivity(intent);
                break;
            case R.id.tv_create_order:
            case R.id.tv_submit_order:
                if (presenter != null) {
                    // Any stored order outside subway orders blocks creation with a warning dialog
                    // whose right button jumps to startSubstituteOrder. With none, line selection
                    // is opened through toggleLineSelection(true).
                    if (OrderListManager.getInstance(this).getOrderCountWithoutSubway() > 0) {
                        //dialog 代驾未完成
                        DialogDoubleBtn dialog = new DialogDoubleBtn(this);
                        dialog.setImageIcon(R.mipmap.icon_warn_1)
                                .setDialogTitle("你有一笔代驾未完成")
                                .setDialogBtnLeftText("我知道了")
                                .setDialogBtnLeftIsBoldText(true)
                                .setDialogBtnLeftColor(getResources().getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color))
                                .setDialogBtnRightText("去完成")
                                .setDialogBtnRightIsBoldText(true)
                                .setDialogBtnRightColor(getResources().getColor(R.color.blue2))
                                .setOnDialogDoubleClickListener(new DialogDoubleBtn.OnDialogDoubleClickListener() {
                                    @Override
                                    public void onClickLeft() {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onClickRight() {
                                        dialog.dismiss();
                                        startSubstituteOrder();
                                    }
                                });
                        dialog.show();
                    } else {
                        presenter.toggleLineSelection(true);
                    }
                }
                break;
            case R.id.tv_subway_income:
                // Asks for fine and coarse location. Denial only toasts; a grant opens the
                // scheduling plan.
                Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                        .build(), new AcpListener() {
                    @Override
                    public void onDenied(List<String> permissions, boolean isNeverAsk) {
                        ToastUtil.showToast(HomePageActivity.this, "未开启定位权限，将导致部分功能异常，请开启定位权限");
                    }

                    @Override
                    public void onGranted() {
                        startSchedulingPlan();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 关闭新机场提示
     */
    private void dismissNewAirportTip() {

        // Acts only while the tip is active. It sets the flag, persists it per uid through
        // AirportOperation.setData and hides the tip, so repeated taps do nothing.
        if (!newAirportEnabled) {
            newAirportEnabled = true;
            AirportOperation.setData(BaseApplication.getmInstance().getUid());
            viewHolder.llHeadTip.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        // Each resume rebuilds the layout and messages, reruns the presenter checks (time error,
        // guide, counts, home order), re-evaluates subway income and the GPS dialog. The flag
        // compare uses equals on the stored object, so it only matches a String "1".
        super.onResume();
        resumed = true;
        refreshHomeLayout();
        getMsgDatas();
        if (presenter != null) {
            presenter.handleTimeError();
            presenter.checkNewbieGuide();

            LogUtils.e("onResume ==  iscitic = " + BaseApplication.getmInstance().get("key_account_citic"));
            if ("1".equals(BaseApplication.getmInstance().get("key_account_citic"))) {
                presenter.stopReporting();
                LogUtils.e("inidata ==  iscitic = " + BaseApplication.getmInstance().get("key_account_citic"));
            }


            presenter.showMimaEasyDialog();
            presenter.queryDriverCounts();
            presenter.getHomeOrder();
        }

        // updateSubwayIncomeVisibility also starts or stops frequent location updates as a side
        // effect, and its return value gates the undispatched-id query.
        if (updateSubwayIncomeVisibility()) {
            //查询 未调度的待接单
            new GetUnDispatchIdsTask(this, "", false);
        }
        if (!NetWorkUtil.isGpsOpen(this)) {
            showGpsDialog();
        } else {
            disGpsDialog();
        }
    }

    /**
     * Recorded by showHomeAct. The image URL argument is not kept.
     */
    private boolean homeActVisible;
    private String homeActText;

    @Override
    public void showHomeAct(boolean visible, String ImgUrl, String text) {
        homeActVisible = visible;
        homeActText = text;
    }

    /**
     * True between onResume and onStop.
     */
    private boolean resumed = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if (testSubmitOrderUtil != null) {
            testSubmitOrderUtil.releaseResource();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Location permission is checked again whenever the user comes back from another activity.
        com.lh.base.utils.PermissionsUtils.checkLocationPermissionAlways(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        resumed = false;
    }


    /**
     * Shows the order summary from OrderUtil, or the zero-order text when the list is null or
     * empty.
     */
    private void updateUaddOrderDetail() {
        List<Order> orders = OrderListManager.getInstance(BaseApplication.getmInstance().getBaseAppContext()).getOrders();
        if (orders != null && orders.size() > 0) {
            viewHolder.tvUaddDriverOrderDetail.setText(OrderUtil.getUADDHomePageOrderCount(this, orders));
        } else {
            viewHolder.tvUaddDriverOrderDetail.setText(getString(R.string.homepage_uadd_zero_order));
        }
    }

    /**
     * The left button switches mode at once through switchDriverMode. The right button's callback
     * does nothing.
     */
    private void showSwitchNoticeDialog() {
        new DialogDoubleBtn(this)
                .setDialogTitle(getString(R.string.string_main_notice))
                .setDialogContent(getString(R.string.string_main_notice_content2))
                .setDialogBtnLeftText(getString(R.string.string_main_notice_switch))
                .setDialogBtnLeftColor(getResources().getColor(R.color.blue_4977ff))
                .setDialogBtnRightText(getString(R.string.string_main_notice_none))
                .setDialogBtnRightColor(getResources().getColor(R.color.black_333))
                .setOnDialogDoubleClickListener(new DialogDoubleBtn.OnDialogDoubleClickListener() {
                    @Override
                    public void onClickLeft() {
                        //直接切换
                        switchDriverMode();
                    }

                    @Override
                    public void onClickRight() {
                    }
                }).show();
    }

    @Override
    protected void onTopLeftBtnClick() {
        startActivityForResult(new Intent(this, MyAccountActivity.class), HomePagePresenter.MYACCOUNT_RESULT);
    }

    @Override
    protected void onTopRightBtnClick() {
    }

    @Override
    protected void onTopOptionBtnClick() {
        // Checks for orders in progress before switching. A count above 0 asks for confirmation, a
        // count of 0 switches directly, and a non-zero code or null result does nothing.
        if (UserDb.getModeSwitch() == 1) {//模式切换
            CommonModel.getInstance().getBbxProgressOrderCount("").observe(this, new Observer<BaseResponse<SwitchJumpRespone>>() {
                @Override
                public void onChanged(BaseResponse<SwitchJumpRespone> switchJumpResponeBaseResponse) {
                    if (switchJumpResponeBaseResponse != null && switchJumpResponeBaseResponse.getCode() == 0) {
                        if (switchJumpResponeBaseResponse.getResult() != null) {
                            if (switchJumpResponeBaseResponse.getResult().getCount() > 0) {
                                showSwitchNoticeDialog();
                            } else {
                                switchDriverMode();
                            }
                        }
                    }
                }
            });
        }
    }

    private void switchDriverMode() {
        // On code 0 the user mode is stored unless it is -1, then the taxi SDK is lazily
        // initialised and MainActivity opened. That happens even when the result body is null.
        CommonModel.getInstance().setDriverOptionSwitch(1).observe(this, new Observer<BaseResponse<DriverOptionBean>>() {
            @Override
            public void onChanged(BaseResponse<DriverOptionBean> driverOptionBeanBaseResponse) {
                if (driverOptionBeanBaseResponse != null && driverOptionBeanBaseResponse.getCode() == 0) {
                    if (driverOptionBeanBaseResponse.getResult() != null) {
                        if (driverOptionBeanBaseResponse.getResult().getMode() != -1) {
                            OrderListManagerNew.getInstance(HomePageActivity.this).updateUserMode(driverOptionBeanBaseResponse.getResult().getMode());
                        }
                    }
                    MyApplication.mIns.lazyInitTaxiSdk();
                    startActivity(MainActivity.class);
                }
            }
        });
    }

    /**
     * Returns whether the "1" flag is set. Shown means a 3 * 1000 argument to startLocation;
     * hidden resets the location timing through LocationUtils.setLocationTime.
     */
    private boolean updateSubwayIncomeVisibility() {
        boolean isOpen = "1".equals(BaseApplication.getmInstance().get("key_account_maas_flight_access"));
        if (isOpen) {//显示顶部按钮：地铁收入
            viewHolder.tvSubwayIncome.setVisibility(View.VISIBLE);
            //开启定位
            BaseApplication.getmInstance().startLocation(3 * 1000);
            return true;
        } else {
            viewHolder.tvSubwayIncome.setVisibility(View.GONE);
            LocationUtils.setLocationTime();
            return false;
        }
    }

    @Override
    protected BasePresenter getmPresenter() {
        return presenter;
    }

    @Override
    public void complete(boolean isComplete) {
        // Dismisses the loading dialog whatever isComplete holds; showLoading likewise shows it
        // whatever isShow holds.
        dismissLoadingDialog();
    }

    @Override
    public void showLoading(boolean isShow) {
        showLoadingDialog();
    }

    @Override
    public void getMsgDatas() {
        // Clears the shared list, refreshes the header's latest-message text and top-left icon
        // from the database, then recomputes module visibility. With the list just cleared,
        // setMessageModuleStatus takes its empty branch here.
        orderMessages.clear();
        updateMsgUI();
        setMessageModuleStatus();
    }

    @Override
    public void setDriverInformaintion() {
        //动态更新头部信息
        DriverDetail driverDetail = (DriverDetail) BaseApplication.getmInstance().get("key_info");
        if (driverDetail != null) {
            viewHolder.tvServiceEvaluation.setText(String.valueOf(StringUtil.format(driverDetail.star)));
            LocationUtils.setLocationTime();
            setMessageModuleStatus();
            presenter.setMsgVisible(true);
            driverName = StringUtil.formatName(this, driverDetail.driver_name);
            viewHolder.tvDriverName.setText(getString(R.string.homepage_welcome_black, driverName));
            if (DriverInfoUtil.isDesignateDriverMode(driverDetail)) {//指定司机
                setDesignaterDriverInfo(driverDetail);
            } else {
                setTopTitle(driverName);
                if (driverDetail.driver_type == CommonValue.UADD_DRIVER_TYPE) {//量派
                    setUAddDriverInfo(driverDetail.order_share == 1 ? true : false);
                    presenter.updateRankInfo();
                } else {
                    setOnLineCarDriverInfo(driverDetail);
                }
            }
        } else {
            new GetDriverInfoTask(this, 0).start();
        }
    }

    /**
     * Five or more messages show the footer: 4 keeps it hidden, 5 shows it. With no messages the
     * "no message" text appears only for driverType 3; other types hide it.
     */
    public void setMessageModuleStatus() {
        if (orderMessages.size() > 0) {
            viewHolder.vLine.setVisibility(View.VISIBLE);
            viewHolder.ivNewbieGuide.setVisibility(View.GONE);
            viewHolder.tvNotMsg.setVisibility(View.GONE);
            if (orderMessages.size() >= 5) {
                footerView.setVisibility(View.VISIBLE);
            } else {
                footerView.setVisibility(View.GONE);
            }
        } else {
            footerView.setVisibility(View.GONE);
            viewHolder.vLine.setVisibility(View.GONE);
            if (driverType != 3) {//不是量派司机
                viewHolder.tvNotMsg.setVisibility(View.GONE);
            } else {
                viewHolder.ivNewbieGuide.setVisibility(View.GONE);
                viewHolder.tvNotMsg.setVisibility(View.VISIBLE);
            }
        }
    }

    ////////////////// 指定 部分代码///////////////////////////////////

    public void setDesignaterDriverInfo(DriverDetail dd) {
        // driverType is set before the status branch, so setSubmitClassStatus's setLineInfo
        // already sees 2 and hides the line name. Listening means drivering_service_status is not
        // -1 and status is not -200. Example: service status 0 and status 1 counts as listening.
        driverType = 2;
        setTopTitle(getString(R.string.designater_service));
        viewHolder.tvNoSubmitTip.setText(getString(R.string.not_start_listen_order));
        if (dd.drivering_service_status != -1 && dd.status != -200) {//接单中
            setSubmitClassStatus();
        } else {//未接单
            setNotSubmitClassStatus();
        }
        viewHolder.cdvUaddDetail.setVisibility(View.GONE);
        btnNowReport.setText(getString(R.string.start_listen_order));
        btnCancelReport.setText(getString(R.string.end_listen_order));
        viewHolder.ivNewbieGuide.setImageResource(R.mipmap.homepage_designater_newbie_guide);
        presenter.showDriverStatus();
        flAddOrder.setVisibility(View.GONE);
    }

    //////////////// 网约车 部分代码///////////////////////////////////

    /**
     * 网约车通用
     *
     * @param dd
     */
    public void setOnLineCarDriverInfo(DriverDetail dd) {
        // authority "0" counts as submitted unless status is -1 or -200. Authority "1" is
        // unsubmitted only when status and city_status are both -1, or status is -200. Other
        // authorities use city_status. Example: authority "1", status -1, city_status 5 gives
        // submitted.
        viewHolder.tvNoSubmitTip.setText(getString(R.string.homepage_not_submit_class));
        viewHolder.cdvUaddDetail.setVisibility(View.GONE);
        viewHolder.llLineInfo.setVisibility(View.VISIBLE);
        btnNowReport.setText(getString(R.string.now_report));
        btnCancelReport.setText(getString(R.string.cancel_report));
        if ("0".equals(dd.authority)) { //城际车
            driverType = 0;
            viewHolder.ivNewbieGuide.setImageResource(R.mipmap.homepage_intercity_newbie_guide);
            if (dd.status != -1 && dd.status != -200) {//接单中
                setSubmitClassStatus();
            } else {//未接单
                setNotSubmitClassStatus();
            }
        } else if ("1".equals(dd.authority)) {
            driverType = 0;
            viewHolder.ivNewbieGuide.setImageResource(R.mipmap.homepage_intercity_newbie_guide);
            if ((dd.status == -1 && dd.city_status == -1) || dd.status == -200) {//未接单
                setNotSubmitClassStatus();
            } else {//接单中
                setSubmitClassStatus();
            }
        } else {
            driverType = 1;
            viewHolder.ivNewbieGuide.setImageResource(R.mipmap.homepage_incity_newbie_guide);
            if (dd.city_status != -1 && dd.status != -200) {//接单中
                setSubmitClassStatus();
            } else {//未接单
                setNotSubmitClassStatus();
            }
        }


        // Only a non-"2" authority with status 1 and need_auto_orders 1 starts the task hall
        // automatically. Any other case asks the presenter for driver status and hides the
        // add-order button.
        if (!"2".equals(dd.authority) && dd.status == 1 && dd.need_auto_orders == 1) {
            presenter.startTaskHall();
        } else {
            presenter.showDriverStatus();
            flAddOrder.setVisibility(View.GONE);
        }
    }

    /**
     * 网约车未提交班车
     */
    @Override
    public void setNotSubmitClassStatus() {
        // Clears the stored last-rank string, so a stale queue position is not reused after
        // leaving the queue. switchReportMode(false) runs last, after the buttons and task hall
        // count are set.
        updatePreSentPrompt();
        SharedPreUtil.putStringValue(HomePageActivity.this, "key_driver_last_rank_str", "");

        if (!newAirportEnabled) {
            if (viewHolder.llHeadTip.getVisibility() == View.GONE) {
                viewHolder.llHeadTip.setVisibility(View.VISIBLE);
            }

            if (viewHolder.ivTipClose.getVisibility() == View.GONE) {
                viewHolder.ivTipClose.setVisibility(View.VISIBLE);
            }
            viewHolder.tvDriverTip.setText(getString(R.string.main_to_driver_new_airport_tip));
        } else {
            if (viewHolder.llHeadTip.getVisibility() == View.VISIBLE) {
                viewHolder.llHeadTip.setVisibility(View.GONE);
            }
        }
        btnReceivedOrder.setVisibility(View.GONE);
        btnUaddSelectOrder.setVisibility(View.GONE);
        btnWaitForService.setVisibility(View.GONE);
        viewHolder.cdvDetail.setVisibility(View.GONE);
        btnCancelReport.setVisibility(View.GONE);
        btnTaskHall.setVisibility(View.VISIBLE);
        btnTaskHall.setText(getString(R.string.task_hall_order_count, String.valueOf(OrderListManager
                .getInstance(BaseApplication.getmInstance().getBaseAppContext()).getOrderCountWithoutSubway())));
        viewHolder.llNotSubmitClass.setVisibility(View.VISIBLE);
        btnNowReport.setVisibility(View.VISIBLE);

        msgAdapter.notifyDataSetChanged();
        presenter.switchReportMode(false);
    }

    /**
     * 网约车已提交班车
     */

    public void setSubmitClassStatus() {

        // Runs before refreshHomeLayout, which asks presenter.isReportAvailable() to decide
        // whether the status area is rebuilt.
        presenter.switchReportMode(true);
        viewHolder.llHeadTip.setVisibility(View.VISIBLE);
        viewHolder.tvDriverTip.setText(getString(R.string.main_to_driver_tip));
        viewHolder.ivTipClose.setVisibility(View.GONE);
        btnReceivedOrder.setVisibility(View.GONE);
        btnUaddSelectOrder.setVisibility(View.GONE);
        btnWaitForService.setVisibility(View.GONE);
        viewHolder.llNotSubmitClass.setVisibility(View.GONE);
        btnNowReport.setVisibility(View.GONE);
        viewHolder.cdvDetail.setVisibility(View.VISIBLE);
        btnCancelReport.setVisibility(View.VISIBLE);
        btnTaskHall.setVisibility(View.VISIBLE);
        setLineInfo();
        refreshHomeLayout();
    }

    /**
     * 量派司机
     */
    public void setUAddDriverInfo(boolean orderShare) {
        // Volume drivers see only the free-pick and wait-for-service buttons plus the volume
        // detail card; the report and task-hall controls are hidden.
        driverType = 3;
        viewHolder.llNotSubmitClass.setVisibility(View.GONE);
        viewHolder.cdvDetail.setVisibility(View.GONE);
        viewHolder.ivNewbieGuide.setVisibility(View.GONE);
        viewHolder.cdvUaddDetail.setVisibility(View.VISIBLE);
        btnCancelReport.setVisibility(View.GONE);
        btnNowReport.setVisibility(View.GONE);
        btnTaskHall.setVisibility(View.GONE);
        btnReceivedOrder.setVisibility(View.GONE);
        btnUaddSelectOrder.setVisibility(View.VISIBLE);
        btnWaitForService.setVisibility(View.VISIBLE);
        msgAdapter.notifyDataSetChanged();
    }

    ////////////////////////////// 更新home页面个个模块事件//////////////////////////
    @Override
    public int getNowDriverType() {
        return driverType;
    }

    // 更新个个模块事件
    private void refreshHomeLayout() {
        // Types 3 and 2 have their own updaters. For the rest, a visible add-order button triggers
        // cancelReport. When reporting is unavailable only the task hall count is refreshed;
        // otherwise orders filtered by the stored dispatch id (no filter for authority "2") decide
        // between in-service and listening views.
        updatePreSentPrompt();
        viewHolder.llDaijiaOpera.setVisibility(View.GONE);
        if (driverType == 3) {//量派
            updateUaddOrderDetail();
        } else if (driverType == 2) {//指定
            updateServiceCountStatus();
        } else {
            if (flAddOrder.getVisibility() == View.VISIBLE) {
                presenter.cancelReport();
            }
            if (presenter != null && !presenter.isReportAvailable()) {
                btnTaskHall.setText(getString(R.string.task_hall_order_count, String.valueOf(OrderListManager
                        .getInstance(BaseApplication.getmInstance().getBaseAppContext()).getOrderCountWithoutSubway())));
                return;
            }
            viewHolder.tvDriverStatusDetail.setPadding(0, 0, 0, 0);
            viewHolder.tvLineName.setGravity(Gravity.LEFT);
            DriverDetail driverDetail = (DriverDetail) BaseApplication.getmInstance().get("key_info");
            List<Order> orders = OrderListManager.getInstance(BaseApplication.getmInstance().getBaseAppContext()).getOrdersOrderByStatusWithoutSubway((driverDetail != null && "2".equals(driverDetail.authority)) ? "" : SharedPreUtil.getStringValue(this, "dispatch_id_bbx", ""));
            btnTaskHall.setText(getString(R.string.task_hall_order_count, String.valueOf(OrderListManager
                    .getInstance(BaseApplication.getmInstance().getBaseAppContext()).getOrderCountWithoutSubway())));
            LogUtils.e("SHA_DISPATCH_ID_BBX =" + SharedPreUtil.getStringValue(this, "dispatch_id_bbx", ""));
            if (orders != null && orders.size() > 0) {//正在服务中
                viewHolder.tvDriverStatus.setVisibility(View.VISIBLE);
                viewHolder.tvDriverStatus.setText(getString(R.string.homepage_for_service));
                viewHolder.tvDriverStatusDetail.setText(OrderUtil.getHomePageOrderCount(this, orders));
                viewHolder.tvChangeLine.setVisibility(View.GONE);
                viewHolder.tvRefresh.setVisibility(View.GONE);
                viewHolder.tvViewOrder.setVisibility(View.VISIBLE);
                Drawable dw = getResources().getDrawable(R.mipmap.homepage_ic_for_service);
                dw.setBounds(0, 0, dw.getIntrinsicWidth(), dw.getIntrinsicHeight());
                viewHolder.tvDriverStatus.setCompoundDrawables(dw, null, null, null);
            } else {
                Drawable dw = getResources().getDrawable(R.mipmap.homepage_ic_lister_order);
                dw.setBounds(0, 0, dw.getIntrinsicWidth(), dw.getIntrinsicHeight());
                viewHolder.tvDriverStatus.setCompoundDrawables(dw, null, null, null);
                viewHolder.tvViewOrder.setVisibility(View.GONE);
                viewHolder.tvChangeLine.setVisibility(View.VISIBLE);
                //城内司机
                if (driverType == 1) {
                    viewHolder.tvLineName.setGravity(Gravity.CENTER);
                    viewHolder.tvRefresh.setVisibility(View.GONE);
                    viewHolder.tvDriverStatus.setVisibility(View.GONE);
                    viewHolder.tvChangeLine.setVisibility(View.GONE);
                    viewHolder.tvDriverStatusDetail.setText(getString(R.string.homepage_listening_order));
                } else if (isNeedGetDriverRank()) {
                    viewHolder.tvDriverStatus.setVisibility(View.VISIBLE);
                    if (presenter != null) {
                        presenter.requestDriverRank(false);
                    }
                } else {
                    viewHolder.tvRefresh.setVisibility(View.GONE);
                    viewHolder.tvDriverStatus.setVisibility(View.VISIBLE);
                    viewHolder.tvDriverStatus.setText(getString(R.string.homepage_listen_order));
                    viewHolder.tvDriverStatusDetail.setText(getString(R.string.homepage_wait_order));
                }
            }
            msgAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 更新指定司机首页的订单数量
     */
    private void updateServiceCountStatus() {

        // Orders whose flights_no is "prestandbycitys" are not counted. Example: three stored
        // orders with one such order gives count 2 and the in-service view.
        long countWithoutSubway = OrderListManager.getInstance(BaseApplication.getmInstance().getBaseAppContext()).getOrderCountWithoutSubway();
        btnTaskHall.setText(getString(R.string.task_hall_order_count, String.valueOf(countWithoutSubway)));
        List<Order> orders = OrderListManager.getInstance(BaseApplication.getmInstance().getBaseAppContext()).getOrdersOrderByStatus("");
        int count = 0;
        for (int i = 0; orders != null && i < orders.size(); i++) {
            if (!"prestandbycitys".equals(orders.get(i).getFlights_no())) {
                count++;
            }
        }
        viewHolder.llLineInfo.setVisibility(View.VISIBLE);
        viewHolder.llDaijiaOpera.setVisibility(View.VISIBLE);
        viewHolder.tvChangeLine.setVisibility(View.GONE);
        viewHolder.tvRefresh.setVisibility(View.GONE);
        if (count > 0) {//正在服务中
            viewHolder.tvDaijiaOrder.setVisibility(View.VISIBLE);
            viewHolder.tvDriverStatus.setVisibility(View.VISIBLE);
            viewHolder.tvDriverStatus.setText(getString(R.string.homepage_for_service));
            Drawable dw = getResources().getDrawable(R.mipmap.homepage_ic_for_service);
            dw.setBounds(0, 0, dw.getIntrinsicWidth(), dw.getIntrinsicHeight());
            viewHolder.tvDriverStatus.setCompoundDrawables(dw, null, null, null);
            viewHolder.tvDriverStatusDetail.setText(getString(R.string.order_count, count));
            viewHolder.tvDriverStatusDetail.setPadding(0, 0, 0, 0);
        } else {
            viewHolder.tvDaijiaOrder.setVisibility(View.GONE);
            viewHolder.tvDriverStatus.setVisibility(View.GONE);
            viewHolder.tvDriverStatusDetail.setText(getString(R.string.homepage_listening_order));
            // The listening view has no status icon row, so the detail text is padded 8dp on top
            // and 6dp below instead.
            viewHolder.tvDriverStatusDetail.setPadding(0, DensityUtil.dip2px(this, 8), 0, DensityUtil.dip2px(this, 6));
        }
    }

    /**
     * 更新 司机的 线路信息。
     */
    public void setLineInfo() {
        // The current line id is looked up in the cached "key_driver_lines" list, and the
        // arrive/till words become "—". Without a cached list, DriverLineTask is started and the
        // name is blanked until the receiver calls this again. An id with no match keeps the old
        // text.
        if (driverType == 2) {
            viewHolder.tvLineName.setVisibility(View.GONE);
        } else {
            viewHolder.tvLineName.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(BaseSDK.getLineId(this))) {
                List<DriverLineInfo> lines = (List<DriverLineInfo>) BaseApplication.getmInstance().get("key_driver_lines");
                if (lines != null) {
                    for (DriverLineInfo line : lines) {
                        if (line.line_id.equals(BaseSDK.getLineId(this))) {
                            String line_name = line.line_name.replace(getString(R.string.arrive), "—").replace(getString(R.string.till), "—");
                            viewHolder.tvLineName.setText(line_name);
                            break;
                        }
                    }
                } else {
                    DriverLineTask linesdat = new DriverLineTask(this);
                    linesdat.start();
                    viewHolder.tvLineName.setText("");
                }
            } else
                viewHolder.tvLineName.setText("");
        }
    }

    @Override
    public void showReportChoiceLineDialog(boolean isNetworkAvailable) {
        // The dialog is reused but its data and listener are reset on each call, so the listener
        // captures this call's isNetworkAvailable. A missing line or area keeps it open and speaks
        // a prompt; otherwise reportWithLine is used online and reportClassWithLine(true, ...)
        // offline.
        if (choiceLineDialog == null) {
            choiceLineDialog = new ReportChoiceLineDialog(this);
        }
        choiceLineDialog.initData();
        choiceLineDialog.setOnReportCarClassListener(new ReportChoiceLineDialog.OnReportCarClassListener() {
            @Override
            public void reportCarClass(DriverLineInfo lineInfo, Area area) {
                if (lineInfo != null && area != null) {
                    choiceLineDialog.dismiss();
                    if (isNetworkAvailable) {
                        presenter.reportWithLine(lineInfo, area);
                    } else {
                        presenter.reportClassWithLine(true, lineInfo, area);
                    }
                } else {
                    BaiduTTSUtil.play(HomePageActivity.this, getString(R.string.please_choose_addr_report));
                    ToastUtil.showToast(HomePageActivity.this, getString(R.string.please_choose_addr_report));
                }
            }
        });

        if (!choiceLineDialog.isShowing() && !isFinishing()) {
            choiceLineDialog.show();
        }
    }

    @Override
    public void showAccountBalance(String blance, String limit) {

    }

    @Override
    public void showNetworkErr(boolean isShowNetworkErr) {

    }

    @Override
    public void showNoData(boolean isShowNoData) {

    }

    @Override
    public void disGpsDialog() {
        // Exceptions from dismissing are caught, so onResume continues even if the dialog cannot
        // be dismissed.
        try {
            if (gpsDialog2 != null) {
                gpsDialog2.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //首页头部视图
    static class ViewHolder {

        @BindView(R.id.cdv_detail)
        CardView cdvDetail;
        @BindView(R.id.tv_driver_name)
        TextView tvDriverName; // 司机姓名
        @BindView(R.id.tv_service_evaluation)
        TextView tvServiceEvaluation; //服务评价
        @BindView(R.id.tv_today_finish_order)
        TextView tvTodayFinishOrder; // 今日完成订单
        @BindView(R.id.ll_today_finish_order)
        LinearLayout llTodayFinishOrder;
        @BindView(R.id.ll_service_evaluation)
        LinearLayout llServiceEvaluation;
        @BindView(R.id.cdv_uadd_detail)
        CardView cdvUaddDetail;
        @BindView(R.id.cdv_unpay_order)
        CardView cdvUnpayOrder;
        @BindView(R.id.tv_uadd_driver_order_detail)
        TextView tvUaddDriverOrderDetail;
        @BindView(R.id.tv_unpay_order_detail)
        TextView tvUnpayOrderDetail;
        @BindView(R.id.v_line)
        View vLine;

        @BindView(R.id.ll_prompt)
        LinearLayout llPrompt;
        @BindView(R.id.tv_pre_sent_start_prompt)
        TextView tvPreSent_Start_Prompt;
        @BindView(R.id.tv_pre_sent_end_prompt)
        TextView tvPreSent_End_Prompt;
        @BindView(R.id.tv_pre_sent_prompt)
        TextView tvPreSent_Prompt;

        @BindView(R.id.ll_not_submit_class)
        LinearLayout llNotSubmitClass;
        @BindView(R.id.tv_no_submit_tip)
        TextView tvNoSubmitTip;
        @BindView(R.id.tv_news_msg)
        TextView tvNewsMsg;
        @BindView(R.id.tv_news_content)
        TextView tvNewsContent;
        @BindView(R.id.ll_line_info)
        LinearLayout llLineInfo;
        @BindView(R.id.ll_head_tip)
        LinearLayout llHeadTip;
        @BindView(R.id.tv_driver_tip)
        TextView tvDriverTip;
        @BindView(R.id.iv_driver_tip_close)
        ImageView ivTipClose;
        @BindView(R.id.tv_driver_status)
        TextView tvDriverStatus;
        @BindView(R.id.tv_line_name)
        TextView tvLineName;
        @BindView(R.id.tv_change_line)
        TextView tvChangeLine;
        @BindView(R.id.ll_daijia_opera)
        LinearLayout llDaijiaOpera;
        @BindView(R.id.tv_view_daijia_order)
        TextView tvDaijiaOrder;
        @BindView(R.id.tv_refresh)
        TextView tvRefresh;
        @BindView(R.id.tv_driver_status_detail)
        TextView tvDriverStatusDetail;
        @BindView(R.id.iv_newbie_guide)
        ImageView ivNewbieGuide;
        @BindView(R.id.tv_view_order)
        TextView tvViewOrder;
        @BindView(R.id.tv_create_order)
        TextView tvCreateOrder;
        @BindView(R.id.rv_order_net_free)
        RecyclerView rvOrderNetFree;
        @BindView(R.id.tv_subway_income)
        TextView tvSubwayIncome;
        @BindView(R.id.tv_not_msg)
        TextView tvNotMsg;
        @BindView(R.id.tv_driver_distribution)
        TextView tvDriverDistribution;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void showReportClassSuccessDialog() {
        DriverDetail driverDetail1 = (DriverDetail) BaseApplication.getmInstance().get("key_info");
        if (driverDetail1 != null) {
            if (DriverInfoUtil.isDesignateDriverMode(driverDetail1)) {
                //只提示报班成功
                ToastUtil.showToast(this, getString(R.string.app_sign) + getString(R.string.remind_report_success));

            } else {
                if (!TextUtils.isEmpty(driverDetail1.authority) && (driverDetail1.authority.equals("0") || driverDetail1.authority.equals("1"))) {
                    if (reportSuccessDialog == null) {
                        reportSuccessDialog = new MyAlertDailog(HomePageActivity.this);
                        reportSuccessDialog.setTitle(getString(R.string.main_report_success));
                        reportSuccessDialog.setContentHtml(getString(R.string.main_to_driver_dialog_tip));
                        reportSuccessDialog.setSingle(getString(R.string.i_know));
                    }
                    if (!isFinishing() && !reportSuccessDialog.isShowing()) {
                        reportSuccessDialog.show();
                    }
                } else {
                    ToastUtil.showToast(this, getString(R.string.app_sign) + getString(R.string.remind_report_success));
                }
            }
        }
    }

    @Override
    public void showGpsDialog() {
        // Shows only when not already showing and the activity is not finishing, so repeated
        // onResume calls do not stack dialogs.
        if (gpsDialog2 == null) {
            initGpsDialog();
        }
        if (gpsDialog2 != null && !gpsDialog2.isShowing() && !isFinishing()) {
            gpsDialog2.show();
        }
    }

    private String driverName;
    private FaceRecogntionStartDialog faceDialog;


    @Override
    public void showFaceRecogntionStartDialog() {
        // Created once and reused; it is shown only when not already showing.
        if (faceDialog == null) {
            faceDialog = new FaceRecogntionStartDialog(this);
        }
        // The listener is replaced on each call. A finished load opens detection and an unfinished
        // one opens the guide. Both use FACE_RECOGNTION_CODE, whose result reaches handleFaceResult.
        faceDialog.setOnDialogLoadingFinish(new FaceRecogntionStartDialog.OnDialogLoadingFinish() {
            @Override
            public void loadingFinish(boolean isLoadingFinished) {

                Intent intent = new Intent();
                if (isLoadingFinished) {
                    intent.setClass(HomePageActivity.this, FaceDetectionActivity.class);
                } else {
                    intent.setClass(HomePageActivity.this, FaceRecognitionGuideActivity.class);
                }

                startActivityForResult(intent, HomePagePresenter.FACE_RECOGNTION_CODE);
            }
        });

        if (!faceDialog.isShowing()) {
            faceDialog.show();
        }
    }

    private void initGpsDialog() {
        // The settings button starts location settings with request code 0. That result also goes
        // through onActivityResult to handleFaceResult.
        gpsDialog2 = new MyAlertDailog(this);
        gpsDialog2.setTitle(getString(R.string.dialog_warm_reminder));
        gpsDialog2.setContent1(getString(R.string.mydailog_gps_content));
        gpsDialog2.setLeftButtonText(getString(R.string.cancel));
        gpsDialog2.setRightButtonText(getString(R.string.settings));
        gpsDialog2.setOnClickLeftListener(new MyAlertDailog.onClickLeftListener() {

            @Override
            public void onClickLeft() {
                gpsDialog2.dismiss();
            }
        });
        gpsDialog2.setOnClickRightListener(new MyAlertDailog.onClickRightListener() {

            @Override
            public void onClickRight() {
                gpsDialog2.dismiss();
                Intent intent = new Intent(
                        Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                //跳转定位设置
                HomePageActivity.this.startActivityForResult(intent, 0);
            }
        });
    }

    @Override
    public void showTimeErrDialog() {
        // Built once. The right button opens the system date settings; later calls only reshow it
        // when not already showing.
        if (timeErrDialog == null) {
            timeErrDialog = new MyAlertDailog(this);
            timeErrDialog.setTitle(getString(R.string.time_err_title));
            timeErrDialog.setContent1(getString(R.string.time_err_content));
            timeErrDialog.setLeftButtonText(getString(R.string.i_know));
            timeErrDialog.setRightButtonText(getString(R.string.to_settings));

            timeErrDialog.setOnClickRightListener(new MyAlertDailog.onClickRightListener() {

                @Override
                public void onClickRight() {
                    Intent intent = new Intent(
                            Settings.ACTION_DATE_SETTINGS);
                    startActivity(intent);
                }
            });
        }

        if (!isFinishing() && !timeErrDialog.isShowing()) {
            timeErrDialog.show();
        }
    }

    @Override
    public void showPreSentReportDialog(int reminderType) {
        // Designated drivers with a reminder type other than 1 get the single-button form, and
        // every other case uses two buttons. Left acts only for type 1, right only for 0 or -1,
        // and single always refreshes orders. Example: driverType 0 with reminderType 0 shows two
        // buttons, and right requests the account balance.
        preSentReportType = reminderType;
        if (preSentReportDialog == null) {
            preSentReportDialog = new MyAlertDailog(this);
            preSentReportDialog.setOnClickLeftListener(new MyAlertDailog.onClickLeftListener() {
                @Override
                public void onClickLeft() {
                    if (preSentReportType == 1) {
                        if (presenter != null) {
                            presenter.setCarClassReport();
                        }
                    }
                }
            });

            preSentReportDialog.setOnClickRightListener(new MyAlertDailog.onClickRightListener() {
                @Override
                public void onClickRight() {
                    if (preSentReportType == 0 || preSentReportType == -1) {
                        if (presenter != null) {
                            presenter.requestAccountBalance();
                        }
                    }
                }
            });

            preSentReportDialog.setOnClickSingleListener(new MyAlertDailog.onClickSingleListener() {
                @Override
                public void onClickSingle() {
                    if (presenter != null) {
                        presenter.refreshOrders();
                    }
                }
            });
            preSentReportDialog.setLeftButtonColor(com.pelrovik.taxi.R.color.pub_main_level_text_color);
            preSentReportDialog.setRightButtonTextColor(R.color.home_driving_service_dialog);
            preSentReportDialog.setSingleBtnColor(R.color.home_driving_service_dialog);
        }

        if (driverType == 2) {//指定司机
            if (reminderType == 1) {//1小时后
                preSentReportDialog.setContent(getString(R.string.pre_sent_order_dj_time_one_hour_later_prompt));
                preSentReportDialog.goneSingleBtn();
                preSentReportDialog.setLeftButtonText(getString(R.string.pre_sent_order_dj_time_one_hour_later_left_btn));
                preSentReportDialog.setRightButtonText(getString(R.string.pre_sent_order_dj_time_one_hour_later_right_btn));
            } else {//1小时前
                preSentReportDialog.setContent(getString(R.string.pre_sent_order_dj_time_one_hour_before_prompt));
                preSentReportDialog.setSingle(getString(R.string.pre_sent_order_dj_time_one_hour_before_btn));
            }
        } else {
            if (reminderType == 1) {//1小时后
                preSentReportDialog.setContent(getString(R.string.pre_sent_order_time_one_hour_later_prompt));
                preSentReportDialog.goneSingleBtn();
                preSentReportDialog.setLeftButtonText(getString(R.string.pre_sent_order_time_one_hour_later_left_btn));
                preSentReportDialog.setRightButtonText(getString(R.string.pre_sent_order_time_one_hour_later_right_btn));
            } else {//1小时前
                preSentReportDialog.setContent(getString(R.string.pre_sent_order_time_one_hour_before_prompt));
                preSentReportDialog.goneSingleBtn();
                preSentReportDialog.setLeftButtonText(getString(R.string.pre_sent_order_time_one_hour_before_left_btn));
                preSentReportDialog.setRightButtonText(getString(R.string.pre_sent_order_time_one_hour_before_right_btn));
            }
        }

        if (!preSentReportDialog.isShowing() && !isFinishing()) {
            preSentReportDialog.show();
        }
    }

    @Override
    public void showPromise(String promiseUrl) {
        if (!promiseShowing) {
            promiseShowing = true;
            agreementDialog = new AgreementDialog(this, promiseUrl, new AgreementDialog.AgreementOnlistener() {
                @Override
                public void onSubmit() {
                    presenter.uploadLocation();
                    promiseShowing = false;
                    agreementDialog.dismiss();
                }
            });
            agreementDialog.show();
        }
    }

    /**
     * 报班前申请定位权限
     */
    @Override
    public void showReport() {
        // Denial shows the shared permissions dialog. A grant requests a fix and then queries
        // unpaid orders, which precedes the report itself.
        PermissionsUtils.permission(HomePageActivity.this, PermissionsUtils.needLocationPermissions, false, "permission_location_type", new OnCustomPermissions() {
            @Override
            public void onDenied() {
                if (permissionsDialog == null) {
                    permissionsDialog = new PermissionsDialog(HomePageActivity.this, false);
                    permissionsDialog.setPermissionsContent(2);
                }

                if (!permissionsDialog.isShowing() && !isFinishing()) {
                    permissionsDialog.show();
                }
            }

            @Override
            public void onGranted() {
                //打开定位
                BaseApplication.getmInstance().requestLocation();
                if (presenter != null) {
                    presenter.queryUnpayOrder();
                }
            }
        });
    }

    @Override
    public void setAddOrderBtnVisibility(int visibility) {
        // The requested visibility is applied first, then forced to GONE if any stored order has
        // order_type 1 and order_origin 999. Example: VISIBLE requested with one such order stored
        // ends as GONE.
        flAddOrder.setVisibility(visibility);

        List<Order> orders = OrderListManager.getInstance(this).getOrders();
        for (Order order : orders) {
            if (order.getOrder_type() == 1 && order.getOrder_origin() == 999) {
                flAddOrder.setVisibility(View.GONE);
                break;
            }
        }
    }

    @Override
    public void setDriverRankInfo(int rank) {
        // A rank of 0 or less shows the waiting text with refresh hidden. A positive rank such as
        // 3 shows the queue text with 3 and the refresh button.
        viewHolder.tvDriverStatus.setVisibility(View.VISIBLE);
        if (rank <= 0) {
            viewHolder.tvRefresh.setVisibility(View.GONE);
            viewHolder.tvDriverStatus.setText(getString(R.string.homepage_listen_order));
            viewHolder.tvDriverStatusDetail.setText(getString(R.string.homepage_wait_order));
        } else {
            viewHolder.tvRefresh.setVisibility(View.VISIBLE);
            viewHolder.tvDriverStatus.setText(getString(R.string.homepage_in_the_queue));
            viewHolder.tvDriverStatusDetail.setText(getString(R.string.homepage_wait_number, rank));
        }
    }

    @Override
    public void showDriverCountInfo(DriverCountsBean info) {
        // A null count is ignored and the previous figure stays.
        if (info != null) {
            viewHolder.tvTodayFinishOrder.setText(String.valueOf(info.getFinish_count_today()));
        }
    }

    @Override
    public void showUnpayOrderInfo(int nums) {
        LogUtils.e("showUnpayOrderInfo ==  iscitic = nums " + nums);
        // Only 0 hides the card; the detail text is set in every case, so it is current when the
        // card reappears.
        if (nums == 0) {
            viewHolder.cdvUnpayOrder.setVisibility(View.GONE);
        } else {
            viewHolder.cdvUnpayOrder.setVisibility(View.VISIBLE);
        }
        viewHolder.tvUnpayOrderDetail.setText(getString(R.string.homepage_upay_order, nums));
    }

    /**
     * 更新消息区域和左上角按钮图标
     */
    public void updateMsgUI() {// 根据是否有未读消息动态设置左上角按钮图标和中部新消息内容的显示
        // Unread messages are scanned for msg_type 700 to pick the top-left icon. msg_type goes
        // through Integer.parseInt, so any non-empty type must be numeric text. The header line
        // shows the first stored message, or a placeholder when none exist.
        List<OrderMessage> unReadMsgList = OrderListManager.getInstance(this).getOrderTypeUnReadMessages("");
        List<OrderMessage> messages = OrderListManager.getInstance(this).getOrderMessages();
        boolean hasNew = false;
        for (OrderMessage orderMessage : unReadMsgList) {
            String msgType = orderMessage.msg_type;
            if (!TextUtils.isEmpty(msgType)) {
                if (!msgType.equals("")) {
                    int msgTypeValue = Integer.parseInt(orderMessage.msg_type);
                    if (msgTypeValue == 700) {
                        hasNew = true;
                        break;
                    }
                }
            }
        }
        int top_left_id = hasNew ? R.mipmap.homepage_ic_user_message : R.mipmap.homepage_ic_user;
        viewHolder.tvNewsContent.setText(messages.size() > 0 ? getFirstMessageText(messages) : "暂无新消息");
        setTopLeftBtn(top_left_id);
    }

    private String getFirstMessageText(List<OrderMessage> messages) {

        // Uses msg_context, falling back to msg_title when it is empty. An empty list returns "".
        String msg = "";
        if (messages.size() > 0) {
            msg = messages.get(0).msg_context;
            if (TextUtils.isEmpty(msg)) {
                msg = messages.get(0).msg_title;
            }
        }
        return msg;
    }

}
