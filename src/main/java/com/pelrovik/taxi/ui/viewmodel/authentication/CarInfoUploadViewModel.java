/*
 * Backs the vehicle information form. Bound fields hold the plate prefix, number, brand, model,
 * colour, plate colour and seat count, and each button command either sets a Boolean LiveData
 * signal for the view or opens a shared option dialog. getDriverAuditDetail loads a stored
 * vehicle_body record into identifyData and editImageUrl. save requires that record, merges it
 * with the form fields into a one-item list, posts it, and finishes the activity on success. The
 * option dialog is cached while the same key is requested, and its callback writes the chosen
 * value to the field that matches the key.
 */
package com.pelrovik.taxi.ui.viewmodel.authentication;

import android.app.Application;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.lh.base.listener.SelectAuditDataListener;
import com.lh.base.widget.dialog.DialogDoubleBtn;
import com.lh.base.widget.dialog.SelectAuditParamDialog;
import com.lh.baseutil.entity.BaseListRequest;
import com.lh.baseutil.entity.BaseRequest;
import com.lh.baseutil.entity.bean.auth.IdentifyResponse;
import com.lh.baseutil.utils.ToastUtils;
import com.lh.baseutil.utils.manager.ConfigManager;
import com.lh.mvvmhabit.base.BaseViewModel;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.binding.command.BindingAction;
import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.R;

import java.util.ArrayList;
import java.util.List;

public class CarInfoUploadViewModel extends BaseViewModel {
    /**
     * Holds the vehicle-body image record; save refuses to run while this or its result is null,
     * since the record's URL and key go into the request.
     */
    public MutableLiveData<BaseResponse<IdentifyResponse>> identifyData = new MutableLiveData<>();
    public MutableLiveData<String> editImageUrl = new MutableLiveData<>();
    public MutableLiveData<String> plate = new MutableLiveData<>();
    public MutableLiveData<String> car_no = new MutableLiveData<>();
    public MutableLiveData<String> brand = new MutableLiveData<>("");
    public MutableLiveData<String> model = new MutableLiveData<>("");
    public MutableLiveData<String> color = new MutableLiveData<>();
    public MutableLiveData<String> number_color = new MutableLiveData<>();
    /**
     * Starts at five, so save sends a seat count even if the seat dialog is never opened.
     */
    public MutableLiveData<String> seat = new MutableLiveData<>("5");
    /**
     * Cached dialog and the key it was built for; showDataDialog compares the two to decide
     * whether to reuse the dialog or rebuild it.
     */
    private SelectAuditParamDialog paramDialog;
    private String dialogKey = "";
    /**
     * These Boolean fields act as signals: a command sets one to true and the observing view opens
     * the matching screen or runs save.
     */
    public MutableLiveData<Boolean> openCarCategoryEvent = new MutableLiveData<>();
    public MutableLiveData<Boolean> openCarColorCommand = new MutableLiveData<>();
    public MutableLiveData<Boolean> openplateCommand = new MutableLiveData<>();
    public MutableLiveData<Boolean> istoSave = new MutableLiveData<>();
    //保存
    public BindingCommand saveCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            istoSave.setValue(true);
        }
    });
    //选择品牌
    public BindingCommand brandCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            openCarCategoryEvent.setValue(true);
        }
    });
    //选择车辆颜色
    public BindingCommand colorCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            openCarColorCommand.setValue(true);
        }
    });
    //选择车辆座位数
    public BindingCommand seatCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Does nothing when the config holds no seat options; the current seat value is passed
            // so the dialog can mark it as selected.
            if (ConfigManager.getInstance().getConfigType("car_seat") == null) return;
            showDataDialog(ConfigManager.getInstance().getConfigType("car_seat"), seat.getValue(), "car_seat");
        }
    });

    //选择车牌
    public BindingCommand plateCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            openplateCommand.setValue(true);
        }
    });

    public CarInfoUploadViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Resets only the text fields to empty; seat, number_color and the image record keep their
     * values.
     */
    public void clearData() {
        plate.setValue("");
        car_no.setValue("");
        color.setValue("");
        model.setValue("");
        brand.setValue("");
    }


    /**
     * 获取车辆信息
     */
    public void getDriverAuditDetail() {
        getActivity().showLoadingDialog();
        // Requests stored audit details with the argument 4 and observes them against the
        // activity, so the callback follows that activity's lifecycle.
        CommonModel.getInstance().getDriverAuditDetail(4).observe(getActivity(), new Observer<List<IdentifyResponse>>() {
            @Override
            public void onChanged(List<IdentifyResponse> identifyResponses) {
                getActivity().dismissLoadingDialog();
                // A null or empty result leaves the form unchanged; the loading dialog has already
                // been dismissed above.
                if (identifyResponses == null || identifyResponses.size() <= 0) {
                    return;
                }
                // Each item is wrapped as a code-0 response, but only items of type vehicle_body
                // are published, and if several match, the last one wins.
                for (IdentifyResponse response : identifyResponses) {
                    BaseResponse<IdentifyResponse> identifyResponseBaseRespons = new BaseResponse<IdentifyResponse>();
                    identifyResponseBaseRespons.setCode(0);
                    identifyResponseBaseRespons.setResult(response);
                    if (response.getImage_type().equals("vehicle_body")) {
                        identifyData.setValue(identifyResponseBaseRespons);
                        editImageUrl.setValue(response.getImage_url());
                    }
                }
            }
        });
    }

    /**
     * 保存车辆信息
     */
    public void save() {
        if (identifyData.getValue() == null || identifyData.getValue().getResult()==null){
            ToastUtils.showShort(getActivity().getString(R.string.upload_card_ocr_hint));
            return;
        }
        BaseListRequest request = new BaseListRequest<>();
        List<IdentifyResponse> identifyRequests = new ArrayList<>();
        IdentifyResponse identifyRequest = new IdentifyResponse();
        identifyRequest.setImage_type("vehicle_body");
        identifyRequest.setImage_url(identifyData.getValue().getResult().getImage_url());
        identifyRequest.setKey(identifyData.getValue().getResult().getKey());

        IdentifyResponse.ImageWordsBean words = new IdentifyResponse.ImageWordsBean();
        // Joins the plate prefix to the number after removing every space, so prefix "A" and
        // number "12 345" give "A12345".
        words.setNumber(plate.getValue() + car_no.getValue().replace(" ", ""));
        words.setModel(model.getValue());
        words.setBrand(brand.getValue());
        words.setColor(color.getValue());
        words.setSeats(seat.getValue());
        words.setNumber_color(number_color.getValue());
        identifyRequest.setImage_words(words);
        identifyRequests.add(identifyRequest);

        request.setData(identifyRequests);
        getActivity().showLoadingDialog();
        CommonModel.getInstance().driverAuditSave(request).observe(getActivity(), new Observer<BaseResponse<BaseRequest>>() {
            @Override
            public void onChanged(BaseResponse<BaseRequest> s) {
                getActivity().dismissLoadingDialog();
                // A null response, a nonzero code or a missing result keeps the screen open; only
                // a full success finishes the activity.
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
        // With the same key as the cached dialog, only the selection moves to curren, and the
        // option list passed in this call is ignored.
        if (paramDialog != null && dialogKey.equals(key)) {
            paramDialog.setCurrenPosition(curren);
        } else {
            // A new key replaces the cached dialog. The listener reads dialogKey at the moment of
            // selection, so the chosen value goes to the field for whichever key is current.
            dialogKey = key;
            paramDialog = new SelectAuditParamDialog(getActivity(), timelys, curren, new SelectAuditDataListener() {
                @Override
                public void selectData(String tag) {
                    // Keys other than these three are ignored, so any new option type needs its
                    // own branch here.
                    if (dialogKey.equals("car_color")) {
                        color.setValue(tag);
                    } else if (dialogKey.equals("car_no_profit")) {
                        plate.setValue(tag);
                    } else if (dialogKey.equals("car_seat")) {
                        seat.setValue(tag);
                    }
                }
            }, dialogKey);
        }
        // show can throw BadTokenException when the activity window is no longer valid; the error
        // is logged and the dialog stays hidden.
        try {
            paramDialog.show();
        } catch (WindowManager.BadTokenException e) {
            Log.e("Dialog", "Failed to show dialog: " + e.getMessage());
        }
    }
}
