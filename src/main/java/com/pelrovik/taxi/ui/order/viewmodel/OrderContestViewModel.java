/*
 * Shows one order that a driver can accept. initIntentData reads the order id, vehicle call key
 * and business type from the launching Intent. When the id is non-empty, loadOrderDetail fetches
 * the order and publishes its time, the order itself and its price labels into LiveData fields,
 * then chains into loadTripDistance for the distance text. Bound commands handle back, map locate,
 * the safety center and accepting the order. refreshGrabButtonVisible separately drives
 * showGrabButton from the driver options. Every request is observed with the activity as lifecycle
 * owner, so results arrive only while that activity is active.
 */
package com.pelrovik.taxi.ui.order.viewmodel;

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
import com.lh.base.widget.pickerview.TimePickerViewNew;
import com.lh.baseutil.Config;
import com.lh.baseutil.entity.bean.Order;
import com.lh.baseutil.entity.bean.TakeOrderBean;
import com.lh.baseutil.entity.bean.main.DriverOptionBean;
import com.lh.baseutil.entity.request.order.LocationBean;
import com.lh.baseutil.entity.request.order.TripDistanceRequest;
import com.lh.baseutil.entity.respone.order.TripDistanceRespone;
import com.lh.baseutil.manager.AppManager;
import com.lh.baseutil.rxbus.RxBus;
import com.lh.baseutil.rxbus.RxBusFlags;
import com.lh.baseutil.utils.FormatUtil;
import com.lh.baseutil.utils.StringUtils;
import com.lh.mvvmhabit.base.BaseViewModel;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.binding.command.BindingAction;
import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.lh.mvvmhabit.bus.event.SingleLiveEvent;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.model.MainRepository;
import com.pelrovik.taxi.model.OrderRepository;
import com.pelrovik.taxi.ui.main.MainActivity;
import com.pelrovik.taxi.ui.order.OrderListActivity;
import com.pelrovik.taxi.ui.order.OrderTripActivity;
import com.pelrovik.taxi.ui.order.netcar.OrderNetTripActivity;
import com.pelrovik.taxi.ui.webview.GeneralWebActivity;
import com.pelrovik.taxi.utils.OrderUtils;

public class OrderContestViewModel extends BaseViewModel<OrderRepository> {
    /**
     * Null until loadOrderDetail gets a result, which is why takeInviteOrder checks it;
     * loadTripDistance reads it without a check, so it must only run after this is set.
     */
    public MutableLiveData<Order> inviteOrderData = new MutableLiveData<>();
    public MutableLiveData<Boolean> isShowFreeCommission = new MutableLiveData<>(false);
    public MutableLiveData<String> schduleTime = new MutableLiveData<>();//出发时间
    /**
     * Filled only for business type 3 or order type 3 orders; otherwise these stay empty strings.
     */
    public MutableLiveData<String> showPriceType = new MutableLiveData<>("");
    public MutableLiveData<String> showPayPrice = new MutableLiveData<>("");
    public MutableLiveData<String> showPriceUnitData = new MutableLiveData<>("");
    /**
     * Holds HTML-rendered text, so the view can show styled spans from the format string.
     */
    public MutableLiveData<Spanned> tripDistaceData = new MutableLiveData<>();
    /**
     * These two only ever move from true to false in the shown code, when the order hides its end
     * point.
     */
    public MutableLiveData<Boolean> showPrice = new MutableLiveData<>(true);//价格显示
    public MutableLiveData<Boolean> showPayStatus = new MutableLiveData<>(true);//支付状态显示
    /**
     * Starts hidden and changes only through refreshGrabButtonVisible.
     */
    public MutableLiveData<Boolean> showGrabButton = new MutableLiveData<>(false);//抢单按钮显示

    /**
     * Sent with both the detail request and the take-order request.
     */
    private int vehicleCallKey;
    private String orderId;
    /**
     * Intent value with a default of 0; after loading, it overwrites the order's own business
     * type, so the price branch follows the Intent rather than the server.
     */
    private int businessType;
    private int retryCount = 0;
    /**
     * Gives the view one-shot events that are not replayed after a configuration change.
     */
    public UIChangeLiveData uc = new UIChangeLiveData();

    public OrderContestViewModel(@NonNull Application application) {
        super(application);
        // loadTripDistance sends its request through this repository.
        model = new OrderRepository();

    }

    public class UIChangeLiveData {
        /**
         * Fired by onMyLocationClick for the view to observe and react to.
         */
        public SingleLiveEvent onMyLocationEvent = new SingleLiveEvent();

    }

    /*** 返回按钮点击事件 */
    public BindingCommand onBackClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            onClickBackPress();
        }
    });

    /*** 地图点击定位 */
    public BindingCommand onMyLocationClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.onMyLocationEvent.call();
        }
    });

    /**
     * 接乘安全中心
     */
    public BindingCommand onSafeClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // GeneralWebActivity receives the page address and title under these bundle keys.
            bundle.putString("intent_url", Config.URL_SAFE_CENTER);
            bundle.putString("intent_title", getActivity().getString(R.string.string_order_safe_center));
            startActivity(GeneralWebActivity.class, bundle);
        }
    });

    public BindingCommand onInvitedClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            takeInviteOrder();
        }
    });

    //接赛事被邀请单
    private void takeInviteOrder() {
        Order order = inviteOrderData.getValue();
        if (order == null) {
            return;
        }
        // The dialog is dismissed in onChanged whatever the response, so a failed request leaves
        // the user on this screen with the dialog closed.
        getActivity().showLoadingDialog();
        // Takes the order id from inviteOrderData and does nothing until the order detail has
        // loaded. vehicleCallKey is -1 when the intent lacked it.
        CommonModel.getInstance().setDriverTakeOrder(order.getOrder_id(), vehicleCallKey).observe(getActivity(), new Observer<BaseResponse<TakeOrderBean>>() {
            @Override
            public void onChanged(BaseResponse<TakeOrderBean> response) {
                getActivity().dismissLoadingDialog();
                // Success needs a non-null response, code 0 and a result; only then does the
                // driver_oid go to the trip screen.
                if (response != null && response.getCode() == 0 && response.getResult() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_driver_oid", response.getResult().getDriver_oid());
                    startActivity(OrderNetTripActivity.class, bundle);
                    // Listeners registered on MSG_SCHDULE_REFRESH are told to reload before this
                    // screen closes.
                    RxBus.getDefault().post(RxBusFlags.MSG_SCHDULE_REFRESH, null);
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * 加载行程里程
     */
    private void loadTripDistance() {
        // Returns when the order hides its end point, leaving tripDistaceData unset.
        if (inviteOrderData.getValue().getIsUnShowEnd()) {
            return;
        }
        TripDistanceRequest request = new TripDistanceRequest();
        Order.OrderLocationBean orderLocationBean = inviteOrderData.getValue().getOrder_location();
        // Without a location bean, the request is sent with no start or end set.
        if (orderLocationBean != null) {
            request.setStart_location(new LocationBean(orderLocationBean.getStart_location().getLat(), orderLocationBean.getStart_location().getLng()));
            request.setEnd_location(new LocationBean(orderLocationBean.getEnd_location().getLat(), orderLocationBean.getEnd_location().getLng()));
        }
        getActivity().showLoadingDialog();
        model.getTripDistance(request).observe(getActivity(), new Observer<BaseResponse<TripDistanceRespone>>() {
            @Override
            public void onChanged(BaseResponse<TripDistanceRespone> response) {
                getActivity().dismissLoadingDialog();
                // This callback, unlike the others, does not null-check the response or its
                // result.
                if (response.getCode() == 0) {
                    // The format string receives the server's display distance and the duration
                    // formatted as minutes; Html.fromHtml turns its markup into a Spanned.
                    tripDistaceData.setValue(Html.fromHtml(String.format(getActivity().getResources().getString(R.string.order_trip_distance), response.getResult().getShow_distance(), StringUtils.formatTimeMinute(response.getResult().getDuration()))));
                }
            }
        });
    }

    //打开行程详情
    private void openOrderTrip() {
        Bundle bundle = new Bundle();
        // Closing any existing list and trip screens first keeps a single OrderTripActivity on the
        // stack; the bundle is sent empty.
        AppManager.getAppManager().finishActivityIsContain(OrderListActivity.class);
        AppManager.getAppManager().finishActivityIsContain(OrderTripActivity.class);
        startActivity(OrderTripActivity.class, bundle);
        getActivity().finish();
    }

    /**
     * 加载订单详情
     */
    private void loadOrderDetail(String orderId2) {
        getActivity().showLoadingDialog();
        CommonModel.getInstance().getNetOrerDetail(orderId2, vehicleCallKey).observe(getActivity(), new Observer<BaseResponse<Order>>() {
            @Override
            public void onChanged(BaseResponse<Order> response) {
                getActivity().dismissLoadingDialog();
                // No code check here: any non-null result is shown, even with a non-zero code.
                if (response != null && response.getResult() != null) {
                    Order order = response.getResult();
                    order.setBusiness_type(businessType);
                    // The time text is built after the business type is overwritten, so it uses
                    // the Intent's type.
                    String appointTime = OrderUtils.getAppointTime(order.getAppoint_time(), order.getAppoint_time_latest(), order.getBusiness_type());
                    schduleTime.setValue(appointTime);
                    inviteOrderData.setValue(order);
                    // This local shadows the showPrice field, hence the qualified
                    // OrderContestViewModel.this.showPrice below.
                    String showPrice = getActivity().getString(R.string.string_price_unit_zh);
                    // For example, with business type 3 the price fields are filled; with type 1
                    // and order type 1 they keep their previous values.
                    if (order.getBusiness_type() == 3 || order.getOrder_type() == 3) {
                        // The total is rounded up before display.
                        String tempPrice = FormatUtil.onFormatPriceRoundingCeil(order.getPrice_detail().getTotal());
                        String priceType = "";
                        // Billing type 1 labels the price as estimated and 3 as fixed; 2 keeps
                        // only the label and blanks both amount and unit; any other value leaves
                        // the label empty.
                        switch (order.getPrice_detail().getBilling_type()) {
                            case 1:
                                priceType = getActivity().getString(R.string.order_price_type_estimate);
                                break;
                            case 2:
                                priceType = getActivity().getString(R.string.order_price_type_dabiao);
                                tempPrice = "";
                                showPrice = "";
                                break;
                            case 3://定价
                                priceType = getActivity().getString(R.string.order_price_type_fixed);
                                break;
                        }
                        // A paid order (pay status 1) replaces whichever billing label was chosen.
                        if (order.getPay_status() == 1) {
                            priceType = getActivity().getString(R.string.pay);
                        }
                        if (order.getIsUnShowEnd()) {
                            OrderContestViewModel.this.showPrice.setValue(false);
                            OrderContestViewModel.this.showPayStatus.setValue(false);
                        }
                        showPriceType.setValue(priceType);
                        showPayPrice.setValue(tempPrice);
                        showPriceUnitData.setValue(showPrice);
                    }
                    // Runs after inviteOrderData is set, which loadTripDistance depends on.
                    loadTripDistance();
                }
            }
        });
    }

    /**
     * The picker is kept across calls so it is built at most once per view model.
     */
    private TimePickerViewNew timePickerView;
    /**
     * Passed to the picker utility as the starting selection.
     */
    private int[] selectedTimeIndexes;
    private LocationBean selectedLocation;

    /**
     * Call once with the launching Intent; a missing or empty order id means nothing is loaded and
     * the order fields stay empty.
     */
    public void initIntentData(Intent intent) {
        orderId = intent.getStringExtra("intent_order_id");
        vehicleCallKey = intent.getIntExtra("intent_vehicle_call_key", -1);
        businessType = intent.getIntExtra("intent_business_type", 0);
        if (!TextUtils.isEmpty(orderId)) {
            loadOrderDetail(orderId);
        }

    }

    //选择出发时间
    private void showArriveTimePicker(Order order) {
        if (timePickerView == null) {
            timePickerView = new TimePickerViewNew(getActivity(), true);
        }
        // Choices are limited to the span between the order's earliest and latest appointment
        // times.
        TimePickerViewUtils.getIns().init(getActivity(), timePickerView, selectedTimeIndexes).setTvTimeTitle(getActivity().getString(R.string.string_comfirm_arrive_time), "").setRangeData(order.getAppoint_time(), order.getAppoint_time_latest()).addListener(new TimePickerViewNew.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(int[] selectedIndexes, String[] arrayData) {
                // The picker returns day, hour and minute strings at indexes 0, 1 and 2.
                String timeStr = arrayData[0];
                String hourStr = arrayData[1];
                String minuteStr = arrayData[2];
                hourStr = PickerViewDateUtil.getHourFormate(hourStr);
                minuteStr = PickerViewDateUtil.getMinuteFormate(minuteStr);
                PickerViewDateUtil.onTimeFormat(getActivity(), timeStr, hourStr, minuteStr);
                TimePickerViewUtils.getIns().dismiss();
            }
        }).show();
    }

    public void invitePassenger() {
    }

    public void onClickBackPress() {
        // The flag is cleared so only this back press routes to MainActivity; later screens behave
        // normally.
        if (MyApplication.isFromScheme) {
            MyApplication.isFromScheme = false;
            startActivity(MainActivity.class);
        }
        // Posts the same refresh flag as after accepting an order, here with an empty string
        // instead of null.
        RxBus.getDefault().post(RxBusFlags.MSG_SCHDULE_REFRESH, "");
        getActivity().finish();
    }

    public void onTabShowClick() {
    }

    public void onTabCloseClick() {
    }

    public void refreshGrabButtonVisible() {
        // A new repository is created on each call rather than reusing model.
        MainRepository repository = new MainRepository();
        repository.getDriverOption().observe(getActivity(), new Observer<BaseResponse<DriverOptionBean>>() {
            @Override
            public void onChanged(BaseResponse<DriverOptionBean> response) {
                if (response != null && response.getResult() != null) {
                    // Only a grab option equal to 1 shows the button; a null response or result
                    // leaves the current visibility unchanged.
                    showGrabButton.setValue(response.getResult().getTaxi_order_grab() == 1);
                }
            }
        });
    }

}
