/*
 * Holds the form state for a two-page vehicle licence upload: the recognition result for each
 * page, the image URLs shown when editing, and one LiveData per field bound to the screen.
 * getDriverAuditDetail loads a saved audit and routes each entry to page one or page two by its
 * image_type. save requires a result for both pages, rebuilds the two entries from the current
 * field values and submits them, finishing the activity on a successful reply. Several commands
 * only set Boolean LiveData flags, leaving the action to whatever observes them. timePickerView
 * must be assigned from outside before either date command fires.
 */
package com.pelrovik.taxi.ui.viewmodel.authentication;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.lh.base.listener.SelectAuditDataListener;
import com.lh.base.widget.dialog.DialogDoubleBtn;
import com.lh.base.widget.dialog.SelectAuditParamDialog;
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

public class DrivingCardUploadViewModel extends BaseViewModel {
    /**
     * Assigned from outside this class; showTimerPicker uses it without a null check, so it must
     * be set before issueCommand or registerCommand runs.
     */
    public TimePickerView timePickerView;
    /**
     * Records which date field the picker is editing: 0 for issue_date, 1 for register_date, as
     * set by showTimerPicker.
     */
    public int tag;
    // 车辆行驶证第一页
    public MutableLiveData<BaseResponse<IdentifyResponse>> identifyData=new MutableLiveData<>();
    // 车辆行驶证第二页
    public MutableLiveData<BaseResponse<IdentifyResponse>> identifyDataSecond=new MutableLiveData<>();
    // 回显图片
    public MutableLiveData<String> editImageUrl=new MutableLiveData<>();
    public MutableLiveData<String> editImageSecondUrl=new MutableLiveData<>();

    // 车辆行驶证-车牌号码
    public MutableLiveData<String> plate_no=new MutableLiveData<>();
    // 车辆行驶证-所有人
    public MutableLiveData<String> owner=new MutableLiveData<>();
    // 车辆行驶证-使用性质
    public MutableLiveData<String> use_character=new MutableLiveData<>();
    // 车辆行驶证-品牌型号
    public MutableLiveData<String> model=new MutableLiveData<>();
    // 车辆行驶证-发动机号码
    public MutableLiveData<String> engine_no=new MutableLiveData<>();
    // 车辆行驶证-发证日期
    public MutableLiveData<String> issue_date=new MutableLiveData<>();
    // 车辆行驶证-车架号码
    public MutableLiveData<String> vin=new MutableLiveData<>();
    // 车辆行驶证-车辆类型
    public MutableLiveData<String> vehicle_type=new MutableLiveData<>();
    // 车辆行驶证-注册日期
    public MutableLiveData<String> register_date=new MutableLiveData<>();
    // 车辆行驶证-核载人数
    public MutableLiveData<String> seats=new MutableLiveData<>("");

    /**
     * Set to true by useCommand and seatCommand respectively; nothing in this class reads them
     * back.
     */
    public MutableLiveData<Boolean> openuseCommand = new MutableLiveData<>();
    public MutableLiveData<Boolean> openseatCommand = new MutableLiveData<>();

    /**
     * Raised by saveCommand instead of calling save directly.
     */
    public MutableLiveData<Boolean> istoSave = new MutableLiveData<>();
    /**
     * Cached so showDataDialog can reuse one dialog while the requested type stays the same.
     */
    private SelectAuditParamDialog auditParamDialog;
    public String type = "";

    /**
     * The type the cached dialog was built for; it also decides which field a selection is written
     * to.
     */
    private String dialogType = "";

    public DrivingCardUploadViewModel(Application application) {
        super(application);
    }
    //完成
    public BindingCommand saveCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Only signals the request; save itself is not invoked from here.
            istoSave.setValue(true);
        }
    });

    public BindingCommand issueCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Tag 0 makes the picker edit and preset from issue_date.
            showTimerPicker(0);
        }
    });
    public BindingCommand registerCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Tag 1 makes the picker edit and preset from register_date.
            showTimerPicker(1);
        }
    });
    public BindingCommand useCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            openuseCommand.setValue(true);
        }
    });
    public BindingCommand seatCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            openseatCommand.setValue(true);
        }
    });

    /**
     * Resets the page-one fields to empty strings rather than null; save calls replace on
     * plate_no's value, so it must hold a string such as "" and not null. seats is cleared
     * separately by clearData2.
     */
    public void clearData(){
        engine_no.setValue("");
        vin.setValue("");
        owner.setValue("");
        use_character.setValue("");
        plate_no.setValue("");
        model.setValue("");
        issue_date.setValue("");
        register_date.setValue("");
        vehicle_type.setValue("");
    }

    public void clearData2(){
        seats.setValue("");
    }

    /**
     * The loading dialog is shown before the request and dismissed in the callback whatever the
     * reply.
     */
    public void getDriverAuditDetail() {
        getActivity().showLoadingDialog();
        CommonModel.getInstance().getDriverAuditDetail(3).observe(getActivity(), new Observer<List<IdentifyResponse>>() {
            @Override
            public void onChanged(List<IdentifyResponse> list) {
                getActivity().dismissLoadingDialog();
                // A null or empty list leaves every LiveData unchanged.
                if (list != null && list.size() > 0) {
                    for (IdentifyResponse identifyResponse : list) {
                        // Each saved entry is wrapped with code 0, the value the callbacks in this
                        // class treat as success, so it has the same type as a fresh recognition
                        // result in identifyData.
                        BaseResponse<IdentifyResponse> baseResponse = new BaseResponse<>();
                        baseResponse.setCode(0);
                        baseResponse.setResult(identifyResponse);
                        // These image_type strings are the ones save writes; entries of any other
                        // type are skipped.
                        if (identifyResponse.getImage_type().equals("vehicle_license")) {
                            identifyData.setValue(baseResponse);
                            editImageUrl.setValue(identifyResponse.getImage_url());
                        } else if (identifyResponse.getImage_type().equals("vehicle_license2")) {
                            identifyDataSecond.setValue(baseResponse);
                            editImageSecondUrl.setValue(identifyResponse.getImage_url());
                        }
                    }
                }
            }
        });
    }

    /**
     * 保存
     */
    public void save() {
        // Without a result for both pages there is nothing to submit, so the user is told to upload
        // and the method stops.
        if (identifyData.getValue() == null || identifyData.getValue().getResult() == null
                || identifyDataSecond.getValue() == null || identifyDataSecond.getValue().getResult() == null) {
            ToastUtils.showShort(getActivity().getString(R.string.upload_card_ocr_hint));
            return;
        }
        // Built as a raw BaseListRequest holding the two page entries in order, page one first.
        BaseListRequest request = new BaseListRequest<>();
        List<IdentifyResponse> carLicense = new ArrayList<>();
        // 车辆行驶证
        IdentifyResponse response = new IdentifyResponse();
        response.setImage_type("vehicle_license");
        // The image URL and key come from the stored recognition result, not from the editable
        // fields.
        response.setImage_url(identifyData.getValue().getResult().getImage_url());
        response.setKey(identifyData.getValue().getResult().getKey());
        IdentifyResponse.ImageWordsBean words = new IdentifyResponse.ImageWordsBean();
        // Spaces are stripped from the plate number for page one, so "A 12345" is sent as
        // "A12345".
        words.setPlate_no(plate_no.getValue().replace(" ", ""));
        words.setOwner(owner.getValue());
        words.setUse_character(use_character.getValue());
        words.setBrand_model(model.getValue());
        words.setVin(vin.getValue());
        words.setEngine_no(engine_no.getValue());
        words.setVehicle_type(vehicle_type.getValue());
        // The fields hold dates as yyyy-MM-dd and the request carries them as yyyyMMdd, so a value
        // with dashes is sent as the same eight digits without them.
        words.setRegister_date(TimeUtil.changeTimeFormat(register_date.getValue(), "yyyy-MM-dd", "yyyyMMdd"));
        words.setIssue_date(TimeUtil.changeTimeFormat(issue_date.getValue(), "yyyy-MM-dd", "yyyyMMdd"));
        response.setImage_words(words);
        carLicense.add(response);
        //车辆行驶证第二页
        IdentifyResponse responseSecond = new IdentifyResponse();
        responseSecond.setImage_type("vehicle_license2");
        responseSecond.setImage_url(identifyDataSecond.getValue().getResult().getImage_url());
        responseSecond.setKey(identifyDataSecond.getValue().getResult().getKey());
        IdentifyResponse.ImageWordsBean wordsSecond = new IdentifyResponse.ImageWordsBean();
        // Page two carries only the seat count and the plate number, taken as the field holds it.
        wordsSecond.setSeats(seats.getValue());
        wordsSecond.setPlate_no(plate_no.getValue());
        responseSecond.setImage_words(wordsSecond);
        carLicense.add(responseSecond);
        request.setData(carLicense);
        getActivity().showLoadingDialog();
        CommonModel.getInstance().driverAuditSave(request).observe(getActivity(), new Observer<BaseResponse<BaseRequest>>() {
            @Override
            public void onChanged(BaseResponse<BaseRequest> baseResponse) {
                getActivity().dismissLoadingDialog();
                // Success needs code 0 and a non-null result; any other reply only dismisses the
                // loading dialog and keeps the screen and its values.
                if (baseResponse != null && baseResponse.getCode() == 0 && baseResponse.getResult() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * The left button finishes the activity; the right button's handler is empty.
     */
    public void showConfirmDialog() {
        DialogDoubleBtn dialogDoubleBtn = new DialogDoubleBtn(getActivity());
        dialogDoubleBtn.setDialogTitle(getActivity().getString(R.string.kind_remind))
                .setDialogContent(getActivity().getString(R.string.auth_exit_hint))
                .setDialogBtnLeftStr(getActivity().getString(R.string.confirm_exit))
                .setDialogBtnLeftColor(getActivity().getResources().getColor(R.color.black_333))
                .setDialogBtnRightStr(getActivity().getString(R.string.customactivityoncrash_error_activity_error_details_close))
                .setDialogBtnRightColor(getActivity().getResources().getColor(R.color.blue_4977ff))
                .show();
        dialogDoubleBtn.setOnDialogDoubleClickListener(new DialogDoubleBtn.OnDialogDoubleClickListener() {
            @Override
            public void onClickLeft() {
                getActivity().finish();
            }

            @Override
            public void onClickRight() {
            }
        });
    }

    public void showDataDialog(List<String> str, String position, final String type) {
        // Reuse only moves the selection to position; the list passed in str is ignored while the
        // type is unchanged.
        if(auditParamDialog!=null&&dialogType.equals(type)){
           auditParamDialog.setCurrenPosition(position);
       }else {
           dialogType = type;
           // A different type replaces the cached dialog with a new one built from str.
           auditParamDialog = new SelectAuditParamDialog(getActivity(), str, position, new SelectAuditDataListener() {
               @Override
               public void selectData(String data) {
                   // The listener reads dialogType when a value is picked, not the type at
                   // creation: "use_type" writes use_character, "car_seat" writes seats, any other
                   // type writes nothing.
                   if(dialogType.equals("use_type")){
                       use_character.setValue(data);
                   }else if(dialogType.equals("car_seat")){
                       seats.setValue(data);
                   }
               }
           },type);

       }
       // Checked so a dialog that is already open is not shown a second time.
       if(!auditParamDialog.isShowing()){
           auditParamDialog.show();
       }
    }

    /**
     * The picker opens at the current time unless the field chosen by tag has a value, which is
     * parsed as yyyy-MM-dd to preset it; for example tag 1 with register_date empty opens at now.
     */
    public void showTimerPicker(int tag){
        this.tag = tag;
        Calendar time = Calendar.getInstance();
        if(this.tag==0&&!TextUtils.isEmpty(issue_date.getValue())){
            time.setTime(TimeUtil.doStrToDate(issue_date.getValue(),"yyyy-MM-dd"));
        }else if(this.tag==1&&!TextUtils.isEmpty(register_date.getValue())){
            time.setTime(TimeUtil.doStrToDate(register_date.getValue(),"yyyy-MM-dd"));
        }
        timePickerView.setDate(time);
        timePickerView.show();
    }
}
