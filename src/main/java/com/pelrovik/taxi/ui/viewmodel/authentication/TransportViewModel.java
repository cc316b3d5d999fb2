/*
 * Drives the taxi transport certificate form: one recognised image, licence and vehicle numbers,
 * vehicle type, business scope, and an issue date chosen with a date picker. getDriverAuditDetail
 * fills identifyData and editImageUrl from the saved "taxi_vehicle" entry. save submits one entry
 * built from the edited fields, with the issue date reformatted, and finishes the activity on
 * success. Unlike the other forms, the exit confirmation is only signalled through
 * showConfirmDialogEvent.
 */
package com.pelrovik.taxi.ui.viewmodel.authentication;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.lh.base.widget.pickerview.view.TimePickerView;
import com.lh.baseutil.entity.BaseListRequest;
import com.lh.baseutil.entity.BaseRequest;
import com.lh.baseutil.entity.bean.auth.IdentifyResponse;
import com.lh.baseutil.utils.TimeUtil;
import com.lh.baseutil.utils.ToastUtils;
import com.lh.mvvmhabit.base.BaseViewModel;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.binding.command.BindingAction;
import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TransportViewModel extends BaseViewModel {
    /**
     * Holds the recognised or loaded "taxi_vehicle" image; save takes its image URL and key from
     * the result.
     */
    public MutableLiveData<BaseResponse<IdentifyResponse>> identifyData = new MutableLiveData<>();
    public MutableLiveData<String> editImageUrl = new MutableLiveData<>();
    public MutableLiveData<String> LicenseNo = new MutableLiveData<>();
    public MutableLiveData<String> VehicleNo = new MutableLiveData<>();
    public MutableLiveData<String> carType = new MutableLiveData<>();
    public MutableLiveData<String> businessScope = new MutableLiveData<>();
    public MutableLiveData<String> issueDate = new MutableLiveData<>();
    /**
     * Set by showConfirmDialog to true, so whoever observes it can show the exit prompt.
     */
    public MutableLiveData<Boolean> showConfirmDialogEvent = new MutableLiveData<>();
    public MutableLiveData<Boolean> istoSave = new MutableLiveData<>();

    public String type = "";
    /**
     * The owner must assign this picker before showTimerPicker is called.
     */
    public TimePickerView timePickerView;
    public TransportViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand saveCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Only sets istoSave to true; nothing is saved here.
            istoSave.setValue(true);
        }
    });

    //发证日期
    public BindingCommand certificateDateCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            showTimerPicker();
        }
    });

    /**
     * 保存运输证信息.
     */
    private void save(){
        // Without an image result, the user gets a hint and no request is made.
        if (identifyData.getValue() == null || identifyData.getValue().getResult() == null) {
            ToastUtils.showShort(getActivity().getString(R.string.upload_card_ocr_hint));
            return;
        } {
            BaseListRequest confirm = new BaseListRequest();

            List<IdentifyResponse> drivingLicense = new ArrayList<>();

            IdentifyResponse data = new IdentifyResponse();
            // The entry's type is "taxi_vehicle", the same type getDriverAuditDetail filters on.
            data.setImage_type("taxi_vehicle");
            data.setImage_url(identifyData.getValue().getResult().getImage_url());
            data.setKey(identifyData.getValue().getResult().getKey());
            IdentifyResponse.ImageWordsBean dataImage = new IdentifyResponse.ImageWordsBean();
            dataImage.setLicense_no(LicenseNo.getValue());
            dataImage.setVehicle_no(VehicleNo.getValue());
            dataImage.setType(carType.getValue());
            dataImage.setBusiness(businessScope.getValue());
            // The issue date is converted from dashed to compact form, for example "2019-08-15"
            // becomes "20190815".
            dataImage.setIssue_date(TimeUtil.changeTimeFormat(issueDate.getValue(),
                    "yyyy-MM-dd","yyyyMMdd"));
            data.setImage_words(dataImage);

            drivingLicense.add(data);

            confirm.setData(drivingLicense);
            getActivity().showLoadingDialog();
            CommonModel.getInstance()
                    .driverAuditSave(confirm)
                    .observe(getActivity(), new Observer<BaseResponse<BaseRequest>>() {
                        @Override
                        public void onChanged(BaseResponse<BaseRequest> baseResponse) {
                            getActivity().dismissLoadingDialog();
                            // The activity finishes only on code 0 with a non-null result.
                            if (baseResponse != null && baseResponse.getCode() == 0 && baseResponse.getResult() != null) {
                                getActivity().finish();
                            }
                        }
                    });
        }
    }

    /**
     * 重置
     */
    public void clearData() {
        // Only the editable fields are cleared; the image and its URL are kept.
        LicenseNo.setValue( "");
        VehicleNo.setValue("");
        carType.setValue("");
        businessScope.setValue("");
        issueDate.setValue("");
    }

    /**
     * 选择发证日期
     */
    public void showTimerPicker() {
        Calendar selectedDate = Calendar.getInstance();
        // A stored issue date is parsed as yyyy-MM-dd to preselect it; otherwise the picker opens
        // on today.
        if (!TextUtils.isEmpty(issueDate.getValue())) {
            selectedDate.setTime(TimeUtil.doStrToDate(issueDate.getValue(),"yyyy-MM-dd"));
        }
        timePickerView.setDate(selectedDate);
        timePickerView.show();
    }

    /**
     * 获取证件详情.
     */
    public void getDriverAuditDetail(){
        // The loading dialog closes on every callback, whatever the list holds.
        getActivity().showLoadingDialog();
        CommonModel.getInstance()
                .getDriverAuditDetail(6)
                .observe(getActivity(), new Observer<List<IdentifyResponse>>() {
                    @Override
                    public void onChanged(List<IdentifyResponse> bean) {
                        getActivity().dismissLoadingDialog();
                        if(bean != null && bean.size() > 0){
                            for (IdentifyResponse data : bean) {
                                BaseResponse<IdentifyResponse> baseResponse = new BaseResponse<>();
                                baseResponse.setCode(0);
                                baseResponse.setResult(data);
                                // Only "taxi_vehicle" entries are used; the last matching one
                                // wins.
                                if (data.getImage_type().equals("taxi_vehicle")) {
                                    identifyData.setValue(baseResponse);
                                    editImageUrl.setValue(data.getImage_url());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 返回退出
     */
    public void showConfirmDialog() {
        // Raises an event instead of building the dialog here.
        showConfirmDialogEvent.setValue(true);
    }
}
