/*
 * Collects and submits a vehicle transport certificate. The picture button opens
 * AuthenticationTakeActivity with type "taxi_vehicle", and a matching take-picture broadcast
 * passes the file and identifyData to the card view. The identifyData observer copies the license
 * number, vehicle number, type, business scope and issue date into the view model. A single date
 * picker edits the issue date. When istoSave emits, save() sends one record to driverAuditSave and
 * finishes on success. The back key and finishActivity call viewModel.showConfirmDialog, and this
 * activity builds the exit dialog when showConfirmDialogEvent emits.
 */
package com.pelrovik.taxi.ui.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.lh.base.utils.PickerViewUtil;
import com.lh.base.widget.InformationPhotographCardView;
import com.lh.base.widget.dialog.DialogDoubleBtn;
import com.lh.base.widget.pickerview.listener.OnTimePickerSelectListener;
import com.lh.baseutil.entity.BaseListRequest;
import com.lh.baseutil.entity.BaseRequest;
import com.lh.baseutil.entity.bean.auth.IdentifyResponse;
import com.lh.baseutil.entity.bean.auth.TakePictureEvent;
import com.lh.baseutil.utils.HandlerUtils;
import com.lh.baseutil.utils.TimeUtil;
import com.lh.baseutil.utils.ToastUtils;
import com.lh.mvvmhabit.base.BaseActivity;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.binding.command.BindingConsumer;
import com.lh.mvvmhabit.bus.BroadcastUtils;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityTransportAuthenticationBinding;
import com.pelrovik.taxi.ui.viewmodel.authentication.TransportViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TransportAuthencationActivity extends BaseActivity<ActivityTransportAuthenticationBinding, TransportViewModel> {

    /**
     * 保存
     */
    private void save() {
        // An OCR result with a non-null result is the only requirement. Unlike the driver screen,
        // no field is checked, so empty fields are sent as they are.
        if (viewModel.identifyData.getValue() == null || viewModel.identifyData.getValue().getResult() == null) {
            ToastUtils.showShort(getString(R.string.upload_card_ocr_hint));
            return;
        }
        BaseListRequest<IdentifyResponse> baseRequest = new BaseListRequest<>();
        List<IdentifyResponse> data = new ArrayList<>();
        IdentifyResponse identifyResponse = new IdentifyResponse();
        identifyResponse.setImage_type("taxi_vehicle");
        identifyResponse.setImage_url(viewModel.identifyData.getValue().getResult().getImage_url());
        identifyResponse.setKey(viewModel.identifyData.getValue().getResult().getKey());
        IdentifyResponse.ImageWordsBean imageWordsBean = new IdentifyResponse.ImageWordsBean();
        // The words come from the view model fields, which the user may have changed after
        // recognition, not from the stored OCR words.
        imageWordsBean.setLicense_no(viewModel.LicenseNo.getValue());
        imageWordsBean.setVehicle_no(viewModel.VehicleNo.getValue());
        imageWordsBean.setType(viewModel.carType.getValue());
        imageWordsBean.setBusiness(viewModel.businessScope.getValue());
        // The displayed yyyy-MM-dd issue date is sent as yyyyMMdd, the reverse of the conversion
        // in the identifyData observer.
        imageWordsBean.setIssue_date(TimeUtil.changeTimeFormat(viewModel.issueDate.getValue(), "yyyy-MM-dd", "yyyyMMdd"));
        identifyResponse.setImage_words(imageWordsBean);
        data.add(identifyResponse);
        baseRequest.setData(data);
        // The loading dialog is closed on any result. The screen finishes only for code 0 with a
        // non-null result; otherwise the form stays open for another try.
        showLoadingDialog();
        CommonModel.getInstance().driverAuditSave(baseRequest).observe(this, new Observer<BaseResponse<BaseRequest>>() {
            @Override
            public void onChanged(BaseResponse<BaseRequest> baseResponse) {
                dismissLoadingDialog();
                if (baseResponse != null && baseResponse.getCode() == 0 && baseResponse.getResult() != null) {
                    finish();
                }
            }
        });
    }

    @Override
    public void finishActivity() {
        // Closing is handed to the view model instead of finishing; the dialog itself is built
        // only when showConfirmDialogEvent emits.
        viewModel.showConfirmDialog();
    }

    @Override
    public void initView() {
        super.initView();
        // The "isedit" extra defaults to false; when true, saved audit details are requested at
        // the end of initView.
        boolean isedit = getIntent().getBooleanExtra("isedit", false);
        // "taxi_vehicle" must match the type sent to the camera screen and the type checked in the
        // picture event, or captured pictures are ignored.
        binding.carviewTransport.setCardType("taxi_vehicle");
        binding.carviewTransport.setOnIdentifyCertificateResultListener(new InformationPhotographCardView.OnIdentifyCertificateResultListener() {
            @Override
            public void identifyCertificateResult(IdentifyResponse identifyResponse) {

            }
        });
        binding.carviewTransport.setOnTakePictureListener(new InformationPhotographCardView.OnTakePictureListener() {
            @Override
            public void takePicture() {
                Intent intent = new Intent(TransportAuthencationActivity.this, AuthenticationTakeActivity.class);
                intent.putExtra("type", "taxi_vehicle");
                startActivity(intent);
            }
        });
        //编辑状态回显
        viewModel.editImageUrl.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String editImageUrl) {
                // Null or empty URLs are skipped, so the card keeps its current image.
                if (!TextUtils.isEmpty(editImageUrl)) {
                    binding.carviewTransport.setImageUrl(editImageUrl);
                    binding.carviewTransport.isShowReTake(true);
                }
            }
        });
        viewModel.identifyData.observe(this, new Observer<BaseResponse<IdentifyResponse>>() {
            @Override
            public void onChanged(BaseResponse<IdentifyResponse> identifyResponseBaseResponse) {
                // The loading dialog is closed and clearData runs on every emission, whether or
                // not recognition succeeded.
                binding.carviewTransport.disLoadingDialog();
                viewModel.clearData();
                if (identifyResponseBaseResponse != null && identifyResponseBaseResponse.getResult() != null && identifyResponseBaseResponse.getCode() == 0) {
                    // The image URL is stored before the words are copied. The image and retake
                    // button therefore appear even when the response has no words.
                    viewModel.editImageUrl.setValue(identifyResponseBaseResponse.getResult().getImage_url());
                    if (identifyResponseBaseResponse.getResult().getImage_words() != null) {
                        viewModel.LicenseNo.setValue(identifyResponseBaseResponse.getResult().getImage_words().getLicense_no());
                        viewModel.VehicleNo.setValue(identifyResponseBaseResponse.getResult().getImage_words().getVehicle_no());
                        viewModel.carType.setValue(identifyResponseBaseResponse.getResult().getImage_words().getType());
                        viewModel.businessScope.setValue(identifyResponseBaseResponse.getResult().getImage_words().getBusiness());
                        // The OCR issue date arrives as yyyyMMdd and is shown as yyyy-MM-dd; save
                        // converts it back.
                        viewModel.issueDate.setValue(TimeUtil.changeTimeFormat(identifyResponseBaseResponse.getResult().getImage_words().getIssue_date(), "yyyyMMdd", "yyyy-MM-dd"));
                    }
                    binding.carviewTransport.isShowReTake(true);
                }
            }
        });
        // Only one date field exists here, so every selection overwrites issueDate with no tag
        // check.
        viewModel.timePickerView = PickerViewUtil.creatTimePickerViewNew(TransportAuthencationActivity.this, new OnTimePickerSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                viewModel.issueDate.setValue(TimeUtil.getTime(date, "yyyy-MM-dd"));
            }
        });
        // Each emission, whatever its value, builds and shows a new dialog. The left button
        // finishes without saving, and the right button's handler does nothing.
        viewModel.showConfirmDialogEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                DialogDoubleBtn dialogDoubleBtn = new DialogDoubleBtn(TransportAuthencationActivity.this);
                dialogDoubleBtn
                        .setDialogTitle(getString(R.string.kind_remind))
                        .setDialogContent(getString(R.string.auth_exit_hint))
                        .setDialogBtnLeftStr(getString(R.string.confirm_exit))
                        .setDialogBtnLeftColor(getResources().getColor(R.color.black_333))
                        .setDialogBtnRightStr(getString(R.string.customactivityoncrash_error_activity_error_details_close))
                        .setDialogBtnRightColor(getResources().getColor(R.color.blue_4977ff))
                        .show();
                dialogDoubleBtn.setOnDialogDoubleClickListener(new DialogDoubleBtn.OnDialogDoubleClickListener() {
                    @Override
                    public void onClickLeft() {
                        finish();
                    }

                    @Override
                    public void onClickRight() {
                    }
                });
            }
        });

        // Any emission triggers save, regardless of its Boolean value.
        viewModel.istoSave.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                save();
            }
        });
        BroadcastUtils.obserTakePictureEvent(this, new BindingConsumer<TakePictureEvent>() {
            @Override
            public void call(TakePictureEvent takePictureEvent) {
                // Picture events for other card types, such as "taxi_driver", are ignored.
                if (takePictureEvent.getType().equals("taxi_vehicle")) {
                    // The hand-off runs 500 ms after the event on the HandlerUtils handler.
                    // viewModel.type is set just before the card view gets the file path and
                    // identifyData, whose values then reach the observer above.
                    HandlerUtils.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            viewModel.type = "taxi_vehicle";
                            binding.carviewTransport.setFilePath(takePictureEvent.getFilename(), viewModel.identifyData);
                        }
                    }, 500);
                }
            }
        });
        // This runs after every observer is registered, so loaded details are displayed.
        if (isedit) {
            viewModel.getDriverAuditDetail();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the exit confirmation instead of closing; other keys keep their
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            viewModel.showConfirmDialog();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_transport_authentication;
    }

    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }
}
