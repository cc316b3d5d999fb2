/*
 * Drives the two-sided identity card form: holds the recognised front and back card data, the
 * fields the user can edit, and the pickers and choice dialogs that fill them.
 * getDriverAuditDetail loads saved entries from CommonModel and sorts them into front and back
 * LiveData by image type. save checks that both sides exist and that the validity range splits
 * into two dates. It then builds one request with a front entry and a back entry from the edited
 * fields, and finishes the activity once the server confirms. The activity returned by
 * getActivity() hosts the dialogs and owns both observers.
 */
package com.pelrovik.taxi.ui.viewmodel.authentication;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.lh.base.listener.SelectAuditDataListener;
import com.lh.base.utils.StringListUtils;
import com.lh.base.widget.dialog.DialogDoubleBtn;
import com.lh.base.widget.dialog.SelectAuditParamDialog;
import com.lh.base.widget.pickerview.view.TimePickerView;
import com.lh.baseutil.entity.BaseListRequest;
import com.lh.baseutil.entity.BaseRequest;
import com.lh.baseutil.entity.bean.auth.IdentifyResponse;
import com.lh.baseutil.utils.TimeUtil;
import com.lh.baseutil.utils.ToastUtils;
import com.lh.baseutil.utils.manager.ConfigManager;
import com.lh.mvvmhabit.base.BaseViewModel;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.binding.command.BindingAction;
import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class IDCardUploadViewModel extends BaseViewModel {
    /**
     * Each side holds a recognised or loaded card with code 0. save needs both to be present with
     * a non-null result, and copies only their image URL and key into the request.
     */
    public MutableLiveData<BaseResponse<IdentifyResponse>> identifyFrontData = new MutableLiveData<>();
    public MutableLiveData<BaseResponse<IdentifyResponse>> identifyBackData = new MutableLiveData<>();
    /**
     * These bound fields, not the recognised words, are what save sends, so any edit the user
     * makes here is what gets submitted.
     */
    public MutableLiveData<String> name = new MutableLiveData<>();
    public MutableLiveData<String> idcard = new MutableLiveData<>();
    /**
     * Holds the validity range as two dotted dates joined by a hyphen, for example
     * "2015.03.01-2035.03.01", because save splits it on "-".
     */
    public MutableLiveData<String> effective = new MutableLiveData<>();
    public MutableLiveData<String> address = new MutableLiveData<>();
    public MutableLiveData<String> sex = new MutableLiveData<>();
    public MutableLiveData<String> nation = new MutableLiveData<>();
    public String type = "";
    public MutableLiveData<String> editFrontImageUrl = new MutableLiveData<>();
    public MutableLiveData<String> editBackImageUrl = new MutableLiveData<>();
    public MutableLiveData<Boolean> istoSave = new MutableLiveData<>();

    /**
     * Both pickers are public and must be assigned by the owner before startTimerPicker or
     * endTimerPicker runs, or those methods throw NullPointerException.
     */
    public TimePickerView startTimePickerView;
    public TimePickerView endTimePickerView;

    /**
     * Seeds the pickers: when null, the picker opens on the current date.
     */
    public Date startDate;
    public Date endDate;

    private List<String> sexOptions;

    private SelectAuditParamDialog selectAuditParamDialog;

    /**
     * Key of the dialog currently held in selectAuditParamDialog. It decides whether that dialog
     * is reused and which field the selection listener writes to.
     */
    private String dialogType = "";

    public IDCardUploadViewModel(Application application) {
        super(application);
        // The sex option list is built once, with the activity as context, and reused every time
        // sexCommand fires.
        sexOptions = StringListUtils.getSex(getActivity());
    }

    //保存
    public BindingCommand saveCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Does not save directly; it only sets istoSave to true for whoever observes it.
            istoSave.setValue(true);
        }
    });

    // 身份证有效期
    public BindingCommand effectiveCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startTimerPicker();
        }
    });

    // 性别
    public BindingCommand sexCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            showDataDialog(sexOptions, sex.getValue(), "sex_type");
        }
    });

    // 民族
    public BindingCommand nationCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // If the config has no NATION_type list, tapping the field does nothing.
            if (ConfigManager.getInstance().getConfigType("NATION_type") != null) {
                // The stored nation lacks the suffix that the list entries carry, so
                // R.string.nation is appended to preselect the matching entry. An empty value
                // passes "" and nothing is preselected.
                String result = TextUtils.isEmpty(nation.getValue()) ? "" :
                        nation.getValue() +
                                getActivity().getResources().getString(R.string.nation);
                showDataDialog(ConfigManager.getInstance().getConfigType("NATION_type"), result, "NATION_type");
            }
        }
    });

    public void startTimerPicker() {
        // Calendar.getInstance() starts at now, so without a startDate the picker opens on today.
        Calendar selectedDate = Calendar.getInstance();
        if (startDate != null) {
            selectedDate.setTime(startDate);
        }
        startTimePickerView.setDate(selectedDate);
        startTimePickerView.show();
    }

    public void endTimerPicker() {
        Calendar selectedDate = Calendar.getInstance();
        if (endDate != null) {
            selectedDate.setTime(endDate);
        }
        endTimePickerView.setDate(selectedDate);
        endTimePickerView.show();
    }

    /**
     * 选择资料的弹框
     */
    public void showDataDialog(List<String> mList, String name, String dialogKey) {
        // With the same key, the existing dialog is kept and only its selected position moves. A
        // first call or a different key replaces it with a new dialog built from mList.
        if (selectAuditParamDialog != null && dialogType.equals(dialogKey)) {
            selectAuditParamDialog.setCurrenPosition(name);
        } else {
            dialogType = dialogKey;
            selectAuditParamDialog = new SelectAuditParamDialog(getActivity(),
                    mList, name, new SelectAuditDataListener() {
                @Override
                public void selectData(String value) {
                    // An empty selection leaves both fields unchanged.
                    if (!TextUtils.isEmpty(value)) {
                        if (dialogType.equals("sex_type")) {
                            sex.setValue(value);
                        } else if (dialogType.equals("NATION_type")) {
                            // Drops the last character before storing the value, so a
                            // five-character entry is saved as its first four. A one-character
                            // entry becomes "".
                            String nationEditText = value.substring(0, value.length() - 1);
                            nation.setValue(nationEditText);
                        }
                    }
                }
            }, dialogType);
        }

        // The isShowing check means a second tap while the dialog is open does not call show()
        // again.
        if (!selectAuditParamDialog.isShowing()) {
            selectAuditParamDialog.show();
        }
    }

    /**
     * 重置正面
     */
    public void clearFrontData() {
        // Only the editable front fields are cleared; identifyFrontData and editFrontImageUrl keep
        // their values, so save's first check can still pass.
        name.setValue("");
        idcard.setValue("");
        address.setValue("");
        sex.setValue("");
        nation.setValue("");
    }

    /**
     * 重置背面
     */
    public void clearBackData() {
        effective.setValue("");
    }

    /**
     * 获取证件详情
     */
    public void getDriverAuditDetail() {
        // The loading dialog is dismissed inside onChanged, whether or not the list is empty.
        getActivity().showLoadingDialog();
        CommonModel.getInstance()
                .getDriverAuditDetail(1)
                .observe(getActivity(), new Observer<List<IdentifyResponse>>() {
                    @Override
                    public void onChanged(List<IdentifyResponse> bean) {
                        getActivity().dismissLoadingDialog();
                        // A null or empty list leaves every field as it was.
                        if (bean != null && bean.size() > 0) {
                            for (IdentifyResponse data : bean) {
                                // Wraps each entry as a code-0 response so it goes into the same
                                // LiveData and looks like a fresh recognition result.
                                BaseResponse<IdentifyResponse> baseResponse = new BaseResponse<>();
                                baseResponse.setCode(0);
                                baseResponse.setResult(data);
                                // "idcard" goes to the front and "idcard_back" to the back; any
                                // other type is ignored. A later entry of the same type overwrites
                                // an earlier one.
                                if (data.getImage_type().equals("idcard")) {
                                    identifyFrontData.setValue(baseResponse);
                                    editFrontImageUrl.setValue(data.getImage_url());
                                } else if (data.getImage_type().equals("idcard_back")) {
                                    identifyBackData.setValue(baseResponse);
                                    editBackImageUrl.setValue(data.getImage_url());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 身份证信息保存
     */
    public void save() {
        // Both sides must have been recognised or loaded; otherwise the user is shown a hint and
        // nothing is sent.
        if (identifyFrontData.getValue() == null || identifyBackData.getValue() == null
                || identifyFrontData.getValue().getResult() == null || identifyBackData.getValue().getResult() == null) {
            ToastUtils.showShort(getActivity().getString(R.string.upload_card_ocr_hint));
            return;
        }

        // For example, "2015.03.01-2035.03.01" splits into "2015.03.01" and "2035.03.01".
        String[] effectiveStr = effective.getValue().split("-");

        // Anything other than exactly two parts stops here: "" gives one part and "a-b-c" gives
        // three.
        if (effectiveStr != null && effectiveStr.length != 2) {
            ToastUtils.showShort("有效期格式有误！");
            return;
        }

        BaseListRequest confirm = new BaseListRequest();

        List<IdentifyResponse> idCard = new ArrayList<>();

        // The front entry keeps the uploaded image URL and key, and takes name, address, number,
        // ethnicity and sex from the edited fields.
        IdentifyResponse front = new IdentifyResponse();
        front.setImage_type("idcard");
        front.setImage_url(identifyFrontData.getValue().getResult().getImage_url());
        front.setKey(identifyFrontData.getValue().getResult().getKey());
        IdentifyResponse.ImageWordsBean frontImage = new IdentifyResponse.ImageWordsBean();
        frontImage.setName(name.getValue());
        frontImage.setAddress(address.getValue());
        frontImage.setIdcard(idcard.getValue());
        frontImage.setEthnicity(nation.getValue());
        frontImage.setSex(sex.getValue());
        front.setImage_words(frontImage);

        idCard.add(front);

        // The back entry carries only the validity dates.
        IdentifyResponse back = new IdentifyResponse();
        back.setImage_type("idcard_back");
        back.setImage_url(identifyBackData.getValue().getResult().getImage_url());
        back.setKey(identifyBackData.getValue().getResult().getKey());
        IdentifyResponse.ImageWordsBean backImage = new IdentifyResponse.ImageWordsBean();
        // Each date is reformatted, so "2015.03.01" becomes "20150301" and "2035.03.01" becomes
        // "20350301".
        backImage.setValid_from(TimeUtil.changeTimeFormat(effectiveStr[0], "yyyy.MM.dd", "yyyyMMdd"));
        backImage.setValid_for(TimeUtil.changeTimeFormat(effectiveStr[1], "yyyy.MM.dd", "yyyyMMdd"));
        back.setImage_words(backImage);

        idCard.add(back);

        // The list always holds two entries, the front first and then the back.
        confirm.setData(idCard);
        getActivity().showLoadingDialog();
        CommonModel.getInstance()
                .driverAuditSave(confirm)
                .observe(getActivity(), new Observer<BaseResponse<BaseRequest>>() {
                    @Override
                    public void onChanged(BaseResponse<BaseRequest> baseResponse) {
                        getActivity().dismissLoadingDialog();
                        // Only code 0 with a non-null result closes the screen; any other outcome
                        // leaves the form open with its entered data.
                        if (baseResponse != null && baseResponse.getCode() == 0 && baseResponse.getResult() != null) {
                            getActivity().finish();
                        }
                    }
                });
    }

    /**
     * 返回提示弹框
     */
    public void showConfirmDialog() {
        // Asks the user to confirm leaving; the texts and colours come from resources.
        DialogDoubleBtn confirm = new DialogDoubleBtn(getActivity());
        confirm
                .setDialogTitle(getActivity().getString(R.string.kind_remind))
                .setDialogContent(getActivity().getString(R.string.auth_exit_hint))
                .setDialogBtnLeftStr(getActivity().getString(R.string.confirm_exit))
                .setDialogBtnLeftColor(getActivity().getResources().getColor(R.color.black_333))
                .setDialogBtnRightStr(getActivity().getString(R.string.customactivityoncrash_error_activity_error_details_close))
                .setDialogBtnRightColor(getActivity().getResources().getColor(R.color.blue_4977ff))
                .show();

        // The left button finishes the activity; the right button's handler is empty.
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
