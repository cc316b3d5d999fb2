/*
 * Shows either one order's detail or all orders of a schedule, with actions to cancel, call, rate
 * and book a return trip. initIntenData chooses the path from intent_from: the personal order list
 * and off-car sources load one order by id and fetch a call number, and any other source loads the
 * schedule's order list. Both loaders fill orderListData and the shared adapter and set the
 * evaluation and return-trip flags. A cancel reloads the list while more than one order remains,
 * otherwise it goes to the main screen. Pressing back always broadcasts a refresh and returns
 * RESULT_OK with the schedule id.
 */
package com.pelrovik.taxi.ui.order.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.lh.base.listener.OnPhoneCallback;
import com.lh.base.widget.dialog.DialogEvaluation;
import com.lh.baseutil.entity.bean.EvaluationBean;
import com.lh.baseutil.entity.bean.Order;
import com.lh.baseutil.entity.respone.CommonResponeBean;
import com.lh.baseutil.rxbus.RxBus;
import com.lh.baseutil.rxbus.RxBusFlags;
import com.lh.baseutil.utils.LogUtils;
import com.lh.mvvmhabit.base.BaseViewModel;
import com.lh.mvvmhabit.binding.command.BindingAction;
import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.model.OrderRepository;
import com.pelrovik.taxi.ui.main.MainActivity;
import com.pelrovik.taxi.ui.order.GrabSettingActivity;
import com.pelrovik.taxi.ui.order.adapter.OrderEvaluationAdapter;
import com.pelrovik.taxi.ui.order.adapter.OrderInvitedTripAdapter;
import com.pelrovik.taxi.utils.OrderUtils;

import java.util.Arrays;
import java.util.List;

public class OrderTripDetailViewModel extends BaseViewModel<OrderRepository> {
    public BindingCommand onBackClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            onBackPress();
        }
    });
    public MutableLiveData<List<Order>> orderListData = new MutableLiveData<>();//订单列表
    /**
     * True when the intent carried no schedule id, which marks single-order mode.
     */
    public MutableLiveData<Boolean> isOrderDetailShow = new MutableLiveData<>();
    /**
     * Can only become true in single-order mode, when the one order is finished or cancelled.
     */
    public MutableLiveData<Boolean> showTripBack = new MutableLiveData<>();
    public MutableLiveData<Boolean> showEvaluation = new MutableLiveData<>();//显示评价
    public MutableLiveData<String> showOrderStatus = new MutableLiveData<>();
    public MutableLiveData<String> showTitleDesc = new MutableLiveData<>();
    private OrderInvitedTripAdapter invitedTripAdapter;
    private OrderEvaluationAdapter evaluationAdapter;
    private String intentFrom;
    private String scheduleId;
    private String orderId;
    /**
     * Opens the grab settings with the first order's end as the new start and its start as the new
     * end, so the return trip runs the opposite way; orderListData must hold at least one order.
     */
    public BindingCommand onAppointTripBackClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Order order = orderListData.getValue().get(0);
            Bundle bundle = new Bundle();
            bundle.putSerializable("intent_from", "f_trip_order_detail");
            bundle.putSerializable("intent_start_address_data", order.getOrder_location().getEnd_location());
            bundle.putSerializable("intent_end_address_data", order.getOrder_location().getStart_location());
            startActivity(GrabSettingActivity.class, bundle);
        }
    });

    public OrderTripDetailViewModel(@NonNull Application application) {
        super(application);
        model = new OrderRepository();
    }

    /**
     * Created once and shared by both loaders, the cancel path and the call lookup; order type
     * display is turned off.
     */
    public OrderInvitedTripAdapter getAdapter() {
        if (invitedTripAdapter == null) {
            invitedTripAdapter = new OrderInvitedTripAdapter(getActivity());
            invitedTripAdapter.unShowOrderType(true);
        }
        return invitedTripAdapter;
    }

    public OrderEvaluationAdapter getEvaluationAdapter() {
        if (evaluationAdapter == null) {
            evaluationAdapter = new OrderEvaluationAdapter(getActivity());
        }
        return evaluationAdapter;
    }


    public String getIntentFrom() {
        return intentFrom;
    }

    public String getSchduleId() {
        return scheduleId;
    }


    /**
     * A missing schedule id becomes "", so the refresh broadcast and the result intent never carry
     * null.
     */
    public void initIntenData(Intent intent) {
        intentFrom = intent.getStringExtra("intent_from");
        scheduleId = intent.getStringExtra("intent_schedule_id");
        if (TextUtils.isEmpty(scheduleId)) {
            scheduleId = "";
        }
        orderId = intent.getStringExtra("intent_order_id");

        // For example, when opened from an order list with no schedule id, this is true.
        isOrderDetailShow.setValue(TextUtils.isEmpty(scheduleId));
        if ("f_personal_order_list".equals(intentFrom) || "f_trip_order_off_car".equals(intentFrom)) {
            loadOrderDetail(orderId);
            callPhone(orderId);

        } else {
            loadSchduleOrderList(scheduleId);
        }

        // The adapter's cancel confirmation passes the chosen reason along with a fixed
        // explanation text.
        getAdapter().setOnCancelReasonCallback(new OrderInvitedTripAdapter.OnCancelReasonCallback() {
            @Override
            public void onComfirm(String reason) {
                cancelOrder2(reason, "司机取消");
            }
        });
    }

    /**
     * On success, if the adapter held more than one order the schedule is reloaded; for example,
     * with two orders, cancelling one gives size 2 > 1 and triggers a reload. With only one order
     * the main screen opens, a refresh is broadcast and this screen closes.
     */
    private void cancelOrder2(String cancel_reason_id, String cancel_rxplan) {
        getActivity().showLoadingDialog();
        model.cancelOrder(cancel_reason_id, cancel_rxplan)
                .observe(getActivity(), new Observer<BaseResponse<CommonResponeBean>>() {
                    @Override
                    public void onChanged(BaseResponse<CommonResponeBean> response) {
                        getActivity().dismissLoadingDialog();
                        // A null or failed response only closes the loading dialog.
                        if (response == null || response.getCode() != 0) {
                            return;
                        }
                        if (getAdapter().getData().size() > 1) {
                            loadSchduleOrderList(scheduleId);
                        } else {
                            startActivity(MainActivity.class);
                            RxBus.getDefault().post(RxBusFlags.MSG_SCHDULE_REFRESH, getSchduleId());
                            getActivity().finish();
                        }
                    }
                });
    }


    /**
     * 点击电话，获取电话号码
     */
    private void callPhone(String orderId) {
        // The adapter shows or hides the call option depending on whether the number lookup
        // succeeded.
        OrderUtils.getCallVphone(orderId, new OnPhoneCallback() {

            @Override
            public void callVphone(boolean isGetSuccess) {
                getAdapter().showCallVphone(isGetSuccess);
            }
        });

    }

    /**
     * 获取行程中的所有订单列表
     */
    public void loadSchduleOrderList(String scheduleId) {
        getActivity().showLoadingDialog();
        model.getScheduleOrderList(scheduleId).observe(getActivity(), new Observer<List<Order>>() {
            @Override
            public void onChanged(List<Order> orders) {
                getActivity().dismissLoadingDialog();
                // Schedule mode never shows evaluation or the return-trip button, so both are
                // reset on every load.
                showEvaluation.setValue(false);
                showTripBack.setValue(false);
                if (orders != null && orders.size() > 0) {
                    orderListData.setValue(orders);
                    getAdapter().setNewData(orders);
                    // Cancel is offered in schedule mode and hidden in single-order mode.
                    getAdapter().showOrderCancel(true);
                } else {
                    // An empty schedule closes the screen through onBackPress, which also
                    // broadcasts the refresh.
                    onBackPress();
                }
            }
        });
    }


    /**
     * 获取订单详情
     *
     * @param orderId 订单id
     */
    private void loadOrderDetail(String orderId) {
        getActivity().showLoadingDialog();
        // Requests the detail as a one-element id list with an empty first argument.
        model.getOrerDetail("", Arrays.asList(orderId)).observe(getActivity(), new Observer<List<Order>>() {
            @Override
            public void onChanged(List<Order> orderResponse) {
                getActivity().dismissLoadingDialog();
                LogUtils.e("orderResponse = " + orderResponse);
                // A null or empty response leaves earlier data and flags as they were.
                if (orderResponse != null && orderResponse.size() > 0) {
                    orderListData.setValue(orderResponse);
                    getAdapter().setNewData(orderResponse);
                    getAdapter().showOrderCancel(false);
                    // The flags only apply to exactly one order: a finished order shows both
                    // buttons, while a cancelled one shows only the return trip.
                    if (orderResponse.size() == 1) {
                        showTripBack.setValue(OrderUtils.isOrderFinish(orderResponse.get(0)) || OrderUtils.isOrderisCancel(orderResponse.get(0)));
                        showEvaluation.setValue(OrderUtils.isOrderFinish(orderResponse.get(0)));
                    } else {
                        showEvaluation.setValue(false);
                        showTripBack.setValue(false);

                    }
                }
            }
        });
    }

    /**
     * 点击返回按钮
     */
    public void onBackPress() {

        // Sent before finishing so screens listening for this schedule reload it.
        RxBus.getDefault().post(RxBusFlags.MSG_SCHDULE_REFRESH, getSchduleId());
        Intent intent = new Intent();
        intent.putExtra("intent_schedule_id", getSchduleId());
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    /**
     * Fills the dialog after showing it; on submit it sends the tag and description for orderId,
     * which initIntenData set, and on success reloads the detail.
     */
    public void showEvaluationDialog(EvaluationBean evaluationBean) {
        DialogEvaluation dialogEvaluation = new DialogEvaluation(getActivity());
        dialogEvaluation.show();
        dialogEvaluation.setDataByTag(evaluationBean);
        dialogEvaluation.setOnEvaluationCallBack(new DialogEvaluation.OnEvaluationCallBack() {
            @Override
            public void onCallBack(String tag, String des) {
                getActivity().showLoadingDialog();
                model.setOrderEvaluation(orderId, tag, des).observe(getActivity(), new Observer<BaseResponse<CommonResponeBean>>() {
                    @Override
                    public void onChanged(BaseResponse<CommonResponeBean> response) {
                        getActivity().dismissLoadingDialog();
                        if (response.getCode() == 0)
                            loadOrderDetail(orderId);
                    }
                });
            }
        });
    }

}
