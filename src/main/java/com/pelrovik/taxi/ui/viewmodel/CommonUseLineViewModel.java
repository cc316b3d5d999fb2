/*
 * Creates, edits or deletes one saved common route. startAddress, endAddress and time hold the
 * form, and commonLineBean holds the route being edited or stays null for a new one. The address
 * commands open the start and end pickers seeded with the current choice or the device location.
 * The time command opens an hour-minute dialog that writes the time. Saving and deleting both show
 * a loading dialog and call the shared model. On response code 0 they post
 * MSG_EDIT_MANAGER_ADDRESS, with 0 after a save and 2 after a delete, and close the screen.
 */
package com.pelrovik.taxi.ui.viewmodel;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.lh.base.utils.PickerViewDateUtil;
import com.lh.base.widget.dialog.TimeHourMinsDialog;
import com.lh.base.widget.pickerview.TimePickerViewNew;
import com.lh.baseutil.entity.bean.OrderLocation;
import com.lh.baseutil.entity.bean.address.CommonLineBean;
import com.lh.baseutil.rxbus.RxBus;
import com.lh.baseutil.rxbus.RxBusFlags;
import com.lh.mvvmhabit.base.BaseViewModel;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.binding.command.BindingAction;
import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.ui.address.EndAddressSelectActivity;
import com.pelrovik.taxi.ui.address.StartAddressSelectActivity;

public class CommonUseLineViewModel extends BaseViewModel {
    public CommonUseLineViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Null means a new route; doEditLine creates a bean on demand, while doDeleteLine reads its id
     * and so needs it set.
     */
    public CommonLineBean commonLineBean = null;
    public MutableLiveData<OrderLocation> startAddress = new MutableLiveData<>();
    public MutableLiveData<OrderLocation> endAddress = new MutableLiveData<>();
    /**
     * Starts true, and doDeleteLine returns immediately while it stays true.
     */
    public MutableLiveData<Boolean> isNoShowDelete = new MutableLiveData<>(true);
    /**
     * Empty until a time is picked; then holds the hour and minute joined by a colon.
     */
    public MutableLiveData<String> time = new MutableLiveData<>("");

    public BindingCommand onConfirmEdit = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            doEditLine();
        }
    });

    public BindingCommand timeClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            showTimeDialog();
        }
    });


    public BindingCommand onStartAddressClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Intent intent = new Intent(getActivity(), StartAddressSelectActivity.class);
            // Falls back to the app's current location when no start is chosen, so the picker gets
            // a location extra under the same key either way.
            if (startAddress != null && startAddress.getValue() != null)
                intent.putExtra("intent_start_address_location_flag", startAddress.getValue());
            else
                intent.putExtra("intent_start_address_location_flag", MyApplication.mIns.getCurrentLocation());

            intent.putExtra("intent_start_address_flag", 12);
            getActivity().startActivity(intent);
        }
    });

    public BindingCommand onEndAddressClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Intent intent = new Intent(getActivity(), EndAddressSelectActivity.class);
            // Same fallback as the start picker, for the end address.
            if (endAddress != null && endAddress.getValue() != null)
                intent.putExtra("intent_end_address_location_flag", endAddress.getValue());
            else
                intent.putExtra("intent_end_address_location_flag", MyApplication.mIns.getCurrentLocation());
            intent.putExtra("intent_end_address_flag", 13);
            getActivity().startActivity(intent);
        }
    });

    public void doDeleteLine() {
        // Deletion is blocked until isNoShowDelete is set to false.
        if (isNoShowDelete.getValue()) return;
        getActivity().showLoadingDialog();
        CommonModel.getInstance()
                .doDelectLine(commonLineBean.getId())
                .observe(getActivity(), new Observer<BaseResponse<Boolean>>() {
                    @Override
                    public void onChanged(BaseResponse<Boolean> baseResponse) {
                        // The loading dialog is dismissed on every response, including a null one,
                        // before success is checked.
                        getActivity().dismissLoadingDialog();
                        // Only code 0 counts as success; otherwise the screen stays open and
                        // nothing is posted.
                        if (baseResponse != null && baseResponse.getCode() == 0) {
                            RxBus.getDefault().post(RxBusFlags.MSG_EDIT_MANAGER_ADDRESS, Integer.valueOf(2));
                            finish();
                        }
                    }
                });
    }

    public void doEditLine() {
        getActivity().showLoadingDialog();
        // A new bean is made for a new route. Start, end and time then overwrite whatever the bean
        // held, even with null values.
        if (commonLineBean == null) commonLineBean = new CommonLineBean();
        commonLineBean.setStart_location(startAddress.getValue());
        commonLineBean.setEnd_location(endAddress.getValue());
        commonLineBean.setDispatched_time(time.getValue());

        CommonModel.getInstance()
                .doEditLine(commonLineBean)
                .observe(getActivity(), new Observer<BaseResponse<Boolean>>() {
                    @Override
                    public void onChanged(BaseResponse<Boolean> baseResponse) {
                        getActivity().dismissLoadingDialog();
                        // On success listeners get 0, which tells a save apart from the 2 posted
                        // after a delete.
                        if (baseResponse != null && baseResponse.getCode() == 0) {
                            RxBus.getDefault().post(RxBusFlags.MSG_EDIT_MANAGER_ADDRESS, Integer.valueOf(0));
                            finish();
                        }
                    }
                });

    }

    /**
     * Built on the first showTimeDialog call and reused afterwards.
     */
    private TimeHourMinsDialog timeDialog;

    //时间选择器
    public void showTimeDialog() {
        if (timeDialog == null) {
            timeDialog = new TimeHourMinsDialog(getActivity(), new TimePickerViewNew.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(int[] optionPosition, String[] optionsItem) {
                    // optionsItem[0] is the hour and optionsItem[1] the minute. If the helpers
                    // return "08" and "05", time becomes "08:05".
                    String hour = PickerViewDateUtil.getHourFormate(optionsItem[0]);
                    String min = PickerViewDateUtil.getMinuteFormate(optionsItem[1]);
                    time.setValue(hour + ":" + min);
                }
            });
        }
        // Resets the dialog's selection before each showing; show is skipped when it is already
        // visible.
        timeDialog.setCurrentIndex();
        if (!timeDialog.isShowing())
            timeDialog.show();
    }
}
