/*
 * Drives the online taxi driver certificate form: one recognised image, the editable certificate
 * fields, a licence city, and a validity range picked with a single shared date picker.
 * getDriverAuditDetail loads the saved "taxi_driver" entry into identifyData and editImageUrl.
 * save requires that entry and a licence city, converts both dates from yyyy-MM-dd to yyyyMMdd,
 * and submits one entry through CommonModel.driverAuditSave, finishing the activity on success.
 * showTimerPicker records in tag which of the two dates the picker is opened for.
 */
package com.pelrovik.taxi.ui.viewmodel.authentication;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.lh.base.widget.dialog.DialogDoubleBtn;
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
import com.pelrovik.taxi.ui.address.CitySelectActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class InternetDriverCarViewModel extends BaseViewModel {
    //ui 上的观察者
    public MutableLiveData<BaseResponse<IdentifyResponse>> identifyData = new MutableLiveData<>();
    public MutableLiveData<String> editImageUrl = new MutableLiveData<>();
    public MutableLiveData<String> driverName = new MutableLiveData<>();
    public MutableLiveData<String> issuingAuthority = new MutableLiveData<>();
    public MutableLiveData<String> licenseNo = new MutableLiveData<>();
    public MutableLiveData<String> licenseCity = new MutableLiveData<>();
    /**
     * licenseCity and licenseCityName are set together; save rejects the form if either one is
     * empty.
     */
    public MutableLiveData<String> licenseCityName = new MutableLiveData<>();
    public MutableLiveData<String> validFrom = new MutableLiveData<>();
    public MutableLiveData<String> validFor = new MutableLiveData<>();
    public MutableLiveData<Boolean> istoSave = new MutableLiveData<>();

    public String type = "";
    /**
     * One picker serves both the start and end dates, and the owner must assign it before
     * showTimerPicker runs.
     */
    public TimePickerView timePickerView;
    /**
     * Records which date the shared picker was last opened for: 0 for validFrom, 1 for validFor.
     */
    public int tag;

    public InternetDriverCarViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand saveCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Only raises istoSave; this command does not call save itself.
            istoSave.setValue(true);
        }
    });

    //选择城市
    public BindingCommand licenseCityCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Opens the city selection screen. Nothing in this class writes the chosen city back
            // into licenseCity.
            startActivity(CitySelectActivity.class);
        }
    });

    //有效期起始日期
    public BindingCommand avialStartCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Tag 0 makes the picker start from validFrom.
            showTimerPicker(0);
        }
    });

    //有效期截止日期
    public BindingCommand avialEndCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Tag 1 makes the picker start from validFor.
            showTimerPicker(1);
        }
    });

    /**
     * 重置数据.
     */
    public void clearData() {
        // identifyData and editImageUrl are kept, so the uploaded image survives a reset of the
        // fields.
        driverName.setValue( "");
        issuingAuthority.setValue("");
        licenseNo.setValue("");
        licenseCity.setValue("");
        licenseCityName.setValue("");
        validFrom.setValue("");
        validFor.setValue("");
    }

    /**
     * 获取证件详情.
     */
    public void getDriverAuditDetail(){
        // The loading dialog is dismissed in onChanged on every callback, even when the list is
        // null or empty.
        getActivity().showLoadingDialog();
        CommonModel.getInstance()
                .getDriverAuditDetail(5)
                .observe(getActivity(), new Observer<List<IdentifyResponse>>() {
                    @Override
                    public void onChanged(List<IdentifyResponse> bean) {
                        getActivity().dismissLoadingDialog();
                        if(bean != null && bean.size() > 0){
                            for (IdentifyResponse data : bean) {
                                BaseResponse<IdentifyResponse> baseResponse = new BaseResponse<>();
                                baseResponse.setCode(0);
                                baseResponse.setResult(data);
                                // Only "taxi_driver" entries are used; a later matching entry
                                // overwrites an earlier one.
                                if (data.getImage_type().equals("taxi_driver")) {
                                    identifyData.setValue(baseResponse);
                                    editImageUrl.setValue(data.getImage_url());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 保存驾驶员证信息.
     */
    private void save(){
        // Without a recognised or loaded image there is no URL or key to send, so a hint is shown
        // and nothing is submitted.
        if (identifyData.getValue() == null || identifyData.getValue().getResult() == null) {
            ToastUtils.showShort(getActivity().getString(R.string.upload_card_ocr_hint));
            return;
        }
        // The city code and the city name must both be non-empty.
        if (TextUtils.isEmpty(licenseCity.getValue()) || TextUtils.isEmpty(licenseCityName.getValue())) {
            ToastUtils.showShort(getActivity().getString(R.string.information_license_city_input));
            return;
        } {
            // This block runs only after both checks above have passed.
            BaseListRequest confirm = new BaseListRequest();

            List<IdentifyResponse> drivingLicense = new ArrayList<>();

            IdentifyResponse data = new IdentifyResponse();
            data.setImage_type("taxi_driver");
            data.setImage_url(identifyData.getValue().getResult().getImage_url());
            data.setKey(identifyData.getValue().getResult().getKey());
            IdentifyResponse.ImageWordsBean dataImage = new IdentifyResponse.ImageWordsBean();
            dataImage.setName(driverName.getValue());
            dataImage.setLicense_no(licenseNo.getValue());
            dataImage.setLicense_city(licenseCity.getValue());
            dataImage.setLicense_city_name(licenseCityName.getValue());
            dataImage.setIssuing_authority(issuingAuthority.getValue());
            // Both dates are converted from dashed to compact form, for example "2020-05-01"
            // becomes "20200501".
            dataImage.setValid_from(TimeUtil.changeTimeFormat(validFrom.getValue(),
                    "yyyy-MM-dd","yyyyMMdd"));
            dataImage.setValid_for(TimeUtil.changeTimeFormat(validFor.getValue(),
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
                            // The screen closes only on code 0 with a non-null result; otherwise
                            // the entered data stays.
                            if (baseResponse != null && baseResponse.getCode() == 0 && baseResponse.getResult() != null) {
                                getActivity().finish();
                            }
                        }
                    });
        }
    }

    //tag 为 0 时选择起始日期，为 1 时选择截止日期
    public void showTimerPicker(int tag) {
        // Stores the tag so the shared picker's target date can be told apart later.
        this.tag = tag;
        Calendar selectedDate = Calendar.getInstance();
        // A stored date is parsed as yyyy-MM-dd to preselect it; an empty value or a tag other
        // than 0 or 1 leaves the picker on today.
        if (this.tag == 0 && !TextUtils.isEmpty(validFrom.getValue())) {
            selectedDate.setTime(TimeUtil.doStrToDate(validFrom.getValue(),"yyyy-MM-dd"));
        } else if (this.tag == 1 && !TextUtils.isEmpty(validFor.getValue())) {
            selectedDate.setTime(TimeUtil.doStrToDate(validFor.getValue(),"yyyy-MM-dd"));
        }
        timePickerView.setDate(selectedDate);
        timePickerView.show();
    }

    /**
     * 返回提示弹框
     */
    public void showConfirmDialog() {
        // Confirms leaving the form: the left button finishes the activity and the right button's
        // handler is empty.
        DialogDoubleBtn confirm = new DialogDoubleBtn(getActivity());
        confirm
                .setDialogTitle(getActivity().getString(R.string.kind_remind))
                .setDialogContent(getActivity().getString(R.string.auth_exit_hint))
                .setDialogBtnLeftStr(getActivity().getString(R.string.confirm_exit))
                .setDialogBtnLeftColor(getActivity().getResources().getColor(R.color.black_333))
                .setDialogBtnRightStr(getActivity().getString(R.string.customactivityoncrash_error_activity_error_details_close))
                .setDialogBtnRightColor(getActivity().getResources().getColor(R.color.blue_4977ff))
                .show();

        confirm.setOnDialogDoubleClickListener(new DialogDoubleBtn.OnDialogDoubleClickListener() {
            @Override
            public void onClickLeft() {
                getActivity().finish();
            }

            @Override
            public void onClickRight() {
            }
        });
    }
}
