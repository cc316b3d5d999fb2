/*
 * Drives a paged list of orders for one schedule and lets the user invite one of them into it.
 * initIntentData stores the schedule id and the add-more flag, then loads the list. Each page-1
 * load also refetches the schedule detail and the package list; the view receives results through
 * the uc one-shot events and the base list contract. An invite click stores the order id, fixes a
 * time either directly or through a time picker, then invitePassenger posts it. On success the
 * view model broadcasts a schedule refresh over RxBus and replaces this screen with
 * OrderTripActivity.
 */
package com.pelrovik.taxi.ui.order.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.lh.base.utils.PickerViewDateUtil;
import com.lh.base.utils.TimePickerViewUtils;
import com.lh.base.widget.pickerview.TimePickerViewNew;
import com.lh.baseutil.entity.bean.Order;
import com.lh.baseutil.entity.bean.OrderPackge;
import com.lh.baseutil.entity.bean.TripAutoConfig;
import com.lh.baseutil.entity.request.order.OrderGroupBean;
import com.lh.baseutil.entity.respone.CommonResponeBean;
import com.lh.baseutil.entity.respone.order.GrabScheduleDetailRespone;
import com.lh.baseutil.manager.AppManager;
import com.lh.baseutil.rxbus.RxBus;
import com.lh.baseutil.rxbus.RxBusFlags;
import com.lh.baseutil.utils.LogUtils;
import com.lh.baseutil.utils.manager.ConfigManager;
import com.lh.mvvmhabit.base.ListBaseViewModel;
import com.lh.mvvmhabit.binding.command.BindingAction;
import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.lh.mvvmhabit.bus.event.SingleLiveEvent;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.listener.IOrderListListener;
import com.pelrovik.taxi.model.OrderRepository;
import com.pelrovik.taxi.ui.order.GrabSettingActivity;
import com.pelrovik.taxi.ui.order.OrderGrabChangeActivity;
import com.pelrovik.taxi.ui.order.OrderTripActivity;
import com.pelrovik.taxi.ui.order.adapter.OrderListAdapter;
import com.pelrovik.taxi.ui.order.adapter.OrderListPkgAdapter;
import com.pelrovik.taxi.ui.order.invited.OrderDriverInvitedActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderListViewModel extends ListBaseViewModel<OrderRepository, Order, Order> implements IOrderListListener {
    private OrderListAdapter orderAdapter;
    private OrderListPkgAdapter pkgAdapter;

    public MutableLiveData<String> grabModeData = new MutableLiveData<>();
    public MutableLiveData<String> grabModeSwitchText = new MutableLiveData<>();
    public MutableLiveData<String> inviteTime = new MutableLiveData<>();
    public MutableLiveData<String> inviteOrderId = new MutableLiveData<>();
    public MutableLiveData<Boolean> showRefreshToTop = new MutableLiveData<>();
    public MutableLiveData<Boolean> showFindNewOrder = new MutableLiveData<>();

    public MutableLiveData<Boolean> showAutoEnable = new MutableLiveData<>(true);
    public MutableLiveData<String> showAutoUnableDesc = new MutableLiveData<>("");

    private TimePickerViewNew timePicker;
    /**
     * Handed to the picker utility as its initial selection each time the picker is shown.
     */
    private int[] selectedTime;

    /**
     * The same list instance is given to pkgAdapter, so loadPkgOrderList clears and refills it in
     * place rather than replacing it.
     */
    private List<OrderPackge> pkgOrderList = new ArrayList<>();

    private String scheduleId;
    /**
     * When true, loadPkgOrderList returns early and the package list is never fetched.
     */
    private boolean fromAddMore;
    /**
     * Values posted on uc.rvChangeEvent; the view decides what refresh and top mean for its list.
     */
    public static final int EVENT_REFRESH = 1;
    public static final int EVENT_TOP = 2;
    public static final int REQUEST_CODE_EDIT_SCHDULE_ADDRESS = 101;
    /**
     * Request code used by onGrabChangeClick when it opens the mode editor for a result.
     */
    public static final int REQUEST_CODE_EDIT_SCHDULE_GRAB_MODEL = 102;
    public UIChangeLiveData uc;

    /**
     * SingleLiveEvent fields deliver each value once, so a scroll or refresh request is not
     * replayed to a re-subscribed observer.
     */
    public class UIChangeLiveData {
        public SingleLiveEvent<Integer> rvChangeEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<GrabScheduleDetailRespone> schduleInfoEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<List<OrderPackge>> showPkgOrderList = new SingleLiveEvent<>();
    }

    public BindingCommand onBackClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            onBackPress();
        }
    });
    /**
     * Resets the pager to its first page, then only signals the view with EVENT_REFRESH; it starts
     * no request itself.
     */
    public BindingCommand onReflshlick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (getLoadHelper() != null) {
                getLoadHelper().refreshPageNum();
            }
            uc.rvChangeEvent.setValue(EVENT_REFRESH);
        }
    });

    public BindingCommand onTopclick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.rvChangeEvent.setValue(EVENT_TOP);
        }
    });
    /**
     * Unlike onReflshlick, hides the new-order hint and reloads page 1 right away.
     */
    public BindingCommand onNewOrderClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            showFindNewOrder.setValue(false);
            if (getLoadHelper() != null) {
                getLoadHelper().refreshPageNum();
            }
            loadRefreshData();
        }
    });

    /**
     * Sends the current schedule id and mode to the editor; the result comes back under
     * REQUEST_CODE_EDIT_SCHDULE_GRAB_MODEL.
     */
    public BindingCommand onGrabChangeClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("intent_schedule_id", getSchedule_id());
            bundle.putString("intent_grab_mode", grabModeData.getValue());
            startActivityForResult(OrderGrabChangeActivity.class, bundle, REQUEST_CODE_EDIT_SCHDULE_GRAB_MODEL);
        }
    });

    public OrderListViewModel(@NonNull Application application) {
        super(application);
        uc = new UIChangeLiveData();
        model = new OrderRepository();
    }

    /**
     * Fetches page 1 with size 100 in one call. It skips the fetch when there is no schedule id or
     * the screen was opened from add-more.
     */
    private void loadPkgOrderList() {
        if (TextUtils.isEmpty(scheduleId) || fromAddMore) {
            return;
        }
        // The observer is bound to the activity lifecycle, so a response arriving after the
        // activity is destroyed is not delivered.
        model.getOrderPackgeList(scheduleId, 1, 100).observe(getActivity(), new Observer<List<OrderPackge>>() {
            @Override
            public void onChanged(List<OrderPackge> orderPackges) {
                LogUtils.e("orderPackges = " + orderPackges);
                pkgOrderList.clear();
                if (orderPackges != null && orderPackges.size() > 0) {
                    pkgOrderList.addAll(orderPackges);
                }
                // Posts the raw response, which may be null, while pkgOrderList ends up empty in
                // that case; it then asks the view to scroll to top.
                uc.showPkgOrderList.setValue(orderPackges);
                uc.rvChangeEvent.setValue(EVENT_TOP);
            }
        });
    }

    /**
     * Creates the picker once and reuses it, limited to the min..max range taken from the order's
     * two appointment times.
     */
    private void showTimePicker(String min, String max) {
        if (timePicker == null) {
            timePicker = new TimePickerViewNew(getActivity(), true);
        }
        TimePickerViewUtils.getIns().init(getActivity(), timePicker, selectedTime).setTvTimeTitle(getActivity().getString(R.string.string_comfirm_arrive_time), "").setRangeData(min, max).addListener(new TimePickerViewNew.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(int[] position, String[] date) {
                // The three selected columns are combined into one formatted string, stored in
                // inviteTime, and then the invite is sent through checkFace.
                String timem = PickerViewDateUtil.getHourFormate(date[1]);
                String times = PickerViewDateUtil.getMinuteFormate(date[2]);
                String finalAppointTime = PickerViewDateUtil.onTimeFormat(getActivity(), date[0], timem, times);//预约时间
                TimePickerViewUtils.getIns().dismiss();
                inviteTime.setValue(finalAppointTime);
                checkFace();
            }
        })
                .show();
    }

    //禁用订单
    public void cancelSchedule() {
        // Leaves the screen only on response code 0, through onBackPress, which also broadcasts
        // the schedule refresh; any other code keeps the user here.
        model.cancelSchedule(getSchedule_id()).observe(getActivity(), new Observer<BaseResponse<CommonResponeBean>>() {
            @Override
            public void onChanged(BaseResponse<CommonResponeBean> respone) {
                if (respone.getCode() == 0) {
                    onBackPress();
                }
            }
        });
    }

    /**
     * Both invite paths, a fixed time and a picker selection, reach invitePassenger through here.
     */
    public void checkFace() {
        invitePassenger();
    }


    /**
     * Created lazily and given this view model as the listener, so row taps and invite taps come
     * back to onItemClick and onInviteClick.
     */
    public OrderListAdapter getAdapter() {
        if (orderAdapter == null) {
            orderAdapter = new OrderListAdapter(getActivity(), this);
            orderAdapter.showDiatance(true);
        }
        return orderAdapter;
    }

    public OrderListPkgAdapter getPkgAdapter() {
        if (pkgAdapter == null) {
            pkgAdapter = new OrderListPkgAdapter(pkgOrderList);
        }
        return pkgAdapter;
    }

    @Override
    protected boolean enableLoadMore() {
        return true;
    }

    @Override
    protected boolean enableRefresh() {
        return true;
    }

    /**
     * loadRefreshData passes this as the size for page 1.
     */
    @Override
    public int getPageSize() {
        return 10;
    }

    /**
     * List items are used as received; no mapping to another type.
     */
    @Override
    protected Order convert(Order order) {
        return order;
    }

    /**
     * The extras must be read before loadRefreshData, because every loader returns early while
     * scheduleId is empty.
     */
    public void initIntentData(Intent intent) {
        fromAddMore = intent.getBooleanExtra("intent_form_add_more", false);
        scheduleId = intent.getStringExtra("intent_schedule_id");
        loadRefreshData();

        //遇到异常订单，显示状态
        TripAutoConfig taxiConfig = ConfigManager.getInstance().getTripAutoConfig();
        // getTime is compared with current epoch seconds. For example, with now at 1000000 s and
        // time 1000600, the auto option is disabled and the message is shown. A time of 0, an
        // empty message or a past time leaves the defaults, enabled with no text.
        if (taxiConfig != null
                && taxiConfig.getTime() != 0l
                && !TextUtils.isEmpty(taxiConfig.getMessage())
                && taxiConfig.getTime() > System.currentTimeMillis() / 1000) {
            showAutoUnableDesc.setValue(taxiConfig.getMessage());
            showAutoEnable.setValue(false);
        }
    }

    public String getSchedule_id() {
        return scheduleId;
    }

    public void setSchedule_id(String s) {
        scheduleId = s;
    }

    /**
     * Sends exactly one OrderGroupBean built from inviteOrderId and inviteTime, so both must be
     * set first, as onInviteClick does.
     */
    public void invitePassenger() {
        getActivity().showLoadingDialog();
        model.getScheduleInvited(scheduleId, Arrays.asList(new OrderGroupBean(inviteOrderId.getValue(), inviteTime.getValue()))).observe(getActivity(), new Observer<BaseResponse<CommonResponeBean>>() {
            @Override
            public void onChanged(BaseResponse<CommonResponeBean> respone) {
                // The dialog closes on any response. A non-zero code leaves the user on this
                // screen with nothing else shown.
                getActivity().dismissLoadingDialog();
                if (respone.getCode() == 0) {
                    RxBus.getDefault().post(RxBusFlags.MSG_SCHDULE_REFRESH, getSchedule_id());
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_schedule_id", scheduleId);
                    // Closes any open OrderTripActivity before starting a fresh one, so only one
                    // trip screen remains; this activity then finishes.
                    AppManager.getAppManager().finishActivityIsContain(OrderTripActivity.class);
                    startActivity(OrderTripActivity.class, bundle);
                    getActivity().finish();
                }
            }
        });
    }

    /*****************************overriden method ***********************************/
    @Override
    public void loadData(int pageNum, int pageSize) {
        // Results are not returned. The repository writes rows into the list contract's source
        // LiveData and signals empty data on the null-data event.
        LogUtils.e("loadData == pageNum= " + pageNum);
        if (TextUtils.isEmpty(scheduleId)) {
            return;
        }
        model.getGrabOrderList(scheduleId, pageNum, pageSize, (MutableLiveData) listContract.getOringinDataSourceEvent(), getUC().getShowOrHideNullDataEvent());
        // Only the first page also refreshes the schedule header and the package list, so loading
        // more pages leaves them unchanged.
        if (pageNum == 1) {
            loadScheduleDetail();
            loadPkgOrderList();
        }
    }


    /**
     * Loads the schedule detail, then page 1, which loads the schedule detail and package list
     * again.
     */
    public void loadRefreshData() {
        loadScheduleDetail();
        loadData(1, getPageSize());
    }

    public void loadScheduleDetail() {
        if (TextUtils.isEmpty(scheduleId)) {
            return;
        }
        model.getScheduleDetail(scheduleId).observe(getActivity(), new Observer<BaseResponse<GrabScheduleDetailRespone>>() {
            @Override
            public void onChanged(BaseResponse<GrabScheduleDetailRespone> baseResponse) {
                // Closes the loading dialog however the request ends; only code 0 pushes the
                // detail to the view.
                getActivity().dismissLoadingDialog();
                LogUtils.e("respone= " + baseResponse);
                if (baseResponse.getCode() == 0) {
                    uc.schduleInfoEvent.setValue(baseResponse.getResult());
                }
            }
        });
    }

    @Override
    public void onItemClick(int position, Order basebean) {
        // The invited screen takes a list of order ids; a row tap sends a list with this single
        // order plus its similarity value.
        ArrayList<String> orders = new ArrayList<>();
        orders.add(basebean.getOrder_id());
        Bundle bundle = new Bundle();
        bundle.putString("intent_schedule_id", scheduleId);
        bundle.putStringArrayList("intent_order_list", orders);
        bundle.putString("intent_similarity", basebean.getSimilarity());
        startActivity(OrderDriverInvitedActivity.class, bundle);
    }

    @Override
    public void onInviteClick(int position, Order basebean) {
        inviteOrderId.setValue(basebean.getOrder_id());
        if (!basebean.getAppoint_time().equals(basebean.getAppoint_time_latest())) {
            showTimePicker(basebean.getAppoint_time(), basebean.getAppoint_time_latest());
        } else {
            inviteTime.setValue(basebean.getAppoint_time());
            checkFace();
        }
    }

    /**
     * Closes any GrabSettingActivity instances and broadcasts MSG_SCHDULE_REFRESH with this
     * schedule id before finishing, so other screens can reload it.
     */
    public void onBackPress() {
        AppManager appManager = AppManager.getAppManager();
        if(appManager.getActivity(GrabSettingActivity.class) != null) {
            appManager.finishAllActivity(GrabSettingActivity.class);
        }
        RxBus.getDefault().post(RxBusFlags.MSG_SCHDULE_REFRESH, getSchedule_id());
        getActivity().finish();
    }
}
