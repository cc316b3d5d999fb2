/*
 * Drives the screen where a driver accepts passenger invitations for a single order or for a
 * package of several orders. initIntentData starts a map/schedule request and, when order ids
 * exist, an order-detail request; two 0/1 flags let whichever returns last close the shared
 * loading dialog, and the map response also starts a trip-distance request. Accepting goes from
 * onInvitedClick to either the package dialog or handleSingleOrder, then to an arrival-time picker
 * or the schedule release dialog, then through OrderUtils.checkBbxOrder, and ends in
 * invitePassenger or sendScheduleByOrder and finally navigateToTrip. scheduleId, isNewSchedule and
 * orderListData carry state between these steps, and sendScheduleByOrder rewrites them before
 * inviting a package's remaining orders.
 */
package com.pelrovik.taxi.ui.order.invited.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.lh.base.utils.PickerViewDateUtil;
import com.lh.base.utils.TimePickerViewUtils;
import com.lh.base.widget.dialog.DialogBottomInvitePkg;
import com.lh.base.widget.dialog.ScheduleReleaseDialog;
import com.lh.base.widget.pickerview.TimePickerViewNew;
import com.lh.baseutil.Config;
import com.lh.baseutil.db.UserDb;
import com.lh.baseutil.entity.bean.Order;
import com.lh.baseutil.entity.bean.OrderSortBean;
import com.lh.baseutil.entity.request.order.GrabRequest;
import com.lh.baseutil.entity.request.order.LocationBean;
import com.lh.baseutil.entity.request.order.OrderGroupBean;
import com.lh.baseutil.entity.request.order.TripDistanceRequest;
import com.lh.baseutil.entity.respone.CommonResponeBean;
import com.lh.baseutil.entity.respone.main.HomeScheduleBean;
import com.lh.baseutil.entity.respone.order.OrderMapRespone;
import com.lh.baseutil.entity.respone.order.TripDistanceRespone;
import com.lh.baseutil.manager.AppManager;
import com.lh.baseutil.rxbus.RxBus;
import com.lh.baseutil.rxbus.RxBusFlags;
import com.lh.baseutil.utils.StringUtils;
import com.lh.baseutil.utils.ToastUtils;
import com.lh.mvvmhabit.base.BaseViewModel;
import com.lh.mvvmhabit.binding.command.BindingAction;
import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.lh.mvvmhabit.bus.event.SingleLiveEvent;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.listener.OnBbxOrderCheckCallback;
import com.pelrovik.taxi.model.OrderRepository;
import com.pelrovik.taxi.ui.main.MainActivity;
import com.pelrovik.taxi.ui.order.OrderListActivity;
import com.pelrovik.taxi.ui.order.OrderTripActivity;
import com.pelrovik.taxi.ui.order.adapter.OrderInvitedTripAdapter;
import com.pelrovik.taxi.ui.webview.GeneralWebActivity;
import com.pelrovik.taxi.utils.OrderUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements the release dialog's listener, so the dialog built in showScheduleReleaseDialog calls
 * onComfirm on this view model.
 */
public class OrderDriverInvitedViewModel extends BaseViewModel<OrderRepository> implements ScheduleReleaseDialog.OnScheduleClickListener {
    /**
     * ===============================
     * UI设置数据
     * ===============================
     */
    public MutableLiveData<Boolean> showInvitedUI = new MutableLiveData<>(false);
    public MutableLiveData<String> showInvitedDesc = new MutableLiveData<>();
    /**
     * Every order-detail response sets this to false first, and it becomes true only when more
     * than one order comes back.
     */
    public MutableLiveData<Boolean> showPkgTitleLayout = new MutableLiveData<>();
    /**
     * Holds the similarity string from the intent, shown only for packages.
     */
    public MutableLiveData<String> showPkgSimilarity = new MutableLiveData<>();
    /**
     * Text such as "组合3单" for a three-order package.
     */
    public MutableLiveData<String> showPkgSize = new MutableLiveData<>();
    public MutableLiveData<String> showPkgPrice = new MutableLiveData<>();

    /**
     * ===============================
     * 注册界面数据监听
     * ===============================
     */
    public MutableLiveData<List<Order>> orderListData = new MutableLiveData<>();
    /**
     * Order locations from the map response, set only when that list is non-empty;
     * showInvitePkgDialog combines them with orderListData to sort the package.
     */
    public MutableLiveData<List<Order.OrderLocationBean>> orderListMapData = new MutableLiveData<>();
    /**
     * Set only when the map response carries a schedule.
     */
    public MutableLiveData<OrderMapRespone.ScheduleBean> schduleInfo = new MutableLiveData<>();
    /**
     * Created lazily by getInviteAdapter; read the adapter through that method, not this field.
     */
    private OrderInvitedTripAdapter inviteAdapter;
    /**
     * Built by invitePassenger, which then sends this LiveData's value as the invite request body.
     */
    public MutableLiveData<List<OrderGroupBean>> inviteOrderList = new MutableLiveData<>();
    /**
     * Formatted distance and duration text produced from the trip-distance response.
     */
    public MutableLiveData<Spanned> tripDistaceData = new MutableLiveData<>();

    /**
     * Copy of the order ids from the latest loadOrderDetail call.
     */
    private List<String> orderIdList = new ArrayList<>();
    /**
     * ===============================
     * 界面数据变量
     * ===============================
     */
    private String scheduleId;
    private LocationBean location;
    private List<String> orderIds;
    private String similarity;
    /**
     * True when the intent had no schedule id; invitePassenger then releases a schedule instead of
     * inviting, and sendScheduleByOrder clears it for packages.
     */
    private boolean isNewSchedule = false;
    /**
     * 1 once order details have returned, or when there are none to load; 0 while the request is
     * pending.
     */
    private int orderDetailLoaded = 0;
    /**
     * 1 once the map/schedule response has returned; each request waits for the other flag before
     * closing the loading dialog.
     */
    private int mapScheduleLoaded = 0;
    /**
     * ===============================
     * 选择发车时间待选界面
     * ===============================
     */
    private int[] timeSelection;
    /**
     * Created on first use and reused for later arrival-time selections.
     */
    private TimePickerViewNew timePicker;
    /**
     * ===============================
     * 选择约车时间待选界面
     * ===============================
     */
    private ScheduleReleaseDialog releaseDialog;

    public OrderDriverInvitedViewModel(@NonNull Application application) {
        super(application);
        // The repository is created here directly and backs every request made by this view model.
        model = new OrderRepository();
    }

    /**
     * 通过界面数据变量初始化界面内容
     */
    public void initIntentData(Intent intent) {
        // These extras are read by key; location may be null and is filled later only in the
        // no-schedule case.
        scheduleId = intent.getStringExtra("intent_schedule_id");
        orderIds = intent.getStringArrayListExtra("intent_order_list");
        similarity = intent.getStringExtra("intent_similarity");
        location = (LocationBean) intent.getSerializableExtra("intent_location_bean");

        /**
         * 在以下情况，等于新班次订单拉取：
         * （1）scheduleId为空，就只有订单号，没有班次信息
         */
        if (TextUtils.isEmpty(scheduleId)) {
            // An empty id is normalised to "" so it can still be sent to both requests.
            // isNewSchedule then makes invitePassenger release a schedule from the first order.
            scheduleId = "";
            isNewSchedule = true;
        }

        // The map/schedule request always runs. The order detail request runs only when at least
        // one order id was passed. Without order ids, the order detail flag is set up front, so
        // the map callback closes the dialog.
        if (orderIds == null || orderIds.size() == 0) {
            orderDetailLoaded = 1;
        }
        // The map request is also sent when orderIds is null, with scheduleId as the only key.
        loadMapScheduleDetail(scheduleId, orderIds);
        if (orderIds != null && orderIds.size() > 0) {
            loadOrderDetail(scheduleId, orderIds, similarity);
        }
    }

    /**
     * 加载待邀语订单列表
     */
    private void loadOrderDetail(String scheduleId, List<String> orderIds, String similarity) {
        // Keeps a separate copy so later changes to the intent's list do not affect orderIdList.
        orderIdList.clear();
        orderIdList.addAll(orderIds);

        //有默认的加载对话框，在地图数据未加载完成前，先不结束加载对话框
        getActivity().showLoadingDialog();
        // Reset before the request so a map callback that arrives first does not close the dialog
        // too early.
        orderDetailLoaded = 0;

        //没有班次且没有传入位置时，上传司机当前的位置
        if (TextUtils.isEmpty(this.scheduleId) && location == null) {
            // The driver's current position is used only when the application holds one; otherwise
            // location stays null and is sent as null.
            if (MyApplication.mIns.getMapLocationData() != null) {
                location = new LocationBean();
                location.setLat(MyApplication.mIns.getMapLocationData().getLatitudeStr());
                location.setLng(MyApplication.mIns.getMapLocationData().getLongitudeStr());
            }
        }

        // Observed with the activity as lifecycle owner, so the callback stops once the screen is
        // destroyed.
        model.getOrerDetail(scheduleId, orderIds, location).observe(getActivity(), new Observer<List<Order>>() {
            @Override
            public void onChanged(List<Order> data) {
                // Set before the data check, so the dialog can close even when the response is
                // empty.
                orderDetailLoaded = 1;

                //数据加载完，关闭加载对话框
                if (mapScheduleLoaded == 1) {
                    getActivity().dismissLoadingDialog();
                }

                //隐藏订单拼班框
                showPkgTitleLayout.setValue(false);

                // A null or empty list is treated as bad data: a short toast is shown and the
                // screen closes.
                if (data != null && data.size() > 0) {

                    //直接返回的值即是需要展示的订单
                    orderListData.setValue(data);

                    // One order: the intent's similarity, when present, replaces the order's own,
                    // and the adapter shows that order's price; packages show a total price in the
                    // title row instead.
                    if (data.size() == 1) {
                        Order order = data.get(0);

                        //设置拼班相似度
                        if (!TextUtils.isEmpty(similarity)) {
                            // This mutates the order object that orderListData already holds.
                            order.setSimilarity(similarity);
                        }

                        //设置UI显示
                        showInvitedUI.setValue(true);

                        //设置单订单数据
                        getInviteAdapter().setNewData(Arrays.asList(order));

                        //设置订单显示价格
                        getInviteAdapter().showPrice(true);


                        //设置单订单显示UI
                        uc.onShowUIEvent.setValue(1);

                    } else {
                        //显示拼班标题一栏
                        showPkgTitleLayout.setValue(true);

                        //赋值拼班相似度
                        showPkgSimilarity.setValue(similarity);

                        //设置拼班数量
                        showPkgSize.setValue("组合" + data.size() + "单");

                        //设置拼班总费用
                        showPkgPrice.setValue(OrderUtils.getOrderPkgPrice(data));

                        //设置UI显示
                        showInvitedUI.setValue(true);

                        //设置拼班更新数据
                        getInviteAdapter().setNewData(data);

                        //设置订单不显示价格
                        getInviteAdapter().showPrice(false);

                        //设置多订单显示UI
                        uc.onShowUIEvent.setValue(1);
                    }

                    //根据订单支付情况设置提示文字
                    showInvitedDesc.setValue(getActivity().getString(OrderUtils.getOrderListAllPay(data) ? R.string.string_order_immediately_get : R.string.string_order_invite_get));
                } else {
                    // Closing here also leaves any map or distance callbacks without a live screen
                    // to update.
                    ToastUtils.showShort("数据异常");
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * 加载班次信息
     */
    public void loadMapScheduleDetail(String scheduleId, List<String> orderIds) {
        //有默认的加载对话框，在列表数据未加载完成前，先不结束加载对话框
        getActivity().showLoadingDialog();
        // Reset so the order-detail callback waits for this response.
        mapScheduleLoaded = 0;
        model.getMapScheduleOrders(scheduleId, orderIds).observe(getActivity(), new Observer<BaseResponse<OrderMapRespone>>() {
            @Override
            public void onChanged(BaseResponse<OrderMapRespone> response) {
                // The flag is set even on an error code, so a failed map call still lets the
                // dialog close.
                mapScheduleLoaded = 1;
                //数据加载完，关闭加载对话框
                if (orderDetailLoaded == 1) {
                    getActivity().dismissLoadingDialog();
                }

                // On a non-zero code or a null result nothing is published and no distance is
                // calculated.
                if (response.getCode() == 0 && response.getResult() != null) {
                    if (response.getResult().getSchedule() != null) {
                        schduleInfo.setValue(response.getResult().getSchedule());
                    }

                    if (response.getResult().getOrder() != null && response.getResult().getOrder().size() > 0) {
                        // An empty order list leaves the previous value in place.
                        orderListMapData.setValue(response.getResult().getOrder());
                    }

                    //根据订单计算当前出行距离
                    calculateTripDistance(response.getResult());
                }
            }
        });
    }

    /**
     * 根据已接订单或已接班次计算当前行程
     */
    private void calculateTripDistance(OrderMapRespone data) {
        // The request fields are filled by one of two branches, depending on whether a schedule
        // exists.
        TripDistanceRequest request = new TripDistanceRequest();

        /**
         * 当前有班次数据时，使用班次的起始位置，使用当前接单的订单的中途点算算路程
         */
        if (data.getSchedule() == null) {
            //没有班次只有订单，全部以订单的位置计算
            if (data.getOrder() != null && data.getOrder().size() > 0) {
                // Sorted route points from the orders. For four points, index 0 is the start,
                // index 3 is the end, and indexes 1 and 2 become way points; for a single point,
                // start and end are the same and the loop adds nothing.
                List<OrderSortBean> orderSortList = OrderUtils.getOrderSortListByMap(data.getOrder());
                OrderSortBean startOrder = orderSortList.get(0);
                request.setStart_location(new LocationBean(startOrder.getOrderLocation().getLat(), startOrder.getOrderLocation().getLng()));

                OrderSortBean endOrder = orderSortList.get(orderSortList.size() - 1);
                request.setEnd_location(new LocationBean(endOrder.getOrderLocation().getLat(), endOrder.getOrderLocation().getLng()));

                List<LocationBean> wayList = new ArrayList<>();
                // Skips both the first and last indexes, which are already used as start and end.
                for (int i = 1; i < orderSortList.size() - 1; i++) {
                    OrderSortBean wayOrder = orderSortList.get(i);
                    wayList.add(new LocationBean(wayOrder.getOrderLocation().getLat(), wayOrder.getOrderLocation().getLng()));
                }
                request.setWay_points(wayList);
            }
        } else {
            //起点以班次位置为准
            request.setStart_location(new LocationBean(data.getSchedule().getStart_location().getLat(), data.getSchedule().getStart_location().getLng()));
            //终点以班次位置为准
            request.setEnd_location(new LocationBean(data.getSchedule().getEnd_location().getLat(), data.getSchedule().getEnd_location().getLng()));

            // With a schedule, every sorted order point is a way point, since the schedule's own
            // locations are the start and end.
            if (data.getOrder() != null && data.getOrder().size() > 0) {
                //有班次的情况下，只管计算当前订单的中途点
                List<OrderSortBean> orderSortList = OrderUtils.getOrderSortListByMap(data.getOrder());
                List<LocationBean> wayList = new ArrayList<>();
                for (OrderSortBean orderShow : orderSortList) {
                    wayList.add(new LocationBean(orderShow.getOrderLocation().getLat(), orderShow.getOrderLocation().getLng()));
                }
                request.setWay_points(wayList);
            }
        }

        //计算当前行程所需距离和时间
        getActivity().showLoadingDialog();
        // Opens its own loading dialog, separate from the two-flag handshake above.
        model.getTripDistance(request).observe(getActivity(), new Observer<BaseResponse<TripDistanceRespone>>() {
            @Override
            public void onChanged(BaseResponse<TripDistanceRespone> response) {
                // Closed before the code check, so a failed request still clears the dialog.
                getActivity().dismissLoadingDialog();
                // The result's show_distance and its duration, formatted as minutes, go into the
                // order_trip_distance format; Html.fromHtml then renders its markup into a
                // Spanned.
                if (response.getCode() == 0) {
                    //设置行程距离数据
                    tripDistaceData.setValue(
                            Html.fromHtml(
                                    String.format(getActivity().getResources().getString(R.string.order_trip_distance), response.getResult().getShow_distance(), StringUtils.formatTimeMinute(response.getResult().getDuration()))
                            )
                    );
                }
            }
        });
    }

    /**
     * UI数据刷新监听
     */
    public UIChangeLiveData uc = new UIChangeLiveData();

    /**
     * One-shot events for the view; SingleLiveEvent delivers each value once instead of replaying
     * it to new observers.
     */
    public class UIChangeLiveData {
        //地图视图移动到我的位置
        public SingleLiveEvent onMyLocationEvent = new SingleLiveEvent();

        //设置显示的界面样式
        public SingleLiveEvent<Integer> onShowUIEvent = new SingleLiveEvent<>();
    }

    /**
     * 点击界面返回按钮
     */
    public BindingCommand onBackClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            onClickBackPress();
        }
    });

    /**
     * Shared by the back button command.
     */
    public void onClickBackPress() {
        // When the screen was opened through a scheme, the flag is cleared and MainActivity is
        // started before this screen finishes.
        if (MyApplication.isFromScheme) {
            MyApplication.isFromScheme = false;
            startActivity(MainActivity.class);
        }
        // Posts the schedule id, possibly "", so listeners on MSG_SCHDULE_REFRESH can reload.
        RxBus.getDefault().post(RxBusFlags.MSG_SCHDULE_REFRESH, scheduleId);
        getActivity().finish();
    }

    /**
     * 点击查看地图定位按钮
     */
    public BindingCommand onMyLocationClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Only raises the event; the view moves the map.
            uc.onMyLocationEvent.call();
        }
    });

    /**
     * 点击查看常见安全问题
     */
    public BindingCommand onSafeClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Opens the in-app web page with the safety-center URL and a localized title.
            Bundle bundle = new Bundle();
            bundle.putString("intent_url", Config.URL_SAFE_CENTER);
            bundle.putString("intent_title", getActivity().getString(R.string.string_order_safe_center));
            startActivity(GeneralWebActivity.class, bundle);
        }
    });

    /**
     * Lazy creation needs getActivity(), so the adapter is built on first use rather than in the
     * constructor.
     */
    public OrderInvitedTripAdapter getInviteAdapter() {
        if (inviteAdapter == null) {
            inviteAdapter = new OrderInvitedTripAdapter(getActivity(), true, false);
        }
        return inviteAdapter;
    }

    /**
     * 进行人脸识别
     */
    public void checkFace() {
        //人脸识别在这里做，如验证通过继续发车
        Order order = orderListData.getValue().get(0);

        //计算到达时间，优先使用司机选择的，如没有，则是使用乘客设置的时间
        String arrivalTime = order.getEstimated_arrival_time();
        // Passenger appointment time is the fallback when the driver chose no arrival time.
        if (TextUtils.isEmpty(arrivalTime)) {
            arrivalTime = order.getAppoint_time();
        }
        //验证通过后调用同意邀约的接口
        OrderUtils.checkBbxOrder(getActivity(), arrivalTime, new OnBbxOrderCheckCallback() {
            @Override
            public void onComfirm() {
                // Runs only after checkBbxOrder confirms; a rejected check leaves the screen
                // unchanged.
                invitePassenger();
            }
        });
    }

    /**
     * ===============================
     * 同意邀约操作
     * ===============================
     */
    public BindingCommand onInvitedClick = new BindingCommand(new BindingAction() {
        // More than one order in orderListData goes to the package dialog; otherwise
        // handleSingleOrder decides.
        @Override
        public void call() {
            /**
             * 有两种情况：
             * （1）拼班界面，这里有弹框；
             * （2）单订单（班次）界面，直接请求接口
             */
            if (orderListData.getValue().size() > 1) {
                //说明当前是拼班邀约界面
                showInvitePkgDialog();
            } else {
                // Covers the single order with or without a schedule.
                handleSingleOrder();
            }
        }
    });

    /**
     * 处理单订单类型
     */
    private void handleSingleOrder() {
        // An empty scheduleId, including the "" set in initIntentData, means no schedule exists
        // yet, so one is released from this order.
        if (TextUtils.isEmpty(scheduleId)) {
            //说明是首页订单类型，未生成班次，需要筛选约车时间
            showScheduleReleaseDialog(orderListData.getValue().get(0));
        } else {
            //说明是已生成班次类型，需要同意邀约
            if (!orderListData.getValue().get(0).getAppoint_time().equals(orderListData.getValue().get(0).getAppoint_time_latest())) {
                //当最早时间和最晚时间不一致时，说明支持多个到达时间，需要选择
                showArrivalTimePicker(orderListData.getValue().get(0));
            } else {
                // Equal earliest and latest appointment times mean there is nothing to choose, so
                // the check runs at once.
                checkFace();
            }
        }
    }

    public void showScheduleReleaseDialog(Order order) {
        // The dialog is reused; its appointment range, defaults and order id are reset on every
        // call.
        if (releaseDialog == null) {
            releaseDialog = new ScheduleReleaseDialog(getActivity(), this);
        }
        releaseDialog.setAppointTime(order.getAppoint_time(), order.getAppoint_time_latest());
        // Defaults come from the driver's stored maximum seat count.
        releaseDialog.setDefault(true, UserDb.getDriverVehicleMaxSeats());
        releaseDialog.setOrderid(order.getOrder_id());

        // Avoids calling show on a dialog that is already visible.
        if (!releaseDialog.isShowing()) {
            releaseDialog.show();
        }
    }

    /**
     * All request values are strings; maxNum and hasOtherPeople arrive already converted by
     * onComfirm.
     */
    public void sendScheduleByOrder(String orderid, String maxNum, String hasOtherPeople, String estimatedTime) {
        getActivity().showLoadingDialog();
        GrabRequest request = new GrabRequest();
        request.setOrder_id(orderid);
        request.setMax_passenger(maxNum);
        request.setHas_other_people(hasOtherPeople);
        request.setEstimated_arrival_time(estimatedTime);
        model.sendSchedule(request).observe(getActivity(), new Observer<BaseResponse<HomeScheduleBean>>() {
            @Override
            public void onChanged(BaseResponse<HomeScheduleBean> response) {
                getActivity().dismissLoadingDialog();
                if (response.getCode() == 0) {
                    if (response.getResult() != null) {
                        // Stored so the following invitePassenger and navigateToTrip calls use the
                        // new schedule.
                        scheduleId = response.getResult().getSchedule_id();
                        List<Order> orders = orderListData.getValue();
                        // For a package A, B, C: A released the schedule, orderListData becomes
                        // [B, C] and invitePassenger invites B and C onto it.
                        if (orders.size() > 1) {
                            // A package's first order made the schedule; the others join it.
                            isNewSchedule = false;
                            // Copied into a new list because subList is a view of the old one.
                            orderListData.setValue(new ArrayList<>(orders.subList(1, orders.size())));
                            invitePassenger();
                        } else {
                            //拉起订单行程页面
                            navigateToTrip();
                        }
                    }
                }
            }
        });
    }

    /**
     * Called by ScheduleReleaseDialog; the schedule is released only after checkBbxOrder confirms
     * the chosen time.
     */
    @Override
    public void onComfirm(String orderId, String estimatedTime, int maxnumPassenger, boolean takeLuggage, int storeCase) {
        //验证通过后调用同意邀约的接口
        OrderUtils.checkBbxOrder(getActivity(), estimatedTime, new OnBbxOrderCheckCallback() {
            @Override
            public void onComfirm() {
                // maxnumPassenger is sent as its decimal string, and takeLuggage is sent as
                // has_other_people, "1" for true and "0" for false.
                sendScheduleByOrder(orderId, "" + maxnumPassenger, takeLuggage ? "1" : "0", estimatedTime);
            }
        });
    }

    /**
     * 进行多订单操作
     */
    private void showInvitePkgDialog() {
        // A new dialog is built for each click; the order list is set after show.
        DialogBottomInvitePkg invitePkgDialog = new DialogBottomInvitePkg(getActivity());
        invitePkgDialog.show();
        //设置拼班订单的先后顺序
        invitePkgDialog.setOrderList(OrderUtils.getOrderSort(orderListData.getValue(), orderListMapData.getValue()));
        // The confirmed list replaces orderListData, so the check and invite use the order the
        // driver picked.
        invitePkgDialog.setOnDialogBottomInvitePkgClickListener(new DialogBottomInvitePkg.OnDialogBottomInvitePkgClickListener() {
            @Override
            public void onInviteComfirm(List<Order> orders) {
                //在这里有筛选后，设置当前最新的订单排序，以保证我的当前订单列表是最新的
                orderListData.setValue(orders);

                //人脸识别在这里做，如验证通过继续发车
                checkFace();
            }
        });
    }

    /**
     * 展示到达时间选择界面
     */
    private void showArrivalTimePicker(Order order) {
        // The picker is limited to the order's appointment window from earliest to latest.
        if (timePicker == null) {
            //订单有到达时间区间，需要选择到达时间
            timePicker = new TimePickerViewNew(getActivity(), true);
        }
        //初始化时间选择器
        TimePickerViewUtils.getIns().init(getActivity(), timePicker, timeSelection)
                .setTvTimeTitle(getActivity().getString(R.string.string_comfirm_arrive_time), "")
                .setRangeData(order.getAppoint_time(), order.getAppoint_time_latest())
                .addListener(new TimePickerViewNew.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(int[] selectPositions, String[] values) {
                        // values[0], values[1] and values[2] are the selected day, hour and minute
                        // columns, combined into one arrival time string.
                        String valueHour = PickerViewDateUtil.getHourFormate(values[1]);
                        String valueMinute = PickerViewDateUtil.getMinuteFormate(values[2]);
                        String arriveTime = PickerViewDateUtil.onTimeFormat(getActivity(), values[0], valueHour, valueMinute);
                        TimePickerViewUtils.getIns().dismiss();

                        //设置到达时间
                        for (Order orderData : orderListData.getValue()) {
                            // Matches by order id and stores the time on that order, which
                            // invitePassenger later reads as its arrival time.
                            if (orderData.getOrder_id().equals(order.getOrder_id())) {
                                orderData.setEstimated_arrival_time(arriveTime);
                                break;
                            }
                        }

                        //选择到达时间完毕后，进行人脸识别
                        checkFace();
                    }
                }).show();
    }

    /**
     * 拉起行程界面
     */
    private void navigateToTrip() {
        // The trip page needs the current schedule id, which is set either by the intent or by
        // sendScheduleByOrder.
        Bundle bundle = new Bundle();
        bundle.putString("intent_schedule_id", scheduleId);
        //删除列表页
        AppManager.getAppManager().finishActivityIsContain(OrderListActivity.class);
        //删除Trip页
        AppManager.getAppManager().finishActivityIsContain(OrderTripActivity.class);
        //重新进入Trip页
        startActivity(OrderTripActivity.class, bundle);
        // Order matters: existing list and trip activities are finished before a fresh trip page
        // starts, then this screen closes.
        getActivity().finish();
    }

    /**
     * 同意订单或班次的邀约
     */
    public void invitePassenger() {
        // Without a schedule, one is released from the first order; sendScheduleByOrder then
        // invites the package's other orders onto it.
        if (isNewSchedule) {
            showScheduleReleaseDialog(orderListData.getValue().get(0));
        } else {
            // Each order becomes an id and arrival-time pair; orders without a chosen time fall
            // back to the passenger's appointment time.
            List<OrderGroupBean> list = new ArrayList<>();
            for (Order order : orderListData.getValue()) {
                String arriveTime = order.getEstimated_arrival_time();
                //当没有选择到达时间时，默认是使用乘客所设置的时间
                if (TextUtils.isEmpty(arriveTime)) {
                    arriveTime = order.getAppoint_time();
                }
                list.add(new OrderGroupBean(order.getOrder_id(), arriveTime));
            }

            // The value is published and then read back as the request body.
            inviteOrderList.setValue(list);

            //有默认的加载对话框，在请求没返回时，不能进行交互操作
            getActivity().showLoadingDialog();
            //同意班次邀约
            model.getScheduleInvited(scheduleId, inviteOrderList.getValue()).observe(getActivity(), new Observer<BaseResponse<CommonResponeBean>>() {
                @Override
                public void onChanged(BaseResponse<CommonResponeBean> response) {
                    // On a non-zero code only the dialog closes and the screen stays open for
                    // another try.
                    getActivity().dismissLoadingDialog();
                    if (response.getCode() == 0) {
                        navigateToTrip();
                    }
                }
            });
        }
    }

}
