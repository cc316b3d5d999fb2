/*
 * Drives the driver's screen for a ride-hailing order that is in progress. It loads the order by
 * the driver order id taken from the launching intent and publishes the order, its appointment
 * time and price labels through LiveData. The slide control calls onSile, which moves the order
 * through its action states: depart, arrive at pickup, passenger boards with a code, arrive at the
 * destination and confirm payment. Each of the three server actions resets the slide layout and
 * reloads the order when it succeeds, so initSlide must run before any of them reply. Ending,
 * cancelling or reassigning the order opens MainActivity, posts a schedule refresh and finishes
 * every other activity.
 */
package com.pelrovik.taxi.ui.order.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.route.DrivePath;
import com.lh.base.listener.OnCustomPermissionsShowDialog;
import com.lh.base.listener.OnDistanceCallBack;
import com.lh.base.utils.PermissionsUtils;
import com.lh.base.widget.LeftSileRelativeLayout;
import com.lh.base.widget.dialog.DialogDoubleBtn;
import com.lh.baseutil.entity.bean.LocationData;
import com.lh.baseutil.entity.bean.Order;
import com.lh.baseutil.entity.bean.OrderLocation;
import com.lh.baseutil.entity.bean.PriceDetailBean;
import com.lh.baseutil.entity.respone.CommonResponeBean;
import com.lh.baseutil.entity.respone.order.OrderCancelRespone;
import com.lh.baseutil.manager.AppManager;
import com.lh.baseutil.rxbus.RxBus;
import com.lh.baseutil.rxbus.RxBusFlags;
import com.lh.baseutil.utils.FormatUtil;
import com.lh.baseutil.utils.LogUtils;
import com.lh.baseutil.utils.TimeUtil;
import com.lh.baseutil.utils.ToastUtils;
import com.lh.mvvmhabit.base.BaseViewModel;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.binding.command.BindingAction;
import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.lh.mvvmhabit.bus.event.SingleLiveEvent;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.model.OrderRepository;
import com.pelrovik.taxi.ui.main.MainActivity;
import com.pelrovik.taxi.ui.order.adapter.OrderStartTripAdapter;
import com.pelrovik.taxi.ui.order.netcar.OrderNetTripActivity;
import com.pelrovik.taxi.ui.order.netcar.OrderPayComfirmActivity;
import com.pelrovik.taxi.utils.OrderUtils;
import com.pelrovik.taxi.utils.map.BaiduTTSUtil;
import com.pelrovik.taxi.utils.map.CommonMapUtil;
import com.pelrovik.taxi.utils.map.gaode.GaoDeNaviUtil;
import com.pelrovik.taxi.widget.dialog.OrderMoreDialog;
import com.pelrovik.taxi.widget.dialog.VerificationCodeDialog;

public class OrderNetTripViewModel extends BaseViewModel<OrderRepository> {

    private OrderStartTripAdapter startTripAdapter;
    public MutableLiveData<String> showOrderStatus = new MutableLiveData<>();
    public MutableLiveData<String> schduleTime = new MutableLiveData<>();//预约时间

    /**
     * Updated from each order that loads successfully.
     */
    private String orderId;
    /**
     * Driver order id from the intent. It is reused for every reload after an action and for
     * reassigning the order.
     */
    private String driverOid;

    /**
     * Latest loaded order. Most commands call getValue() on it directly, so they expect a
     * successful load to have happened first.
     */
    public MutableLiveData<Order> orderData = new MutableLiveData<>();

    //价格类型
    public MutableLiveData<String> showPriceType = new MutableLiveData<>("");

    /**
     * Set together with showPriceType and showPriceUnitData, and only for orders that pass the
     * business or order type check in loadScheduleDetail.
     */
    public MutableLiveData<String> showPayPrice = new MutableLiveData<>("");
    public MutableLiveData<String> showPriceUnitData = new MutableLiveData<>("");
    public MutableLiveData<String> feeDesc = new MutableLiveData<>("");

    public MutableLiveData<DrivePath> mDrivePathData = new MutableLiveData<>();
    private boolean hasInitialized = false;


    /**
     * Holds one-shot UI events for the view to observe.
     */
    public UIChangeLiveData uc = new UIChangeLiveData();
    public class UIChangeLiveData {
        /**
         * Carries one of the EVENT_CLICK_* codes below.
         */
        public SingleLiveEvent<Integer> onClickEvent = new SingleLiveEvent<>();
    }

    /**
     * Event codes sent through uc.onClickEvent. The view decides what each one does.
     */
    public static final int EVENT_CLICK_LOCATION = 1;
    public static final int EVENT_CLICK_SAFE = 2;
    public static final int EVENT_CLICK_BACK_PRESS = 3;
    public static final int EVENT_CLICK_INIT_SLIDE = 4;

    public static final int REQUEST_CODE_ORDER_TRIP_DETAIL = 102;

    public OrderNetTripViewModel(@NonNull Application application) {
        super(application);
        // The repository is created here rather than passed in, and every order request in this
        // class goes through it except reassignment.
        model = new OrderRepository();
    }

    //返回点击
    public BindingCommand onBackClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Back presses are handed to the view as an event instead of being handled here.
            uc.onClickEvent.setValue(EVENT_CLICK_BACK_PRESS);
        }
    });

    //更多
    public BindingCommand onMoreOrder = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            showMoreOrderDialog();
        }
    });

    /**
     * 我的位置点击
     */
    public BindingCommand onMyLocationClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.onClickEvent.setValue(EVENT_CLICK_LOCATION);
        }
    });

    /**
     * 前次订单点击
     */
    public BindingCommand onPreTakeOrderClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {

            Bundle bundle = new Bundle();
            // The previous order's id goes under the same key that initIntentData reads, so this
            // screen opens again for that order.
            bundle.putString("intent_driver_oid", orderData.getValue().getPre_take_order());
            startActivity(OrderNetTripActivity.class, bundle);
        }
    });


    public BindingCommand onSafeClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.onClickEvent.setValue(EVENT_CLICK_SAFE);
        }
    });

    /**
     * 导航点击
     */
    public BindingCommand startToNav = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Navigation starts only after the location permission check succeeds.
            requestLocationPermission();
        }
    });

    /**
     * 呼叫点击
     */
    public BindingCommand callPhone = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Uses the order id of the loaded order, so it needs orderData to be set.
            OrderUtils.getNetVphone(getActivity(), orderData.getValue().getOrder_id());
        }
    });

    /**
     * 获取当前订单详情，行程中
     */
    public void initIntentData(Intent intent) {
        // The key matches the one written by onPreTakeOrderClick and jumpToComfirmPrice.
        driverOid = intent.getStringExtra("intent_driver_oid");
        loadScheduleDetail(driverOid);
    }

    public String getOrder_id() {
        return orderId;
    }

    public String getDriver_oid() {
        return driverOid;
    }


    /**
     * 请求定位权限
     */
    public void requestLocationPermission() {
        // Only onGranted does anything. Denying the permission or closing the settings dialog
        // leaves the screen as it is.
        PermissionsUtils.permission(getActivity(), MainActivity.needPermissions, false, "permission_location_type", new OnCustomPermissionsShowDialog() {
            @Override
            public void onGranted() {
                startNav(orderData.getValue());
            }

            @Override
            public void onDenied() {

            }

            @Override
            public void onSettingDialogClose() {

            }
        });
    }

    /**
     * 订单详情
     *
     * @param driverId
     */
    public void loadScheduleDetail(String driverId) {
        // An empty id returns before any request is made or any loading dialog is shown.
        if (TextUtils.isEmpty(driverId)) {
            return;
        }

        // The dialog shown here is dismissed at the start of the callback, whatever the response
        // is.
        getActivity().showLoadingDialog();
        model.getNetOrderTripDetail(driverId).observe(getActivity(), new Observer<BaseResponse<Order>>() {
            @Override
            public void onChanged(BaseResponse<Order> response) {
                getActivity().dismissLoadingDialog();

                LogUtils.e("respone= " + response);
                // Only code 0 with a result updates state. Any other reply leaves every LiveData
                // value as it was.
                if (response != null && response.getCode() == 0 && response.getResult() != null) {

                    Order order = response.getResult();
                    orderId = order.getOrder_id();
                    // Status 20 is treated as finished. The method returns before publishing the
                    // order, opens MainActivity, asks schedules to refresh and closes the other
                    // screens.
                    if (order.getOrder_status() == 20) {//状态已结束 跳转主页面
                        startActivity(MainActivity.class);
                        RxBus.getDefault().post(RxBusFlags.MSG_SCHDULE_REFRESH, null);
                        AppManager.finishOtherAllActivity(MainActivity.class);
                        return;
                    }

                    // The appointment text is built from the earliest and latest appointment times
                    // and the order type.
                    String stamp = OrderUtils.getAppointTime(order.getAppoint_time(), order.getAppoint_time_latest(), order.getOrder_type());
                    schduleTime.setValue(stamp);

                    // The order is published before the price fields are worked out.
                    orderData.setValue(order);
                    // The default currency unit. Billing type 2 clears it below.
                    String unitData = getActivity().getString(R.string.string_price_unit_zh);
                    // Price labels are recomputed only when this condition holds. Other orders
                    // keep whatever price values were shown before.
                    if (order.getBusiness_type() == 3 || order.getOrder_type() == 3) {

                        //运营中的价格
                        PriceDetailBean priceDetailBean = order.getPrice_detail();
                        String feeStr = "";
                        if (priceDetailBean != null) {
                            // The total is formatted with upward rounding. Without price details
                            // the fee stays empty.
                            String payPrice = FormatUtil.onFormatPriceRoundingCeil(order.getPrice_detail().getTotal());
                            feeStr = payPrice;
                        }

                        String pricesType = "";
                        // Missing price details give billing type 0. No case matches 0, so the
                        // label stays empty.
                        int priceTypeData = priceDetailBean != null ? priceDetailBean.getBilling_type() : 0;
                        switch (priceTypeData) {
                            case 1:
                                // Example: billing type 1 at status 2 is labelled as an estimate.
                                // At status 4 or higher it gets no label.
                                if (order.getOrder_status() < 4) {
                                    pricesType = getActivity().getString(R.string.order_price_type_estimate);//预估
                                }

                                break;
                            case 2:
                                pricesType = getActivity().getString(R.string.order_price_type_dabiao);
                                // Billing type 2 shows only its label and clears both the fee and
                                // the unit.
                                feeStr = "";
                                unitData = "";
                                break;
                            case 3:
                                pricesType = getActivity().getString(R.string.order_price_type_fixed);//固定价
                                break;
                        }

                        //已支付的直接显示已支付
                        if (order.getPay_status() == 1) {
                            // A paid order shows the paid label whatever its billing type is.
                            pricesType = getActivity().getString(R.string.pay);
                        }

                        showPriceType.setValue(pricesType);
                        showPayPrice.setValue(feeStr);
                        showPriceUnitData.setValue(unitData);

                    }


                }
            }

        });
    }


    //跳转确认支付页面
    public void jumpToComfirmPrice() {
        //已支付 确认下车
        if (orderData.getValue().getPay_status() == 1) {
            // When the order is already paid there is no payment page, and the trip goes straight
            // to drop-off confirmation.
            OrderUtils.comfirmOffcar(getActivity(), orderData.getValue());
        } else {

            Bundle bundle = new Bundle();
            // Passes the ids, the drop-off coordinates and the billing type that the payment page
            // reads.
            bundle.putString("intent_driver_oid", orderData.getValue().getDriver_oid());
            bundle.putString("intent_order_id", orderData.getValue().getOrder_id());
            // Assumes the order has location data and an end location. The same goes for the price
            // details used just below.
            OrderLocation location = orderData.getValue().getOrder_location().getEnd_location();
            bundle.putString("intent_end_lat", location.getLat());
            bundle.putString("intent_end_lng", location.getLng());
            /**
             * 确认支付，里程计费类型
             */
            bundle.putInt("intent_order_billing_type", orderData.getValue().getPrice_detail().getBilling_type());
            // The billing type is read from the price details, so these must be present for unpaid
            // orders.
            startActivity(OrderPayComfirmActivity.class, bundle);
        }
    }

    /**
     * 开始导航
     *
     * @param orderInfoBeanResult
     */
    public void startNav(Order orderInfoBeanResult) {
        // The navigation target depends on the order status.
        Order.OrderLocationBean orderLocationBean = orderInfoBeanResult.getOrder_location();
        LatLng endLatLng;
        // Below status 4 the driver is sent to the pickup point, for example at status 2. From
        // status 4 on the target is the drop-off point.
        if (orderInfoBeanResult.getOrder_status() < 4) {
            endLatLng = new LatLng(orderLocationBean.getStart_location().getLatD(), orderLocationBean.getStart_location().getLngD());
        } else {
            endLatLng = new LatLng(orderLocationBean.getEnd_location().getLatD(), orderLocationBean.getEnd_location().getLngD());
        }


        // Starts navigation with the full order, its driver order id and the chosen target.
        GaoDeNaviUtil.startGDNavi(getActivity(), orderInfoBeanResult, orderInfoBeanResult.getDriver_oid(), endLatLng);

    }

    //更多订单dialog
    private void showMoreOrderDialog() {
        // The order is handed to the dialog after it is shown.
        OrderMoreDialog moreDialog = new OrderMoreDialog(getActivity());
        moreDialog.show();
        moreDialog.setOrder(orderData.getValue());
        moreDialog.setOnDialogClickListener(new OrderMoreDialog.OnDialogClickListener() {
            @Override
            public void cancelPassengerOrder() {
                // Passenger cancellation and reassignment come only from this dialog.
                cancelOrder();
            }

            @Override
            public void gaipaiOrder(String content) {
                // The text entered in the dialog becomes the reassignment reason.
                reassignOrder(content);
            }
        });
    }


    /**
     * 乘客取消订单
     */
    private void cancelOrder() {
        // Cancels the loaded order by its order id.
        getActivity().showLoadingDialog();
        model.getCancelPassengerOrder(orderData.getValue().getOrder_id()).observe(getActivity(), new Observer<BaseResponse<OrderCancelRespone>>() {
            @Override
            public void onChanged(BaseResponse<OrderCancelRespone> response) {
                getActivity().dismissLoadingDialog();
                // Any code other than 0 only closes the loading dialog and keeps the user on this
                // screen.
                if (response.getCode() == 0) {
                    startActivity(MainActivity.class);
                    RxBus.getDefault().post(RxBusFlags.MSG_SCHDULE_REFRESH, null);
                    AppManager.finishOtherAllActivity(MainActivity.class);
                }
            }
        });
    }

    //上车验证码弹窗
    private void showVerificationDialog() {
        // The keyboard is opened right away so the boarding code can be typed.
        VerificationCodeDialog dialog = new VerificationCodeDialog(getActivity());
        dialog.show();
        dialog.showKeyBoard();
        dialog.setOnNumberCallback(new VerificationCodeDialog.OnNumberCallback() {
            @Override
            public void getPhone(String phone) {
                // The boarding code is sent together with the device's last location held by the
                // application.
                LocationData mapLocationData = MyApplication.mIns.getMapLocationData();
                comfirmGetOn(orderData.getValue().getDriver_oid(), phone, mapLocationData.getLatitudeStr(), mapLocationData.getLongitudeStr());
            }

            @Override
            public void onClose() {
                // Closing without a code asks the view to return the slide control to its start.
                uc.onClickEvent.setValue(EVENT_CLICK_INIT_SLIDE);
            }
        });
    }

    /**
     * 重新指派订单
     */
    private void reassignOrder(String desc) {
        getActivity().showLoadingDialog();
        // Uses the shared CommonModel with this screen's driver order id instead of the order
        // repository.
        CommonModel.getInstance().getCancelOrder(driverOid, desc, true).observe(getActivity(), new Observer<BaseResponse<OrderCancelRespone>>() {
            @Override
            public void onChanged(BaseResponse<OrderCancelRespone> response) {
                getActivity().dismissLoadingDialog();

                if (response.getCode() == 0 && response.getResult() != null) {
                    // The toast shows how many cancellations the server says are left.
                    ToastUtils.showShort(getActivity().getString(R.string.string_order_cancel_desc, response.getResult().getLeft_cancel_count()));
                    startActivity(MainActivity.class);
                    RxBus.getDefault().post(RxBusFlags.MSG_SCHDULE_REFRESH, null);
                    AppManager.finishOtherAllActivity(MainActivity.class);
                }
            }
        });
    }

    /**
     * 动作状态切换
     */
    public void onSile() {

        Order orderInfo = orderData.getValue();
        // Nothing happens until an order has loaded.
        if (orderInfo == null) {
            //容错处理
            return;
        }

        /**
         * 订单动作状态
         * 0：行程开始
         * 10：到达上车点
         * 20：乘客上车，输入上车验证码
         * 40：到达目的地，跳转确认支付页面
         */

        int order_action_status = orderInfo.getOrder_action_status();
        // The current location is read once and used for the distance checks and for every request
        // below.
        LocationData data = MyApplication.mIns.getMapLocationData();
        LatLng myLocation = new LatLng(data.getLatitude(), data.getLongitude());


        switch (order_action_status) {
            case 0:
                // This is the time left until the appointment, as returned by TimeUtil for the
                // appointment string.
                long lateTime = TimeUtil.getBeforeTime("yyyy-MM-dd HH:mm:ss", orderInfo.getAppoint_time());
                // Example: a value of 30 asks the driver to confirm departure first. A value of 10
                // or 90 departs at once.
                if (lateTime > 15L && lateTime <= 60L) {
                    //15-60min 出发提示弹窗
                    DialogDoubleBtn tipDialog = new DialogDoubleBtn(getActivity());
                    tipDialog.show();
                    tipDialog.setDialogTitle(getActivity().getString(R.string.string_trip_begin_start)).
                            setDialogContentVisiable(8).
                            setDialogBtnLeftStr(getActivity().getString(R.string.cancel)).
                            setDialogBtnLeftColor(getActivity().getResources().getColor(R.color.black_666)).
                            setDialogBtnRightStr(getActivity().getString(R.string.my_wallet_binding_alipay_comfirm)).
                            setDialogBtnRightColor(getActivity().getResources().getColor(R.color.blue_4473ff));

                    tipDialog.setOnDialogDoubleClickListener(new DialogDoubleBtn.OnDialogDoubleClickListener() {
                        @Override
                        public void onClickLeft() {
                            // Declining the dialog only puts the slide back and sends nothing.
                            slideLayout.reset();
                        }

                        @Override
                        public void onClickRight() {
                            // Confirming sends the departure request with the location captured
                            // when the slide began.
                            startDeparture(orderInfo.getDriver_oid(), data.getLatitudeStr(), data.getLongitudeStr());
                        }
                    });

                } else {
                    startDeparture(orderInfo.getDriver_oid(), data.getLatitudeStr(), data.getLongitudeStr());
                }
                break;
            case 10:
                //距离上车点超过100米时弹窗确认
                LatLng startLatLng = new LatLng(orderInfo.getOrder_location().getStart_location().getLatD(), orderInfo.getOrder_location().getStart_location().getLngD());
                // Straight-line distance from the current position to the pickup point.
                double distance = CommonMapUtil.getMapDistance(myLocation, startLatLng);
                // Example: at 150 the driver must confirm. Cancelling reloads the order, and
                // confirming reports 150. At 100 or less the request goes straight out and reports
                // 0.
                if (distance > 100.0) {
                    OrderUtils.showOrderPassengerDistanceDialog(getActivity(), true, new OnDistanceCallBack() {
                        @Override
                        public void onCancel() {
                            loadScheduleDetail(driverOid);
                        }

                        @Override
                        public void onComfirm() {
                            arriveStartPoint(orderInfo.getDriver_oid(), data.getLatitudeStr(), data.getLongitudeStr(), distance, true);
                        }
                    });
                } else {
                    arriveStartPoint(orderInfo.getDriver_oid(), data.getLatitudeStr(), data.getLongitudeStr(), 0, true);
                }
                break;
            case 20:
                //弹出上车验证码弹窗
                showVerificationDialog();
                break;
            case 40:
                //距离目的地超过100米时弹窗确认，否则跳转确认页面
                OrderLocation endLocation = orderInfo.getOrder_location().getEnd_location();
                LatLng endLocationLatLng = new LatLng(endLocation.getLatD(), endLocation.getLngD());
                // The same 100 threshold as the pickup check, measured here against the drop-off
                // point.
                double myDistance = CommonMapUtil.getMapDistance(myLocation, endLocationLatLng);
                if (myDistance > 100.0) {

                    OrderUtils.showOrderPassengerDistanceDialog(getActivity(), false, new OnDistanceCallBack() {
                        @Override
                        public void onCancel() {
                            loadScheduleDetail(driverOid);

                        }

                        @Override
                        public void onComfirm() {
                            jumpToComfirmPrice();
                        }
                    });

                } else {
                    // Close enough to the drop-off point, so the payment or drop-off step opens
                    // without asking.
                    jumpToComfirmPrice();
                }
                break;
        }
    }


    /**
     * 开始行程
     *
     * @param driver_oid
     */
    public void startDeparture(String driver_oid, String lat, String lng) {

        // Dismissed in the callback, which also resets the slide whatever the result is.
        getActivity().showLoadingDialog();
        model.startDepartureNew(driver_oid, lat, lng).observe(getActivity(), new Observer<BaseResponse<CommonResponeBean>>() {
            @Override
            public void onChanged(BaseResponse<CommonResponeBean> response) {
                // The slide is reset on every response, so a failed request lets the driver slide
                // again.
                slideLayout.reset();
                getActivity().dismissLoadingDialog();
                if (response.getCode() == 0) {

                    //重新获取订单详情
                    loadScheduleDetail(driverOid);
                }

            }
        });
    }

    /**
     * Set by initSlide. The callbacks of the three trip actions call reset on it.
     */
    private LeftSileRelativeLayout slideLayout;

    //初始化滑动布局
    public void initSlide(LeftSileRelativeLayout slideLayout) {
        this.slideLayout = slideLayout;
    }

    //到达起点
    public void arriveStartPoint(String driver_oid, String latitude, String longitude, double distance, boolean isNeedProgress) {
        // Without the progress flag no dialog is shown, but the callback still calls dismiss.
        if (isNeedProgress) {
            getActivity().showLoadingDialog();
        }

        // The distance is passed on as given: the measured value when the driver confirmed, or 0.
        model.arriveStartPointNew(driver_oid, latitude, longitude, distance).observe(getActivity(), new Observer<BaseResponse<CommonResponeBean>>() {
            @Override
            public void onChanged(BaseResponse<CommonResponeBean> response) {

                slideLayout.reset();
                getActivity().dismissLoadingDialog();
                if (response.getCode() == 0) {
                    //重新获取订单详情
                    loadScheduleDetail(driverOid);
                }

            }
        });
    }

    //行程中确认上车
    public void comfirmGetOn(String driver_oid, String phone, String latitude, String longitude) {

        getActivity().showLoadingDialog();
        model.comfirmGetOnNew(driver_oid, phone, latitude, longitude).observe(getActivity(), new Observer<BaseResponse<CommonResponeBean>>() {
            @Override
            public void onChanged(BaseResponse<CommonResponeBean> response) {
                slideLayout.reset();
                getActivity().dismissLoadingDialog();
                if (response.getCode() == 0) {

                    // Plays a spoken notice that the passenger has boarded.
                    BaiduTTSUtil.play(getActivity().getString(R.string.string_voice_oncar));
                    //重新获取订单详情
                    loadScheduleDetail(driverOid);

                    // Trip tracing is restarted only for orders that isOpenTrace accepts.
                    if (isOpenTrace(orderData.getValue())) {
                        //开启行程轨迹
                        MyApplication.setFinishTrace();
                        // The previous trace is finished first, then a new one starts under this
                        // order's id.
                        MyApplication.setIsStartTrace(true, orderData.getValue().getOrder_id());
                    }

                } else {
                    // On failure the server message is shown, and the slide has already been
                    // reset.
                    ToastUtils.showShort(response.getMessage());
                }


            }
        });
    }

    /**
     * 是否需要开启行程轨迹
     */
    public boolean isOpenTrace(Order orderBean) {
        // True only for order type 3 with billing type 1. For type 3 orders the price details are
        // read without a null check.
        if (orderBean.getOrder_type() == 3) {
            if (orderBean.getPrice_detail().getBilling_type() == 1) {
                return true;
            }
        }
        return false;
    }

    //返回键
    public void onClickBackPress() {
        //从scheme跳转过来的
        if (MyApplication.isFromScheme) {
            MyApplication.isFromScheme = false;
            startActivity(MainActivity.class);
        }

        // Unlike the other refresh posts in this class, this one sends an empty string instead of
        // null.
        RxBus.getDefault().post(RxBusFlags.MSG_SCHDULE_REFRESH, "");
        // Closes the current activity after the refresh is posted.
        getActivity().finish();

    }
}
