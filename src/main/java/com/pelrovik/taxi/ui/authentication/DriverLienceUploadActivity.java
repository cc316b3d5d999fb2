/*
 * Runs the driving-license step of driver authentication: the user photographs the license,
 * recognized fields fill the form, the user corrects them, and the result is submitted for audit.
 * The take-picture listener opens AuthenticationTakeActivity; a matching TakePictureEvent then
 * hands the file and viewModel.identifyData to the card view. The identifyData observer copies the
 * recognized fields into the view model, and save() builds the request from that result plus the
 * edited fields. The two date pickers and the class dialog write into the same view-model fields,
 * with viewModel.tag choosing which date field a picker updates. Back presses and finishActivity
 * both go through a confirm-exit dialog.
 */
package com.pelrovik.taxi.ui.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.lh.base.listener.SelectAuditDataListener;
import com.lh.base.utils.PickerViewUtil;
import com.lh.base.widget.InformationPhotographCardView;
import com.lh.base.widget.dialog.DialogDoubleBtn;
import com.lh.base.widget.dialog.SelectAuditParamDialog;
import com.lh.base.widget.pickerview.listener.OnTimePickerSelectListener;
import com.lh.baseutil.entity.BaseListRequest;
import com.lh.baseutil.entity.BaseRequest;
import com.lh.baseutil.entity.bean.auth.IdentifyResponse;
import com.lh.baseutil.entity.bean.auth.TakePictureEvent;
import com.lh.baseutil.utils.HandlerUtils;
import com.lh.baseutil.utils.TimeUtil;
import com.lh.baseutil.utils.ToastUtils;
import com.lh.baseutil.utils.manager.ConfigManager;
import com.lh.mvvmhabit.base.BaseActivity;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.binding.command.BindingConsumer;
import com.lh.mvvmhabit.bus.BroadcastUtils;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityDriverLienceBinding;
import com.pelrovik.taxi.ui.viewmodel.authentication.DriverLienceUploadViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DriverLienceUploadActivity extends BaseActivity<ActivityDriverLienceBinding, DriverLienceUploadViewModel> {

    private String placeholderText="";

    /**
     * Routes every finishActivity call through the exit prompt, so callers of this method do not
     * close the screen without confirmation.
     */
    @Override
    public void finishActivity() {
        showConfirmDialog();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_driver_lience;
    }

    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }

    @Override
    public void initView() {
        super.initView();
        // Defaults to false; when true, the saved audit detail is fetched at the end of initView.
        boolean isEdit=getIntent().getBooleanExtra("isedit",false);

        // The string "driving_license" also goes into the camera intent and is compared against
        // incoming TakePictureEvents; all three must match or the photo never reaches this card.
        binding.cardview.setCardType("driving_license");
        binding.cardview.setOnIdentifyCertificateResultListener(new InformationPhotographCardView.OnIdentifyCertificateResultListener() {
            @Override
            public void identifyCertificateResult(IdentifyResponse identifyResponse) {

            }
        });
        binding.cardview.setOnTakePictureListener(new InformationPhotographCardView.OnTakePictureListener() {
            @Override
            public void takePicture() {
                Intent intent = new Intent(DriverLienceUploadActivity.this, AuthenticationTakeActivity.class);
                intent.putExtra("type","driving_license");
                startActivity(intent);
            }

        });

        // Empty values are ignored, so clearing the URL leaves the current image shown. The retake
        // button appears whenever an image is set, whether from edit data or after recognition.
        viewModel.editImageUrl.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                if (!TextUtils.isEmpty(value)){
                    binding.cardview.setImageUrl(value);
                    binding.cardview.isShowReTake(true);
                }
            }
        });

        // The loading dialog is dismissed and clearData() is called before any check, so both
        // happen even when the response is null or failed. The form is only updated when the code
        // is 0 and a result is present; dates arrive as yyyyMMdd and are shown as yyyy-MM-dd, e.g.
        // "20200115" becomes "2020-01-15".
        viewModel.identifyData.observe(this, new Observer<BaseResponse<IdentifyResponse>>() {
            @Override
            public void onChanged(BaseResponse<IdentifyResponse> identifyResponseBaseResponse) {
                binding.cardview.disLoadingDialog();
                viewModel.clearData();
                if (identifyResponseBaseResponse != null) {
                    if (identifyResponseBaseResponse.getResult() != null) {
                        if (identifyResponseBaseResponse.getCode() == 0) {
                            // Without recognized words only the image URL is updated, and the form
                            // keeps its previous values.
                            if (identifyResponseBaseResponse.getResult().getImage_words() != null) {
                                    viewModel.name.setValue(identifyResponseBaseResponse.getResult().getImage_words().getName());
                                    viewModel.license_no.setValue(identifyResponseBaseResponse.getResult().getImage_words().getLicense_no());
                                    viewModel.issue_date.setValue(TimeUtil.changeTimeFormat(identifyResponseBaseResponse.getResult().getImage_words().getIssue_date(), "yyyyMMdd", "yyyy-MM-dd"));
                                    viewModel.valid_from.setValue(TimeUtil.changeTimeFormat(identifyResponseBaseResponse.getResult().getImage_words().getValid_from(), "yyyyMMdd", "yyyy-MM-dd"));
                                    viewModel.valid_for.setValue(TimeUtil.changeTimeFormat(identifyResponseBaseResponse.getResult().getImage_words().getValid_for(), "yyyyMMdd", "yyyy-MM-dd"));
                                    viewModel.license_class.setValue(identifyResponseBaseResponse.getResult().getImage_words().getLicense_class());

                            }
                            // Setting editImageUrl also fires the observer above, which loads this
                            // URL into the card.
                            viewModel.editImageUrl.setValue(identifyResponseBaseResponse.getResult().getImage_url());
                            binding.cardview.isShowReTake(true);


                        }
                    }
                }
            }
        });
        // Whichever value viewModel.tag holds when a date is picked decides the target field; this
        // picker acts only on tag 0 and writes issue_date.
        viewModel.timePickerView = PickerViewUtil.creatTimePickerViewNew(this, new OnTimePickerSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (viewModel.tag==0){
                    viewModel.issue_date.setValue(TimeUtil.getTime(date, "yyyy-MM-dd"));
                }
            }
        });

        viewModel.timePickerView1 = PickerViewUtil.creatTimePickerView(this, new OnTimePickerSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                // Tag 1 fills valid_from and tag 2 fills valid_for; any other tag drops the picked
                // date.
                switch (viewModel.tag) {
                    case 1:
                        viewModel.valid_from.setValue(TimeUtil.getTime(date, "yyyy-MM-dd"));
                        break;
                    case 2:
                        viewModel.valid_for.setValue(TimeUtil.getTime(date, "yyyy-MM-dd"));
                        break;
                    default:
                        break;
                }
            }
        });

        viewModel.zjcartype.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Nothing opens when the "car_type" config list is missing. The current
                // license_class is passed so the dialog can preselect it.
                if(ConfigManager.getInstance().getConfigType("car_type")!=null){
                    showDataDialog(ConfigManager.getInstance().getConfigType("car_type"),viewModel.license_class.getValue(),"car_type");
                }
            }
        });
        viewModel.istoSave.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The emitted Boolean is not read; any change triggers a save attempt.
                save();
            }
        });

        //拍摄完毕后
        BroadcastUtils.obserTakePictureEvent(this, new BindingConsumer<TakePictureEvent>() {
            @Override
            public void call(final TakePictureEvent event) {
                // Events for other document types are ignored. The file is passed after a 500 ms
                // delay together with identifyData, the LiveData the recognition observer above
                // listens to.
                if (event.getType().equals("driving_license")){
                    HandlerUtils.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.cardview.setFilePath(event.getFilename(),viewModel.identifyData);
                        }
                    },500);

                }
            }
        });
        // The fetch runs after all observers are registered, so its results reach them.
        if(isEdit){
            viewModel.getDriverAuditDetail();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Returning true consumes the back key so the prompt replaces the default close; all
            // other keys go to the base class.
            case KeyEvent.KEYCODE_BACK:
                showConfirmDialog();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //审核上传
    public void save() {
        // A recognition result is required, because its image URL and key go into the request;
        // without it the user only gets a toast.
        if (viewModel.identifyData.getValue()==null||viewModel.identifyData.getValue().getResult()==null){
            ToastUtils.showShort(getString(R.string.upload_card_ocr_hint));
            return;
        }
        // The request carries a one-element list tagged "driving_license". The image URL and key
        // come from the recognition result, and the words come from the possibly edited form
        // fields.
        BaseListRequest request=new BaseListRequest<IdentifyResponse>();
        List<IdentifyResponse> identifyResponseList=new ArrayList<>();
        IdentifyResponse identifyResponse=new IdentifyResponse();
        identifyResponse.setImage_type("driving_license");
        identifyResponse.setImage_url(viewModel.identifyData.getValue().getResult().getImage_url());
        identifyResponse.setKey(viewModel.identifyData.getValue().getResult().getKey());
        IdentifyResponse.ImageWordsBean imageWordsBean=new IdentifyResponse.ImageWordsBean();
        imageWordsBean.setName(viewModel.name.getValue());
        imageWordsBean.setLicense_no(viewModel.license_no.getValue());
        imageWordsBean.setLicense_class(viewModel.license_class.getValue());
        // Dates are converted back from the display format, e.g. "2020-01-15" becomes "20200115",
        // which mirrors the conversion done on recognition.
        imageWordsBean.setValid_from(TimeUtil.changeTimeFormat(viewModel.valid_from.getValue(), "yyyy-MM-dd", "yyyyMMdd"));
        imageWordsBean.setValid_for(TimeUtil.changeTimeFormat(viewModel.valid_for.getValue(), "yyyy-MM-dd", "yyyyMMdd"));
        imageWordsBean.setIssue_date(TimeUtil.changeTimeFormat(viewModel.issue_date.getValue(), "yyyy-MM-dd", "yyyyMMdd"));
        identifyResponse.setImage_words(imageWordsBean);
        identifyResponseList.add(identifyResponse);
        request.setData(identifyResponseList);
        showLoadingDialog();
        // The loading dialog closes on any response, but the screen finishes only when the code is
        // 0 and a result is present; otherwise the user stays on the form.
        CommonModel.getInstance().driverAuditSave(request).observe(DriverLienceUploadActivity.this, new Observer<BaseResponse<BaseRequest>>() {
            @Override
            public void onChanged(BaseResponse<BaseRequest> baseRequestBaseResponse) {
                dismissLoadingDialog();
                if (baseRequestBaseResponse != null && baseRequestBaseResponse.getCode() == 0 && baseRequestBaseResponse.getResult() != null) {
                    DriverLienceUploadActivity.this.finish();
                }
            }
        });
    }

    /**
     * Each call builds a new dialog. The left button closes the screen, and the right button does
     * nothing beyond the dialog's own handling.
     */
    public void showConfirmDialog() {
        DialogDoubleBtn dialogDoubleBtn = new DialogDoubleBtn(DriverLienceUploadActivity.this);
        dialogDoubleBtn.
                setDialogTitle(getString(R.string.kind_remind)).
                setDialogContent(getString(R.string.auth_exit_hint)).
                setDialogBtnLeftStr(getString(R.string.confirm_exit)).
                setDialogBtnLeftColor(getResources().getColor(R.color.black_333)).
                setDialogBtnRightStr(getString(R.string.customactivityoncrash_error_activity_error_details_close)).
                setDialogBtnRightColor(getResources().getColor(R.color.blue_4977ff)).
                show();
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
    /**
     * Created once on first use; later calls only move the current selection, so the list and type
     * passed then are ignored.
     */
    private SelectAuditParamDialog auditParamDialog;
    public void showDataDialog(List<String> relations, String relationship, String type){
        if (auditParamDialog == null) {
            auditParamDialog = new SelectAuditParamDialog(DriverLienceUploadActivity.this, relations, relationship, new SelectAuditDataListener() {
                @Override
                public void selectData(final String relationship) {
                    viewModel.license_class.setValue(relationship);
                }
            },type);
        } else {
            auditParamDialog.setCurrenPosition(relationship);
        }
        // The check keeps a second show() from being issued while the dialog is already visible.
        if (!auditParamDialog.isShowing()) {
            auditParamDialog.show();
        }
    }
}
