/*
 * Collects and submits a driver's qualification certificate. Tapping the card view's picture
 * button opens AuthenticationTakeActivity with type "taxi_driver". A take-picture broadcast of
 * that same type hands the file and the view model's identifyData to the card view, and the
 * identifyData observer then copies the recognized words into the view model fields. The dates can
 * be changed with a time picker and the city with an RxBus message. When istoSave emits, save()
 * validates the data and sends a single record to driverAuditSave. Both the back key and
 * finishActivity ask for confirmation before the screen closes.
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
import com.lh.baseutil.entity.bean.address.CityBean;
import com.lh.baseutil.entity.bean.auth.IdentifyResponse;
import com.lh.baseutil.entity.bean.auth.TakePictureEvent;
import com.lh.baseutil.rxbus.RxBus;
import com.lh.baseutil.rxbus.RxBusFlags;
import com.lh.baseutil.rxbus.RxBusMessage;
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
import com.pelrovik.taxi.databinding.ActivityInternetDriverCardAuthenticationBinding;
import com.pelrovik.taxi.ui.viewmodel.authentication.InternetDriverCarViewModel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 从业资格认证
 */
public class InternetDriverCardAuthenticationActivity extends BaseActivity<ActivityInternetDriverCardAuthenticationBinding, InternetDriverCarViewModel> {

    /**
     * 保存
     */
    private void save() {
        // Nothing is sent without a recognized certificate: identifyData must hold a response with
        // a non-null result, otherwise a hint is shown and the method returns.
        if (viewModel.identifyData.getValue() == null || viewModel.identifyData.getValue().getResult() == null) {
            ToastUtils.showShort(getString(R.string.upload_card_ocr_hint));
            return;
        }
        // Both the city code and the city name must be non-empty. They come either from the OCR
        // words or from the city-change RxBus message handled in initView.
        if (TextUtils.isEmpty(viewModel.licenseCity.getValue()) || TextUtils.isEmpty(viewModel.licenseCityName.getValue())) {
            ToastUtils.showShort(getString(R.string.information_license_city_input));
            return;
        }
        // The request wraps a one-element list. Image type, URL and key come from the OCR result,
        // while the words come from the view model fields, which may have been edited after
        // recognition.
        BaseListRequest<IdentifyResponse> baseRequest = new BaseListRequest<>();
        List<IdentifyResponse> data = new ArrayList<>();
        IdentifyResponse identifyResponse = new IdentifyResponse();
        identifyResponse.setImage_type("taxi_driver");
        identifyResponse.setImage_url(viewModel.identifyData.getValue().getResult().getImage_url());
        identifyResponse.setKey(viewModel.identifyData.getValue().getResult().getKey());
        IdentifyResponse.ImageWordsBean imageWordsBean = new IdentifyResponse.ImageWordsBean();
        imageWordsBean.setName(viewModel.driverName.getValue());
        imageWordsBean.setLicense_no(viewModel.licenseNo.getValue());
        imageWordsBean.setLicense_city(viewModel.licenseCity.getValue());
        imageWordsBean.setLicense_city_name(viewModel.licenseCityName.getValue());
        imageWordsBean.setIssuing_authority(viewModel.issuingAuthority.getValue());
        // Dates are shown as yyyy-MM-dd but sent as yyyyMMdd, so a ten-character value such as
        // 2000-01-02 becomes the eight-character 20000102. This reverses the conversion done in
        // the identifyData observer.
        imageWordsBean.setValid_from(TimeUtil.changeTimeFormat(viewModel.validFrom.getValue(), "yyyy-MM-dd", "yyyyMMdd"));
        imageWordsBean.setValid_for(TimeUtil.changeTimeFormat(viewModel.validFor.getValue(), "yyyy-MM-dd", "yyyyMMdd"));
        identifyResponse.setImage_words(imageWordsBean);
        data.add(identifyResponse);
        baseRequest.setData(data);
        // The loading dialog is closed on any emitted value, including null or an error code. The
        // screen finishes only when the code is 0 and the result is non-null; otherwise it stays
        // open with the entered data.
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
        // A close request from the base class shows the exit confirmation instead of finishing
        // directly.
        showConfirmDialog();
    }

    @Override
    public void initView() {
        super.initView();
        // The "isedit" extra defaults to false and only decides whether existing audit details are
        // loaded at the end of initView.
        boolean isedit = getIntent().getBooleanExtra("isedit",false);
        // The card type, the type sent to the camera screen and the type checked in the picture
        // event must all be the same string, or a captured picture is ignored here.
        binding.carviewDriver.setCardType("taxi_driver");
        binding.carviewDriver.setOnIdentifyCertificateResultListener(new InformationPhotographCardView.OnIdentifyCertificateResultListener() {
            @Override
            public void identifyCertificateResult(IdentifyResponse identifyResponse) {

            }
        });
        binding.carviewDriver.setOnTakePictureListener(new InformationPhotographCardView.OnTakePictureListener() {
            @Override
            public void takePicture() {
                Intent intent = new Intent(InternetDriverCardAuthenticationActivity.this, AuthenticationTakeActivity.class);
                intent.putExtra("type", "taxi_driver");
                startActivity(intent);
            }
        });
        //编辑状态回显
        viewModel.editImageUrl.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String editImageUrl) {
                // Null or empty URLs are ignored, so an empty value never clears the image already
                // shown on the card.
                if (!TextUtils.isEmpty(editImageUrl)) {
                    binding.carviewDriver.setImageUrl(editImageUrl);
                    binding.carviewDriver.isShowReTake(true);
                }
            }
        });
        viewModel.identifyData.observe(this, new Observer<BaseResponse<IdentifyResponse>>() {
            @Override
            public void onChanged(BaseResponse<IdentifyResponse> identifyResponseBaseResponse) {
                // The card's loading dialog is closed and clearData runs on every emission, before
                // the success check.
                binding.carviewDriver.disLoadingDialog();
                viewModel.clearData();
                // Success needs code 0 and a non-null result. The words are copied only when
                // present, but the image URL is stored and the retake button shown even without
                // words.
                if (identifyResponseBaseResponse != null && identifyResponseBaseResponse.getResult() != null && identifyResponseBaseResponse.getCode() == 0) {
                    if (identifyResponseBaseResponse.getResult().getImage_words() != null) {
                        viewModel.driverName.setValue(identifyResponseBaseResponse.getResult().getImage_words().getName());
                        viewModel.issuingAuthority.setValue(identifyResponseBaseResponse.getResult().getImage_words().getIssuing_authority());
                        viewModel.licenseNo.setValue(identifyResponseBaseResponse.getResult().getImage_words().getLicense_no());
                        viewModel.licenseCity.setValue(identifyResponseBaseResponse.getResult().getImage_words().getLicense_city());
                        viewModel.licenseCityName.setValue(identifyResponseBaseResponse.getResult().getImage_words().getLicense_city_name());
                        // The OCR gives dates as yyyyMMdd, and they are converted to yyyy-MM-dd
                        // for display; save converts them back.
                        viewModel.validFrom.setValue(TimeUtil.changeTimeFormat(identifyResponseBaseResponse.getResult().getImage_words().getValid_from(), "yyyyMMdd", "yyyy-MM-dd"));
                        viewModel.validFor.setValue(TimeUtil.changeTimeFormat(identifyResponseBaseResponse.getResult().getImage_words().getValid_for(), "yyyyMMdd", "yyyy-MM-dd"));
                    }
                    viewModel.editImageUrl.setValue(identifyResponseBaseResponse.getResult().getImage_url());
                    binding.carviewDriver.isShowReTake(true);
                }
            }
        });
        // viewModel.tag must be 0 or 1 when a date is chosen. Any other value leaves both dates
        // unchanged.
        viewModel.timePickerView = PickerViewUtil.creatTimePickerView(InternetDriverCardAuthenticationActivity.this, new OnTimePickerSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //0起始时间，1有效期时间
                switch (viewModel.tag) {
                    case 0:
                        viewModel.validFrom.setValue(TimeUtil.getTime(date, "yyyy-MM-dd"));
                        break;
                    case 1:
                        viewModel.validFor.setValue(TimeUtil.getTime(date, "yyyy-MM-dd"));
                        break;
                }
            }
        });
        BroadcastUtils.obserTakePictureEvent(this, new BindingConsumer<TakePictureEvent>() {
            @Override
            public void call(TakePictureEvent takePictureEvent) {
                // Picture events of any other type, such as "taxi_vehicle", are ignored by this
                // screen.
                if (takePictureEvent.getType().equals("taxi_driver")) {
                    // The file is handed over half a second after the event, through the
                    // HandlerUtils handler. viewModel.type is set just before the card view
                    // receives the path together with identifyData, whose values reach the
                    // observer registered above.
                    HandlerUtils.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            viewModel.type = "taxi_driver";
                            binding.carviewDriver.setFilePath(takePictureEvent.getFilename(),viewModel.identifyData);
                        }
                    }, 500);
                }
            }
        });
        // Any emission triggers save, whatever its Boolean value.
        viewModel.istoSave.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                save();
            }
        });
        // The subscription is keyed by this activity's hashCode. Only MSG_MAIN_CITY_CHANGE_RESULT
        // is handled; its object is cast to CityBean to supply the city code and name that save
        // requires.
        RxBus.getDefault().toSubscribe(RxBusMessage.class, hashCode(), new Consumer<RxBusMessage>() {
            @Override
            public void accept(RxBusMessage rxBusMessage) throws Exception {
                //切换城市
                if (rxBusMessage.getCode() == RxBusFlags.MSG_MAIN_CITY_CHANGE_RESULT){
                    CityBean cityBean = (CityBean) rxBusMessage.getObject();
                    viewModel.licenseCity.setValue(cityBean.getCode());
                    viewModel.licenseCityName.setValue(cityBean.getName());
                }
            }
        });
        // The detail load runs last, so every observer above is already registered when it starts.
        if (isedit) {
            viewModel.getDriverAuditDetail();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and replaced by the confirmation dialog; every other key goes
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showConfirmDialog();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * The left button finishes without saving. The right button's handler does nothing. The
     * listener is attached after show(), which works because clicks can only come later.
     */
    public void showConfirmDialog() {
        DialogDoubleBtn dialogDoubleBtn = new DialogDoubleBtn(this);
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

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_internet_driver_card_authentication;
    }

    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }
}
