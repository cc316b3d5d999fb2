/*
 * Lets a driver edit a saved route: start and end address, departure time, seat count and the
 * has_other_people flag. initIntentData reads the schedule id and loads its details into
 * scheduleDetailData and the two location LiveData. The time picker and seat dialog edit that same
 * response object in place and post it again. submitSchedule builds a change request from the
 * current values and, on success, returns the server's schedule id as an OK result and closes the
 * screen. Back also returns OK, with the local id.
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

import com.lh.base.utils.PickerViewDateUtil;
import com.lh.base.utils.TimePickerViewUtils;
import com.lh.base.widget.dialog.DialogSeatCount;
import com.lh.base.widget.pickerview.TimePickerViewNew;
import com.lh.baseutil.db.UserDb;
import com.lh.baseutil.entity.bean.OrderLocation;
import com.lh.baseutil.entity.request.order.SchduleChangeRequest;
import com.lh.baseutil.entity.respone.order.GrabScheduleDetailRespone;
import com.lh.baseutil.entity.respone.order.GrabSettingRespone;
import com.lh.baseutil.utils.LogUtils;
import com.lh.mvvmhabit.base.BaseViewModel;
import com.lh.mvvmhabit.binding.command.BindingAction;
import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.model.OrderRepository;
import com.pelrovik.taxi.ui.address.EndAddressSelectActivity;
import com.pelrovik.taxi.ui.address.StartAddressSelectActivity;

/**
 * 业务描述：线路修改的VM层
 */
public class OrderSchduleChangeViewModel  extends BaseViewModel<OrderRepository> {

    /**
     * Created on first use and reused each time the picker opens.
     */
    private TimePickerViewNew timePickerView;
    private int[] selectedTimes;
    private String scheduleId;//线路id
    public MutableLiveData<GrabScheduleDetailRespone> scheduleDetailData = new MutableLiveData<>();
    /**
     * Start and end are kept apart from scheduleDetailData, and these two values are the ones
     * submitSchedule sends.
     */
    public MutableLiveData<OrderLocation> orderLocationStart = new MutableLiveData<>();
    public MutableLiveData<OrderLocation> orderLocationEnd = new MutableLiveData<>();

    /**
     * A new dialog is built on each call, replacing the previous reference.
     */
    private DialogSeatCount seatCountDialog;
    public OrderSchduleChangeViewModel(@NonNull Application application) {
        super(application);
        model = new OrderRepository();
    }


    public void initIntentData(Intent intent){
        scheduleId = intent.getStringExtra("intent_schedule_id");
        loadScheduleDetail();
    }

    /**
     * 加载线路详情
     */
    private void loadScheduleDetail(){
        // Without an id nothing loads and scheduleDetailData stays null. The pickers and submit
        // do nothing until it has loaded.
        if(!TextUtils.isEmpty(scheduleId)) {
            // Only a successful response with a result updates state; a failure leaves the
            // previous values and logs the response.
            model.getScheduleDetail(scheduleId).observe(getActivity(), new Observer<BaseResponse<GrabScheduleDetailRespone>>() {
                @Override
                public void onChanged(BaseResponse<GrabScheduleDetailRespone> baseResponse) {
                    LogUtils.e("respone= " + baseResponse);
                    if (baseResponse.getCode() == 0 && baseResponse.getResult() != null) {
                        scheduleDetailData.setValue(baseResponse.getResult());
                        OrderLocation startLocation = baseResponse.getResult().getStart_location();
                        OrderLocation endLocation = baseResponse.getResult().getEnd_location();
                        orderLocationStart.setValue(startLocation);
                        orderLocationEnd.setValue(endLocation);
                    }
                }
            });
        }

    }

    /**
     * 显示座位选择dialog
     */
    private void showSeatCountDialog(){
        if(scheduleDetailData.getValue() == null){
            return;
        }
        seatCountDialog = new DialogSeatCount(getActivity());
        // Skips showing if the activity is finishing, yet defaults and the listener are still set
        // on the dialog.
        if(!getActivity().isFinishing() && !seatCountDialog.isShowing()){
            seatCountDialog.show();
        }
        // Defaults come from the loaded detail and from the vehicle's maximum seats stored in
        // UserDb.
        seatCountDialog.setDefault(scheduleDetailData.getValue().getMax_passenger(),scheduleDetailData.getValue().getHas_other_people() == 1,UserDb.getDriverVehicleMaxSeats());
        seatCountDialog.setOnSeatCountClickListener(new DialogSeatCount.OnSeatCountClickListener() {
            @Override
            public void onComfirm(int seatCount, boolean needBabyChair) {
                // Mutates the shared response object, then calls setValue again so observers see
                // the change.
                GrabScheduleDetailRespone respone = scheduleDetailData.getValue();
                respone.setMax_passenger(seatCount);
                respone.setHas_other_people(needBabyChair ? 1 : 0);
                scheduleDetailData.setValue(respone);
            }
        });
    }

    /**
     * 展示时间选择器
     */
    private void showTimePicker(){
        if(scheduleDetailData.getValue() == null){
            return;
        }
        if(timePickerView == null){
            timePickerView = new TimePickerViewNew(getActivity());
        }
        String addressTitle = getActivity().getString(R.string.choose_send_time);
        // The picker opens on the schedule's current time.
        TimePickerViewUtils.getIns().init(getActivity(),timePickerView,selectedTimes).setTvTimeTitle(addressTitle).setAppointTime(scheduleDetailData.getValue().getSchedule_time()).addListener(new TimePickerViewNew.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(int[] selectedTimes, String[] selectTimesString) {
                // Only a three-part selection is applied, formatted from its first part plus hour
                // and minute; anything else leaves the picker open and the time unchanged.
                if (selectTimesString.length == 3) {
                    String hourSelect = PickerViewDateUtil.getHourFormate(selectTimesString[1]);
                    String minStr = PickerViewDateUtil.getMinuteFormate(selectTimesString[2]);
                    String time = PickerViewDateUtil.onTimeFormat(getActivity(),selectTimesString[0],hourSelect,minStr);
                    GrabScheduleDetailRespone respone = scheduleDetailData.getValue();
                    respone.setSchedule_time(time);
                    scheduleDetailData.setValue(respone);
                    TimePickerViewUtils.getIns().dismiss();
                }
            }
        }).show();
    }


    /**
     * 提交线路修改
     */
    private void submitSchedule(){
        if(scheduleDetailData.getValue() == null){
            return;
        }
        SchduleChangeRequest schduleChangeRequest = new SchduleChangeRequest();
        // Both schedule_time and schedule_time_latest get the same current time, grab mode is
        // fixed at "1", and seat count and the has_other_people flag go out in their string forms.
        schduleChangeRequest.setSchedule_id(scheduleId)
                .setStart_location(orderLocationStart.getValue())
                .setEnd_location(orderLocationEnd.getValue())
                .setSchedule_time(scheduleDetailData.getValue().getSchedule_time())
                .setSchedule_time_latest(scheduleDetailData.getValue().getSchedule_time()).setGrab_mode("1")
                .setMax_passenger(scheduleDetailData.getValue().getMax_passengerStr())
                .setHas_other_people(scheduleDetailData.getValue().getHas_other_peopleStr())
                .setGrab_option(scheduleDetailData.getValue().getGrab_option());
        getActivity().showLoadingDialog();
        model.updateSchedule(schduleChangeRequest).observe(getActivity(), new Observer<BaseResponse<GrabSettingRespone>>() {
            @Override
            public void onChanged(BaseResponse<GrabSettingRespone> baseResponse) {
                getActivity().dismissLoadingDialog();
                // On a non-zero code the dialog closes and the screen stays open with no message.
                if(baseResponse.getCode() == 0){
                    Intent bundle = new Intent();
                    // Returns the id from the server response, not the local scheduleId.
                    bundle.putExtra("intent_schedule_id",baseResponse.getResult().getSchedule_id());
                    getActivity().setResult(Activity.RESULT_OK, bundle);
                    getActivity().finish();
                }
            }
        });
    }

    public BindingCommand onBackClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            onClickBack();
        }
    });

    public BindingCommand onStartAddressChange = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Opens the start address screen with the current start location and flag 7; this
            // class reads no result back from it.
            Bundle bundle = new Bundle();
            bundle.putSerializable("intent_start_address_location_flag",orderLocationStart.getValue());
            bundle.putInt("intent_start_address_flag",7);
            startActivity(StartAddressSelectActivity.class,bundle);
        }
    });
    public BindingCommand onEndAddressChange = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Opens the end address screen with the current end location and flag 8; no result is
            // read back here.
            Bundle bundle = new Bundle();
            bundle.putInt("intent_end_address_flag",8);
            bundle.putSerializable("intent_end_address_location_flag", orderLocationEnd.getValue());
            startActivity(EndAddressSelectActivity.class,bundle);
        }
    });

    public BindingCommand onTimeChange = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            showTimePicker();
        }
    });

    public BindingCommand onCountChange = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            showSeatCountDialog();
        }
    });
    public BindingCommand onComfirm = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            submitSchedule();
        }
    });

    public String getSchdele_id(){
        return scheduleId;
    }

    //标题栏返回图标点击
    public void onClickBack() {
        // Always reports RESULT_OK with the local id, even when nothing was submitted.
        Intent bundle = new Intent();
        bundle.putExtra("intent_schedule_id",getSchdele_id());
        getActivity().setResult(Activity.RESULT_OK, bundle);
        getActivity().finish();
    }
}
