/*
 * Collects the two pages of a vehicle license as photos, has each page recognized, fills the view
 * model's form fields from the results, and sends both pages together in one audit save request.
 * Each card view's take-picture callback opens AuthenticationTakeActivity with that card's type,
 * and the returned broadcast hands the photo file to the card along with the LiveData whose
 * observer copies the recognized fields and image URL into the view model. A shared date picker
 * and a reusable choice dialog edit the same fields before save() runs. Leaving by the back key or
 * through finishActivity always asks for confirmation first.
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
import com.pelrovik.taxi.databinding.ActivityDrivingCardUploadBinding;
import com.pelrovik.taxi.ui.viewmodel.authentication.DrivingCardUploadViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DrivingCardUploadActivity extends BaseActivity<ActivityDrivingCardUploadBinding, DrivingCardUploadViewModel>{
    /**
     * Key of the config list that auditParamDialog was built for. Starting empty, with the dialog
     * null, makes the first showDataDialog call build a new dialog.
     */
    private String dialogKey = "";
    /**
     * Kept and reused while the same key is opened again, and replaced when a different key is
     * requested.
     */
    private SelectAuditParamDialog auditParamDialog;

    /**
     * Closing goes through the exit confirmation dialog, so the activity only finishes when the
     * user picks the confirm button.
     */
    @Override
    public void finishActivity() {
        showConfirmDialog();
    }

    @Override
    public void initView() {
        super.initView();
        // When true, the saved audit detail is requested at the end of this method, after all
        // observers are registered.
        boolean isedit = getIntent().getBooleanExtra("isedit",false);
        // The type strings "vehicle_license" and "vehicle_license2" must match the ones sent to
        // the take activity, the ones checked in the broadcast handler, and the image types
        // written in save().
        binding.cardview.setCardType("vehicle_license");
        // This listener does nothing. The identifyData observer below is where recognition output
        // for this card is applied.
        binding.cardview.setOnIdentifyCertificateResultListener(new InformationPhotographCardView.OnIdentifyCertificateResultListener() {
            @Override
            public void identifyCertificateResult(IdentifyResponse response) {
            }
        });
        binding.cardview.setOnTakePictureListener(new InformationPhotographCardView.OnTakePictureListener() {
            @Override
            public void takePicture() {
                Intent intent = new Intent(DrivingCardUploadActivity.this, AuthenticationTakeActivity.class);
                intent.putExtra("type", "vehicle_license");
                startActivity(intent);
            }
        });
        binding.cardviewSecond.setCardType("vehicle_license2");
        binding.cardviewSecond.setOnIdentifyCertificateResultListener(new InformationPhotographCardView.OnIdentifyCertificateResultListener() {
            @Override
            public void identifyCertificateResult(IdentifyResponse response) {
            }
        });
        binding.cardviewSecond.setOnTakePictureListener(new InformationPhotographCardView.OnTakePictureListener() {
            @Override
            public void takePicture() {
                Intent intent = new Intent(DrivingCardUploadActivity.this, AuthenticationTakeActivity.class);
                intent.putExtra("type", "vehicle_license2");
                startActivity(intent);
            }
        });

        // Shows the image on the first card and offers a retake. A null or empty URL is ignored,
        // so the card keeps whatever it already shows.
        viewModel.editImageUrl.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                if (!TextUtils.isEmpty(url)) {
                    binding.cardview.setImageUrl(url);
                    binding.cardview.isShowReTake(true);
                }
            }
        });
        viewModel.editImageSecondUrl.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                if (!TextUtils.isEmpty(url)) {
                    binding.cardviewSecond.setImageUrl(url);
                    binding.cardviewSecond.isShowReTake(true);
                }
            }
        });
        // Handles the first page's recognition: it hides the card's loading, clears, then fills
        // the form only when code is 0 and a result exists. The retake option is shown on failure
        // as well. If image_words is null, only the image URL is stored.
        viewModel.identifyData.observe(this, new Observer<BaseResponse<IdentifyResponse>>() {
            @Override
            public void onChanged(BaseResponse<IdentifyResponse> responseBaseResponse) {
                binding.cardview.disLoadingDialog();
                // Clearing comes before the success check, so it also happens when recognition
                // failed or returned nothing.
                viewModel.clearData();
                if (responseBaseResponse!=null&&responseBaseResponse.getResult()!=null&&responseBaseResponse.getCode()==0){
                    if (responseBaseResponse.getResult().getImage_words()!=null) {
                        viewModel.engine_no.setValue(responseBaseResponse.getResult().getImage_words().getEngine_no());
                        viewModel.vin.setValue(responseBaseResponse.getResult().getImage_words().getVin());
                        viewModel.owner.setValue(responseBaseResponse.getResult().getImage_words().getOwner());
                        viewModel.use_character.setValue(responseBaseResponse.getResult().getImage_words().getUse_character());
                        viewModel.plate_no.setValue(responseBaseResponse.getResult().getImage_words().getPlate_no());
                        viewModel.model.setValue(responseBaseResponse.getResult().getImage_words().getBrand_model());
                        // vehicle_type comes from the result itself, not from image_words like the
                        // other fields.
                        viewModel.vehicle_type.setValue(responseBaseResponse.getResult().getVehicle_type());
                        // Recognized dates arrive as yyyyMMdd and are shown as yyyy-MM-dd, so
                        // "20200315" becomes "2020-03-15". save() converts them back.
                        viewModel.issue_date.setValue(TimeUtil.changeTimeFormat(responseBaseResponse.getResult().getImage_words().getIssue_date(),"yyyyMMdd","yyyy-MM-dd"));
                        viewModel.register_date.setValue(TimeUtil.changeTimeFormat(responseBaseResponse.getResult().getImage_words().getRegister_date(),"yyyyMMdd","yyyy-MM-dd"));
                    }
                    viewModel.editImageUrl.setValue(responseBaseResponse.getResult().getImage_url());
                }
                binding.cardview.isShowReTake(true);

            }
        });
        // Handles the second page. Here the code check sits in the inner condition, so the image
        // URL is stored even when code is not 0, as long as a result exists.
        viewModel.identifyDataSecond.observe(this, new Observer<BaseResponse<IdentifyResponse>>() {
            @Override
            public void onChanged(BaseResponse<IdentifyResponse> responseBaseResponse) {
                binding.cardviewSecond.disLoadingDialog();
                viewModel.clearData2();
                if (responseBaseResponse!=null&&responseBaseResponse.getResult()!=null) {
                    if (responseBaseResponse.getResult().getImage_words()!=null&&responseBaseResponse.getCode()==0) {
                        String seats = responseBaseResponse.getResult().getImage_words().getSeats();
                        // Removes every occurrence of the localized people-unit string, so a seat
                        // count written as a number followed by that unit keeps only the number.
                        if (seats != null && seats.contains(getString(R.string.string_people))) {
                            seats = seats.replace(getString(R.string.string_people), "");
                        }
                        viewModel.seats.setValue(seats);
                    }
                    viewModel.editImageSecondUrl.setValue(responseBaseResponse.getResult().getImage_url());
                }
                binding.cardviewSecond.isShowReTake(true);
            }
        });

        // One picker serves both date fields. viewModel.tag selects the target: 0 means
        // issue_date, 1 means register_date, and any other value discards the selection.
        viewModel.timePickerView= PickerViewUtil.creatTimePickerViewNew(this, new OnTimePickerSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                switch (viewModel.tag) {
                    case 0:
                        viewModel.issue_date.setValue(TimeUtil.getTime(date, "yyyy-MM-dd"));
                        break;
                    case 1:
                        viewModel.register_date.setValue(TimeUtil.getTime(date, "yyyy-MM-dd"));
                        break;
                }
            }
        });

        // Opens the choice dialog only when a "use_type" list exists in the config, with the
        // current use_character value preselected.
        viewModel.openuseCommand.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (ConfigManager.getInstance().getConfigType("use_type") != null) {
                    showDataDialog(ConfigManager.getInstance().getConfigType("use_type"), viewModel.use_character.getValue(), "use_type");
                }
            }
        });
        viewModel.openseatCommand.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (ConfigManager.getInstance().getConfigType("car_seat") != null) {
                    showDataDialog(ConfigManager.getInstance().getConfigType("car_seat"), viewModel.seats.getValue(), "car_seat");
                }
            }
        });
        // The Boolean value is ignored; any emission starts save().
        viewModel.istoSave.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                save();
            }
        });
        // Photos taken in AuthenticationTakeActivity come back through this broadcast. The event
        // type picks the card, and unknown types are ignored. Each branch waits 500 ms before
        // handing the file over.
        BroadcastUtils.obserTakePictureEvent(this, new BindingConsumer<TakePictureEvent>() {
            @Override
            public void call(TakePictureEvent takePictureEvent) {
                if (takePictureEvent.getType().equals("vehicle_license")) {
                    HandlerUtils.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // viewModel.type is set inside the delayed runnable, so it names the
                            // page that is being recognized when the card receives the file.
                            viewModel.type = "vehicle_license";
                            // The card is given the same LiveData that the identifyData observer
                            // above listens on.
                            binding.cardview.setFilePath(takePictureEvent.getFilename(), viewModel.identifyData);
                        }
                    }, 500);

                } else if (takePictureEvent.getType().equals("vehicle_license2")) {
                    HandlerUtils.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            viewModel.type = "vehicle_license2";
                            binding.cardviewSecond.setFilePath(takePictureEvent.getFilename(), viewModel.identifyDataSecond);
                        }
                    }, 500);

                }
            }
        });
        if (isedit){
            viewModel.getDriverAuditDetail();
        }
    }
    /**
     * Returning true consumes the back key so that only the confirmation dialog reacts. All other
     * keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode== KeyEvent.KEYCODE_BACK){
            showConfirmDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_driving_card_upload;
    }

    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }
    /**
     * Builds a BaseListRequest with two IdentifyResponse entries. The first holds every recognized
     * or edited field, and the second holds seats and the plate number. Image URL and key are
     * taken from the stored recognition results. The activity finishes only when the reply has
     * code 0 and a non-null result; otherwise the loading dialog is dismissed and the page stays
     * open.
     */
    public void save(){
        // The recognition results of both pages gate saving. Without them a hint is shown and
        // nothing is sent.
        if (viewModel.identifyData.getValue()==null||viewModel.identifyData.getValue().getResult()==null||viewModel.identifyDataSecond.getValue()==null
                ||viewModel.identifyDataSecond.getValue().getResult()==null){
            ToastUtils.showShort(getString(R.string.upload_card_ocr_hint));
            return;
        }
        BaseListRequest baseRequest = new BaseListRequest();
        List<IdentifyResponse> identifyResponses = new ArrayList<>();
        IdentifyResponse response = new IdentifyResponse();
        response.setImage_type("vehicle_license");

        response.setImage_url(viewModel.identifyData.getValue().getResult().getImage_url());
        response.setKey(viewModel.identifyData.getValue().getResult().getKey());
        IdentifyResponse.ImageWordsBean imageWordsBean = new IdentifyResponse.ImageWordsBean();
        // Spaces are removed from the plate number for the first page only, so "A 12345" is sent
        // as "A12345". The second page at 258 sends the value unchanged.
        imageWordsBean.setPlate_no(viewModel.plate_no.getValue().replace(" ", ""));
        imageWordsBean.setOwner(viewModel.owner.getValue());
        imageWordsBean.setUse_character(viewModel.use_character.getValue());
        imageWordsBean.setBrand_model(viewModel.model.getValue());
        imageWordsBean.setVin(viewModel.vin.getValue());
        imageWordsBean.setEngine_no(viewModel.engine_no.getValue());
        imageWordsBean.setVehicle_type(viewModel.vehicle_type.getValue());
        // Converts the displayed yyyy-MM-dd dates back to yyyyMMdd, so "2020-03-15" is sent as
        // "20200315".
        imageWordsBean.setRegister_date(TimeUtil.changeTimeFormat(viewModel.register_date.getValue(),"yyyy-MM-dd","yyyyMMdd"));
        imageWordsBean.setIssue_date(TimeUtil.changeTimeFormat(viewModel.issue_date.getValue(),"yyyy-MM-dd","yyyyMMdd"));
        response.setImage_words(imageWordsBean);
        identifyResponses.add(response);

        IdentifyResponse responseSecond = new IdentifyResponse();
        responseSecond.setImage_type("vehicle_license2");

        responseSecond.setImage_url(viewModel.identifyDataSecond.getValue().getResult().getImage_url());
        responseSecond.setKey(viewModel.identifyDataSecond.getValue().getResult().getKey());
        IdentifyResponse.ImageWordsBean imageWordsBeanSecond = new IdentifyResponse.ImageWordsBean();
        imageWordsBeanSecond.setSeats(viewModel.seats.getValue());
        imageWordsBeanSecond.setPlate_no(viewModel.plate_no.getValue());
        responseSecond.setImage_words(imageWordsBeanSecond);
        identifyResponses.add(responseSecond);
        baseRequest.setData(identifyResponses);
        showLoadingDialog();
        // The reply is observed with this activity's lifecycle, so it is delivered only while the
        // activity is active.
        CommonModel.getInstance().driverAuditSave(baseRequest)
                .observe(this, new Observer<BaseResponse<BaseRequest>>() {
                    @Override
                    public void onChanged(BaseResponse<BaseRequest> authenticationStatusBean) {
                        dismissLoadingDialog();
                        if (authenticationStatusBean!=null&&authenticationStatusBean.getCode()==0
                        &&authenticationStatusBean.getResult()!=null){
                            finish();
                        }
                    }
                });
    }
    /**
     * A new dialog is built on each call. The left button finishes the activity, and the right
     * button only closes the dialog.
     */
    public void showConfirmDialog() {
        final DialogDoubleBtn applydialog = new DialogDoubleBtn(this);
        applydialog.setDialogTitle(getString(R.string.kind_remind))
                .setDialogContent(getString(R.string.auth_exit_hint))
                .setDialogBtnLeftStr(getString(R.string.confirm_exit))
                .setDialogBtnLeftColor(getResources().getColor(R.color.black_333))
                .setDialogBtnRightStr(getString(R.string.customactivityoncrash_error_activity_error_details_close))
                .setDialogBtnRightColor(getResources().getColor(R.color.blue_4977ff)).show();
        applydialog.setOnDialogDoubleClickListener(new DialogDoubleBtn.OnDialogDoubleClickListener() {

            @Override
            public void onClickRight() {
            }

            @Override
            public void onClickLeft() {
                finish();
            }
        });
    }

    /**
     * When the requested key matches the existing dialog, only its selection moves to urlselect.
     * Otherwise a new dialog replaces the old one. The listener reads dialogKey at the moment of
     * selection and writes "use_type" picks to use_character and "car_seat" picks to seats. show()
     * is skipped if the dialog is already showing.
     */
    public void showDataDialog(List<String> urls, String urlselect, String key) {
        if (auditParamDialog != null && dialogKey.equals(key)) {
            auditParamDialog.setCurrenPosition(urlselect);
        } else {
            dialogKey = key;
            auditParamDialog = new SelectAuditParamDialog(this, urls, urlselect,
                    new SelectAuditDataListener() {
                        @Override
                        public void selectData(String path) {
                            if (dialogKey.equals("use_type")) {
                                viewModel.use_character.setValue(path);
                            } else if (dialogKey.equals("car_seat")) {
                                viewModel.seats.setValue(path);
                            }
                        }
                    }
                    , dialogKey);
        }
        if (!auditParamDialog.isShowing()) {
            auditParamDialog.show();
        }
    }
}
