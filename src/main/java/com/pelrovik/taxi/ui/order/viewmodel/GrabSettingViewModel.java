/*
 * Drives a screen where a driver publishes a grab-order schedule for a route. It takes the start
 * and end locations from the launching intent, collects a departure time (or a start-to-latest
 * window), a seat count and grab options through dialogs and time pickers, and pushes display text
 * to the layout through LiveData. grabMode picks the flow: "1" needs only scheduleTime, while "2"
 * also needs scheduleTimeLatest and a grabOption. initData should run before any picker or submit,
 * because it sets fromPage, the locations and the default seat count that submitSchedule sends.
 */
package com.pelrovik.taxi.ui.order.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.lh.base.utils.PickerViewDateUtil;
import com.lh.base.utils.TimePickerViewUtils;
import com.lh.base.widget.dialog.DialogGrabParam;
import com.lh.base.widget.dialog.DialogSeatCount;
import com.lh.base.widget.pickerview.TimePickerViewNew;
import com.lh.baseutil.db.UserDb;
import com.lh.baseutil.entity.bean.DriverVehicle;
import com.lh.baseutil.entity.bean.GrabOptionBean;
import com.lh.baseutil.entity.bean.OrderLocation;
import com.lh.baseutil.entity.bean.TripAutoConfig;
import com.lh.baseutil.entity.request.order.GrabRequest;
import com.lh.baseutil.entity.respone.order.GrabSettingRespone;
import com.lh.baseutil.manager.AppManager;
import com.lh.baseutil.utils.LogUtils;
import com.lh.baseutil.utils.StringUtils;
import com.lh.baseutil.utils.TimeUtil;
import com.lh.baseutil.utils.ToastUtils;
import com.lh.baseutil.utils.manager.ConfigManager;
import com.lh.mvvmhabit.base.BaseViewModel;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.binding.command.BindingAction;
import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.lh.mvvmhabit.binding.command.BindingConsumer;
import com.lh.mvvmhabit.bus.event.SingleLiveEvent;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.listener.OnBbxOrderCheckCallback;
import com.pelrovik.taxi.model.GrabRepository;
import com.pelrovik.taxi.ui.order.GrabSettingActivity;
import com.pelrovik.taxi.ui.order.OrderListActivity;
import com.pelrovik.taxi.ui.order.OrderTripDetailActivity;
import com.pelrovik.taxi.utils.OrderUtils;

public class GrabSettingViewModel extends BaseViewModel<GrabRepository> {


    /**
     * Millisecond offsets passed to TimeUtil.getAfterTime to shift "yyyy-MM-dd HH:mm:ss" strings;
     * ONE_MINUTE_MILLIS*5 = 300000 makes the earliest latest-time five minutes after departure.
     */
    private static final  int ONE_MINUTE_MILLIS =1 * 60 * 1000;

    private static final  int ONE_HOUR_MILLIS =1 * 60 * 60 * 1000;


    /**
     * 86,400,000 fits in an int, and ONE_DAY_MILLIS*20 = 1,728,000,000 stays below
     * Integer.MAX_VALUE (2,147,483,647), so the 20-day picker range does not overflow.
     */
    private static final  int ONE_DAY_MILLIS =24 * 60 * 60 * 1000;
    /**
     * 来源页面
     */
    private String fromPage;
    private int[] selectedTimes;
    /**
     * 展示的时间
     */
    private String showStartTime="";
    /**
     * 是否有其它人
     */
    private String hasOtherPeople = "1";

    /**
     * 最大载客量
     */
    private String maxPassenger = "3";

    /**
     * 1 抢单默认  2 抢单选项
     */
    private String grabMode = "1";


    /**
     * 发单时间
     */
    private String scheduleTime;

    /**
     * 抢单选项最晚抢单时间
     */
    private String scheduleTimeLatest;


    private DialogSeatCount seatCountDialog;

    private DialogGrabParam grabParamDialog;

    /**
     * In mode "2", true means the next pick in the start picker sets scheduleTime. It becomes
     * false once a start is chosen, and returns to true after a latest pick or when either picker
     * is closed.
     */
    private boolean isPickingStart = true;

    /**
     * Stays null until the parameter dialog is confirmed; in mode "2" submitSchedule reopens that
     * dialog while it is null.
     */
    private GrabOptionBean grabOption;
    /**
     * Created lazily and reused by showScheduleTimePicker, while showLatestTimePicker replaces it
     * with a fresh instance each time, so a later start picker reuses that newer instance.
     */
    private TimePickerViewNew timePicker;
    //UI事件
    public SingleLiveEvent<String> showTime = new SingleLiveEvent<>();
    public SingleLiveEvent<String> showSeats = new SingleLiveEvent<>();
    /**
     * Emits the vehicle's seat count only when loadDriverVehicle gets a successful response.
     */
    public SingleLiveEvent<Integer> getMaxSeats = new SingleLiveEvent<>();
    public MutableLiveData<String> showCommitBtn = new MutableLiveData<>();
    public MutableLiveData<Spanned> onWaySimilarity = new MutableLiveData<>();
    public MutableLiveData<String> orderType = new MutableLiveData<>();

    //地址
    public MutableLiveData<OrderLocation> locationStart = new MutableLiveData<>();
    public MutableLiveData<OrderLocation> locationEnd = new MutableLiveData<>();
    /**
     * initData replaces this text with the server message, and turns off the switch, when an
     * active auto-grab config is present.
     */
    public MutableLiveData<String> autoLayoutDesc = new MutableLiveData<>(getActivity().getString(R.string.auto_open_grab_hint));
    public MutableLiveData<Boolean> autoSwitchEnable = new MutableLiveData<>(true);

    public GrabSettingViewModel(@NonNull Application application) {
        super(application);
        // Every addSchedule call in submitSchedule goes through this repository.
        model = new GrabRepository();
    }


    public BindingCommand onBackClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            getActivity().finish();
        }
    });

    public BindingCommand showTimeClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            showScheduleTimePicker("","");
        }
    });

    public BindingCommand showCountClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            showSeatCountDialog();
        }
    });

    public BindingCommand showGrabParams = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            showGrabParamDialog();
        }
    });

    public BindingCommand<Boolean> onCheckedChanged = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean isChecked) {
            // updateCommitButton reads only scheduleTime, so running it before grabMode changes
            // gives the same label. Switching modes keeps any times already picked, and
            // submitSchedule decides later whether they must be picked again.
            updateCommitButton();

            grabMode = isChecked ? "2" : "1";

        }
    });


    public BindingCommand addScheduleClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // With no departure time there is nothing to check, so submitSchedule runs at once and
            // reopens the picker; otherwise submission waits until the user confirms through the
            // callback.
            if (TextUtils.isEmpty(scheduleTime)) {
                submitSchedule();
            } else {
                OrderUtils.checkBbxOrder(getActivity(), scheduleTime, new OnBbxOrderCheckCallback() {
                    @Override
                    public void onComfirm() {
                        submitSchedule();
                    }
                });

            }

        }
    });

    /**
     * Validates in a fixed order (times, then grab options in mode "2", then seats), opening the
     * matching picker or dialog at the first gap and returning. Only a complete set reaches the
     * network call.
     */
    private void submitSchedule(){
        if ("1".equals(grabMode)) {//抢单默认
            // A leftover latest time in mode "1" (for example, a window picked in mode "2" before
            // switching back) is cleared and the start picker reopens, so a stale window is never
            // sent.
            if (TextUtils.isEmpty(scheduleTime) || !TextUtils.isEmpty(scheduleTimeLatest)) {
                //重新选择
                scheduleTimeLatest = "";
                showScheduleTimePicker("","");
                return;
            }
        } else {//抢单选项
            if (TextUtils.isEmpty(scheduleTime) || TextUtils.isEmpty(scheduleTimeLatest)) {
                // If scheduleTime is already set, showScheduleTimePicker skips straight to the
                // latest-time picker.
                showScheduleTimePicker("","");
                return;
            }

            if (grabOption==null) {
                showGrabParamDialog();
                return;
            }
        }

        if (TextUtils.isEmpty(maxPassenger)) {
            showSeatCountDialog();
            return;
        }

        GrabRequest grabRequest = new GrabRequest();

        OrderLocation locationStart = this.locationStart.getValue();
        OrderLocation locationEnd = this.locationEnd.getValue();

        grabRequest.setStart_location(locationStart);
        grabRequest.setEnd_location(locationEnd);
        grabRequest.setSchedule_time(scheduleTime);
        // Mode "2" sends the chosen latest time; in every other case the latest equals the
        // departure, e.g. mode "1" with scheduleTime "…08:30:00" sends "…08:30:00" for both
        // fields.
        grabRequest.setSchedule_time_latest(!TextUtils.isEmpty(scheduleTimeLatest) && !"1".equals(grabMode) ? scheduleTimeLatest : scheduleTime);
        grabRequest.setGrab_mode(grabMode);
        grabRequest.setMax_passenger(maxPassenger);
        grabRequest.setHas_other_people(hasOtherPeople);
        grabRequest.setGrab_option(grabOption);

        getActivity().showLoadingDialog();


        model.addSchedule(grabRequest).observe(getActivity(), new Observer<BaseResponse<GrabSettingRespone>>() {
            @Override
            public void onChanged(BaseResponse<GrabSettingRespone> grabSettingRespone) {


                // The loading dialog is dismissed for every response. Code 0 carries the new
                // schedule id to the order list, and any other code shows the server message and
                // keeps the user on this screen.
                getActivity().dismissLoadingDialog();
                LogUtils.e("response = " + grabSettingRespone);
                if (grabSettingRespone.getCode() == 0) {
                    String scheduleId = grabSettingRespone.getResult().getSchedule_id();
                    jumpToOrderList(scheduleId);
                }else {
                    ToastUtils.showShort(grabSettingRespone.getMessage());
                }
            }
        });

    }

    /**
     * Called from initData only when no vehicle info is cached. A success caches the vehicle and
     * emits its seats, while a failure writes null, so the next initData fetches again.
     */
    private void loadDriverVehicle(){
        CommonModel.getInstance().getDriverVehicle().observe(getActivity(), new Observer<BaseResponse<DriverVehicle>>() {
            @Override
            public void onChanged(BaseResponse<DriverVehicle> driverVehicleRespone) {
                if(driverVehicleRespone.getCode()==0&&driverVehicleRespone.getResult()!=null){
                    DriverVehicle driverVehicle = driverVehicleRespone.getResult();
                    getMaxSeats.setValue(driverVehicle.getSeats());
                    UserDb.updateDriverVehicleInfo(driverVehicle);
                }else{
                    UserDb.updateDriverVehicleInfo(null);
                }
            }
        });
    }

    /**
     * A new dialog is built on each call and shown before setGrabOption, which pre-fills it with
     * the previous choice, if any.
     */
    private void showGrabParamDialog() {
        grabParamDialog = new DialogGrabParam(getActivity());
        if (!getActivity().isFinishing() && !grabParamDialog.isShowing()) {
            grabParamDialog.show();
        }

        grabParamDialog.setGrabOption(grabOption);

        grabParamDialog.setOnParamsClickListener(new DialogGrabParam.OnParamsClickListener() {
            @Override
            public void onComfirm(GrabOptionBean data) {
                grabOption = data;
                // The similarity percent is wrapped in the HTML string resource, e.g. getSimilar()
                // 80 renders as "80%" inside the formatted text.
                onWaySimilarity.setValue(Html.fromHtml(getActivity().getString(R.string.string_onway_similarity, data.getSimilar() + "%")));

                String orderTypeStr;

                // "0" maps to the pin label and "1" to the single label; any other value shows the
                // "all" label.
                switch (data.getOrder_type()){
                    case "0":
                        orderTypeStr = getActivity().getString(R.string.string_get_order_by_pin);
                        break;
                    case "1":
                        orderTypeStr = getActivity().getString(R.string.string_get_order_by_single);
                        break;
                    default:
                        orderTypeStr = getActivity().getString(R.string.string_get_order_by_all);
                }

                orderType.setValue(orderTypeStr);
            }
        });
    }


    private void showSeatCountDialog() {
        seatCountDialog = new DialogSeatCount(getActivity());
        if (!getActivity().isFinishing() && !seatCountDialog.isShowing()) {
            seatCountDialog.show();
        }
        // Pre-fills the dialog with the current seat count, the other-people flag ("1" means true)
        // and the cached vehicle maximum.
        seatCountDialog.setDefault(Integer.parseInt(maxPassenger), "1".equals(hasOtherPeople), UserDb.getDriverVehicleMaxSeats());
        seatCountDialog.setOnSeatCountClickListener(new DialogSeatCount.OnSeatCountClickListener() {
            @Override
            public void onComfirm(int count, boolean othersPeople) {

                // After a confirm, the label uses the preference_order_seat_num format, unlike the
                // available_seat_num format that initData sets.
                showSeats.setValue(getActivity().getString(R.string.preference_order_seat_num, count));
                hasOtherPeople = othersPeople ? "1" : "0";
                maxPassenger=String.valueOf(count);
            }
        });
    }

    /**
     * Both callers pass empty strings, so the normal range runs from the current time to 20 days
     * later, with no default date. In mode "2", with a start already set but no latest, it opens
     * the latest picker instead: a 10:00 departure gives a window of 10:05 to 18:00.
     */
    private void showScheduleTimePicker(String lastStartTime,String lastLateTime) {
        //已选出发时间但未选最晚时间，直接选择最晚时间
        if (!TextUtils.isEmpty(scheduleTime) && TextUtils.isEmpty(scheduleTimeLatest)&&"2".equals(grabMode)) {
            lastLateTime = TimeUtil.getAfterTime(scheduleTime, ONE_MINUTE_MILLIS*5, "yyyy-MM-dd HH:mm:ss");
            String lastTime = TimeUtil.getAfterTime(scheduleTime, ONE_HOUR_MILLIS*8, "yyyy-MM-dd HH:mm:ss");
            showLatestTimePicker(lastLateTime, lastTime);
            return;
        }
        String defaultDate = "";
        if(TextUtils.isEmpty(lastStartTime)){
            lastStartTime = TimeUtil.getTime();
        }else{
            defaultDate = TimeUtil.getAfterTime(lastStartTime, ONE_MINUTE_MILLIS *25, "yyyy-MM-dd HH:mm:ss");
        }
        if(timePicker == null) {
            timePicker = new TimePickerViewNew(getActivity(), true);
        }
        String title ;
        if("1".equals(grabMode)){
            // Mode "1" always picks the start, so the flag is reset here in case a mode "2" flow
            // left it false.
            isPickingStart=true;
            title = getActivity().getString(R.string.choose_send_time);
        }else{
            title = isPickingStart ? getActivity().getString(R.string.choose_send_time_start) : getActivity().getString(R.string.choose_send_time_latest);
        }

        TimePickerViewUtils.getIns().init(getActivity(), timePicker, selectedTimes)
                .setTvTimeTitle(title,getActivity().getString(R.string.string_timepicker_title_sub))
                .addCloseListener(new TimePickerViewNew.OnTimeSelectCloseClick() {
                    @Override
                    public void onTimeSelectClose() {
                        isPickingStart=true;
                    }
                })
                .setRangeData(lastStartTime, TextUtils.isEmpty(lastLateTime) ?
                                TimeUtil.getAfterTime(lastStartTime, ONE_DAY_MILLIS*20, "yyyy-MM-dd HH:mm:ss"):lastLateTime
                        , defaultDate)
                .addListener(new TimePickerViewNew.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(int[] selectedTimes, String[] timeResult) {
                // Only a three-part result (day, hour, minute) is handled; any other length leaves
                // the state unchanged.
                if (timeResult.length == 3) {
                    String hour = PickerViewDateUtil.getHourFormate(timeResult[1]);
                    String minute = PickerViewDateUtil.getMinuteFormate(timeResult[2]);
                    String timeCurrent = PickerViewDateUtil.onTimeFormat(getActivity(), timeResult[0], hour, minute);
                    showStartTime = PickerViewDateUtil.getAppointTimeToPageShowNoWeek(timeCurrent);
                    // In mode "1" one pick finishes the flow: the time is stored, shown, the
                    // picker is closed and the button label refreshed.
                    if("1".equals(grabMode)){
                        scheduleTime = timeCurrent;
                        showTime.setValue(PickerViewDateUtil.getAppointTimeToPageShowNoWeek(timeCurrent));
                        TimePickerViewUtils.getIns().dismiss();
                        updateCommitButton();
                    }else {
                        if (isPickingStart) {
                            // Picking a new start in mode "2" clears any old latest time and
                            // chains directly into the latest picker, bounded to 5 minutes through
                            // 8 hours after the new start.
                            isPickingStart=false;
                            scheduleTime = timeCurrent;
                            scheduleTimeLatest = "";
                            TimePickerViewUtils.getIns().dismiss();
                            String timePrevious = TimeUtil.getAfterTime(scheduleTime, ONE_MINUTE_MILLIS*5, "yyyy-MM-dd HH:mm:ss");
                            String timeLast = TimeUtil.getAfterTime(scheduleTime, ONE_HOUR_MILLIS*8, "yyyy-MM-dd HH:mm:ss");
                            showLatestTimePicker(timePrevious, timeLast);
                        }
                    }
                }
            }
        }).show();
    }
    /**
     * With a non-empty lower bound, the default selection is 25 minutes after it, e.g. a 10:05
     * bound preselects 10:30; an empty bound falls back to the current time and a 20-day range.
     */
    private void showLatestTimePicker(String lastStartTime,String lastLateTime) {
        String defaultDate = "";
        if(TextUtils.isEmpty(lastStartTime)){
            lastStartTime = TimeUtil.getTime();
        }else{
            defaultDate = TimeUtil.getAfterTime(lastStartTime, ONE_MINUTE_MILLIS *25, "yyyy-MM-dd HH:mm:ss");
        }
        timePicker = new TimePickerViewNew(getActivity(), true);
        TimePickerViewUtils.getIns().init(getActivity(), timePicker, selectedTimes)
                .setTvTimeTitle(getActivity().getString(R.string.choose_send_time_latest),getActivity().getString(R.string.string_timepicker_title_sub))
                .setRangeData(lastStartTime, TextUtils.isEmpty(lastLateTime) ?
                                TimeUtil.getAfterTime(lastStartTime, ONE_DAY_MILLIS*20, "yyyy-MM-dd HH:mm:ss"):lastLateTime
                        , defaultDate).addCloseListener(() -> isPickingStart=true).
                addListener(new TimePickerViewNew.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(int[] selectedTimes, String[] timeResult) {

                        String hour = PickerViewDateUtil.getHourFormate(timeResult[1]);
                        String minute = PickerViewDateUtil.getMinuteFormate(timeResult[2]);
                        String timeCurrent = PickerViewDateUtil.onTimeFormat(getActivity(), timeResult[0], hour, minute);

                        // Picking a latest time ends the window flow, so the next start-picker
                        // pick will set the departure again.
                        isPickingStart = true;
                        scheduleTimeLatest = timeCurrent;
                        String lastTime = PickerViewDateUtil.getAppointLastTimeToPageShowNoWeek(getActivity(), scheduleTime, scheduleTimeLatest);
                        // Shows "start~latest", inserting a line break after the tilde when the
                        // start text contains the month string, to keep the longer date form
                        // readable.
                        showTime.setValue(StringUtils.jointStr(showStartTime, "~", (showStartTime.contains(getActivity().getString(R.string.month))?"\n":""), lastTime));
                        TimePickerViewUtils.getIns().dismiss();
                        updateCommitButton();
                    }
                })
                .show();
    }


    /**
     * 更新提交按钮状态
     */
    private void updateCommitButton() {
        // Without a departure time, both the button and the time label go back to the choose-time
        // prompt; otherwise the button offers to publish.
        if (TextUtils.isEmpty(scheduleTime)) {
            showCommitBtn.setValue(getActivity().getString(R.string.choose_send_time));
            showTime.setValue(getActivity().getString(R.string.choose_send_time));
        } else {
            showCommitBtn.setValue(getActivity().getString(R.string.grab_option_schdule_publish));
        }
    }

    /**
     * Reads the source page and both locations from the intent extras, then sets the default
     * labels shown before any choice is made.
     */
    public void initData(Intent intent) {
        fromPage = intent.getStringExtra("intent_from");
        OrderLocation locationStart = (OrderLocation) intent.getSerializableExtra("intent_start_address_data");
        OrderLocation locationEnd = (OrderLocation) intent.getSerializableExtra("intent_end_address_data");

        this.locationStart.setValue(locationStart);
        this.locationEnd.setValue(locationEnd);

        showTime.setValue(getActivity().getString(R.string.choose_send_time));
        showCommitBtn.setValue(getActivity().getString(R.string.choose_send_time));


        // Uses the cached seat count before any refresh: a 4-seat vehicle gives maxPassenger "2",
        // and 5 or more keeps the default "3".
        if (UserDb.getDriverVehicleMaxSeats() < 5) {//小于5座
            maxPassenger = String.valueOf(UserDb.getDriverVehicleMaxSeats() - 2);
        }
        showSeats.setValue(getActivity().getString(R.string.available_seat_num, maxPassenger));


        // These defaults (80% and all order types) are what the screen shows until the parameter
        // dialog is confirmed.
        onWaySimilarity.setValue(Html.fromHtml(getActivity().getString(R.string.string_onway_similarity, "80%")));


        orderType.setValue(getActivity().getString(R.string.string_get_order_by_all));

        if(UserDb.getDriverVehicleInfo()==null){
            loadDriverVehicle();
        }

        TripAutoConfig tripAutoConfig = ConfigManager.getInstance().getTripAutoConfig();
        // getTime() is compared with System.currentTimeMillis()/1000, so it is treated as seconds.
        // The config blocks auto-grab only while that time is still in the future and a message is
        // present.
        if (tripAutoConfig != null && tripAutoConfig.getTime() != 0 &&
                !TextUtils.isEmpty(tripAutoConfig.getMessage()) &&
                tripAutoConfig.getTime() > System.currentTimeMillis() / 1000) {
            //自动抢单的配置，直接禁用自动抢单业务
            autoLayoutDesc.setValue(tripAutoConfig.getMessage());
            autoSwitchEnable.setValue(false);
        }
    }



    /**
     * Closes the trip detail screen when that was the source page. After a 500 ms delay on a new
     * Handler, it opens the order list with the schedule id and calls finishAllActivity with
     * GrabSettingActivity.class.
     */
    public void jumpToOrderList( final String scheduleId){
        if ("f_trip_order_detail".equals(fromPage)) {
            AppManager.getAppManager().finishActivity(OrderTripDetailActivity.class);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Bundle extras = new Bundle();
                extras.putString("intent_schedule_id", scheduleId);
                startActivity(OrderListActivity.class, extras);
                AppManager.getAppManager().finishAllActivity(GrabSettingActivity.class);
            }
        }, 500);
    }
}
