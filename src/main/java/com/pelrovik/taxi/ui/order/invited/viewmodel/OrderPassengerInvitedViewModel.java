/*
 * Backs a screen where the user answers a passenger's invitation to join a schedule, exposing its
 * data to the layout through LiveData fields. initIntentData stores the ids and starts
 * loadInviteOrderDetail; its callback starts loadMapScheduleDetail, which publishes the orders and
 * schedule and then calls loadTripDistance to publish the distance text. Accepting goes through
 * comfirmInvited, an optional time picker, checkFace and commitInvited(true). Refusing goes
 * through a confirmation dialog and commitInvited(false). Both paths share invitedId and
 * inviteTime, so the detail has to be loaded before either answer can be sent.
 */
package com.pelrovik.taxi.ui.order.invited.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.lh.base.utils.PickerViewDateUtil;
import com.lh.base.utils.TimePickerViewUtils;
import com.lh.base.widget.dialog.DialogDoubleBtn;
import com.lh.base.widget.dialog.DialogSingleBtn;
import com.lh.base.widget.pickerview.TimePickerViewNew;
import com.lh.baseutil.entity.bean.Order;
import com.lh.baseutil.entity.bean.OrderSortBean;
import com.lh.baseutil.entity.request.order.LocationBean;
import com.lh.baseutil.entity.request.order.TripDistanceRequest;
import com.lh.baseutil.entity.respone.order.OrderInvitedRespone;
import com.lh.baseutil.entity.respone.order.OrderMapRespone;
import com.lh.baseutil.entity.respone.order.PassengerInviteRespone;
import com.lh.baseutil.entity.respone.order.TripDistanceRespone;
import com.lh.baseutil.manager.AppManager;
import com.lh.baseutil.rxbus.RxBus;
import com.lh.baseutil.rxbus.RxBusFlags;
import com.lh.baseutil.utils.StringUtils;
import com.lh.mvvmhabit.base.BaseViewModel;
import com.lh.mvvmhabit.binding.command.BindingAction;
import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.model.OrderInviteRepository;
import com.pelrovik.taxi.ui.main.MainActivity;
import com.pelrovik.taxi.ui.order.OrderTripActivity;
import com.pelrovik.taxi.utils.OrderUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderPassengerInvitedViewModel extends BaseViewModel<OrderInviteRepository> {


    public MutableLiveData<OrderInvitedRespone> orderInvitedResponeData = new MutableLiveData<>();
    public MutableLiveData<OrderMapRespone.ScheduleBean> scheduleInfoData = new MutableLiveData<>();
    public MutableLiveData<List<Order.OrderLocationBean>> orderListMapData = new MutableLiveData<>();
    public MutableLiveData<Order> inviteOrderData = new MutableLiveData<>();
    public MutableLiveData<String> appointTime = new MutableLiveData<>();
    public MutableLiveData<String> inviteTime = new MutableLiveData<>();
    public MutableLiveData<Spanned> tripDistaceData = new MutableLiveData<>();
    public MutableLiveData<Boolean> isShowFreeCommission = new MutableLiveData<>(false);
    /**
     * Last selection from the picker, passed back to TimePickerViewUtils so that reopening the
     * picker starts at the previous choice.
     */
    private int[] timePickerSelection;

    /**
     * Created on first use in showArriveTimePicker and reused on later openings.
     */
    private TimePickerViewNew timePickerView;

    /**
     * Stays 0 when the intent has no "intent_invited_id" extra, and then loadInviteOrderDetail
     * does nothing.
     */
    private int invitedId;

    /**
     * Taken from the intent and used only to request the map data for the schedule.
     */
    private String scheduleId;
    private String orderId;

    public OrderPassengerInvitedViewModel(@NonNull Application application) {
        super(application);
        model = new OrderInviteRepository();
    }

    /**
     * Used when the invitation can no longer be answered. Confirming opens MainActivity and
     * finishes every other activity, so the user cannot go back to this screen.
     */
    private void showInviteInvalidDialog(){

        DialogSingleBtn dialogSingleBtn = new DialogSingleBtn(getActivity());
        dialogSingleBtn.setDialogTitle(getActivity().getString(R.string.kind_remind)).setDialogContent(getActivity().getString(R.string.string_passenger_invite_invalid))
                .setDialogContentGravity(Gravity.CENTER_HORIZONTAL).setDialogBtnStr(getActivity().getString(R.string.string_know)).setOnClickListener(new DialogSingleBtn.OnBtnClickListener() {
            @Override
            public void onSure() {
                startActivity(MainActivity.class);
                AppManager.finishOtherAllActivity(MainActivity.class);
            }
        }).show();
    }

    /**
     * minTime and maxTime are the earliest and latest appointment times of the invited order, and
     * they bound the choices the picker offers.
     */
    private void showArriveTimePicker(String minTime,String maxTime){

        if (timePickerView == null) {
            timePickerView = new TimePickerViewNew(getActivity(), true);
        }
        TimePickerViewUtils.getIns().init(getActivity(), timePickerView, timePickerSelection)
                .setTvTimeTitle(getActivity().getResources().getString(R.string.string_comfirm_arrive_time), "")

                .setRangeData(minTime, maxTime)

                .addListener(new TimePickerViewNew.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(final int[] selection, String[] times) {

                        // The three selected columns, date, hour and minute, are normalised and
                        // then joined into the single string that is sent as the invite time.
                        String timeH = PickerViewDateUtil.getHourFormate(times[1]);
                        String timeM = PickerViewDateUtil.getMinuteFormate(times[2]);
                        String time = PickerViewDateUtil.onTimeFormat(getActivity(),times[0], timeH,timeM);

                        TimePickerViewUtils.getIns().dismiss();

                        // Keeps the selection so the next call to init can restore it.
                        timePickerSelection = selection;
                        inviteTime.setValue(time);

                        // Choosing a time submits the acceptance at once; there is no separate
                        // confirm step.
                        checkFace();
                    }
                }).show();
    }

    private void showRefuseDialog() {

        // The left button's handler is empty, so only the right button sends the refusal.
        new DialogDoubleBtn(getActivity()).setDialogTitle(getActivity().getString(R.string.string_passenger_invite_refuse)).setDialogContentVisiable(View.GONE)
                .setDialogBtnLeftStr(getActivity().getString(R.string.string_order_trip_cancel_wait_pay))
                .setDialogBtnRightColor(getActivity().getResources().getColor(R.color.blue_4977ff))
                .setDialogBtnRightStr(getActivity().getString(R.string.string_passenger_invite_refuse_comfirm)).setOnDialogDoubleClickListener(new DialogDoubleBtn.OnDialogDoubleClickListener() {
            @Override
            public void onClickLeft() {

            }

            @Override
            public void onClickRight() {

                // Cleared so a time picked earlier is not sent along with the refusal.
                inviteTime.setValue("");
                commitInvited(false);

            }
        }).show();

    }

    private int retryCount = 0;
    private int loadCount = 0;

    /**
     * Needs a non-null schedule; loadMapScheduleDetail checks this before calling. Start and end
     * come from the schedule, and the order locations become waypoints in the order returned by
     * OrderUtils.getOrderSortListByMap.
     */
    private void loadTripDistance(OrderMapRespone respone){
        TripDistanceRequest request = new TripDistanceRequest();
        OrderMapRespone.ScheduleBean schedule = respone.getSchedule();
        request.setStart_location(new LocationBean(schedule.getStart_location().getLat(),schedule.getStart_location().getLng()));
        request.setEnd_location(new LocationBean(schedule.getEnd_location().getLat(),schedule.getEnd_location().getLng()));
        // With no orders, the request has only start and end and no waypoints.
        if (respone.getOrder() != null && respone.getOrder().size()> 0){
            List<OrderSortBean> orderSortBeans = OrderUtils.getOrderSortListByMap(respone.getOrder());
            List<LocationBean> routeLineLatLngs = new ArrayList<>();
            for (OrderSortBean bean : orderSortBeans){
                routeLineLatLngs.add(new LocationBean(bean.getOrderLocation().getLat(),bean.getOrderLocation().getLng()));
            }
            request.setWay_points(routeLineLatLngs);
        }


        getActivity().showLoadingDialog();
        model.getTripDistance(request).observe(getActivity(), new Observer<BaseResponse<TripDistanceRespone>>() {
            @Override
            public void onChanged(BaseResponse<TripDistanceRespone> response) {
                getActivity().dismissLoadingDialog();

                // On a non-zero code the previous distance text is kept unchanged.
                if (response.getCode() == 0){

                    // Fills the order_trip_distance format with the server's display distance and
                    // the duration formatted by StringUtils.formatTimeMinute, then parses the
                    // result as HTML so the resource's markup is applied.
                    tripDistaceData.setValue(Html.fromHtml(String.format(getActivity().getResources().getString(R.string.order_trip_distance),
                            response.getResult().getShow_distance(), StringUtils.formatTimeMinute(response.getResult().getDuration()))));
                }

            }
        });

    }


    /**
     * Commands bound from the layout; each one only forwards to the matching method.
     */
    public BindingCommand onBackClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            onClickBackPress();
        }
    });

    public BindingCommand refuseInvited = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            showRefuseDialog();
        }
    });

    public BindingCommand comfirmInvited = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {

            // Does nothing until loadInviteOrderDetail has published the invited order.
            if (inviteOrderData.getValue() == null) {
                return;
            }

            // Status 3 is handled the same way as an expired invitation.
            if (inviteOrderData.getValue().getOrder_invite_status() == 3){
                showInviteInvalidDialog();
                return;
            }

            // When the earliest and latest appointment times differ, the user picks a time within
            // that range. When they are equal there is nothing to choose, so that single time is
            // submitted directly.
            if (!inviteOrderData.getValue().getAppoint_time().equals(inviteOrderData.getValue().getAppoint_time_latest())) {
                showArriveTimePicker(inviteOrderData.getValue().getAppoint_time(),inviteOrderData.getValue().getAppoint_time_latest());
            }else {
                inviteTime.setValue(inviteOrderData.getValue().getAppoint_time());
                checkFace();
            }
        }
    });


    /**
     * Only delegates to commitInvited(true); both the picker path and the fixed-time path end
     * here.
     */
    public void checkFace() {
        commitInvited(true);
    }

    /**
     * Sends invitedId, the answer and the current inviteTime, which is empty on refusal. On a
     * non-zero code only the loading dialog is closed, and the user stays on this screen.
     */
    public void commitInvited(final boolean isAgree) {

        getActivity().showLoadingDialog();

        model.commitPassengerInvited(invitedId,isAgree,inviteTime.getValue()).observe(getActivity(), new Observer<BaseResponse<PassengerInviteRespone>>() {
            @Override
            public void onChanged(BaseResponse<PassengerInviteRespone> response) {
                getActivity().dismissLoadingDialog();

                if (response.getCode() == 0){

                    // Posts the returned schedule id on RxBus under MSG_SCHDULE_REFRESH, for both
                    // answers.
                    RxBus.getDefault().post(RxBusFlags.MSG_SCHDULE_REFRESH,response.getResult().getSchedule_id());

                    if (isAgree){
                        Bundle bundle = new Bundle();
                        bundle.putString("intent_schedule_id", response.getResult().getSchedule_id());
                        // Finishes any open OrderTripActivity before starting a new one for the
                        // returned schedule, so only one trip screen stays open.
                        AppManager.getAppManager().finishActivityIsContain(OrderTripActivity.class);
                        startActivity(OrderTripActivity.class,bundle);
                        getActivity().finish();
                    }else {
                        // After a refusal the user is sent to MainActivity and this screen is
                        // closed.
                        startActivity(MainActivity.class);

                        getActivity().finish();
                    }
                }
            }
        });


    }

    /**
     * Must be called before any answer is sent, because invitedId stays 0 until it runs.
     */
    public void initIntentData(Intent intent) {
        invitedId = intent.getIntExtra("intent_invited_id", 0);
        scheduleId = intent.getStringExtra("intent_schedule_id");
        orderId = intent.getStringExtra("intent_order_id");

        loadInviteOrderDetail();

    }


    public void loadInviteOrderDetail() {

        if (invitedId == 0) {
            return;
        }

        // Each load shows the loading dialog and its callback dismisses it when the response
        // arrives.
        getActivity().showLoadingDialog();

        model.getPassengerInvitedDetail(invitedId).observe(getActivity(), new Observer<BaseResponse<OrderInvitedRespone>>() {
            @Override
            public void onChanged(BaseResponse<OrderInvitedRespone> response) {

                getActivity().dismissLoadingDialog();

                // The map request starts on every response, even a failed one, using the ids from
                // the intent. The single orderId is wrapped in a one-element list.
                loadMapScheduleDetail(scheduleId, Arrays.asList(orderId));

                if (response.getCode() == 0 && response.getResult() != null) {

                    // The data is still published below, so the screen fills in behind the
                    // invalid-invitation dialog.
                    if (response.getResult().isInvite_expired()){
                        showInviteInvalidDialog();
                    }

                    orderInvitedResponeData.setValue(response.getResult());

                    Order order = response.getResult().getOrder_invite();

                    if (order != null){
                        inviteOrderData.setValue(order);

                        // Calling equals on the literal means a null activity type gives false
                        // instead of throwing.
                        isShowFreeCommission.setValue("free_commission".equals(order.getOrder_activity_type()));

                    }

                }else {
                    // A failed or empty detail response closes the screen.
                    getActivity().finish();
                }
            }
        });

    }

    public void loadMapScheduleDetail(String scheduleId, List<String> orderId) {
        getActivity().showLoadingDialog();

        model.getMapScheduleOrders(scheduleId, orderId).observe(getActivity(), new Observer<BaseResponse<OrderMapRespone>>() {
            @Override
            public void onChanged(BaseResponse<OrderMapRespone> result) {

                getActivity().dismissLoadingDialog();
                if (result.getCode() == 0 && result.getResult() != null) {

                    // An empty or missing order list leaves any earlier value of orderListMapData
                    // unchanged.
                    if (result.getResult().getOrder() != null && result.getResult().getOrder().size() > 0) {
                        orderListMapData.setValue(result.getResult().getOrder());
                    }

                    // The distance is requested only when a schedule is present, because
                    // loadTripDistance reads its start and end locations.
                    if (result.getResult().getSchedule() != null) {
                        scheduleInfoData.setValue(result.getResult().getSchedule());
                        loadTripDistance(result.getResult());
                    }

                }
            }
        });
    }

    /**
     * Closes the screen without sending an answer.
     */
    public void onClickBackPress() {
        getActivity().finish();
    }


}
