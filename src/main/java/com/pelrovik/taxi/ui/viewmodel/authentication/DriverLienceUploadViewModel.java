/*
 * Backs the driving licence form. Bound fields hold the name, licence number, licence class and
 * three dates, and each command either sets a Boolean LiveData signal for the view or opens one of
 * two date pickers. getDriverAuditDetail loads a stored driving_license record into identifyData
 * and editImageUrl. save requires that record, converts the dates from yyyy-MM-dd to yyyyMMdd,
 * posts a one-item list and finishes the activity on success. The shared tag field records which
 * date the open picker is editing, and both picker fields must be assigned before their show
 * methods run.
 */
package com.pelrovik.taxi.ui.viewmodel.authentication;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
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

public class DriverLienceUploadViewModel extends BaseViewModel {
    private SelectAuditParamDialog paramDialog;
    /**
     * Holds the licence image record; save stops with a hint toast while this or its result is
     * null.
     */
    public MutableLiveData<BaseResponse<IdentifyResponse>> identifyData = new MutableLiveData<>();
    public MutableLiveData<String> editImageUrl = new MutableLiveData<>();
    public MutableLiveData<String> name = new MutableLiveData<>();
    public MutableLiveData<String> license_no = new MutableLiveData<>();
    public MutableLiveData<String> issue_date = new MutableLiveData<>();
    public MutableLiveData<String> license_class = new MutableLiveData<>();
    public MutableLiveData<String> valid_from = new MutableLiveData<>();
    public MutableLiveData<String> valid_for = new MutableLiveData<>();
    /**
     * Set to true by licenseClassCommand as a signal for the view to offer the licence class
     * choice.
     */
    public MutableLiveData<Boolean> zjcartype = new MutableLiveData<>();
    public MutableLiveData<Boolean> istoSave = new MutableLiveData<>();
    //保存
    public BindingCommand saveCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            istoSave.setValue(true);
        }
    });

    //初次领证日期
    public BindingCommand issueCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The issue date uses timePickerView with tag 0, while the two validity dates use
            // timePickerView1 with tags 1 and 2.
            showTimerPicker(0);
        }
    });
    public TimePickerView timePickerView;
    public TimePickerView timePickerView1;
    /**
     * Identifies the date the open picker edits: 0 for the issue date, 1 for valid_from and 2 for
     * valid_for. Both show methods set it before the picker opens.
     */
    public int tag;

    //选择开始日期
    public BindingCommand validFormCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            showTimerPicker1(1);
        }
    });

    //选择结束日期
    public BindingCommand validForCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            showTimerPicker1(2);
        }
    });
    public BindingCommand licenseClassCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            zjcartype.setValue(true);
        }
    });
    public DriverLienceUploadViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Empties the text and date fields; the image record and editImageUrl keep their values.
     */
    public void clearData() {
        name.setValue("");
        license_no.setValue("");
        issue_date.setValue("");
        valid_from.setValue("");
        valid_for.setValue("");
        license_class.setValue("");
    }

    /**
     * 获取驾驶证
     */
    public void getDriverAuditDetail() {
        getActivity().showLoadingDialog();
        // Requests stored audit details with the argument 2; the observer follows the activity's
        // lifecycle and first dismisses the loading dialog.
        CommonModel.getInstance().getDriverAuditDetail(2).observe(getActivity(), new Observer<List<IdentifyResponse>>() {
            @Override
            public void onChanged(List<IdentifyResponse> identifyResponses) {
                getActivity().dismissLoadingDialog();
                if (identifyResponses == null || identifyResponses.size() <= 0) {
                    return;
                }
                // Only records of type driving_license are published, each wrapped as a code-0
                // response, and the last match wins.
                for (IdentifyResponse response : identifyResponses) {
                    BaseResponse<IdentifyResponse> identifyResponseBaseRespons = new BaseResponse<IdentifyResponse>();
                    identifyResponseBaseRespons.setCode(0);
                    identifyResponseBaseRespons.setResult(response);
                    if (response.getImage_type().equals("driving_license")) {
                        identifyData.setValue(identifyResponseBaseRespons);
                        editImageUrl.setValue(response.getImage_url());
                    }
                }
            }
        });
    }

    /**
     * 保存驾驶证
     */
    public void save() {
        // Stops with a hint toast until an image record exists, because its URL and key are copied
        // into the request.
        if (identifyData.getValue() == null || identifyData.getValue().getResult()==null){
            ToastUtils.showShort(getActivity().getString(R.string.upload_card_ocr_hint));
            return;
        }
        BaseListRequest request = new BaseListRequest<>();
        List<IdentifyResponse> identifyRequests = new ArrayList<>();
        IdentifyResponse identifyRequest = new IdentifyResponse();
        identifyRequest.setImage_type("driving_license");
        identifyRequest.setImage_url(identifyData.getValue().getResult().getImage_url());
        identifyRequest.setKey(identifyData.getValue().getResult().getKey());

        IdentifyResponse.ImageWordsBean words = new IdentifyResponse.ImageWordsBean();
        words.setName(name.getValue());
        words.setLicense_no(license_no.getValue());
        words.setLicense_class(license_class.getValue());
        // Dates are held as yyyy-MM-dd for display and sent as yyyyMMdd, so each value keeps its
        // digits and loses its dashes.
        words.setValid_from(TimeUtil.changeTimeFormat(valid_from.getValue(), "yyyy-MM-dd", "yyyyMMdd"));
        words.setValid_for(TimeUtil.changeTimeFormat(valid_for.getValue(), "yyyy-MM-dd", "yyyyMMdd"));
        words.setIssue_date(TimeUtil.changeTimeFormat(issue_date.getValue(), "yyyy-MM-dd", "yyyyMMdd"));
        identifyRequest.setImage_words(words);
        identifyRequests.add(identifyRequest);

        request.setData(identifyRequests);
        getActivity().showLoadingDialog();
        CommonModel.getInstance().driverAuditSave(request).observe(getActivity(), new Observer<BaseResponse<BaseRequest>>() {
            @Override
            public void onChanged(BaseResponse<BaseRequest> s) {
                getActivity().dismissLoadingDialog();
                // A null response, a nonzero code or a missing result keeps the form open with the
                // loading dialog dismissed; only a full success finishes the activity.
                if (s == null || s.getCode() != 0 || s.getResult() == null) {
                    return;
                }
                getActivity().finish();
            }
        });
    }

    /**
     * 确定返回
     */
    public void showConfirmDialog() {
        // Asks before leaving: the left button finishes the activity, and the right button
        // triggers no further action here.
        DialogDoubleBtn dialog = new DialogDoubleBtn(getActivity());
        dialog.setDialogTitle(getActivity().getString(R.string.kind_remind))
                .setDialogContent(getActivity().getString(R.string.auth_exit_hint))
                .setDialogBtnLeftStr(getActivity().getString(R.string.confirm_exit))
                .setDialogBtnLeftColor(getActivity().getResources().getColor(R.color.black_333))
                .setDialogBtnRightStr(getActivity().getString(R.string.customactivityoncrash_error_activity_error_details_close))
                .setDialogBtnRightColor(getActivity().getResources().getColor(R.color.blue_4977ff))
                .show();
        dialog.setOnDialogDoubleClickListener(new DialogDoubleBtn.OnDialogDoubleClickListener() {
            @Override
            public void onClickLeft() {
                getActivity().finish();
            }

            @Override
            public void onClickRight() {
            }
        });
    }

    /**
     * 选择参数
     */
    public void showDataDialog(List<String> timelys, String curren, String key) {
        // The dialog is built once with the first options and key. Later calls only move its
        // selection to curren, so a different list or key passed later has no effect.
        if (paramDialog == null) {
            paramDialog = new SelectAuditParamDialog(getActivity(), timelys, curren, new SelectAuditDataListener() {
                @Override
                public void selectData(String tag) {
                    // Every choice goes to license_class, whatever key the dialog was built with.
                    license_class.setValue(tag);
                }
            }, key);
        } else {
            paramDialog.setCurrenPosition(curren);
        }
        // Returns early while the dialog is already visible, so show is not called a second time.
        if (paramDialog.isShowing()) {
            return;
        }
        paramDialog.show();
    }

    /**
     * 对话框
     */
    public void showTimerPicker(int tag) {
        // Starts from the current time. When the field picked by tag already holds a yyyy-MM-dd
        // value, the calendar moves to it, so the picker opens on the stored date.
        this.tag = tag;
        Calendar calendar = Calendar.getInstance();
        if (this.tag == 0 && !TextUtils.isEmpty(issue_date.getValue())) {
            calendar.setTime(TimeUtil.doStrToDate(issue_date.getValue(), "yyyy-MM-dd"));
        } else if (this.tag == 1 && !TextUtils.isEmpty(valid_from.getValue())) {
            calendar.setTime(TimeUtil.doStrToDate(valid_from.getValue(), "yyyy-MM-dd"));
        } else if (this.tag == 2 && !TextUtils.isEmpty(valid_for.getValue())) {
            calendar.setTime(TimeUtil.doStrToDate(valid_for.getValue(), "yyyy-MM-dd"));
        }
        // timePickerView must already be assigned, because nothing in this class creates it.
        timePickerView.setDate(calendar);
        timePickerView.show();
    }

    /**
     * 对话框
     */
    public void showTimerPicker1(int tag) {
        // Works like showTimerPicker but uses timePickerView1. Only tags 1 and 2 preload a stored
        // date, so any other tag opens the picker on the current time.
        this.tag = tag;
        Calendar calendar = Calendar.getInstance();
        if (this.tag == 1 && !TextUtils.isEmpty(valid_from.getValue())) {
            calendar.setTime(TimeUtil.doStrToDate(valid_from.getValue(), "yyyy-MM-dd"));
        } else if (this.tag == 2 && !TextUtils.isEmpty(valid_for.getValue())) {
            calendar.setTime(TimeUtil.doStrToDate(valid_for.getValue(), "yyyy-MM-dd"));
        }
        timePickerView1.setDate(calendar);
        timePickerView1.show();
    }
}
